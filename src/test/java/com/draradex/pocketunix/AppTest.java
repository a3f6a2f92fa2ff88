/*
 * Robolectric tests that run the activities through setup() and check navigation, page turning,
 * autoplay timing and outgoing intents. Started intents are recorded by the activity shadow rather
 * than launched, so the tests pass them to open themselves to follow a navigation step. shown
 * reads back which resource the image was created from, so assertions compare R.drawable ids
 * instead of pixels. fling builds a down/move/up touch sequence that reaches Main's gesture
 * detector.
 */
package com.draradex.pocketunix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The market URI that Main builds for this package name.
     */
    private static final String MARKET = "market://details?id=com.draradex.pocketunix";

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Main page(int page) {
        return open(Main.class, new Intent().putExtra(Main.PAGE, page));
    }

    private static int shown(Main main) {
        return shadowOf(((ImageView) main.findViewById(R.id.main_image_view)).getDrawable()).getCreatedFromResId();
    }

    private static void fling(Main main, float fromX, float toX) {
        // All three events share down time t and are 25 ms apart; y stays at 300, and the 300 px x
        // travel exceeds SWIPE_DISTANCE.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    private static Intent clicked(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns the intent the click tried to start, or null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.draradex.pocketunix");
        assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
        assertNotNull(open(MainMenu.class, launch).findViewById(R.id.session1));
    }

    @Test
    public void sessionTwoListsPages61To120AndARowOpensThatPage() {
        // A null intent gives MainMenu no extras, which it does not need.
        Intent session = clicked(open(MainMenu.class, null), R.id.session2);
        MainMenuList list = open(MainMenuList.class, session);
        ListView rows = list.findViewById(R.id.tmlListView);
        assertEquals(60, rows.getCount());
        assertEquals("Page 61", rows.getItemAtPosition(0));
        rows.performItemClick(null, 2, 0);
        assertEquals(R.drawable.jb_63, shown(open(Main.class, shadowOf(list).getNextStartedActivity())));
    }

    @Test
    public void flingsTurnPagesWithinTheBook() {
        Main main = page(1);
        // From page 1 the rightward fling would reach page 0 and is rejected; the leftward one
        // then moves to page 2.
        fling(main, 0, 300);
        fling(main, 300, 0);
        assertEquals(R.drawable.jb_2, shown(main));
        fling(main, 0, 300);
        assertEquals(R.drawable.jb_1, shown(main));
        // Page 120 is the last page, so a forward fling leaves it in place.
        main = page(120);
        fling(main, 300, 0);
        assertEquals(R.drawable.jb_120, shown(main));
    }

    @Test
    public void playTurnsAPageEveryThreeSecondsUntilStop() {
        Main main = page(7);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        main.findViewById(R.id.play).performClick();
        // At 2999 ms the first run is still pending; one more millisecond reaches PLAY_DELAY and
        // turns page 7 into page 8.
        looper.idleFor(Duration.ofMillis(2999));
        assertEquals(R.drawable.jb_7, shown(main));
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(R.drawable.jb_8, shown(main));
        main.findViewById(R.id.stop).performClick();
        // Without Stop, 9 seconds would have turned three more pages.
        looper.idleFor(Duration.ofSeconds(9));
        assertEquals(R.drawable.jb_8, shown(main));
    }

    @Test
    public void rateUsOpensTheMarketPage() {
        Intent rate = clicked(page(1), R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getDataString());
    }

    @Test
    public void shareSendsTheNameAndMarketAddressThroughAChooser() {
        Intent chooser = clicked(page(1), R.id.share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Expects app_name to resolve to "Pocket Unix", followed by one space and the market URI.
        assertEquals("Pocket Unix " + MARKET, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
