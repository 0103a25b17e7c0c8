/*
 * Sends a Retrofit call asynchronously and hands its outcome to one ApiResponseListener. Every
 * callback carries the endPoint string the caller passed in, so one listener can tell several
 * calls apart. A successful response with a body goes to onSuccessResponse. A successful empty
 * body or an HTTP error status goes to onErrorResponse. A call that never got a response goes to
 * onFailureResponse.
 */
package com.selbenor.cittalibrary.network;

import androidx.annotation.NonNull;

import com.selbenor.cittalibrary.utils.AppUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {

    private static final String TAG = ApiManager.class.getSimpleName();

    public static <T> void createCall(final Call<T> call, final String endPoint, final @NonNull ApiResponseListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (response.isSuccessful()) {
                    // A 2xx status can still carry no body, for example when the server sends no
                    // content, so it is reported as an error rather than as a success with null.
                    if (response.body() != null) {
                        AppUtils.infoLog(response.body().toString());
                        listener.onSuccessResponse(endPoint, response.body());
                    } else {
                        AppUtils.warningLog("Response body is null");
                        listener.onErrorResponse(endPoint);
                    }
                } else {
                    AppUtils.errorLog(Objects.requireNonNull(response.errorBody()).toString());
                    listener.onErrorResponse(endPoint);
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // Retrofit calls onFailure for network or conversion problems, not for HTTP error
                // codes, which arrive in onResponse.
                AppUtils.errorLog("Failure : " + t.getLocalizedMessage());
                listener.onFailureResponse(endPoint);
            }
        });
    }
}
