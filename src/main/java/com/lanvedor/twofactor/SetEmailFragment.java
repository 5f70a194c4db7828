package com.lanvedor.twofactor;

import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lanvedor.R;

import app.message.BaseFragment;
import app.message.ButtonStateWatcher;
import app.message.SetEmailWatcher;

/**
 * The e-mail of two-step verification. Mode 1 asks for a new address; mode 2 asks for the code
 * sent to the address, which may still be corrected.
 */
public class SetEmailFragment extends BaseFragment {

    /** The address being confirmed, and the one being typed for a first setup. */
    public static class EmailState {
        public String address;
        public String pending;
    }

    public int mode;
    public EditText codeField;
    public Button nextButton;
    public final EmailState emailState = new EmailState();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_email, container, false);
        mode = getArguments() != null ? getArguments().getInt("mode", 1) : 1;
        codeField = view.findViewById(R.id.code);
        codeField.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        nextButton = view.findViewById(R.id.send);
        nextButton.setOnClickListener(v -> next());
        ((EditText) view.findViewById(R.id.entry)).addTextChangedListener(new SetEmailWatcher(this));
        // Typing a code hides the wrong-code error, enables Next (while the address is an e-mail address)
        // and gives the field its normal tint.
        codeField.addTextChangedListener(new ButtonStateWatcher(this, view.findViewById(R.id.code_error), nextButton, codeField) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                refresh();
            }
        });
        refresh();
        return view;
    }

    /** Next: a new address goes on to the code step, with the address still open to correction; the code step ends the form. */
    private void next() {
        if (mode == 2) {
            requireActivity().finish();
            return;
        }
        mode = 2;
        emailState.address = emailState.pending;
        codeField.setVisibility(View.VISIBLE);
        refresh();
    }

    /** The next button is enabled while the address of the mode is an e-mail address and, in mode 2, a code is typed. */
    public void refresh() {
        String address = mode == 2 ? emailState.address : emailState.pending;
        nextButton.setEnabled(address != null && Patterns.EMAIL_ADDRESS.matcher(address).matches() && (mode != 2 || codeField.length() > 0));
    }
}
