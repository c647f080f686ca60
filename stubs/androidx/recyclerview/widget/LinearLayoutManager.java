// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView is not
// served here): the RecyclerView stand-in always lays its rows out vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    /**
     * orientation and reverseLayout are ignored, unlike RecyclerView's LinearLayoutManager, which
     * honors both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
