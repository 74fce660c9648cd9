package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel
import com.lorvevia.b2b.app.getNumberFromString

/**
 * Ascending by the number in consumerPrices (read as formatted text); compareValues puts nulls first. Items must be SearchModel.
 */
class InitialSortConsumerPrices <T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o1 as SearchModel).consumerPrices?.getNumberFromString()?.toLongOrNull(), (o2 as SearchModel).consumerPrices?.getNumberFromString()?.toLongOrNull())

}
