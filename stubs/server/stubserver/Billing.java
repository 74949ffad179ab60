package stubserver;

/**
 * Stand-in for the payment channel behind activity/activityPayment.json (billing can't be had here): it answers
 * every order unpaid. Only test code switches it to paid, to run what follows a payment.
 */
public class Billing {
    static final String UNPAID = "支付未完成：支付渠道暂不可用，活动仍待支付";
    private boolean paid;

    /** Tests only: from now on the channel reports each order as paid. */
    public void answerPaid() {
        paid = true;
    }

    /** Whether the channel took the order's amount. */
    boolean pay(String orderSn, String amount) {
        return paid;
    }
}
