// Stand-in for Google Mobile Ads' AdRequest, by the name the app calls: holds nothing.
package requests;

import builders.AdRequestBuilder;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
