/*
 * Robolectric tests check how error-message languages reach ErrorMessages and
 * ErrorMessageProvider. The first test fetches a language over the VideoApiStandIn network and
 * waits for ErrorMessageLanguageStore to hold it under its hash. It then reads messages, a UI
 * translation and the text direction. The second test loads dictionary JSON straight into the
 * provider and checks that a later call with no body brings back what was stored for that hash.
 */
package com.ralronia.aegis.core.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ralronia.PlaybackInfo;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.LanguageFetcher;
import com.ralronia.aegis.core.logging.ErrorMessageLanguageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessageProviderTest {

    @Test
    public void fetchedLanguageGivesItsMessagesAndIsStored() throws Exception {
        VideoApiStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        ErrorMessageProvider provider = ErrorMessageProvider.getInstance(context);
        ErrorMessageLanguageStore store = ErrorMessageLanguageStore.getInstance(context);
        // Nothing is stored under hash "ar-7" yet, so the wait below can only end when the fetch
        // stores it.
        assertNull(store.loadErrorMessageLanguage("ar-7"));

        PlaybackInfo.ErrorMessageLanguage arabic = PlaybackInfo.ErrorMessageLanguage.newBuilder()
                .setId("ar").setHash("ar-7").setDirection(PlaybackInfo.MessageDirection.rtl).build();
        new LanguageFetcher(context).fetch(arabic);
        // The fetch runs off the test thread; the loop polls the store every 50 ms for up to 20
        // seconds and never idles the main looper.
        long deadline = System.currentTimeMillis() + 20000;
        while (store.loadErrorMessageLanguage("ar-7") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }

        PlaybackInfo.ErrorMessageLanguage stored = store.loadErrorMessageLanguage("ar-7");
        assertNotNull(stored);
        assertEquals("ar", stored.getId());
        assertEquals(PlaybackInfo.MessageDirection.rtl, stored.getDirection());
        assertEquals("Network problem (ar)", ErrorMessages.getMessage(2013));
        assertEquals("Licence problem (ar)", ErrorMessages.getMessage(6002));
        // Code 1 has no entry in the fetched map, so its message is a generic text that carries
        // the code.
        assertEquals("An error occurred (1)", ErrorMessages.getMessage(1));
        assertEquals("Retry (ar)", provider.translate("RETRY", "Retry"));
        // The rtl direction of the fetched language gives 1 here.
        assertEquals(1, provider.getDirection());
    }

    @Test
    public void storedMessagesComeBackWhenNoneAreGiven() {
        Context context = RuntimeEnvironment.getApplication();
        ErrorMessageProvider provider = ErrorMessageProvider.getInstance(context);
        // The JSON gives a PLAYER_UI word and an ERROR_CODES text keyed "NET", and ERROR_CODE_MAP
        // maps NET to code 5110.
        provider.loadErrors(context, "{\"DICTIONARY\":{\"PLAYER_UI\":{\"OK\":\"Bien\"},\"ERROR_CODES\":"
                + "{\"NET\":\"Reseau\"}},\"ERROR_CODE_MAP\":{\"NET\":{\"codes\":[5110]}}}", "fr-1");
        // An empty body under "de-1" and then a null body under "fr-1" leave the French texts in
        // effect: 5110 still gives "Reseau" and OK still gives "Bien".
        provider.loadErrors(context, "", "de-1");
        provider.loadErrors(context, null, "fr-1");
        assertEquals("Reseau", ErrorMessages.getMessage(5110));
        assertEquals("Bien", provider.translate("OK", "Ok"));
    }
}
