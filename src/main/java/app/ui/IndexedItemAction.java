/*
 * Binds a one-argument callback to one element of a B1.b_2 collection by position, so invoking the
 * action passes that element to the callback. The element is looked up on each invoke, not when
 * the action is built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedItemAction implements Function0 {

    /**
     * 0, 1 and 2 pick the matching element. Any other value, including negatives and values above
     * 3, picks element 3.
     */
    public final int index;
    public final Function1 onItem;
    public final kotlin.enums.EnumEntries items;

    /**
     * Whenever invoke runs, the collection must have an element at the position that index maps
     * to.
     */
    public IndexedItemAction(Function1 onItem, kotlin.enums.EnumEntries items, int index) {
        this.index = index;
        this.onItem = onItem;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                this.onItem.invoke(this.items.get(0));
                return Unit.INSTANCE;
            }
            case 1: {
                this.onItem.invoke(this.items.get(1));
                return Unit.INSTANCE;
            }
            case 2: {
                this.onItem.invoke(this.items.get(2));
                return Unit.INSTANCE;
            }
            default: {
                this.onItem.invoke(this.items.get(3));
                return Unit.INSTANCE;
            }
        }
    }
}
