/*
 * Contract for an upload from a Uri with a string argument, reporting UploadState values to a
 * callback.
 */
package com.lanravik.sentinel.util.awsHelper;

import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface ImageUploader {
    void upload(Uri uri, String str, Function1<? super UploadState, Unit> resultCallback);
}
