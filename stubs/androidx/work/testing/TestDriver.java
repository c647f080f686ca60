/* Stand-in for androidx.work's work-testing TestDriver (not served): declares a work's waits over. */
package androidx.work.testing;

import java.util.UUID;

public interface TestDriver {
    /** The initial delay of this work is over: it runs now, on the calling thread. */
    void setInitialDelayMet(UUID workSpecId);

    /** The period of this periodic work is over: it runs now, on the calling thread. */
    void setPeriodDelayMet(UUID workSpecId);
}
