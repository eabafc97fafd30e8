/*
 * Marks a ViewHolder class with the layout resource that MyBaseAdapter inflates for each new list
 * row.
 */
package cn.ellafen.library.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @desc 给ViewHolder类注解该列表项布局
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ListAdapterLayoutId {
	int value();
}
