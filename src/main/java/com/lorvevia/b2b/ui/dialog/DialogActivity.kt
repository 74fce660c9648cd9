/*
 * Shows one of two full-screen dialogs chosen by the "action" intent extra: "privacy" or
 * "counter". Any other value closes the activity at once. Both branches can take screenshot bytes
 * from the "screen" extra, blur them with RenderScript for the background, and stretch the root
 * layout to the screen size. The privacy branch blocks back navigation through canGoBack and hands
 * acceptance to PrivacyAcceptListener. The counter branch shares one BooleanRef between
 * CounterTextWatcher, which writes it, and CartCounterClickListener, which reads it when the
 * button is clicked.
 */
package com.lorvevia.b2b.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.getScreenHeight
import com.lorvevia.b2b.app.getScreenWidth
import com.lorvevia.b2b.provider.LiveDataProvider
import com.lorvevia.b2b.provider.UserProvider
import dialog.CartCounterClickListener
import dialog.DialogButtonListener
import dialog.PrivacyAcceptListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

class DialogActivity : AppCompatActivity() {

  /**
   * Without the by keyword these fields hold Koin Lazy wrappers, so callers must go through
   * .value.
   */
  val userProvider = inject<UserProvider>()
  val liveDataProvider = inject<LiveDataProvider>()
  /**
   * Resolved on first access, which happens only in the privacy branch.
   */
  private val showcaseConfig by inject<ShowcaseConfig>()


  var canGoBack = true


