/*
 * Bottom sheet that shows how much space saved offline videos use and deletes those unused for
 * over a week, over a month, or all of them. After the view is created, saved items and download
 * statuses are fetched asynchronously, merged, and passed to refreshLists, which builds a
 * StorageUsage snapshot and fills the texts; only then are the delete buttons wired. Deletions go
 * through deleteMediaIds, which removes downloads at once except the currently playing one, whose
 * removal is flagged as pending and handed to WorkManager, and then recomputes the snapshot from
 * the remembered lists.
 */
package com.ralronia.aegis.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.databinding.SheetLayoutBinding;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.VdoDownloadManager;
import com.ralronia.aegis.workers.DeleteOfflineMediaWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OfflineStorageSheet extends BottomSheetDialogFragment {
    private VdoDownloadManager downloadManager;
    /**
     * Rebuilt on every refreshLists; null until the first load completes, which is why the delete
     * handlers return early.
     */
    private StorageUsage stats;
    /**
     * Media ids counted in the current snapshot, after deletion-pending ids are dropped.
     */
    private final List selectedIds = new ArrayList<>();
    /**
     * Holds the DownloadStatus objects passed as toSelect, kept so deleteMediaIds can recompute
     * sizes.
     */
    private final List allIds = new ArrayList<>();
    private SheetLayoutBinding binding;
    /**
     * Read from the fragment arguments; when null, no deletion is deferred.
     */
    private String currentMediaId;

    /**
     * Casts every element of both lists to DownloadStatus, collects their media ids into a new
     * list, appends to onto from, then refreshes with the ids and the combined statuses. An id
     * present in both lists is collected twice and its status appears twice.
     */
    private void reloadList(List from, List to) {
        final List paths;

        ArrayList pathsOf = new ArrayList<>();
        Iterator iterator = from.iterator();
        while (iterator.hasNext()) {
            final DownloadStatus downloadStatus = (DownloadStatus) iterator.next();
            pathsOf.add(downloadStatus.mediaInfo.mediaId);
        }
        iterator = to.iterator();
        while (iterator.hasNext()) {
            final DownloadStatus downloadStatus = (DownloadStatus) iterator.next();
            pathsOf.add(downloadStatus.mediaInfo.mediaId);
        }

        paths = pathsOf;
        // Mutates the caller's from list; this combined list is what StorageUsage later sums over.
        from.addAll(to);

        refreshLists(paths, from);
        // Delete buttons get listeners only once data has arrived; before that only the close
        // button responds.
        bindClickListeners();
    }

    /**
     * Used by the loadSavedMedia callback; the other static ...Of methods likewise forward to
     * private members.
     */
    public static void queryMediaOf(OfflineStorageSheet sheet, List mediaIds) {
        sheet.queryMedia(mediaIds);
    }

    public static void dismissSheetOf(OfflineStorageSheet sheet, View view) {
        sheet.dismissSheet(view);
    }

    public static void onDeleteAllClickedOf(OfflineStorageSheet sheet, View view) {
        sheet.onDeleteAllClicked(view);
    }

    public static void reloadListOf(OfflineStorageSheet sheet, List from, List to) {
        sheet.reloadList(from, to);
    }

    /**
     * Needs binding and downloadManager, so it may run only after onViewCreated. selected is
     * mutated: deletion-pending ids are removed from it before it becomes selectedIds.
     */
    public void refreshLists(@NonNull List selected, @NonNull List toSelect) {

        selected.removeAll(getOfflineMediaIds());
        selectedIds.clear();
        selectedIds.addAll(selected);
        allIds.clear();
        allIds.addAll(toSelect);

        final String[] mediaIds = (String[]) selectedIds.toArray(new String[0]);

        // Last-played times are looked up only for the ids kept after dropping pending deletions.
        final Map<String, Date> mediaIdLastPlayedTimeMap = downloadManager.getMediaIdLastPlayedTimeMap(mediaIds);
        stats = new StorageUsage(mediaIdLastPlayedTimeMap);

        // Sizes and age buckets cover only statuses whose id survived the pending-deletion filter.
        stats.accumulate(toSelect, selectedIds);
        binding.weekOldSizeText.setText(stats.getWeekOldText());
        binding.monthOldSizeText.setText(stats.getMonthOldText());
        binding.allSizeText.setText(stats.getTotalText());
        // Used space shows the same total as the delete-all row.
        binding.usedSpaceText.setText(stats.getTotalText());

        String singularVideo = PlayerUtils.INSTANCE.getStoredString(requireContext(), "VIDEO", R.string.vdo_video);
        String pluralVideo = PlayerUtils.INSTANCE.getStoredString(requireContext(), "VIDEOS", R.string.vdo_videos);

        binding.savedFilesCountText.setText(String.format(Locale.US, "" + StorageUsage.getAllIds(stats).size()));
        int weekOldCount = StorageUsage.getWeekOldIdsOf(stats).size();
        // A count of exactly 1 takes the singular string; 0 and larger counts take the plural.
        binding.weekOldCountText.setText(weekOldCount + " " + (weekOldCount == 1 ? singularVideo : pluralVideo));
        int monthOldCount = StorageUsage.getMonthOldIdsOf(stats).size();
        binding.monthOldCountText.setText(monthOldCount + " " + (monthOldCount == 1 ? singularVideo : pluralVideo));
        int totalCount = StorageUsage.getAllIds(stats).size();
        binding.allCountText.setText(totalCount + " " + (totalCount == 1 ? singularVideo : pluralVideo));
    }

    public void loadSavedMedia() {
        // First of two asynchronous steps: saved items arrive here, then queryMedia asks for
        // download statuses and merges both.
        downloadManager
                .getSavedMediaItems(
                        new VdoDownloadManager.Query(),
                        list -> queryMediaOf(this, list));
    }

    @Override
    public int getTheme() {
        // A theme without its own background, so the rounded drawable set in onCreateView is what
        // shows.
        return R.style.NoBackgroundDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        // Opens fully expanded instead of at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SheetLayoutBinding.inflate(inflater, container, false);

        // Copies the activity window's layout direction so the sheet follows right-to-left layouts
        // like its host.
        Window window = requireActivity().getWindow();
        int layoutDirection = window.getDecorView().getLayoutDirection();
        binding.getRoot().setBackgroundResource(R.drawable.vdo_rounded_dialog);
        binding.getRoot().setLayoutDirection(layoutDirection);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before loadSavedMedia, the last step here.
        downloadManager = VdoDownloadManager.getInstance(requireContext());

        // Code 0 goes to the close control; the delete buttons get 1 to 3 in bindClickListeners.
        binding.closeButton.setOnClickListener(new ControlClickListener(this, 0));

        // requireArguments throws if the sheet was shown without arguments; a missing key only
        // yields null.
        currentMediaId = requireArguments().getString("current_playing_media_id");

        // Each label is looked up by key together with a string resource id.
        String clearAllSavedVideos = PlayerUtils.INSTANCE.getStoredString(requireContext(), "CLEAR_OFFLINE_VIDEOS", R.string.vdo_clear_storage);
        binding.titleText.setText(clearAllSavedVideos);
        String manageAllYourSavedVideos = PlayerUtils.INSTANCE.getStoredString(requireContext(), "MANAGE_YOUR_SAVED_VIDEO_FILES", R.string.vdo_manage_your_saved_video_files);
        binding.subtitleText.setText(manageAllYourSavedVideos);
        String delete7DaysUnusedVideos = PlayerUtils.INSTANCE.getStoredString(requireContext(), "DELETE_VIDEOS_UNUSED_FROM_LAST_7_DAYS", R.string.vdo_delete_videos_unused_from_last_7_days);
        binding.weekOldLabelText.setText(delete7DaysUnusedVideos);
        String savedFiles = PlayerUtils.INSTANCE.getStoredString(requireContext(), "SAVED_FILES", R.string.vdo_saved_file_s);
        binding.savedFilesLabelText.setText(savedFiles);
        String usedSpace = PlayerUtils.INSTANCE.getStoredString(requireContext(), "USED_SPACE", R.string.vdo_used_space);
        binding.usedSpaceLabelText.setText(usedSpace);
        String delete1MonthUnusedVideos = PlayerUtils.INSTANCE.getStoredString(requireContext(), "DELETE_VIDEOS_UNUSED_FROM_LAST_ONE_MONTH", R.string.vdo_delete_videos_unused_from_last_one_month);
        binding.monthOldLabelText.setText(delete1MonthUnusedVideos);
        String deleteAllSavedVideos = PlayerUtils.INSTANCE.getStoredString(requireContext(), "DELETE_ALL_SAVED_VIDEOS", R.string.vdo_delete_all_saved_videos);
        binding.deleteAllLabelText.setText(deleteAllSavedVideos);

        loadSavedMedia();
    }

    private void dismissSheet(View view) {
        dismiss();
    }

    public static void onDeleteMonthOldClickedOf(OfflineStorageSheet sheet, View view) {
        sheet.onDeleteMonthOldClicked(view);
    }

    private void onDeleteAllClicked(View view) {
        if (stats == null) {
            return;
        }
        // Passes the snapshot's own id list, which deleteMediaIds may mutate before stats is
        // replaced.
        deleteMediaIds(stats.getMediaIds());
    }

    public void removeMedia(String mediaId) {
        // Only sets a flag in AnnotationStore; refreshLists then hides flagged ids from the
        // counts.
        AnnotationStore.getInstance(requireContext()).setDeletionPending(mediaId, true);
    }

    public void bindClickListeners() {
        binding.deleteWeekOldButton.setOnClickListener(new ControlClickListener(this, 1));
        binding.deleteMonthOldButton.setOnClickListener(new ControlClickListener(this, 2));
        binding.deleteAllButton.setOnClickListener(new ControlClickListener(this, 3));
    }

    private void onDeleteWeekOldClicked(View view) {
        if (stats == null) {
            return;
        }
        deleteMediaIds(stats.getWeekOldIds());
    }

    /**
     * Example: stats holds a, b and c, and c is playing. c is taken out of the list, flagged and
     * scheduled, a and b are removed now, and the refresh still leaves out c because it is
     * flagged.
     */
    public void deleteMediaIds(@NonNull List idsToDelete) {
        // the media that is currently playing is not removed right away,
        // its deletion is scheduled instead
        if ((currentMediaId != null) && idsToDelete.contains(currentMediaId)) {
            idsToDelete.remove(currentMediaId);
            scheduleDelete(currentMediaId);
        }

        // Also runs with an empty array, for instance when only the playing item was selected.
        downloadManager.remove((String[]) idsToDelete.toArray(new String[0]));
        // Ids kept out of idsToDelete stay in selectedIds; the playing item then drops out through
        // the pending filter in refreshLists.
        selectedIds.removeAll(idsToDelete);
        // Copies are needed because refreshLists mutates its first argument and clears selectedIds
        // and allIds, which the arguments would otherwise alias.
        refreshLists(new ArrayList<>(selectedIds), new ArrayList<>(allIds));
    }

    private void queryMedia(List mediaIds) {
        // The answer can come after the sheet was closed; a detached sheet has no context to show it in.
        downloadManager.query(new VdoDownloadManager.Query(), list -> {
            if (isAdded()) {
                reloadListOf(this, mediaIds, list);
            }
        });
    }

    private List getOfflineMediaIds() {
        return AnnotationStore.getInstance(requireContext()).getDeletionPendingIds();
    }

    public void scheduleDelete(String itemId) {
        // Flagging first makes the item vanish from the sheet right away while the actual removal
        // waits.
        removeMedia(itemId);

        Constraints constraints = new Constraints.Builder()
                .build();
        Data data = new Data.Builder()
                .putString("media_id", itemId)
                .build();
        // The tag embeds the media id, e.g. deletingSavedMedia_abc for id abc; the job runs no
        // earlier than 30 minutes from now, has no constraints, and retries back off linearly from
        // 30 minutes.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DeleteOfflineMediaWorker.class)
                .addTag(String.format(Locale.US, "deletingSavedMedia_%s", itemId))
                .setConstraints(constraints)
                .setInputData(data)
                .setInitialDelay(30, TimeUnit.MINUTES)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30,
                        TimeUnit.MINUTES)
                .build();
        WorkManager instance = WorkManager.getInstance(requireContext());
        // Each call enqueues a new request; nothing here replaces an earlier one for the same id.
        instance.enqueue(workRequest);
    }

    private void onDeleteMonthOldClicked(View view) {
        if (stats == null) {
            return;
        }
        deleteMediaIds(stats.getMonthOldIds());
    }

    public static void onDeleteWeekOldClickedOf(OfflineStorageSheet sheet, View view) {
        sheet.onDeleteWeekOldClicked(view);
    }

    /**
     * Snapshot of sizes and age buckets built against one last-played map; accumulate fills it and
     * the getters hand out its live lists, so each refresh builds a fresh instance rather than
     * accumulating again.
     */
    public static class StorageUsage {
        final private List allMediaIds = new ArrayList<>();
        final private List weekOldIds = new ArrayList<>();
        final private List monthOldIds = new ArrayList<>();
        // mutable counters
        private long totalBytes = 0;
        private long weekOldBytes = 0;
        private long monthOldBytes = 0;
        // final reference to input data
        final private Map lastPlayedMap;

        public StorageUsage(@NonNull Map map) {
            lastPlayedMap = map;
        }

        public static List getAllIds(StorageUsage storageUsage) {
            return storageUsage.allMediaIds;
        }

        public static List getWeekOldIdsOf(StorageUsage storageUsage) {
            return storageUsage.weekOldIds;
        }

        /**
         * Example with last-played ages of 10 days, 40 days and none: the first goes to the week
         * bucket only, the second to both week and month, the third to neither, and all three add
         * to the total.
         */
        public void accumulate(@NonNull List from, @NonNull List to) {
            // we only peek the downloaded items (from) who have an entry in "to"
            for (DownloadStatus downloadStatus : (List<DownloadStatus>) from) {
                if (!to.contains(downloadStatus.mediaInfo.mediaId)) {
                    continue;
                }
                // no last played time may be recorded for this media
                Date lastPlayedTime = (Date) lastPlayedMap.get(downloadStatus.mediaInfo.mediaId);
                if (lastPlayedTime != null) {
                    long diff = daysSince(lastPlayedTime);
                    // Strictly greater: an item exactly 7 whole days old is not yet counted.
                    if (diff > 7) {
                        weekOldBytes += downloadStatus.bytesDownloaded;
                        weekOldIds.add(downloadStatus.mediaInfo.mediaId);
                    }
                    if (diff > 30) {
                        monthOldBytes += downloadStatus.bytesDownloaded;
                        monthOldIds.add(downloadStatus.mediaInfo.mediaId);
                    }
                }
                totalBytes += downloadStatus.bytesDownloaded;
                allMediaIds.add(downloadStatus.mediaInfo.mediaId);
            }
        }

        public String getTotalText() {
            return formatBytes(totalBytes);
        }

        public String getWeekOldText() {
            return formatBytes(weekOldBytes);
        }

        public String getMonthOldText() {
            return formatBytes(monthOldBytes);
        }

        public List getWeekOldIds() {
            return weekOldIds;
        }

        public List getMonthOldIds() {
            return monthOldIds;
        }

        public static List getMonthOldIdsOf(StorageUsage thiz) {
            return thiz.monthOldIds;
        }

        /**
         * Returns whole days, truncated, from now back to date; e.g. 7 days 23 hours gives 7. A
         * future date gives a negative count, and a parse failure gives Integer.MAX_VALUE, which
         * puts the item in both age buckets.
         */
        private long daysSince(@NonNull Date date) {
            Calendar calendar = Calendar.getInstance();
            Date calendarDate = null;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            try {
                // drops the milliseconds of the current time
                calendarDate = formatter.parse(formatter.format(calendar.getTime()));
            } catch (ParseException e) {
                Logger2.error("csbsf", Log.getStackTraceString(e));
            }
            if (calendarDate == null) {
                return Integer.MAX_VALUE;
            }
            long diffInMillis = calendarDate.getTime() - date.getTime();
            return TimeUnit.MILLISECONDS.toDays(diffInMillis);
        }

        /**
         * Rounds at each step, so 1,500,000 bytes gives kb 1465, mb 1 and gb 0, shown as 1.0 MB;
         * the double prints with a trailing .0, and fewer than 512 bytes yield 0.0 KB.
         */
        public String formatBytes(long byteCount) {
            String message;

            double kb = Math.round(byteCount / 1024.0);
            double mb = Math.round((kb) / 1024.0);
            double gb = Math.round(mb / 1024.0);

            if (gb > 0) {
                message = gb + " GB";
            } else if (mb > 0) {
                message = mb + " MB";
            } else {
                message = kb + " KB";
            }

            return message;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List getMediaIds() {
            return allMediaIds;
        }
    }
}
