package app.message;

/** A payment that a UPI link asks for. */
public class UpiPayment {
    public String payeeAddress;
    public String payeeName;
    public String amount;
    public String currency;
    public String note;
}
