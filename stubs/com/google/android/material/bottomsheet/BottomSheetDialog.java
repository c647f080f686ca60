// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetDialog (Material
// Components are not served here): a Dialog that puts its content into a sheet container
// (id design_bottom_sheet) carrying a BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;

public class BottomSheetDialog extends Dialog {
    private final FrameLayout sheet;
    private final BottomSheetBehavior<FrameLayout> behavior;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.attach(sheet, new BottomSheetBehavior<>());
        // The sheet is the dialog's whole content here, with no CoordinatorLayout or outside-touch
        // view around it as in the library.
        super.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, sheet, false));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        sheet.removeAllViews();
        sheet.addView(view, params);
    }
}
