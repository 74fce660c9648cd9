/*
 * Builds the encrypted request bodies for the B2B API calls. Each method fills a new JSONObject
 * with its call's fields and passes it to encryptBody, which encrypts the JSON text with the
 * injected SecurityEncryption and wraps it as a text/plain SecurityRequestBody. Most methods add
 * the customer id through BodyUserHelper.putUserId under "moshtariNo", plus a key and token from a
 * fresh APITokenUtils.generate() call. authCode and signIn take the customer number as an
 * argument, and newUser sends neither customer id nor key/token. Apart from the two constructor
 * dependencies no state is shared, so the methods can be called in any order.
 */
package com.lorvevia.b2b.api.utils

import android.os.Build
import androidx.annotation.Keep
import api.util.BodyUserHelper
import com.lorvevia.b2b.api.security.SecurityEncryption
import com.lorvevia.b2b.api.security.SecurityRequestBody
import com.lorvevia.b2b.api.security.SecurityRequestBody.Companion.toRequestBody
import com.lorvevia.b2b.app.CrashHandler
import com.lorvevia.b2b.app.normalizePhone
import com.lorvevia.b2b.provider.UserProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONArray
import org.json.JSONObject

@Keep
class APIBodyUtils(
    private val encryption: SecurityEncryption,
    val mUserProvider: UserProvider,
) {

    companion object {
        // Encrypts the JSON body and wraps it as a plain-text request body
        fun encryptBody(encryption: SecurityEncryption, json: JSONObject): SecurityRequestBody {
            // json.toString() gives compact JSON text, and the encrypted string becomes the body.
            // toMediaTypeOrNull returns null only for an unparsable type, which "text/plain" is
            // not.
            return encryption.encrypt(json.toString()).toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }
    }

    /**
     * Body for confirming an auth code: the customer number arrives as a parameter instead of
     * coming from BodyUserHelper, and the local id is read from mUserProvider.
     */
    fun authCode(
        moshtariNo: String,
        phone: String,
        authCode: String,
        deviceId: String,
        inviter: String = "",
        deviceDetail: String = ""
    ): SecurityRequestBody {
        val json = JSONObject()
        // The pair is generated before the guarded block and outside it, so each body gets its own
        // key/token pair even if filling the JSON stops early.
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            json.put("moshtariNo", moshtariNo)
            // phone, deviceId and inviter pass through normalizePhone, while authCode and
            // deviceDetail are sent exactly as given.
            json.put("phone", phone.normalizePhone())
            json.put("authCode", authCode)
            json.put("deviceId", deviceId.normalizePhone())
            json.put("localId", mUserProvider.getLocalId())
            json.put("inviter", inviter.normalizePhone())
            json.put("deviceDetail", deviceDetail)
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }

        return encryptBody(
            encryption,
            json
        )
    }

    fun basketCheck(basketList: JSONArray): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {

            // putUserId receives this instance, the target object and the key name. The customer
            // id it writes comes from that helper, not from a parameter of this method.
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
            // The caller's array is nested as the "basket" value, not flattened into the body.
            json.put("basket", basketList)


        }
        return encryptBody(encryption, json)
    }

    /**
     * basketSn is a Double; org.json's put throws JSONException for NaN or infinite values.
     * checkOutTime and description are always sent, as 0 and "" when left at their defaults.
     */
    fun basketSubmit(
        basketSn: Double,
        checkOutTime: Int = 0,
        description: String = ""
    ): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
            json.put("basketSn", basketSn)
            json.put("checkOutTime", checkOutTime)
            json.put("description", description)
        }
        return encryptBody(encryption, json)
    }

    /**
     * Sends only the customer id and key/token, so the body has the same content as those of
     * categoryMaster, cheques, contactUs, information, message, purchaseHistory and
     * unsettledInvoices.
     */
    fun categoryChild(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    /**
     * The child id is passed through unchanged under "childSn" beside the usual customer id and
     * key/token.
     */
    fun categoryChildDetail(childSn: String): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("childSn", childSn)
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun categoryMaster(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun cheques(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun contactUs(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    /**
     * mode defaults to 1 and is sent as a number; lastValue and newValue go out unchanged.
     */
    fun edit(
        lastValue: String,
        newValue: String,
        mode: Int = 1
    ): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
            json.put("mode", mode)
            json.put("lastValue", lastValue)
            json.put("newValue", newValue)
        }
        return encryptBody(encryption, json)
    }

    /**
     * The last message id is sent under the short key "mId", not under its parameter name.
     */
    fun home(lastMessageId: Int): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
            json.put("mId", lastMessageId)
        }
        return encryptBody(encryption, json)
    }

    fun information(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun message(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun moreProduct(productSn: String): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("productSn", productSn)
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    /**
     * No APITokenUtils call here, so this body carries no key or token and no "moshtariNo". The
     * phone is sent without normalizePhone, unlike in authCode.
     */
    fun newUser(
        name: String,
        family: String,
        phone: String,
        tel: String,
        state: String,
        city: String,
        postalCode: String,
        address: String,
        desc: String,
        moshtariID: Int = 0
    ): SecurityRequestBody {
        val json = JSONObject()
        CrashHandler.guard {
            json.put("name", name)
            json.put("family", family)
            json.put("phone", phone)
            json.put("tel", tel)
            json.put("state", state)
            json.put("city", city)
            json.put("postalCode", postalCode)
            json.put("address", address)
            json.put("desc", desc)
            // The id goes under "moshtariId", spelled differently from the parameter, and is 0
            // when left at its default.
            json.put("moshtariId", moshtariID)
        }
        return encryptBody(encryption, json)
    }

    fun product(kalaNo: String): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
            // The kalaNo argument is sent under the key "product".
            json.put("product", kalaNo)
        }
        return encryptBody(encryption, json)
    }

    fun purchaseHistory(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun search(query: String): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            // The search text goes under the key "require", not "query".
            json.put("require", query)
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    /**
     * Unlike authCode, both values are sent as given, with no normalizePhone on the phone.
     */
    fun signIn(
        moshtariNo: String,
        phone: String
    ): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            json.put("moshtariNo", moshtariNo)
            json.put("phone", phone)
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    fun unsettledInvoices(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(encryption, json)
    }

    /**
     * Builds a device report: fixed app identity values, ids from mUserProvider and the Build
     * fields of the running device.
     */
    fun usage(): SecurityRequestBody {
        val json = JSONObject()
        val tokenModel = APITokenUtils.generate()
        // trimIndent drops the blank first and last lines and the common indent, leaving one line
        // shaped "(maker) brand - model - Android release".
        val detailedDevice = """
            (${Build.MANUFACTURER}) ${Build.BRAND} - ${Build.MODEL} - Android ${Build.VERSION.RELEASE}
        """.trimIndent()

        CrashHandler.guard {
            BodyUserHelper.putUserId(this, json, "moshtariNo")
            // The package name and version code are fixed literals, not read from the installed
            // app.
            json.put("packageName", "com.example.b2b")
            json.put("versionCode", 5)
            json.put("deviceId", mUserProvider.getDeviceId())
            json.put("deviceDetail", detailedDevice)
            json.put("localId", mUserProvider.getLocalId())
            json.put("brand", Build.BRAND)
            json.put("model", Build.MODEL)
            json.put("osVersion", Build.VERSION.RELEASE)
            // Build.VERSION.SDK holds the API level as a string, so osCode goes out as a JSON
            // string while versionCode is a JSON number.
            json.put("osCode", Build.VERSION.SDK)
            json.put("key", tokenModel.key)
            json.put("token", tokenModel.token)
        }
        return encryptBody(
            encryption,
            json
        )
    }
}
