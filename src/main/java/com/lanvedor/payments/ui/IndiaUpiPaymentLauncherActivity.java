/*
 * Pays a UPI link. onCreate parses the intent's data into a UpiPayment, closes at once if that
 * fails, shows the payee and amount, and asks for a missing amount through a dialog. Pay shows a
 * PIN sheet tagged "pin". onPinEntered fetches a key for an onboarded provider, and verify sends
 * the PIN, sealed with that key, in a verify-pin request. Only a successful reply hands the
 * payment, with the typed note, to UpiPaymentService. The sheet is always found by its tag, so a
 * sheet restored after recreation is reused.
 */
package com.lanvedor.payments.ui;

import android.os.Bundle;
import android.text.InputType;
import android.widget.TextView;

import app.AppDependencies;
import app.ConnectionManager;
import app.CredentialRegistration;
import app.IdentityRequest;
import app.IqCallback;
import app.IqSender;
import app.KeyFetchListener;
import app.NodeAttribute;
import app.PaymentKeyStore;
import app.ProtocolNode;
import app.ProviderKeyData;
import app.ProviderStore;
import app.RequestHelper;
import app.RetryInfo;
import app.UpiPaymentService;
import app.message.PayConfig;
import app.message.PinCallback;
import app.message.TextEntryDialog;
import app.message.UpiPayment;
import app.message.UpiUriParser;
import app.message.WaActivity;

import com.lanvedor.R;
import com.lanvedor.payments.pin.ui.PinBottomSheetDialogFragment;
import com.lanvedor.payments.ui.widget.PaymentView;

import java.util.HashSet;
import java.util.Set;

/**
 * The payment of a UPI link: shows its payee and amount and takes a note; Pay asks for the wallet's
 * PIN, which the payments server checks; the payment then goes to the UPI payment service.
 */
