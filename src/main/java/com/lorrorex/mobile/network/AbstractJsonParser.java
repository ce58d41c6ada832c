/*
 * Reads a whole UTF-8 response stream into one string and hands it to the subclass's parseJson, so
 * each concrete parser works only with text. parse is final, so subclasses supply only parseJson.
 * A MessageException passes through unchanged. An IOException, or any other exception including
 * JSON errors raised by parseJson, is logged and wrapped in a new NetworkException.
 */
package com.lorrorex.mobile.network;

import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.MessageException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.Entity;
import com.lorrorex.mobile.parser.StreamParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

/**
 * 解析JSON
 */
public abstract class AbstractJsonParser<T extends Entity> implements StreamParser<T> {

    @Override
    public final T parse(InputStream stream) throws NetworkException, MessageException {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(stream, "utf-8"));
            // readLine drops the line terminators, so lines are joined with no separator; for
            // example "{\n\"a\":1}" becomes "{\"a\":1}".
            String line = in.readLine();
            while (line != null) {
                sb.append(line);
                line = in.readLine();
            }
            // The stream is closed here on the normal path, before parsing, so parseJson works
            // only on the buffered string.
            stream.close();
            String json = sb.toString();
            T entity = parseJson(json);
            return entity;
        } catch (MessageException e) {
            throw e;
        } catch (IOException e) {
            System.err.println("AbstractJsonParser.parse====>>IOException:");
            e.printStackTrace();
            throw new NetworkException(e.getMessage(), e);
        } catch (Exception e) {
            System.err.println("AbstractJsonParser.parse====>>Exception:");
            e.printStackTrace();
            throw new NetworkException(e.getMessage(), e);
        }
    }

    /**
     * 如何处理JSON
     * 
     * @param json
     * @return
     * @throws JSONException
     * @throws BaseException
     * @throws NetworkException
     */
    protected abstract T parseJson(String json) throws JSONException, BaseException, NetworkException;

}
