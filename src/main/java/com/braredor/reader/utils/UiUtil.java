/*
 * Provides small static UI helpers: a click throttle that shares one timestamp across every
 * caller, and a helper that puts a drawable to the left of a TextView's text.
 */
package com.braredor.reader.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class UiUtil {

    /**
     * 防重复点击实现
     */
    private static long lastClickTime = 0L;
    /**
     * 两次点击间隔不能少于 1000ms (毫秒)
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * 是否快速点击某个 View（防重复性）
     *
     * @return true:是，false:不是
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();    //获取系统时间
        boolean isFastClick;    //是否为快速点击
        // The gap is measured from the previous call of any kind, fast or not. Calls at 5000, 5600
        // and 6700 ms return false, true, false: 600 is below 1000, while 1100 is not.
        if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }
        //覆盖上次点击时的时间
        lastClickTime = currentTime;
        // The timestamp has already been updated, so a steady stream of taps less than 1000 ms
        // apart keeps returning true.
        return isFastClick;
    }

    /**
     * 设置textview文字左侧的图片
     */
    public static void setLeftImg(Context context, TextView textview, int imgRes) {
        // 取得图片
        Drawable drawableLeft = context.getResources().getDrawable(imgRes);
        // 设置大小
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                drawableLeft.getMinimumHeight());
        // 设置到文字左侧
        if (textview != null) {
            // setCompoundDrawables draws the drawable with the bounds set above, at its minimum
            // width and height. The drawable is still loaded when textview is null, but then
            // nothing is set.
            textview.setCompoundDrawables(drawableLeft, null, null, null);

        }
    }
}
