/*
 * Turns the hot-search JSON reply into a HotSearchList. It reads the array stored directly under
 * data and maps each element to a BaseHotSearchVO with fastjson. Long lists are cut down before
 * they are returned.
 */
package com.lorrorex.mobile.parser;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.baac.BaseHotSearchVO;
import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.Entity;
import com.lorrorex.mobile.model.HotSearchList;
import com.lorrorex.mobile.network.AbstractJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class HotSearchParser extends AbstractJsonParser {

    @Override
    protected Entity parseJson(String json) throws JSONException, BaseException, NetworkException {
        return parseHotSearchList(json);
    }

    protected HotSearchList parseHotSearchList(String json) throws JSONException, BaseException, NetworkException {
        JSONObject jsonObj = new JSONObject(json);
        // Here data holds the array itself, for example {"data":[{...}]}, unlike the data.items
        // shape read by the course and teacher parsers.
        String dataStr = jsonObj.getString("data");
        HotSearchList entityList = new HotSearchList();
        org.json.JSONArray jsonArray = new org.json.JSONArray(dataStr);
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is turned back into text and handed to fastjson, so the field mapping
            // follows BaseHotSearchVO's properties.
            BaseHotSearchVO hotSearchVo = JSON.parseObject(jsonArray.getJSONObject(i).toString(),
                    BaseHotSearchVO.class);
            entityList.add(hotSearchVo);
        }
        // A list of 12 or fewer items is returned as is. With 13, subList(0, 11) keeps indexes 0
        // to 10, so 11 items come back.
        if (entityList.size() > 12) {
            // subList is only a view, so copy it into a new list
            HotSearchList limitedList = new HotSearchList();
            limitedList.addAll(entityList.subList(0, 11));
            return limitedList;
        }
        return entityList;
    }

}
