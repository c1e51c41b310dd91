package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the polygon screen's bottom sheets, with or without a layout inflated by id.
 */
open class DefaultBottomSheetDialogFragment : BottomSheetDialogFragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
