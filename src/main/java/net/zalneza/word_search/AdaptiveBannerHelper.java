/*
 * Computes the pixel height of an anchored adaptive banner for the current Unity activity's screen
 * width, returning 0 when it cannot.
 */
package net.zalneza.word_search;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;
import com.unity3d.player.UnityPlayer;

public class AdaptiveBannerHelper {
    public static int getAdaptiveBannerHeight() {
        Activity activity = UnityPlayer.currentActivity;
        // Callers get 0 when Unity has no current activity.
        if (activity == null) return 0;

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, as expected by the adaptive banner API
        int adWidth = (int) (widthPixels / density);
        // The cast truncates: 1080 px at density 2.75 gives 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        // The height is converted back from dp to pixels.
        return adSize != null ? adSize.getHeightInPixels(activity) : 0;
    }
}
