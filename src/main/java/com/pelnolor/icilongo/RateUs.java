/*
 * Opens the app's store page with a view intent; the activity only relays to the static method and
 * then closes.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the app's store page, where the user can rate it.
 */
public class RateUs extends Activity {

    public static void app_launched(Context context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelnolor.icilongo");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app_launched(this);
        // Finishing at once keeps this empty screen out of the back stack.
        finish();
    }
}
