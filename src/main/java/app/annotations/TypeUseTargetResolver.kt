/*
 * Resolves a KotlinType for a module. It first looks up a class through the module, then passes
 * that class to DescriptorResolverUtils.b together with JavaAnnotationMapper.c, and returns the
 * result's b().
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object TypeUseTargetResolver : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val annotationClass = module.u().i(StandardNames.FqNames.u)
        val javaAnnotation =
            DescriptorResolverUtils.b(JavaAnnotationMapper.c, annotationClass)
        // If the lookup yields null, this returns an error type of kind
        // UNMAPPED_ANNOTATION_TARGET_TYPE, so the caller always gets a non-null KotlinType.
        val type = javaAnnotation?.b() ?: ErrorUtils.c(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
        return type
    }
}
