/*
 * Checks the three ways the app changes its theme: the theme dialog reached from the main screen,
 * the hourly theme reacting to time-tick broadcasts, and the Settings switch. Choices are stored
 * in UserProvider. Applying one restarts the app through SplashActivity with "theme" in the "data"
 * extra, or, from Settings, restarts that screen. The restarted screen sets AppCompatDelegate's
 * default night mode. The hourly test moves the clock by replacing the default time zone and puts
 * the original back in finally.
 */
package com.lorvevia.b2b

import android.content.Intent
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.our_companies.OurCompaniesActivity
import com.lorvevia.b2b.ui.settings.SettingsActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import com.zenbemex.multistateswitch.MultiStateSwitch
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J18 (and the theme part of J5): the theme dialog of the "more" panel, the hourly theme and the Settings screen. */
class ThemeTest : AppHost() {

    /**
     * A getter, so each use reads the UserProvider currently registered in Koin.
     */
    private val user get() = GlobalContext.get().get<UserProvider>()

    private fun binding(main: MainActivity): MainManufacturer =
        DataBindingUtil.getBinding(main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** From the launcher (with [intent]) to the home page. */
    private fun startToMain(intent: Intent? = null): MainActivity {
        // Waits up to 20 s for the splash screen to start its next activity, which must be
        // MainActivity.
        val splash = launch(SplashActivity::class.java, intent)
        assertTrue(pumpUntil(20000) { shadowOf(splash).peekNextStartedActivity() != null })
        val main = follow(splash) as MainActivity
        pump(1000)
        return main
    }

    /** Opens the "more" panel's theme dialog and returns its switch. */
    private fun openThemeDialog(main: MainActivity): MultiStateSwitch {
        // The first click opens the panel and the second opens the theme dialog, whose switch is
        // read from the latest dialog.
        click(binding(main).settingsImage)
        pump(1000)
        click(binding(main).settingsBtn)
        return ShadowDialog.getLatestDialog().findViewById(R.id.switchTheme)!!
    }

    @Test
    fun themeDialogStoresTheChoiceAndRestartsWithIt() {
        signIn()
        var main = startToMain()
        var switch = openThemeDialog(main)
        // Nothing chosen yet: light.
        assertEquals(1, switch.selectedStateIndex)
        // The switch's first child is the dark state, index 0, as the stored flags after saving
        // show.
        click(switch.getChildAt(0))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.saveBtn)!!)
        assertTrue(user.isDarkTheme())
        assertFalse(user.isLightTheme() || user.isHourTheme() || user.isSystemTheme())
        // Saving restarts through SplashActivity with "theme" as data and FLAG_ACTIVITY_CLEAR_TASK
        // set.
        val restart = shadowOf(main).nextStartedActivity!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals("theme", restart.getStringExtra("data"))
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The app comes back dark, and the dialog shows the stored choice.
        main = startToMain(restart)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        switch = openThemeDialog(main)
        // After the restart the dialog shows the stored dark choice.
        assertEquals(0, switch.selectedStateIndex)
    }

    /** Makes the clock read [hour]:[minute]:00 now, through the default time zone. */
    private fun clockAt(hour: Int, minute: Int) {
        // Sets a zone offset equal to the wanted time of day minus the current UTC time of day,
        // kept within 12 hours either way. Example: at 20:00 UTC, asking for 7:00 gives (7 h - 20
        // h) % 24 h = -13 h. Kotlin's % keeps the sign, and -13 h is at or below -12 h, so it
        // becomes +11 h.
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis() % day
        var offset = ((hour * 60 + minute) * 60_000L - now) % day
        if (offset > day / 2) offset -= day
        if (offset <= -day / 2) offset += day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "Test"))
    }

    private fun tick() {
        // This is the broadcast the system sends each minute. The pump lets the app's receiver
        // react.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        pump(300)
    }

    /**
     * With no dialog yet the result is false, not an exception.
     */
    private fun hourDialogShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun hourlyThemeAsksToApplyItAtTheHoursThatStartTheNightAndTheDay() {
        val zone = TimeZone.getDefault()
        try {
            val screen = launch(OurCompaniesActivity::class.java)
            // Not chosen: the night's first hour passes silently.
            clockAt(18, 0)
            tick()
            assertFalse(hourDialogShown())
            user.setLightTheme(false)
            user.setHourTheme(true)
            // Chosen, but not at the start of an hour, nor at an hour that starts nothing.
            clockAt(18, 30)
            tick()
            assertFalse(hourDialogShown())
            clockAt(20, 0)
            tick()
            assertFalse(hourDialogShown())
            clockAt(18, 0)
            tick()
            // 18:00 asks, naming the hour.
            assertTrue(texts(screen).toString(), texts(screen).any { it.contains("ساعت 18 است") })
            ShadowDialog.getLatestDialog().dismiss()
            clockAt(7, 0)
            tick()
            assertTrue(hourDialogShown())
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(texts(screen).toString(), texts(screen).any { it.contains("ساعت 7 است") })
            // Accepting restarts through SplashActivity with "theme" as data.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            pump(700)
            val restart = shadowOf(screen).nextStartedActivity!!
            assertEquals(SplashActivity::class.java.name, restart.component!!.className)
            assertEquals("theme", restart.getStringExtra("data"))
            // The restart applies the hour's theme: light at 7, dark at 18.
            launch(SplashActivity::class.java, restart)
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
            clockAt(18, 0)
            launch(SplashActivity::class.java, restart)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // A home screen destroyed and created again (on the real clock, which the replacement reads too):
            // the night's first hour still asks.
            TimeZone.setDefault(zone)
            signIn()
            // The home screen is set up and then recreated before the tick, to show a recreated
            // screen still reacts.
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
            pump(1000)
            try {
                clockAt(18, 0)
                tick()
                pump(500)
                assertTrue(texts(home.get()).toString(), texts(home.get()).any { it.contains("ساعت 18 است") })
            } finally {
                // The home screen is torn down in finally even when the check fails.
                home.pause().stop().destroy()
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun settingsSwitchStoresTheDarkChoiceAndRestartsDark() {
        var settings = launch(SettingsActivity::class.java)
        val switch = settings.findViewById<CompoundButton>(R.id.mThemeChanger)!!
        // The switch starts off with no dark choice stored.
        assertFalse(switch.isChecked)
        // Turning it on stores dark, sets night mode YES, and restarts Settings itself while
        // finishing the current one.
        click(switch)
        pump(500)
        assertTrue(user.isDarkTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val restart = shadowOf(settings).nextStartedActivity!!
        assertEquals(SettingsActivity::class.java.name, restart.component!!.className)
        assertTrue(settings.isFinishing)
        // The restarted screen is dark, its switch on.
        settings = launch(SettingsActivity::class.java, restart)
        // Launched from the restart intent, the screen is in night mode and its switch is on.
        assertTrue(settings.isNightMode())
        assertTrue(settings.findViewById<CompoundButton>(R.id.mThemeChanger)!!.isChecked)
    }
}
