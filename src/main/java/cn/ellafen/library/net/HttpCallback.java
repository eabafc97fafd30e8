package cn.ellafen.library.net;

/**
 * Success and failure share one callback; responsedata holds the body or an error message.
 */
public interface HttpCallback {
	/**
	 * @param responsecode 返回状态码
	 * @param responsedata 返回结果
	 */
	public void onResponse(int responsecode, String responsedata);
}
