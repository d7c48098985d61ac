/*
 * Writes one of two fixed texts through D.x0_2.b: mode 0 a title and any other mode a body
 * paragraph. It skips to composer.skipToGroupEnd() in the usual low-bits case.
 */
package app.ui;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogTextLambda implements Function2 {
    /**
     * Shared instances for modes 0 and 1; ComposableSingletons wraps each of them in an ComposableLambda.
     */
    public static final DialogTextLambda Confirm = new DialogTextLambda(0);
    public static final DialogTextLambda Reset = new DialogTextLambda(1);
    public final int mode;

    public DialogTextLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title uses a.a_2.F(17) and SemiBold, with 199686 as its int argument.
                    D.x0_2.b("G\u00f6r\u00fcn\u00fcm Ayarlar\u0131 S\u0131f\u0131rlans\u0131n m\u0131?", null, 0L, a.a_2.F(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String string = "Tema, koyu mod, blur ve animasyon tercihleri varsay\u0131lan haline d\u00f6ner. NodeMCU IP adresiniz korunur.";
                    // The body uses a.a_2.F(13) and a.a_2.F(19) with a different trailing int set
                    // (3078, 6, 130038) from the title branch.
                    D.x0_2.b(string, null, 0L, a.a_2.F(13), null, null, null, 0L, null, null, a.a_2.F(19), 0, false, 0, 0, null, null, composer2, 3078, 6, 130038);
                }
                return Unit.INSTANCE;
        }
    }
}
