/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import stub.StandIn;

/** banner：loadAD后在自身中展示广告；点击为点击，长按为关闭 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(posId)) {
                    listener.onNoAD(new AdError(StandIn.noAdMessage(posId)));
                    return;
                }
                addView(StandIn.adView(getContext(), posId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }, new View.OnLongClickListener() {
                    // Long press takes the place of the SDK's close button; it sends onADClosed
                    // but leaves the view in place.
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onADClosed();
                        return true;
                    }
                }));
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }
}
