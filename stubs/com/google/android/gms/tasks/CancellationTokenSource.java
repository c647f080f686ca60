/* Stand-in for Play services Tasks (not served): a source of cancellation tokens. */
package com.google.android.gms.tasks;

/**
 * Has no getToken or cancel, unlike the library class.
 */
public class CancellationTokenSource {
    public CancellationTokenSource() {
    }
}
