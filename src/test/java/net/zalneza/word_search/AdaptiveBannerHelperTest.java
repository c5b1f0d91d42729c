/*
 * Checks that the banner height helper scales with screen width and density, and gives 0 without
 * an activity.
 */
package net.zalneza.word_search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdaptiveBannerHelperTest {
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void heightFollowsScreenWidthAndDensity() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // A width of 411 dp gives 411 / 6 = 68 dp in the AdSize stub, within 50 to 90, and xxhdpi
        // density 3 gives 204 px.
        assertEquals(204, AdaptiveBannerHelper.getAdaptiveBannerHeight());

        UnityPlayer.currentActivity = null;
        assertEquals(0, AdaptiveBannerHelper.getAdaptiveBannerHeight());
    }
}
