/*
 * Static facade that serves splash, banner, native, interstitial, reward-video and full-screen
 * video ads from two SDKs, the csj one through TTAdSdk and the gdt one through GDTADManager,
 * driven by a JSON config. init loads a cached config from SharedPreferences, starts both SDKs at
 * once when one exists, and always fetches a fresh config on a background thread, caching it and
 * starting the SDKs only if that has not happened yet. Each show or add method checks mIsClosedAd
 * and sConfig, picks a network with rollChance on a configured probability, and passes
 * isFirst=true so a failure tries the other network exactly once with isFirst=false before
 * reporting an error. All state is kept in static fields: config, SDK manager, splash guard, saved
 * volume and a pending splash request that lets showSplash be called before the config arrives.
 * init must run before the other entry points can do anything but report errors.
 */
package pro.elrevio.fumiad;

import fumi.ad.support.DensityUtil;
import fumi.ad.support.FumiAdDialog;
import fumi.ad.support.FumiAdDialogNoTime;
import fumi.ad.support.FumiInitListener;
import fumi.ad.support.FumiRewardVideoListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field and helper is static, so any call from anywhere shares one config, one SDK manager
 * and one splash state.
 */
public class FuMiAd {

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first loads this class; the config thread depends on it to move SDK init and the pending
     * splash onto that thread, which must therefore be the UI thread.
     */
    public static Handler mainHandler = new Handler();
    /**
     * Reassigned by each showGdtSplash call and updated from the gdt splash countdown in onADTick.
     */
    public static TextView skipText;
    /**
     * The skip view from the latest gdt splash layout; its size comes from the config and it is
     * passed to SplashAD as the skip control.
     */
    public static View jumpView;
    /**
     * Null until initCsjSdk succeeds; the config thread treats null as "SDKs not started yet" and
     * only then starts them from the freshly downloaded config.
     */
    public static TTAdManager sTTAdManager;
    /**
     * onADReceive reads this field at callback time, not a local variable, so it shows whichever
     * interstitial was created most recently.
     */
    public static UnifiedInterstitialAD interstitialAd;
    /**
     * Set when showSplash starts and cleared by finishSplash, so the splash listener's onComplete
     * runs at most once per showSplash through that path.
     */
    public static boolean splashShowing = false;
    /**
     * Music-stream volume saved just before muting; the splash video and the full-screen video
     * both write it and restore it from here when the ad closes.
     */
    public static int savedVolume;
    /**
     * Set through closeAd; the top-level show and add methods and init check it on entry and stop
     * early, and ads that are already loading are not affected.
     */
    public static boolean mIsClosedAd = false;
    /**
     * Zero means not yet known; set by initDensity or by init, and used to convert container sizes
     * from pixels to dp for the csj express ads.
     */
    public static float density = 0;
    /**
     * Holds a splash request made before any config existed; the config thread reads it on the
     * main thread once the fetch finishes or fails.
     */
    public static FirstUseHolder firstUseHolder;
    /**
     * Stored by init and used later for SharedPreferences, the audio service and TTAdSdk.init, so
     * those paths need init to have run first.
     */
    public static Application app;
    /**
     * Set to true when the config fetch cannot produce a usable config; showSplash then completes
     * at once instead of parking the request.
     */
    public static boolean firstUse;
    /**
     * The parsed config; replaced only when parseConfig succeeds, and while it is null most entry
     * points report an error or complete without showing anything.
     */
    public static FuMiUserBean sConfig;
    /** 配置服务器地址，init从这里请求配置 */
    public static String configServer = "http://203.0.113.10:233";

