package com.ralronia.aegis.offline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Encapsulates all parameters required to initiate a download.
 */
public final class DownloadRequest {

    /**
     * Download selections for the download.
     */
    @NonNull
    public final DownloadSelections downloadSelections;

    /**
     * Storage folder for the download.
     */
    @NonNull
    public final String localStorageFolder;

    /**
     * Indicates whether a notification should be shown for the download.
     */
    public final boolean showNotification;

    /**
     * The title for the notification.
     */
    @Nullable
    public final String notificationTitle;

    /**
     * The description for the notification.
     */
    @Nullable
    public final String notificationDescription;

    /**
     * The default constructor.
     */
    public DownloadRequest(@NonNull DownloadSelections downloadSelections, @NonNull String localStorageFolder) {
        // The two-argument form shows a notification by default and sets no title or description.
        // The builder's flag starts at true as well, so both paths show a notification by
        // default for the same selections and folder.
        this(downloadSelections, localStorageFolder, true, null, null);
    }

    /**
     * Extended constructor for optional parameters.
     */
    public DownloadRequest(@NonNull DownloadSelections downloadSelections, @NonNull String localStorageFolder, boolean showNotification, @Nullable String notificationTitle, @Nullable String notificationDescription) {
        // appGalleryAppId is always null when a request is created through either public
        // constructor.
        this(downloadSelections, localStorageFolder, showNotification, notificationTitle, notificationDescription, null);
    }

    /**
     * Private constructor that also sets the AppGallery app id.
     */
    private DownloadRequest(@NonNull DownloadSelections downloadSelections, @NonNull String localStorageFolder, boolean showNotification, @Nullable String notificationTitle, @Nullable String notificationDescription, @Nullable String appGalleryAppId) {
        this.downloadSelections = downloadSelections;
        this.localStorageFolder = localStorageFolder;
        this.showNotification = showNotification;
        this.notificationTitle = notificationTitle;
        this.notificationDescription = notificationDescription;
        this.appGalleryAppId = appGalleryAppId;
    }

    /**
     * The optional AppGallery app id.
     */
    @Nullable
    public final String appGalleryAppId;

    /**
     * Builder class for constructing a {@link DownloadRequest}.
     */
    public static class Builder {

        /**
         * Required field 1: download selections.
         */
        private final DownloadSelections downloadSelections;

        /**
         * Required field 2: local storage folder.
         */
        private final String localStorageFolder;

        /**
         * Flag for notification
         */
        private boolean showNotification = true;

        /**
         * The title for the notification.
         */
        private String notificationTitle;

        /**
         * The description for the notification.
         */
        private String notificationDescription;


        /**
         * Creates a builder with the given download selections and local storage folder.
         */
        @Deprecated
        public Builder(@NonNull DownloadSelections downloadSelections, @NonNull String localStorageFolder) {
            // The builder copies both references as given, with no null check and no path
            // validation.
            this.downloadSelections = downloadSelections;
            this.localStorageFolder = localStorageFolder;
        }

        /**
         * Creates a builder with the given download selections and an empty local storage folder.
         *
         * @param downloadSelections download selections for the {@link DownloadRequest}
         */

        public Builder(@NonNull DownloadSelections downloadSelections) {
            // An empty folder string is passed when the caller gives no storage folder.
            this(downloadSelections, "");
        }

        /**
         * @return {@link DownloadRequest} object with the builder's specifications.
         */
        public DownloadRequest build() {
            // The builder has no AppGallery id, so the built request always has a null
            // appGalleryAppId. showNotification keeps its initial true unless the builder's field
            // is changed.
            return new DownloadRequest(downloadSelections, localStorageFolder, showNotification, notificationTitle, notificationDescription);
        }

        /**
         * Sets a description for the download notification.
         *
         * @param notificationDescription the description to be displayed in the download notification.
         * @return the builder object
         */
        public Builder setNotificationDescription(String notificationDescription) {
            // A null description is stored as is and ends up as a null notificationDescription.
            this.notificationDescription = notificationDescription;
            return this;
        }

        /**
         * Sets a title for the download notification.
         *
         * @param notificationTitle the title to be displayed in the download notification.
         * @return the builder object
         */
        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }
    }

}
