package com.lorvevia.b2b.app

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.lorvevia.b2b.components.AppComponent
import com.lorvevia.b2b.components.MainComponent
import com.lorvevia.b2b.exception.ExceptionHandler
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.service.HourReceiver
import java.util.Calendar
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application: starts Koin with the app's modules, sets the default binding component and
 * registers the HourReceiver that publishes the hourly theme changes on mEventBus.
 */
class CentralCore : Application() {

    companion object {
        /** The hour that starts the dark part of the hourly theme: 6 pm. */
        @JvmField
        val IN_NIGHT_HOUR: List<Int> = listOf(18)

        /** The hour that starts the light part: 7 am. */
        @JvmField
        val IN_DAY_HOUR: List<Int> = listOf(7)

        private lateinit var instance: CentralCore

        @JvmStatic
        fun getInstance(): CentralCore = instance
    }

    val mEventBus = MutableLiveData<Int>()

    private var mHourReceiver: HourReceiver? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@CentralCore)
            modules(
                helpersModule, utilityModule, retrofitModule, repositoryModule, apiModule,
                module(moduleDeclaration = DatabaseModule), module(moduleDeclaration = ControllerModule),
                module(moduleDeclaration = ComponentsModuleDefinition)
            )
        }
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            private val appComponent = AppComponent()
            private val mainComponent = MainComponent()
            override fun getAppComponent() = appComponent
            override fun getMainComponent() = mainComponent
        })
        ExceptionHandler.install(this)
        initialTheme()
        initialReceiver()
    }

    /** Applies the theme the user chose: dark, light, hourly (dark from 6 pm to 7 am) or the system's. */
    fun initialTheme() {
        val userProvider = GlobalContext.get().get<UserProvider>()
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        AppCompatDelegate.setDefaultNightMode(
            when {
                userProvider.isDarkTheme() -> AppCompatDelegate.MODE_NIGHT_YES
                userProvider.isHourTheme() -> if (hour >= IN_NIGHT_HOUR[0] || hour < IN_DAY_HOUR[0]) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                userProvider.isSystemTheme() -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }

    /** Registers the HourReceiver unless one is registered (the home screen unregisters it when destroyed). */
    fun initialReceiver() {
        if (mHourReceiver != null) return
        mHourReceiver = HourReceiver(mEventBus, GlobalContext.get().get<UserProvider>())
        registerReceiver(mHourReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
    }

    fun destroyReceiver() {
        mHourReceiver?.let { unregisterReceiver(it) }
        mHourReceiver = null
    }
}
