package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel
import com.lorvevia.b2b.app.getNumberFromString

/**
 * Arguments swapped: descending by the number in consumerPrices, nulls last. Items must be SearchModel.
 */
class InitialSortConsumerPricesDescending <T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o2 as SearchModel).consumerPrices?.getNumberFromString()?.toLongOrNull(), (o1 as SearchModel).consumerPrices?.getNumberFromString()?.toLongOrNull())

}
