// Stand-in for the PayU SDK (com.payu.base.listeners.BaseTransactionListener): the host's listener that shows each next screen.
package com.payu.base.listeners;

import androidx.fragment.app.Fragment;

public interface BaseTransactionListener {
    void loadNextState(Fragment fragment);
}
