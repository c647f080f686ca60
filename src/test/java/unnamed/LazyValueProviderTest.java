/*
 * Checks LazyValueProvider by kind. Kinds 0, 2 and 4–9 must supply serializers or a message codec
 * for this program's types, and kinds 10–29 must reach the library call named for each. serialName
 * builds a provider, invokes it and reads the serializer descriptor's serial name; encode runs the
 * returned serializer through the default Json.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.DispatchCheck;

import io.flutter.plugin.common.MessageCodec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyValueProviderTest {
    private static String serialName(int kind) {
        return ((KSerializer<?>) new LazyValueProvider(kind).invoke()).getDescriptor().getSerialName();
    }

    @SuppressWarnings("unchecked")
    private static <T> String encode(int kind, T value) {
        return Json.Default.encodeToString((KSerializer<T>) new LazyValueProvider(kind).invoke(), value);
    }

    @Test
    public void ownKindsSupplyTheirSerializersAndCodec() {
        // Enum values encode as their serial names; for example, Alignment.Center becomes the JSON
        // string "center" and Size.XSmall becomes "x-small".
        assertEquals("\"center\"", encode(0, Alignment.Center));
        // Kinds 2 and 4 give subclass serializers whose serial names are the short type values,
        // while kinds 5 and 6 keep the fully qualified class name.
        assertEquals("bullets", serialName(2));
        assertEquals("text", serialName(4));
        assertEquals("unnamed.FinancialConnectionsGenericInfoScreen.Header", serialName(5));
        assertEquals("unnamed.FinancialConnectionsGenericInfoScreen.Options", serialName(6));
        assertEquals("\"x-small\"", encode(7, Size.XSmall));
        assertEquals("\"centered\"", encode(8, VerticalAlignment.Centered));
        assertTrue(new LazyValueProvider(9).invoke() instanceof MessageCodec);
    }

    @Test
    public void libraryKindsReachTheirStandIns() throws Exception {
        String[] targets = {"ImmLeaksCleaner.a", "ActivityResultRegistry.a", "TransitionKt.a",
            "ReceiveContentConfigurationKt.a", "ContextMenuAreaKt.a", "TextContextMenuProviderKt.a",
            "TextContextMenuProviderKt.b", "PlatformSelectionBehaviors_androidKt.a", "SelectionContainerKt.e",
            "SelectionRegistrarKt.a", "TextSelectionColorsKt.a", "LocalRetainedValuesStoreKt.b",
            "ManagedRetainedValuesStoreKt.a", "RetainedValuesStoreRegistryKt.a", "CompositionErrorContextKt.a",
            "InspectionTablesKt.a", "SpanStyleKt.a", "ViewModelLazy.a", "LocalLifecycleOwnerKt.a",
            "LocalViewModelStoreOwner.a"};
        for (int i = 0; i < targets.length; i++) {
            // route is given the class, the field name "kind" and a kind number, and must return
            // the name of the call reached; the kinds start at 10, so targets[i] belongs to kind
            // 10 + i.
            assertEquals("kind " + (10 + i), targets[i], DispatchCheck.route(LazyValueProvider.class, "kind", 10 + i));
        }
    }
}
