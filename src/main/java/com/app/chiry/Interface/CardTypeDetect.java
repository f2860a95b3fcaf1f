/*
 * Single-method callback that reports one string to its implementer.
 */
package com.app.chiry.Interface;

public interface CardTypeDetect {
    void cardType(String data);
}
