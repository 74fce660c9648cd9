package listeners

import android.view.View
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController
import com.lorvevia.b2b.ui.categories.controller.CategoriesChildDetailController
import com.lorvevia.b2b.ui.categories.controller.CategoriesMasterController
import com.lorvevia.b2b.ui.cheques.controller.ChequesController
import com.lorvevia.b2b.ui.contact_us.controller.ContactUsController
import com.lorvevia.b2b.ui.login.controllers.LoginController
import com.lorvevia.b2b.ui.more.controller.MoreProductController
import com.lorvevia.b2b.ui.unsettled_invoices.controller.UnsettledInvoicesController

/**
 * Retry button of the loading pages: asks the screen's controller to load its data again. On the
 * login screen (the shade behind its sheets) it closes the sheet that is open.
 */
class RetryClickListener(val controller: CentralController) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (controller) {
            is LoginController -> {
                if (controller.authLayoutShown) controller.hideAuthLayout()
                if (controller.newUserLayoutShown) controller.hideNewUserLayout()
            }
            is CartFinalController -> controller.loadBasket()
            is CategoriesMasterController -> controller.loadCategoryMasters()
            is CategoriesChildDetailController -> controller.fetchChildDetail()
            is ChequesController -> controller.loadCheques()
            is MoreProductController -> controller.loadProducts()
            is UnsettledInvoicesController -> controller.loadInvoices()
            is ContactUsController -> controller.loadPhones()
        }
    }
}