    /**
     * 加载csj原生广告
     *
     * @param isFirst       是否首次尝试，失败时改用gdt原生广告
     * @param isHorizontal  true代表横 false代表不横
     * @param parent        装载容器
     * @param activity      上下文
     * @param listener      监听回调
     */
    public static void postCsjNativeAd(final Activity activity, final ViewGroup parent, final boolean isHorizontal, final boolean isFirst, final FumiNativeAdListener listener) {
        // Posting to the parent runs the load after the parent's pending layout, so getWidth and
        // getHeight return measured sizes and not the 0 they report before layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both container sizes are converted to dp with the shared density and passed
                    // to the SDK as the accepted express view size, so the ad is rendered to fit
                    // the parent.
                    int w = DensityUtil.pxToDp(parent.getWidth(), density);
                    int h = DensityUtil.pxToDp(parent.getHeight(), density);
                    // The isHorizontal flag alone chooses between the two csj native unit ids from
                    // the config.
                    String adunitId = isHorizontal ? sConfig.getCsj_yuanShengHeng() : sConfig.getCsj_yuanShengShu();

                    // Requests a single ad; the express size follows the container and the image
                    // size is fixed at 640x320.
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(adunitId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(w, h).setImageAcceptedSize(640, 320).build();
                    sTTAdManager.createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            // Clears the container before any fallback so a partly added view does
                            // not remain next to the gdt ad.
                            parent.removeAllViews();
                            // With isFirst true the gdt native path is tried with isFirst false,
                            // so the chain ends after two networks: csj, then gdt, then onError.
                            if (isFirst) {
                                postGdtNativeAd(activity, parent, isHorizontal, false, listener);
                            } else {
                                listener.onError("csjNativeAd" + s);
                            }
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                            // An empty or null result returns without any listener callback, so
                            // the caller hears neither success nor error in this case.
                            if (list == null || list.size() == 0) {
                                return;
                            }
                            // Only the first ad is used, matching the count of 1 set on the slot.
                            TTNativeExpressAd nativeExpressAd = list.get(0);
                            nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int i) {
                                    listener.onAdClick();
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    listener.onError("csjNativeAdRenderFail" + s);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    // The container is cleared and filled only once rendering
                                    // succeeds, so a failed render leaves the earlier content in
                                    // place.
                                    parent.removeAllViews();
                                    parent.addView(view);
                                    listener.onAdShow();
                                }
                            });
                            // Choosing a dislike reason removes the ad from the container and
                            // reports it to the caller as a close.
                            nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onSelected(int i, String s) {
                                    parent.removeAllViews();
                                    listener.onAdClose();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            //就在这里加载
                            nativeExpressAd.render();
                        }
                    });

                } catch (Exception e) {
                    // Exceptions thrown while building or loading on the UI thread are reported
                    // with the full stack trace text from exceptionToString.
                    listener.onError("csjNativeAd未知异常" + exceptionToString(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化广告
     *
     * @param application application
     * @param userName    登录账号
     * @param listener    监听回调
     */
    public static void init(final Application application, final String userName, final FumiInitListener listener) {
        // Anything thrown before the thread starts (a failing resources or preferences call, for
        // example) goes to the outer catch and reaches listener.onError.
        try{
            // With ads closed init returns without starting any SDK and without calling the
            // listener.
            if (mIsClosedAd) {
                return;
            }
            // A density already set by initDensity is kept.
            if (density == 0) {
                density = application.getResources().getDisplayMetrics().density;
            }
            app = application;
            // The private "fumi" preferences file holds the last downloaded config JSON under
            // KEY_JSON.
            SharedPreferences sp = application.getSharedPreferences("fumi", Context.MODE_PRIVATE);
            String json = sp.getString("KEY_JSON", "");
            // With no cached entry the default value is not valid JSON, so parseConfig leaves
            // sConfig unchanged and the SDKs wait for the network result.
            parseConfig(json);
            // With a cached config both SDKs start and onSuccess fires at once, on the calling
            // thread, before the fresh config is fetched.
            if (sConfig != null) {//本地缓存有数据
                initCsjSdk(listener);
                initGdtSdk(application, listener);
                listener.onSuccess();
            }
            // The fetch always runs, even after a cache hit, so the stored copy is refreshed for
            // the next launch.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The user name is URL-encoded as UTF-8 before being put into the
                        // getConfig query string.
                        String u = URLEncoder.encode(userName, "utf-8");
                        URL url = new URL(configServer + "/getConfig?userName=" + u);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.connect();//接通网络
                        // Only HTTP 200 counts as a response; any other status marks firstUse and
                        // leaves the cache as it was.
                        if (httpURLConnection.getResponseCode() == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            // The lines are joined without separators, which is enough for JSON
                            // because line breaks between tokens are only whitespace.
                            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                            String line = null;
                            StringBuilder result = new StringBuilder();
                            while ((line = br.readLine()) != null) {
                                result.append(line);
                            }
                            br.close();
                            String configJson = result.toString();

                            // The body is cached before its code field is checked, so any 200
                            // response becomes the cached config for the next launch.
                            app.getSharedPreferences("fumi", Context.MODE_PRIVATE).edit().putString("KEY_JSON", configJson).apply();
                            // Only when no SDK manager exists yet (no usable cache at start) is
                            // the new JSON parsed and used now; after a cache hit the downloaded
                            // config takes effect only on the next launch.
                            if (sTTAdManager == null) {
                                parseConfig(configJson);
                                // SDK init and onSuccess are moved to the handler's thread,
                                // because parseConfig has just run on this background thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initCsjSdk(listener);
                                        initGdtSdk(application, listener);
                                        listener.onSuccess();
                                    }
                                });
                            }
                            // If parsing failed and no earlier config exists, the run counts as
                            // failed for splash purposes.
                            if (sConfig == null) {
                                setFirstUse(true);
                            }
                            // A body that is not valid JSON throws here and is handled by the
                            // catch below: error report, firstUse set, pending splash released.
                            JSONObject jsonObject = new JSONObject(configJson);
                            int code = jsonObject.optInt("code");
                            // A nonzero code marks firstUse even when the data block parsed, but
                            // an sConfig that was already set is still used.
                            if (code != 0) {
                                setFirstUse(true);
                            }
                        } else {
                            setFirstUse(true);
                        }
                        httpURLConnection.disconnect();
                        // 在主线程、sdk初始化之后展示等待中的开屏
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (firstUseHolder != null) {
                                    // A parked splash is shown if a config is now available, or
                                    // ended through finishSplash so the caller's flow goes on.
                                    if (firstUseHolder.isNeedShowSplashWhenResult) {
                                        if (sConfig != null) {
                                            showSplash(firstUseHolder.activity, firstUseHolder.container, firstUseHolder.listener);
                                        }else{
                                            finishSplash(firstUseHolder.listener);
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Network or parse failures are reported to the init listener, mark
                        // firstUse, and release any parked splash on the handler thread.
                        listener.onError("初始化请求错误" + exceptionToString(e));
                        e.printStackTrace();
                        setFirstUse(true);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(firstUseHolder!=null){
                                    if (firstUseHolder.isNeedShowSplashWhenResult) {
                                        finishSplash(firstUseHolder.listener);
                                    }
                                }
                            }
                        });
                    }
                }
            }).start();
        }catch (Exception e){
            // Catches synchronous failures in the setup above, for example a failing resources or
            // preferences call.
            listener.onError("初始化错误"+exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * Captures the arguments of a showSplash call made while sConfig was still null, so the config
     * thread can replay it later with the same activity, container and listener.
     */
    public static class FirstUseHolder {
        /**
         * True when the parked request should be shown or ended once the fetch result is known;
         * showSplash always sets it to true.
         */
        public boolean isNeedShowSplashWhenResult;
        public Activity activity;
        public ViewGroup container;
        public FuMiSplashListener listener;

        public FirstUseHolder(boolean isNeedShowSplashWhenResult, Activity activity, ViewGroup container, FuMiSplashListener listener) {
            this.isNeedShowSplashWhenResult = isNeedShowSplashWhenResult;
            this.activity = activity;
            this.container = container;
            this.listener = listener;
        }
    }

    /**
     * 展示开屏广告
     *
     * @param activity  上下文
     * @param container 装载容器
     * @param listener  监听回调
     */
    public static void showSplash(final Activity activity, final ViewGroup container, final FuMiSplashListener listener) {
        try {
            // With ads closed the listener is completed at once; this branch calls it without the
            // null check used further down.
            if (mIsClosedAd) {
                listener.onComplete();
                return;
            }
            // Raised before any branch so every later path that goes through finishSplash can
            // complete the splash exactly once.
            splashShowing = true;
            // No config yet: if the fetch has already failed (firstUse) the splash ends at once;
            // otherwise the request is parked in firstUseHolder and replayed when the fetch
            // finishes.
            if (sConfig == null) {
                if (firstUse) {
                    if (listener != null) {
                        // The flag is cleared before onComplete so a later finishSplash call for
                        // this splash does nothing.
                        splashShowing = false;
                        listener.onComplete();
                    }
                } else {
                    // 配置尚未获取，等请求结果返回后再展示
                    firstUseHolder = new FirstUseHolder(true, activity, container, listener);
                }
                return;
            }
            // hasVideo turns the splash into a csj full-screen video; if that video fails to load,
            // an image splash chosen by the splash probability is shown instead.
            if (sConfig.isHasVideo()) {
                // With hasVoice false the music stream is muted as soon as loading starts, after
                // its current volume is saved, and it is restored on load error or close.
                if (!sConfig.isHasVoice()) {
                    AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
                }
                // Uses the same csj video unit and portrait slot setup as showFullScreenVideo.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(sConfig.getCsj_shiPin())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(1)
                        .build();
                sTTAdManager.createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // The volume muted before loading is restored first, because no close
                        // callback will follow a failed load.
                        if (!sConfig.isHasVoice()) {
                            AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                        }
                        // Fallback splashes are started with isFirst false, so a failure there
                        // ends the splash without trying another network.
                        if (rollChance(sConfig.getGaiLv_kaiPing())) {
                            showGdtSplash(activity, container, false, listener);
                        } else {
                            showCsjSplash(activity, container, false, listener);
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // The hint is shown on display and again after 3400 ms; a long
                                // toast lasts about 3.5 s, so the two together cover roughly seven
                                // seconds.
                                Toast.makeText(activity, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                    }
                                }, 3400);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onAdClose() {
                                // Closing the video ends the splash through the shared guard, then
                                // puts back the volume saved before loading.
                                finishSplash(listener);
                                if (!sConfig.isHasVoice()) {
                                    AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                        // The video is shown as soon as it loads, with no caching step.
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }
                });
            } else if (rollChance(sConfig.getGaiLv_kaiPing())) {
                showGdtSplash(activity, container, true, listener);
            } else {
                showCsjSplash(activity, container, true, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onComplete();
        }
    }

    /**
     * 结束开屏 只回调一次
     *
     * @param listener 监听回调
     */
    public static void finishSplash(FuMiSplashListener listener) {
        // Completes only while a splash is marked showing; for example, if onAdSkip and
        // onAdTimeOver both fire, the second call finds the flag cleared and does nothing.
        if (splashShowing && listener != null) {
            splashShowing = false;
            listener.onComplete();
        }
    }

    /**
     * 加载csj开屏广告
     *
     * @param isFirst   是否首次展示
     * @param container 装载容器
     * @param activity  上下文
     * @param listener  监听回调
     */
    public static void showCsjSplash(final Activity activity, final ViewGroup container, final boolean isFirst, final FuMiSplashListener listener) {
        // Any exception while building or starting the load, such as a null sConfig or SDK
        // manager, goes to the catch and completes the splash.
        try {
            // Requests a 1080x1920 splash from the csj splash unit in the config.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(sConfig.getCsj_kaiPing())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            // The last argument is a 3000 ms load timeout; reaching it calls onTimeout, which is
            // handled like an error.
            sTTAdManager.createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    // A first attempt falls back to the gdt splash once; a fallback attempt ends
                    // the splash.
                    if (isFirst) {
                        showGdtSplash(activity, container, false, listener);
                    } else {
                        finishSplash(listener);
                    }
                }

                @Override
                public void onTimeout() {
                    if (isFirst) {
                        showGdtSplash(activity, container, false, listener);
                    } else {
                        finishSplash(listener);
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // A null ad returns without ending the splash, so completion then depends on
                    // another path.
                    if (ttSplashAd == null) {
                        return;
                    }
                    View splashView = ttSplashAd.getSplashView();
                    // Existing children of the container are removed before the splash view is
                    // added.
                    container.removeAllViews();
                    container.addView(splashView);
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        // Both skipping and the countdown running out end the splash through
                        // finishSplash, so only the first of them completes it.
                        @Override
                        public void onAdSkip() {
                            finishSplash(listener);
                        }

                        @Override
                        public void onAdTimeOver() {
                            finishSplash(listener);
                        }
                    });
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
            // The listener is completed directly here, without going through finishSplash.
            listener.onComplete();
        }
    }

    /**
     * 加载gdt开屏广告
     *
     * @param isFirst    是否首次展示
     * @param container  装载容器
     * @param activity   上下文
     * @param listener   监听回调
     */
    public static void showGdtSplash(final Activity activity, final ViewGroup container, final boolean isFirst, final FuMiSplashListener listener) {
        try{
            // Inflates the gdt splash layout straight into the container, so the returned view is
            // the container and the lookups below search the new layout.
            View view = View.inflate(activity, R.layout.fumi_view_gdt_splash, container);
            final ViewGroup adparent = view.findViewById(R.id.gdtContainer);
            final View jumpParent = view.findViewById(R.id.jumpParent_gdt);
            // Stored in static fields so the countdown callback can update the text, and
            // reassigned on every call.
            skipText = view.findViewById(R.id.jump_gdt);
            jumpView = view.findViewById(R.id.v_jump);
            // The skip view size comes from the config in dp and is converted to pixels; with the
            // config defaults this is 60x26 dp.
            ViewGroup.LayoutParams layoutParams = jumpView.getLayoutParams();
            layoutParams.width = DensityUtil.dpToPx(activity, sConfig.getXin_daXiao_kaiPing_kuan());
            layoutParams.height = DensityUtil.dpToPx(activity, sConfig.getXin_daXiao_kaiPing_gao());
            // The skip view is passed in as the SDK's skip control, and 3000 ms is the fetch
            // timeout.
            SplashAD splashAD = new SplashAD(activity, jumpView, sConfig.getGdt_kaiPingId(), new SplashADListener() {
                @Override
                public void onADDismissed() {
                    finishSplash(listener);
                }

                @Override
                public void onNoAD(AdError error) {
                    // A first attempt falls back to the csj splash once; a fallback attempt ends
                    // the splash.
                    if (isFirst) {
                        showCsjSplash(activity, container, false, listener);
                    } else {
                        finishSplash(listener);
                    }
                }

                @Override
                public void onADPresent() {
                    // The skip area is made visible only once the ad is actually on screen.
                    jumpParent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    // Integer division gives whole seconds remaining, rounded down: 2999 ms shows
                    // 2 and 999 ms shows 0.
                    skipText.setText("跳过 " + (millisUntilFinished / 1000));
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADLoaded(long l) {
                }
            }, 3000);
            // Starts fetching and, on success, shows the ad inside the gdt container of the
            // inflated layout.
            splashAD.fetchAndShowIn(adparent);
        }catch (Exception e){
            e.printStackTrace();
            listener.onComplete();
        }
    }

    /**
     * 加载csj插屏屏广告
     *
     * @param isFirst 是否首次展示
     * @param activity  上下文
     * @param listener 监听回调
     */
    public static void showCsjInsert(final Activity activity, final boolean isFirst, final FumiInsertListener listener) {
        // Loads a csj interstitial express ad and shows it once rendered; with isFirst true a load
        // error falls back to the gdt interstitial.
        try{
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(sConfig.getCsj_chaPing())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(303, 0)
                    .setImageAcceptedSize(640, 320)
                    .build();
            sTTAdManager.createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    // A first attempt falls back to gdt once with isFirst false; a fallback
                    // attempt reports the SDK message.
                    if (isFirst) {
                        showGdtInsert(activity, false, listener);
                    } else {
                        listener.onError("csjInsert" + s);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // Only the first ad in the result is used.
                    final TTNativeExpressAd interstitialExpressAd = list.get(0);
                    interstitialExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdDismiss() {
                            listener.onAdClose();
                        }

                        @Override
                        public void onAdClicked(View view, int i) {
                            listener.onAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            listener.onError("csjInsertRenderFail" + s);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // The interstitial is shown, and onAdShow reported, only after
                            // rendering succeeds.
                            interstitialExpressAd.showInteractionExpressAd(activity);
                            listener.onAdShow();
                        }
                    });
                    interstitialExpressAd.render();//调用render开始渲染广告
                }
            });
        }catch (Exception e){
            // Exceptions while starting the load are reported with their stack trace text.
            listener.onError("csjInsert未知错误" + exceptionToString(e));
            e.printStackTrace();
        }

    }

    /**
     * 加载gdt插屏广告
     *
     * @param isFirst    是否首次展示
     * @param activity   上下文 用来展示广告
     * @param listener   监听回调
     */
    public static void showGdtInsert(final Activity activity, final boolean isFirst, final FumiInsertListener listener) {
        try{
            // Assigned to the static field before loadAD so the receive callback can reach the
            // instance it must show.
            interstitialAd = new UnifiedInterstitialAD(activity, sConfig.getGdt_chaPing(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // The ad is shown as soon as it is received; no caching step is involved.
                    interstitialAd.show();
                }

                @Override
                public void onNoAD(AdError error) {
                    // A first attempt falls back to the csj interstitial once; a fallback attempt
                    // reports the gdt error message.
                    if (isFirst) {
                        showCsjInsert(activity, false, listener);
                    } else {
                        listener.onError("gdtInsert" + error.getErrorMsg());
                    }
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {
                    // onAdShow is reported on exposure, not on open.
                    listener.onAdShow();
                }

                @Override
                public void onADClicked() {
                    listener.onAdClick();
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                    listener.onAdClose();
                }

                @Override
                public void onVideoCached() {
                }
            });
            interstitialAd.loadAD();
        }catch (Exception e){
            listener.onError("gdtInsert未知错误" + exceptionToString(e));
            e.printStackTrace();
        }

    }

    /**
     * Synchronized so the two callers, the cached-config path in init and the posted runnable,
     * cannot run the SDK init at the same time.
     */
    public static synchronized void initCsjSdk(FumiInitListener listener) {
        try{
            // Replaces sTTAdManager with the manager built from the current config; a null sConfig
            // throws and is reported through onError.
            sTTAdManager = TTAdSdk.init(app,
                    new TTAdConfig.Builder()
                            .appId(sConfig.getCsj_appId())
                            .appName(sConfig.getCsj_appName())
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .directDownloadNetworkType(4, 3, 5, 2)
                            .supportMultiProcess(false)
                            .build());
        }catch (Exception e){
            listener.onError("csj初始化错误"+exceptionToString(e));
            e.printStackTrace();
        }

    }

    public static void initGdtSdk(Context context, FumiInitListener listener) {
        try{
            // Starts the gdt SDK with the app id from the current config; failures are reported,
            // not rethrown.
            GDTADManager.getInstance().initWith(context, sConfig.getGdt_appId());
        }catch (Exception e){
            listener.onError("gdt初始化错误"+exceptionToString(e));
            e.printStackTrace();
        }

    }

    /**
     * 加载csj激励视频
     *
     * @param isFirst   是否首次加载
     * @param context   上下文
     * @param activity  上下文 加载后是否自动播放
     * @param listener  监听回调
     */
    public static void showCsjRewardVideo(final Context context, final Activity activity, final boolean isFirst, final FumiRewardVideoListener listener) {
        // When activity is null the ad is only loaded and the caller shows it later through the
        // holder; when it is set the ad plays right after loading.
        try {
        // The ad loader is created from the context, which need not be an Activity.
        TTAdNative ttAdNative = sTTAdManager.createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sConfig.getCsj_jiLi())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("激励视频奖励")
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(1)
                .build();
        // The holder is created before loading, so the same instance reaches onAdLoad,
        // onVideoCached and the event forwarding below.
        final RewardVideoHolder rewardVideoHolder = new RewardVideoHolder(RewardVideoHolder.TYPE_CSJ);
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // The gdt fallback runs only in auto-play mode; for example
                // showRewardVideo(context, listener) passes a null activity, so a csj load error
                // reaches onError without trying gdt.
                if (isFirst) {
                    if (activity != null) {
                        showGdtRewardVideo(context, activity, false, listener);
                        return;
                    }
                }
                    listener.onError("csjRewardVideo" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // A one-element array so the inner listener can record a verified reward and hand
                // it to onAdClose as the rewarded flag.
                final boolean[] isReward = {false};
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Each event goes to the caller's listener and to the holder; the holder
                        // marks itself shown and forwards to any listener given to holder.show.
                        listener.onAdShow();
                        rewardVideoHolder.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onAdClick();
                        rewardVideoHolder.onAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(isReward[0]);
                        rewardVideoHolder.onAdClose(isReward[0]);
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                        rewardVideoHolder.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error after loading can still fall back to gdt under the same
                        // conditions as a load error.
                        if (isFirst) {
                            if (activity != null) {
                                showGdtRewardVideo(context, activity, false, listener);
                                return;
                            }
                        }
                        listener.onError("csjRewardVideoOnVideoError");
                        rewardVideoHolder.onError("csjRewardVideoOnVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean verified, int i, String s) {
                        // Unverified reward callbacks are ignored, so onAdClose(false) follows
                        // unless a verified one came first.
                        if (!verified) {
                            return;
                        }
                        isReward[0] = true;
                        listener.onReward();
                        rewardVideoHolder.onReward();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The ad is attached to the holder before onAdLoad so the caller can call
                // holder.show from inside that callback.
                rewardVideoHolder.setTTRewardVideoAd(ttRewardVideoAd);
                listener.onAdLoad(rewardVideoHolder);
                // Auto-play mode shows the ad immediately after loading.
                if (activity != null) {
                    ttRewardVideoAd.showRewardVideoAd(activity);
                }
            }

            @Override
            public void onRewardVideoCached() {
                listener.onVideoCached(rewardVideoHolder);
            }
        });

    }catch (Exception e){
            // Exceptions while starting the load, such as a null manager or config, are reported
            // with stack trace text.
            listener.onError("csjRewardVideo未知异常"+exceptionToString(e));
            e.printStackTrace();
        }
    }

    public static void showGdtRewardVideo(final Context context, final Activity activity, final boolean isFirst, final FumiRewardVideoListener listener) {
        try{
        // Tracks whether onReward fired so onADClose can pass it on as the rewarded flag.
        final boolean[] isReward = {false};
        final RewardVideoHolder rewardHolder = new RewardVideoHolder(RewardVideoHolder.TYPE_GDT);
        // The reward video is created from the context with the gdt reward unit id from the
        // config.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(context, sConfig.getGdt_jiLi(), new RewardVideoADListener() {
            @Override
            public void onADShow() {
                listener.onAdShow();
                rewardHolder.onAdShow();
            }

            @Override
            public void onADExpose() {
                // Exposure is only logged, with an empty message.
                Log.e("fumiad", "");
            }

            @Override
            public void onReward() {
                // gdt reports the reward without a verification flag, so every onReward counts.
                isReward[0] = true;
                listener.onReward();
                rewardHolder.onReward();
            }

            @Override
            public void onADClick() {
                listener.onAdClick();
                rewardHolder.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
                rewardHolder.onVideoComplete();
            }

            @Override
            public void onADClose() {
                listener.onAdClose(isReward[0]);
                rewardHolder.onAdClose(isReward[0]);
            }

            @Override
            public void onADLoad() {
                // The caller gets the holder first; in auto-play mode the holder then shows the
                // ad, passing no extra listener.
                listener.onAdLoad(rewardHolder);
                if (activity != null) {
                    rewardHolder.show(activity);
                }
            }

            @Override
            public void onError(AdError adError) {
                // A first attempt in auto-play mode falls back to the csj reward video once;
                // otherwise the error goes to both listener and holder.
                if (isFirst) {
                    if (activity != null) {
                        showCsjRewardVideo(context, activity, false, listener);
                        return;
                    }
                }
                String re = "gdtRewardVideo" + adError.getErrorMsg();
                listener.onError(re);
                rewardHolder.onError(re);
            }

            @Override
            public void onVideoCached() {
                listener.onVideoCached(rewardHolder);
            }
        });
        // The holder needs the ad object before any load callback can call show on it.
        rewardHolder.setRewardVideoAD(rewardVideoAD);
        rewardVideoAD.loadAD();

    }catch (Exception e){
            // Exceptions while creating or loading the ad are reported with stack trace text.
            listener.onError("gdtRewardVideo未知错误"+exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds sConfig from a config JSON whose fields sit under "data"; on any JSON error the
     * previous sConfig is kept, which is null until a parse succeeds.
     */
    public static void parseConfig(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-object "data" throws here, so a response with no data block leaves
            // sConfig unchanged.
            JSONObject sObject = jsonObject.getJSONObject("data");

            // Missing keys get the opt defaults: false for booleans, empty strings for ids, 0 for
            // ints and NaN for doubles.
            boolean hasVideo = sObject.optBoolean("hasVideo");
            boolean hasVoice = sObject.optBoolean("hasVoice");
            String csj_appId = sObject.optString("csj_appId");
            String csj_appName = sObject.optString("csj_appName");
            String csj_shiPin = sObject.optString("csj_shiPin");
            String csj_kaiPing = sObject.optString("csj_kaiPing");
            String csj_banner = sObject.optString("csj_banner");
            String csj_yuanShengShu = sObject.optString("csj_yuanShengShu");
            String csj_yuanShengHeng = sObject.optString("csj_yuanShengHeng");
            String csj_chaPing = sObject.optString("csj_chaPing");
            String csj_jiLi = sObject.optString("csj_jiLi");
            String gdt_appId = sObject.optString("gdt_appId");
            String gdt_kaiPingId = sObject.optString("gdt_kaiPingId");
            String gdt_banner = sObject.optString("gdt_banner");
            String gdt_yuanShengShu = sObject.optString("gdt_yuanShengShu");
            String gdt_yuanShengHeng = sObject.optString("gdt_yuanShengHeng");
            String gdt_chaPing = sObject.optString("gdt_chaPing");
            String gdt_jiLi = sObject.optString("gdt_jiLi");
            // A missing probability becomes NaN; in rollChance NaN > x is false, so that ad type
            // always takes its second, csj branch.
            double gaiLv_kaiPing = sObject.optDouble("gaiLv_kaiPing");
            double gaiLv_banner = sObject.optDouble("gaiLv_banner");
            double gailv_yuanShengHeng = sObject.optDouble("gailv_yuanShengHeng");
            double gaiLv_yuanShengShu = sObject.optDouble("gaiLv_yuanShengShu");
            double gaiLv_chaPing = sObject.optDouble("gaiLv_chaPing");
            double gaiLv_jiLi = sObject.optDouble("gaiLv_jiLi");
            int daXiao_kaiPing_tiaoGuo = sObject.optInt("daXiao_kaiPing_tiaoGuo");
            int daXiao_kaiPing_yinYing = sObject.optInt("daXiao_kaiPing_yinYing");
            int daXiao_tanChuang_tiaoGuo = sObject.optInt("daXiao_tanChuang_tiaoGuo");
            int daXiao_tanChuang_yinYing = sObject.optInt("daXiao_tanChuang_yinYing");
            // These two values come from keys without the xin_ prefix that the local names carry.
            int xin_daXiao_tanChuan_guan_guan = sObject.optInt("daXiao_tanChuan_guan_guan");
            int xin_daXiao_tanChuan_guan_yinYing = sObject.optInt("daXiao_tanChuan_guan_yinYing");
            int xin_daXiao_kaiPing_kuan = sObject.optInt("xin_daXiao_kaiPing_kuan");
            int xin_daXiao_kaiPing_gao = sObject.optInt("xin_daXiao_kaiPing_gao");
            int xin_daXiao_tanchaung_kuan = sObject.optInt("xin_daXiao_tanchaung_kuan");
            int xin_daXiao_tanchaung_gao = sObject.optInt("xin_daXiao_tanchaung_gao");
            int xin_daXiao_tanChuang_x = sObject.optInt("xin_daXiao_tanChuang_x");
            // Zero, whether missing or explicitly sent, is replaced by a built-in default; for
            // example, a config with no xin_daXiao_kaiPing_kuan gives a 60 dp wide splash skip
            // view.
            if (xin_daXiao_tanChuan_guan_guan == 0) {
                xin_daXiao_tanChuan_guan_guan = 15;
            }
            if (xin_daXiao_tanChuan_guan_yinYing == 0) {
                xin_daXiao_tanChuan_guan_yinYing = 25;
            }
            if (xin_daXiao_kaiPing_kuan == 0) {//新开屏宽高
                xin_daXiao_kaiPing_kuan = 60;
            }
            if (xin_daXiao_kaiPing_gao == 0) {
                xin_daXiao_kaiPing_gao = 26;
            }
            if (xin_daXiao_tanchaung_kuan == 0) {//新弹窗宽高
                xin_daXiao_tanchaung_kuan = 60;
            }
            if (xin_daXiao_tanchaung_gao == 0) {
                xin_daXiao_tanchaung_gao = 26;
            }
            if (xin_daXiao_tanChuang_x == 0) {//新弹窗的x
                xin_daXiao_tanChuang_x = 23;
            }
            // A new config object replaces the old one only after every field has been read, so
            // readers never see a half-built config.
            sConfig = new FuMiUserBean(hasVideo, hasVoice, csj_appId, csj_appName, csj_shiPin, csj_kaiPing, csj_banner, csj_yuanShengShu, csj_yuanShengHeng, csj_chaPing, csj_jiLi, gdt_appId, gdt_kaiPingId, gdt_banner, gdt_yuanShengShu, gdt_yuanShengHeng, gdt_chaPing, gdt_jiLi, gaiLv_kaiPing, gaiLv_banner, gailv_yuanShengHeng, gaiLv_yuanShengShu, gaiLv_chaPing, gaiLv_jiLi, daXiao_kaiPing_tiaoGuo, daXiao_kaiPing_yinYing, daXiao_tanChuang_tiaoGuo, daXiao_tanChuang_yinYing, xin_daXiao_tanChuan_guan_guan, xin_daXiao_tanChuan_guan_yinYing, xin_daXiao_kaiPing_kuan, xin_daXiao_kaiPing_gao, xin_daXiao_tanchaung_kuan, xin_daXiao_tanchaung_gao, xin_daXiao_tanChuang_x);


        } catch (JSONException e) {
            // The error is only printed; callers see the result through sConfig being unchanged or
            // still null.
            e.printStackTrace();
        }
    }

    /**
     * 概率展示
     *
     * @param probability 取值范围 0-1的double值
     */
    public static boolean rollChance(double probability) {
        // A new Random is drawn for each call and gives a uniform value in [0, 1); in every caller
        // a true result selects the gdt branch.
        double random = new Random().nextDouble();
        // Strict comparison: 0.3 returns true about 30% of the time (a draw of 0.25 yields true,
        // 0.3 yields false), 0 or less never does, 1 or more always does.
        return probability > random;
    }

    public static boolean setFirstUse(boolean b) {
        // Returns its argument, so it can be used inside an expression.
        firstUse = b;
        return b;
    }

    /**
     * 直接在项目application中调用即可完成初始化
     *
     * @param application application
     * @param userName    登录账号
     */
    public static void init(Application application, String userName) {
        // Convenience overload that ignores init success and error.
        init(application, userName, new FumiInitListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 初始化获取屏幕密度
     *
     * @param application application
     */
    public static void initDensity(Application application) {
        try{
            // Lets density be set before init; init then keeps this value because it is no longer
            // 0.
            density = application.getResources().getDisplayMetrics().density;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 关闭广告
     *
     * @param isClose 是否关闭
     */
    public static void closeAd(boolean isClose) {
        // Checked only when a method starts, so ads already loading or on screen continue.
        mIsClosedAd = isClose;
    }

    public static String exceptionToString(Exception e) {
        // Renders the full stack trace into a string so it can be passed to listener onError
        // messages.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * 展示广告弹窗
     *
     * @param activity activity
     */
    public static void showAdDialog(Activity activity) {
        // Overload with a listener that ignores every event.
        showAdDialog(activity, new FumiAdDialogListener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdClick() {

            }
        });
    }

    /**
     * 展示广告弹窗
     *
     * @param activity activity
     * @param listener 监听器
     */
    public static void showAdDialog(Activity activity, FumiAdDialogListener listener) {
        try {
            // Ads closed or no config both end with onError and no dialog.
            if (mIsClosedAd) {
                listener.onError("AdDialog广告关闭");
                return;
            }
            if (sConfig == null) {
                listener.onError("AdDialog广告后台数据获取失败");
                return;
            }
            // The dialog gets the current config and SDK manager; everything else about the ad is
            // handled inside FumiAdDialog.
            new FumiAdDialog(activity, sConfig, sTTAdManager, listener).show();
        } catch (Exception e) {
            listener.onError("adDialog未知错误" + exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 不带监听回调版本
     *
     * @param activity activity
     */
    public static void showAdDialogNoTime(Activity activity) {
        // Overload with a listener that ignores every event.
        showAdDialogNoTime(activity, new FumiAdDialogNoTimeListener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdClick() {

            }
        });
    }

    /**
     * 展示带广告的弹窗  没有时间限制
     *
     * @param activity activity
     * @param listener 监听器
     */
    public static void showAdDialogNoTime(Activity activity, FumiAdDialogNoTimeListener listener) {
        try {
            // Same checks as showAdDialog, with their own error messages.
            if (mIsClosedAd) {
                listener.onError("AdDialogNoTime广告关闭");
                return;
            }
            if (sConfig == null) {
                listener.onError("AdDialogNoTime获取广告后台数据失败");
                return;
            }
            // Passes the current config and SDK manager to the dialog that has no time limit.
            new FumiAdDialogNoTime(activity, sConfig, sTTAdManager, listener).show();
        } catch (Exception e) {
            listener.onError("adDialogNoTime未知错误" + exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * banner广告
     *
     * @param activity activity
     * @param parent   parent
     * @param listener listener
     */
    public static void addBanner(final Activity activity, final ViewGroup parent, final FumiBannerListener listener) {
        // Picks gdt or csj by the banner probability; the chosen network falls back once to the
        // other, and only the fallback reports errors.
        try{
            if (mIsClosedAd) {
                listener.onError("banner广告关闭");
                return;
            }
            if (sConfig == null) {
                listener.onError("banner获取后台数据失败");
                return;
            }

            // Always true, so a csj load error on this path always falls back to the gdt banner.
            final boolean isFirst = true;
            if (rollChance(sConfig.getGaiLv_banner())) {
                // gdt with isFirst true; if it gets no ad, postCsjBanner runs with isFirst false
                // and the chain ends there.
                showGdtBanner(activity, parent, true, listener);
            } else {
                // Posting waits for the parent's layout so its measured size can be used as the
                // express view size.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int w = DensityUtil.pxToDp(parent.getWidth(), density);
                            int h = DensityUtil.pxToDp(parent.getHeight(), density);
                            // Banner image size is fixed at 360x55; the express size follows the
                            // parent in dp.
                            AdSlot adSlot = new AdSlot.Builder().setCodeId(sConfig.getCsj_banner()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(w, h).setImageAcceptedSize(360, 55).build();
                            sTTAdManager.createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int i, String s) {
                                    if (isFirst) {
                                        showGdtBanner(activity, parent, false, listener);
                                    } else {
                                        listener.onError("csjBanner" + s);
                                    }
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                    // An empty result returns without any listener callback.
                                    if (list == null || list.size() == 0) {
                                        return;
                                    }
                                    TTNativeExpressAd nativeExpressAd = list.get(0);
                                    nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                        @Override
                                        public void onAdClicked(View view, int i) {
                                            listener.onAdClick();
                                        }

                                        @Override
                                        public void onAdShow(View view, int i) {
                                        }

                                        @Override
                                        public void onRenderFail(View view, String s, int i) {
                                            listener.onError("csjBannerRenderFail" + s);
                                        }

                                        @Override
                                        public void onRenderSuccess(View view, float v, float v1) {
                                            // The parent is cleared only once rendering succeeds,
                                            // which also removes any earlier banner.
                                            parent.removeAllViews();
                                            parent.addView(view);
                                            listener.onAdShow();
                                        }
                                    });
                                    // A dislike choice removes the banner and is reported as a
                                    // close.
                                    nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                                        @Override
                                        public void onSelected(int i, String s) {
                                            parent.removeAllViews();
                                            listener.onAdClose();
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                    //就在这里加载
                                    nativeExpressAd.render();

                                }
                            });
                        } catch (Exception e) {
                            listener.onError("csjBanner广告未知异常" + exceptionToString(e));
                            e.printStackTrace();
                        }

                    }
                });

            }
        }catch (Exception e){
            // Catches failures in the checks or in showing the gdt banner before anything is
            // posted.
            listener.onError("banner广告未知异常" + exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * gdt native express loader; with isFirst true a no-ad result falls back to postCsjNativeAd
     * with isFirst false.
     */
    public static void postGdtNativeAd(Activity activity, final ViewGroup parent, boolean isHorizontal, final boolean isFirst, final FumiNativeAdListener listener) {
        // Posted to the parent so the load starts on the UI thread after any pending layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // isHorizontal selects between the horizontal and vertical gdt native unit
                    // ids.
                    String adunitId = isHorizontal ? sConfig.getGdt_yuanShengHeng() : sConfig.getGdt_yuanShengShu();
                    // Asks for full width with automatic height, so the ad adapts to the parent
                    // without the dp conversion used by csj.
                    NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adunitId, new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                            if (isFirst) {
                                postCsjNativeAd(activity, parent, isHorizontal, false, listener);
                            } else {
                                listener.onError("gdtNativeAd" + adError.getErrorMsg());
                            }
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            listener.onError("gdtNativeAd渲染失败");
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // Only the first view is used, matching the count of 1 passed to
                            // loadAD.
                            NativeExpressADView nativeExpressADView = list.get(0);
                            nativeExpressADView.render();
                            // Earlier children are removed so only the new ad view stays in the
                            // parent.
                            if (parent.getChildCount() > 0) {
                                parent.removeAllViews();
                            }
                            parent.addView(nativeExpressADView);
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {
                            // onAdShow is reported on exposure, not on load or render.
                            listener.onAdShow();
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                            listener.onAdClick();
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            listener.onAdClose();
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                        }
                    });
                    // Requests exactly one ad.
                    nativeExpressAD.loadAD(1);
                } catch (Exception e) {
                    listener.onError("gdtNativeAd未知错误" + exceptionToString(e));
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 默认原生广告位  不带监听器
     *
     * @param parent       parent
     * @param activity     activity
     * @param isHorizontal true为横  false为竖
     */
    public static void addNativeAd(Activity activity, ViewGroup parent, boolean isHorizontal) {
        // Closed ads return silently here; otherwise the call goes to the listener overload with
        // callbacks that do nothing.
        try{
            if (mIsClosedAd) {
                return;
            }
            addNativeAd(activity, parent, isHorizontal, new FumiNativeAdListener() {
                @Override
                public void onError(String msg) {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 原生广告
     *
     * @param activity     activity
     * @param parent       parent
     * @param listener     listener
     * @param isHorizontal true为横 false为竖
     */
    public static void addNativeAd(final Activity activity, final ViewGroup parent, final boolean isHorizontal, final FumiNativeAdListener listener) {
        // Picks gdt or csj by the horizontal or vertical native probability; the chosen network
        // falls back once to the other, whose own error ends the chain.
        try{
        if (mIsClosedAd) {
            listener.onError("NativeAd广告关闭");
            return;
        }
        if (sConfig == null) {
            listener.onError("NativeAd获取后台数据失败");
            return;
        }
        // Always true, so both inline branches below can fall back to the other network.
        final boolean isFirst = true;
        // Horizontal and vertical native slots use separate probabilities from the config.
        if (rollChance(isHorizontal ? sConfig.getGailv_yuanShengHeng() : sConfig.getGaiLv_yuanShengShu())) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    // Same gdt native load as postGdtNativeAd but with isFirst true, so a no-ad
                    // result falls back to csj.
                    try{
                        String adunitId = isHorizontal ? sConfig.getGdt_yuanShengHeng() : sConfig.getGdt_yuanShengShu();
                        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adunitId, new NativeExpressAD.NativeExpressADListener() {
                            @Override
                            public void onNoAD(AdError adError) {
                                if (isFirst) {
                                    // The csj fallback runs with isFirst false, so its error
                                    // reaches the listener.
                                    postCsjNativeAd(activity, parent, isHorizontal, false, listener);
                                } else {
                                    listener.onError("gdtNativeAd" + adError.getErrorMsg());
                                }
                            }

                            @Override
                            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                                listener.onError("gdtNativeAd渲染失败");
                            }

                            @Override
                            public void onADLoaded(List<NativeExpressADView> list) {
                                // Only the first view is used; it is rendered and then replaces
                                // the parent's children.
                                NativeExpressADView nativeExpressADView = list.get(0);
                                nativeExpressADView.render();
                                if (parent.getChildCount() > 0) {
                                    parent.removeAllViews();
                                }
                                parent.addView(nativeExpressADView);
                            }

                            @Override
                            public void onADExposure(NativeExpressADView nativeExpressADView) {
                                listener.onAdShow();
                            }

                            @Override
                            public void onADClicked(NativeExpressADView nativeExpressADView) {
                                listener.onAdClick();
                            }

                            @Override
                            public void onADClosed(NativeExpressADView nativeExpressADView) {
                                listener.onAdClose();
                            }

                            @Override
                            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                            }
                        });
                        nativeExpressAD.loadAD(1);
                    }catch (Exception e){
                        listener.onError("gdtNativeAd未知错误" + exceptionToString(e));
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // Same csj native load as postCsjNativeAd but with isFirst true, so a load error falls
            // back to gdt.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The parent's measured size, in dp, is sent as the express view size once
                        // layout has run.
                        int w = DensityUtil.pxToDp(parent.getWidth(), density);
                        int h = DensityUtil.pxToDp(parent.getHeight(), density);
                        String adunitId = isHorizontal ? sConfig.getCsj_yuanShengHeng() : sConfig.getCsj_yuanShengShu();

                        AdSlot adSlot = new AdSlot.Builder().setCodeId(adunitId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(w, h).setImageAcceptedSize(640, 320).build();
                        sTTAdManager.createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                // The parent is cleared before the gdt fallback.
                                parent.removeAllViews();
                                if (isFirst) {
                                    postGdtNativeAd(activity, parent, isHorizontal, false, listener);
                                } else {
                                    listener.onError("csjNativeAd" + s);
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                // An empty result returns without any listener callback.
                                if (list == null || list.size() == 0) {
                                    return;
                                }
                                TTNativeExpressAd nativeExpressAd = list.get(0);
                                nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int i) {
                                        listener.onAdClick();
                                    }

                                    @Override
                                    public void onAdShow(View view, int i) {
                                    }

                                    @Override
                                    public void onRenderFail(View view, String s, int i) {
                                        listener.onError("csjNativeAdRenderFail" + s);
                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float v, float v1) {
                                        // The parent is filled only after a successful render.
                                        parent.removeAllViews();
                                        parent.addView(view);
                                        listener.onAdShow();
                                    }
                                });
                                nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                                    @Override
                                    public void onSelected(int i, String s) {
                                        // A dislike choice removes the ad and is reported as a
                                        // close.
                                        parent.removeAllViews();
                                        listener.onAdClose();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                                //这里加载
                                nativeExpressAd.render();
                            }
                        });

                    } catch (Exception e) {
                        listener.onError("csjNativeAd未知异常" + exceptionToString(e));
                        e.printStackTrace();
                    }
                }
            });
        }
        }catch (Exception e){
            // Catches failures in the checks or while posting.
            listener.onError("nativeAd未知异常" + exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * gdt banner loader; with isFirst true a no-ad result falls back to postCsjBanner with isFirst
     * false.
     */
    public static void showGdtBanner(final Activity activity, final ViewGroup parent, final boolean isFirst, final FumiBannerListener listener) {
        try {
            // A gdt banner view is created from the gdt banner unit in the config.
            final UnifiedBannerView bv = new UnifiedBannerView(activity, sConfig.getGdt_banner(), new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // A first attempt falls back to csj once; a fallback attempt reports the gdt
                    // error message.
                    if (isFirst) {
                        postCsjBanner(activity, parent, false, listener);
                    } else {
                        listener.onError("gdtBanner" + adError.getErrorMsg());
                    }
                }

                @Override
                public void onADReceive() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADCloseOverlay() {

                }

                @Override
                public void onADClicked() {
                    // Click, close and exposure are passed to the caller; the other banner events
                    // are ignored.
                    listener.onAdClick();
                }

                @Override
                public void onADClosed() {
                    listener.onAdClose();
                }

                @Override
                public void onADExposure() {
                    listener.onAdShow();
                }
            });
            // The banner view is added to the parent before loading, full width and wrapped
            // height; a later csj render success clears the parent and removes it.
            parent.addView(bv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Loading starts only after the view is attached.
            bv.loadAD();
        } catch (Exception e) {
            listener.onError("gdtBanner广告未知异常" + exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * csj banner loader run after the parent's layout; with isFirst true a load error falls back
     * to the gdt banner.
     */
    public static void postCsjBanner(final Activity activity, final ViewGroup parent, final boolean isFirst, final FumiBannerListener listener) {
        parent.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The parent's measured pixel size is converted to dp for the express view
                    // size.
                    int w = DensityUtil.pxToDp(parent.getWidth(), density);
                    int h = DensityUtil.pxToDp(parent.getHeight(), density);
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(sConfig.getCsj_banner()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(w, h).setImageAcceptedSize(360, 55).build();
                    sTTAdManager.createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            // A first attempt falls back to gdt once; a fallback attempt reports
                            // the SDK message.
                            if (isFirst) {
                                showGdtBanner(activity, parent, false, listener);
                            } else {
                                listener.onError("csjBanner" + s);
                            }
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                            // An empty result returns without any listener callback.
                            if (list == null || list.size() == 0) {
                                return;
                            }
                            TTNativeExpressAd nativeExpressAd = list.get(0);
                            nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int i) {
                                    listener.onAdClick();
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    listener.onError("csjBannerRenderFail" + s);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    // The parent is cleared and given the rendered banner only
                                    // once rendering succeeds.
                                    parent.removeAllViews();
                                    parent.addView(view);
                                    listener.onAdShow();
                                }
                            });
                            nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onSelected(int i, String s) {
                                    // A dislike choice removes the banner and is reported as a
                                    // close.
                                    parent.removeAllViews();
                                    listener.onAdClose();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            //就在这里加载
                            nativeExpressAd.render();

                        }
                    });
                } catch (Exception e) {
                    listener.onError("csjBanner广告未知异常" + exceptionToString(e));
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 插屏广告
     *
     * @param activity activity
     */
    public static void showInsert(Activity activity) {
        // Overload with a listener that ignores every event.
        showInsert(activity, new FumiInsertListener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * 插屏广告
     *
     * @param activity activity
     * @param listener 监听器
     */
    public static void showInsert(Activity activity, FumiInsertListener listener) {
        try{
            // Ads closed or no config both end with onError.
            if (mIsClosedAd) {
                listener.onError("insert广告关闭");
                return;
            }
            if (sConfig == null) {
                listener.onError("insert获取后台数据失败");
                return;
            }
            // The interstitial probability picks gdt or csj, each with isFirst true so it can fall
            // back once to the other.
            if (rollChance(sConfig.getGaiLv_chaPing())) {
                showGdtInsert(activity, true, listener);
            } else {
                showCsjInsert(activity, true, listener);
            }
        }catch (Exception e){
            listener.onError("insert未知错误" + exceptionToString(e));
            e.printStackTrace();
        }

    }

    /**
     * 加载完不自动播放
     *
     * @param context               上下文
     * @param rewardVideoAdListener 监听回调
     */
    public static void showRewardVideo(Context context, final FumiRewardVideoListener rewardVideoAdListener) {
        // A null activity means load only: the caller gets the holder in onAdLoad and shows it
        // later.
        loadRewardVideo(context, null, rewardVideoAdListener);
    }

    /**
     * 加载完立刻播放
     *
     * @param activity                activity
     * @param rewardVideoAdListener 监听回调
     */
    public static void showRewardVideoAutoStart(Activity activity, final FumiRewardVideoListener rewardVideoAdListener) {
        // Passing the activity as both context and activity makes the ad play as soon as it loads,
        // and allows the cross-network fallback.
        loadRewardVideo(activity, activity, rewardVideoAdListener);
    }

    /**
     * Picks gdt or csj by the reward probability with isFirst true; whether a failure falls back
     * depends on activity being non-null.
     */
    public static void loadRewardVideo(final Context context, final Activity activity, final FumiRewardVideoListener listener) {
        try {
            // With ads closed the listener gets onError and nothing loads.
            if (mIsClosedAd) {
                listener.onError("激励视频广告关闭");
                return;
            }
            // Unlike the other entry points, no explicit sConfig check comes first; a failure here
            // is caught below and reported.
            if (rollChance(sConfig.getGaiLv_jiLi())) {
                showGdtRewardVideo(context, activity, true, listener);
            } else {
                showCsjRewardVideo(context, activity, true, listener);
            }

        }catch (Exception e){
            listener.onError("激励视频未知错误"+exceptionToString(e));
            e.printStackTrace();
        }

    }

    /**
     * 激励视频
     */
    public static class RewardVideoHolder implements FumiRewardVideoListener {
        /**
         * Selects which SDK object show uses; the loaders set the type in the constructor and
         * attach the matching ad object.
         */
        public static final int TYPE_CSJ = 2;
        public static final int TYPE_GDT = 1;

        public RewardVideoAD mRewardVideoAD;
        public TTRewardVideoAd mTTRewardVideoAd;

        /**
         * Listener passed to show; it receives the events the loaders forward after the ad is
         * shown, and is null after show(activity).
         */
        public FumiRewardVideoListener mListener;

        public int mType;
        /**
         * Set by onAdShow, not by show, so it turns true only once the SDK reports the ad on
         * screen.
         */
        public boolean mIsShowed = false;

        public RewardVideoHolder(int type) {
            this.mType = type;
        }

        public boolean isShowed() {
            return mIsShowed;
        }

        public void setRewardVideoAD(RewardVideoAD rewardVideoAD) {
            this.mRewardVideoAD = rewardVideoAD;
        }

        public void setTTRewardVideoAd(TTRewardVideoAd ttRewardVideoAd) {
            this.mTTRewardVideoAd = ttRewardVideoAd;
        }

        public boolean show(Activity activity) {
            return show(activity, null);
        }

        /**
         * Refuses with false once the ad has been shown; otherwise it replaces mListener,
         * dispatches to the SDK matching mType and returns true, so two calls before the ad
         * appears both go through.
         */
        public boolean show(Activity activity, FumiRewardVideoListener listener) {
            if (mIsShowed) {
                return false;
            }
            mListener = listener;
            // The matching ad object must already be attached; the loaders do this before onAdLoad
            // reaches the caller.
            if (mType == TYPE_GDT) {
                mRewardVideoAD.showAD(activity);
            } else if (mType == TYPE_CSJ) {
                mTTRewardVideoAd.showRewardVideoAd(activity);
            }
            return true;
        }

        @Override
        public void onAdLoad(RewardVideoHolder holder) {

        }

        @Override
        public void onAdShow() {
            // Marks the holder used before forwarding, so later show calls return false.
            mIsShowed = true;
            if (mListener != null) {
                mListener.onAdShow();
            }
        }

        @Override
        public void onVideoCached(RewardVideoHolder holder) {

        }

        @Override
        public void onAdClose(boolean rewarded) {
            // The rewarded flag comes from the loader's record of a verified reward.
            if (mListener != null) {
                mListener.onAdClose(rewarded);
            }
        }

        @Override
        public void onReward() {
            if (mListener != null) {
                mListener.onReward();
            }
        }

        @Override
        public void onVideoComplete() {
            if (mListener != null) {
                mListener.onVideoComplete();
            }
        }

        @Override
        public void onError(String msg) {
            // Errors forwarded here come from playback failures after loading.
            if (mListener != null) {
                mListener.onError(msg);
            }
        }

        @Override
        public void onAdClick() {
            if (mListener != null) {
                mListener.onAdClick();
            }
        }
    }

    /**
     * 展示全屏视频广告（加载完不自动播放）
     *
     * @param context               上下文
     * @param fullScreenVideoAdListener 回调接口
     */
    public static void showFullScreenVideoAd(Context context, final FumiFullScreenVideoAdListener fullScreenVideoAdListener) {
        // A null activity means load only: the caller shows it later through the holder from
        // onFullScreenVideoAdLoad.
        showFullScreenVideo(context, null, fullScreenVideoAdListener);
    }

    /**
     * 展示全屏视频广告（加载完自动播放）
     *
     * @param activity              上下文 （广告加载完毕默认自动播放）
     * @param fullScreenVideoAdListener 回调接口
     */
    public static void showFullScreenVideoAutoPlay(Activity activity, final FumiFullScreenVideoAdListener fullScreenVideoAdListener) {
        // The activity is used both to create the loader and to play the video right after
        // loading.
        showFullScreenVideo(activity, activity, fullScreenVideoAdListener);
    }

    /**
     * Loads a csj full-screen video only, with no gdt fallback; events go to the caller's listener
     * and to the holder, which forwards them to the listener given to holder.show.
     */
    public static void showFullScreenVideo(final Context context, final Activity activity, final FumiFullScreenVideoAdListener listener) {
        try {
            // Created before the checks so it exists for every callback, even before an ad loads.
            final FumiFullScreenVideoHolder holder = new FumiFullScreenVideoHolder();
            // Ads closed or no config end with onError and a log line.
            if (mIsClosedAd) {
                listener.onError("FullScreenVideoAd广告关闭");
                Log.e("fumiad", "FullScreenVideoAd广告关闭");
                return;
            }
            if (sConfig == null) {
                listener.onError("FullScreenVideoAd获取后台信息失败");
                Log.e("fumiad", "FullScreenVideoAd获取后台信息失败");
                return;

            }
            // Uses the same video unit as the video splash, portrait, 1080x1920.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(sConfig.getCsj_shiPin())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1)
                    .build();
            sTTAdManager.createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Load errors carry the SDK code and message to the listener, the holder and
                    // the log.
                    listener.onError("FullScreenVideoAd失败" + ":" + i + "  " + s);
                    holder.onError("FullScreenVideoAd失败" + ":" + i + "  " + s);
                    Log.e("fumiad", "FullScreenVideoAd失败" + ":" + i + "  " + s);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    holder.setTTFullScreenVideoAd(ttFullScreenVideoAd);
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // 展示时才静音，加载了没展示的视频不动音量
                            if (!sConfig.isHasVoice()) {
                                // The volume saved here is the shared savedVolume, the same field
                                // the video splash uses.
                                AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
                            }
                            // The hint is shown at once and again 3400 ms later, so the two long
                            // toasts cover about seven seconds.
                            Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                }
                            }, 3400);
                            listener.onAdShow();
                            holder.onAdShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            listener.onAdClick();
                            holder.onAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            // With hasVoice false the volume saved at show time is restored before
                            // the close is reported.
                            if (!sConfig.isHasVoice()) {
                                AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                            }
                            listener.onAdClose();
                            holder.onAdClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onVideoComplete();
                            holder.onVideoComplete();
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onSkippedVideo();
                            holder.onSkippedVideo();
                        }
                    });
                    holder.setTTFullScreenVideoAd(ttFullScreenVideoAd);
                    // The caller gets the holder with the ad attached, so it can show it later.
                    listener.onFullScreenVideoAdLoad(holder);
                    // Auto-play mode shows the video right after loading.
                    if (activity != null) {
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }


                }

                @Override
                public void onFullScreenVideoCached() {
                    // The same holder is passed again when the video is cached.
                    listener.onFullScreenVideoCached(holder);
                }
            });
        } catch (Exception e) {
            // Failures while starting the load are reported with stack trace text and logged.
            listener.onError("FullScreenVideoAd未知错误" + exceptionToString(e));
            Log.e("fumiad", "FullScreenVideoAd未知错误");
            e.printStackTrace();
        }
    }

    /**
     * Wraps one loaded csj full-screen video so the caller can show it once, and forwards the
     * events that follow to the listener given to show.
     */
    public static class FumiFullScreenVideoHolder implements FumiFullScreenVideoAdListener {
        /**
         * Set by show; null when show(activity) was used, so nothing is forwarded then.
         */
        public FumiFullScreenVideoAdListener mListener;
        public TTFullScreenVideoAd mTTFullScreenVideoAd;

        /**
         * Becomes true when the SDK reports the ad shown; show refuses once it is set.
         */
        public boolean mIsShowed;

        public FumiFullScreenVideoHolder() {
        }

        public void setTTFullScreenVideoAd(TTFullScreenVideoAd ttFullScreenVideoAd) {
            this.mTTFullScreenVideoAd = ttFullScreenVideoAd;
        }

        public boolean show(Activity activity) {
            return show(activity, null);
        }

        /**
         * Returns false after the ad has appeared; otherwise it replaces mListener, asks the SDK
         * to play and returns true, and the ad must have been attached by the loader first.
         */
        public boolean show(Activity activity, FumiFullScreenVideoAdListener listener) {
            if (mIsShowed) {
                return false;
            }
            mListener = listener;
            mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
            return true;
        }

        @Override
        public void onFullScreenVideoAdLoad(FumiFullScreenVideoHolder holder) {
            // Forwards only when a listener was given to show.
            if (mListener != null) {
                mListener.onFullScreenVideoAdLoad(holder);
            }
        }

        @Override
        public void onFullScreenVideoCached(FumiFullScreenVideoHolder holder) {
            if (mListener != null) {
                mListener.onFullScreenVideoCached(holder);
            }
        }

        @Override
        public void onAdShow() {
            // Marks the holder used before forwarding, so later show calls return false.
            mIsShowed = true;
            if (mListener != null) {
                mListener.onAdShow();
            }
        }

        @Override
        public void onVideoComplete() {
            if (mListener != null) {
                mListener.onVideoComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (mListener != null) {
                mListener.onSkippedVideo();
            }
        }

        @Override
        public void onAdClose() {
            if (mListener != null) {
                mListener.onAdClose();
            }
        }

        @Override
        public void onError(String msg) {
            // Load and playback errors from showFullScreenVideo arrive here and reach only the
            // listener passed to show.
            if (mListener != null) {
                mListener.onError(msg);
            }
        }

        @Override
        public void onAdClick() {
            if (mListener != null) {
                mListener.onAdClick();
            }
        }
    }


}
