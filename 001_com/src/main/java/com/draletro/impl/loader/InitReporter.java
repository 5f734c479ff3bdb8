/*
 * Sends one init-failure event to a reporting endpoint and then empties the shared log buffer. run
 * first refreshes the device id, screen resolution and network type in DeviceInfo. It then builds
 * a JSON body that embeds the error code and the whole log buffer text, and posts it synchronously
 * with OkHttp. Because the call blocks, run is meant for a background thread, and the reply
 * content is read and discarded.
 */
package com.draletro.impl.loader;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.draletro.impl.util.DeviceInfo;
import com.draletro.impl.util.HttpClientFactory;
import com.draletro.impl.util.Logger;
import com.draletro.impl.util.Reporter;
import com.draletro.play.sdk.APIFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an sdk init error code together with the collected log buffer.
 */
public final class InitReporter implements Runnable {
    /**
     * Supplies the context, which may be null; that case is handled when the resolution is read.
     */
    public final DexHost owner;
    public final int errorCode;

    public InitReporter(DexHost owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        Context context = owner.context;

        //自动聚集设备信息
        DeviceInfo.deviceId = DeviceInfo.getDeviceId(context);

        // Height comes first: a 2340x1080 portrait screen gives "2340*1080"; with no context the
        // cached value is reused.
        String resolution;
        if (context == null) {
            resolution = DeviceInfo.resolution;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            resolution = displayMetrics.heightPixels + "*" + displayMetrics.widthPixels;
        }
        DeviceInfo.resolution = resolution;
        DeviceInfo.netType = DeviceInfo.getNetType(context);

        // Shared buffer from Reporter; its full text goes into desc, and it is cleared at the end
        // of run.
        StringBuilder logBuffer = Reporter.logBuffer;
        JSONObject body = new JSONObject();

        // A JSONException stops filling at that key, but the partly built body is still sent.
        try {
            body.put("event", 1900998);
            body.put("desc", "lite sdk init error:ErrorCode:" + errorCode + ", " + logBuffer.toString());
            body.put("event_param", "sdk init event. os_version: " + Build.VERSION.RELEASE);
            // flow_id, area_type and the endpoint all switch on whether appId contains the same
            // marker; a null appId takes the default branch.
            body.put("flow_id", Reporter.appId != null && Reporter.appId.contains("migu") ? "1_litesdk0init" : "4031_litesdk0init");

            body.put("sdk_flow_id", "sdkflowid1");
            body.put("user_id", Reporter.userId);
            body.put("game_id", 60);
            body.put("uuid", Reporter.userId);
            body.put("ugid", 60);
            body.put("vmid", 3432);
            body.put("sdk_type", "Android");
            body.put("sdk_version", APIFactory.getLiteVersion());
            body.put("os_version", Build.VERSION.RELEASE);
            body.put("appid", Reporter.appId);
            body.put("bizid", "lightplay_sdk_android");
            body.put("appcode", "0");
            body.put("timestamp", System.currentTimeMillis());
            // A human-readable local time with zone offset sits beside the epoch-millisecond
            // timestamp.
            body.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZ", Locale.getDefault()).format(new Date()));
            body.put("area_type", Reporter.appId != null && Reporter.appId.contains("migu") ? 1 : 4031);
            body.put("client_self_address", "");
            body.put("area_access_address", "192.168.1.1");
            body.put("area_access_port", 0);
            body.put("join_method", 0);
            body.put("dev_id", DeviceInfo.getDeviceId(null));
            body.put("target_uuid", 0);
            body.put("net_support_ipv6", 2);
            body.put("prior_use_ipv6", 2);
            body.put("backend_use_ipv6", 1);
            body.put("engine_use_ipv6", 1);
            body.put("roomid", 0);
            body.put("user_ip", "127.0.0.1");
            body.put("mac", "02:00:00:00:00:00");
            body.put("model", Build.MODEL);
            body.put("resolution", DeviceInfo.resolution);
            body.put("ls_version", 0);
            body.put("brand", Build.BRAND);
            body.put("net_type", DeviceInfo.getNetType(null));
            body.put("streamType", 2);
            body.put("in_beta", 1);
            body.put("connectionType", 1);
            body.put("sdk_lite_version", APIFactory.getLiteVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String reportUrl = Reporter.appId != null && Reporter.appId.contains("migu") ?
                "http://report-alt.example:18094/v1/client/report" :
                "http://report-main.example:18094/v1/client/report";

        String requestBody = body.toString();
        Logger.log("Report", "url:" + reportUrl + ", body:" + requestBody);
        OkHttpClient client = HttpClientFactory.create(reportUrl);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
        Request request = new Request.Builder().url(reportUrl).post(reqBody).build();
        // An IOException leaves response null, so nothing is read or closed, and the log buffer is
        // still cleared.
        Response response = null;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null && response.isSuccessful() && response.body() != null) {
            try {
                // string() reads the body fully and closes it, so this branch needs no separate
                // close.
                response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (response != null) {
            response.close();
        }
        // Clearing happens whether or not the report succeeded, so the buffered text is sent at
        // most once.
        logBuffer.delete(0, logBuffer.length());
    }
}
