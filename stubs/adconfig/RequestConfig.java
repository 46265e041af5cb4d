// Stand-in for Google Mobile Ads' RequestConfiguration, by the name the app calls: the test device ids.
package adconfig;

import java.util.List;

public class RequestConfig {
    public final List<String> testDeviceIds;

    public RequestConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
