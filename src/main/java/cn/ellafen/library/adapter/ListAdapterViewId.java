/*
 * Marks a ViewHolder field with a view id; MyBaseAdapter assigns that view from each newly
 * inflated row.
 */
package cn.ellafen.library.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc 给ViewHolder类的指定变量注解该变量所对应布局中View的id
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ListAdapterViewId {
	int value();
}
