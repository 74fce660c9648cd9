/*
 * A stateless no-op matching the master category onSuccess type, so the list response, null or
 * not, is dropped.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MasterCategoryModel

object CateMasterIgnoreResponse :
    (APIResponse<List<MasterCategoryModel>>?) -> Unit {

    override fun invoke(response: APIResponse<List<MasterCategoryModel>>?) {}
}
