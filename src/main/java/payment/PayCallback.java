package payment;

/**
 * The outcome of one payment, reported by the pay channel that ran it (WeChat, Alipay, PayPal,
 * web pay).
 */
public interface PayCallback {

    void onSuccess();

    void onCancel();

    void onError(int code, String msg);
}
