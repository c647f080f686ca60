package com.ralronia.aegis.core.ui;

import android.view.View;

/**
 * Maps an action code to a storage-sheet handler: 0 week-old, 1 month-old, 2 all; any other code
 * dismisses.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final OfflineStorageSheet sheet;

    public ControlClickListener(OfflineStorageSheet offlineStorageSheet, int i) {
        this.action = i;
        this.sheet = offlineStorageSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OfflineStorageSheet.handleDeleteWeekOld(this.sheet, view);
                return;
            case 1:
                OfflineStorageSheet.handleDeleteMonthOld(this.sheet, view);
                return;
            case 2:
                OfflineStorageSheet.handleDeleteAll(this.sheet, view);
                return;
            default:
                OfflineStorageSheet.handleDismiss(this.sheet, view);
                return;
        }
    }
}
