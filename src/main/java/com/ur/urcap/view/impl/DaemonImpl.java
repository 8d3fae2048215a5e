/*
 * Implements a daemon contribution that extracts resources from its bundle, hands starting,
 * stopping and liveness checks to a run service, and reports a derived state. start and stop
 * record the wanted state and reset an inner cache, so the next getState call asks the run service
 * again; otherwise the cached state is reused for up to 250 ms. The state is ERROR when the daemon
 * should be running but the run service reports it is not.
 */
package com.ur.urcap.view.impl;

import com.ur.polyscope.urcaps.BundleUtils;
import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.servicedaemon.impl.DaemonRunService;
import com.ur.util.logging.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.osgi.framework.Bundle;

public class DaemonImpl implements DaemonContribution, Daemon {

  private final Bundle bundle;
  private final DaemonService daemonService;
  private final DaemonRunService daemonRunService;
  private final StateProxy stateProxy;
  private State desiredState = State.STOPPED;

  public DaemonImpl(Bundle bundle, DaemonService daemonService, DaemonRunService daemonRunService) {
    this.bundle = bundle;
    this.daemonService = daemonService;
    this.daemonRunService = daemonRunService;
    stateProxy = new StateProxy();
  }

  public void installResource(URL source) {
    extractDaemonResources(source);
  }

  /**
   * Extraction errors are logged and not rethrown, so installResource gives callers no sign that
   * it failed.
   */
  private void extractDaemonResources(URL source) {
    try {
      BundleUtils.extractFromBundle(bundle, source);
    }
    catch (Exception ex) {
      Log.error("Failed to extract daemon resources from URCap bundle: " + ex);
    }
  }

  @Override
  public URL getExecutable() {
    return daemonService.getExecutable();
  }

  @Override
  public String getBundleSymbolicName() {
    return bundle.getSymbolicName();
  }

  @Override
  public Bundle getBundle() {
    return bundle;
  }

  @Override
  public DaemonService getDaemonService() { return daemonService; }

  @Override
  public String getWorkingDir() throws IOException {
    return getDataFileRoot().getCanonicalPath();
  }

  /**
   * An empty relative name asks the OSGi framework for the root of the bundle's persistent data
   * area itself.
   */
  private File getDataFileRoot() {
    return bundle.getDataFile("");
  }

  public void start() {
    daemonRunService.start(this);
    desiredState = State.RUNNING;
    // Zeroing the timestamp makes the next getState query the run service instead of returning a
    // state cached before this call.
    stateProxy.reset();
  }

  public void stop() {
    daemonRunService.stop(this);
    desiredState = State.STOPPED;
    stateProxy.reset();
  }

  public State getState() {
    return stateProxy.getState();
  }

  private class StateProxy {
    private final long STATE_UPDATE_INTERVAL_MS = 250;

    /**
     * Null only until the first getState, which always refreshes because the timestamp starts at
     * 0.
     */
    private State state;
    private long lastStateUpdateTime = 0;

    private State getState() {
      long currentTime = System.currentTimeMillis();
      if(mustUpdateDaemonState(currentTime)) {
        updateDaemonState();
      }

      return state;
    }

    private void updateDaemonState() {
      state = createState();

      lastStateUpdateTime = System.currentTimeMillis();
    }

    private boolean mustUpdateDaemonState(long currentTime) {
      // Strictly greater: after an update at 1000 ms, calls up to 1250 reuse the cache and 1251
      // refreshes.
      if (lastStateUpdateTime + STATE_UPDATE_INTERVAL_MS < currentTime) {
        return true;
      }
      else {
        return false;
      }
    }

    private State createState() {
      boolean running = daemonRunService.isRunning(DaemonImpl.this);
      // Wanted RUNNING but not running gives ERROR; otherwise the observed state wins, so a daemon
      // still running after stop reports RUNNING.
      if (desiredState == State.RUNNING && !running) {
        return State.ERROR;
      }
      else {
        return running ? State.RUNNING : State.STOPPED;
      }
    }

    private void reset() {
      lastStateUpdateTime = 0;
    }
  }
}
