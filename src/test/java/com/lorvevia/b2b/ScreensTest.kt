/*
 * Covers several small screens and services under Robolectric. These are the companies list
 * reached from the main screen, the push service building a notification from a JSON extra, and
 * the uncaught-exception path that opens a crash report and shares it. The rest are screens the
 * app never opens, launched directly, and the image previewer. Push tests start the service
 * directly and inspect the shadow NotificationManager. The crash test alone installs the
 * NativeHeap shadow through @Config.
 */
package com.lorvevia.b2b

import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.custom.ImgPreviewer
import com.lorvevia.b2b.custom.SpannedGridLayoutManager
import com.lorvevia.b2b.exception.ExceptionActivity
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.service.PushHandlerService
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.our_companies.OurCompaniesActivity
import com.lorvevia.b2b.ui.show_more.ShowMoreActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import com.lorvevia.b2b.ui.temp.TempActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import android.os.Debug
import android.provider.OpenableColumns
import com.lorvevia.b2b.ui.exception.ExceptionActivity as DemoActivity

/** J20 our companies, J21 push notifications, J22 crash report, J23 the screens nothing opens and the image previewer. */
class ScreensTest : AppHost() {

    /**
     * Cast so the system-service and shadow calls below get an Application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Test
    fun ourCompaniesFromTheMorePanel() {
        signIn()
        val main = launch(MainActivity::class.java)
        pump(3000)
        click(find<View>(main, R.id.companiesLayout))
        val companies = follow(main) as OurCompaniesActivity
        val text = screenText(companies)
        (1..7).forEach { assertTrue(text, text.contains("شرکت $it")) }
        click(find<View>(companies, R.id.backButton))
        assertTrue(companies.isFinishing)
    }

    /**
     * A null extra leaves the intent without "me.cheshmak.data", which covers the service's
     * no-data path. startCommand(0, 1) passes no flags and start id 1. The manager is returned so
     * the caller can inspect what was posted.
     */
    private fun push(extra: String?): NotificationManager {
        val intent = Intent(app, PushHandlerService::class.java)
        if (extra != null) intent.putExtra("me.cheshmak.data", extra)
        Robolectric.buildService(PushHandlerService::class.java, intent).create().startCommand(0, 1)
        return app.getSystemService(NotificationManager::class.java)!!
    }

    @Test
    fun pushShowsTheMessageAndOpensSplash() {
        val manager = push("""{"title":"پیشنهاد ویژه","message":"قیمت ها تغییر کرد"}""")
        // The notification is polled for with a 5 s limit instead of being read once.
        assertTrue(pumpUntil(5000) { shadowOf(manager).getNotification(1) != null })
        val notification = shadowOf(manager).getNotification(1)
        // Notification id 1, its channel, title and text come from the JSON, and tapping it opens
        // SplashActivity.
        assertEquals("B2BChannel", notification.channelId)
        assertEquals("پیشنهاد ویژه", shadowOf(notification).contentTitle.toString())
        assertEquals("قیمت ها تغییر کرد", shadowOf(notification).contentText.toString())
        assertEquals(SplashActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun pushWithoutMessageUsesFallbackAndNoExtraPostsNothing() {
        val manager = push("""{"title":"x"}""")
        assertTrue(pumpUntil(5000) { shadowOf(manager).getNotification(1) != null })
        // A JSON without "message" gets a fixed fallback text.
        assertEquals("تغییرات در موجودی محصولات.", shadowOf(shadowOf(manager).getNotification(1)).contentText.toString())
        // Clearing the first notification makes the later size check count only what the
        // extra-less push posted, which is nothing.
        manager.cancelAll()
        push(null)
        pump(1000)
        assertEquals(0, shadowOf(manager).size())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    @Config(shadows = [NativeHeap::class])
    fun crashOnTheMainThreadOpensTheReportThatIsShared() {
        signIn()
        val screen = launch(OurCompaniesActivity::class.java)
        val error = try {
            // The test runs on the main looper, so runOnUiThread runs the block at once and the
            // exception reaches this catch.
            screen.runOnUiThread { throw IllegalStateException("boom on main") }
            null
        } catch (e: IllegalStateException) {
            e
        }
        // What the runtime does with an exception that leaves the main thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error!!)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ExceptionActivity::class.java.name, started.component!!.className)

        val report = launch(ExceptionActivity::class.java, started)
        // The report activity shares itself at once: it starts a chooser that wraps the send
        // intent.
        val chooser = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text holds the message, a stack-trace section, the stored user id and this test's
        // method name, which comes from the trace.
        assertTrue(text, text.contains("ERROR: boom on main") && text.contains("STACK TRACE:") &&
            text.contains("USER_ID: '1234567890'") && text.contains("crashOnTheMainThreadOpensTheReportThatIsShared"))
        // The share goes to exactly one recipient address.
        assertEquals("app.dev@company.example", share.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        @Suppress("DEPRECATION")
        val screenshot = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.first()
        // The attached Uri must resolve through the content resolver to a non-empty file named
        // screenshot.png.
        app.contentResolver.query(screenshot, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("screenshot.png", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertTrue(it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0)
        }
        // The report finishes after handing off the share.
        assertTrue(report.isFinishing)
    }

    @Test
    fun showMoreOpens() {
        val screen = launch(ShowMoreActivity::class.java)
        assertTrue(screenText(screen), screenText(screen).contains("بیشتر"))
    }

    @Test
    fun tempOpensAndBackCloses() {
        val screen = launch(TempActivity::class.java)
        assertTrue(screenText(screen), screenText(screen).contains("نمونه"))
        click(find<View>(screen, R.id.backButton))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun demoScreenAnimatesItsLabel() {
        val screen = launch(DemoActivity::class.java)
        val label = find<View>(screen, R.id.b2b)
        assertTrue(screenText(screen).contains(screen.getString(R.string.app_name)))
        // The demo screen's list is laid out by SpannedGridLayoutManager.
        assertTrue(find<RecyclerView>(screen, R.id.listTest).layoutManager is SpannedGridLayoutManager)
        pump(5500)
        // Slid out through the bottom of the screen.
        assertTrue(label.top + label.translationY >= label.rootView.height)
    }

    @Test
    fun imagePreviewerShowsAndHidesOnLongPress() {
        val screen = launch(TempActivity::class.java)
        // Built in code with no attributes and style 0, given a solid drawable and added at
        // 200x200 so it can take touches.
        val preview = ImgPreviewer(screen, null, 0)
        preview.setImageDrawable(ColorDrawable(Color.BLUE))
        find<ViewGroup>(screen, android.R.id.content).addView(preview, FrameLayout.LayoutParams(200, 200))
        pump(300)
        // A long press opens the preview dialog and shows the preview card.
        preview.performLongClick()
        pump(500)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, preview.previewCard.visibility)
        val now = SystemClock.uptimeMillis()
        // A lifting touch at (10, 10), with down time equal to event time, closes the dialog
        // again.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        pump(500)
        assertFalse(dialog.isShowing)
    }
}

/** The host's native heap, which Robolectric reports as 0 bytes (a device never does). */
@Implements(Debug::class)
object NativeHeap {
    /**
     * Robolectric reports these values as 0 bytes. The shadow answers with the JVM's total and
     * free memory, so code reading them during the crash test sees non-zero values.
     */
    @JvmStatic @Implementation fun getNativeHeapSize(): Long = Runtime.getRuntime().totalMemory()
    @JvmStatic @Implementation fun getNativeHeapFreeSize(): Long = Runtime.getRuntime().freeMemory()
}
