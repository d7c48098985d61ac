/*
 * Builds enter and exit transition pairs for animated content, chosen by kind. When
 * settings.animationsEnabled is false, every kind returns k.x_2 of the fixed pair k.I_2.b and
 * k.J_2.b. Kind 0 combines k.D_2.a and k.D_2.c(0.96f) enter parts on l.e_2.m(340, ...) with a
 * k.D_2.b exit on 220. Kind 1 slides between Tab states in a direction set by their ordinals.
 * Other kinds slide using Q.c_2 offsets.
 */
package app.ui

import app.callbacks.PanelSlideOffset
import app.fan.StateTransformer
import app.theme.LuxuryMotion
import k.a
import k.b
import k.c
import com.lorrinia.mszap25vg.model.AppSettings

class AnimatedTransitionSpec(
    val settings: AppSettings,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val e = settings
        // Any kind other than 0 or 1 takes the last branch.
        return when (kind) {
            0 -> {
                if (e.animationsEnabled) {
                    val easing = LuxuryMotion.enterEasing
                    k.x_2(
                        k.D_2.a(
                            l.e_2.m(340, 0, easing, 2),
                            2
                        ).a(
                            k.D_2.c(
                                0.96f,
                                l.e_2.m(340, 0, easing, 2)
                            )
                        ),
                        k.D_2.b(
                            l.e_2.m(220, 0, easing, 2),
                            2
                        )
                    )
                } else {
                    k.x_2(
                        k.I_2.b,
                        k.J_2.b
                    )
                }
            }
            1 -> {
                // Both animatedContentScope.c() and b() must hold Tab values, or the casts below
                // throw.
                val animatedContentScope = obj as k.p_2
                if (e.animationsEnabled) {
                    // Example: c() with ordinal 2 and b() with ordinal 0 give 1. Equal ordinals,
                    // or a lower c(), give -1, so the sign only picks between two directions.
                    val symmetrySign = if ((animatedContentScope.c() as Tab).ordinal >
                        (animatedContentScope.b() as Tab)
                            .ordinal) {
                        1
                    } else {
                        -1
                    }
                    val easing = LuxuryMotion.enterEasing
                    val slideInSpec = l.e_2.m(290, 0, easing, 2)
                    // The sign reaches StateTransformer as a Boolean, so the enter and exit
                    // offsets flip together when the ordinal order flips.
                    val slideInOffset = F0.f_2(14, StateTransformer(4, (symmetrySign > 0)))
                    val enter = k.I_2(
                        k.Z_2(null, k.X_2(slideInOffset, slideInSpec), null, null, false, null, 61)
                    ).a(
                        k.D_2.a(l.e_2.m(240, 0, easing, 2), 2)
                    ).a(
                        k.D_2.c(0.98f, l.e_2.m(290, 0, easing, 2))
                    )
                    // The exit runs shorter than the enter: its slide uses 200 and its k.D_2.b
                    // uses 150, against 290 and 240 on the enter side.
                    val slideOutSpec = l.e_2.m(200, 0, easing, 2)
                    val slideOutOffset = F0.f_2(15, StateTransformer(5, (symmetrySign > 0)))
                    val exit = k.J_2(
                        k.Z_2(null, k.X_2(slideOutOffset, slideOutSpec), null, null, false, null, 61)
                    ).a(
                        k.D_2.b(l.e_2.m(150, 0, easing, 2), 2)
                    )
                    k.x_2(enter, exit)
                } else {
                    k.x_2(
                        k.I_2.b,
                        k.J_2.b
                    )
                }
            }
            else -> {
                if (e.animationsEnabled) {
                    val slideInSpec = l.e_2.m(300, 0, LuxuryMotion.enterEasing, 2)
                    // The Q.c_2 offsets use PanelSlideOffset 4 for the enter and 5 for
                    // the exit, and neither depends on the content state.
                    val slideInOffset = Q.c_2(1, PanelSlideOffset(4))
                    val enter = k.I_2(
                        k.Z_2(null, k.X_2(slideInOffset, slideInSpec), null, null, false, null, 61)
                    ).a(
                        k.D_2.a(l.e_2.m(240, 0, null, 6), 2)
                    )
                    // Only the enter slide uses LuxuryMotion.enterEasing. The other specs here pass null
                    // with 6 as the last argument instead of 2.
                    val slideOutSpec = l.e_2.m(180, 0, null, 6)
                    val slideOutOffset = Q.c_2(2, PanelSlideOffset(5))
                    val exit = k.J_2(
                        k.Z_2(null, k.X_2(slideOutOffset, slideOutSpec), null, null, false, null, 61)
                    ).a(
                        k.D_2.b(l.e_2.m(150, 0, null, 6), 2)
                    )
                    k.x_2(enter, exit)
                } else {
                    k.x_2(
                        k.I_2.b,
                        k.J_2.b
                    )
                }
            }
        }
    }
}
