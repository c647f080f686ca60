/*
 * Carries a query, a handler and a result listener inside a Runnable so that a VdoDownloadManager
 * query can be dispatched later, off the caller's stack; the integer mode picks which dispatch
 * method receives them.
 */
package com.ralronia.aegis.offline;

import android.os.Handler;

/**
 * Asynchronous internal task.
 */
public final class QueryTask implements Runnable {
  public final VdoDownloadManager manager;
  public final VdoDownloadManager.Query query;
  public final VdoDownloadManager.QueryResultListener listener;
  public final Handler handler;
  public final int mode; // 0 -> dispatchQuery, otherwise dispatchQueryInternal

  public QueryTask(
      VdoDownloadManager manager,
      VdoDownloadManager.Query query,
      Handler handler,
      VdoDownloadManager.QueryResultListener listener,
      int mode) {
    this.manager = manager;
    this.query = query;
    this.handler = handler;
    this.listener = listener;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Any mode other than 0, negatives included, takes the internal path, and both paths receive
    // the same four arguments.
    switch (mode) {
      case 0:
        VdoDownloadManager.dispatchQuery(manager, query, handler, listener);
        break;
      default:
        VdoDownloadManager.dispatchQueryInternal(manager, query, handler, listener);
    }
  }
}
