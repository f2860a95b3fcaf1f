/*
 * Callback that passes a service id, a location, coordinates and a card id, all as strings.
 */
package com.app.chiry.Interface;

public interface BookServiceClickListener {
    void onBookServiceClick(String serviceId,String location,String latitude,String longitude,String userCardId);
}
