/*
 * Checks that a CallbackDispatcher, built from a target and an integer kind, reaches the right
 * target for each kind. Kinds 0–3 and 8–29 are invoked with a null target and null arguments, and
 * FragmentCalls.last() must then equal the name listed for that kind. Kinds 6, 7 and 5 instead get
 * real targets: a builder setter method, a public builder field, and a Wire field annotation
 * applied through KotlinConstructorBuilder. Kind 4 is not exercised. Note is a minimal Wire
 * message that supplies that setter, that field and that annotation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.squareup.wire.KotlinConstructorBuilder;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import kotlin.Unit;

import okio.ByteString;

import org.junit.Test;

import standin.FragmentCalls;

public class CallbackDispatcherTest {
    /**
     * Indexed by kind; a null entry marks a kind that needs a real target object, so the routing
     * loop skips it.
     */
    private static final String[] TARGETS = {
        "AndroidMenu_androidKt.b", "SnapshotStateObserver.b", "AndroidParagraph.a", "SavedStateHandleSaverKt.f",
        null, null, null, null,
        "IntentConfirmationChallengeActivity.v", "DefaultTapToAddCardAddedInteractor.Factory.a", "CountryUtils.a",
        "CustomerSheetUtilsKt.b", "ErrorContentKt.l", "ErrorContentKt.d", "ErrorContentKt.g", "ErrorContentKt.e",
        "ErrorContentKt.i", "ConsentScreenKt.q", "ErrorScreenKt.b", "LinkAccountPickerScreenKt.o",
        "ManualEntryScreenKt.u", "NetworkingLinkLoginWarmupScreenKt.i", "NetworkingLinkVerificationScreenKt.j",
        "NetworkingSaveToLinkVerificationScreenKt.j", "FinancialConnectionsSheetNativeActivity.y",
        "ComposableSingletons$LayoutKt.g", "LinkControllerInteractor.h", "UpdateCardScreenKt.a", "PaymentDetailsKt.c",
        "WalletScreenKt.D",
    };

    /** A message with one string field, its builder setter and builder field. */
    public static final class Note extends Message<Note, Note.Builder> {
        /**
         * This annotation is read back through reflection and given to kind 5.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String text;

        @SuppressWarnings({"rawtypes", "unchecked"})
        public Note(String text) {
            // The raw cast lets the String adapter serve as Note's adapter. The constructor needs
            // only this adapter and empty unknown fields, because the test never encodes a Note.
            super((ProtoAdapter) ProtoAdapter.STRING, ByteString.EMPTY);
            this.text = text;
        }

        @Override
        public Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Message.Builder<Note, Builder> {
            public String text;

            public Builder text(String text) {
                this.text = text;
                return this;
            }

            @Override
            public Note build() {
                return new Note(text);
            }
        }
    }

    @Test
    public void routesEachKindToItsTarget() throws Exception {
        for (int kind = 0; kind < TARGETS.length; kind++) {
            if (TARGETS[kind] == null) {
                continue;
            }
            // Clearing before each dispatch ensures that last() reflects this kind only, not a
            // kind recorded earlier.
            FragmentCalls.clear();
            new CallbackDispatcher(null, kind).invoke(null, null);
            assertEquals("kind " + kind, TARGETS[kind], FragmentCalls.last());
        }

        Note.Builder viaSetter = new Note.Builder();
        // A setter dispatch must return Unit and must store the argument on the builder that is
        // passed as the receiver.
        assertEquals(Unit.INSTANCE, new CallbackDispatcher(Note.Builder.class.getMethod("text", String.class), 6)
            .invoke(viaSetter, "by setter"));
        assertEquals("by setter", viaSetter.text);
        Note.Builder viaField = new Note.Builder();
        // Kind 7 writes the public field directly, so the value lands without the setter being
        // called.
        new CallbackDispatcher(Note.Builder.class.getField("text"), 7).invoke(viaField, "by field");
        assertEquals("by field", viaField.text);

        WireField field = Note.class.getField("text").getAnnotation(WireField.class);
        KotlinConstructorBuilder<Note, Note.Builder> builder = new KotlinConstructorBuilder<>(Note.class);
        new CallbackDispatcher(field, 5).invoke(builder, "by constructor");
        // builder.get(field) reads back the value stored under that annotation, which shows kind 5
        // set it through the constructor builder.
        assertEquals("by constructor", builder.get(field));
    }
}
