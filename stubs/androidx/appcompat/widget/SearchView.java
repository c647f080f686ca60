// Stand-in for androidx.appcompat.widget.SearchView (AndroidX AppCompat is not served here): a
// text field whose changes and submits go to the OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final EditText queryText;
    private OnQueryTextListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(queryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> submit());
    }

    private boolean submit() {
        // Empty or blank queries reach the listener here, while AppCompat submits only text with
        // non-space characters.
        return listener != null && listener.onQueryTextSubmit(queryText.getText().toString());
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public CharSequence getQuery() {
        return queryText.getText();
    }

    public void setQuery(CharSequence query, boolean submit) {
        queryText.setText(query);
        if (submit) submit();
    }

    public void setQueryHint(CharSequence hint) {
        queryText.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return queryText.getHint();
    }

    /**
     * The argument is ignored here; in AppCompat this collapses the view to its search icon or
     * expands it to the text field.
     */
    public void setIconified(boolean iconify) {
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
