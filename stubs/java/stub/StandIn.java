/*
 * Stand-in (stubs/): the part shared by the stand-ins of the two ad SDKs (CSJ com.bytedance.sdk.openadsdk,
 * GDT com.qq.e). It is not either SDK: it answers on the main thread, and an ad's view only shows its id.
 */
package stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandIn {
    /** 广告SDK在主线程回调 */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** 视频广告播放的时长 */
    public static final long VIDEO_MILLIS = 5000;

    /** 广告位id为空时没有广告 */
    public static boolean noAd(String id) {
        return id == null || id.isEmpty();
    }

    public static String noAdMessage(String id) {
        return "no ad for id '" + id + "'";
    }

    /**
     * 只显示广告位id的广告视图
     *
     * @param click     点击广告
     * @param longClick 长按代表用户关闭广告，可为null
     */
    public static TextView adView(Context context, String id, View.OnClickListener click, View.OnLongClickListener longClick) {
        TextView view = new TextView(context);
        view.setText(id);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(100);
        view.setBackgroundColor(Color.rgb(255, 236, 179));
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(click);
        if (longClick != null) {
            view.setOnLongClickListener(longClick);
        }
        return view;
    }

    /** 视频广告的回调 */
    public interface Video {
        void onClick();

        void onShow();

        /** 播放完毕，弹窗已关闭 */
        void onEnd();
    }

    /** 在弹窗中播放视频广告：onShow，VIDEO_MILLIS后关闭弹窗并onEnd */
    public static void playVideo(Activity activity, String id, final Video video) {
        final Dialog dialog = showDialog(activity, adView(activity, id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.onClick();
            }
        }, null), null);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                video.onShow();
            }
        });
        // Each video here ends after the fixed VIDEO_MILLIS, whatever the id, and its dialog shows
        // only the id's text. In the real ad SDKs a video plays actual media, and how long it runs
        // depends on the loaded ad.
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                video.onEnd();
            }
        }, VIDEO_MILLIS);
    }

    /** 在弹窗中展示广告视图 */
    public static Dialog showDialog(Activity activity, View view, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }
}
