/*
 * Orders SearchModel items ascending by productDS, nulls first; any other item type fails the
 * cast.
 */
package com.lorvevia.b2b.ui.search.controller

import com.lorvevia.b2b.api.model.SearchModel

class InitialSortProductDS<T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o1 as SearchModel).productDS, (o2 as SearchModel).productDS)

}