public class IndiaUpiPaymentLauncherActivity extends WaActivity implements PinCallback {
    private UpiPayment payment;
    private TextView summary;
    private PaymentView paymentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A link that parse cannot use returns null, and then nothing else is set up.
        payment = UpiUriParser.parse(getIntent().getData());
        if (payment == null) {
            finish();
            return;
        }
        setContentView(R.layout.upi_payment);
        summary = findViewById(R.id.upi_summary);
        paymentView = findViewById(R.id.payment_view);
        // The note field starts out with the link's own note.
        paymentView.inputText.setText(payment.note);
        showSummary();
        // Pay asks for the PIN once the note is typed; a link without an amount asks for it first.
        findViewById(R.id.upi_pay).setOnClickListener(v -> askPin(null));
        // A sheet found here was restored with the activity, so it only gets its callback back.
        // Because of the else, the amount dialog is asked only when no sheet was restored.
        PinBottomSheetDialogFragment sheet = sheet();
        if (sheet != null) {
            askPin(sheet);
        } else if (payment.amount == null) {
            askAmount();
        }
    }

    private void showSummary() {
        // The payee name falls back to the address; a missing amount shows as empty text.
        summary.setText(resourceProvider.getString(R.string.upi_pay_summary, payment.payeeName == null ? payment.payeeAddress : payment.payeeName,
                payment.payeeAddress, payment.amount == null ? "" : payment.amount, payment.currency));
    }

    /**
     * A link without an amount: the amount is typed first (a cancel closes the screen); an amount
     * that the link's currency doesn't allow is asked again.
     */
    private void askAmount() {
        TextEntryDialog dialog = new TextEntryDialog(this);
        dialog.editor.setHint(R.string.upi_amount);
        dialog.editor.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.okButton.setOnClickListener(view -> {
            // The typed amount is checked by parsing the original link again with an "am" query
            // parameter added; typing 150 parses the same link plus am=150. If parse rejects it,
            // the dialog stays open.
            UpiPayment typed = UpiUriParser.parse(getIntent().getData().buildUpon().appendQueryParameter("am", dialog.text).build());
            if (typed != null) {
                dialog.dismiss();
                // Only the amount is taken from the re-parsed payment; every other field of the
                // original stays.
                payment.amount = typed.amount;
                showSummary();
            }
        });
        // Cancelling closes the screen, since the payment cannot go on without an amount.
        dialog.setOnCancelListener(cancelled -> finish());
        dialog.show();
    }

    private void askPin(PinBottomSheetDialogFragment sheet) {
        if (sheet == null) {
            sheet = new PinBottomSheetDialogFragment();
            sheet.show(getSupportFragmentManager(), "pin");
        }
        // A sheet restored after the screen was recreated gets its callback again.
        sheet.pinCallback = this;
    }

    /** Checks the PIN with the first onboarded provider's wallet. */
    @Override
    public void onPinEntered(String pin) {
        // The set defaults to empty when nothing is saved, and an empty set closes the screen.
        Set<String> providers = ProviderStore.getInstance().preferences.getStringSet("onboarded-providers", new HashSet<>());
        if (providers.isEmpty()) {
            finish();
            return;
        }
        // When several providers are onboarded, the one used depends on the set's iteration order.
        String provider = providers.iterator().next();
        new IdentityRequest(this, AppDependencies.getInstance(), ConnectionManager.getInstance(), RequestHelper.getInstance(), IqSender.getInstance(),
                PaymentKeyStore.getInstance(), "PIN").fetchKey(provider, new KeyFetchListener() {
            @Override
            public void onKey(ProviderKeyData key) {
                // A key is fetched for each PIN entry, and verify then seals the PIN with it.
                verify(provider, key, pin);
            }

            @Override
            public void onError(int code) {
                // A failed key fetch ends on the failure text, with no retry.
                showResult(R.string.upi_pin_failed);
            }
        });
    }

    private void verify(String provider, ProviderKeyData key, String pin) {
        // The first two elements of encryptPin's result become the request's third and fourth
        // attributes.
        NodeAttribute[] sealed = CredentialRegistration.encryptPin(key, pin);
        ProtocolNode request = new ProtocolNode("account", new NodeAttribute[]{new NodeAttribute("action", "verify-pin", null, (byte) 0),
                new NodeAttribute("provider", provider, null, (byte) 0), sealed[0], sealed[1]}, null, null);
        IqSender.getInstance().sendIq(true, request, new IqCallback(this, AppDependencies.getInstance(), ConnectionManager.getInstance(), RequestHelper.getInstance()) {
            @Override
            public void onResponse(ProtocolNode reply) {
                // The note is read when the reply arrives, so edits made while the PIN was being
                // checked still count.
                payment.note = paymentView.inputText.getText().toString();
                showResult(UpiPaymentService.pay(payment) ? R.string.upi_paid : R.string.upi_declined);
            }

            @Override
            public void onError(int code, RetryInfo retryInfo) {
                PinBottomSheetDialogFragment sheet = sheet();
                // The sheet is kept only for codes 403 and 429 while it is still open. Any other
                // code, or a sheet already gone, ends on the failure text.
                if (sheet == null || (code != 403 && code != 429)) {
                    showResult(R.string.upi_pin_failed);
                    return;
                }
                sheet.hideProgress();
                if (code == 429) {
                    // On 429 the lockout end is saved and the sheet counts down. nextRetryTs is
                    // scaled by 1000 for the sheet, from seconds to milliseconds.
                    PayConfig.getInstance().setLockoutEnd(retryInfo.nextRetryTs);
                    sheet.startCountDown(retryInfo.nextRetryTs * 1000, true);
                } else {
                    // On 403 the sheet shows how many retries are left.
                    sheet.showPinError(retryInfo.remainingRetries);
                }
            }
        }, 30000L);
    }

    private PinBottomSheetDialogFragment sheet() {
        // Returns null when no sheet is showing, for example before Pay or after showResult has
        // dismissed it.
        return (PinBottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag("pin");
    }

    private void showResult(int text) {
        PinBottomSheetDialogFragment sheet = sheet();
        if (sheet != null) {
            // The sheet closes first, so the result text in the summary is what stays on screen.
            sheet.dismiss();
        }
        summary.setText(text);
    }
}
