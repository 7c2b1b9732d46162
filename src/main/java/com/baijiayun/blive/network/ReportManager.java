/*
 * Sends SDK telemetry events to a report server as JSON. initReport must run first: it records the
 * room and user identity, builds an OkHttp client and a Retrofit service for the given URL, picks
 * a device id and registers a connectivity receiver. Each reportRetrofit call wraps the event with
 * that shared identity and a rising sequence number, may drop it based on role and level, and then
 * posts it after a short random delay on an io thread. The receiver reports every network change
 * through the same path, and destory cancels the pending timer, unregisters the receiver and drops
 * the singleton.
 */
package com.baijiayun.blive.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportManager {
    private final String TAG = "ReportAction";
    /**
     * Shared singleton that getInstance creates lazily and destory clears. After destory,
     * initReport must be called again before anything is sent.
     */
    private static ReportManager instance;
    private final int TIME_OUT = 10;
    private final int SOURCE = 11;
    private ApiService reportBLiveService;
    private final String PLATFORM = "Android";
    private final String VERSION = BLive.getSDKVersion();
    private String deviceIMEI = "";

    private String room = "";
    private String callId = "";
    private String userId = "";
    private String userNumber = "";
    private String eid = "";
    /**
     * wrapData increments this for every wrapped event, and nothing resets it, so it counts up
     * from 0 for the life of this instance.
     */
    private int seq = 0;
    private int roleType;
    /**
     * Base URL for Retrofit. initReport must set it before initRetrofit runs, because Retrofit's
     * builder rejects a URL it cannot parse.
     */
    private String reportUrl = "";
    /**
     * Configured threshold that reportRetrofit compares with each event's own level.
     */
    private int logLevel;

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    public String networkType = "unknown";
    /**
     * Holds only the latest delay timer. Each reportRetrofit call overwrites it, so destory
     * disposes that one timer alone.
     */
    private Disposable disposable;

    private NetChangeBroadcastReceiver netChangeBroadcastReceiver;
    private Context context;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    /**
     * Synchronized, and checks for null again, so two threads that both passed the unsynchronized
     * check in getInstance still build a single instance.
     */
    private static synchronized void createReportManager() {
        if (instance == null) {
            instance = new ReportManager();
        }
    }

    public static void destory() {
        if (instance != null) {
            // Disposes the last scheduled delay timer, then unregisters the receiver using the
            // stored context. The next getInstance returns a fresh instance with no service, so
            // reports are skipped until initReport runs again.
            if (instance.disposable != null) {
                instance.disposable.dispose();
            }

            instance.unregisterNetChangeReceiver();

            instance = null;
        }
    }

    private void getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getImei is looked up by reflection at runtime. Any failure, such as a missing
            // method, a permission error wrapped by invoke or a null TelephonyManager, lands in
            // the catch and falls back to ANDROID_ID.
            Method getImei = telephonyManager.getClass().getMethod("getImei");
            deviceIMEI = (String) getImei.invoke(telephonyManager);
            Log.i(TAG, "telephonyManager reflect getIMEI: " + deviceIMEI);
        } catch (Exception e) {
            Log.e(TAG, "telephonyManager throw: " + e.getMessage());
            deviceIMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.i(TAG, "ANDROID_ID getIMEI: " + deviceIMEI);
        }
    }

    /**
     * 获取单例
     *
     * @return ReportManager
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            createReportManager();
        }
        return instance;
    }


    /**
     * Connect, read and write time out after 10 seconds each.
     */
    private void initOkHttp() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor from logging any request or response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor);
        okHttpClient = builder.build();
    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(reportUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        // reportRetrofit treats a null service as not initialised, so this assignment is what
        // turns reporting on.
        reportBLiveService = retrofit.create(ApiService.class);
    }

    private void setNetworkType(String type) {
        long ts = System.currentTimeMillis();
        // An empty type reads the active network's type name instead. If there is no active
        // network, the previous networkType stays.
        if (type.isEmpty()) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                networkType = info.getTypeName();
            }
        } else {
            networkType = type;
        }
        // Sent as a level-2 event, so the audience filter in reportRetrofit, which drops only
        // levels below 2, always lets it through. The same ts fills ts, sendTs and receiveTs.
        reportRetrofit("action", "networkChange", ts, 1, ts, ts, "", 200, new JsonObject(), 2);
        Log.i(TAG, "setNetworkType: " + networkType);
    }

    private JsonObject wrapData(String type, String action, long ts, int success, long sendTs, long receiveTs, String comments, int errorCode, JsonObject options) {
        JsonObject dataForUpload = new JsonObject();
        try {
            JsonObject item = new JsonObject();
            JsonArray reports = new JsonArray();
            item.addProperty("type", type);
            item.addProperty("source", SOURCE);
            item.addProperty("room", room);
            item.addProperty("callId", callId);
            item.addProperty("userId", userId);
            item.addProperty("ts", ts);
            item.addProperty("action", action);
            item.addProperty("sendTs", sendTs);
            item.addProperty("receiveTs", receiveTs);
            item.addProperty("success", success);
            // A fresh random UUID for each event; the field only keeps the latest one.
            eid = UUID.randomUUID().toString();
            item.addProperty("eid", eid);
            item.addProperty("userNum", userNumber);
            item.addProperty("seq", seq);
            // Because the increment comes after the value is added, the first wrapped event
            // carries seq 0, the second carries 1, and so on.
            seq++;
            item.addProperty("platform", PLATFORM);
            item.addProperty("deviceId", deviceIMEI);
            item.addProperty("version", VERSION);
            item.addProperty("network", networkType);
            item.addProperty("comment", comments);
            item.addProperty("errorCode", errorCode);
            item.add("options", options);

            reports.add(item);
            // The body has the form {"reports":[item]}, with exactly one item per request.
            dataForUpload.add("reports", reports);
        } catch (JsonIOException e) {
            e.printStackTrace();
            Log.d(TAG, "error: " + e.getMessage());
        }
        Log.d(TAG, "wrap: " + dataForUpload);
        return dataForUpload;
    }

    /**
     * 获取ID
     *
     * @return String
     */
    public String getUserId() {
        return userId;
    }


    /**
     * 初始化
     *
     * @param roomId     roomId
     * @param appId      appId
     * @param userId     userId
     * @param userNumber userNumber
     * @param roleType   roleType
     * @param reportUrl  reportUrl
     * @param logLevel   logLevel
     * @param context    context
     */
    public void initReport(String roomId, String appId, String userId, String userNumber, int roleType, String reportUrl, int logLevel, Context context) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatForRoomId = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatForUserId = new SimpleDateFormat("yyyyMMddHHmmss");
        // Empty ids are replaced with the current time: roomId becomes an eight-digit yyyyMMdd
        // string and userId a fourteen-digit yyyyMMddHHmmss string. room is then built as
        // roomId@appId, so appId "a1" gives "<yyyyMMdd>@a1".
        if (roomId.isEmpty()) {
            roomId = formatForRoomId.format(date);
        }
        if (userId.isEmpty()) {
            userId = formatForUserId.format(date);
        }
        this.room = roomId + "@" + appId;
        this.userId = userId;
        this.roleType = roleType;
        this.reportUrl = reportUrl;
        this.logLevel = logLevel;
        this.userNumber = userNumber;
        Log.d(TAG, "startReport: " + " url: " + reportUrl + " level: " + logLevel + " userId: " + userId + " userNumber: " + userNumber);
        // The context is taken only while no receiver is registered. A repeated initReport
        // therefore keeps the context that registered the receiver, and
        // unregisterNetChangeReceiver later uses that same context.
        if (netChangeBroadcastReceiver == null) {
            this.context = context;
        }
        // Order matters here. initRetrofit needs okHttpClient, and once the receiver is registered
        // last, every connectivity broadcast calls setNetworkType, which reports through
        // reportBLiveService with the device id, so both must already exist.
        initOkHttp();
        initRetrofit();
        getIMEI(context);
        registerNetChangeReceiver();
    }

    /**
     * 网络改变广播
     */
    class NetChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, nothing is reported and networkType is left unchanged.
            if (activeNetInfo != null) {
                int curNetwork = activeNetInfo.getType();
                // Mobile subtypes are grouped into buckets: LTE becomes 4G, the UMTS, HSPA, EVDO
                // and eHRPD family becomes 3G, and GPRS, EDGE, CDMA, iDEN and 1xRTT become 2G. Any
                // other subtype is reported as unknown.
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//判断是否是数据网。
                    int networkType = activeNetInfo.getSubtype();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            setNetworkType("4G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            setNetworkType("3G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            setNetworkType("2G");
                            break;
                        default:
                            setNetworkType("unknown");
                            break;
                    }
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {//判断是否是WIFI。
                    setNetworkType("wifi");
                } else {
                    setNetworkType("unknown");
                }
                Log.i(TAG, "NetChangeBroadcastReceiver onReceive: " + curNetwork);
            }
        }
    }

    protected void registerNetChangeReceiver() {
        // The null check prevents a second registration when initReport runs again. Registration
        // depends on the context that initReport stored.
        if (netChangeBroadcastReceiver == null) {
            netChangeBroadcastReceiver = new NetChangeBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            context.registerReceiver(netChangeBroadcastReceiver, filter);
        }
    }

    /**
     * 上报方法
     *
     * @param type       type
     * @param action     action
     * @param ts         ts
     * @param success    success
     * @param sendTs     sendTs
     * @param receiveTs  receiveTs
     * @param comments   comments
     * @param errorCode  errorCode
     * @param options    options
     * @param logLevel   logLevel
     */
    public void reportRetrofit(String type, String action, long ts, int success,
                               long sendTs, long receiveTs, String comments,
                               int errorCode, JsonObject options, int logLevel) {
        // Before initReport, or after destory, events are only logged and dropped.
        if (reportBLiveService == null) {
            Log.e(TAG, "reportRetrofit: not initial");
            return;
        }
        // The event is wrapped and serialised before the filter below runs, so seq and eid advance
        // even for events that are then dropped.
        JsonObject dataForUpload = wrapData(type, action, ts, success, sendTs, receiveTs, comments, errorCode, options);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(dataForUpload));
        // 上报级别 >= 2 时，观众不上报级别 < 2 的事件
        if (logLevel < 2 && this.logLevel >= 2 && roleType == BLiveDef.BLiveRoleType.BLiveRoleAudience.getType()) {
            // Example: with a configured level of 2 and the audience role, an event of level 1
            // returns here. The same event is sent if the role is not audience or the configured
            // level is 1.
            return;
        }
        // 随机增加一个延迟上报策略
        int r = random.nextInt(100);
        Log.i("bLiveAction", "random delayMs: " + r);
        // The delay r is 0 to 99 ms. The timer runs on the io scheduler, and its tick is delivered
        // on the main thread, where the upload starts; the upload itself runs on io and its result
        // is logged on main. Failures are only logged, with no retry.
        disposable = Observable.timer(r, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    reportBLiveService.getBLiveReportRes(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responseModel -> {
                                if (responseModel.isSuccess()) {
                                    Log.d(TAG, "report response success code: " + responseModel.getCode());
                                } else {
                                    Log.d(TAG, "report response error code: " + responseModel.getCode() + " data: "
                                            + responseModel.getData() + " msg: " + responseModel.getData());
                                }
                            }, throwable -> {
                                Log.e(TAG, "report throw error: " + throwable.getMessage());
                            });
                });
    }

    /**
     * 设置 CallId
     *
     * @param callId callId
     */
    public void setCallId(String callId) {
        // An empty id is ignored and the previous callId is kept.
        if (!callId.isEmpty()) {
            this.callId = callId;
        }
    }

    /**
     * 切换角色
     *
     * @param roleType roleType
     */
    public void switchRole(int roleType) {
        // From the next call on, this changes which events the audience filter in reportRetrofit
        // drops.
        this.roleType = roleType;
    }

    /**
     * 注销NetChangeReceiver广播接收器
     */
    protected void unregisterNetChangeReceiver() {
        // The null check makes a second call a no-op. Clearing the field lets
        // registerNetChangeReceiver register again later.
        if (netChangeBroadcastReceiver != null) {
            context.unregisterReceiver(netChangeBroadcastReceiver);
            netChangeBroadcastReceiver = null;
        }
    }
}
