package app.message;

import com.lanvedor.payments.ui.widget.PaymentView;

/** The note of the payment view: formats what is typed. */
public class PaymentViewWatcher extends MultiTextWatcher {

    public final PaymentView view;

    public PaymentViewWatcher(PaymentView view) {
        this.view = view;
    }
}
