/*
 * No-op success handler fitting SearchCallback; results, even null, are discarded.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.SearchModel

val SearchResultIgnore: (APIResponse<List<SearchModel>>?) -> Unit = { _ -> }
