package com.teldarel.stepsudokusolver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for MyApplication.
 */
public class MyApplication_LifecycleAdapter {
  public final MyApplication app;

  public MyApplication_LifecycleAdapter(MyApplication app) {
    this.app = app;
  }

  /**
   * Sends ON_START to onMoveToForeground and ON_RESUME to onResume. onAny calls and other events
   * do nothing. With a logger, a method runs only when logger.approveCall returns true for its
   * name.
   */
  public final void dispatchEvent(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        app.onMoveToForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        app.onResume();
      }
      return;
    }
  }
}
