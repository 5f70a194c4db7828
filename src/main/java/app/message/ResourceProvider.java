/*
 * Wraps the application's Resources behind one shared instance, covering strings, plurals, locale,
 * number format, accent colour and direction-aware text. Each call fetches Resources again from
 * App.get(), so a configuration change shows on the next call. Several methods are aliases:
 * getQuantityString and formatPlural go to getPluralString, and getFormatted and formatString go
 * to getString.
 */
package app.message;

import android.content.res.Resources;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvedor.App;
import com.lanvedor.R;

import java.text.NumberFormat;
import java.util.Locale;

/** The app's strings, plurals and locale. */
public class ResourceProvider {

    private static final ResourceProvider INSTANCE = new ResourceProvider();

    public static ResourceProvider getInstance() {
        return INSTANCE;
    }

    private Resources resources() {
        return App.get().getResources();
    }

    public Locale getLocale() {
        // The first locale in the configuration's list is the user's most preferred one.
        return resources().getConfiguration().getLocales().get(0);
    }

    public LocaleConfig getLocaleConfig() {
        // A new LocaleConfig is built on each call, around the current locale.
        return new LocaleConfig(new BidiTextFormatter(getLocale()));
    }

    public String getString(int id, Object... args) {
        // With no args the raw string comes back unformatted, so a literal % in it is never read
        // as a format specifier.
        return args.length == 0 ? resources().getString(id) : resources().getString(id, args);
    }

    public String getQuantityString(int id, int quantity, Object... args) {
        return getPluralString(id, quantity, args);
    }

    public String formatPlural(int id, int quantity, Object... args) {
        return getPluralString(id, quantity, args);
    }

    /** Whether the locale's text runs right to left. */
    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public ThemeConfig getConfig() {
        return new ThemeConfig(ContextCompat.getColor(App.get(), R.color.accent));
    }

    public NumberFormat getNumberFormat() {
        // Grouping and decimal marks follow the current locale, for example 1,234.5 in English.
        return NumberFormat.getInstance(getLocale());
    }

    public String getFormatted(int id, Object... args) {
        return getString(id, args);
    }

    public String formatString(int id, Object... args) {
        return getString(id, args);
    }

    /** The plural's pattern for the count, not yet formatted. */
    public String getQuantityFormat(int id, long quantity) {
        return resources().getQuantityString(id, (int) quantity);
    }

    public String getPluralString(int id, long quantity, Object... args) {
        // The count chooses the plural form, and args then fill in its placeholders.
        return resources().getQuantityString(id, (int) quantity, args);
    }

    /** A name, isolated so that its direction doesn't reorder the text around it. */
    public String formatName(String name) {
        BidiTextFormatter formatter = getLocaleConfig().textFormatter;
        return formatter.format(name, formatter.defaultDirection, true);
    }

    /** Text that always reads left to right, such as a phone number. */
    public String formatLtr(String text) {
        return getLocaleConfig().textFormatter.format(text, TextDirectionHeuristics.LTR, true);
    }
}
