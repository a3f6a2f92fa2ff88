/*
 * Menu with two session buttons; each opens MainMenuList at its session's first page: 1 for
 * session1, and 61 (1 + SESSION_PAGES) for session2.
 */
package com.draradex.pocketunix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainMenu extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        findViewById(R.id.session1).setOnClickListener(this);
        findViewById(R.id.session2).setOnClickListener(this);
    }

    public void onClick(View v) {
        // Any id other than session1 maps to the second session.
        int firstPage = v.getId() == R.id.session1 ? 1 : 1 + MainMenuList.SESSION_PAGES;
        startActivity(new Intent(this, MainMenuList.class).putExtra(MainMenuList.FIRST_PAGE, firstPage));
    }
}
