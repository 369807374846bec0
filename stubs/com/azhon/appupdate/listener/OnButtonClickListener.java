// Stand-in for the azhon AppUpdate library (com.azhon.appupdate), which no registry serves: only the members the app calls.
package com.azhon.appupdate.listener;

/**
 * Told which button of the update dialog was tapped.
 */
public interface OnButtonClickListener {
    void onButtonClick(int id);
}
