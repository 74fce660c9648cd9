/*
 * Shows the error screen. When it is created, it slides the b2b label off the bottom of the screen
 * and makes that label open a dialog when tapped. It also lays out the listTest list as a vertical
 * grid three spans wide.
 */
package com.lorvevia.b2b.ui.exception

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.kotlin.pleaseanimate.please
import com.lorvevia.b2b.R
import com.lorvevia.b2b.custom.SpannedGridLayoutManager
import dialog.DialogButtonListener
import grid.Orientation

class ExceptionActivity : AppCompatActivity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exception)

        // Slides the b2b label out through the bottom of the screen over five seconds
        please(5000L) {
            animate(findViewById<AppCompatTextView>(R.id.b2b)!!) toBe {
                outOfScreen(Gravity.BOTTOM)
            }
        }.start()

        // The listener gets this activity, so taps on the label, which is already animating away,
        // are handled with the activity as context.
        findViewById<AppCompatTextView>(R.id.b2b)!!.setOnClickListener(DialogButtonListener(this))


        // With false, the RecyclerView measures itself again when its content changes.
        findViewById<RecyclerView>(R.id.listTest)!!.setHasFixedSize(false)
        // A vertical grid with three spans. The 1.0f is passed by position as the third argument.
        findViewById<RecyclerView>(R.id.listTest)!!.layoutManager =
        SpannedGridLayoutManager(
                orientation = Orientation.VERTICAL,
                spans = 3,
                1.0f)



    }
}
