/*
 * Reads data.items from a JSON reply and binds each element to an OrgVO with fastjson, returning
 * them in array order as an OrgList. Both levels are read as text and parsed again. A missing data
 * or items key throws JSONException instead of giving an empty list.
 */
package com.lorrorex.mobile.parser;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.network.AbstractJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses responses shaped like {"data": {"items": [ ... ]}} into an OrgList.
 */
public class OrgListParser extends AbstractJsonParser<OrgList> {

    @Override
    protected OrgList parseJson(String json) throws JSONException, BaseException, NetworkException {
        JSONObject jsonObj = new JSONObject(json);
        JSONObject jsond = new JSONObject(jsonObj.getString("data"));
        JSONArray jsonArray = new JSONArray(jsond.getString("items"));
        OrgList entityList = new OrgList();
        for (int i = 0; i < jsonArray.length(); i++) {
            OrgVO org = JSON.parseObject(jsonArray.getJSONObject(i).toString(), OrgVO.class);
            entityList.add(org);
        }
        return entityList;
    }
}
