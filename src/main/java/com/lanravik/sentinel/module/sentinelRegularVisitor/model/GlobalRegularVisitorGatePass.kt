/*
 * Holds one process-wide instance with a nullable regularVisitorData slot, so one screen can store
 * a visitor log and another can read it later.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.model

import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

class GlobalRegularVisitorGatePass {
    private  constructor()
  var  regularVisitorData: VisitorInsideLogs? = null

  companion object{
      private var instance: GlobalRegularVisitorGatePass? = null
      /**
       * Synchronized so that concurrent first calls cannot create two instances. The private
       * constructor leaves this as the only way to obtain one.
       */
      @Synchronized
      fun getInstance(): GlobalRegularVisitorGatePass {
          if (instance == null) {
              instance = GlobalRegularVisitorGatePass()
          }
          return instance!!
      }
  }


}
