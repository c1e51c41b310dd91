/*
 * Routes a tap on an image item to the form pictures fragment held by the callback. Type 0 clears
 * the item from the view, and any other type opens a preview using only the item's path.
 */
package surveyor.listeners

import android.view.View
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem
import com.dravibex.fiverse.surveyor.presentation.form_pictures.SyncImageCallback

/** Click handler that clears an image or opens its preview */
class ImageItemClickListener(
    private val holderAdapterFragment: SyncImageCallback,
    private val item: BuildingImageItem,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0-> holderAdapterFragment.formPicturesFragment.clearImageFromView(item)
            else-> holderAdapterFragment.formPicturesFragment.openImagePreview(item.path)
        }
    }
}
