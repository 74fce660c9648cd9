/*
 * Swapped arguments give descending productDS order with nulls last; items must be SearchModel or
 * the cast throws.
 */
package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel

class InitialSortProductDSDescending <T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o2 as SearchModel).productDS, (o1 as SearchModel).productDS)

}
