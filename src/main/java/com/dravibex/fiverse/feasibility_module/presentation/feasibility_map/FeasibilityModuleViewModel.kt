/*
 * Holds the feasibility map screen's user ID, role code, order ID and observable map type; userID
 * and userRoleCode stay null until getUserID is called with a Context.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dravibex.fiverse.utils.PersistenceManager

class FeasibilityModuleViewModel : ViewModel() {
    var userID : Int? = null
    var userRoleCode: String? = null
    /**
     * Starts at 3 until the screen posts another map type.
     */
    var mapType: MutableLiveData<Int> = MutableLiveData(3)
    var orderID : String? = null

    fun getUserID(context: Context) {
        val manager = PersistenceManager(context)
        userID = manager.getUserId().toInt()
        userRoleCode = manager.getRoleCode()
        Timber.i("User ID: $userID ~~~~~~~ Role Code: $userRoleCode")
    }
}
