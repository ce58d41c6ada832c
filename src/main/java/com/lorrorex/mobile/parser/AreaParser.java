/*
 * Turns a JSON reply into an AreaList. The top-level object's data field is read as text and
 * parsed again as an array. Each element is written back to text and bound to BaseAreaVO by
 * fastjson, then added in array order.
 */
package com.lorrorex.mobile.parser;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.baac.BaseAreaVO;
import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.network.AbstractJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses responses shaped like {"data": [ ... ]} into an AreaList; each area carries its
 * children (the next level) as a nested list.
 */
public class AreaParser extends AbstractJsonParser<AreaList> {

    @Override
    protected AreaList parseJson(String json) throws JSONException, BaseException, NetworkException {
        JSONObject jsonObj = new JSONObject(json);
        // getString throws JSONException when data is absent, so a reply without it fails the
        // parse instead of giving an empty list.
        JSONArray jsonArray = new JSONArray(jsonObj.getString("data"));
        AreaList entityList = new AreaList();
        for (int i = 0; i < jsonArray.length(); i++) {
            BaseAreaVO area = JSON.parseObject(jsonArray.getJSONObject(i).toString(), BaseAreaVO.class);
            entityList.addArea(area);
        }
        return entityList;
    }
}
