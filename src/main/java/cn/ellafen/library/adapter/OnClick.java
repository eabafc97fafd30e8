package cn.ellafen.library.adapter;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc OnClick注解接口用于给ViewHolder类中的方法以注解，
 * 标记该方法是一个点击事件的设置（只标记点击），在注解的value中指定该方法对应的View，
 * 注解在MyBaseAdapter中处理。
 */
@BaseEvent(
        listenerSetter = "setOnClickListener",
        callbackMethod = "onClick",
        listenerType = View.OnClickListener.class
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    //对应的View Id
    int value();
}
