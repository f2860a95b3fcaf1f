package com.app.chiry.Interface;

public interface CardDeleteListner {

    /**
     * Passes the card data together with an int status code.
     */
    void OnCardDeleteClick(String data, int status);
}
