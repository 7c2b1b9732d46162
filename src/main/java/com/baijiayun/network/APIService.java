/*
 * Declares the Retrofit endpoints used here: playback and mixed-playback info, outlines and emoji
 * data, on-demand video info with its comments, key frames and quizzes, plus downloads and log or
 * statistics uploads. Relative paths resolve against the base URL of the Retrofit instance that
 * creates the service, while @Url parameters replace it with the full address given. LPShortResult
 * bodies are decoded and checked by LPGsonResponseBodyConverter. Download methods return a raw
 * Call that DownloadObservableOnSubscribe executes and streams to disk.
 */
package com.baijiayun.network;

import com.baijiayun.network.model.LPShortResult;
import com.baijiayun.playback.bean.ExpressionData;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.mixplayback.PBMixedInfoModel;
import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.playback.bean.roomOutline.RoomOutlineListBean;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.VideoQuizListModel;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Observable methods send nothing until subscribed, and each subscription sends its own request;
 * Call methods send only on execute or enqueue, and each Call runs once.
 */
public interface APIService {

    //获取回放信息
    @FormUrlEncoded
    @POST("appapi/playback/getPlayInfo")
    Observable<LPShortResult<PBRoomData>> getLoadRoomInfoObservable(@FieldMap Map<String, String> params);

    //获取混合回放信息（新版）
    @FormUrlEncoded
    @POST("appapi/mixed_playback/getInfo")
    Observable<LPShortResult<PBMixedInfoModel>> getPBMixedInfoObservable(@FieldMap Map<String, String> params);

    /**
     * Form-posts params and returns the room outline list inside LPShortResult.
     */
    @FormUrlEncoded
    @POST("appapi/playback/getRoomOutline")
    Observable<LPShortResult<RoomOutlineListBean>> getRoomOutline(@FieldMap Map<String, String> params);

    //获取表情信息
    @FormUrlEncoded
    @POST("appapi/playback/getExpressionInfo")
    Observable<LPShortResult<ExpressionData>> getEmojiInfoObservable(@FieldMap Map<String, String> params);

    /**
     * Leaves the payload as a raw JsonElement tree, so the caller picks its shape after the
     * envelope is read.
     */
    @FormUrlEncoded
    @POST("appapi/playback/getVideoPlayInfo")
    Observable<LPShortResult<JsonElement>> getCloudVideoItem(
            @FieldMap Map<String, String> params);

    //文件下载通用接口
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //文件下载通用接口,提供带Header的下载方式
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(
            @Url String url,
            @HeaderMap Map<String, String> headers);

    //------------------------------点播相关---------------------------

    /**
     * 获取视频信息
     */
    @POST("vod/video/getPlayUrl")
    @FormUrlEncoded
    Observable<LPShortResult<VideoItem>> getLoadVideoInfoObservable(
            @FieldMap Map<String, String> params);

    /**
     * Lists a video's comments; the Authorization value goes in a header, everything else as form
     * fields.
     */
    @POST("appapi/video/listVideoComment")
    @FormUrlEncoded
    Observable<LPShortResult<LPCommentDataModel>>
    getVideoCommentList(
            @Header("Authorization") String authorization,
            @FieldMap Map<String, String> params
    );


    /**
     * Fetches key frame data for a video, without an Authorization header.
     */
    @POST("appapi/video/listVideoKeyFrame")
    @FormUrlEncoded
    Observable<LPShortResult<KeyFrameModel>>
    getKeyFrameModel(
            @FieldMap Map<String, String> params
    );

    /**
     * Adds a comment; the reply is decoded as a Boolean.
     */
    @POST("appapi/video/addVideoComment")
    @FormUrlEncoded
    Observable<LPShortResult<Boolean>>
    postComment(
            @Header("Authorization") String authorization,
            @FieldMap Map<String, String> params
    );


    /**
     * Fetches the quiz list for a video from the given form fields.
     */
    @POST("appapi/video/getVideoQuizList")
    @FormUrlEncoded
    Observable<LPShortResult<VideoQuizListModel>>
    getVideoQuizList(
            @FieldMap Map<String, String> params
    );

    /**
     * Deletes a comment, with the same Authorization header as listing and posting.
     */
    @POST("appapi/video/delVideoComment")
    @FormUrlEncoded
    Observable<LPShortResult<Boolean>>
    deleteComment(
            @Header("Authorization") String authorization,
            @FieldMap Map<String, String> params
    );


    /**
     * Likes a comment, sent with the Authorization header.
     */
    @POST("appapi/video/likeVideoComment")
    @FormUrlEncoded
    Observable<LPShortResult<Boolean>>
    likeComment(
            @Header("Authorization") String authorization,
            @FieldMap Map<String, String> params
    );


    /**
     * Saves a student's quiz answer; the reply is decoded as a String.
     */
    @POST("appapi/video/saveVideoQuizStuAnswer")
    @FormUrlEncoded
    Observable<LPShortResult<String>>
    saveVideoQuizAnswer(
            @FieldMap Map<String, String> params
    );

    /**
     * Requests a login token, decoded as a String.
     */
    @POST("appapi/video/getLoginToken")
    @FormUrlEncoded
    Observable<LPShortResult<String>>
    getLoginToken(
            @FieldMap Map<String, String> params
    );

    //请求阿里日志服务器
    @Headers({
            "x-log-apiversion: 0.6.0",
            "Content-Type: application/json"
    })
    @POST
    Observable<ResponseBody> requestToAliYunLogServer(
            @Url String requestUrl,
            @Header("x-log-bodyrawsize") String x_log_bodyrawsize,
            @Body RequestBody body);

    //请求自己的日志服务器
    @GET("/gs.gif")
    Observable<ResponseBody> requestToStatisticsServer(
            @Header("User-Agent") String userAgent,
            @QueryMap Map<String, String> params);

    /**
     * Sends params as a query string to the full url given; the body comes back unparsed.
     */
    @GET
    Observable<ResponseBody> reportSDKVersion(
            @Url String url,
            @QueryMap Map<String, String> params);

    /**
     * Multipart POST to a full url: the first map becomes text parts, the second supplies ready
     * RequestBody parts such as files.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadIjkLog(
            @Url String url,
            @PartMap Map<String, String> map,
            @PartMap Map<String, RequestBody> fileMap
    );

    /**
     * XOR文件下载接口
     */
    @GET
    Call<ResponseBody> getXorSourceData(
            @Url String url,
            @Header("Range") String rangeHead);
}
