// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment is not served here): a
// fragment whose view is shown in the Dialog from onCreateDialog while it is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog mDialog;
    private boolean mDismissed;
    private boolean mCancelable = true;

    public DialogFragment() {
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (mFragmentManager != null) mFragmentManager.beginTransaction().remove(this).commit();
    }

    public void dismissAllowingStateLoss() {
        dismiss();
    }

    public int getTheme() {
        return 0;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public final Dialog requireDialog() {
        if (mDialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return mDialog;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnDismissListener(this);
        }
        return LayoutInflater.from(mDialog.getContext());
    }

    @Override
    void performCreateView(android.view.ViewGroup container) {
        getLayoutInflater();
        // This always builds the view for the dialog with no container, whereas AndroidX does so
        // only for a fragment added without a container id and otherwise shows it in that
        // container like a plain fragment.
        super.performCreateView(null);
        View view = getView();
        if (view != null && view.getParent() == null) mDialog.setContentView(view);
    }

    @Override
    void performStart() {
        super.performStart();
        if (mDialog != null && !mDismissed) mDialog.show();
    }

    @Override
    void performStop() {
        if (mDialog != null) mDialog.hide();
        super.performStop();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            if (mDialog.isShowing()) mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mDismissed) dismiss();
    }
}
