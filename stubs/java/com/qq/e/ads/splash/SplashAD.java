/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import stub.StandIn;

/** 开屏广告：展示后每秒onADTick，从5000毫秒倒数，然后onADDismissed；点跳过视图立即结束 */
public class SplashAD {
    private final Activity activity;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        private long left = StandIn.VIDEO_MILLIS;

        @Override
        public void run() {
            if (left <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(left);
            left -= 1000;
            StandIn.MAIN.postDelayed(this, 1000);
        }
    };

    /**
     * fetchDelay is ignored here, whereas in the GDT SDK it limits how long fetching may take;
     * this stub fetches nothing and shows its view on the main thread's next turn.
     */
    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noAd(posId)) {
                    listener.onNoAD(new AdError(StandIn.noAdMessage(posId)));
                    return;
                }
                container.addView(StandIn.adView(activity, posId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }, null));
                skipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                listener.onADLoaded(SystemClock.elapsedRealtime() + StandIn.VIDEO_MILLIS);
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            StandIn.MAIN.removeCallbacks(tick);
            listener.onADDismissed();
        }
    }
}
