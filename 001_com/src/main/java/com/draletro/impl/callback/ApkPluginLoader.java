/*
 * Installs a plugin APK into the app's plugin directory, verifies it, and reports the outcome as
 * an integer status where 0 means success. init captures the context and the caller ids from a
 * Bundle. load runs loadPlugin on a worker thread and posts the status to the main looper;
 * loadBlocking runs the same work on the calling thread. loadPlugin either extracts a local APK
 * directly, or asks a remote config endpoint for a version, URL and MD5, then downloads, checks
 * and extracts the APK and records its details in one private SharedPreferences file. verifyLibs
 * and verifyUnzipFiles read those records back, which lets a later run fall back to the previous
 * install when the network path fails.
 */
package com.draletro.impl.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import com.draletro.impl.util.AppConfig;
import com.draletro.impl.util.FileHasher;
import com.draletro.impl.util.HttpClientFactory;
import com.draletro.impl.util.HttpStageListener;
import com.draletro.impl.util.Logger;
import com.draletro.impl.util.Reporter;
import com.draletro.impl.loader.DexLoader;
import com.draletro.play.sdk.APIFactory;
import com.draletro.play.sdk.SDKLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields are written by init and load and read by loadPlugin and CallbackDispatcher, so
 * init must run before load or loadBlocking.
 */
public final class ApkPluginLoader implements SDKLoader {
    private static final String TAG = "SDKLoaderImpl";

    /**
     * Set by load; reached through CallbackDispatcher, which receives this instance and the status
     * on the main thread.
     */
    public Callback callback;
    public Context context;
    /**
     * Bound to the main looper, so the status is delivered on the main thread even though it is
     * computed on a worker thread.
     */
    public Handler handler;
    /**
     * Sent to the server as vrviu_id only when non-empty; also passed to Reporter in init.
     */
    public String userId;
    public String accessKey;
    public String appId;

    public ApkPluginLoader() {
    }

    @Override
    public void init(Context context, Bundle bundle, DexLoader dexLoader) {
        this.context = context;

        // "uuid" takes priority, and "appUserId" is used only when it is missing or empty. Both
        // lookups default to "", so a bundle without these keys leaves userId empty rather than
        // null.
        this.userId = bundle.getString("uuid", "");
        if (TextUtils.isEmpty(userId)) {
            this.userId = bundle.getString("appUserId", "");
        }
        this.accessKey = bundle.getString("accessKey", "");
        appId = bundle.getString("appId", "");
        this.handler = new Handler(Looper.getMainLooper());
        // Reporter receives the same three ids that loadPlugin uses, so its later reports are
        // tagged with them.
        Reporter.setUserProperties(accessKey, appId, userId);
    }

    @Override
    public void load(Callback callback) {
        this.callback = callback;
        new Thread(new Runnable() {
            public void run() {
                final int status = loadPlugin();
                handler.post(new CallbackDispatcher(ApkPluginLoader.this, status));
            }
        }).start();

    }

    @Override
    public int loadBlocking() {
        return loadPlugin();
    }

