/*
 * Adds the token held by AuthPref as the Authorization header on each request that passes through
 * this OkHttp interceptor.
 */
package com.lanravik.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Request.Builder builder = request.newBuilder();
       AuthPref instance = AuthPref.INSTANCE;
       String token = instance.getAuthToken();
      // header() replaces any Authorization value already on the request.
      builder.header("Authorization", token);
      return chain.proceed(builder.build());
   }
}
