package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

/**
 * One page of patrolling routes: the rows under guard_patrolling_routes, the paging beside it.
 */
data class GuardPatrollingRoutesData(
    @SerializedName("guard_patrolling_routes")
    val guardPatrollingRoutes: GuardPatrollingRoutes? = null,
    @SerializedName("cursors")
    val cursors: Cursors? = null
) {
    data class GuardPatrollingRoutes(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("rows")
        val rows: List<GuardPatrollingRoutesRows>? = null
    )
}
