/*
 * The library's example: the host app's part, run under Robolectric with the stand-ins of stubs/.
 * It starts the config server stand-in, points FuMiAd at it, inits for the user "demo", shows the splash
 * and, when that completes, calls each other job once, printing every listener callback with its job.
 *
 *   mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;
import stub.ConfigServer;

import fumi.ad.support.FumiInitListener;
import fumi.ad.support.FumiRewardVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.FuMiSplashListener;
import pro.elrevio.fumiad.FumiAdDialogListener;
import pro.elrevio.fumiad.FumiAdDialogNoTimeListener;
import pro.elrevio.fumiad.FumiBannerListener;
import pro.elrevio.fumiad.FumiFullScreenVideoAdListener;
import pro.elrevio.fumiad.FumiInsertListener;
import pro.elrevio.fumiad.FumiNativeAdListener;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Set<String> answered = new TreeSet<>();

    /** a listener of the given type that prints each callback with its job's name */
    private <T> T print(Class<T> type, final String job) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println("[" + job + "] " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            answered.add(job);
            return null;
        }));
    }

    @Test
    public void run() throws Exception {
        HttpServer server = ConfigServer.start(ConfigServer.DATA, 0);
        FuMiAd.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final FrameLayout splash = new FrameLayout(activity);
        final FrameLayout banner = new FrameLayout(activity);
        final FrameLayout nativeHorizontal = new FrameLayout(activity);
        final FrameLayout nativeVertical = new FrameLayout(activity);
        root.addView(splash, -1, 600);
        root.addView(banner, -1, 150);
        root.addView(nativeHorizontal, -1, 300);
        root.addView(nativeVertical, -1, 600);
        activity.setContentView(root);

        FuMiAd.init(activity.getApplication(), "demo", print(FumiInitListener.class, "init"));
        final FuMiSplashListener splashPrinter = print(FuMiSplashListener.class, "splash");
        FuMiAd.showSplash(activity, splash, new FuMiSplashListener() {
            @Override
            public void onComplete() {
                splashPrinter.onComplete();
                splash.removeAllViews();
                FuMiAd.addBanner(activity, banner, print(FumiBannerListener.class, "banner"));
                FuMiAd.addNativeAd(activity, nativeHorizontal, true, print(FumiNativeAdListener.class, "native horizontal"));
                FuMiAd.addNativeAd(activity, nativeVertical, false, print(FumiNativeAdListener.class, "native vertical"));
                FuMiAd.showInsert(activity, print(FumiInsertListener.class, "insert"));
                FuMiAd.showRewardVideoAutoStart(activity, print(FumiRewardVideoListener.class, "reward video"));
                FuMiAd.showFullScreenVideoAutoPlay(activity, print(FumiFullScreenVideoAdListener.class, "full-screen video"));
                FuMiAd.showAdDialog(activity, print(FumiAdDialogListener.class, "ad dialog"));
                FuMiAd.showAdDialogNoTime(activity, print(FumiAdDialogNoTimeListener.class, "ad dialog, no time"));
            }
        });

        // the main looper runs, 100 ms of its clock at a time, while the config arrives and the ads play
        for (int i = 0; i < 300 && answered.size() < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        server.stop(0);
        if (answered.size() < 10) {
            throw new AssertionError("only these jobs answered: " + answered);
        }
    }
}
