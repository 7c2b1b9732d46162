package com.welmenix.solnenia.entity.response;

import com.welmenix.solnenia.net.base.ApiResponse;

/**
 * Response envelope of the older ApiService calls: the same JSON (returnCode, msg, data) as
 * net.base.ApiResponse, whose fields and accessors it inherits, so HandleErrorObserver reads both
 * the same way.
 */
public class BaseResponse<T> extends ApiResponse<T> {
}
