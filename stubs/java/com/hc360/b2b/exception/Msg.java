/* Stand-in for the in-house framework's message texts (not served); reads src/main/resources/mmt_message.properties. */
package com.hc360.b2b.exception;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Message texts by key, read once from mmt_message.properties (UTF-8) on the class path.
 */
public class Msg {

	private static final Properties TEXTS = new Properties();

	static {
		try (InputStream in = Msg.class.getClassLoader().getResourceAsStream("mmt_message.properties")) {
			if (in != null) {
				TEXTS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * The text of a key; an unknown key is returned as it is.
	 */
	public static String get(String key) {
		return TEXTS.getProperty(key, key);
	}
}
