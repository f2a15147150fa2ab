/*
 * Passes each request on and then checks 422 responses: if the JSON body parses to an error list
 * with a status, it throws UnauthenticatedException instead of returning the response.
 */
package com.lanravik.network;

import com.google.gson.Gson;
import com.lanravik.network.model.ErrorListModel;
import com.lanravik.network.model.Status;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UnauthenticatedInterceptor implements Interceptor {
   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      // A 422 response that carries a status is reported as an unauthenticated session
      if (response.code() == 422) {
         // peekBody reads a copy of the whole body without consuming it, so the returned response
         // stays readable downstream.
         ResponseBody responseBody = response.body() != null ? response.peekBody(Long.MAX_VALUE) : null;
         ErrorListModel.Response errorListModelResponse = new Gson().fromJson(responseBody != null ? responseBody.string() : null, ErrorListModel.Response.class);
         Status status = errorListModelResponse != null ? errorListModelResponse.getStatus() : null;
         // A 422 with no body or no status is returned unchanged.
         if (status != null) {
            throw new UnauthenticatedException("Unauthenticated :" + status.getMessage());
         }
      }
      return response;
   }
}
