/*
 * Builds a MenuItemList from the data array of a JSON reply, one MenuItem per element in array
 * order, taken from its id, name and pic fields.
 */
package com.lorrorex.mobile.parser;

import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.NetworkException;
import com.lorrorex.mobile.model.MenuItem;
import com.lorrorex.mobile.model.MenuItemList;
import com.lorrorex.mobile.network.AbstractJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses responses shaped like {"data": [{"id": .., "name": .., "pic": ..}, ...]} into a
 * MenuItemList (id, title = name, url = pic).
 */
public class IdNamePicParser extends AbstractJsonParser<MenuItemList> {

    @Override
    protected MenuItemList parseJson(String json) throws JSONException, BaseException, NetworkException {
        JSONObject jsonObj = new JSONObject(json);
        JSONArray jsonArray = new JSONArray(jsonObj.getString("data"));
        MenuItemList entityList = new MenuItemList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            // id is read with getInt, so an element without a numeric id throws JSONException and
            // aborts the whole parse; name and pic use optString and fall back to an empty string.
            entityList.add(new MenuItem(item.getInt("id"), item.optString("name"), item.optString("pic")));
        }
        return entityList;
    }
}
