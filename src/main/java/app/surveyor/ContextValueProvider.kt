/*
 * Supplies a context-bound store on demand: mode 0 returns the surveyor persistence manager, and
 * every other mode returns the named data store.
 */
package app.surveyor

import android.content.Context
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel
import datastore.DataStoreProvider

class ContextValueProvider(private val context: Context,
private val mode:Int):()->Any {
    override fun invoke(): Any {
        return when(mode){
            0->SurveyorFragmentViewModel.getPersistenceManager(context)
            else->DataStoreProvider.getDataStore(context,"ftth_data_store")
        }
    }
}
