/*
 * Forwards a click on the option dialog's buttons to its static handlers: code 0 cancels, and any
 * other code, including the 1 given to the download button, starts the download.
 */
package com.ralronia.aegis.core.ui;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final OptionSelectorDialog dialog;

    public DialogClickListener(OptionSelectorDialog optionSelectorDialog, int i) {
        this.action = i;
        this.dialog = optionSelectorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OptionSelectorDialog.handleCancelClick(this.dialog, view);
                return;
            default:
                OptionSelectorDialog.handleDownloadClick(this.dialog, view);
                return;
        }
    }
}