    /**
     * The status starts at 0 and passes through config request (101), config parsing (102),
     * verification (103/104), download (110/111) and extraction (105). Each stage runs only while
     * the status is still 0. The exception is the download stage, which runs exactly when
     * verification has set a nonzero code; that code is then reset before downloading starts.
     */
    public int loadPlugin() {
        int errorCode = 0;       //返回码

        String pluginInfoJsonUrl = "";       //请求插件接口

        //查看本地是否存在插件
        String currentPluginVer = null;         //当前插件版本号
        // External mode extracts an APK from the app's external files directory with the safe
        // extractor only. It returns 0 or 105 and never contacts the server or touches the stored
        // records.
        if(AppConfig.useExternalPlugin) {
            Logger.debug(TAG, "useLocalPluginApk");
            ArrayList<String> unzipFiles = ApkExtractor.extractFilesSafe(this.context.getExternalFilesDir(null) + "/lite-plugin/lightplay-sdk-plugin-release.apk", AppConfig.pluginDir(this.context));
            int unzipRet = this.verifyUnzipFiles(unzipFiles, new StringBuilder());
            if (unzipRet == 0) {
                return errorCode;
            }
            return 105;
        } else if (AppConfig.initialized) {
            for (int unzipTry = 0; ; ++unzipTry) {
                // 前两次普通解压，最后一次使用另一种解压方式
                boolean isSafeExtract = unzipTry >= 2;
                ArrayList<String> unzipFiles;
                if (isSafeExtract) {
                    unzipFiles = ApkExtractor.extractFilesSafe(AppConfig.sdkFilePath, AppConfig.pluginDir(this.context));
                } else {
                    unzipFiles = ApkExtractor.extractFiles(AppConfig.sdkFilePath, AppConfig.pluginDir(this.context));
                }
                StringBuilder unzipText = new StringBuilder();
                int unzipRet = verifyUnzipFiles(unzipFiles, unzipText);

                if (unzipRet == 0) {
                    return 0;  //正确返回
                }
                Logger.debug(TAG, "Unzip fail unzipRet=" + unzipRet);
                Reporter.recordUnzipErrorInfo(unzipRet, unzipTry, unzipText.toString());
                if (unzipTry >= 2) {
                    return 105;
                }
            }
        }

        // Any environment value other than 1 or 2 falls through to the last branch.
        if(AppConfig.environment == 1) {
            pluginInfoJsonUrl = "https://api-cfg.cloud-config.example:18116/v1/config/groove/34/litesdkloader-test"; //测试服
        } else if (AppConfig.environment == 2) {
            pluginInfoJsonUrl = "https://beta-08-api-cfg.cloud-config.example:38098/v1/config/limit/34/litesdkloader"; //灰度测试服
        } else {
            pluginInfoJsonUrl = "https://api-cfg.cloud-config.example:18116/v1/config/groove/34/litesdkloader"; //正式服
        }

        HashMap<String, String> param = new HashMap<>();        // 接口参数
        // local_version is sent only when the recorded library files verify and the APK on disk
        // still matches the stored MD5. Otherwise currentPluginVer stays null and the parameter is
        // omitted.
        if(this.verifyLibs()){
            // 获取本地版本
            PluginInfo localPluginInfo = getSpPluginInfo(this.context);
            // 获取现有文件MD5
            String existPluginMd5 = FileHasher.md5(AppConfig.pluginApkPath(context));
            if( localPluginInfo != null && !TextUtils.isEmpty(existPluginMd5) && existPluginMd5.equals(localPluginInfo.md5) ){
                // 获取MD5的对应的版本
                localPluginInfo = getSpPluginInfo(this.context);
                if (localPluginInfo != null && !TextUtils.isEmpty(localPluginInfo.version)) {
                    currentPluginVer = localPluginInfo.version;
                }
            }
        } else {
            currentPluginVer = null;
        }

        // 读取nonce
        final SharedPreferences prefs = getPrefs(context);
        // The nonce is generated once, as 12 characters drawn from the 62-character alphabet, and
        // persisted. Every later run sends the same value until the prefs are cleared.
        String nonce = prefs.getString("nonce", "");
        if(TextUtils.isEmpty(nonce)) {
            Random random = new Random();
            String lastStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            StringBuffer stringBuffer = new StringBuffer();
            int length = lastStr.length();
            int index = 0;
            for (int i = 0; i < 12; i++) {
                index = random.nextInt(length);
                stringBuffer.append(lastStr.charAt(index));
            }
            nonce = stringBuffer.toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("nonce", nonce);
            editor.apply();
        }

        if(!TextUtils.isEmpty(this.userId)) {
            param.put("vrviu_id", this.userId);
        }
        param.put("access_key", this.accessKey);
        if(!TextUtils.isEmpty(currentPluginVer)) {
            param.put("local_version", currentPluginVer);
        }
        param.put("nonce", nonce);
        param.put("lite_sdk_version", APIFactory.getLiteVersion());
        // Parameters are joined in HashMap iteration order, with values appended as-is. The
        // empty-builder check keeps a "&" off the first pair. For example, {nonce=ab,
        // access_key=k} can become "nonce=ab&access_key=k".
        StringBuilder paramSb = new StringBuilder();
        if (!param.isEmpty()) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                if(!TextUtils.isEmpty(paramSb.toString())) {
                    paramSb.append("&");
                }
                paramSb.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }

