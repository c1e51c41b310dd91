/*
 * Watches a fragment's lifecycle and keeps that fragment's child FragmentManager. It drops the
 * reference in onDestroy, so the manager is not held after the fragment is destroyed.
 */
package com.dravibex.fiverse.core.presentation.tools.dialogManager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppDialogManager(
    private val context: Context,
    fragment: Fragment,
): DefaultLifecycleObserver {

    private var fragmentManager: FragmentManager? = fragment.childFragmentManager

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragmentManager = null
    }

}
