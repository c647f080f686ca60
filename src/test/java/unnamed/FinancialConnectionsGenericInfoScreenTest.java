/*
 * Decodes and encodes parts of FinancialConnectionsGenericInfoScreen with kotlinx.serialization's
 * default Json, using the serializers passed to each call. Body entries are read polymorphically
 * by their "type" field. Options map the serial name "centered" to Centered and fall back to
 * Default when the field is absent. A header may omit its subtitle. A Text entry writes its type
 * discriminator when encoded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class FinancialConnectionsGenericInfoScreenTest {
    @Test
    public void suppliedSerializersReadTheScreenParts() {
        Json json = Json.Default;
        // The "type" value selects the subclass, so a single list decodes into one Text entry and
        // one Bullets entry.
        List<FinancialConnectionsGenericInfoScreen.Body.Entry> entries = json.decodeFromString(
            FinancialConnectionsGenericInfoScreen.Body.c(),
            "[{\"type\":\"text\",\"id\":\"t1\",\"text\":\"Link your bank\"},"
                + "{\"type\":\"bullets\",\"id\":\"b1\",\"bullets\":[\"Fast\",\"Safe\"]}]");
        assertEquals(new FinancialConnectionsGenericInfoScreen.Body.Entry.Text("t1", "Link your bank"), entries.get(0));
        assertEquals(new FinancialConnectionsGenericInfoScreen.Body.Entry.Bullets("b1", Arrays.asList("Fast", "Safe")),
            entries.get(1));

        FinancialConnectionsGenericInfoScreen.Options options = json.decodeFromString(
            FinancialConnectionsGenericInfoScreen.Options.c(), "{\"verticalAlignment\":\"centered\"}");
        assertEquals(VerticalAlignment.Centered, options.getVerticalAlignment());
        // An empty object leaves verticalAlignment unset, and it then decodes to Default rather
        // than failing.
        assertEquals(VerticalAlignment.Default,
            json.decodeFromString(FinancialConnectionsGenericInfoScreen.Options.c(), "{}").getVerticalAlignment());

        FinancialConnectionsGenericInfoScreen.Header header = json.decodeFromString(
            FinancialConnectionsGenericInfoScreen.Header.c(), "{\"title\":\"Almost done\"}");
        assertEquals("Almost done", header.getTitle());
        // A missing subtitle decodes to null, so only the title is required here.
        assertNull(header.getSubtitle());

        String text = json.encodeToString(FinancialConnectionsGenericInfoScreen.Body.Entry.Text.d(),
            new FinancialConnectionsGenericInfoScreen.Body.Entry.Text("t2", "Hi"));
        // Encoding puts the "type" discriminator first, matching the shape that the decoding input
        // uses.
        assertEquals("{\"type\":\"text\",\"id\":\"t2\",\"text\":\"Hi\"}", text);
    }
}
