/*
 * Method annotation carrying BaseEvent. MyBaseAdapter installs a proxy
 * CompoundButton.OnCheckedChangeListener on the view with id value, passing (CompoundButton,
 * boolean) to the method.
 */
package cn.ellafen.library.adapter;

import android.widget.CompoundButton;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc 给ViewHolder类中的方法注解，标记该方法为item中CompoundButton（如CheckBox）的
 * OnCheckedChangeListener回调，value为对应View的id。
 */
@BaseEvent(
        listenerSetter = "setOnCheckedChangeListener",
        callbackMethod = "onCheckedChanged",
        listenerType = CompoundButton.OnCheckedChangeListener.class
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface onBoxCheckedChanged {
    int value();
}
