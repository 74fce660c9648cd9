package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ChildDetailCategoryModel
import retrofit2.Response

/**
 * Holds the response until it is invoked, then gives its body to onSuccess. The body can be null,
 * so receivers must accept a missing list as well as an empty one.
 */
class CateChildDetailSuccessHandler(
    private val onSuccess: (APIResponse<List<ChildDetailCategoryModel>>?) -> Unit,
    private val response: Response<APIResponse<List<ChildDetailCategoryModel>>>
) : () -> Unit {

    override fun invoke() {
        onSuccess(response.body())
    }
}
