// Stand-in for swipe-button (com.ebanx:swipe-button), not served here: only the members PaymentActivity and QuickAppointmentActivity use.
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
