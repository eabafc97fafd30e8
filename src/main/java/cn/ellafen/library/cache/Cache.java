package cn.ellafen.library.cache;

import cn.ellafen.library.listeners.DataListener;

/**
 * 缓存接口
 */
public interface Cache<T> {

	// 写入缓存
	boolean write(T obj);

	// 读取缓存
	void read(DataListener<T> listener);

}
