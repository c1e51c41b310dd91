/*
 * Shows the permission map filters screen by inflating the shared map filters layout and returning
 * its root. The binding is a local value, so no view reference outlives onCreateView.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentMapFiltersViewBinding

class PermissionMapFiltersViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentMapFiltersViewBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_map_filters_view,
                container,
                false
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
