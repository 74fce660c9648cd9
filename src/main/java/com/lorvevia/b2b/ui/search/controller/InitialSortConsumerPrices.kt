package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel

/**
 * Ascending by consumerPrices; compareValues puts nulls first. Items must be SearchModel.
 */
class InitialSortConsumerPrices <T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o1 as SearchModel).consumerPrices, (o2 as SearchModel).consumerPrices)

}
