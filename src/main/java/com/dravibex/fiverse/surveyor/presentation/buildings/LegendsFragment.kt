/*
 * Shows the map legends in a dialog. newInstance packs the MapFilterData list into the arguments
 * under "legendsList", and onCreateView reads it back, falling back to an empty list when it is
 * missing. onViewCreated then passes the list to a LegendLayoutAdapter in a vertical list. The
 * width is set in onStart, and tapping the close image dismisses the dialog.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentLegendsBinding
import com.dravibex.fiverse.surveyor.data.remote.response.MapFilterData
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet

class LegendsFragment : DialogFragment(R.layout.fragment_legends) {

    private lateinit var binding: FragmentLegendsBinding
    private var legendsList: List<MapFilterData> = emptyList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegendsBinding.inflate(layoutInflater, container, false)

        // This is read in onCreateView so that legendsList is ready before onViewCreated builds
        // the adapter.
        legendsList = arguments?.getParcelableArrayList<MapFilterData>("legendsList")
            ?: arrayListOf()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 80 percent of the width on tablets and 95 percent otherwise.
        val w = if(isTablet(requireContext())) 80 else 95
        applyDialogWidthPercent(w)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.tag("LegendsFragment")
        Timber.d("selectionData: $legendsList")

        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = LegendLayoutAdapter(legendsList)
            }
        }


        binding.imageView.setOnClickListener {
            dismiss()
        }

    }

    companion object {
        fun newInstance(data: List<MapFilterData>): LegendsFragment {
            val fragment = LegendsFragment()
            val bundle = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes that type,
            // and the key must match the one read in onCreateView.
            bundle.putParcelableArrayList("legendsList", ArrayList(data))
            fragment.arguments = bundle
            return fragment
        }
    }

}
