/*
 * Shows incoming push messages as notifications. onCreate prepares the notification manager and a
 * pending intent that opens the splash screen, and on Android O and later it also creates a
 * high-importance channel. onHandleIntent parses the JSON payload for a title and message and
 * builds the notification with createNewNotification. It then promotes the service to the
 * foreground with that notification. createNewNotification depends on the manager and pending
 * intent set in onCreate, and it assigns the mNotification that startForeground reads afterwards.
 */
package com.lorvevia.b2b.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.splash.SplashActivity
import org.json.JSONObject

@Keep
class PushHandlerService : IntentService("B2BMessageCenter") {
    private val offerChannelId = "B2BChannel"
    private lateinit var mNotification: Notification
    private lateinit var mIntent: Intent
    private lateinit var mPendingIntent: PendingIntent
    private lateinit var mNotificationManager: NotificationManager
    /**
     * Posts under notification id 1, so each new push replaces the previous one instead of
     * stacking.
     */
    private fun createNewNotification(title: String, message: String) {
        val builder = NotificationCompat.Builder(this, offerChannelId)
            .setSmallIcon(R.drawable.logo_ghasemiran)
            .setContentTitle(title)
            .setContentText(message)
            .setVibrate(longArrayOf(100, 500, 500, 500, 500, 500))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        mNotification = builder.setContentIntent(mPendingIntent).build()
        mNotificationManager.notify(1, mNotification)
    }
    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mIntent = Intent(this, SplashActivity::class.java)
        // The request code is the current time in milliseconds truncated to Int. FLAG_IMMUTABLE
        // supplies the mutability flag that Android 12 and later require.
        mPendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), mIntent, PendingIntent.FLAG_IMMUTABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                offerChannelId,
                "Example Market",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "Clients messages center."
            notificationChannel.enableVibration(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }
    override fun onHandleIntent(intent: Intent?) {
        // An intent without this string extra is ignored, and no foreground call happens for it.
        intent?.getStringExtra("me.cheshmak.data")?.let { data ->
            try {
                JSONObject(data).apply {
                    val title = getString("title")
                    val message = getString("message")
                    createNewNotification(title, message)
                }
            } catch (e: Exception) {
                createNewNotification("Example Market", "تغییرات در موجودی محصولات.")
            }
            startForeground(1080, mNotification)
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }
    override fun onBind(intent: Intent?): IBinder? = null
}
