/*
 * Runs commands and plain Runnables one at a time on a single background HandlerThread, then
 * delivers each command's result to its DataListener on the main thread. The async Handler handles
 * posts in order, so tasks never overlap. One shared instance holds both handlers.
 */
package cn.ellafen.library.database.engine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cn.ellafen.library.database.cmd.Command;
import cn.ellafen.library.listeners.DataListener;

public class DatabaseExecutor {
	/*
	 * 后台执行数据库任务的线程
	 */
	private static final HandlerThread HT = new HandlerThread(
			DatabaseExecutor.class.getName(), android.os.Process.THREAD_PRIORITY_BACKGROUND);
	static {
		// Must run before the async handler below is built, because static initializers run in
		// textual order and getLooper needs a started thread.
		HT.start();
	}

	/*
	 * handler实例
	 */
	private static final Handler mAsyncHandler = new Handler(HT.getLooper());
	private static final Handler mUIHandler = new Handler(
			Looper.getMainLooper());
	static DatabaseExecutor mDispatcher;
	static {
		mDispatcher = new DatabaseExecutor();
	}

	private DatabaseExecutor() {
	}

	public static DatabaseExecutor getExecutor() {
		return mDispatcher;
	}

	public Handler getUIHandler() {
		return mUIHandler;
	}

	/**
	 * @describe 异步执行提交的任务
	 * @param runnable
	 */
	public void submitAsync(Runnable runnable) {
		mAsyncHandler.post(runnable);
	}

	/**
	 * @describe 异步执行任务，并且有回调是取数据
	 * @param cmd
	 */
	public <T> void execute(final Command<T> cmd) {
		mAsyncHandler.post(new Runnable() {

			@Override
			public void run() {
				T result = cmd.execute();
				// A command without a listener still runs, and its result is dropped.
				if (cmd.getDataListener() != null) {
					postResult(result, cmd.getDataListener());
				}
			}
		});
	}

	private <T> void postResult(final T result, final DataListener<T> listener) {
		mUIHandler.post(new Runnable() {

			@Override
			public void run() {
				listener.onComplete(result);
			}
		});
	}
}
