package com.app.chiry.Interface;

public interface CardDeleteListner {

    /**
     * Passes the card id together with its position in the pager.
     */
    void OnCardDeleteClick(String cardId, int pos);
}
