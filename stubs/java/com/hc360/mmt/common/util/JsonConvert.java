/* Stand-in for the in-house framework's JSON helper (not served); fastjson does the work. */
package com.hc360.mmt.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Beans to JSON text.
 */
public class JsonConvert {

	public static String bean2json(Object data) {
		return JSON.toJSONString(data);
	}

	/**
	 * A reply of the form {success, errorReason, data}; flag keeps null members in the text.
	 */
	public static String bean2json(Object data, String errorReason, boolean success, boolean flag) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("success", success);
		reply.put("errorReason", errorReason);
		reply.put("data", data);
		return flag ? JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue) : JSON.toJSONString(reply);
	}
}
