package com.lanravik.network.model

/**
 * The route rows of the patrolling list go by this name too.
 */
typealias PatrolData = GuardPatrollingRoutesRows
