/* Stand-in for androidx.work (not served): the network a work needs. */
package androidx.work;

public enum NetworkType {
    /**
     * WorkManager also offers NOT_ROAMING, METERED and TEMPORARILY_UNMETERED.
     */
    NOT_REQUIRED, CONNECTED, UNMETERED
}
