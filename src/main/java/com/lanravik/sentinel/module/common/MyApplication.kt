package com.lanravik.sentinel.module.common

import android.app.Application

/**
 * The older generation's application class (the notification intents name it).
 */
class MyApplication : Application()
