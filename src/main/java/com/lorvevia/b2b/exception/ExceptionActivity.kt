/*
 * Turns a Throwable passed in its launch Intent into a plain-text crash report, offers it through
 * a share chooser, and then closes. createIntent packs the throwable and a screenshot path as
 * extras. onCreate reads them back and writes app, device, storage, memory and heap figures into a
 * StringWriter, followed by the error message and stack frames. It also attaches the screenshot
 * and the event and system logs saved by ExceptionHandler as stream Uris. The extra keys are
 * private, so the launch Intent has to come from createIntent.
 */
package com.lorvevia.b2b.exception

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.format.Formatter
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.lorvevia.b2b.R
import com.lorvevia.b2b.provider.UserProvider
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import org.koin.android.ext.android.inject

@Keep
class ExceptionActivity : AppCompatActivity() {

    /**
     * Koin resolves the provider lazily, on first use, which happens while building the report
     * text and the subject line.
     */
    private val mUserProvider by inject<UserProvider>()

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // This expects the extra written by createIntent, cast directly to a non-null Throwable.
        val throwable = intent.getSerializableExtra(EXTRA_THROWABLE) as Throwable

        val stringWriter = StringWriter()
        val pw = PrintWriter(stringWriter)

        // Matching marker lines open and close the report, so its full extent is visible in the
        // shared text.
        pw.println("-===== CRASH REPORT =====-\n")

        // All diagnostics share one try block, so a failure anywhere drops the whole info section.
        // The error message and stack trace are still written afterwards.
        try {
            // Storage information.
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            val sdk = Build.VERSION.SDK_INT

            // Free bytes are block size times available blocks. For example, 4096 × 786432 =
            // 3,221,225,472 bytes, which divides by 1048576 to 3072 MB.
            val freeSpace = statFs.blockSizeLong * statFs.availableBlocksLong

            val freeStorageSpaceMB = freeSpace / 1048576

            // Memory information.
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)

            val freeMemory = memoryInfo.availMem
            val freeMemoryMB = freeMemory / 1048576L

            // The result has two decimals, e.g. 1,500,000,000 free of 4,000,000,000 gives "37.50".
            // String.format uses the default locale, so the decimal separator follows the device.
            val freeMemoryPercent =
                String.format("%.2f", freeMemory.toDouble() / memoryInfo.totalMem.toDouble() * 100)

            // RAM information.
            val runtime = Runtime.getRuntime()
            // Used Java heap is memory already allocated minus the free part of it. Each MB
            // division truncates.
            val usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
            val maxHeapSizeMB = runtime.maxMemory() / 1048576L
            val availHeapSizeMB = maxHeapSizeMB - usedMemInMB
            // Integer arithmetic truncates, e.g. 200 MB used of 512 MB gives 200 × 100 / 512 = 39.
            val memUsedPercent = usedMemInMB * 100L / maxHeapSizeMB

            // Heap information.
            val heapSize = Debug.getNativeHeapSize()
            // These figures are for the native heap, not the Java heap. The percent truncates the
            // same way, and Formatter renders both sizes in short human-readable units.
            val heapUsed = heapSize - Debug.getNativeHeapFreeSize()
            val heapPercent = heapUsed * 100L / heapSize
            val heapUsedStr = Formatter.formatShortFileSize(this, heapUsed)
            val heapSizeStr = Formatter.formatShortFileSize(this, heapSize)

            // Device information.
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val brand = Build.BRAND
            val model = Build.MODEL
            val deviceVersion = Build.VERSION.RELEASE
            val device = Build.DEVICE
            val product = Build.PRODUCT
            val type = Build.TYPE
            val host = Build.HOST
            val display = Build.DISPLAY
            val hardware = Build.HARDWARE
            val manufacturer = Build.MANUFACTURER
            val incremental = Build.VERSION.INCREMENTAL
            val id = Build.ID

            // The serial is chosen by SDK level. Any exception becomes an "Exception: …" text, so
            // the report still gets built.
            val serial = try {
                when {
                    sdk >= 29 -> Build.getSerial()
                    sdk >= 26 -> "unknown"
                    sdk <= 25 -> Build.SERIAL
                    else -> "VERSION.SDK_INT HAS ERROR"
                }
            } catch (e: Exception) {
                "Exception: " + e.message
            }

            // App information
            val packageInfo = packageManager.getPackageInfo(packageName, 0)

