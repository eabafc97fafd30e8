package cn.ellafen.library.base;

import android.widget.TextView;

/**
 * 这个接口用于在CommonTitleLayout中设置右侧的TextView
 */
@Deprecated
public interface CommonTitleLayoutRight {

    /**
     * 是否启用右侧文本
     */
    boolean isRightEnable();

    /**
     * 设置右侧文本
     */
    void setRightView(TextView textView);

}
