/*
 * Sends a single step of -1 or +1 to the captured onStep callback each time it is invoked.
 */
package app.fan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepChangeAction implements Function0 {

    public final int variant;

    public final Function1 onStep;

    public StepChangeAction(int variant, Function1 onStep) {
        this.variant = variant;
        this.onStep = onStep;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 2 send -1, while 1 and any other value send +1, so an unexpected variant
        // steps upward. The int is autoboxed to Integer before the call.
        switch (this.variant) {
            case 0:
                Integer step = -1;
                this.onStep.invoke(step);
                return Unit.INSTANCE;
            case 1:
                Integer step2 = 1;
                this.onStep.invoke(step2);
                return Unit.INSTANCE;
            case 2:
                Integer step3 = -1;
                this.onStep.invoke(step3);
                return Unit.INSTANCE;
            default:
                Integer step4 = 1;
                this.onStep.invoke(step4);
                return Unit.INSTANCE;
        }
    }
}
