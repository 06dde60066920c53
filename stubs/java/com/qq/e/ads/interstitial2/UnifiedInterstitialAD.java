/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.qq.e.comm.util.AdError;

import stub.StandIn;

/** 插屏：loadAD后onADReceive，show()在弹窗中展示，关闭弹窗为onADClosed */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(posId)) {
                    listener.onNoAD(new AdError(StandIn.noAdMessage(posId)));
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * Builds its view on each call and does not require loadAD to have succeeded; onVideoCached is
     * never called.
     */
    public void show() {
        StandIn.showDialog(activity, StandIn.adView(activity, posId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        }, null), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onADClosed();
            }
        });
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
            }
        });
    }
}
