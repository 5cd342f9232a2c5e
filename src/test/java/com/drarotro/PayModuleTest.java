/*
 * Checks the payment round trip. pay is expected to start Pingpp's PaymentActivity for a result,
 * with the charge JSON as an extra, and the result that comes back reaches JavaScript as a
 * payResult event whose result field encodes the outcome. Each test begins with the pending
 * request made in startAndPay and feeds answers back through receiveResult.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PayModuleTest extends RunningApp {
    private ShadowActivity.IntentForResult payment;

    @Before
    public void startAndPay() {
        start(null);
        module(PayModule.class).pay("{\"id\":\"ch_1\"}", callback);
        // Kept so each answer can be returned against the request's intent and request code.
        payment = shadowOf(activity).getNextStartedActivityForResult();
    }

    private ReadableMap answer(int resultCode, String payResult) {
        // Imitates the payment screen by putting the outcome in the pay_result extra; the event's
        // data is the second element of lastEvent.
        shadowOf(activity).receiveResult(payment.intent, resultCode, new Intent().putExtra("pay_result", payResult));
        return (ReadableMap) lastEvent()[1];
    }

    @Test
    public void theUnpaidAnswerOfThePaymentScreenReachesJavaScript() {
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, payment.requestCode);
        assertEquals("{\"id\":\"ch_1\"}", payment.intent.getStringExtra("charge"));
        // Built with the same intent, the real PaymentActivity finishes at once with its own
        // result, here that no payment channel is available, which must arrive as result "1".
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, payment.intent).setup().get();
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(payment.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("payResult", lastEvent()[0]);
        ReadableMap result = (ReadableMap) lastEvent()[1];
        assertEquals("1", result.getString("result"));
        assertEquals("no payment channel is available", result.getString("eMsg"));
    }

    @Test
    public void successAndCancelAreReportedAndOtherAnswersAreNot() {
        // "success" must map to "0" and "cancel" to "2".
        assertEquals("0", answer(Activity.RESULT_OK, "success").getString("result"));
        assertEquals("2", answer(Activity.RESULT_OK, "cancel").getString("result"));
        // A canceled activity result and an unknown pay_result must send nothing, so only the two
        // events above are counted.
        shadowOf(activity).receiveResult(payment.intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(activity).receiveResult(payment.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "invalid"));
        assertEquals(2, react.getJSCalls().size());
    }
}
