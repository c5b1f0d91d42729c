/*
 * Checks that AmazonAgeSignalsHelper.updateAgeSignals sends Unity one JSON message built from the
 * age data row, or INTERNAL_ERROR on failure; each test fills the AgeDataProvider stub's row and
 * reads the message from the UnityPlayer queue.
 */
package net.zalneza.unity3d.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import appstore.AgeDataProvider;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AmazonAgeSignalsHelperTest {
    @Before
    public void setUp() {
        // The static queue could otherwise still hold an earlier test's message.
        UnityPlayer.messages.clear();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String callback() throws Exception {
        AmazonAgeSignalsHelper.updateAgeSignals();
        // Waits up to ten seconds for a message sent from any thread, giving null if none came.
        return UnityPlayer.messages.poll(10, TimeUnit.SECONDS);
    }

    private static Properties providerRow() {
        return Robolectric.setupContentProvider(AgeDataProvider.class, "amzn_appstore").row;
    }

    @Test
    public void rowIsSentWithAllSixKeys() throws Exception {
        Properties row = providerRow();
        row.setProperty("ageLower", "13");
        row.setProperty("ageUpper", "");
        row.setProperty("userId", "42");
        // All six keys appear even when unset, an empty value becomes null, and ageLower is a
        // number while userId stays a string.
        assertEquals("{\"responseStatus\":null,\"userStatus\":null,\"ageLower\":13,\"ageUpper\":null,"
                + "\"userId\":\"42\",\"mostRecentApprovalDate\":null}", callback());
    }

    @Test
    public void failuresGiveInternalError() throws Exception {
        String noData = "{\"responseStatus\":\"INTERNAL_ERROR\",\"errorMessage\":\"No user age data available\"}";
        assertEquals(noData, callback());
        providerRow();
        // A registered provider with an empty row yields no cursor row, which gives the same
        // failure as no provider at all.
        assertEquals(noData, callback());
        UnityPlayer.currentActivity = null;
        assertTrue(callback().startsWith(
                "{\"responseStatus\":\"INTERNAL_ERROR\",\"errorMessage\":\"java.lang.NullPointerException"));
    }
}
