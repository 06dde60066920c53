/*
 * Receives full-screen video callbacks. Load and cache pass a holder whose show plays the video
 * once; the tests show a second show returns false.
 */
package pro.elrevio.fumiad;

/**
 * 全屏视频广告监听
 */
public interface FumiFullScreenVideoAdListener {
    void onFullScreenVideoAdLoad(FuMiAd.FumiFullScreenVideoHolder holder);

    void onFullScreenVideoCached(FuMiAd.FumiFullScreenVideoHolder holder);

    void onAdShow();

    void onVideoComplete();

    void onSkippedVideo();

    void onAdClose();

    void onError(String msg);

    void onAdClick();
}
