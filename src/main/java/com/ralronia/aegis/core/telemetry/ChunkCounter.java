package com.ralronia.aegis.core.telemetry;

import android.util.Pair;

/**
 * Counts positions in buckets of 20.
 */
public class ChunkCounter {

    private final int size;
    private final int[] counts;

    /**
     * Create ChunkCounter.
     * @param size Number of positions
     */
    public ChunkCounter(int size) {
        this.size = size;
        // Bucket count is size/20 rounded up. For example, size 45 gives 3 buckets (1–20, 21–40,
        // 41–45), size 40 gives 2, and size 0 gives none.
        this.counts = new int[((size / 20) + (size % 20 == 0 ? 0 : 1))];
    }

    /**
     * Increments the counter of the bucket holding the given position, such that the first
     * position is 1 and the last position is equal to size.
     * @param position - Position, starting at 1.
     * @return Bucket number and new count of that bucket, or null for an invalid position.
     */
    /*Bucket number is the index of the int[] array.*/
    public Pair<Integer, Integer> nextPosition(int position) {
        Pair<Integer, Integer> bucket = null;
        // An out-of-range position changes no count and returns null.
        if (position < 1 || position > size) {
            com.stripe.android.uicore.image.f.j("Invalid position: " + position);
        } else {
            int pos = position - 1;
            // Shifting to zero-based keeps 20 in bucket 0 and puts 21 in bucket 1.
            int idx = pos / 20;
            counts[idx] += 1;
            bucket = Pair.create(idx, counts[idx]);
        }
        return bucket;
    }

    public int[] getCounts() {
        // Returns the live array, so later nextPosition calls are visible to the holder.
        return counts;
    }
}
