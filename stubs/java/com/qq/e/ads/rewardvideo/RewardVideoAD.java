/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import stub.StandIn;

/** 激励视频：loadAD后onADLoad、onVideoCached；showAD后onADShow、onADExpose，5秒后onVideoComplete、onReward、onADClose */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(posId)) {
                    listener.onError(new AdError(StandIn.noAdMessage(posId)));
                    return;
                }
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        StandIn.playVideo(activity, posId, new StandIn.Video() {
            @Override
            public void onClick() {
                listener.onADClick();
            }

            @Override
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            // The reward always fires after the video, with no server check, and showAD does not
            // require loadAD to have succeeded.
            @Override
            public void onEnd() {
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        });
    }
}
