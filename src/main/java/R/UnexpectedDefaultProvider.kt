/*
 * Supplies a lambda of any arity whose invocation always fails, plus a shared zero-arity instance.
 */
package R

import kotlin.jvm.internal.Lambda

class UnexpectedDefaultProvider(arity: Int) : Lambda<Nothing>(arity), Function0<Nothing> {
  override fun invoke(): Nothing = Failures.fail("Unexpected call to default provider")

  companion object {
    @JvmField
    val DEFAULT_PROVIDER = UnexpectedDefaultProvider(0)
  }
}
