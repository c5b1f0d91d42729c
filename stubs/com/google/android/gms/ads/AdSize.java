// Stand-in for the ad SDK's banner size, which the ad SDK alone ships: an anchored banner is a
// sixth of its width in dp high, kept between 50 and 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Width alone sets the height here, unlike the real SDK, which also weighs screen height.
        return new AdSize(Math.max(50, Math.min(90, widthDp / 6)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
