/*
 * Stand-in (stubs/) for the CSJ ad SDK, com.bytedance.sdk.openadsdk: only the members that this project
 * calls; not the SDK itself.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import stub.StandIn;

/** 加载广告：广告位id为空时回调onError（没有广告），否则加载成功 */
public class TTAdNative {
    private static final int NO_AD = -1;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The outcome rests only on StandIn.noAd for the code id, with no network request
                // as the SDK makes.
                if (StandIn.noAd(slot.codeId)) {
                    listener.onError(NO_AD, StandIn.noAdMessage(slot.codeId));
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Always exactly max(1, adCount) ads, e.g. 1 for adCount 0.
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new TTNativeExpressAd(context, slot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /**
     * The timeout is ignored in this stub, so onTimeout is never called, unlike the SDK.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(slot.codeId)) {
                    listener.onError(NO_AD, StandIn.noAdMessage(slot.codeId));
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId));
                }
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(slot.codeId)) {
                    listener.onError(NO_AD, StandIn.noAdMessage(slot.codeId));
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
                // Cached follows load at once here, while the SDK reports it after the video has
                // downloaded.
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(slot.codeId)) {
                    listener.onError(NO_AD, StandIn.noAdMessage(slot.codeId));
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }
}
