package com.lanravik.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import v5.InterceptorChain;

/**
 * Adds the stored auth token as the Authorization header on every outgoing request.
 */
public final class AuthHeaderInterceptor implements Interceptor {
   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      InterceptorChain chainRealInt = (InterceptorChain) chain;
      Request request = chainRealInt.request;
      Request.Builder builder = new Request.Builder(request);
       AuthPref instance = AuthPref.INSTANCE;
       // The token is read on each call, so a new token applies from the next request.
       String token = instance.getAuthToken();
      builder.b("Authorization", token);
      return chainRealInt.proceed(builder.build());
   }
}
