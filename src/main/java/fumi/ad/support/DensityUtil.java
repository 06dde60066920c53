/*
 * Converts pixels to dp and dp to pixels with a density factor, adding 0.5 before truncating so
 * that non-negative results round to the nearest whole number.
 */
package fumi.ad.support;

import android.content.Context;

/**
 * px与dp换算
 */
public class DensityUtil {

    public static int pxToDp(int px, float density) {
        // For example, 81 px at density 2.0 gives (int)(40.5 + 0.5) = 41 dp.
        return (int) (px / density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
