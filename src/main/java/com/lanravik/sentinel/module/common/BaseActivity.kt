package com.lanravik.sentinel.module.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the older screens: each one names its layout, which is set in onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutResourceId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
    }
}
