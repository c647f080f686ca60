/*
 * Binding for the offline storage sheet. inflate creates the layout, and bind looks up all
 * nineteen views by id once and keeps them in final fields. The views form a header with title,
 * subtitle and close button, totals of saved files and used space, and three delete rows for
 * week-old, month-old and all media, each with a label, count, size and button. The binding itself
 * sets no text and handles no clicks. bind throws if any view is missing.
 */
package com.ralronia.aegis.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ralronia.aegis.R;

/**
 * Binding of layout sheet_layout. The offline storage sheet: sizes and counts of saved media and the delete and close buttons.
 */
public class SheetLayoutBinding extends ViewDataBinding {
    /**
     * Each field is set once by the constructor and is non-null in any binding that bind returns.
     */
    public final TextView titleText;
    public final Button closeButton;
    public final TextView subtitleText;
    public final TextView savedFilesLabelText;
    public final TextView savedFilesCountText;
    public final TextView usedSpaceLabelText;
    public final TextView usedSpaceText;
    public final TextView weekOldLabelText;
    public final TextView weekOldCountText;
    public final TextView weekOldSizeText;
    public final Button deleteWeekOldButton;
    public final TextView monthOldLabelText;
    public final TextView monthOldCountText;
    public final TextView monthOldSizeText;
    public final Button deleteMonthOldButton;
    public final TextView deleteAllLabelText;
    public final TextView allCountText;
    public final TextView allSizeText;
    public final Button deleteAllButton;

    /**
     * Arguments must keep bind's order. With fifteen TextViews and four Buttons, a swapped pair
     * still compiles but can, for example, put a count where a size belongs, or wire a delete
     * button to the wrong row.
     */
    protected SheetLayoutBinding(LinearLayout rootView, TextView titleText, Button closeButton, TextView subtitleText, TextView savedFilesLabelText, TextView savedFilesCountText, TextView usedSpaceLabelText, TextView usedSpaceText, TextView weekOldLabelText, TextView weekOldCountText, TextView weekOldSizeText, Button deleteWeekOldButton, TextView monthOldLabelText, TextView monthOldCountText, TextView monthOldSizeText, Button deleteMonthOldButton, TextView deleteAllLabelText, TextView allCountText, TextView allSizeText, Button deleteAllButton) {
        // No binding component and zero observed fields, so the binding tracks no expressions and
        // only holds views.
        super(null, rootView, 0);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.savedFilesLabelText = savedFilesLabelText;
        this.savedFilesCountText = savedFilesCountText;
        this.usedSpaceLabelText = usedSpaceLabelText;
        this.usedSpaceText = usedSpaceText;
        this.weekOldLabelText = weekOldLabelText;
        this.weekOldCountText = weekOldCountText;
        this.weekOldSizeText = weekOldSizeText;
        this.deleteWeekOldButton = deleteWeekOldButton;
        this.monthOldLabelText = monthOldLabelText;
        this.monthOldCountText = monthOldCountText;
        this.monthOldSizeText = monthOldSizeText;
        this.deleteMonthOldButton = deleteMonthOldButton;
        this.deleteAllLabelText = deleteAllLabelText;
        this.allCountText = allCountText;
        this.allSizeText = allSizeText;
        this.deleteAllButton = deleteAllButton;
    }

    public static SheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the sheet itself rather than the parent,
        // while the parent's layout params still apply.
        View root = inflater.inflate(R.layout.sheet_layout, parent, false);
        // Attaching is a separate step, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, so an already inflated sheet can be bound
     * without inflating again.
     */
    public static SheetLayoutBinding bind(View root) {
        TextView titleText = root.findViewById(R.id.title_text);
        Button closeButton = root.findViewById(R.id.close_button);
        TextView subtitleText = root.findViewById(R.id.subtitle_text);
        TextView savedFilesLabelText = root.findViewById(R.id.saved_files_label_text);
        TextView savedFilesCountText = root.findViewById(R.id.saved_files_count_text);
        TextView usedSpaceLabelText = root.findViewById(R.id.used_space_label_text);
        TextView usedSpaceText = root.findViewById(R.id.used_space_text);
        TextView weekOldLabelText = root.findViewById(R.id.week_old_label_text);
        TextView weekOldCountText = root.findViewById(R.id.week_old_count_text);
        TextView weekOldSizeText = root.findViewById(R.id.week_old_size_text);
        Button deleteWeekOldButton = root.findViewById(R.id.delete_week_old_button);
        TextView monthOldLabelText = root.findViewById(R.id.month_old_label_text);
        TextView monthOldCountText = root.findViewById(R.id.month_old_count_text);
        TextView monthOldSizeText = root.findViewById(R.id.month_old_size_text);
        Button deleteMonthOldButton = root.findViewById(R.id.delete_month_old_button);
        TextView deleteAllLabelText = root.findViewById(R.id.delete_all_label_text);
        TextView allCountText = root.findViewById(R.id.all_count_text);
        TextView allSizeText = root.findViewById(R.id.all_size_text);
        Button deleteAllButton = root.findViewById(R.id.delete_all_button);
        // All-or-nothing: one missing view throws with the layout's name, so no half-bound sheet
        // can exist.
        if (titleText == null || closeButton == null || subtitleText == null || savedFilesLabelText == null || savedFilesCountText == null || usedSpaceLabelText == null || usedSpaceText == null || weekOldLabelText == null || weekOldCountText == null || weekOldSizeText == null || deleteWeekOldButton == null || monthOldLabelText == null || monthOldCountText == null || monthOldSizeText == null || deleteMonthOldButton == null || deleteAllLabelText == null || allCountText == null || allSizeText == null || deleteAllButton == null) {
            throw new NullPointerException("Missing required view in layout sheet_layout");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new SheetLayoutBinding((LinearLayout) root, titleText, closeButton, subtitleText, savedFilesLabelText, savedFilesCountText, usedSpaceLabelText, usedSpaceText, weekOldLabelText, weekOldCountText, weekOldSizeText, deleteWeekOldButton, monthOldLabelText, monthOldCountText, monthOldSizeText, deleteMonthOldButton, deleteAllLabelText, allCountText, allSizeText, deleteAllButton);
    }
}
