/*
 * A stateless no-op with onSuccess's type that drops the cheques list response.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ChequesModel

object ChequesIgnoreResponse :
    (APIResponse<List<ChequesModel>>?) -> Unit {

    override fun invoke(response: APIResponse<List<ChequesModel>>?) {}
}
