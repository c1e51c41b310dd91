/*
 * Returns a lambda that reads the style's alpha when invoked for type 0, and returns the style
 * itself for any other type.
 */
package graphics.brush

object BrushStyleUtil {

    object BrushStyleLambda {
        fun lambda(style: BrushSpec,type:Int): () -> Any {
            return when(type){
                0-> { -> style.alpha}
                else-> { -> style }
            }
        }
    }
}
