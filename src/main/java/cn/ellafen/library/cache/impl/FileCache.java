package cn.ellafen.library.cache.impl;

import android.content.Context;
import android.os.Environment;

import cn.ellafen.library.cache.Cache;
import cn.ellafen.library.listeners.DataListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件缓存，抽象类可以自己继承
 */
public abstract class FileCache<T> implements Cache<T> {

	private String wholePath;
	private Context context;

	/**
	 * The full file path is fixed here, so the cache directory is chosen once per instance, not
	 * per write.
	 */
	public FileCache(Context context, String fileName) {
		this.context = context;
		wholePath = getCachePath() + File.separator + fileName;
	}

	@Override
	public boolean write(T obj) {
		boolean result = false;
		// Opening the stream truncates any existing file, so a failed writeObject leaves the old
		// cache lost rather than kept. Both streams close even when a step fails; a close failure is
		// only logged and does not change the result.
		try (FileOutputStream fos = new FileOutputStream(wholePath);
				ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(obj);
			oos.flush();
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// True only when the object was written and flushed; any IOException yields false.
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void read(DataListener<T> listener) {
		// Opened on each read and closed after it; a missing file raises an IOException and
		// reaches the listener as null.
		try (FileInputStream fis = new FileInputStream(wholePath);
				ObjectInputStream objectInputStream = new ObjectInputStream(fis)) {
			listener.onComplete((T) objectInputStream.readObject());
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			// The listener is always called exactly once, with null standing for both a missing
			// file and unreadable content.
			listener.onComplete(null);
		}
	}

	private String getCachePath() {
		String path;
		// External cache is used only when storage is mounted and the directory exists; otherwise
		// the internal cache dir is the fallback.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				&& null != context.getExternalCacheDir()) {
			path = context.getExternalCacheDir().toString();
		} else {
			path = context.getCacheDir().toString();
		}
		return path;
	}
}
