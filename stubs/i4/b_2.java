// Stand-in for the ad service's interstitial load callback (not served): a on failure, b on load.
package i4;

import y3.k_2;

public interface b_2 {
    void a(k_2 loadAdError);

    void b(a_2 interstitialAd);
}