            // trimIndent strips the shared indentation. Values are wrapped in single quotes so
            // empty ones stay visible, and RELEASE and OS_VERSION print the same value.
            val info = """
                USER_ID: '${mUserProvider.getUserId()}'
                APP_NAME: '${resources.getString(R.string.app_name)}'
                PACKAGE_NAME: '${packageInfo.packageName}'
                VERSION_NAME: '${packageInfo.versionName}'
                VERSION_CODE: '${packageInfo.versionCode}'
                
                ----------
                
                DEVICE_ID: '$deviceId'
                MANUFACTURER: '$manufacturer'
                BRAND: '$brand'
                MODEL: '$model'
                DEVICE: '$device'
                RELEASE: '$deviceVersion'
                OS_VERSION: '$deviceVersion'
                SERIAL: '$serial'
                DISPLAY: '$display'
                HARDWARE: '$hardware'
                INCREMENTAL: '$incremental'
                ID: '$id'
                HOST: '$host'
                PRODUCT: '$product'
                TYPE: '$type'
                Device Language: '${Locale.getDefault().displayLanguage}'
                
                ----------
                
                FREE_STORAGE: $freeStorageSpaceMB MB
                FREE_MEMORY: $freeMemoryMB MB
                FREE_MEMORY_PERCENT: $freeMemoryPercent %

                ----------
                
                OOM_TOTAL: $maxHeapSizeMB MB
                OOM_FREE: $availHeapSizeMB MB
                OOM_PERCENT: $memUsedPercent %
                
                ----------
                
                HEAP_TOTAL: $heapSizeStr
                HEAP_USED: $heapUsedStr
                HEAP_PERCENT: $heapPercent %
                
                ----------

                """.trimIndent()

            pw.println(info)
        } catch (e: Exception) {
            // The failure only goes to the printed stack trace and never appears in the report.
            e.printStackTrace()
        }

        val message = throwable.message
        // A null or empty message skips the ERROR line entirely.
        if (!message.isNullOrEmpty()) {
            val errorInfo = """
                ERROR: $message

                """.trimIndent()
            pw.println(errorInfo)

        }

        val stackTrace = throwable.stackTrace

        // Only this throwable's own frames are printed, one StackTraceElement per line; causes are
        // not walked.
        if (stackTrace.isNotEmpty()) {

            pw.println("STACK TRACE:")

            for (stack in stackTrace) {
                pw.println(stack)
            }
        }

        pw.println("\n-===== CRASH REPORT =====-")

        // SEND_MULTIPLE is used so that EXTRA_STREAM can carry a list of Uris rather than a single
        // one.
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_EMAIL, arrayOf(ExceptionHandler.emailAddress)
        )
        // The subject carries the reporter's name from UserProvider.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Reporter: ${mUserProvider.getName()}")
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringWriter.toString())
        // The title and the chooser prompt use the same fixed string.
        shareIntent.putExtra(
            Intent.EXTRA_TITLE,
            "\u0627\u0631\u0633\u0627\u0644 \u0639\u0644\u062a \u062e\u0637\u0627 \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632"
        )

        // Attachments go in a fixed order with slot indices: screenshot 0, event log 1, system log
        // 2. Each is added only when its path is non-empty, so the list may end up empty.
        val uris = arrayListOf<Uri>()

        val screenshot = intent.getStringExtra(EXTRA_SCREENSHOT)
        if (!screenshot.isNullOrEmpty()) {
            uris.add(ExceptionFilesProvider.setFilePath(0, screenshot))
        }

        // Both logs are saved at this moment, during report creation; a null or empty path means
        // no attachment.
        val eventLogPath = ExceptionHandler.saveEventLog()
        if (!eventLogPath.isNullOrEmpty()) {
            uris.add(ExceptionFilesProvider.setFilePath(1, eventLogPath))
        }

        val systemLogPath = ExceptionHandler.saveSystemLog()
        if (!systemLogPath.isNullOrEmpty()) {
            uris.add(ExceptionFilesProvider.setFilePath(2, systemLogPath))
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

        // If no activity can take the chooser intent, a toast is shown instead.
        try {
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    "\u0627\u0631\u0633\u0627\u0644 \u0639\u0644\u062a \u062e\u0637\u0627 \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632"
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }

        // finish runs whether or not the chooser started, so this activity never stays on the back
        // stack.
        finish()
    }

    companion object {
        private const val EXTRA_THROWABLE = "extraThrowable"
        private const val EXTRA_SCREENSHOT = "extraScreenshot"

        @JvmStatic
        fun createIntent(context: Context, throwable: Throwable, screenshotPath: String): Intent {
            return Intent(context.applicationContext, ExceptionActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_THROWABLE, throwable)
                .putExtra(EXTRA_SCREENSHOT, screenshotPath)
        }
    }

}
