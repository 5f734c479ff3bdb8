/*
 * Turns objects into JSON strings with one Gson instance that is shared by every call.
 */
package com.lordalia.stvgamesdk.plugin.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转JSON字符串
     */
    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }
}
