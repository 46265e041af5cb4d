package model;

/**
 * One row of ListBaseVision: the title shown first and a second text (a letter, a station URL or
 * the origin and meaning of a name).
 */
public class ListItem {

    public String title;
    public String other;

    public ListItem(final String title, final String other) {
        this.title = title;
        this.other = other;
    }
}
