/*
 * Filters callable members: only those of kind DECLARATION reach the customizer's check on their
 * containing class, and any other kind, such as FAKE_OVERRIDE, returns false.
 */
package builtins.bridge

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class CallableDescriptorFilter(private val customizer: JvmBuiltInsCustomizer) : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        return if (descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION) {
            // The cast throws ClassCastException if the declaration is not contained in a class.
            customizer.b.b(descriptor.containingDeclaration as ClassDescriptor)
        } else false
    }

}
