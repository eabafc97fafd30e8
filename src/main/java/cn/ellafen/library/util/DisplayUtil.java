/*
 * Rounds sp to the nearest pixel: 7sp at scaledDensity 1.5 is 10.5, plus 0.5, cast to 11.
 */
package cn.ellafen.library.util;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DisplayUtil {

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
