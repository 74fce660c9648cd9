/*
 * Orders SearchModel items ascending by productSupplier using compareValues, which puts nulls
 * before any value.
 */
package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel

class InitialSortProductSupplier <T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o1 as SearchModel).productSupplier, (o2 as SearchModel).productSupplier)

}
