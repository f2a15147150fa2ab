/*
 * Exposes the injected DatabaseService as a public property of a RepositoryViewModel.
 */
package com.lanravik.sentinel.viewmodel

import com.lanravik.sentinel.db.DatabaseService

class DatabaseViewModel(db: DatabaseService)  : RepositoryViewModel() {
    val database = db
}
