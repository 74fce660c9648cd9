/*
 * Orders SearchModel items descending by productSupplier, since o2 is compared to o1; nulls sort
 * last.
 */
package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel

class InitialSortProductSupplierDescending <T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o2 as SearchModel).productSupplier, (o1 as SearchModel).productSupplier)

}
