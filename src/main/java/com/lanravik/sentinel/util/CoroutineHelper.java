package com.lanravik.sentinel.util;

import kotlinx.coroutines.j0_2;
import kotlinx.coroutines.m1_2;

public final class CoroutineHelper {
    // Launches the block in a new scope on the IO dispatcher.
    public static m1_2 launchIO(l5.l_2 resultCallback) {
        // Unlike launchMain, this hands the value returned by the launch call back to the caller.
        return kotlin.reflect.p_2.a(com.caverock.androidsvg.d_2.d(j0_2.b_3), null, null, new Coroutines$io$1(resultCallback, null), 3);
    }

    // Launches the block in a new scope on the main dispatcher.
    public static void launchMain(l5.l_2 resultCallback) {
        q5.b dispatcher = j0_2.a;
        // The value returned by the launch call is dropped, so callers get nothing back from this
        // launch.
        kotlin.reflect.p_2.a(com.caverock.androidsvg.d_2.d(kotlinx.coroutines.internal.m_2.a), null, null, new Coroutines$main$1(resultCallback, null), 3);
    }
}
