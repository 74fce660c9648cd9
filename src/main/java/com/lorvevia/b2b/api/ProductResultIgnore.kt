/*
 * No-op success handler fitting ProductCallback; the product response is discarded.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.ProductModel

val ProductResultIgnore: (APIResponse<List<ProductModel>>?) -> Unit = { _ -> }
