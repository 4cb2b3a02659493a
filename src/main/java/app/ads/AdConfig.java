/*
 * Holds the two ad timing settings, the cooldown and the show-every-N count, that AdManager writes
 * to Firebase under ADS_IDS.
 */
package app.ads;

public final class AdConfig {
    public double next_ads_time;

    public double adShowAfter;

    /**
     * Firebase's object mapping uses a public no-arg constructor and getter/setter pairs to read
     * this class back.
     */
    public AdConfig() {
    }

    public double getAdShowAfter() {
        return adShowAfter;
    }

    public double getNext_ads_time() {
        return next_ads_time;
    }

    public void setAdShowAfter(double adShowAfter) {
        this.adShowAfter = adShowAfter;
    }

    public void setNext_ads_time(double next_ads_time) {
        this.next_ads_time = next_ads_time;
    }

    public AdConfig(double next_ads_time, double adShowAfter) {
        this.next_ads_time = next_ads_time;
        this.adShowAfter = adShowAfter;
    }

}
