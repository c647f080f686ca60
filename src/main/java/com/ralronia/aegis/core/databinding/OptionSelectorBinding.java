/*
 * Binding for the save-offline options sheet. inflate creates the layout, and bind looks up its
 * nine required views by id once and keeps them in final fields. The sheet's loading and content
 * sections and its track RadioGroup are reached only through these fields. bind throws if any view
 * is missing, so a constructed binding never holds null.
 */
package com.ralronia.aegis.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ralronia.aegis.R;

/**
 * Binding of layout option_selector. The save-offline options sheet: loading and content parts, the track buttons and the cancel and download buttons.
 */
public class OptionSelectorBinding extends ViewDataBinding {
    public final LinearLayout loadingLayout;
    public final TextView loadingText;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView hintText;
    public final LinearLayout trackOptionsLayout;
    public final RadioGroup trackButtonsLayout;
    public final Button cancelButton;
    public final Button downloadButton;

    /**
     * Parameter order must match the call in bind. The three LinearLayouts and three TextViews
     * share types, so swapping two still compiles but wires views wrongly.
     */
    protected OptionSelectorBinding(LinearLayout rootView, LinearLayout loadingLayout, TextView loadingText, LinearLayout contentLayout, TextView titleText, TextView hintText, LinearLayout trackOptionsLayout, RadioGroup trackButtonsLayout, Button cancelButton, Button downloadButton) {
        // No binding component and zero observed fields, so nothing is data-bound.
        super(null, rootView, 0);
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.trackOptionsLayout = trackOptionsLayout;
        this.trackButtonsLayout = trackButtonsLayout;
        this.cancelButton = cancelButton;
        this.downloadButton = downloadButton;
    }

    public static OptionSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the sheet, not the parent. Attaching,
        // when asked, happens on the next lines and throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.option_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionSelectorBinding bind(View root) {
        LinearLayout loadingLayout = root.findViewById(R.id.loading_layout);
        TextView loadingText = root.findViewById(R.id.loading_text);
        LinearLayout contentLayout = root.findViewById(R.id.content_layout);
        TextView titleText = root.findViewById(R.id.title_text);
        TextView hintText = root.findViewById(R.id.hint_text);
        LinearLayout trackOptionsLayout = root.findViewById(R.id.track_options_layout);
        RadioGroup trackButtonsLayout = root.findViewById(R.id.track_buttons_layout);
        Button cancelButton = root.findViewById(R.id.cancel_button);
        Button downloadButton = root.findViewById(R.id.download_button);
        // One missing id fails the whole bind, with a message naming the layout.
        if (loadingLayout == null || loadingText == null || contentLayout == null || titleText == null || hintText == null || trackOptionsLayout == null || trackButtonsLayout == null || cancelButton == null || downloadButton == null) {
            throw new NullPointerException("Missing required view in layout option_selector");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new OptionSelectorBinding((LinearLayout) root, loadingLayout, loadingText, contentLayout, titleText, hintText, trackOptionsLayout, trackButtonsLayout, cancelButton, downloadButton);
    }
}
