/*
 * Declares one method that reads an InputStream into an Entity subtype and may fail with
 * NetworkException or MessageException.
 */
package com.lorrorex.mobile.parser;

import com.lorrorex.mobile.exception.MessageException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.Entity;

import java.io.InputStream;

/**
 * 把数据流解析成实体。
 */
public interface StreamParser<T extends Entity> {

	public T parse(InputStream stream) throws NetworkException, MessageException;
}
