package com.lorvevia.b2b.app

import com.lorvevia.b2b.api.APIInterface
import com.lorvevia.b2b.api.APIService
import com.lorvevia.b2b.api.security.SecurityEncryption
import com.lorvevia.b2b.api.utils.APIBodyUtils
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.cart.adapter.CartAdapter
import com.lorvevia.b2b.ui.categories.adapters.CateChildDetailAdapter
import com.lorvevia.b2b.ui.categories.adapters.CateMasterAdapter
import com.lorvevia.b2b.ui.cheques.adapter.ChequesAdapter
import com.lorvevia.b2b.ui.contact_us.adapter.ContactUsAdapter
import com.lorvevia.b2b.ui.main.adapters.CategoryAdapter
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter
import com.lorvevia.b2b.ui.main.adapters.NewestAdapter
import com.lorvevia.b2b.ui.main.adapters.SliderAdapter
import com.lorvevia.b2b.ui.main.adapters.TopsSellsAdapter
import com.lorvevia.b2b.ui.main.adapters.WonderAdapter
import com.lorvevia.b2b.ui.messages.adapter.MessageAdapter
import com.lorvevia.b2b.ui.more.adapter.MoreProductAdapter
import com.lorvevia.b2b.ui.purchase_history.adapter.PurchaseHistoryAdapter
import com.lorvevia.b2b.ui.search.adapter.SearchAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

val retrofitModule: Module = module {

    single { RetrofitClient("https://api.example/api/") }

}


val helpersModule: Module = module {
    single { Translate() }
    single { Currency() }
    single { Validator() }
    single { dateHelper() }
    // androidContext() only resolves if an Android context was registered when Koin started;
    // otherwise this definition fails when resolved.
    single { SecurityEncryption(BuildConfig.appName, androidContext()) }
    single { LoadingHelper(androidContext()) }
    single { DialogControllerHelper() }
    // This instance is shared app-wide, so it is built with no activity rather than holding one
    // that could outlive its screen.
    single { ToastHelper(activity = null) }
}

val apiModule: Module = module {
    // A Retrofit instance must be registered in a loaded module; the interface implementation is
    // created once and reused.
    single { get<Retrofit>().create(APIInterface::class.java) }
    single { APIService(get()) }
    single { APIBodyUtils(get(), get()) }
}

val controllerModule: Module = module {
    single { UserProvider(get()) }
    single { RoutePermissionDispatcher(get()) }
    single { LanguagesDefinitionsTypefaceController(get(), get()) }
    single { AppDateController(androidContext(), get(), get()) }
}

val repositoryModule: Module = module {
    single { SliderRepo(get()) }
    single { LoginRepo(get(), get(), get()) }
    single { CategoryRepo(get()) }
    single { WonderRepo(get()) }
    single { NewestRepo(get()) }
    single { ChequesRepo(get()) }
    single { ContactUsRepo(get()) }
    single { CartRepo(get()) }
    single { SearchRepo(get()) }
    single { ProfileRepo(get()) }
    single { PurchaseHistoryRepo(get()) }
    single { MessageRepo(get()) }
}

/**
 * Each adapter is a single, so every screen that injects one gets the same instance for the app's
 * lifetime, along with whatever items it already holds.
 */
val componentsModule: Module = module {
    single { SliderAdapter() }
    single { WonderAdapter() }
    single { NewestAdapter() }
    single { TopsSellsAdapter() }
    single { CategoryAdapter() }
    single { MenuAdapter() }
    single { CateMasterAdapter() }
    single { CateChildDetailAdapter() }
    single { SearchAdapter() }
    single { MoreProductAdapter() }
    single { CartAdapter() }
    single { ContactUsAdapter() }
    single { ChequesAdapter() }
    single { PurchaseHistoryAdapter() }
    single { MessageAdapter() }
}

val databaseModule: Module = module {
    single { MyDataBase.getInstance(androidContext()) }
    // The DAO comes from the single database instance, so every consumer shares one database.
    single { get<MyDataBase>().dataModelDao() }
    single { DataBaseManager(get()) }
}

val utilityModule: Module = module {
    single { AppDateController(androidContext(), get(), get()) }
}
