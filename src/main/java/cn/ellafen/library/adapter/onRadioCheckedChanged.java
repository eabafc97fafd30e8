/*
 * Method annotation carrying BaseEvent. MyBaseAdapter installs a proxy
 * RadioGroup.OnCheckedChangeListener on the view with id value, passing (RadioGroup, int) to the
 * method.
 */
package cn.ellafen.library.adapter;

import android.widget.RadioGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc 给ViewHolder类中的方法注解，标记该方法为item中RadioGroup的
 * OnCheckedChangeListener回调，value为对应View的id。
 */
@BaseEvent(
        listenerSetter = "setOnCheckedChangeListener",
        callbackMethod = "onCheckedChanged",
        listenerType = RadioGroup.OnCheckedChangeListener.class
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface onRadioCheckedChanged {
    int value();
}
