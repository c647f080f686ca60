/*
 * Binding for the option sheet layout. inflate creates the layout, and bind finds its single
 * RecyclerView by id.
 */
package com.ralronia.aegis.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralronia.aegis.R;

/**
 * Binding of layout sheet. The option sheet: the list of its rows.
 */
public class SheetBinding extends ViewDataBinding {
    public final RecyclerView list;

    protected SheetBinding(FrameLayout rootView, RecyclerView list) {
        super(null, rootView, 0);
        this.list = list;
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the sheet itself. Attaching with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SheetBinding bind(View root) {
        RecyclerView list = root.findViewById(R.id.list);
        // A missing list fails bind, so list is never null in a built binding.
        if (list == null) {
            throw new NullPointerException("Missing required view in layout sheet");
        }
        // The root must be a FrameLayout, or the cast throws.
        return new SheetBinding((FrameLayout) root, list);
    }
}
