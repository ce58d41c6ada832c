/*
 * Adapts BaseRequestTask to results read by a StreamParser. Both the network response body and a
 * local stream go to the parser from getParser, which returns an Entity. The constructor sets a
 * 10-second timeout and one retry, which a subclass constructor can change afterwards because it
 * runs later.
 */
package com.lorrorex.mobile.network;

import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.MessageException;
import com.lorrorex.mobile.model.Entity;
import com.lorrorex.mobile.parser.StreamParser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;

/**
 * 网络请求带解析的任务
 */
public abstract class ParsingRequestTask extends BaseRequestTask<Entity> {

    /**
     * Seconds, since BaseRequestTask's monitor waits with TimeUnit.SECONDS.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    private static final int DEFAULT_RETRY = 1;

    public ParsingRequestTask() {
        setTimeout(DEFAULT_TIMEOUT);
        setRetryCount(DEFAULT_RETRY);
    }

    @Override
    protected Entity parseStream(InputStream stream) throws MessageException, BaseException, IOException {
        return parseEntityStream(stream);
    }

    @Override
    protected Entity parseResponse(HttpResponse response) throws MessageException, BaseException, IOException {
        return parseEntityResponse(response);
    }

    @Override
    public String getCacheName(){
        return null;
    }

    protected Entity parseEntityStream(InputStream stream) throws MessageException, BaseException, IOException {
        // getParser is called on every parse, so each parse uses whatever parser the subclass
        // returns at that moment.
        return this.getParser().parse(stream);
    }

    protected Entity parseEntityResponse(HttpResponse response) throws MessageException, BaseException, IOException {
        // The body stream goes straight to the parser. Parsers built on AbstractJsonParser close
        // it once they have read it.
        InputStream certStream = response.getEntity().getContent();
        return this.getParser().parse(certStream);
    }

    /**
     * 返回用于解析结果的解析器
     */
    public abstract StreamParser<?> getParser();

}
