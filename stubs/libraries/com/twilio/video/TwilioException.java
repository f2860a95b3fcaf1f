// Stand-in for com.twilio.video.TwilioException (Twilio Video Android SDK): why a room could not be
// joined.
package com.twilio.video;

public class TwilioException extends Exception {
    public TwilioException(String message) {
        super(message);
    }
}
