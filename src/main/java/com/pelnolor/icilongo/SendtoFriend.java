/*
 * Hands a plain-text invitation to whatever app the user picks for sending, then closes, so this
 * activity never shows a screen of its own.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * "Tell a Friend": sends an invitation to download the app as plain text.
 */
public class SendtoFriend extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Icilongo Levangeli, the hymn book on your phone.\n\nClick on the link to download... \n\nhttps://play.google.com/store/apps/details?id=com.example.hymnal");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
        // Finishing right away means Back returns to the caller.
        finish();
    }
}
