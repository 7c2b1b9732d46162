package com.welmenix.solnenia.net.response;

import com.welmenix.solnenia.net.base.ApiResponse;

/**
 * The presenters' name for the common response envelope (returnCode, msg, data): the same JSON
 * as ApiResponse, whose fields and accessors it shares.
 */
public class ApiResult<T> extends ApiResponse<T> {
}
