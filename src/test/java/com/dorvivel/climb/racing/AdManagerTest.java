/*
 * Drives AdManager.showAd with index numbers through a CarLauncher built by Robolectric and checks
 * what followed through Robolectric's shadows: activities the launcher started, lines written to
 * the log, toasts and the answers the listener collected. Each test gets a fresh launcher from
 * startLauncher. show runs the main looper after every request so that posted work finishes before
 * the assertions. logged counts matching log lines, which is how analytics events and ad callbacks
 * are checked.
 */
package com.dorvivel.climb.racing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.mitalia.AdListener;
import com.mitalia.AdManager;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * CarLauncher built by Robolectric as the game starts it, each request made through AdManager.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game";
    /**
     * Keeps the listener's calls in order, so a test can compare the whole sequence as one string
     * such as "[AdSucceed, AdFailed]".
     */
    private final List<String> outcomes = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        public void AdSucceed() {
            outcomes.add("AdSucceed");
        }

        public void AdFailed() {
            outcomes.add("AdFailed");
        }
    };
    private CarLauncher launcher;

    @Before
    public void startLauncher() {
        // setup takes the activity through create, start and resume, so onCreate has already
        // called AdManager.init when a test body begins.
        launcher = Robolectric.buildActivity(CarLauncher.class).setup().get();
    }

    private boolean show(int index) {
        boolean result = AdManager.getInstance().showAd(index, listener);
        // Work posted to the main looper runs only here; without this the assertions would run
        // before any posted callback had fired.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches against "tag: message", so one pattern can pin both the tag and the start of
            // the message; every line containing it counts.
            if ((item.tag + ": " + item.msg).contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void appStartInstallsMultiDexAndConfiguresUmeng() {
        assertSame(RuntimeEnvironment.getApplication(), CarApplication.getInstance());
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(logged("MultiDex: install done") > 0);
    }

    @Test
    public void launcherStartSetsUpAnalyticsSharingAndAdManager() {
        CarLauncher.mFirebaseAnalytics = null;
        CarLauncher.shareDialog = null;
        // Cleared first, so the assertions can pass only if this new launcher's onCreate sets all
        // three again.
        AdManager.times = 0;
        Robolectric.buildActivity(CarLauncher.class).setup();
        assertNotNull(CarLauncher.mFirebaseAnalytics);
        assertNotNull(CarLauncher.shareDialog);
        assertTrue(AdManager.times > 0);
    }

    @Test
    public void analyticsEventsGoToFirebaseWithBothParams() {
        assertTrue(show(3));
        AdManager.getInstance().followLevel("Level_2");
        // Expects exactly one event whose bundle carries the event name under both full_text and
        // image_name.
        assertEquals(1, logged("FirebaseAnalytics: Ad_Interstitial_SelectLevel Bundle[{full_text=Ad_Interstitial_SelectLevel, image_name=Ad_Interstitial_SelectLevel}]"));
        // The trailing space limits the match to an event named exactly Level_2, so a name like
        // Level_20 would not count.
        assertEquals(1, logged("FirebaseAnalytics: Level_2 "));
    }

    @Test
    public void mainMenuInterstitialShowsOnlyWhenFirstMainMenuIsOne() {
        // The test expects index 8 to display an interstitial only when firstMainMenu is 1, while
        // the MainMenu event is logged both times: 0 displays after the first call, 1 after the
        // second, and 2 events.
        AdManager.getInstance().firstMainMenu = 0;
        show(8);
        assertEquals(0, logged("FBInterstitial ad displayed."));
        AdManager.getInstance().firstMainMenu = 1;
        show(8);
        assertEquals(1, logged("FBInterstitial ad displayed."));
        assertEquals(2, logged("FirebaseAnalytics: Ad_Interstitial_MainMenu "));
    }

    @Test
    public void interstitialAndRewardedVideoLoadAgainOnlyOnceTheLastLoadEnded() {
        // This first call is not followed by a looper run, so its work is still pending when the
        // next request comes. The test expects three GameRestart events but only two displays, and
        // likewise two completed videos from the three rewarded requests 13, 15 and 11.
        AdManager.getInstance().showAd(4, listener);
        show(4);
        show(4);
        assertEquals(2, logged("FBInterstitial ad displayed."));
        assertEquals(3, logged("FirebaseAnalytics: Ad_Interstitial_GameRestart "));
        AdManager.getInstance().showAd(13, listener);
        show(15);
        show(11);
        assertEquals(2, logged("FBRewarded video completed!"));
    }

    @Test
    public void nativeAdIsStoredAndShownByFBNativeAdActivity() {
        // Index 5 is expected to store a native ad and start FBNativeAdActivity; the test then
        // builds that activity from the started intent.
        show(5);
        NativeAd ad = CarApplication.getInstance().getFbNativeAd();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FBNativeAdActivity.class.getName(), started.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(FBNativeAdActivity.class, started).setup().get();
        assertEquals(ad.getAdTitle(), ((TextView) shown.findViewById(R.id.native_ad_title)).getText().toString());
        // A click on the call-to-action should log one click; the close view should then finish
        // the activity, and the GameFinish event should appear once.
        shown.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals(1, logged("FBNative ad clicked!"));
        shown.findViewById(R.id.native_ad_close).performClick();
        assertTrue(shown.isFinishing());
        assertEquals(1, logged("FirebaseAnalytics: Ad_Interstitial_GameFinish "));
    }

    @Test
    public void rewardedVideoLoadsAndShows() {
        show(14);
        assertEquals(1, logged("FBRewarded video completed!"));
        assertEquals(1, logged("FirebaseAnalytics: Ad_Video_Game "));
        assertEquals("[AdSucceed]", outcomes.toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        show(12);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(STORE), started.getData());
    }

    @Test
    public void facebookShareOutcomeReachesTheListener() {
        show(16);
        // The share is started for a result. Feeding RESULT_OK back through the launcher reaches
        // onActivityResult and so the callback, giving AdSucceed. RESULT_CANCELED for index 17
        // then gives AdFailed.
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_OK, null);
        show(17);
        Intent share = shadowOf(launcher).getNextStartedActivity();
        // The expected text is the quote, one space, then the store link.
        assertEquals("It is interesting game. " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(launcher).receiveResult(share, Activity.RESULT_CANCELED, null);
        assertEquals("[AdSucceed, AdFailed]", outcomes.toString());
    }

    @Test
    public void whatsappShareSendsTextAndLink() {
        show(20);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("com.whatsapp", started.getPackage());
        assertEquals("It is interesting game. " + STORE, started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownAndNegativeIndicesStartNothing() {
        // Each of these indices should return true while starting no activity and logging no
        // analytics event.
        for (int index : new int[] {-1, 1, 7, 22}) {
            assertTrue(show(index));
        }
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(0, logged("FirebaseAnalytics"));
    }

    @Test
    public void showMessageToastsTheText() {
        AdManager.getInstance().showMessage("Hello");
        // Runs pending main-thread work, so that a toast posted by showMessage is shown before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }
}
