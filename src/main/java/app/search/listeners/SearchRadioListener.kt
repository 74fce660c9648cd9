package app.search.listeners

import android.widget.RadioGroup
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.search.controller.SearchController

class SearchRadioListener : RadioGroup.OnCheckedChangeListener {
  val controller: SearchController

  // 0 handles the sort field group, anything else the sort direction group
  val kind: Int

  constructor(controller: SearchController, kind: Int) {
    this.kind = kind
    this.controller = controller
  }

  override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    when (kind) {
      SearchController.SORT -> {
        // Each sort-field radio maps to a fixed sortType value. An unlisted id leaves the
        // previous value as it was.
        when (checkedId) {
          R.id.radioSortSup -> {
            controller.sortType = 12
          }R.id.radioSortIsMojodi -> {
            controller.sortType = 10
          }R.id.radioSortPrice -> {
            controller.sortType = 13
          }R.id.radioSortName -> {
            controller.sortType = 11
          }
        }
      }else -> {
        // Direction radios set sortDirection to 20 or 21. Other ids are ignored and change
        // nothing.
        when (checkedId) {
          R.id.radioEndToStart -> {
            controller.sortDirection = 20
          }R.id.radioStartToEnd -> {
            controller.sortDirection = 21
          }
        }
      }
    }
  }
}
