package cn.ellafen.library.listeners;

/**
 * Result callback; DatabaseExecutor always calls it on the main thread.
 */
public interface DataListener<T> {
	/**
	 * @Describe onComplete with the specified result
	 * @param result
	 */
	public void onComplete(T result);
}
