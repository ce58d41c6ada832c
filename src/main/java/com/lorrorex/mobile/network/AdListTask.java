/*
 * Requests the advertisement list for one city by POSTing a form field cityid, and parses the
 * reply with IdNamePicParser into a MenuItemList. It also supplies a bundled asset file as a local
 * source, which BaseRequestTask reads through getStream when cancel() is called. Timeout and retry
 * defaults come from ParsingRequestTask.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;

import com.lorrorex.mobile.model.MenuItemList;
import com.lorrorex.mobile.parser.IdNamePicParser;
import com.lorrorex.mobile.parser.StreamParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 广告列表信息
 */
public class AdListTask extends ParsingRequestTask {

    private AssetManager assetManager;

    private String cityId;

    /**
     * This constructor leaves assetManager null. openDefaultStream needs it, so use the
     * two-argument form when the asset source is read.
     */
    public AdListTask(String cityId){
        this.cityId = cityId;
    }

    public AdListTask(AssetManager asset, String cityId){
        this.assetManager = asset;
        this.cityId = cityId;
    }

    @Override
    public StreamParser<MenuItemList> getParser() {
        return new IdNamePicParser();
    }

    @Override
    protected HttpUriRequest createRequest() {
        HttpPost httppost = new HttpPost("http://www.school-portal.example/mobile_scrolllist.do");

        List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();

        paramsList.add(new BasicNameValuePair("cityid", cityId));

        try {
            // If encoding fails, the exception is only logged and the POST is sent without a body.
            httppost.setEntity(new UrlEncodedFormEntity(paramsList));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return httppost;
    }

    @Override
    protected InputStream openDefaultStream() {
        InputStream ins = null;
        try {
            // If the asset cannot be opened, this returns null, and StreamCallable then fails with
            // a StatusException.
            ins = assetManager.open("json/adList.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ins;
    }

    @Override
    protected String getResourceId() {
        // The resource id is only a lock key in exclusive mode, which this task never turns on.
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
