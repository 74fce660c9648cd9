/*
 * Builds a two-item showcase sequence, first over the search input and then over the tune button,
 * each centred, and starts it. Items show in the order they are added.
 */
package com.lorvevia.b2b.ui.search.controller

import android.view.Gravity
import com.lorvevia.b2b.app.createShowcaseBuilder
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

/**
 * First-run hints of the search screen: the search field, then the filter button. Once the
 * sequence has fired, nothing is shown.
 */
class SearchInitRunnable(val controller: SearchController) : Runnable {

    override fun run() {
        val activity = controller.activity
        // The fixed id is what hasFired checks, so any other sequence built with this id shares
        // the same fired state.
        val sequence = MaterialShowcaseSequence(activity, "searchHint")

        if (sequence.hasFired()) return

        sequence.setConfig(activity.mShowcaseConfig)

        val targetBuilder = controller.manufacturer.searchLayout.searchInput.createShowcaseBuilder("نام محصولی که دنبال آن میگردید را در این قسمت وارد کنید\n\n(جستوجو به صورت اتوماتیک انجام میشود)")
        targetBuilder.setGravity(Gravity.CENTER)
        sequence.addSequenceItem(targetBuilder.build())

        val targetBuilder1 = controller.manufacturer.searchLayout.tuneButton.createShowcaseBuilder("با استفاده از این دکمه میتوانید نوع چیدمان لیست را تغییر دهید")
        targetBuilder1.setGravity(Gravity.CENTER)
        // Only the button's target sets a circle shape here; the input's target sets none.
        targetBuilder1.withCircleShape()
        sequence.addSequenceItem(targetBuilder1.build())

        sequence.start()
    }
}