  /**
   * While canGoBack is false the user only gets a toast and stays on the dialog; otherwise the
   * activity finishes with a fade.
   */
  override fun onBackPressed() {
    if (!canGoBack) {
      Toast.makeText(this, "لطفا ابتدا درخواست های انجام شده را انجام دهید", Toast.LENGTH_SHORT).show()
    }
    else {
      super.onBackPressed()
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val action = intent.getStringExtra("action")



    if (action == "privacy") {
      // The privacy dialog cannot be dismissed with back; only its accept listener can move on.
      canGoBack = false
      setContentView(R.layout.dialog_privacy_policy)
      val byteArray = intent.getByteArrayExtra("screen")
      if (byteArray != null) {
        val firstBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        val secondBitmap: Bitmap? = firstBitmap?.copy(Bitmap.Config.ARGB_8888, true)

        // Blur the passed screenshot to use it as the dialog background
        if (firstBitmap != null && secondBitmap != null) {
          val rs = RenderScript.create(this)

          // The blur reads from the original, writes into the output allocation, and copyTo then
          // moves the pixels into secondBitmap. A radius of 12.5 is inside ScriptIntrinsicBlur's
          // allowed range of up to 25.
          val input = Allocation.createFromBitmap(rs, firstBitmap)
          val output = Allocation.createFromBitmap(rs, secondBitmap)

          ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            setRadius(12.5f)
            setInput(input)
            forEach(output)
            destroy()
          }

          output.copyTo(secondBitmap)
          input.destroy()
          output.destroy()
          rs.destroy()
        }

        findViewById<AppCompatImageView>(R.id.background)!!.setImageBitmap(secondBitmap)
      }


      val width = getScreenWidth(this)
      val height = getScreenHeight(this)

      // The cast requires the root's parent to be a FrameLayout. Full screen width and height with
      // zero margins make the dialog cover the whole screen.
      val layout = (findViewById<ConstraintLayout>(R.id.dialogPrivacyRoot)!!.layoutParams as FrameLayout.LayoutParams).apply {
        this.width = width
        this.height = height
        setMargins(0, 0, 0, 0)
      }

      // The changed params are set back so the view lays out again with the new size.
      findViewById<ConstraintLayout>(R.id.dialogPrivacyRoot)!!.layoutParams = layout

      val text = findViewById<ConstraintLayout>(R.id.dialogPrivacyRoot)!!.findViewById<View>(R.id.privacyPolicy) as AppCompatTextView
      val checkbox = findViewById<ConstraintLayout>(R.id.dialogPrivacyRoot)!!.findViewById<View>(R.id.cbAccept) as AppCompatCheckBox
      val button = findViewById<ConstraintLayout>(R.id.dialogPrivacyRoot)!!.findViewById<View>(R.id.btnAccept) as MaterialButton

      val sb = StringBuilder()
      var reader: BufferedReader? = null
      // On an IOException the stack trace is printed and whatever was read so far is shown. The
      // finally block closes the reader in both cases, with its own catch because close can throw
      // too.
      try {
        reader = BufferedReader(InputStreamReader(assets.open("privacy_policy.txt"), "UTF-8"))
        reader.forEachLine {
          sb.append(it)
        }
      } catch (e: IOException) {
        e.printStackTrace()
      } finally {
        try {
          reader?.close()
        } catch (e: IOException) {
          e.printStackTrace()
        }
      }

      // Lets the long policy text scroll inside its TextView.
      text.movementMethod = ScrollingMovementMethod()
      text.text = sb.toString().trim()

      button.setOnClickListener(PrivacyAcceptListener(checkbox, this@DialogActivity))

      // hasFired is stored under the key "privacyPolicyHint", so the two hints, text first and
      // then checkbox, show only until the sequence has run once.
      MaterialShowcaseSequence(this, "privacyPolicyHint").apply {
        if (!hasFired()) {
          setConfig(showcaseConfig)
          addSequenceItem(
            text.createShowcaseBuilder("لطفا متن را به دقت مطالعه و شرایط تایید کنید").build()
          )
          addSequenceItem(
            checkbox.createShowcaseBuilder("با تایید، تمام شرایط و قوانین شرکت نمونه را قبول میکنید").setGravity(Gravity.CENTER).build()
          )
          start()
        }
      }

    } else if (action == "counter") {
      canGoBack = true
      setContentView(R.layout.dialog_counter_kala)
      // Missing extras fall back to an empty item number, a maximum of "100" and a current count
      // of "1".
      val kalaNo = intent.getStringExtra("kalaNo") ?: ""
      val maxCount = intent.getStringExtra("max") ?: "100"
      val count = intent.getStringExtra("current") ?: "1"
      val byteArray = intent.getByteArrayExtra("screen")

      if (byteArray != null) {
        val firstBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        val secondBitmap: Bitmap? = firstBitmap?.copy(Bitmap.Config.ARGB_8888, true)

        // Blur the passed screenshot to use it as the dialog background
        if (firstBitmap != null && secondBitmap != null) {
          val rs = RenderScript.create(this)

          val input = Allocation.createFromBitmap(rs, firstBitmap)
          val output = Allocation.createFromBitmap(rs, secondBitmap)

          ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            setRadius(12.5f)
            setInput(input)
            forEach(output)
            destroy()
          }

          output.copyTo(secondBitmap)
          input.destroy()
          output.destroy()
          rs.destroy()
        }

        findViewById<AppCompatImageView>(R.id.background)!!.setImageBitmap(secondBitmap)
      }


      val width = getScreenWidth(this)
      val height = getScreenHeight(this)

      val layout = (findViewById<ConstraintLayout>(R.id.dialogCounterRoot)!!.layoutParams as FrameLayout.LayoutParams).apply {
        this.width = width
        this.height = height
        setMargins(0, 0, 0, 0)
      }

      findViewById<ConstraintLayout>(R.id.dialogCounterRoot)!!.layoutParams = layout

      val text = findViewById<ConstraintLayout>(R.id.dialogCounterRoot)!!.findViewById<View>(R.id.kalaCounter) as TextInputEditText
      val button = findViewById<ConstraintLayout>(R.id.dialogCounterRoot)!!.findViewById<View>(R.id.btnAccept) as MaterialButton
      val closeBtn = findViewById<ConstraintLayout>(R.id.dialogCounterRoot)!!.findViewById<View>(R.id.close) as AppCompatImageView

      // The text is set before the watcher is added, so the prefilled count is not validated; the
      // flag below therefore starts as true.
      text.setText(count)

      closeBtn.setOnClickListener(DialogButtonListener(this@DialogActivity))

      // The watcher writes this holder on every change, and the click listener reads it when the
      // button is pressed.
      val isCountValid = Ref.BooleanRef().apply {
        element = true
      }
      text.addTextChangedListener(CounterTextWatcher(text, isCountValid, maxCount))

      button.setOnClickListener(CartCounterClickListener(isCountValid, this@DialogActivity, kalaNo, text))

    } else {
      // canGoBack is still true here, so this finishes the activity immediately.
      onBackPressed()
    }
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
