/*
 * Stand-in (stubs/) for the CSJ ad SDK, com.bytedance.sdk.openadsdk: only the members that this project
 * calls; not the SDK itself.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import stub.StandIn;

/** 全屏视频：展示时onAdShow，5秒后onVideoComplete、onAdClose */
public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        StandIn.playVideo(activity, codeId, new StandIn.Video() {
            @Override
            public void onClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }

            // Close follows completion at once here, while the SDK waits for the user to close;
            // onSkippedVideo is never called.
            @Override
            public void onEnd() {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
