/*
 * Single-method callback that passes one int position to its implementer.
 */
package com.app.chiry.Interface;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(int position);
}
