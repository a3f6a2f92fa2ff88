/*
 * Lists one session's pages as rows labelled "Page N", numbered from the FIRST_PAGE extra, and
 * opens Main at the tapped page. firstPage is stored in onCreate so that onItemClick can turn a
 * 0-based row position back into a page number.
 */
package com.draradex.pocketunix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainMenuList extends Activity implements AdapterView.OnItemClickListener {
    static final String FIRST_PAGE = "first_page";
    /**
     * Row count per list; MainMenu also uses it as the offset of the second session.
     */
    static final int SESSION_PAGES = 60;
    private int firstPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_list);
        firstPage = getIntent().getIntExtra(FIRST_PAGE, 1);
        String[] rows = new String[SESSION_PAGES];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "Page " + (firstPage + i);
        }
        ListView list = findViewById(R.id.tmlListView);
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.simplerow, rows));
        list.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With firstPage 61, row position 2 opens page 63.
        startActivity(new Intent(this, Main.class).putExtra(Main.PAGE, firstPage + position));
    }
}
