/*
 * Finds the built-ins package fragment in a module. It asks the module for one package and keeps
 * only fragments that are BuiltInsPackageFragment instances. It returns what
 * ListUtils.singleOrNull yields for that list, typed as nullable.
 */
package builtins.bridge

import app.collections.ListUtils
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

object BuiltInsPackageFinder : (ModuleDescriptor) -> BuiltInsPackageFragment? {
    override fun invoke(module: ModuleDescriptor): BuiltInsPackageFragment? {
        val fragments: Iterable<*> = module.getPackage(JvmBuiltInClassDescriptorFactory.f).fragments
        val builtInsFragments = ArrayList<Any>()
        for (fragment in fragments) {
            if (fragment is BuiltInsPackageFragment) {
                builtInsFragments.add(fragment)
            }
        }
        // The nullable cast lets a null result pass through instead of throwing.
        return ListUtils.singleOrNull(builtInsFragments) as BuiltInsPackageFragment?
    }

}
