/*
 * Holds seven fixed lambdas that take a composer and a changed mask. Six are public fields built
 * through e_2, each with its own integer key; one is private and not wrapped. Each lambda either
 * calls composer.N() or passes a literal label and the composer to b0_2.a. The private one instead
 * calls SubPolygonBottomSheet(null, composer, 0, 1).
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

import B.U_2
import O.b0_2
import R.l_2
import R.p_2
import Z.e_2
import k0.q_2
import t0.c_2

// Each lambda skips its content when nothing changed and the composer allows skipping.
object `ComposableSingletons$SubPolygonBottomSheetFragmentKt` {
    @JvmField
    val lambda1 = e_2(63124486, { composer: l_2, changed: Int ->
                if ((changed and 0xb) == 2 && (composer as p_2).x()) {
                    // Reached when changed has, of the 0xb bits, only bit 2 set: changed = 2 gives
                    // 2 and 0xb = 2, while changed = 3 gives 3 and goes to the else branch.
                    composer.N()
                } else {
                    b0_2.a("Sub Polygon Name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }, false)

    @JvmField
    val lambda2 = e_2(1889933949, { composer: l_2, changed: Int ->
                if ((changed and 0xb) == 2 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    b0_2.a("Enter Remark", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }, false)

    /**
     * Takes an extra U_2 argument it never reads, and masks changed with 0x51 instead: changed =
     * 16 passes, while changed = 17 gives 17 and does not.
     */
    @JvmField
    val lambda3 = e_2(1092993116, { _: U_2, composer: l_2, changed: Int ->
                if ((changed and 0x51) == 16 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    b0_2.a("Continue", null, q_2.d, c_2.q(18), null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                }
            }, false)

    /**
     * Unlike the others, this lambda is private and not wrapped by e_2.
     */
    private val lambda4 = { composer: l_2, changed: Int ->
                if ((changed and 0xb) == 2 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    SubPolygonBottomSheet(null, composer, 0, 1)
                }
            }

    /**
     * Same label as lambda1, but a separate field with a different key.
     */
    @JvmField
    val lambda5 = e_2(957592646, { composer: l_2, changed: Int ->
                if ((changed and 0xb) == 2 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    b0_2.a("Sub Polygon Name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }, false)

    @JvmField
    val lambda6 = e_2(1720873455, { composer: l_2, changed: Int ->
                if ((changed and 0xb) == 2 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    // Differs from lambda2 only in its label and key.
                    b0_2.a("Remark", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }, false)

    @JvmField
    val lambda7 = e_2(427584888, { _: U_2, composer: l_2, changed: Int ->
                if ((changed and 0x51) == 16 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    // Mirrors lambda3 with the label Save and 16 passed to c_2.q where lambda3
                    // passes 18.
                    b0_2.a("Save", null, q_2.d, c_2.q(16), null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                }
            }, false)
}
