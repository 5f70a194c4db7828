package app.message;

/** Locale-dependent helpers of the app's resources. */
public class LocaleConfig {

    public final BidiTextFormatter textFormatter;

    public LocaleConfig(BidiTextFormatter textFormatter) {
        this.textFormatter = textFormatter;
    }
}
