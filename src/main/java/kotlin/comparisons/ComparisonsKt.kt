/*
 * Exposes the members of ComparisonsBase through a class that only its own code can instantiate.
 */
package kotlin.comparisons

import comparisons.ComparisonsBase

class ComparisonsKt private constructor() : ComparisonsBase()
