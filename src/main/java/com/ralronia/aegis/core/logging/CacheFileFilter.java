/*
 * Accepts a file name exactly when MpdUtils.isMpdFile accepts it for the given directory.
 */
package com.ralronia.aegis.core.logging;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        return MpdUtils.isMpdFile(dir, name);
    }
}
