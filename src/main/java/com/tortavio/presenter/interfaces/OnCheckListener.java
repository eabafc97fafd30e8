/*
 * Listener interface notified with the position of a checked item.
 */
package com.tortavio.presenter.interfaces;

public interface OnCheckListener {
    void checked(int position);
}
