package com.lanravik.sentinel.util.awsHelper;

import android.net.Uri;

import kotlin.m_2;

import l5.l_2;

public interface ImageUploader {
    /**
     * The outcome arrives through resultCallback as UploadState values rather than a return value.
     */
    void upload(Uri uri, String str, l_2<? super UploadState, m_2> resultCallback);
}
