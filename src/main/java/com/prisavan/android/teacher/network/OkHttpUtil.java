package com.prisavan.android.teacher.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One OkHttpClient for the whole app. Every call is a JSON POST to the saved server address
 * ({@link OkHttpUrl#getBaseUrl()}) plus a relative path, with the saved login token in the
 * "token" header. Both callbacks run on OkHttp's worker thread; callers post to the main thread
 * themselves.
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * LauncherActivity reads the same key to decide whether a login is saved.
     */
    private static final String TOKEN_KEY = "teacher_login_token";

    /**
     * volatile makes a thread that sees a non-null instance also see its fully built client.
     */
    private static volatile OkHttpUtil instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private OkHttpUtil() {
        // 15 s to connect; 30 s for each read or write to stall before the call fails.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The shared instance. The context is not kept: the client needs none.
     */
    public static OkHttpUtil getInstance(Context context) {
        // Double-checked: the lock is taken only until the first instance exists.
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The shared client, e.g. to wait until its dispatcher has no running or queued calls.
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * POSTs {@code body} as JSON to the saved base URL + {@code url} and parses the answer as
     * {@code type}. A transport error, an HTTP status other than 2xx or an answer that does not
     * parse reaches {@link HttpCallback#onFailure}; anything else {@link HttpCallback#onSuccess}.
     */
    public <T> void postJson(String url, Object body, final HttpCallback<T> callback, final Type type) {
        final Request request;
        try {
            // getBaseUrl runs once per request, which also moves OkHttpUrl.picUrl to the current
            // server.
            Request.Builder builder = new Request.Builder()
                    .url(OkHttpUrl.getBaseUrl() + url)
                    .post(RequestBody.create(JSON, gson.toJson(body)));
            // With no saved token, no header is sent at all, as before login.
            String token = SPUtils.getInstance().getString(TOKEN_KEY);
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            // The saved server address does not make a valid URL.
            deliverFailure(callback, new HttpException("请求地址无效: " + e.getMessage(), e));
            // On this path onFailure runs at once on the caller's thread, before postJson returns,
            // not on OkHttp's thread.
            return;
        }

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, new HttpException("网络请求失败: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                // try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody responseBody = response.body()) {
                    // A non-2xx status fails without reading the body.
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, new HttpException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    // Gson parses an empty or absent body to null, which is reported just below.
                    String json = responseBody == null ? "" : responseBody.string();
                    result = gson.fromJson(json, type);
                    if (result == null) {
                        deliverFailure(callback, new HttpException("返回内容为空"));
                        return;
                    }
                } catch (IOException | JsonParseException e) {
                    deliverFailure(callback, new HttpException("返回内容解析失败: " + e.getMessage(), e));
                    return;
                }
                // onSuccess runs outside the try above. An exception it throws is therefore never
                // reported as a parse failure, and onFailure never follows onSuccess.
                try {
                    callback.onSuccess(result);
                } catch (RuntimeException e) {
                    // An exception thrown on OkHttp's thread would end the app; log it instead.
                    Log.e(TAG, "onSuccess threw for " + call.request().url(), e);
                }
            }
        });
    }

    /**
     * Swallows what a callback throws, on the worker thread and on the synchronous bad-URL path
     * alike.
     */
    private static <T> void deliverFailure(HttpCallback<T> callback, HttpException e) {
        try {
            callback.onFailure(e);
        } catch (RuntimeException re) {
            Log.e(TAG, "onFailure threw", re);
        }
    }

    /**
     * Answer of one request, called on OkHttp's worker thread.
     */
    public interface HttpCallback<T> {
        void onSuccess(T result);

        void onFailure(HttpException e);
    }

    /**
     * Why a request got no usable answer: transport error, HTTP status or unreadable body.
     */
    public static class HttpException extends Exception {

        public HttpException(String message) {
            super(message);
        }

        public HttpException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
