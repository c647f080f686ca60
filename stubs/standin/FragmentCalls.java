// Stand-in host's call log for the bundled library fragments: the library stand-ins that the
// fragments dispatch to note here which of their members ran, with the arguments it got.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FragmentCalls {
    private static final List<String> TARGETS = new ArrayList<>();
    private static final List<List<Object>> ARGS = new ArrayList<>();

    private FragmentCalls() {
    }

    /** Notes that target ran with args; a stand-in without a value to give returns the null it hands back. */
    public static synchronized Object note(String target, Object... args) {
        TARGETS.add(target);
        ARGS.add(Arrays.asList(args));
        return null;
    }

    public static synchronized String last() {
        return TARGETS.isEmpty() ? null : TARGETS.get(TARGETS.size() - 1);
    }

    /** The targets noted since the last clear, in call order. */
    public static synchronized List<String> targets() {
        return new ArrayList<>(TARGETS);
    }

    public static synchronized List<Object> lastArgs() {
        return ARGS.isEmpty() ? null : ARGS.get(ARGS.size() - 1);
    }

    public static synchronized void clear() {
        TARGETS.clear();
        ARGS.clear();
    }
}
