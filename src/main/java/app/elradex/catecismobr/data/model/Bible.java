/*
 * A Serializable data holder for one Bible verse: id, book name, chapter, verse number, subtitle,
 * verse text and an int fav value. Besides getters and setters, it builds three display strings
 * from these fields. SharedPreferenceBible serializes lists of it with Gson and matches entries by
 * book and chapter.
 */
package app.elradex.catecismobr.data.model;

import java.io.Serializable;

public class Bible implements Serializable {

        private int id;
        private String book;
        private int chapter;
        private int numverse;
        /**
         * SharedPreferenceBible writes and reads this as the text kept per book and chapter.
         */
        private String subtitle;
        private String verse;
        private int fav;

        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getBook() {
            return book;
        }
        public void setBook(String book) {
            this.book = book;
        }
        public int getChapter() {
            return chapter;
        }
        public void setChapter(int chapter) {
            this.chapter = chapter;
        }
        public int getNumverse() {
            return numverse;
        }
        public void setNumverse(int numverse) {
            this.numverse = numverse;
        }
        public String getSubtitle() {
            return subtitle;
        }
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        public String getVerse() {
            return verse;
        }
        public void setVerse(String verse) {
            this.verse = verse;
        }
        public int getFav() {
            return fav;
        }
        public void setFav(int fav) {
            this.fav = fav;
        }
        public String toVerse() {
            // The id, a space and the text, e.g. id 12 with text "abc" gives "12 abc".
            return id+" "+verse;
        }
        public String toSearch() {
            // Two lines separated by tabs. For id 5, text "abc", book "X", chapter 1 and verse 3,
            // it gives "5\tabc\nX\t1:3".
            return id+"\t"+verse+"\n"+book+"\t"+chapter+":"+numverse;
        }

        public String toPassage() {
            // The reference alone, as book, tab, chapter:verse, e.g. "X\t1:3".
            return book+"\t"+chapter+":"+numverse;
        }
 }
