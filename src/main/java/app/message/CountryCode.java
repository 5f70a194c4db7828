package app.message;

/** A country's calling code. */
public class CountryCode {

    public final int code;

    public CountryCode(int code) {
        this.code = code;
    }
}
