/*
 * A stateless no-op matching the child detail onSuccess type, so the list response, null or not,
 * is dropped.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ChildDetailCategoryModel

object CateChildDetailIgnoreResponse :
    (APIResponse<List<ChildDetailCategoryModel>>?) -> Unit {

    override fun invoke(response: APIResponse<List<ChildDetailCategoryModel>>?) {}
}
