/*
 * Keeps one lazily created, shared list of strings whose contents all callers see and change.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

class ResponseFranchiseList {

    /**
     * Built empty once in the constructor; getInstance never clears or rebuilds it.
     */
    val franchiseListOBJ:ArrayList<String>


    private constructor() {

        franchiseListOBJ = ArrayList()
    }
    companion object {

        private var instance: ResponseFranchiseList? = null

        /**
         * The null check runs under the companion lock, so one instance is ever created.
         */
        @Synchronized
        fun getInstance(): ResponseFranchiseList {
            if (instance == null)
            {
                instance = ResponseFranchiseList()
            }

            return instance as ResponseFranchiseList
        }
    }
}
