/*
 * Callback that passes a list of SlotsAvailable together with a day string.
 */
package com.app.chiry.Interface;

import com.app.chiry.Response.SlotsAvailable;

import java.util.List;

public interface AppointmentDateClick {
    void onAppointmentDateClick(List<SlotsAvailable> data,String day);
}
