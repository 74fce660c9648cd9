/*
 * Gives named get and set methods for the user's profile, login flag, tokens, device id and theme
 * choices, each tied to one fixed key and passed to StorageProvider, which encrypts the value.
 * String setters accept null, which is stored as an empty string, so the getters then return "",
 * the same as for a key that was never set. Boolean getters carry their own defaults, all false
 * except the light theme flag. clearSession removes the profile, login and theme flags but keeps
 * the other keys.
 */
package com.lorvevia.b2b.provider

import androidx.annotation.Keep

@Keep
class UserProvider(private val mDataSave: StorageProvider) {

    /**
     * These are the stored key names; changing one leaves the value written under the old name
     * unreadable by these getters.
     */
    companion object {
        private const val THEME_IS_DARK = "data-000"
        private const val USER_ID_KEY = "data-001"
        private const val USER_SN = "data-002"
        private const val NAME_KEY = "data-003"
        private const val PHONE_KEY = "data-004"
        private const val TEL_KEY = "data-005"
        private const val CITY_KEY = "data-006"
        private const val ADDRESS_KEY = "data-007"
        private const val TEJARI_NAME_KEY = "data-008"
        private const val DEVICE_ID = "data-009"
        private const val IS_LOGIN_KEY = "data-010"
        private const val APPLICATION_THEME = "data-011"
        private const val ACCEPTED_PRIVACY = "data-012"
        private const val P_TOKEN_KEY = "data-013"
        private const val LOCAL_TOKEN_KEY = "data-014"
        private const val THEME_IS_SYSTEM = "data-015"
        private const val THEME_IS_LIGHT = "data-016"
        private const val THEME_IS_HOUR = "data-017"
    }


    fun setDarkTheme(isDarkTheme: Boolean) {
        mDataSave.writeBoolean(THEME_IS_DARK, isDarkTheme)
    }
    fun isDarkTheme() = mDataSave.readBoolean(THEME_IS_DARK, false)




    fun setSystemTheme(isSystemTheme: Boolean) {
        mDataSave.writeBoolean(THEME_IS_SYSTEM, isSystemTheme)
    }
    fun isSystemTheme() = mDataSave.readBoolean(THEME_IS_SYSTEM, false)




    fun setLightTheme(isLightTheme: Boolean) {
        mDataSave.writeBoolean(THEME_IS_LIGHT, isLightTheme)
    }
    /**
     * Light is the only theme flag that defaults to true, so a fresh install reads as light with
     * the other three flags false.
     */
    fun isLightTheme() = mDataSave.readBoolean(THEME_IS_LIGHT, true)





    fun setHourTheme(isHourTheme: Boolean) {
        mDataSave.writeBoolean(THEME_IS_HOUR, isHourTheme)
    }
    fun isHourTheme() = mDataSave.readBoolean(THEME_IS_HOUR, false)





    /**
     * Stored under LOCAL_TOKEN_KEY; setLocalId and getLocalId are the only methods that use that
     * key.
     */
    fun setLocalId(localId: String?) {
        mDataSave.writeString(LOCAL_TOKEN_KEY, localId)
    }
    fun getLocalId() = mDataSave.readString(LOCAL_TOKEN_KEY, "")





    fun setPrivateToken(privateToken: String?) {
        mDataSave.writeString(P_TOKEN_KEY, privateToken)
    }
    fun getPrivateToken() = mDataSave.readString(P_TOKEN_KEY, "")




    fun setAcceptedPrivacy(acceptedPrivacy: Boolean) {
        mDataSave.writeBoolean(ACCEPTED_PRIVACY, acceptedPrivacy)
    }
    fun getAcceptedPrivacy() = mDataSave.readBoolean(ACCEPTED_PRIVACY, false)




    fun setTheme(theme: String?) {
        mDataSave.writeString(APPLICATION_THEME, theme)
    }
    /**
     * With nothing stored, the theme name reads as "Minoo"; a null passed to setTheme is stored as
     * "" and reads back as "", not "Minoo".
     */
    fun getTheme() = mDataSave.readString(APPLICATION_THEME, "Minoo")




    fun setLogin(isLogin: Boolean) {
        mDataSave.writeBoolean(IS_LOGIN_KEY, isLogin)
    }
    /**
     * Returns false until setLogin(true) runs, and false again after clearSession removes the
     * flag.
     */
    fun isLogin() = mDataSave.readBoolean(IS_LOGIN_KEY, false)





    fun setDeviceId(deviceId: String?) {
        mDataSave.writeString(DEVICE_ID, deviceId)
    }
    fun getDeviceId() = mDataSave.readString(DEVICE_ID, "")




    fun setTejariName(tejariName: String?) {
        mDataSave.writeString(TEJARI_NAME_KEY, tejariName)
    }
    fun getTejariName() = mDataSave.readString(TEJARI_NAME_KEY, "")




    fun setAddress(address: String?) {
        mDataSave.writeString(ADDRESS_KEY, address)
    }
    fun getAddress() = mDataSave.readString(ADDRESS_KEY, "")




    fun setCity(city: String?) {
        mDataSave.writeString(CITY_KEY, city)
    }
    fun getCity() = mDataSave.readString(CITY_KEY, "")




    fun setTel(tel: String?) {
        mDataSave.writeString(TEL_KEY, tel)
    }
    fun getTel() = mDataSave.readString(TEL_KEY, "")




    fun setPhone(phone: String?) {
        mDataSave.writeString(PHONE_KEY, phone)
    }
    fun getPhone() = mDataSave.readString(PHONE_KEY, "")




    fun setName(name: String?) {
        mDataSave.writeString(NAME_KEY, name)
    }
    fun getName() = mDataSave.readString(NAME_KEY, "")




    fun setUserSn(userSn: String?) {
        mDataSave.writeString(USER_SN, userSn)
    }
    fun getUserSn() = mDataSave.readString(USER_SN, "")




    fun setUserId(userId: String?) {
        mDataSave.writeString(USER_ID_KEY, userId)
    }
    fun getUserId() = mDataSave.readString(USER_ID_KEY, "")




    /**
     * Removes 13 of the 18 keys in one batch; the device id, application theme, privacy
     * acceptance, private token and local id survive, so they still read back after a logout.
     */
    fun clearSession() {
        mDataSave.clear(arrayListOf(
            THEME_IS_DARK,
            THEME_IS_LIGHT,
            THEME_IS_HOUR,
            THEME_IS_SYSTEM,
            USER_ID_KEY,
            USER_SN,
            NAME_KEY,
            PHONE_KEY,TEL_KEY,
            CITY_KEY,
            ADDRESS_KEY,
            TEJARI_NAME_KEY,
            IS_LOGIN_KEY
        ))
    }

}
