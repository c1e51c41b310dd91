/*
 * Looks up one fixed name in a given MemberScope. Kind 0 calls scope.d with FROM_BUILTINS as the
 * lookup location, and any other kind calls scope.c with WHEN_GET_SUPER_MEMBERS.
 */
package builtins.bridge

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class MemberScopeLookup(private val name: Name, private val kind: Int) : Function1<MemberScope, Any> {
    override fun invoke(scope: MemberScope): Any {
        when (kind) {
            0 -> {
                return scope.d(name, NoLookupLocation.FROM_BUILTINS)
            }
            else -> {
                return scope.c(name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS)
            }
        }
    }

}
