/*
 * Wraps a Retrofit interface so screens can send a SecurityRequestBody and get the outcome through
 * two callbacks instead of handling Call objects. Each method asks mApi for a Call, enqueues it,
 * and routes the outcome three ways. A transport or conversion failure goes straight to onError. A
 * status outside 200..299 becomes a Throwable carrying only the code. A 2xx response passes its
 * possibly null body to onSuccess inside CrashHandler.guard, whose error lambda also feeds
 * onError. The only state is the injected mApi; nothing is cached, and this class imposes no order
 * between calls.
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
import com.lorvevia.b2b.app.CrashHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The AndroidX Keep annotation makes code shrinking leave this class in place with its name
 * unchanged. It holds no state beyond the APIInterface it is built around.
 */
@Keep
class APIService(private val mApi: APIInterface) {

    /**
     * Sends the request whose reply carries an AuthCodeModel. The method returns at once and
     * reports only through the handlers. Both handlers default to no-ops, so a caller that omits
     * onError gets no signal when the request fails.
     */
    fun postAuthCode(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<AuthCodeModel>?) -> Unit = {}
    ) {
        // enqueue returns immediately, and the callback object below is invoked later, outside
        // this call stack. Anything the handlers touch must still be usable when the reply
        // arrives.
        mApi.authCode(body)
                .enqueue(object : Callback<APIResponse<AuthCodeModel>> {
                    // Retrofit lands here when no HTTP response was obtained, such as no
                    // connection or a timeout, or when the body could not be converted. The
                    // original throwable is forwarded unchanged, unlike the wrapped errors built
                    // below.
                    override fun onFailure(call: Call<APIResponse<AuthCodeModel>>, throwable: Throwable) {
                        onError(throwable)
                    }

                    // An HTTP response did arrive, and only its status code decides which handler
                    // receives it.
                    override fun onResponse(call: Call<APIResponse<AuthCodeModel>>,
                                            response: Response<APIResponse<AuthCodeModel>>) {
                        // isSuccessful means a status from 200 to 299. A 204 reply counts as
                        // success, and Retrofit then yields a null body, which is why onSuccess
                        // takes a nullable APIResponse. In the error lambda, an exception with no
                        // message makes message.toString() produce the text "null". The new
                        // Throwable keeps only that text, not the original type or stack trace.
                        if (response.isSuccessful) {
                            // Exceptions thrown by the success handler are reported through onError
                            CrashHandler.guard({ onSuccess(response.body()) },
                                    { onError(Throwable(it.message.toString())) })
                        } else {
                            // A non-2xx reply reaches onError as a plain Throwable holding only
                            // the status, for example a 404 becomes "error response code: 404".
                            // The error body is never read here, so any explanation the server
                            // sent is not passed to the caller.
                            onError(Throwable("error response code: ${response.code()}"))
                        }
                    }
                })
    }

    /**
     * Same contract as postAuthCode, except for how the success step is built.
     */
    fun postBasketCheck(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<BasketCheckModel>?) -> Unit = {}
    ) {
        mApi.basketCheck(body).enqueue(object : Callback<APIResponse<BasketCheckModel>> {
            override fun onFailure(call: Call<APIResponse<BasketCheckModel>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<BasketCheckModel>>,
                                    response: Response<APIResponse<BasketCheckModel>>) {
                if (response.isSuccessful) {
                    // BasketCheckBodyAction stores onSuccess and the response, and when guard
                    // invokes it, it calls onSuccess(response.body()). The effect matches the
                    // inline lambdas the other methods pass, and the body is read only at that
                    // moment.
                    CrashHandler.guard(BasketCheckBodyAction(onSuccess, response),
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * The payload is typed String rather than a model class. Null-body and error routing are the
     * same as in postAuthCode.
     */
    fun postBasketSubmit(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<String>?) -> Unit = {}
    ) {
        mApi.basketSubmit(body).enqueue(object : Callback<APIResponse<String>> {
            override fun onFailure(call: Call<APIResponse<String>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<String>>,
                                    response: Response<APIResponse<String>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * onSuccess can receive a null APIResponse, and the list of ChildDetailCategoryModel inside
     * may be empty. This method passes both cases through unchecked.
     */
    fun postCateChildDetail(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<ChildDetailCategoryModel>>?) -> Unit = {}
    ) {
        mApi.categoryChildDetail(body).enqueue(object : Callback<APIResponse<List<ChildDetailCategoryModel>>> {
            override fun onFailure(call: Call<APIResponse<List<ChildDetailCategoryModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<ChildDetailCategoryModel>>>,
                                    response: Response<APIResponse<List<ChildDetailCategoryModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Delivers the list of MasterCategoryModel with no filtering, sorting or empty check. The
     * order is whatever the converter produced from the reply.
     */
    fun postCateMaster(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<MasterCategoryModel>>?) -> Unit = {}
    ) {
        mApi.categoryMaster(body).enqueue(object : Callback<APIResponse<List<MasterCategoryModel>>> {
            override fun onFailure(call: Call<APIResponse<List<MasterCategoryModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<MasterCategoryModel>>>,
                                    response: Response<APIResponse<List<MasterCategoryModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Delivers List<ChequesModel>. Since both handlers default to {}, a caller passing only
     * onSuccess gets no signal at all when this request fails or returns, say, a 500.
     */
    fun postCheques(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<ChequesModel>>?) -> Unit = {}
    ) {
        mApi.cheques(body).enqueue(object : Callback<APIResponse<List<ChequesModel>>> {
            override fun onFailure(call: Call<APIResponse<List<ChequesModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<ChequesModel>>>,
                                    response: Response<APIResponse<List<ChequesModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Returns a list of ContactUsModel. When guard hands an exception from the success step to its
     * error lambda, such as one from indexing an empty list, onError receives a new Throwable
     * carrying just that message.
     */
    fun postContactUs(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<ContactUsModel>>?) -> Unit = {}
    ) {
        mApi.contactUs(body).enqueue(object : Callback<APIResponse<List<ContactUsModel>>> {
            override fun onFailure(call: Call<APIResponse<List<ContactUsModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<ContactUsModel>>>,
                                    response: Response<APIResponse<List<ContactUsModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Typed APIResponse<Any>, so the payload has no compile-time shape. Whatever the converter
     * built must be checked or cast by the caller before use.
     */
    fun postEdit(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<Any>?) -> Unit = {}
    ) {
        mApi.edit(body).enqueue(object : Callback<APIResponse<Any>> {
            override fun onFailure(call: Call<APIResponse<Any>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<Any>>,
                                    response: Response<APIResponse<Any>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Carries a single HomeModel rather than a list. The parameters are laid out differently from
     * the other methods, but the defaults and the three-way routing are identical.
     */
    fun postHome(body: SecurityRequestBody,
                 onError: (t: Throwable) -> Unit = {},
                 onSuccess: (result: APIResponse<HomeModel>?) -> Unit = {}
    ) {
        mApi.home(body).enqueue(object : Callback<APIResponse<HomeModel>> {
            override fun onFailure(call: Call<APIResponse<HomeModel>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<HomeModel>>,
                                    response: Response<APIResponse<HomeModel>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Fetches a UserInformationModel. The request body is forwarded to mApi untouched; this class
     * never inspects or alters a SecurityRequestBody.
     */
    fun postInformation(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<UserInformationModel>?) -> Unit = {}
    ) {
        mApi.information(body).enqueue(object : Callback<APIResponse<UserInformationModel>> {
            override fun onFailure(call: Call<APIResponse<UserInformationModel>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<UserInformationModel>>,
                                    response: Response<APIResponse<UserInformationModel>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Each invocation enqueues a new Call, so calling twice sends two requests. Both sets of
     * handlers then run independently, in whichever order the replies arrive.
     */
    fun postMessages(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<MessagesModel>>?) -> Unit = {}
    ) {
        mApi.messages(body).enqueue(object : Callback<APIResponse<List<MessagesModel>>> {
            override fun onFailure(call: Call<APIResponse<List<MessagesModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<MessagesModel>>>,
                                    response: Response<APIResponse<List<MessagesModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * No Call is returned, so the caller cannot cancel the request once it starts. The handlers
     * still run when the reply comes, even if whatever issued the request is no longer around.
     */
    fun postMoreProduct(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<MoreProductModel>>?) -> Unit = {}
    ) {
        mApi.moreProduct(body).enqueue(object : Callback<APIResponse<List<MoreProductModel>>> {
            override fun onFailure(call: Call<APIResponse<List<MoreProductModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<MoreProductModel>>>,
                                    response: Response<APIResponse<List<MoreProductModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Has a String payload like postBasketSubmit. A rejection such as 409 reaches onError only as
     * its status text, so any reason given in the error body is not available here.
     */
    fun postNewUser(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<String>?) -> Unit = {}
    ) {
        mApi.newUser(body).enqueue(object : Callback<APIResponse<String>> {
            override fun onFailure(call: Call<APIResponse<String>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<String>>,
                                    response: Response<APIResponse<String>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * The anonymous Callback captures onError and onSuccess. Those lambdas, and everything they
     * capture, stay reachable until Retrofit finishes with this call.
     */
    fun postProduct(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<ProductModel>>?) -> Unit = {}
    ) {
        mApi.product(body).enqueue(object : Callback<APIResponse<List<ProductModel>>> {
            override fun onFailure(call: Call<APIResponse<List<ProductModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<ProductModel>>>,
                                    response: Response<APIResponse<List<ProductModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * No paging or retry happens at this layer: one call is one request and one routed outcome.
     */
    fun postPurchaseHistory(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<PurchaseHistoryModel>>?) -> Unit = {}
    ) {
        mApi.purchaseHistory(body).enqueue(object : Callback<APIResponse<List<PurchaseHistoryModel>>> {
            override fun onFailure(call: Call<APIResponse<List<PurchaseHistoryModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<PurchaseHistoryModel>>>,
                                    response: Response<APIResponse<List<PurchaseHistoryModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Overlapping searches are neither cancelled nor ordered here. An earlier, slower reply can
     * therefore reach onSuccess after a later one.
     */
    fun postSearch(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<SearchModel>>?) -> Unit = {}
    ) {
        mApi.search(body).enqueue(object : Callback<APIResponse<List<SearchModel>>> {
            override fun onFailure(call: Call<APIResponse<List<SearchModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<SearchModel>>>,
                                    response: Response<APIResponse<List<SearchModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Typed APIResponse<Void>, and Void has no instances, so anything typed by that argument can
     * only be null. Success is signalled by onSuccess being called at all, with the body still
     * possibly null.
     */
    fun postSignIn(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<Void>?) -> Unit = {}
    ) {
        mApi.signIn(body).enqueue(object : Callback<APIResponse<Void>> {
            override fun onFailure(call: Call<APIResponse<Void>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<Void>>,
                                    response: Response<APIResponse<Void>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Any status outside 200..299, 3xx included, goes to onError like other failures. Only 2xx
     * replies ever reach the guarded success step.
     */
    fun postUnsettledInvoices(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<List<UnsettledInvoicesModel>>?) -> Unit = {}
    ) {
        mApi.unsettledInvoices(body).enqueue(object : Callback<APIResponse<List<UnsettledInvoicesModel>>> {
            override fun onFailure(call: Call<APIResponse<List<UnsettledInvoicesModel>>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<List<UnsettledInvoicesModel>>>,
                                    response: Response<APIResponse<List<UnsettledInvoicesModel>>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }

    /**
     * Carries a single UsageModel and follows the same routing as every method above. The error
     * text is written out separately in each method, so changing its format means editing every
     * copy.
     */
    fun postUsage(
            body: SecurityRequestBody,
            onError: (t: Throwable) -> Unit = {},
            onSuccess: (result: APIResponse<UsageModel>?) -> Unit = {}
    ) {
        mApi.usage(body).enqueue(object : Callback<APIResponse<UsageModel>> {
            override fun onFailure(call: Call<APIResponse<UsageModel>>, throwable: Throwable) {
                onError(throwable)
            }

            override fun onResponse(call: Call<APIResponse<UsageModel>>,
                                    response: Response<APIResponse<UsageModel>>) {
                if (response.isSuccessful) {
                    CrashHandler.guard({ onSuccess(response.body()) },
                            { onError(Throwable(it.message.toString())) })
                } else {
                    onError(Throwable("error response code: ${response.code()}"))
                }
            }
        })
    }
}
