package com.sp.helper.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields for an {@link OkHttp} post, kept in the order they were put.
 */
public class OkHttpParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
