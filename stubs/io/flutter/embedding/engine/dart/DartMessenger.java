// Stand-in for the Flutter engine's DartMessenger: one end of the channel link between the
// platform and Dart. Two of them are joined; a message sent on one end reaches the handler that the
// other end set for the channel, and its reply comes back, each delivered on the main looper.
// Without a handler the reply is null, as the engine answers for an unknown channel.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DartMessenger implements BinaryMessenger {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartMessenger peer;

    /** Joins two ends: what one sends, the other receives. */
    public static void join(DartMessenger first, DartMessenger second) {
        first.peer = second;
        second.peer = first;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // Sends bytes 0 to the limit; Flutter sends 0 to the position, so a buffer of limit 8
        // filled to position 3 arrives as 8 bytes here, 3 in Flutter.
        ByteBuffer copy = copy(message);
        mainHandler.post(() -> peer.deliver(channel, copy, callback));
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    private void deliver(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        AtomicBoolean replied = new AtomicBoolean();
        BinaryReply reply = bytes -> {
            if (replied.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (callback != null) {
                ByteBuffer answer = copy(bytes);
                mainHandler.post(() -> callback.reply(answer));
            }
        };
        if (handler == null) {
            reply.reply(null);
        } else {
            // A throwing handler is not caught here; Flutter's messenger logs the exception and
            // replies null.
            handler.onMessage(message, reply);
        }
    }

    private static ByteBuffer copy(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer source = message.duplicate();
        source.position(0);
        ByteBuffer copy = ByteBuffer.allocateDirect(source.limit());
        copy.put(source).flip();
        return copy;
    }
}
