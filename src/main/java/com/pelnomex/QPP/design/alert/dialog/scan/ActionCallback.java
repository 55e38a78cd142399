/*
 * A single no-argument callback for running one action.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

public interface ActionCallback {
  void onAction();
}
