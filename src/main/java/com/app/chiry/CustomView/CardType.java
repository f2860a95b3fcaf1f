package com.app.chiry.CustomView;

import com.app.chiry.Interface.CardTypeDetect;

import java.util.regex.Pattern;

/**
 * Card brands told apart by the leading digits of the number. The brand's name (or "" when no
 * brand matches) is reported to the registered CardTypeDetect.
 */
public enum CardType {
    AMEX("^3[47]"),
    DINERSCLUB("^3(0[0-5]|[689])"),
    JCB("^35(2[89]|[3-8])"),
    VISA("^4"),
    MAESTRO("^(5018|5020|5038|5893|6304|6759|676[1-3])"),
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)"),
    DISCOVER("^(6011|64[4-9]|65)"),
    UNION("^62");

    private final Pattern prefix;

    private static CardTypeDetect cardTypeDetect;
    /**
     * Brand found for the last number given to fromCardNumber; "" when none matched.
     */
    private static String detected = "";

    CardType(String prefix) {
        this.prefix = Pattern.compile(prefix);
    }

    /**
     * Finds the brand of a number (spaces and dashes are ignored) and reports it.
     */
    public static void fromCardNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        detected = "";
        for (CardType type : values()) {
            if (type.prefix.matcher(digits).find()) {
                detected = type.name();
                break;
            }
        }
        if (cardTypeDetect != null) {
            cardTypeDetect.cardType(detected);
        }
    }

    /**
     * Registers the receiver of the brand. A newly registered one is told the brand found last,
     * so a number checked just before registering is not lost.
     */
    public static void setCardTypeDetect(CardTypeDetect detect) {
        if (cardTypeDetect != detect) {
            cardTypeDetect = detect;
            if (detect != null) {
                detect.cardType(detected);
            }
        }
    }
}
