/*
 * Runs one of two VdoDownloadManager dispatch calls on whatever thread executes it, passing along
 * the manager and the two sets captured at construction; the mode picks resume or pause.
 */
package com.ralronia.aegis.offline;

import java.util.HashSet;

/**
 * Asynchronous internal task.
 */
public final class DownloadSetTask implements Runnable {
  public final VdoDownloadManager manager;
  public final HashSet firstSet;
  public final HashSet secondSet;
  public final int mode; // 0 -> dispatchResume, otherwise dispatchPause

  public DownloadSetTask(VdoDownloadManager manager, HashSet firstSet, HashSet secondSet, int mode) {
    this.manager = manager;
    this.firstSet = firstSet;
    this.secondSet = secondSet;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Only mode 0 resumes; every other value pauses.
    switch (mode) {
      case 0:
        VdoDownloadManager.dispatchResume(manager, firstSet, secondSet);
        break;
      default:
        VdoDownloadManager.dispatchPause(manager, firstSet, secondSet);
    }
  }
}
