/*
 * Sends form POST and query-string GET requests to paths under Constants.Http.URL_BASE through one
 * shared OkHttpClient and delivers each result to a NetCallBack on the main thread. post() and
 * get() only build the request; request() shows a progress dialog, attaches the stored session
 * cookie, enqueues the call and records timing with StatAppMonitor. The reply's JSON "code"
 * decides the outcome: "0000" parses data with the caller's TypeToken, "2000" passes msg to
 * failed, "2001" opens LoginActivity. The session cookie lives in a static field shared by all
 * instances and is persisted in SharedPreferences under SESSION.
 */
package com.dalvinex.lemon.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.LoginActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpWrapper {

    private static final String TAG = HttpWrapper.class.getSimpleName();
    /**
     * One client serves every HttpWrapper; each constructor call sets the same three-second
     * connect timeout on it.
     */
    private static OkHttpClient httpClient = new OkHttpClient();
    private static String GET = "GET";
    private static String POST = "POST";
    /**
     * Static, so a cookie loaded or saved by one instance is seen by all; it holds only the
     * "JSESSIONID=value" part of Set-Cookie, or "" when nothing was stored.
     */
    public static String JSESSIONID;
    public static final String SESSION = "session";
    private Gson gson;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private final Handler handler;
    private final SharedPreferences pref;

    public HttpWrapper(Gson gson, SharedPreferences preferences) {
        this.gson = gson;
        handler = new Handler(Looper.getMainLooper());
        this.pref = preferences;
        // Reloading here overwrites whatever value an earlier instance left in the static field.
        JSESSIONID = preferences.getString(SESSION, "");
        httpClient.setConnectTimeout(3, TimeUnit.SECONDS);
    }

    /**
     * <p/>
     * 我们假定服务器返回一个标准的JSON串 这个JSON串为一个对象，包含三个属性 1. code 取值有三种可能：0000,2000,2001(session过期) 2. msg
     * 执行的结果信息 3. data 具体返回的数据
     * <p/>
     * 根据code的值我们作下述处理 1. code == 0000 {@code data}对应的实体类对象将被回调 2. code == 2000
     * 服务器端返回了错误，{@code msg}将被回调给失败处理 3. code == 2001 需要重新进行登录
     */
    public <K> void post(final Activity mContext, String url, Map<String, Object> param, NetCallBack<K> callback, TypeToken typeToken) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        if (param != null) {
            for (String key : param.keySet()) {
                final Object value = param.get(key);                // 空值作处理
                // Null values are left out of the form entirely; every other value is sent as its
                // String.valueOf text, so an Editable sends its current text.
                if (value != null) {
                    formEncodingBuilder.add(key, String.valueOf(value));
                }
            }
            // The caller's map is emptied after copying, so it must be refilled before it can be
            // sent again.
            param.clear();
        }
        // Every POST carries pageSize=10 after the caller's entries; a caller who also supplies
        // pageSize sends both.
        formEncodingBuilder.add("pageSize", "10");
        RequestBody requestBody = formEncodingBuilder.build();
        // For example, url "/free/login.json" posts to URL_BASE + "/free/login.json".
        Request.Builder builder = new Request.Builder().url(Constants.Http.URL_BASE + url).method(POST, requestBody);
        request(mContext, callback, typeToken, builder);
    }

    /**
     * Unlike post(), this keeps the caller's map, adds no pageSize and sends a null value as the
     * text "null".
     */
    public <K> void get(final Activity mContext, String url, Map<String, Object> param, NetCallBack<K> callback, TypeToken typeToken) {
        String finalUrl = Constants.Http.URL_BASE + url;
        if (param != null) {
            // Values are appended URL-encoded. For example, {a=1 2} gives URL_BASE + url +
            // "?a=1%202&".
            StringBuilder sb = new StringBuilder(finalUrl).append("?");
            // Keys are appended as they are; only values are encoded.
            for (String key : param.keySet()) {
                sb.append(key).append("=").append(Uri.encode(String.valueOf(param.get(key)))).append("&");
            }
            // An empty map still leaves a trailing "?" on the URL.
            finalUrl = sb.toString();
        }
        Request.Builder builder = new Request.Builder().url(finalUrl).get();
        request(mContext, callback, typeToken, builder);
    }

    /**
     * Creates and shows a ProgressDialog on mContext, so it is meant to be called from the UI
     * thread; both OkHttp callbacks dismiss the dialog before delivering any result.
     */
    private <K> void request(final Activity mContext, final NetCallBack<K> callback, final TypeToken token, Request.Builder builder) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("数据正在路上～请稍等……");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Sends the stored "JSESSIONID=..." value as the Cookie header so the server can match the
        // session.
        if (JSESSIONID != null) {
            builder.addHeader("Cookie", JSESSIONID);
        }
        Request request = builder.build();
        // The monitor is keyed by the full request URL, including any query string built by get().
        final StatAppMonitor statAppMonitor = new StatAppMonitor(request.urlString());
        final long start = System.currentTimeMillis();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        long end = System.currentTimeMillis();
                        statAppMonitor.setMillisecondsConsume(end - start);
                        statAppMonitor.setResultType(1);
                        StatService.reportAppMonitorStat(mContext, statAppMonitor);
                        dismissDialog(progressDialog);
                        postErrorMessage("网络错误",callback);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The dialog is dismissed and any new session cookie saved before the
                        // status is checked, so even a non-200 reply can update JSESSIONID.
                        dismissDialog(progressDialog);
                        saveSessionInfo(response);

                        long end = System.currentTimeMillis();
                        statAppMonitor.setMillisecondsConsume(end - start);
                        if (response.code() != 200) {
                            statAppMonitor.setResultType(2);
                            // The body is closed here because this branch never reads it.
                            response.body().close();
                            postErrorMessage(response.message(), callback);
                        } else {
                            statAppMonitor.setResultType(1);
                            try {
                                handleServerResponse(response);
                            } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                                // A body that is no JSON object, or has no "code", goes to failed.
                                postErrorMessage("数据错误", callback);
                            }
                        }
                        // Reached after both branches, so non-200 replies and unparsable 200
                        // replies are reported too.
                        StatService.reportAppMonitorStat(mContext, statAppMonitor);
                    }

                    // Reads the whole body on the worker thread and switches on the code; an
                    // unknown code such as "3000" reaches neither callback, so the caller hears
                    // nothing and any views it disabled stay disabled.
                    private void handleServerResponse(Response response) throws IOException {
                        final String json = response.body().string();
                        JsonElement je = new JsonParser().parse(json);
                        JsonObject jsonObject = je.getAsJsonObject();
                        JsonElement codeElement = jsonObject.get("code");
                        // A response without a "code" field throws here, and onResponse calls
                        // failed.
                        String code = codeElement.getAsString();
                        switch (code) {
                            case "0000":
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The full JSON is parsed a second time into the
                                        // TypeToken's type, which must be a ResponseWrapper; for
                                        // example TypeToken<ResponseWrapper<String>> makes K
                                        // String.
                                        ResponseWrapper<K> wrapper = gson.fromJson(json, token.getType());
                                        K object = wrapper.getData();
                                        // A null data field calls neither success nor failed.
                                        if (object != null)
                                            callback.success(object);
                                    }
                                });
                                break;

                            case "2000":
                                JsonElement element = jsonObject.get("msg");
                                // A missing msg field throws NullPointerException, which
                                // onResponse turns into a failed call.
                                postErrorMessage(element.getAsString(), callback);
                                break;
                            case "2001":
                                // Neither callback runs for this code; the login screen opens
                                // instead.
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    private void dismissDialog(final ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Moves to the main thread, so failed() runs on the UI thread even when triggered from an
     * OkHttp worker.
     */
    private <K> void postErrorMessage(final String errorMessageMsg, final NetCallBack<K> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.failed(errorMessageMsg);
            }
        });
    }

    /**
     * Scans every Set-Cookie header; for "JSESSIONID=abc; Path=/" it keeps "JSESSIONID=abc" in the
     * static field and in preferences, so later requests and new instances reuse it. Cookies with
     * other names are ignored.
     */
    private void saveSessionInfo(Response response) {
        List<String> list = response.headers("Set-Cookie");
        if (list != null) {
            for (String item : list) {
                if (item.startsWith("JSESSIONID=")) {
                    JSESSIONID = item.split(";")[0];
                    pref.edit().putString(SESSION, JSESSIONID).apply();
                }
            }
        }
    }
}
