/*
 * Retrofit service declaring two POST endpoints; each takes a raw request body and emits a
 * ResponModel-wrapped JsonObject as an RxJava Observable.
 */
package com.baijiayun.blive.network

import com.baijiayun.blive.bean.ResponModel
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

internal interface ApiService {

    @POST("vrm/api/auth/token/blive")
    fun getTokenBySign(@Body body: RequestBody): Observable<ResponModel<JsonObject>>

    @POST("collection/blive/reports")
    fun getBLiveReportRes(@Body body: RequestBody): Observable<ResponModel<JsonObject>>
}
