/*
 * Model that carries one Status object and nothing else.
 */
package com.lanravik.sentinel.module.alarm.model

class ResMissedAlarm(val status: Status)