        // 请求配置接口
        String jsonStr = null;
        String requestUrl = pluginInfoJsonUrl + "?" + paramSb;
        int httpTry = 0;
        // At most two requests are made. The loop breaks once a body is read, or after the attempt
        // with httpTry 1, so two failures leave httpTry at 1 and retryTime_http=1 is reported.
        while(jsonStr == null) {
            HttpStageListener httpListener = new HttpStageListener();
            OkHttpClient client = HttpClientFactory.create(requestUrl).newBuilder().eventListener(httpListener).build();
            Request request = new Request.Builder().url(requestUrl).get().build();
            Response response = null;
            try {
                // An IOException leaves response null, which sends control to the else branch
                // below with jsonStr still null.
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Reporter.report("Http Request, label=PluginConfig, Exception=" + e.getMessage() + ", stageText=" + httpListener.stages.toString());
            }
            if (response != null && response.isSuccessful()) {
                try {
                    if (response.body() != null) {
                        jsonStr = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    jsonStr = null;
                    Reporter.report("Http Read, label=PluginConfig, Exception=" + e.getMessage() + ", stageText=" + httpListener.stages.toString());
                }
            } else {
                jsonStr = null;
                if (response != null) {
                    response.close();
                }
            }
            if (jsonStr != null || httpTry >= 1) {
                break;
            }
            httpTry++;
        }
        if (jsonStr == null) {
            Logger.debug(TAG, "sdkLoad JSON request failure..");
            errorCode = 101;  // 请求配置失败
        }
        if (jsonStr != null) {
            try {
                JSONObject rootJsonObj = new JSONObject(jsonStr);
                JSONObject retJsonObj = rootJsonObj.optJSONObject("ret");
                if (retJsonObj != null) {
                    retJsonObj.optInt("code", -1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 日志中不输出带 access_key 的请求参数
        Logger.debug(TAG, "sdkLoad JSON request URL=" + pluginInfoJsonUrl + ", response=" + jsonStr);
        // 解析配置接口返回信息
        PluginInfo newPluginInfo = null;
        // The body is accepted only when ret.code is 0 or 1006. A missing "ret", any other code,
        // or unparsable JSON leaves bodyJsonObj null, which gives 102. optString turns a missing
        // "url" into "", so a body without a URL also gives 102.
        if(errorCode == 0) {
            JSONObject bodyJsonObj = null;
            try {
                JSONObject rootJsonObj = new JSONObject(jsonStr);
                JSONObject retJsonObj = rootJsonObj.optJSONObject("ret");
                if (retJsonObj != null) {
                    final int retCode = retJsonObj.optInt("code", -1);
                    if (retCode == 0 || retCode == 1006) {
                        bodyJsonObj = rootJsonObj.optJSONObject("body");
                    }
                } else {
                    bodyJsonObj = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                bodyJsonObj = null;
            }
            if (bodyJsonObj != null) {
                newPluginInfo = new PluginInfo(bodyJsonObj.optString("version"), bodyJsonObj.optString("url"), bodyJsonObj.optString("md5"));
            }
            if(newPluginInfo == null || TextUtils.isEmpty(newPluginInfo.url)) {
                Logger.debug(TAG, "sdkLoad JSON request ApkPluginInfo is NULL");
                errorCode = 102;  // 配置信息无效
            }
        }

        // Both counters are declared outside the stages so the retry report at the end can read
        // them even when those stages are skipped.
        int downloadTry = 0;
        int unzipTry = 0;
        if(errorCode == 0) {
            // 验证本地插件
            boolean isPrefsVerified = verifyPrefs(newPluginInfo, AppConfig.pluginApkPath(this.context));
            Logger.debug(TAG, isPrefsVerified ? "verifyPrefs ok." : "verifyPrefs fail.");
            if(isPrefsVerified) {
                boolean isVerifyLibsOk = verifyLibs();
                Logger.debug(TAG, isVerifyLibsOk ? "verifyLibs ok." : "verifyLibs fail.");
                if(!isVerifyLibsOk) {
                    errorCode = 104;  // 动态库校验失败
                }
            } else {
                errorCode = 103;  // 本地插件信息校验失败
            }

            // 下载插件
            if(errorCode != 0) {
                Logger.debug(TAG, "Download start..");
                errorCode = 0;
                // Up to three attempts, with downloadTry at 0, 1 and 2. Each attempt recreates the
                // temp file and streams the response into both the file and the running MD5
                // digest.
                while(true) {
                    // 下载 -> dFile
                    String dFilePath = context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin-apk.tmp";
                    String dUrl = newPluginInfo.url;
                    String jsonMd5 = newPluginInfo.md5;
                    File dFile = new File(dFilePath);
                    if (!dFile.getParentFile().exists()) {
                        dFile.getParentFile().mkdirs();
                    }
                    // The previous temp file is removed so the new attempt starts from an empty
                    // file.
                    if(dFile.exists()) {
                        dFile.delete();
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(dFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    MessageDigest md5 = null;
                    String dFileMd5 = null;
                    OkHttpClient downloadClient = HttpClientFactory.create(dUrl);
                    Request dRequest = new Request.Builder().url(dUrl).build();
                    Exception errorException = null;
                    try {
                        md5 = MessageDigest.getInstance("MD5");
                        Response response = downloadClient.newCall(dRequest).execute();
                        // For an unsuccessful status nothing is written, but the digest of zero
                        // bytes is still computed. The attempt therefore fails the MD5 check with
                        // 111 rather than 110.
                        if(response.isSuccessful()) {
                            is = response.body().byteStream();

                            while((ch = is.read(buf)) != -1) {
                                fos.write(buf, 0, ch);
                                md5.update(buf, 0, ch);
                            }
                        } else {
                            response.close();
                        }
                        // BigInteger hex drops leading zeros, so the digest is left-padded to 32
                        // characters. For example, a digest whose first byte is 0x0a prints as 31
                        // characters and gets one "0" prepended.
                        final int size = 32;
                        byte[] byteDigest = md5.digest();
                        BigInteger bigInt = new BigInteger(1, byteDigest);
                        dFileMd5 = bigInt.toString(16);

                        if (dFileMd5.length() < size) {
                            String zero = "";
                            int l = size - dFileMd5.length();
                            for (int i = 0; i < l; i++) {
                                zero += "0";
                            }
                            dFileMd5 = zero + dFileMd5;
                        }
                    } catch (Exception e) {
                        Logger.debug("Downloader", "sdk download failure. exception: " + e.getMessage());
                        Reporter.report("download_err=" + e.getMessage());
                        errorException = e;
                        dFileMd5 = null;
                        // Free space on the data partition is reported along with the exception
                        // message.
                        File path = Environment.getDataDirectory();
                        StatFs stat = new StatFs(path.getPath());
                        long blockSize = stat.getBlockSize();
                        long availableBlocks = stat.getAvailableBlocks();
                        long availableInternalMemorySize = availableBlocks * blockSize;
                        Reporter.report("availableInternalMemorySize=" + availableInternalMemorySize);
                    } finally {
                        try {
                            if(is != null) {
                                is.close();
                            }
                            if(fos != null) {
                                fos.close();
                            }
                        } catch (Exception streamException) {
                            streamException.printStackTrace();
                            Reporter.report("download_closeStream_err=" + streamException.getMessage());
                        }
                    }
                    if(errorException != null) {
                        errorCode = 110;  // 下载失败
                    }
                    // Check MD5
                    if(errorCode == 0) {
                        // The comparison ignores case. An empty server MD5 or a missing local
                        // digest counts as a mismatch and gives 111.
                        if (TextUtils.isEmpty(jsonMd5) || TextUtils.isEmpty(dFileMd5)
                                || (jsonMd5 != dFileMd5 && (jsonMd5 == null || !jsonMd5.equalsIgnoreCase(dFileMd5)) )) {
                            Logger.debug("Downloader", "dFile md5: "+dFileMd5 + ", json Md5: " + jsonMd5 + "##");
                            errorCode = 111;  // 下载文件MD5校验失败
                        }
                    }

                    // errorCode is reset before each retry, so every attempt is judged only on its
                    // own result. After the third failed attempt, errorCode keeps that attempt's
                    // 110 or 111.
                    if(errorCode == 0 || downloadTry >= 2) {
                        break;
                    }
                    downloadTry++;
                    errorCode = 0;
                }
                if(errorCode == 0) {
                    // 删除老的插件文件
                    File pluginApkFile = new File(AppConfig.pluginApkPath(this.context));
                    File tmpApkFile = new File(context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin-apk.tmp");
                    pluginApkFile.delete();
                    tmpApkFile.renameTo(pluginApkFile);
                    Logger.debug(TAG, "Download complete.");

                    // 解压插件
                    ArrayList<String> installedFiles = null;
                    // Same three-attempt scheme as above, applied to the newly installed APK.
                    // installedFiles stays null unless some attempt passes verifyUnzipFiles.
                    for(unzipTry = 0; ; unzipTry++) {
                        // 前两次普通解压，最后一次使用另一种解压方式
                        boolean isSafeExtract = unzipTry >= 2;
                        ArrayList<String> unzipFiles = null;
                        if(isSafeExtract) {
                            unzipFiles = ApkExtractor.extractFilesSafe(AppConfig.pluginApkPath(this.context), AppConfig.pluginDir(this.context));
                        } else {
                            unzipFiles = ApkExtractor.extractFiles(AppConfig.pluginApkPath(this.context), AppConfig.pluginDir(this.context));
                        }
                        StringBuilder unzipText = new StringBuilder();
                        int unzipRet = this.verifyUnzipFiles(unzipFiles, unzipText);

                        if(unzipRet == 0) {
                            installedFiles = unzipFiles;
                            break;
                        }
                        Logger.debug(TAG, "Unzip fail unzipRet=" + unzipRet);
                        Reporter.recordUnzipErrorInfo(unzipRet, unzipTry, unzipText.toString());
                        if(unzipTry >= 2) {
                            break;
                        }
                    }
                    // sdk_info and lib_info are rewritten only after a successful extraction.
                    // Until then they still describe the previous install, which the fallback
                    // below relies on.
                    if (installedFiles != null) {
                        Logger.debug(TAG, "unZip complete.");

                        // 保存插件版本、包地址、md5信息
                        SharedPreferences.Editor editor = getPrefs(this.context).edit();
                        JSONObject sdkInfoJsonObj = new JSONObject();
                        try {
                            sdkInfoJsonObj.put("version", newPluginInfo.version);
                            sdkInfoJsonObj.put("url", newPluginInfo.url);
                            sdkInfoJsonObj.put("md5", newPluginInfo.md5);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        editor.putString("sdk_info", sdkInfoJsonObj.toString());
                        editor.apply();

                        // 存储classes.dex及lib库的MD5信息
                        final String classesDexFilePath = AppConfig.pluginDir(this.context) + "classes.dex";
                        final String libDir = AppConfig.libDir(this.context);
                        SharedPreferences.Editor editor1 = getPrefs(this.context).edit();
                        HashMap<String, String> libPathMd5Map = new HashMap<String, String>();
                        for (String installedFile : installedFiles) {
                            if (installedFile.contains(classesDexFilePath) || installedFile.contains(libDir)) {
                                String md5 = FileHasher.md5(installedFile);
                                libPathMd5Map.put(installedFile, md5);
                            }
                        }
                        JSONObject jsonObject = new JSONObject();
                        for (HashMap.Entry<String, String> entry : libPathMd5Map.entrySet()) {
                            try {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String libMd5Info = jsonObject.toString();
                        // Stored as Base64 of a JSON object mapping each file path to its MD5.
                        // verifyLibs decodes this same format.
                        editor1.putString("lib_info", Base64.encodeToString(libMd5Info.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
                        editor1.apply();
                    } else {
                        errorCode = 105;  // 解压失败
                    }
                }
            }
        }

        // 失败后，如果本地插件及动态库校验通过，继续使用本地插件
        if(errorCode != 0) {
            if(this.verifyLibs()){
                // 获取本地版本
                PluginInfo localPluginInfo = getSpPluginInfo(this.context);
                // 获取现有文件MD5
                String existPluginMd5 = FileHasher.md5(AppConfig.pluginApkPath(context));
                if( localPluginInfo != null && !TextUtils.isEmpty(existPluginMd5) && existPluginMd5.equals(localPluginInfo.md5) ){
                    Logger.debug(TAG, "Local lib verify ok, continue.");
                    errorCode = 0;
                }
            }
        }

        // 上报
        if(httpTry > 0) {
            Reporter.report("retryTime_http=" + httpTry);
        }
        if(downloadTry > 0) {
            Reporter.report("retryTime_download=" + downloadTry);
        }
        if(unzipTry > 0) {
            Reporter.report("retryTime_unzip=" + unzipTry);
        }
        if(errorCode != 0) {
            Logger.error(TAG, "ApkPlugin load failed .. errorCode:" + errorCode + " retryTime_http:" + httpTry + " retryTime_download: " + downloadTry + " retryTime_unzip:" + unzipTry);
        }

        return errorCode;
    }

    // 获取插件信息
    private PluginInfo getSpPluginInfo(Context context) {
        SharedPreferences prefs = getPrefs(context);
        String jsonString = prefs.getString("sdk_info", "");
        PluginInfo pluginInfo = null;
        try {
            if(!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                pluginInfo = new PluginInfo(jsonObject.optString("version"), jsonObject.optString("url"), jsonObject.optString("md5"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            pluginInfo = null;
        }
        return pluginInfo;
    }

    /**
     * Returns false when nothing is stored or the JSON does not parse. Otherwise it needs the
     * stored entry to equal pluginInfo under PluginInfo.equals, and the stored MD5 to match the
     * file at filePath case-insensitively.
     */
    private boolean verifyPrefs(PluginInfo pluginInfo, String filePath) {
        boolean ret = false;

        SharedPreferences prefs = getPrefs(this.context);
        String jsonString = prefs.getString("sdk_info", "");
        PluginInfo spInfo = null;
        try {
            if(!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                spInfo = new PluginInfo(jsonObject.optString("version"), jsonObject.optString("url"), jsonObject.optString("md5"));
                String fileMd5 = FileHasher.md5(filePath);

                if(spInfo.equals(pluginInfo) && spInfo.md5.equalsIgnoreCase(fileMd5)) {
                    ret = true;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns true only when at least one file is recorded and every recorded file's current MD5
     * matches its stored value, ignoring case. A missing or unparsable lib_info yields an empty
     * map and false, so a first run always fails this check.
     */
    public boolean verifyLibs() {
        final SharedPreferences prefs = getPrefs(context);
        String libInfo = prefs.getString("lib_info", "");

        HashMap<String, String> libs = new HashMap<String, String>();
        if(!TextUtils.isEmpty(libInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(new String(Base64.decode(libInfo, Base64.DEFAULT), StandardCharsets.UTF_8));
                Iterator<String> ite = jsonObject.keys();
                while(ite.hasNext()){
                    String key = ite.next();
                    String value = jsonObject.optString(key);
                    libs.put(key,value);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if(libs.size() > 0) {
            for (HashMap.Entry<String, String> entry : libs.entrySet()) {
                String libPath = entry.getKey();
                String libMd5 = entry.getValue();
                String libFileMd5 = FileHasher.md5(libPath);
                Logger.debug(TAG, "libPath: " + libPath + ",libMd5: " + libMd5 + ",libFileMd5: " + libFileMd5);
                if (libMd5 == null || !libMd5.equalsIgnoreCase(libFileMd5)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Returns 0 when both required .so paths appear in the list, -1 for a null list, and 106 when
     * either is missing. For 106 the whole list is appended to unzipText for reporting. Matching
     * is exact string equality against libDir plus "/" plus the file name.
     */
    public int verifyUnzipFiles(ArrayList<String> unzipFiles, StringBuilder unzipText) {
        int unzipRet = 0;

        if(unzipFiles == null) {
            unzipText.append("unzipFile==Null");
            unzipRet = -1;
        } else if(!unzipFiles.contains(AppConfig.libDir(context) + "/liblightplay-coree.so")
            || !unzipFiles.contains(AppConfig.libDir(context) + "/libxrtc_router.so")) {
            unzipRet = 106;
            unzipText.append("All unzipFiles:");
            unzipText.append(unzipFiles);
        }

        return unzipRet;
    }

    /**
     * One private prefs file holds nonce, sdk_info and lib_info for all the methods in this class.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("lp-sdk-prefs", Context.MODE_PRIVATE);
    }
}
