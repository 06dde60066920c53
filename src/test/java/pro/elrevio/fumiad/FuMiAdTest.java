/*
 * Drives FuMiAd end to end under Robolectric. A local config server is started for each test on a
 * free port, and the tests check what each ad job shows and which listener callbacks arrive in
 * what order. Listeners are dynamic proxies that log each call into calls and keep its first
 * argument in args. FuMiAd keeps its state in static fields, so every test resets them first, and
 * fetch also clears the cached config so that each run starts like a fresh install. The main
 * looper is advanced by hand: run moves its clock forward, and await polls it while background
 * threads finish the config request.
 */
package pro.elrevio.fumiad;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import fumi.ad.support.FumiInitListener;
import fumi.ad.support.FumiRewardVideoListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each job through FuMiAd's own calls, with the config served by the stand-in server (stubs/). */
@RunWith(RobolectricTestRunner.class)
public class FuMiAdTest {
    /**
     * The server is started again for every test, and some tests stop it partway through to run
     * with the server down.
     */
    private HttpServer server;
    private Application app;
    private Activity activity;
    /**
     * This is the activity's content view. Jobs that place ads into a given view use it, and
     * several tests assert that it ends up empty.
     */
    private FrameLayout container;
    /** every listener callback, as "name" or "name true/false" */
    private final List<String> calls = new ArrayList<>();
    /** the first argument of each callback that had one */
    private final Map<String, Object> args = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which the next line reads back so that FuMiAd
        // sends its config request to this server.
        server = ConfigServer.start(ConfigServer.DATA, 0);
        FuMiAd.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = activity.getApplication();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Static FuMiAd state would otherwise carry over between tests in the same JVM, so it is
        // cleared before each one.
        resetFuMiAd();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void initFetchesTheConfigCachesItAndWorksFromTheCacheWithTheServerDown() throws Exception {
        fetch("demo");
        assertEquals(Arrays.asList("onSuccess"), calls);
        // The raw response is cached under KEY_JSON in the "fumi" preferences. The check expects
        // code 0 and the demo user's gdt banner id.
        String cached = app.getSharedPreferences("fumi", Context.MODE_PRIVATE).getString("KEY_JSON", "");
        assertTrue(cached, cached.startsWith("{\"code\":0,\"data\":{") && cached.contains("\"gdt_banner\":\"gdt-banner\""));
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        run(100);
        assertTrue(shows(container, "gdt-banner"));

        // For the second half, the server is down and the static state is reset, but the
        // preferences are kept, so init has to work from the cached JSON alone.
        server.stop(0);
        resetFuMiAd();
        calls.clear();
        container.removeAllViews();
        FuMiAd.init(app, "demo", record(FumiInitListener.class));
        // onSuccess is already recorded before the looper runs, so it comes straight from the
        // cache and ahead of the network attempt.
        assertEquals("onSuccess", calls.get(0));
        await(() -> FuMiAd.firstUse);
        // await stops once firstUse is set after the failed request. That request's onError must
        // come second, after the cached success.
        assertEquals("onError", calls.get(1));
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        run(100);
        assertTrue(shows(container, "gdt-banner"));
    }

