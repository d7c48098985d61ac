/*
 * Stands for Box's measure policy (e = maybeCachedBoxMeasurePolicy). Java, because that function is
 * a published internal of Compose foundation.
 */
package q;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class o_2 {
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    private o_2() {
    }
}
