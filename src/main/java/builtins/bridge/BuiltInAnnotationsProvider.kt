/*
 * Builds, on each call, an Annotations set holding a single built-in annotation descriptor. Its
 * arguments include a fixed warning message, a nested annotation and the enum entry named WARNING.
 */
package builtins.bridge

import R.SwitchLambda
import kotlin.collections.EmptyList
import kotlin.collections.MapsKt
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

/**
 * Each invoke makes fresh descriptors from the customizer's built-ins, and nothing is cached
 * between calls.
 */
class BuiltInAnnotationsProvider(private val customizer: JvmBuiltInsCustomizer) : Function0<Annotations> {
    override fun invoke(): Annotations {
        val builtIns = customizer.a.z
        // The inner annotation is built first because the outer one embeds it as an
        // AnnotationValue. Its second argument is an ArrayValue over EmptyList.w.
        val annotationDescriptor = BuiltInAnnotationDescriptor(builtIns, StandardNames.FqNames.p, MapsKt.I(
            arrayOf(
                Pair(AnnotationUtilKt.d, StringValue("")),
                Pair(AnnotationUtilKt.e, ArrayValue(EmptyList.w, SwitchLambda(builtIns, 3)))
            )))
        val message = StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version")
        // The outer descriptor takes three arguments in order: the message text, the inner
        // annotation wrapped as a value, and an EnumValue for the entry WARNING.
        return Annotations.Companion.create(com.bumptech.glide.c_2.r(BuiltInAnnotationDescriptor(builtIns, StandardNames.FqNames.n, MapsKt.I(
            arrayOf(
                Pair(AnnotationUtilKt.a, message),
                Pair(AnnotationUtilKt.b, AnnotationValue(annotationDescriptor)),
                Pair(AnnotationUtilKt.c,
                    EnumValue(ClassId.j(StandardNames.FqNames.o),
                        Name.k("WARNING")))
            )))))
    }

}
