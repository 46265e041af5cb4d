/*
 * Checks Reading's text forms: tab-separated search and passage lines, and the range form that
 * drops the end verse when it equals the begin verse.
 */
package app.elradex.catecismobr.data.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PassageTest {
    @Test
    public void passageTexts() {
        Reading r = new Reading();
        r.setId(3); r.setVerse("T"); r.setBook("Gn"); r.setChapter(1); r.setNumverse(2);
        assertEquals("3\tT\nGn\t1:2", r.toSearch());
        assertEquals("Gn\t1:2", r.toPassage());
        r.setBook("Jo"); r.setChapter(3); r.setBegVes(16); r.setEndVes(18);
        assertEquals("Jo 3 - 16 : 18", r.toString());
        assertEquals("Jo 3 - 16", r.toSearchString());
        r.setEndVes(16);
        assertEquals("Jo 3 - 16", r.toString());
    }
}
