/*
 * Stand-in for me.goldze.mvvmhabit.utils.SPUtils (MVVMHabit), which no registry reachable here
 * serves. Working replacement on SharedPreferences (file "spUtils" of the application context
 * that Utils holds); beans are stored as gson JSON under their key. Defaults when a key is
 * missing: "" for getString, -1 for getLong, false for getBoolean, null for getBean.
 * The preferences are looked up on every getInstance(), so a new application context (each
 * Robolectric test has one) is never served stale values.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class SPUtils {

    private static final String FILE_NAME = "spUtils";

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(Utils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void saveBean(String key, Object bean) {
        sp.edit().putString(key, new Gson().toJson(bean)).apply();
    }

    public <T> T getBean(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void removeBean(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
