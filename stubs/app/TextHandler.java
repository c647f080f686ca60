// Stand-in for the host app's TextHandler (the app's package is not in this commit): takes the text
// that a deferred call hands on.
package app;

import java.util.function.Consumer;

public class TextHandler {
    private final Consumer<String> receiver;

    public TextHandler(Consumer<String> receiver) {
        this.receiver = receiver;
    }

    public static void handleText(TextHandler handler, String text) {
        handler.receiver.accept(text);
    }
}
