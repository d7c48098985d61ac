/*
 * Wraps a no-argument action and runs it on invoke, returning Unit. The case index selects a
 * branch, but every branch invokes the same stored action exactly once. That includes the default
 * branch, which handles any index above 3.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionForwarder implements Function0 {

    public final Function0 action;
    /**
     * Any int is accepted. Negative values fall into the default branch, just like values above 3.
     */
    public final int caseIndex;

    public ActionForwarder(Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
