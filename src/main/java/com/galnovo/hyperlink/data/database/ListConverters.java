/*
 * Converts between a list of strings and its JSON array text with Gson, in both directions, making
 * a new Gson on each call.
 */
package com.galnovo.hyperlink.data.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListConverters {

    public static List<String> fromString(String value) {
        // The anonymous TypeToken keeps the List<String> element type, which erasure would
        // otherwise drop, so Gson builds strings.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(List<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
