// Stand-in for Google Mobile Ads' AdRequest.Builder, by the name the app calls: holds nothing.
package builders;

public class AdRequestBuilder {
    public AdRequestBuilder(int unused) {
    }
}
