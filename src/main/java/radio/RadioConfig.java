package radio;

/** The station that ListBaseVision's radio bar plays. */
public class RadioConfig {

    public static String streamName;
    public static String streamUrl;
}
