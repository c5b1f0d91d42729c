/*
 * Runs the plugin helpers as a Unity host would: it applies optional screen qualifiers and an
 * optional age data file, prints the banner height, then sends the age signals and waits for the
 * message.
 */
package net.zalneza.unity3d.plugin;

import android.app.Activity;

import appstore.AgeDataProvider;
import com.unity3d.player.UnityPlayer;
import net.zalneza.word_search.AdaptiveBannerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.concurrent.TimeUnit;

/** The start: Unity's part, on the screen given as -Dqualifiers with the age data row file given as -DageData. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("qualifiers");
        // Set before the activity is built, so its display metrics follow the given screen.
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        String ageData = System.getProperty("ageData");
        if (ageData != null) {
            try (FileReader in = new FileReader(ageData)) {
                // The file is read as Properties key=value lines; without -DageData no provider
                // exists and the helper reports no data.
                Robolectric.setupContentProvider(AgeDataProvider.class, "amzn_appstore").row.load(in);
            }
        }
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("Adaptive banner height: " + AdaptiveBannerHelper.getAdaptiveBannerHeight() + " px");
        AmazonAgeSignalsHelper.updateAgeSignals();
        // Waits so the printed message appears before the run ends; its value is not checked.
        UnityPlayer.messages.poll(10, TimeUnit.SECONDS);
    }
}
