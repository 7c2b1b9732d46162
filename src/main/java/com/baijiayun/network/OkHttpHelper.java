/*
 * Builds OkHttp requests and bodies for use outside APIService. GET params are URL-encoded onto
 * the query string, a positive timeout becomes a Cache-Control max-age, and a User-Agent header is
 * escaped to ASCII. Bodies come as multipart forms, URL-encoded forms, JSON or plain text. It also
 * turns a download Call into a progress Observable on the io scheduler and computes MD5 hex
 * digests.
 */
package com.baijiayun.network;

import android.text.TextUtils;

import com.baijiayun.network.model.ProgressModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.ByteString;

import retrofit2.Call;

public class OkHttpHelper {

    /**
     * Content type for createWithString bodies.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
    public static final MediaType MEDIA_TYPE_AUDIO = MediaType.parse("audio/*");
    public static final MediaType MEDIA_TYPE_STREAM =
            MediaType.parse("application/octet-stream");//流

    /**
     * Every request overload ends in buildRequest; GET passes its params for the query string,
     * POST passes none.
     */
    public static Request newGetCall(String url) {
        return newGetCall(url, null, null, 0);
    }

    public static Request newPostCall(String url, RequestBody requestBody) {
        return newPostCall(url, requestBody, null);
    }

    /**
     * Overload without query params, used for POST where the body carries the data.
     */
    private static Request buildRequest(
            HttpMethod httpMethod, RequestBody requestBody,
            String url, int timeout,
            Map<String, String> headers) {
        return buildRequest(httpMethod, requestBody, url, timeout, null, headers);
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either throws.
     */
    private static Request buildRequest(HttpMethod httpMethod, RequestBody requestBody, String url, int timeout, Map<String, String> getParams, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is empty!!");
        }
        StringBuilder urlStringBuilder = new StringBuilder(url);
        // Query params are appended only for GET.
        if (HttpMethod.GET.getMethod().equals(httpMethod.getMethod())) {
            if (urlStringBuilder.indexOf("?") == -1) {
                urlStringBuilder.append("?");
            }

            if (getParams != null) {
                for (String key : getParams.keySet()) {
                    String value = getParams.get(key);
                    urlStringBuilder.append(encodeQueryPart(String.valueOf(key))).append("=")
                            .append(encodeQueryPart(String.valueOf(value))).append("&");
                }
            }
        }
        Request.Builder requestBuilder = new Request.Builder();
        // GET gets a null body and POST the caller's body; OkHttp's method() throws if POST has
        // none.
        requestBuilder.method(httpMethod.getMethod(), requestBody);
        requestBuilder.url(urlStringBuilder.toString());
        // Not a network timeout: 60 adds "Cache-Control: max-age=60", while 0 or less adds
        // nothing.
        if (timeout > 0) {
            requestBuilder.cacheControl(new CacheControl.Builder().maxAge(timeout, TimeUnit.SECONDS).build());
        }
        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                // Only User-Agent values are escaped; other headers go to OkHttp unchanged.
                if ("User-Agent".equals(key)) {
                    value = encodeHeadInfo(value);
                }
                requestBuilder.addHeader(key, value);
            }
        }
        return requestBuilder.build();
    }

    public static Request newGetCall(String url, Map<String, String> params) {
        return newGetCall(url, params, null, 0);
    }

    public static Request newPostCall(String url, RequestBody requestBody, Map<String, String> headers) {
        return buildRequest(HttpMethod.POST, requestBody, url, 0, headers);
    }

    public static Request newGetCall(String url, Map<String, String> params, Map<String, String> headers) {
        return newGetCall(url, params, headers, 0);
    }

    public static Request newGetCall(String url, Map<String, String> params, Map<String, String> headers, int timeout) {
        return buildRequest(HttpMethod.GET, null, url, timeout, params, headers);
    }


    //创建文件上传
    public static RequestBody createWithMultiForm(
            Map<String, String> stringMap,
            Map<String, File> fieldMap,
            Map<String, MediaType> typeMap) {
        // Text entries become plain parts; each file becomes a part named by its map key, with the
        // file's name as filename.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (stringMap != null && !stringMap.isEmpty()) {
            for (String key : stringMap.keySet()) {
                builder.addFormDataPart(key, stringMap.get(key));
            }
        }
        if (fieldMap != null && fieldMap.size() > 0) {
            for (Map.Entry<String, File> item : fieldMap.entrySet()) {
                File file = item.getValue();
                // typeMap must be non-null whenever fieldMap has entries; its value under the
                // file's key sets that part's content type.
                RequestBody fileBody = RequestBody.create(typeMap.get(item.getKey()), file);
                builder.addFormDataPart(item.getKey(), file.getName(), fileBody);
            }
        }
        return builder.build();
    }

    //创建文件上传
    public static RequestBody createWithMultiForm(Map<String, String> stringMap, String key, File file, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (stringMap != null && !stringMap.isEmpty()) {
            for (String akey : stringMap.keySet()) {
                builder.addFormDataPart(akey, stringMap.get(akey));
            }
        }
        // The file part is skipped when key is empty or file is null, leaving only the text parts.
        if (!TextUtils.isEmpty(key) && file != null) {
            RequestBody fileBody = RequestBody.create(mediaType, file);
            builder.addFormDataPart(key, file.getName(), fileBody);
        }
        return builder.build();
    }

    //创建文件上传
    public static RequestBody batchUploadFileForm(Map<String, String> stringMap,
                                                    String key,
                                                    List<File> fileList,
                                                    List<MediaType> mediaTypeList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (stringMap != null && !stringMap.isEmpty()) {
            for (String akey : stringMap.keySet()) {
                builder.addFormDataPart(akey, stringMap.get(akey));
            }
        }
        if (fileList != null && fileList.size() > 0) {
            // All files share the part name key, and mediaTypeList is read by the same index, so
            // it needs at least as many entries as fileList; two images give two parts both named
            // key.
            for (int i=0;i<fileList.size();i++) {
                File file = fileList.get(i);
                RequestBody fileBody = RequestBody.create(mediaTypeList.get(i),file);
                builder.addFormDataPart(key, file.getName(), fileBody);
            }
        }
        return builder.build();
    }

    //创建上传多媒体请求体
    public static RequestBody createMultiRequestBody(Map<String, String> stringMap, String key, File file, MediaType mediaType) {
        // Builds the same body as the single-file createWithMultiForm.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (stringMap != null && !stringMap.isEmpty()) {
            for (String akey : stringMap.keySet()) {
                builder.addFormDataPart(akey, stringMap.get(akey));
            }
        }
        if (!TextUtils.isEmpty(key) && file != null) {
            RequestBody fileBody = RequestBody.create(mediaType, file);
            builder.addFormDataPart(key, file.getName(), fileBody);
        }
        return builder.build();
    }

    //包装带进度的
    public static ProgressRequestBody createProgressRequestBody(Map<String, String> stringMap, String key, File file, MediaType mediaType) {
        // The full multipart body is built first, then handed to ProgressRequestBody.
        RequestBody body = createMultiRequestBody(stringMap, key, file, mediaType);
        return new ProgressRequestBody(body);
    }

    //创建键值对请求体
    public static RequestBody createWithFormEncode(Map<String, String> kv) {
        // A null or empty map throws instead of yielding an empty form.
        if (kv == null || kv.isEmpty()) {
            throw new IllegalArgumentException("kv is empty!");
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (String key : kv.keySet()) {
            builder.add(key, kv.get(key));
        }
        return builder.build();
    }

    public static RequestBody createWithJson(String jsonString) {
        return RequestBody.create(MEDIA_TYPE_JSON, jsonString);
    }

    /**
     * Sends the string as text/x-markdown in UTF-8.
     */
    public static RequestBody createWithString(String string) {
        return RequestBody.create(MEDIA_TYPE_MARKDOWN, string);
    }

    /**
     * Form-style encoding turns "a b&c" into "a+b%26c"; Java always supports UTF-8, so the
     * AssertionError marks an impossible case.
     */
    private static String encodeQueryPart(String part) {
        try {
            return URLEncoder.encode(part, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String encodeHeadInfo(String headInfo) {
        StringBuilder sb = new StringBuilder();
        int len = headInfo.length();
        char c;
        for (int i = 0; i < len; i++) {
            c = headInfo.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static Observable<ProgressModel> getObservableOfDownloadProgress(
            final Call<ResponseBody> call,
            final File downloadFile
    ) {

        // subscribeOn(io) moves the blocking execute and file writes off the subscriber's thread;
        // events then arrive on an io thread unless observeOn is added.
        return Observable.create(new DownloadObservableOnSubscribe(call, downloadFile))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Hashes the UTF-8 bytes of source and returns 32 lowercase hex characters.
     */
    public static String md5Hex(String source) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            return ByteString.of(messageDigest.digest(source.getBytes("UTF-8"))).hex();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
