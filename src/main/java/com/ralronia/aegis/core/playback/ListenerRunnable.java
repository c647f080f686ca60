/*
 * Wraps a keyed call on a LoadSpecPreparer in a Runnable. Kind 0 runs notifyListener with the key,
 * and any other kind value runs loadDownloadMeta with it.
 */
package com.ralronia.aegis.core.playback;

public final class ListenerRunnable implements Runnable {

    public final int kind;
    public final LoadSpecPreparer owner;
    public final String key;

    public ListenerRunnable(LoadSpecPreparer owner, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.notifyListener(key);
                break;
            default:
                owner.loadDownloadMeta(key);
                break;
        }
    }
}
