/*
 * Draws a single string through D.x0_2.b in one of two fixed styles chosen by kind. Kind 0 uses a
 * size of 11 from a.a_2.F and no line height. Any other kind uses 13 with a line height of 19.
 * Both skip drawing and just call composer.skipToGroupEnd() when the low two bits of changed equal 2 and
 * composer.getSkipping() is true.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {

    public final int kind;
    public final String text;

    /**
     * The constructor takes text before kind.
     */
    public TextLabelLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        long fontSize;
        Composer composer;
        String label;
        switch (this.kind) {
            case 0: {
                composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // This is the negation of the skip test, so drawing happens whenever either part
                // fails. For example, changed 0 always draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    fontSize = a.a_2.F(11);
                    label = this.text;
                    D.x0_2.b(label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                fontSize = a.a_2.F(13);
                long lineHeight = a.a_2.F(19);
                label = this.text;
                // Unlike the kind 0 call, this one also passes lineHeight, and its last two
                // integer arguments differ.
                D.x0_2.b(label, null, 0L, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130038);
                return Unit.INSTANCE;
            }
        }
    }
}
