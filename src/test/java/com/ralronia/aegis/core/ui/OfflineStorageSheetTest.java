/*
 * Tests OfflineStorageSheet against a VdoDownloadManager filled through OptionsDownloader and
 * saveOffline, with each media's last play backdated in AnnotationStore's positions table. The
 * first test clears media left by earlier tests in the process and saves three media last played
 * 40, 10 and 0 days ago. It then opens the sheet with the newest marked as now playing, checks the
 * counts and the month-old and delete-all actions, and runs DeleteOfflineMediaWorker for the
 * deferred media. The second test closes the sheet before its saved-media query answers and passes
 * only if the late answers raise nothing. Waiting goes through VdoDownloadManagerTest.await, which
 * idles the main looper and starts the requested download services.
 */
package com.ralronia.aegis.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralronia.aegis.offline.VdoDownloadManagerTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;
import com.ralronia.aegis.offline.DownloadRequest;
import com.ralronia.aegis.offline.DownloadSelections;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.OptionsDownloader;
import com.ralronia.aegis.offline.VdoDownloadManager;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.workers.DeleteOfflineMediaWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.OfflineStandIn;
import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class OfflineStorageSheetTest {

    /** The download manager starts the SDK's once-per-process crash handler; later classes start it again. */
    @AfterClass
    public static void forgetCrashHandler() throws Exception {
        com.ralronia.aegis.VdoCrashlyticsReset.forget();
    }

    /** Saves the media offline as a host app does and dates its last play daysAgo back. */
    private static void save(VdoDownloadManager manager, String mediaId, int daysAgo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<DownloadOptions> options = new AtomicReference<>();
        // The options answer comes through a callback, so it is kept in an AtomicReference and
        // polled by await below; an options error fails the test at once through the
        // AssertionError thrown in the callback.
        new OptionsDownloader(app).downloadOptionsWithOtp(VideoApiStandIn.otpFor(mediaId),
                Logger2.toPlaybackInfo(mediaId), null, new OptionsDownloader.Callback() {
                    @Override
                    public void onOptionsReceived(DownloadOptions received) {
                        options.set(received);
                    }

                    @Override
                    public void onOptionsNotReceived(ErrorDescription errorDescription) {
                        throw new AssertionError(errorDescription.errorMsg);
                    }
                });
        await(() -> options.get() != null);
        // Keeps the index of the last track whose type is video; for example, track types [audio,
        // video, video] give 2, and the request then selects only that one track.
        int video = -1;
        for (int i = 0; i < options.get().availableTracks.length; i++) {
            if (options.get().availableTracks[i].type == Track.TYPE_VIDEO) video = i;
        }
        manager.saveOffline(new DownloadRequest(new DownloadSelections(options.get(), new int[] {video}),
                DownloadUtil.getOfflineDir(app).getPath()));
        AnnotationStore store = AnnotationStore.getInstance(app);
        // storePosition makes the positions row that the UPDATE needs. The UPDATE then moves its
        // updated time back by daysAgo days; for example, 40 gives now minus 3,456,000,000 ms,
        // which is the age the sheet groups by.
        store.storePosition(mediaId, "1000");
        store.getWritableDatabase().execSQL("UPDATE positions SET updated = ? WHERE media_id = ?",
                new Object[] {System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo), mediaId});
    }

    /**
     * Lists every saved download through an unfiltered Query and returns their media ids in the
     * manager's order; the list arrives through a callback, so the method waits until it is set.
     */
    private static List<String> savedIds(VdoDownloadManager manager) throws InterruptedException {
        AtomicReference<List<DownloadStatus>> saved = new AtomicReference<>();
        manager.query(new VdoDownloadManager.Query(), saved::set);
        await(() -> saved.get() != null);
        List<String> ids = new ArrayList<>();
        for (DownloadStatus status : saved.get()) {
            ids.add(status.mediaInfo.mediaId);
        }
        return ids;
    }

    /**
     * getDialog() is null until the sheet has been shown, so callers test it before calling this.
     */
    private static String text(OfflineStorageSheet sheet, int id) {
        return ((TextView) sheet.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void countsByLastPlayDeleteTheGroupsAndPutOffTheMediaNowPlaying() throws Exception {
        OfflineStandIn.start("st-month", "st-week", "st-now");
        Application app = RuntimeEnvironment.getApplication();
        // The manager is shared across the process, so downloads saved by earlier tests can still
        // be listed here.
        VdoDownloadManager manager = VdoDownloadManager.getInstance(app);
        List<String> earlier = savedIds(manager);
        if (!earlier.isEmpty()) {
            // media saved by earlier tests in this process
            manager.remove(earlier.toArray(new String[0]));
            // Removal finishes later, so the test polls until nothing is listed; the sheet's
            // counts then cover only the three media saved below.
            await(() -> {
                try {
                    return savedIds(manager).isEmpty();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        save(manager, "st-month", 40);
        save(manager, "st-week", 10);
        save(manager, "st-now", 0);
        // All three must be listed before the sheet opens, so that the counts asserted below
        // include each of them.
        await(() -> {
            try {
                return savedIds(manager).size() == 3;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfflineStorageSheet sheet = new OfflineStorageSheet();
        Bundle args = new Bundle();
        // Marks st-now as the media now playing; the delete-all step below defers that media
        // instead of removing it.
        args.putString("current_playing_media_id", "st-now");
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), "storage");
        // The dialog exists only after show's transaction runs on the main looper, which await
        // idles; the saved-files count reading 3 means the sheet's query has answered.
        await(() -> sheet.getDialog() != null && text(sheet, R.id.saved_files_count_text).equals("3"));
        // Counts by last play: all three media; the two unplayed for over a week (40 and 10 days);
        // the one unplayed for over 30 days (40). A count of one takes the singular "video".
        assertEquals("3 videos", text(sheet, R.id.all_count_text));
        assertEquals("2 videos", text(sheet, R.id.week_old_count_text));
        assertEquals("1 video", text(sheet, R.id.month_old_count_text));

        // month-old: only the media unplayed for over 30 days goes
        sheet.getDialog().findViewById(R.id.delete_month_old_button).performClick();
        // The sheet's own count drops at once; the manager's list is awaited separately because
        // the removal completes later.
        await(() -> text(sheet, R.id.all_count_text).equals("2 videos"));
        await(() -> {
            try {
                return !savedIds(manager).contains("st-month");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // st-week, last played 10 days ago, is inside the 30-day bound and so stays.
        assertTrue(savedIds(manager).contains("st-week"));

        // all: the media now playing is only marked and left to the worker
        sheet.getDialog().findViewById(R.id.delete_all_button).performClick();
        await(() -> text(sheet, R.id.all_count_text).equals("0 videos"));
        // st-now is only recorded as pending deletion. The sheet still reads 0 videos, while the
        // manager keeps st-now alone until the worker runs.
        assertEquals(List.of("st-now"), AnnotationStore.getInstance(app).getDeletionPendingIds());
        await(() -> {
            try {
                return savedIds(manager).equals(List.of("st-now"));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        // Runs the worker directly on the test thread, with the id under the media_id key; it must
        // clear the pending mark and remove the last download.
        Data data = new Data.Builder().putString("media_id", "st-now").build();
        new DeleteOfflineMediaWorker(app, new WorkerParameters(UUID.randomUUID(), data, 0)).doWork();
        assertTrue(AnnotationStore.getInstance(app).getDeletionPendingIds().isEmpty());
        await(() -> {
            try {
                return savedIds(manager).isEmpty();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        sheet.getDialog().findViewById(R.id.close_button).performClick();
        // The close is handled on the main looper; idling it lets the fragment be removed before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void closingTheSheetBeforeItsSavedMediaAnswerDropsTheAnswer() throws Exception {
        OfflineStandIn.start();
        VdoDownloadManager manager = VdoDownloadManager.getInstance(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfflineStorageSheet sheet = new OfflineStorageSheet();
        // An empty Bundle means there is no media now playing.
        sheet.setArguments(new Bundle());
        sheet.show(activity.getSupportFragmentManager(), "storage");
        // Running the pending transactions makes the dialog exist for the click; the second call,
        // after the click, completes the dismissal before isAdded is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        sheet.getDialog().findViewById(R.id.close_button).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(sheet.isAdded());
        // The sheet asks twice in turn on the manager's one worker, so two queries made after it
        // answer after the sheet's second answer has run on the main looper.
        savedIds(manager);
        // The await inside each call idles the main looper, so the closed sheet's answers run
        // here, and the test passes only if they run without throwing.
        savedIds(manager);
    }
}
