/*
 * Draws a HeroSlide's headline and subtitle inside one layout node, coloring them with the theme's
 * primary and secondary text colors. The composer calls must keep their order. X() comes first.
 * Then l(r0.j_2.b) runs when O_3 is set, and g0() runs otherwise. Next come the measure policy,
 * the locals, the key hash and the modifier, in that order. Both text calls follow, and p(true)
 * comes last.
 */
package app.ui

import app.theme.LuxuryThemeColors

class HeroSlideContent(val theme: LuxuryThemeColors) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        animatedContentScope: Any?,
        state: Any?,
        composerArg: Any?,
        b: Any?
    ): Any? {
        // The animated state must be a HeroSlide, or this cast throws ClassCastException.
        val slide = state as HeroSlide
        val composer = composerArg as G.p_2
        val measurePolicy = q.v_2.a(
            q.g_2(10f),
            S.b_2.o,
            composer,
            6
        )
        val compoundKeyHash = composer.P
        val localCompositionContext = composer.m()
        val composeModifier = S.a_2.d(composer, S.l_2.a)
        val composeUiNodeFactory = r0.j_2.b
        composer.X()
        if (composer.O_3) {
            composer.l(composeUiNodeFactory)
        } else {
            composer.g0()
        }
        G.d_2.Q(composer, r0.j_2.f, measurePolicy)
        G.d_2.Q(composer, r0.j_2.e, localCompositionContext)
        val setCompositeKeyHash = r0.j_2.g
        // Store the key hash on insertion or when it changed
        if (composer.O_3 || composer.K() != compoundKeyHash) {
            B.a_2.l(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        G.d_2.Q(composer, r0.j_2.d, composeModifier)

        // headline
        D.x0_2.b(slide.headline, null, theme.textPrimary, a.a_2.F(44), null, F0.m_2.h, null, a.a_2.E(-1.1), null, null, a.a_2.F(47), 0, false, 0, 0, null, null, composer, 199680, 6, 129874)

        val color2 = Z.v_2.c(theme.textSecondary, 0.9f)
        // subtitle
        D.x0_2.b(slide.subtitle, null, color2, a.a_2.F(13), null, null, null, 0L, null, null, a.a_2.F(19), 0, false, 0, 0, null, null, composer, 3072, 6, 130034)

        composer.p(true)
        return Unit
    }
}
