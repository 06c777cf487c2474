package com.hc360.pss.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @description 对象工具
 */
public class ObjectTools {

	/**
	 * 深度克隆对象：通过序列化得到同一个类的独立副本，之后修改原对象不影响副本。Null gives null. The
	 * object and everything it refers to must be Serializable; otherwise IllegalArgumentException
	 * is thrown, so callers need not handle a checked exception.
	 */
	public static Object cloneObject(Object obj) {
		if (obj == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.close();
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
			try {
				return ois.readObject();
			} finally {
				ois.close();
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException("克隆对象失败：" + obj.getClass().getName(), e);
		}
	}
}
