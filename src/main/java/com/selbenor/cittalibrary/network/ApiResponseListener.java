/*
 * Callbacks used by ApiManager.createCall, each given the endPoint string that names the request
 * that finished.
 */
package com.selbenor.cittalibrary.network;

public interface ApiResponseListener {

    void onSuccessResponse(String endPoint, Object responseObject);

    void onErrorResponse(String endPoint);

    void onFailureResponse(String endPoint);
}
