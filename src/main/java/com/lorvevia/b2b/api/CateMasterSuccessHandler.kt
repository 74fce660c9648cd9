/*
 * Keeps the response and forwards its body to onSuccess when invoked. Retrofit may return a null
 * body on success, so onSuccess must handle null.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.MasterCategoryModel
import retrofit2.Response

class CateMasterSuccessHandler(
    private val onSuccess: (APIResponse<List<MasterCategoryModel>>?) -> Unit,
    private val response: Response<APIResponse<List<MasterCategoryModel>>>
) : () -> Unit {

    override fun invoke() {
        onSuccess(response.body())
    }
}
