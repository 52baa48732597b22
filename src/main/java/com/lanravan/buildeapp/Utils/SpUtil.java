/*
 * Wraps one private SharedPreferences file with typed getters and setters. Beans and lists are
 * stored as fastjson strings, so they are read back through the matching JSON getter. Writes use
 * apply, so they return at once and reach disk later, while reads in the same process see the new
 * value straight away. Each call fetches the preferences anew from the given context.
 */
package com.lanravan.buildeapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared preferences (one file). Beans and lists are stored as fastjson text.
 */
public class SpUtil {
    /**
     * Every key lives under this file name; changing it points all reads at a new, empty file.
     */
    private static final String NAME = "buildeapp_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringToSP(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSP(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBooleanToSP(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSP(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void delete(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** A null bean removes the key. */
    public static void saveBeanByFastJson(Context context, String key, Object bean) {
        if (bean == null) {
            delete(context, key);
        } else {
            saveStringToSP(context, key, JSON.toJSONString(bean));
        }
    }

    /** Null when nothing is stored or the text no longer parses. */
    public static <T> T getBeanByFastJson(Context context, String key, Class<T> clazz) {
        String json = getStringSP(context, key, null);
        if (json == null) return null;
        try {
            // Any parse exception becomes null, the same as a missing key, so callers cannot tell
            // a corrupt value from an absent one.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveDataList(Context context, String key, List<?> list) {
        // A null list is stored as the text of an empty JSON array, so getDataList reads it back
        // as an empty list rather than null.
        saveStringToSP(context, key, JSON.toJSONString(list == null ? new ArrayList<>() : list));
    }

    /** Never null: an empty list when nothing is stored. */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz) {
        String json = getStringSP(context, key, null);
        List<T> list = null;
        if (json != null) {
            try {
                // A failed parse leaves list null, and the return below turns that into a new
                // empty list as well.
                list = JSON.parseArray(json, clazz);
            } catch (Exception ignored) {
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }
}
