/*
 * Holds a response status together with its list of provider category entries.
 */
package com.lanravik.sentinel.module.serviceProvider.model

import com.lanravik.sentinel.module.base.network.Status

import java.util.ArrayList

class ResServiceProvider(val status:Status, val data:ArrayList<ServiceProviderData>)
