/*
 * Downloads one image by URL and returns its bytes as an IconObject, with the Content-Type header
 * included when it comes from the network. It runs through BaseRequestTask with a 15-second
 * timeout and one retry, and is non-exclusive so many icons can load at once. The network path
 * reads the response entity. The stream path used by cancel reads whatever openDefaultStream
 * supplies and leaves the content type unset.
 */
package com.lorrorex.mobile.network;

import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.MessageException;
import com.lorrorex.mobile.model.IconObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public class IconTask extends BaseRequestTask<IconObject> {

    /**
     * icon的种类（分类使用还是内容使用）
     */
    public enum IconType {
        CategoryIcon, ContentIcon
    };

    /**
     * Seconds, since the monitor waits with TimeUnit.SECONDS.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    /**
     * One retry: a request that times out is sent once more before listeners get onEnd.
     */
    private static final int DEFAULT_RETRY = 1;

    private String url;

    public IconTask(String url){
        setTimeout(DEFAULT_TIMEOUT);
        setRetryCount(DEFAULT_RETRY);

        this.url = url;
        setExclusive(false); // 可以同时现在多个icon
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * 创建request
     */
    @Override
    protected HttpUriRequest createRequest() {
        HttpUriRequest request = new HttpGet(url);
        return request;
    }

    @Override
    protected IconObject parseStream(InputStream stream) throws MessageException, BaseException, IOException {
        return parseIconStream(stream);
    }

    @Override
    protected IconObject parseResponse(HttpResponse response) throws MessageException, BaseException, IOException {
        return parseIconResponse(response);
    }

    protected IconObject parseIconResponse(HttpResponse response) throws MessageException, BaseException, IOException {
        // 获取Content-Type
        Header contentTypeHeader = response.getFirstHeader("Content-Type");
        // A response without Content-Type fails before its body is read, and the monitor reports
        // this through onError.
        if ((contentTypeHeader == null) || (contentTypeHeader.getValue() == null)) {
            throw new BaseException("Cannot get Content-Type for image from " + getUrl() + " request");
        }

        // 获取数据流
        InputStream stream = response.getEntity().getContent();

        // 解析对象
        IconObject icon = new IconObject();
        icon.setContentType(contentTypeHeader.getValue());
        // The whole body is buffered in memory before the IconObject is returned.
        icon.setData(readBytes(stream));
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * 从数据流获取icon
     */
    protected IconObject parseIconStream(InputStream stream) throws MessageException, BaseException, IOException {
        // 解析对象
        IconObject icon = new IconObject();
        // No content type is available on this path, so only the data is set.
        icon.setData(readBytes(stream));
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * 获取二进制数据
     */
    private byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads in 256-byte chunks until read returns -1. For example, a 600-byte body takes reads
        // of 256, 256 and 88, then -1.
        byte[] buffer = new byte[256];
        int count = stream.read(buffer);
        while (count >= 0) {
            baos.write(buffer, 0, count);
            count = stream.read(buffer);
        }
        return baos.toByteArray();
    }

    @Override
    protected String getResourceId() {
        String id = '_' + url;
        return getUrl() + id;
    }

    @Override
    public String toString() {
        return "IconTask getResourceID()=" + getResourceId() + "]";
    }
}
