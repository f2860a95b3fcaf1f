/*
 * Single-method callback that passes one search string to its implementer.
 */
package com.app.chiry.Interface;

public interface AppointmentSearch {
    void searchAppointment(String data);

}
