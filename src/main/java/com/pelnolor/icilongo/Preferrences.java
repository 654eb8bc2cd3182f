package com.pelnolor.icilongo;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The Settings screen. It stores bgColor and fontSize in the default shared preferences, where
 * the other screens read them.
 */
public class Preferrences extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
