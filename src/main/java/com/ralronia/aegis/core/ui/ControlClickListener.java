/*
 * Routes a click on a storage-sheet control to the sheet's matching static handler, picked by the
 * action code fixed when the listener is built, so one listener class serves every button on the
 * sheet.
 */
package com.ralronia.aegis.core.ui;

import android.view.View;

/**
 * Maps an action code to a storage-sheet handler: 1 week-old, 2 month-old, 3 all; any other code
 * (0, the close button) dismisses.
 */
public final class ControlClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; each button gets its own listener built with its code.
     */
    public final int action;
    public final OfflineStorageSheet sheet;

    public ControlClickListener(OfflineStorageSheet offlineStorageSheet, int i) {
        this.action = i;
        this.sheet = offlineStorageSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                OfflineStorageSheet.onDeleteWeekOldClickedOf(this.sheet, view);
                return;
            case 2:
                OfflineStorageSheet.onDeleteMonthOldClickedOf(this.sheet, view);
                return;
            case 3:
                OfflineStorageSheet.onDeleteAllClickedOf(this.sheet, view);
                return;
            default:
                OfflineStorageSheet.dismissSheetOf(this.sheet, view);
                return;
        }
    }
}
