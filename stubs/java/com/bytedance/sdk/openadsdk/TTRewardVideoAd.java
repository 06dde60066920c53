/*
 * Stand-in (stubs/) for the CSJ ad SDK, com.bytedance.sdk.openadsdk: only the members that this project
 * calls; not the SDK itself.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import stub.StandIn;

/** 激励视频：展示时onAdShow，5秒后onVideoComplete、onRewardVerify（AdSlot的奖励）、onAdClose */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandIn.playVideo(activity, slot.codeId, new StandIn.Video() {
            @Override
            public void onClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onEnd() {
                listener.onVideoComplete();
                // The reward is always verified with the slot's amount and name, with no server
                // check as in the SDK; onVideoError is never called.
                listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                listener.onAdClose();
            }
        });
    }
}
