/*
 * Sets up the launcher activity: onCreate stores an analytics instance and a share dialog in
 * public static fields, routes the dialog's outcomes through a CallbackManager to AdManager's
 * shareCallback, and then calls AdManager.init with this activity. Results of activities started
 * from here come back through onActivityResult to that same CallbackManager. shareWhatsapp is a
 * separate static path that sends one text straight to a single package.
 */
package com.dorvivel.climb.racing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mitalia.AdManager;

/**
 * The launcher activity: sets up analytics and the Facebook share dialog that AdManager uses,
 * then hands itself to AdManager.
 */
public class CarLauncher extends Activity {
    /**
     * Static and replaced on every onCreate, so it always holds the instance from the latest
     * launcher.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static ShareDialog shareDialog;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, AdManager.getInstance().shareCallback);
        AdManager.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share dialog's outcome reaches AdManager.shareCallback from here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static void shareWhatsapp(Activity activity, String text, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
        activity.startActivity(intent);
    }
}
