package com.lanvedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvedor.R;

import java.util.Locale;

import app.message.PhoneFormatter;
import app.message.PhoneNumberListener;
import app.message.PhoneNumberWatcher;

/** A phone number: the calling code, the country it names, and the number. */
public class PhoneNumberEntry extends LinearLayout {

    public final PhoneFormatter countries = PhoneFormatter.getInstance();
    /** The country chosen last (ISO code), or null. */
    public String lastCountry;
    public final EditText codeField;
    public final EditText numberField;
    public final TextView countryView;
    public PhoneNumberListener listener;

    public PhoneNumberEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.phone_number_entry, this, true);
        codeField = findViewById(R.id.code);
        numberField = findViewById(R.id.entry);
        countryView = findViewById(R.id.country);
        codeField.addTextChangedListener(new PhoneNumberWatcher(this));
    }

    /** Chooses the country and shows its name. */
    public void select(String iso) {
        lastCountry = iso;
        countryView.setText(new Locale("", iso).getDisplayCountry());
    }
}
