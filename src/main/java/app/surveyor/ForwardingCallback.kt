/*
 * Casts each value to the type its mode expects and passes it on: Boolean for modes 0 and 1, View
 * for any other mode. A value of another type throws ClassCastException.
 */
package app.surveyor

import android.view.View
import logging.AppLogger

class ForwardingCallback(private val callback: (Any)->Unit,
                         private val mode: Int
):(Any)->Unit {
    override fun invoke(it:Any) {
        when(mode){
            0->{
                val usingUnit=it as Boolean
                callback(usingUnit)
            }
            1->{
                val shouldUpdate=it as Boolean
                callback(shouldUpdate)
                AppLogger.logger.e("All image upload status: $shouldUpdate")
            }
           else->{
               val view=it as View
                callback(view)
            }
        }
    }
}
