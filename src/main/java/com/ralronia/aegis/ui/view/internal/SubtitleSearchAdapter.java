/*
 * Lists subtitle cues as search results, with each row showing a formatted start time and the cue
 * text, and reports a tapped row's cue to an OnCueSelectedListener. When clipToRange is set,
 * setCues keeps only cues lying wholly inside rangeStart..rangeEnd and shifts their times so the
 * range start becomes zero.
 */
package com.ralronia.aegis.ui.view.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralronia.aegis.R;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class SubtitleSearchAdapter extends RecyclerView.Adapter<SubtitleSearchAdapter.SubtitleViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Clip bounds in the same milliseconds as cue times; they stay fixed for the adapter's
     * lifetime.
     */
    private final long rangeStart, rangeEnd;
    private final boolean clipToRange;
    private final OnCueSelectedListener cueListener;
    private List<SubtitleCue> cues = new ArrayList<>();

    public SubtitleSearchAdapter(Context context, boolean clipToRange, long rangeStart, long rangeEnd, OnCueSelectedListener cueListener) {
        inflater = LayoutInflater.from(context);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.clipToRange = clipToRange;
        this.cueListener = cueListener;
    }

    /**
     * Without clipping, the cues are copied into a new list. With clipping, the kept cue objects
     * themselves are shifted in place, so the caller's cues change too; collecting the parallel
     * stream into a list keeps the input order.
     */
    public void setCues(List<SubtitleCue> cues) {
        this.cues.clear();
        if (!clipToRange) {
            this.cues = new ArrayList<>(cues);
        } else {
            this.cues = cues.parallelStream()
                    .filter(this::isInRange)
                    .peek(this::shiftCue)
                    .collect(Collectors.toList());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.vdo_subtile_search_result_view, parent, false);
        return new SubtitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
        SubtitleCue subtitleCue = cues.get(position);
        long currentTimeMillis = subtitleCue.getStartTime();
        long seconds = (currentTimeMillis / 1000) % 60;
        long minutes = ((currentTimeMillis / 1000) / 60) % 60;
        // Example: 3725000 ms is 3725 s, giving 01:02:05, while 125000 ms gives 02:05. Hours wrap
        // after 24 because of the modulo.
        long hours = ((currentTimeMillis / 1000) / 3600) % 24;
        holder.subtitleView.setText(subtitleCue.getText() + "");
        if (hours > 0) {
            holder.startTimeView.setText(String.format(Locale.US, "%02d:%02d:%02d",
                    hours, minutes, seconds));
        } else {
            holder.startTimeView.setText(String.format(Locale.US, "%02d:%02d",
                    minutes, seconds));
        }
        // The listener captures this row's cue, so rebinding a recycled holder replaces it with
        // the new position's cue.
        holder.rootLayout.setOnClickListener(view -> onCueClicked(subtitleCue, view));
    }

    @Override
    public int getItemCount() {
        return cues.size();
    }

    public void clearCues() {
        cues.clear();
        notifyDataSetChanged();
    }

    private void onCueClicked(SubtitleCue subtitleCue, View view) {
        cueListener.onCueSelected(subtitleCue);
    }

    private boolean isInRange(SubtitleCue cue) {
        // Both ends are inclusive and the whole cue must fit: with range 10000..20000, a cue at
        // 9500..10500 is dropped even though it overlaps.
        return cue.getStartTime() >= rangeStart && cue.getEndTime() <= rangeEnd;
    }

    private void shiftCue(SubtitleCue subtitleCue) {
        // Example: a range start of 10000 turns a cue at 12000..14000 into 2000..4000, so its
        // times become relative to the clip.
        subtitleCue.setStartTime(subtitleCue.getStartTime() - rangeStart);
        subtitleCue.setEndTime(subtitleCue.getEndTime() - rangeStart);
    }

    // static entry points used by ForwardingPredicate and ForwardingConsumer
    public static boolean matchesRange(SubtitleSearchAdapter adapter, SubtitleCue cue) {
        return adapter.isInRange(cue);
    }

    public static void applyShift(SubtitleSearchAdapter adapter, SubtitleCue cue) {
        adapter.shiftCue(cue);
    }

    public static class SubtitleViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView startTimeView;
        private final AppCompatTextView subtitleView;
        private final ConstraintLayout rootLayout;

        public SubtitleViewHolder(@NonNull View itemView) {
            super(itemView);
            startTimeView = itemView.findViewById(R.id.tv_start_time);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }

    public interface OnCueSelectedListener {
        void onCueSelected(SubtitleCue cue);
    }
}
