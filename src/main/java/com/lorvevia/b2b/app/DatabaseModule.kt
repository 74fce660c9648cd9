/*
 * Registers the database holder, and the controller it exposes, as Koin singletons.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.database.DatabaseHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

object DatabaseModule : (Module) -> Unit {

    override fun invoke(module: Module): Unit = module.run {
        single { DatabaseHolder.getInstance(androidContext()) }
        // Resolves the holder registered above, so both definitions share one holder instance.
        single { get<DatabaseHolder>().dbController() }
    }
}
