/*
 * A plain holder of three strings that SharedPreferenceMensage serializes with Gson and
 * ListBaseAdapter shows and shares through its book field.
 */
package app.elradex.catecismobr.data.model;

public class Book {

    private String book;
    private String cap;
    private String adv;



    public Book(String book, String cap){
        super();
        this.book = book;
        this.cap = cap;
    }

    public Book() {
    }

    /**
     * The argument order differs from the two-argument constructor: adv comes second and cap
     * third.
     */
    public Book(String book, String adv, String cap){
        super();
        this.book = book;
        this.cap = cap;
        this.adv = adv;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getAdv() {
        return adv;
    }

    public void setAdv(String adv) {
        this.adv = adv;
    }

}
