package pro.elrevio.fumiad;

/**
 * 开屏广告监听
 */
public interface FuMiSplashListener {
    /** 开屏结束（展示完、跳过、无广告或出错），只回调一次 */
    void onComplete();
}
