/*
 * Declares the server API as Retrofit endpoints, each one a POST request whose only parameter is a
 * SecurityRequestBody sent as the request body, so every call's inputs travel inside that one
 * object. Paths are relative, and Retrofit resolves them against the base URL of the instance that
 * creates this interface. Each method returns an unstarted Call, and nothing is sent until the
 * caller executes or enqueues it. Every reply is parsed as an APIResponse whose extras type
 * differs per endpoint: lists for catalog, history and message data, single models for home, user
 * information, auth code, usage and basket check, a String for signup and basket submit, and Void
 * for signIn, which leaves only isSuccess, code and message to read.
 */
package com.lorvevia.b2b.api

import androidx.annotation.Keep

import com.lorvevia.b2b.api.model.AuthCodeModel
import com.lorvevia.b2b.api.model.BasketCheckModel
import com.lorvevia.b2b.api.model.ChequesModel
import com.lorvevia.b2b.api.model.ChildDetailCategoryModel
import com.lorvevia.b2b.api.model.ContactUsModel
import com.lorvevia.b2b.api.model.HomeModel
import com.lorvevia.b2b.api.model.MasterCategoryModel
import com.lorvevia.b2b.api.model.MessagesModel
import com.lorvevia.b2b.api.model.MoreProductModel
import com.lorvevia.b2b.api.model.ProductModel
import com.lorvevia.b2b.api.model.PurchaseHistoryModel
import com.lorvevia.b2b.api.model.SearchModel
import com.lorvevia.b2b.api.model.UnsettledInvoicesModel
import com.lorvevia.b2b.api.model.UsageModel
import com.lorvevia.b2b.api.model.UserInformationModel
import com.lorvevia.b2b.api.security.SecurityRequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@Keep
interface APIInterface {

    /**
     * Get Home Info (Main Page Of App)
     */
    @POST("home")
    fun home(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<HomeModel>>

    /**
     * جستجو
     */
    @POST("search")
    fun search(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<SearchModel>>>

    /**
     * دسته بندی محصولات مستر
     */
    @POST("category/master")
    fun categoryMaster(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<MasterCategoryModel>>>

    /**
     * دسته بندی محصولات چایلد
     */
    @POST("category/child/detail")
    fun categoryChildDetail(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<ChildDetailCategoryModel>>>

    /**
     * محصولات
     */
    @POST("product")
    fun product(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<ProductModel>>>

    /**
     * دسته بندی محصولات (بقیه محصولات)
     */
    @POST("product/more")
    fun moreProduct(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<MoreProductModel>>>

    /**
     * سفارشات خریداران
     */
    @POST("purchase-history")
    fun purchaseHistory(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<PurchaseHistoryModel>>>

    /**
     * مشاهده چک
     */
    @POST("cheques")
    fun cheques(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<ChequesModel>>>

    /**
     * فاکتور های تسفیه نشده
     */
    @POST("factors")
    fun unsettledInvoices(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<UnsettledInvoicesModel>>>

    /**
     * مشاهده پیام های دریافتی
     */
    @POST("messages")
    fun messages(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<MessagesModel>>>

    /**
     * پشتیبانی ( ارتباط با ما )
     */
    @POST("contactus")
    fun contactUs(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<List<ContactUsModel>>>

    /**
     * ویرایش کردن اطلاعات کاربری
     */
    @POST("edit")
    fun edit(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<Any>>

    /**
     * اطلاعات کاربری من
     */
    @POST("user/information")
    fun information(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<UserInformationModel>>

    /**
     * کد شخصی سازی برای ورود
     */
    @POST("user/authcode")
    fun authCode(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<AuthCodeModel>>

    /**
     * ثبت نام کاربر جدید
     */
    @POST("user/signup")
    fun newUser(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<String>>

    /**
     * Posts to usage and expects one UsageModel object in extras rather than a list, unlike most
     * of the data endpoints here.
     */
    @POST("usage")
    fun usage(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<UsageModel>>

    /**
     * ورود کاربر
     */
    @POST("user/signin")
    fun signIn(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<Void>>

    /**
     * Check Basket API
     */
    @POST("basket/check")
    fun basketCheck(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<BasketCheckModel>>

    /**
     * افزودن به سبد سفارشات
     */
    @POST("basket/submit")
    fun basketSubmit(@Body securityRequestBody: SecurityRequestBody): Call<APIResponse<String>>
}
