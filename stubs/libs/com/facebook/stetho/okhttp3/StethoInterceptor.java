// Stand-in for com.facebook.stetho.okhttp3.StethoInterceptor (Stetho's OkHttp module,
// com.facebook.stetho:stetho-okhttp3; not served by the Maven registry here). The Koin
// networkModule (Di.kt) adds it as a network interceptor. Stetho only mirrors traffic to a
// desktop debugger, so this stand-in passes each request on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    public StethoInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
