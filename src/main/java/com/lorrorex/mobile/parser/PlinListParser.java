/*
 * Parses an activity-list reply by reading data, then its items array, binding each element to a
 * PlinItem with fastjson and collecting the items in order into a FeedList.
 */
package com.lorrorex.mobile.parser;

import com.alibaba.fastjson.JSON;
import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.FeedList;
import com.lorrorex.mobile.network.AbstractJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses activity lists shaped like {"data": {"items": [ ... ]}} into a FeedList of PlinItem.
 */
public class PlinListParser extends AbstractJsonParser<FeedList> {

    @Override
    protected FeedList parseJson(String json) throws JSONException, BaseException, NetworkException {
        JSONObject jsonObj = new JSONObject(json);
        JSONObject jsond = new JSONObject(jsonObj.getString("data"));
        JSONArray jsonArray = new JSONArray(jsond.getString("items"));
        FeedList entityList = new FeedList();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is written back to JSON text because fastjson is given a string here. A
            // missing data or items key throws JSONException before this loop runs.
            PlinItem item = JSON.parseObject(jsonArray.getJSONObject(i).toString(), PlinItem.class);
            entityList.add(item);
        }
        return entityList;
    }
}
