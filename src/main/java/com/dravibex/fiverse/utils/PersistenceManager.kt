/*
 * Stores session and user data in one private SharedPreferences file named "SHARED_PREFS". Each
 * save opens an editor, puts one key and commits it with apply, and the matching getter reads that
 * key back. Tokens, ids and codes are stored as plain strings, while lists and maps are written as
 * JSON by Gson and read back as arrays. The getters shown return "" or an empty collection instead
 * of null, and unreadable JSON only prints its exception. The aliases below hand out the same
 * store or value under other names.
 */
package com.dravibex.fiverse.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feature_polygon.data.remote.response.Competitor
import com.dravibex.fiverse.feature_user.data.remote.response.Circles

open class PersistenceManager(val context: Context) {

    /**
     * Android returns one shared instance per preferences name, so a write through any alias is
     * visible through all of them.
     */
    fun getPrefs(): SharedPreferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)

    // The same store and values under the other names that callers use
    val prefs: SharedPreferences @JvmName("prefs") get() = getPrefs()
    val sharedPreferences: SharedPreferences @JvmName("sharedPreferences") get() = getPrefs()
    fun getPreferences(): SharedPreferences = getPrefs()
    fun getSharedPreferences(): SharedPreferences = getPrefs()
    val orderId: String @JvmName("orderId") get() = getOrderId()
    val userNavigation: Set<String> @JvmName("userNavigation") get() = getUserNavigation()
    val userCircles: List<Circles> @JvmName("userCircles") get() = getUserCircles()


    /**
     * Under Android's putString rules, a null token removes the key, and getBearerToken then
     * returns "".
     */
    fun saveBearerToken(token: String?) {
        val editor = getPrefs().edit()
        editor.putString("BEARER_TOKEN_PREFS", token)
        // apply updates the in-memory store at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        editor.apply()
    }

    fun saveRefreshToken(token: String?) {
        val editor = getPrefs().edit()
        editor.putString("REFRESH_TOKEN_PREFS", token)
        editor.apply()
    }

    fun saveUserId(userId: String?) {
        val editor = getPrefs().edit()
        editor.putString("UserId", userId)
        editor.apply()
    }

    fun saveRoleCode(roleCode: String?) {
        val editor = getPrefs().edit()
        editor.putString("ROLE_CODE_PREFS", roleCode)
        editor.apply()
    }

    fun saveOrderId(orderId: String) {
        val editor = getPrefs().edit()
        editor.putString("ORDER_ID_PREFS", orderId)
        editor.apply()
    }


    fun getBearerToken(): String {
        return getPrefs().getString("BEARER_TOKEN_PREFS", null) ?: ""
    }

    /**
     * Decodes a JSON string array into a set, which drops duplicates; for example ["a","b","a"]
     * gives {a, b}. When the key is missing, json is "", Gson returns null, and toSet throws; the
     * catch turns that into an empty set.
     */
    fun getUserNavigation(): Set<String> {
        return try {
            val json = getPrefs().getString("USER_NAVIGATION", "")
            Gson().fromJson(json, Array<String>::class.java).toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            setOf()
        }
    }

    /**
     * The list keeps its order in the stored JSON, but getUserNavigation reads it back as a set.
     */
    fun saveUserNavigation(navigation: List<String>) {
        val jsonData = Gson().toJson(navigation)
        val editor = getPrefs().edit()
        editor.putString("USER_NAVIGATION", jsonData)
        editor.apply()
    }

    /**
     * Gson writes a null map as the JSON literal null, so the key is stored, not removed.
     */
    fun saveUserSubNavigation(setData: Map<String, List<String>>?) {
        val jsonData = Gson().toJson(setData)
        val editor = getPrefs().edit()
        editor.putString("USER_SUB_NAVIGATION", jsonData)
        editor.apply()
    }

    fun saveUserMobile(mobile: String?) {
        val editor = getPrefs().edit()
        editor.putString("UserMobile", mobile)
        editor.apply()
    }


    /**
     * Removes every key in the file, including the tokens, ids and cached JSON lists.
     */
    fun clear() {
        val editor = getPrefs().edit()
        editor.clear().apply()
        editor.apply()
    }

    fun getRoleCode(): String = getPrefs().getString("ROLE_CODE_PREFS", "") ?: ""

    fun getOrderId(): String = getPrefs().getString("ORDER_ID_PREFS", null) ?: ""

    fun getUserId() = getPrefs().getString("UserId", "") ?: ""

    /**
     * A null response is stored as the text null, because Gson serializes null that way.
     */
    fun saveTaskData(response: XfeTaskResponseData?) {
        val editor = getPrefs().edit()
        editor.putString("aw_task_data", Gson().toJson(response))
        editor.apply()
    }


    /**
     * Decoded like getUserNavigation, but as a list, so order and duplicates are kept; missing or
     * bad JSON gives an empty list.
     */
    fun getOperatorList(): List<Competitor> {
        return try {
            val json = getPrefs().getString("operator_list", "")
            Gson().fromJson(json, Array<Competitor>::class.java).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }

    fun getUserCircles(): List<Circles> {
        return try {
            val json = getPrefs().getString("USER_CIRCLES", "")
            Gson().fromJson(json, Array<Circles>::class.java).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }

    /**
     * The key comes from AppConstants rather than a literal; a missing value reads as "".
     */
    fun getAppConstantPref(): String {
        return getPrefs().getString(AppConstants.localityNamePrefsKey, null) ?: ""
    }


    /**
     * Writes the USER_CIRCLES key that getUserCircles and the userCircles property read back.
     */
    fun saveUserCircles(circles: List<Circles>) {
        val jsonData = Gson().toJson(circles)
        val editor = getPrefs().edit()
        editor.putString("USER_CIRCLES", jsonData)
        editor.apply()
    }

    /**
     * Missing or malformed JSON gives an empty list after the stack trace is printed.
     */
    fun getLocalImagesUrls(): List<String> {
        return try {

            val json = getPrefs().getString("LOCAL_IMAGES_URL", "")
            Gson().fromJson(json, Array<String>::class.java).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }


}
