package com.draradex.pocketunix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void launcherOpensMainMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.draradex.pocketunix");
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(MainMenu.class, menu.getClass());
        assertEquals("Pocket Unix", ((TextView) menu.findViewById(R.id.indexTv)).getText().toString());
    }
}
