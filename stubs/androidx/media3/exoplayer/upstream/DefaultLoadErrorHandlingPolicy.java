// Stand-in for media3's DefaultLoadErrorHandlingPolicy: parse and missing-file errors are final,
// other errors are retried after a delay growing by a second per failure, up to five seconds.
package androidx.media3.exoplayer.upstream;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import java.io.FileNotFoundException;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3;

    public DefaultLoadErrorHandlingPolicy() {
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        if (loadErrorInfo.exception instanceof ParserException
                || loadErrorInfo.exception instanceof FileNotFoundException) {
            return C.TIME_UNSET;
        }
        return Math.min((loadErrorInfo.errorCount - 1) * 1000L, 5000L);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return DEFAULT_MIN_LOADABLE_RETRY_COUNT;
    }
}
