/*
 * A Bible entry widened to a verse range, with a begin verse and an end verse. It formats the
 * range as a short reference.
 */
package app.elradex.catecismobr.data.model;

import java.io.Serializable;

public class Reading extends Bible implements Serializable {
    private int begVes;
    private int endVes;

    public Reading() {
    }

    public int getBegVes() {
        return begVes;
    }

    public void setBegVes(int begVes) {
        this.begVes = begVes;
    }

    public int getEndVes() {
        return endVes;
    }

    public void setEndVes(int endVes) {
        this.endVes = endVes;
    }

    @Override
    public String toString() {
        // Book "X", chapter 3 and verses 16 to 18 give "X 3 - 16 : 18". With begVes equal to
        // endVes, it gives "X 3 - 16".
        String passage = getBook()+" "+getChapter()+" - "+begVes;
        if (begVes != endVes)
            passage += " : "+endVes;
        return passage;
    }

    public String toSearchString() {
        // Always the begin verse only, even for a range.
        String passage = getBook()+" "+getChapter()+" - "+begVes;
        return passage;
    }
}
