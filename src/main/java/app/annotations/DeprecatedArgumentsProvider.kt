/*
 * Each call returns a one-entry annotation argument map. It holds the string constant "Deprecated
 * in Java" under the key JavaAnnotationMapper.b.
 */
package app.annotations

import app.collections.annotationArgsOf
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

object DeprecatedArgumentsProvider : () -> Map<Name, ConstantValue<*>> {
    override fun invoke(): Map<Name, ConstantValue<*>> = annotationArgsOf(
        JavaAnnotationMapper.b to StringValue("Deprecated in Java")
    )
}
