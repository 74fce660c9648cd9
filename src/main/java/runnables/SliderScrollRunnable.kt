package runnables

import androidx.viewpager2.widget.ViewPager2
import com.lorvevia.b2b.app.runSliderScroll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SliderScrollRunnable(private val pager:ViewPager2,
                           private val pageCount:Int,
                           private val block:(Int)->Unit,
                           private val delayMillis:Long):Runnable {

    override fun run() {
        // Wraps around. For example, with pageCount 3 the pages go 0→1, 1→2, 2→0.
        var currentPage = pager.currentItem
        /**
         * move to the next page if the
         * current page is not the last page in viewPager,
         * otherwise move to the first page
         */
        if (currentPage < pageCount - 1)
            currentPage += 1
        else
            currentPage = 0

        // The page is set before block runs, so the callback sees the new page already selected.
        pager.currentItem = currentPage
        block(currentPage)

        // Each run launches the next cycle on the Default dispatcher in a new scope.
        CoroutineScope(Dispatchers.Default).launch {
            pager.runSliderScroll(pageCount, delayMillis, block)
        }
    }

}
