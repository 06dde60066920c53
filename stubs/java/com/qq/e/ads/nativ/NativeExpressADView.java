/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import stub.StandIn;

/** 原生模板广告的视图：render()后onRenderSuccess、onADExposure；点击为点击，长按为关闭 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, final NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StandIn.adView(context, posId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onADClosed(NativeExpressADView.this);
                return true;
            }
        }));
    }

    /**
     * Render always succeeds and exposure follows at once; onRenderFail is never called in this
     * stub.
     */
    public void render() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
                listener.onADExposure(NativeExpressADView.this);
            }
        });
    }
}
