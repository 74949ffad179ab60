package stubserver;

/**
 * Stand-in for the payment channel behind activity/activityPayment.json (billing can't be had here): it answers
 * every order unpaid. Only a test, by its own subclass, answers paid, to run what follows a payment.
 */
public class Billing {
    static final String UNPAID = "支付未完成：支付渠道暂不可用，活动仍待支付";

    /** Whether the channel took the order's amount: never, here. */
    public boolean pay(String orderSn, String amount) {
        return false;
    }
}
