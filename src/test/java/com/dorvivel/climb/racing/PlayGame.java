/*
 * Runs a list of showAd requests against a CarLauncher built by Robolectric and prints what each
 * one produced, asserting nothing. For each index it runs the main looper and prints the return
 * value. It then prints every started activity, opening any intent with a component as
 * FBNativeAdActivity to print its title. A pending request for a result is answered with
 * RESULT_OK, and then the analytics and FB log lines and the latest toast are printed. The log and
 * toasts are cleared after each index, so each printed line belongs to the request that caused it.
 */
package com.dorvivel.climb.racing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mitalia.AdListener;
import com.mitalia.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start example, not a test: starts CarLauncher under Robolectric and plays the game's part,
 * calling AdManager.showAd for each index of -Dindices and printing what came back. A share
 * dialog is answered as a player who shares.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() {
        CarLauncher launcher = Robolectric.buildActivity(CarLauncher.class).setup().get();
        // Drops the lines logged during launcher setup, so the first request prints only its own.
        ShadowLog.clear();
        // Indices come from the system property, for example -Dindices=4,14, and default to
        // 0,4,5,12,16,19. Each entry is trimmed, and an entry that is not a number makes parseInt
        // throw.
        for (String index : System.getProperty("indices", "0,4,5,12,16,19").split(",")) {
            final String request = "showAd(" + index.trim() + ")";
            boolean returned = AdManager.getInstance().showAd(Integer.parseInt(index.trim()), new AdListener() {
                public void AdSucceed() {
                    System.out.println(request + " listener: AdSucceed");
                }

                public void AdFailed() {
                    System.out.println(request + " listener: AdFailed");
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(request + " returned " + returned);
            Intent started;
            while ((started = shadowOf(launcher).getNextStartedActivity()) != null) {
                System.out.println("  started action=" + started.getAction() + " data=" + started.getData()
                        + " component=" + started.getComponent() + " package=" + started.getPackage()
                        + " text=" + started.getStringExtra(Intent.EXTRA_TEXT));
                // Any intent with an explicit component is opened as FBNativeAdActivity, whatever
                // class it names.
                if (started.getComponent() != null) {
                    Activity opened = Robolectric.buildActivity(FBNativeAdActivity.class, started).setup().get();
                    System.out.println("  it shows: " + ((TextView) opened.findViewById(R.id.native_ad_title)).getText());
                }
            }
            ShadowActivity.IntentForResult share = shadowOf(launcher).getNextStartedActivityForResult();
            // A negative request code marks a start made without asking for a result, which gets
            // no answer here.
            if (share != null && share.requestCode >= 0) {
                System.out.println("  the player shares");
                shadowOf(launcher).receiveResult(share.intent, Activity.RESULT_OK, null);
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // && binds tighter than ||, so every analytics line prints, while AdManager lines
                // print only when they begin with FB.
                if (item.tag.equals("FirebaseAnalytics") || item.tag.equals("AdManager") && item.msg.startsWith("FB")) {
                    System.out.println("  " + item.tag + ": " + item.msg);
                }
            }
            ShadowLog.clear();
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
    }
}
