package cn.ellafen.library.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解处理器-事件抽象注解接口
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface BaseEvent {

    /**
     * 监听器的设置方法
     */
    String listenerSetter();
    /**
     * 回调方法
     */
    String callbackMethod();
    /**
     * 监听器对象
     */
    Class<?> listenerType();

}
