/*
 * Binding for one option-sheet row. inflate creates the row and bind finds its icon and title by
 * id, failing at once if the layout lacks either view.
 */
package com.ralronia.aegis.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ralronia.aegis.R;

/**
 * Binding of layout item. One row of an option sheet: its icon and title.
 */
public class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    protected ItemBinding(LinearLayout rootView, ImageView icon, TextView title) {
        // No binding component and no observed fields, so the binding only holds views.
        super(null, rootView, 0);
        this.icon = icon;
        this.title = title;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root stays the row itself. addView below attaches it and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View root) {
        ImageView icon = root.findViewById(R.id.icon);
        TextView title = root.findViewById(R.id.title);
        if (icon == null || title == null) {
            throw new NullPointerException("Missing required view in layout item");
        }
        // The row's root must be a LinearLayout, or the cast throws.
        return new ItemBinding((LinearLayout) root, icon, title);
    }
}
