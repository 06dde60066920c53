/*
 * Receives reward video callbacks. Load and cache hand over a holder that can show the video
 * later. The close callback says whether the reward was earned.
 */
package fumi.ad.support;

import pro.elrevio.fumiad.FuMiAd;

/**
 * 激励视频监听
 */
public interface FumiRewardVideoListener {
    void onAdLoad(FuMiAd.RewardVideoHolder holder);

    void onAdShow();

    void onVideoCached(FuMiAd.RewardVideoHolder holder);

    /** @param rewarded 是否已获得奖励 */
    void onAdClose(boolean rewarded);

    void onReward();

    void onVideoComplete();

    void onError(String msg);

    void onAdClick();
}
