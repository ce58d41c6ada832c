/*
 * Turns a teacher-list JSON reply into a TeacherList. It reads the array at data.items and maps
 * each element to a TeacherVO with fastjson. Stream reading and the wrapping of JSON errors in
 * NetworkException come from AbstractJsonParser.
 */
package com.lorrorex.mobile.parser;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.Entity;
import com.lorrorex.mobile.model.TeacherList;
import com.lorrorex.mobile.network.AbstractJsonParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherParser extends AbstractJsonParser {
    @Override
    protected Entity parseJson(String json) throws JSONException, BaseException, NetworkException {
        return parseTeacherList(json);
    }

    protected TeacherList parseTeacherList(String json) throws JSONException, BaseException, NetworkException {
        JSONObject jsonObj = new JSONObject(json);
        // Expected shape: {"data":{"items":[{...},{...}]}}. The text under data is parsed again as
        // an object.
        JSONObject jsond = new JSONObject(jsonObj.getString("data"));
        // A missing data or items key throws JSONException, which the inherited parse turns into a
        // NetworkException.
        String dataStr = jsond.getString("items");
        TeacherList entityList = new TeacherList();
        JSONArray jsonArray = new JSONArray(dataStr);
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is turned back into text and handed to fastjson, so the field mapping
            // follows TeacherVO's properties.
            TeacherVO tVo = JSON.parseObject(jsonArray.getJSONObject(i).toString(), TeacherVO.class);
            entityList.add(tVo);
        }
        return entityList;
    }

    /**
     * 处理UTF-8
     */
    public String reencodeUtf8(String codingStr) {
        String resultStr = null;
        try {
            // Encodes to UTF-8 bytes and decodes them with UTF-8 again. It returns null only if
            // that charset is rejected.
            resultStr = new String(codingStr.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultStr;

    }
}
