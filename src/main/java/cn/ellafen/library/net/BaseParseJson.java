/*
 * Parses a JSON string into an instance of the given class using fastjson.
 */
package cn.ellafen.library.net;

import com.alibaba.fastjson.JSONObject;

public class BaseParseJson {
	public static <T> T fromJson(String json, Class<T> baseBeanClass) {
		return JSONObject.parseObject(json, baseBeanClass);
	}
}
