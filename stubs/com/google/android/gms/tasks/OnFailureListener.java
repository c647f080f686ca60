/* Stand-in for Play services Tasks (not served): told when a task fails. */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
