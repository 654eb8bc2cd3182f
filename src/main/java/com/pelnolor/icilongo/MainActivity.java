package com.pelnolor.icilongo;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher and every screen's "Home". Two action bar tabs show the Index (Icilongo_Index) and
 * the Search (Search_Tab). Both fragments look their views up through this activity, so only one
 * is added at a time and the outgoing one is removed before the incoming one starts.
 */
public class MainActivity extends Activity implements ActionBar.TabListener {

    private final Fragment[] tabFragments = {new Icilongo_Index(), new Search_Tab()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText("Index").setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("Search").setTabListener(this));

        // The first launch opens About, whose Help tab explains the app.
        PrefManager prefManager = new PrefManager(this);
        if (prefManager.isFirstTimeLaunch()) {
            prefManager.setFirstTimeLaunch(false);
            startActivity(new Intent(this, About.class));
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        ft.add(android.R.id.content, tabFragments[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        getFragmentManager().beginTransaction().remove(tabFragments[tab.getPosition()]).commitNow();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
