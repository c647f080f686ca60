/*
 * Checks that kinds 0 and 1 of m, chosen through its field a, each reach the listed target through
 * the reflective runner in this package.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        DispatchCheck.routes(m.class, "a", 0,
                "MovableContentKt.k", "MovableContentKt.a");
    }
}
