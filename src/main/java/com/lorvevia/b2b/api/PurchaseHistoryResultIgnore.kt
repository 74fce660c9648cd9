/*
 * No-op success handler fitting PurchaseHistoryCallback; a response and null are discarded alike.
 */
package com.lorvevia.b2b.api

import com.lorvevia.b2b.api.model.PurchaseHistoryModel

val PurchaseHistoryResultIgnore: (APIResponse<List<PurchaseHistoryModel>>?) -> Unit = { _ -> }
