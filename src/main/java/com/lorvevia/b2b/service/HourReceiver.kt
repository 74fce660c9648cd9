/*
 * Turns system clock broadcasts into hour events. On each time tick, time change or time-zone
 * change it reads the local time, and may post the current hour to the shared LiveData bus. It
 * posts only in the first three seconds of an hour listed in CentralCore's night or day ranges,
 * and only when the user provider reports the hour theme is on.
 */
package com.lorvevia.b2b.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.lorvevia.b2b.app.CentralCore
import com.lorvevia.b2b.provider.UserProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class HourReceiver(
    private val mEventBus: MutableLiveData<Int>,
    private val mUserProvider: UserProvider
) : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.let { action ->
            if (action == Intent.ACTION_TIME_CHANGED || action == Intent.ACTION_TIMEZONE_CHANGED || action == Intent.ACTION_TIME_TICK) {
                // HH gives a 24-hour value from 00 to 23. For example, 19:00:01 splits into hour
                // 19, minute 0 and second 1, which passes the check below if 19 is in either
                // range.
                val currentTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
                val parts = currentTime.split(":")
                val hour = parts[0].toInt()
                val minute = parts[1].toInt()
                val second = parts[2].toInt()
                // React only in the first seconds of a full hour that starts the night or day range
                if (((hour in CentralCore.IN_NIGHT_HOUR) && minute == 0 && second < 3) || ((hour in CentralCore.IN_DAY_HOUR) && minute == 0 && second < 3)) {
                    if (mUserProvider.isHourTheme()) {
                        mEventBus.postValue(hour)
                    }
                }
            }
        }
    }
}