    @Test
    public void anUnknownUserOrAServerThatIsDownLeavesTheAdsOff() throws Exception {
        // This covers two ways of getting no config: a user the server does not know, and the demo
        // user with the server stopped. fetch clears the preferences, so no cache helps in either
        // case.
        for (String user : new String[]{"nobody", "demo"}) {
            if (user.equals("demo")) {
                server.stop(0);
            }
            fetch(user);
            assertNull(user, FuMiAd.sConfig);
            calls.clear();
            FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
            FuMiAd.showInsert(activity, record(FumiInsertListener.class));
            FuMiAd.showAdDialog(activity, record(FumiAdDialogListener.class));
            FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
            run(100);
            // The banner, insert and ad dialog each answer onError, and the splash still reports
            // onComplete, so a caller waiting on the splash always continues.
            assertEquals(user, Arrays.asList("onError", "onError", "onError", "onComplete"), calls);
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void aSplashAskedForBeforeTheFirstConfigShowsWhenItArrivesThenCompletesOnce() throws Exception {
        // init and showSplash are called back to back, so the splash is requested before the
        // config has arrived and has to wait for it.
        FuMiAd.init(app, "demo", record(FumiInitListener.class));
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        // await polls because the config is fetched off the main thread, and the splash can appear
        // only after it arrives.
        await(() -> shows(container, "csj-splash"));
        assertFalse(calls.contains("onComplete"));
        // 6000 ms of looper time carries the csj splash past its end. The count then proves
        // onComplete came exactly once.
        run(6000);
        assertEquals(1, calls.stream().filter("onComplete"::equals).count());

        // the request fails: the waiting splash still completes on the main thread
        server.stop(0);
        resetFuMiAd();
        // Clearing the preferences removes the cached config, so this init has nothing to fall
        // back on and only the failing request remains.
        app.getSharedPreferences("fumi", Context.MODE_PRIVATE).edit().clear().commit();
        List<Boolean> onMainThread = new ArrayList<>();
        FuMiAd.init(app, "demo", record(FumiInitListener.class));
        // The lambda records whether onComplete ran on the main looper's thread.
        FuMiAd.showSplash(activity, container, () -> onMainThread.add(Looper.myLooper() == Looper.getMainLooper()));
        // await keeps draining the main looper, so a completion posted from the request thread can
        // be delivered.
        await(() -> !onMainThread.isEmpty());
        assertEquals(Arrays.asList(true), onMainThread);
    }

    @Test
    public void csjSplashShowsItsAdThenCompletesOnce() throws Exception {
        fetch("demo");
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        run(100);
        assertTrue(shows(container, "csj-splash"));
        // At 4100 ms the splash has not completed, and by 6100 ms it has, so its end falls between
        // those two times.
        run(4000);
        assertFalse(calls.contains("onComplete"));
        run(2000);
        // onSuccess comes from the init inside fetch, because calls is not cleared after it.
        assertEquals(Arrays.asList("onSuccess", "onComplete"), calls);
    }

    @Test
    public void gdtSplashCountsDownAndItsSkipCompletesOnce() throws Exception {
        // The "other" user's config produces the gdt splash, with its own skip row in
        // jumpParent_gdt.
        fetch("other");
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        run(100);
        View jumpParent = container.findViewById(R.id.jumpParent_gdt);
        assertEquals(View.VISIBLE, jumpParent.getVisibility());
        assertTrue(shows(container.findViewById(R.id.gdtContainer), "gdt-splash"));
        run(2000);
        assertEquals("跳过 3", ((TextView) container.findViewById(R.id.jump_gdt)).getText().toString());
        // The skip completes the splash. The next 6000 ms check that the natural end does not
        // report a second onComplete.
        container.findViewById(R.id.v_jump).performClick();
        run(6000);
        assertEquals(Arrays.asList("onSuccess", "onComplete"), calls);
    }

    @Test
    public void videoSplashMutesTheMusicWhileItPlaysThenCompletes() throws Exception {
        fetch("video");
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        run(100);
        // The video splash appears in a dialog rather than in the container, so the search runs
        // over the latest dialog's window.
        assertTrue(shows(content(latestDialog()), "csj-video"));
        assertEquals(0, musicVolume());
        run(6000);
        assertEquals(5, musicVolume());
        assertEquals(Arrays.asList("onSuccess", "onComplete"), calls);
    }

    @Test
    public void bannerShowsClicksAndCloses() throws Exception {
        fetch("demo");
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        run(100);
        find(container, "gdt-banner").performClick();
        // Fetching again as "other" switches the banner to csj. Because fetch clears calls, only
        // the csj banner's callbacks are asserted at the end.
        fetch("other");
        container.removeAllViews();
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        run(100);
        find(container, "csj-banner").performClick();
        // A long click closes the csj banner, which removes it from the container and reports
        // onAdClose.
        find(container, "csj-banner").performLongClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onSuccess", "onAdShow", "onAdClick", "onAdClose"), calls);
    }

    @Test
    public void nativeAdRollsTheProbabilityOfItsOrientation() throws Exception {
        fetch("demo");
        FrameLayout vertical = new FrameLayout(activity);
        container.addView(vertical);
        FrameLayout horizontal = new FrameLayout(activity);
        container.addView(horizontal);
        // For demo, the horizontal frame is filled by csj and the vertical frame by gdt, as the
        // assertions below require.
        FuMiAd.addNativeAd(activity, horizontal, true, record(FumiNativeAdListener.class));
        FuMiAd.addNativeAd(activity, vertical, false, record(FumiNativeAdListener.class));
        run(100);
        assertTrue(shows(horizontal, "csj-native-h"));
        assertTrue(shows(vertical, "gdt-native-v"));
        find(vertical, "gdt-native-v").performClick();
        // The long click closes only the horizontal ad, so only that frame empties and a single
        // onAdClose is logged.
        find(horizontal, "csj-native-h").performLongClick();
        assertEquals(0, horizontal.getChildCount());
        assertEquals(Arrays.asList("onSuccess", "onAdShow", "onAdShow", "onAdClick", "onAdClose"), calls);
    }

    @Test
    public void insertShowsInADialogAndClosesWithIt() throws Exception {
        for (String user : new String[]{"demo", "other"}) {
            fetch(user);
            FuMiAd.showInsert(activity, record(FumiInsertListener.class));
            run(100);
            Dialog dialog = latestDialog();
            // demo's insert comes from gdt and other's from csj. Each round's fetch clears calls,
            // so each list is checked on its own.
            String id = user.equals("demo") ? "gdt-insert" : "csj-insert";
            find(content(dialog), id).performClick();
            // Dismissing the dialog directly, as back or an outside tap would, must still produce
            // onAdClose.
            dialog.dismiss();
            run(100);
            assertEquals(id, Arrays.asList("onSuccess", "onAdShow", "onAdClick", "onAdClose"), calls);
        }
    }

    @Test
    public void rewardVideoPlaysAndRewards() throws Exception {
        fetch("demo");
        // Clearing after fetch drops onSuccess, so the list holds only the reward video's
        // callbacks.
        calls.clear();
        FuMiAd.showRewardVideoAutoStart(activity, record(FumiRewardVideoListener.class));
        run(100);
        assertTrue(shows(content(latestDialog()), "csj-reward"));
        run(6000);
        // record appends a Boolean first argument to the name, so "onAdClose true" means the
        // reward was earned.
        assertEquals(Arrays.asList("onAdLoad", "onVideoCached", "onAdShow", "onVideoComplete", "onReward", "onAdClose true"), calls);
    }

    @Test
    public void aHolderShowsItsVideoOnceAndAnswersFalseAfter() throws Exception {
        fetch("video");
        // These calls take the Application and only load the ads. The null latest dialog confirms
        // that nothing was shown.
        FuMiAd.showRewardVideo(app, record(FumiRewardVideoListener.class));
        FuMiAd.showFullScreenVideoAd(app, record(FumiFullScreenVideoAdListener.class));
        run(100);
        assertNull(latestDialog());
        // The holders are the first arguments of the load callbacks, which record stored in args.
        FuMiAd.RewardVideoHolder reward = (FuMiAd.RewardVideoHolder) args.get("onAdLoad");
        FuMiAd.FumiFullScreenVideoHolder fullScreen = (FuMiAd.FumiFullScreenVideoHolder) args.get("onFullScreenVideoAdLoad");
        calls.clear();
        assertTrue(reward.show(activity, record(FumiRewardVideoListener.class)));
        assertTrue(fullScreen.show(activity, record(FumiFullScreenVideoAdListener.class)));
        run(100);
        // Each holder's first show returned true, so a second show on the same holder answers
        // false.
        assertFalse(reward.show(activity));
        assertFalse(fullScreen.show(activity));
        run(6000);
        // each show reaches both the listener given to the load and the one given to show()
        assertEquals(Arrays.asList("onAdShow", "onAdShow", "onAdShow", "onAdShow", "onVideoComplete", "onVideoComplete",
                "onReward", "onReward", "onAdClose true", "onAdClose true", "onVideoComplete", "onVideoComplete",
                "onAdClose", "onAdClose"), calls);
    }

    @Test
    public void fullScreenVideoMutesTheMusicWhileItPlays() throws Exception {
        fetch("video");
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // a video loaded and not shown leaves the music on, also while another one loads and plays
        FuMiAd.showFullScreenVideoAd(app, record(FumiFullScreenVideoAdListener.class));
        run(100);
        assertEquals(5, musicVolume());
        calls.clear();
        // AutoPlay loads the video and shows it at once in a dialog. The music is muted only while
        // this one plays.
        FuMiAd.showFullScreenVideoAutoPlay(activity, record(FumiFullScreenVideoAdListener.class));
        run(100);
        assertTrue(shows(content(latestDialog()), "csj-video"));
        assertEquals(0, musicVolume());
        run(6000);
        assertEquals(5, musicVolume());
        assertEquals(Arrays.asList("onFullScreenVideoAdLoad", "onFullScreenVideoCached", "onAdShow", "onVideoComplete", "onAdClose"), calls);
    }

    @Test
    public void adDialogShowsTheVerticalNativeAdAndClosesItselfAfterFiveSeconds() throws Exception {
        fetch("demo");
        FuMiAd.showAdDialog(activity, record(FumiAdDialogListener.class));
        run(100);
        Dialog dialog = latestDialog();
        TextView skip = dialog.findViewById(R.id.fumi_dialog_close);
        // The label starts at FumiAdDialog.SECONDS and is set before the first tick.
        assertEquals("跳过 5", skip.getText().toString());
        find(content(dialog), "csj-native-v").performClick();
        run(2000);
        // Ticks at 1000 ms and 2000 ms after the dialog appears take the count from 5 to 3.
        assertEquals("跳过 3", skip.getText().toString());
        run(3000);
        // By 5100 ms the fifth tick has brought the count to 0 and dismissed the dialog.
        assertFalse(dialog.isShowing());
        // The extra time checks that no further callback arrives after onAdClose.
        run(2000);
        assertEquals(Arrays.asList("onSuccess", "onAdShow", "onAdClick", "onAdClose"), calls);
    }

    @Test
    public void adDialogWithNoTimeStaysUntilItsCloseIsTapped() throws Exception {
        fetch("demo");
        FuMiAd.showAdDialogNoTime(activity, record(FumiAdDialogNoTimeListener.class));
        // After 10000 ms, twice the timed dialog's countdown, this dialog must still be showing.
        run(10000);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(content(dialog), "csj-native-v"));
        dialog.findViewById(R.id.fumi_dialog_close).performClick();
        // Dialog dismissal delivers onDismiss through a posted message, so run(0) lets onAdClose
        // arrive before the checks.
        run(0);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onSuccess", "onAdShow", "onAdClose"), calls);
    }

    @Test
    public void everyJobFallsBackToTheOtherNetworkWhenTheFirstHasNoAd() throws Exception {
        for (String user : new String[]{"nocsj", "nogdt"}) {
            // With nocsj only gdt has ads, and with nogdt only csj has ads, so every job must show
            // the other network's view.
            String network = user.equals("nocsj") ? "gdt-" : "csj-";
            fetch(user);
            FrameLayout banner = new FrameLayout(activity);
            FrameLayout nativeAd = new FrameLayout(activity);
            FrameLayout splash = new FrameLayout(activity);
            container.removeAllViews();
            container.addView(banner);
            container.addView(nativeAd);
            container.addView(splash);
            calls.clear();
            FuMiAd.addBanner(activity, banner, record(FumiBannerListener.class));
            FuMiAd.addNativeAd(activity, nativeAd, true, record(FumiNativeAdListener.class));
            FuMiAd.showSplash(activity, splash, record(FuMiSplashListener.class));
            run(100);
            assertTrue(user, shows(banner, network + "banner"));
            assertTrue(user, shows(nativeAd, network + "native-h"));
            assertTrue(user, shows(splash, network + "splash"));
            FuMiAd.showInsert(activity, record(FumiInsertListener.class));
            run(100);
            assertTrue(user, shows(content(latestDialog()), network + "insert"));
            FuMiAd.showRewardVideoAutoStart(activity, record(FumiRewardVideoListener.class));
            run(100);
            assertTrue(user, shows(content(latestDialog()), network + "reward"));
            // A fallback is silent: no listener receives onError when the second network fills the
            // slot.
            assertFalse(user, calls.contains("onError"));
        }
    }

    @Test
    public void whenNeitherNetworkHasAnAdTheJobsAnswerErrors() throws Exception {
        fetch("noad");
        calls.clear();
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        FuMiAd.addNativeAd(activity, container, false, record(FumiNativeAdListener.class));
        FuMiAd.showInsert(activity, record(FumiInsertListener.class));
        FuMiAd.showRewardVideoAutoStart(activity, record(FumiRewardVideoListener.class));
        FuMiAd.showFullScreenVideoAutoPlay(activity, record(FumiFullScreenVideoAdListener.class));
        FuMiAd.showAdDialog(activity, record(FumiAdDialogListener.class));
        FuMiAd.showAdDialogNoTime(activity, record(FumiAdDialogNoTimeListener.class));
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        run(100);
        // Sorting makes the check independent of callback order. Seven jobs answer onError, and
        // the splash completes.
        calls.sort(null);
        assertEquals(Arrays.asList("onComplete", "onError", "onError", "onError", "onError", "onError", "onError", "onError"), calls);
        // A null result means no dialog was created during this test.
        assertNull(latestDialog());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void closeAdTurnsTheAdsOff() throws Exception {
        fetch("demo");
        // closeAd(true) turns the ads off. The init called later must not bring them back, as the
        // errors and the empty container show.
        FuMiAd.closeAd(true);
        calls.clear();
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        FuMiAd.addNativeAd(activity, container, true, record(FumiNativeAdListener.class));
        FuMiAd.showInsert(activity, record(FumiInsertListener.class));
        FuMiAd.showFullScreenVideoAutoPlay(activity, record(FumiFullScreenVideoAdListener.class));
        FuMiAd.showAdDialog(activity, record(FumiAdDialogListener.class));
        FuMiAd.showAdDialogNoTime(activity, record(FumiAdDialogNoTimeListener.class));
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        FuMiAd.init(app, "demo", record(FumiInitListener.class));
        run(6000);
        // Six jobs answer onError and the splash completes, while the later init adds no callback
        // within these 6000 ms.
        assertEquals(Arrays.asList("onError", "onError", "onError", "onError", "onError", "onError", "onComplete"), calls);
        assertNull(latestDialog());
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void adSizesFollowTheScreenDensity() throws Exception {
        fetch("other");
        // density is zeroed so that initDensity derives it again, here under the xhdpi qualifier,
        // where the display density factor is 2.
        FuMiAd.density = 0;
        FuMiAd.initDensity(app);
        FuMiAd.addBanner(activity, container, record(FumiBannerListener.class));
        run(100);
        View banner = find(container, "csj-banner");
        // The csj banner is laid out at the container's full width in px.
        assertEquals(container.getWidth(), banner.getLayoutParams().width);
        container.removeAllViews();
        FuMiAd.showSplash(activity, container, record(FuMiSplashListener.class));
        run(100);
        ViewGroup.LayoutParams skip = container.findViewById(R.id.v_jump).getLayoutParams();
        // 120 by 52 px at density 2 corresponds to 60 by 26 dp.
        assertEquals(120, skip.width);
        assertEquals(52, skip.height);
    }

    /**
     * Clears the static FuMiAd fields the tests read or set. Shared preferences are left
     * untouched, so a cached config survives unless it is cleared separately.
     */
    private static void resetFuMiAd() {
        FuMiAd.sConfig = null;
        FuMiAd.sTTAdManager = null;
        FuMiAd.firstUse = false;
        FuMiAd.firstUseHolder = null;
        FuMiAd.mIsClosedAd = false;
        FuMiAd.splashShowing = false;
        FuMiAd.density = 0;
    }

    /**
     * Builds a proxy for any listener interface. Each call is logged by method name, with a
     * Boolean first argument appended to it. Any first argument is stored under the method name,
     * so a later call of the same method overwrites it. The proxy returns null, which fits these
     * void methods.
     */
    private <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            boolean flag = a != null && a[0] instanceof Boolean;
            calls.add(method.getName() + (flag ? " " + a[0] : ""));
            if (a != null) {
                args.put(method.getName(), a[0]);
            }
            return null;
        }));
    }

    /** runs the main looper for that much of its clock */
    private static void run(long millis) {
        // idleFor advances the paused looper's clock and runs every task that falls due in that
        // span. run(0) runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** runs the main looper until the condition holds, while other threads work */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each with a 10 ms real sleep, give about five seconds in all. This
        // gives background threads real time while the main looper is drained each round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            run(0);
            Thread.sleep(10);
        }
        // One last drain before the final check lets a result posted during the last sleep still
        // count.
        run(0);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** a new install: init for the user, until the config request has answered */
    private void fetch(String user) throws InterruptedException {
        resetFuMiAd();
        // Clearing the preferences removes any cached config, so init has to ask the server.
        app.getSharedPreferences("fumi", Context.MODE_PRIVATE).edit().clear().commit();
        calls.clear();
        FuMiAd.init(app, user, record(FumiInitListener.class));
        // The wait ends when either the ad manager exists or firstUse is set; the tests treat both
        // as the request having answered.
        await(() -> FuMiAd.sTTAdManager != null || FuMiAd.firstUse);
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** the TextView that shows the text, in the view or under it */
    private static View find(View view, String text) {
        // contentEquals compares by content, so this works for any CharSequence the TextView
        // holds, such as a Spannable.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Dialog latestDialog() {
        // This returns Robolectric's record of the most recently created dialog, or null if this
        // test created none.
        return ShadowDialog.getLatestDialog();
    }

    private static View content(Dialog dialog) {
        // The decor view is the root of the dialog's window, so find searches everything the
        // dialog shows.
        return dialog.getWindow().getDecorView();
    }

    private int musicVolume() {
        return ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
