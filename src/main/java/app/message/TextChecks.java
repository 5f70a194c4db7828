package app.message;

import android.text.TextUtils;

/** Text predicates. */
public final class TextChecks {

    private TextChecks() {
    }

    /** True for empty and whitespace-only text. */
    public static boolean isBlank(String text) {
        return TextUtils.getTrimmedLength(text) == 0;
    }
}
