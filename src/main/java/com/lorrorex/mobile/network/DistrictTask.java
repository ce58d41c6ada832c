/*
 * Fetches the child districts of one parent area with a GET and parses them with AreaParser.
 * Timeout and retry defaults come from ParsingRequestTask.
 */
package com.lorrorex.mobile.network;

import com.lorrorex.mobile.parser.AreaParser;
import com.lorrorex.mobile.parser.StreamParser;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * 取地区列表
 */
public class DistrictTask extends ParsingRequestTask {

    private int parentId;

    public DistrictTask(int parentId){
        // Non-exclusive, so any number of these tasks may run at once, and the null resource id
        // never becomes a lock key.
        setExclusive(false);
        this.parentId = parentId;
    }

    /**
     * 创建request
     */
    @Override
    protected HttpUriRequest createRequest() {
        // parentId goes into the path; for example 12 gives .../baac/finddistrictbyparentid/12.do.
        StringBuffer urlstr = new StringBuffer("http://www.school-portal.example").append("/baac/finddistrictbyparentid/")
                .append(parentId).append(".do");
        HttpGet getRequest = new HttpGet(urlstr.toString());
        return getRequest;
    }

    @Override
    public StreamParser<?> getParser() {
        return new AreaParser();
    }

    @Override
    protected String getResourceId() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
