package com.lorvevia.b2b.ui.unsettled_invoices.adapter

import com.lorvevia.b2b.ui.cart_final.adapter.CartTableViewAdapter

/**
 * Table of the unsettled invoices: text cells, column and row headers, shown the same way as the
 * final-basket table.
 */
class UnsettledInvoicesTableAdapter : CartTableViewAdapter()
