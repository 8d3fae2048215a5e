package com.ur.urcap.servicedaemon.impl;

import com.ur.urcap.view.impl.Daemon;

/**
 * Lifecycle control for a daemon. By contract, start on a started daemon and stop on a stopped
 * daemon have no effect.
 */
public interface DaemonRunService {

    /**
     * Starts the provided daemon. Will not do anything if the daemon is already started.
     * @param daemon
     *            the daemon to start
     */
    void start(Daemon daemon);

    /**
     * Stops the provided daemon. Will not do anything if the daemon is not already started.
     * @param daemon
     *            the daemon to stop
     */
    void stop(Daemon daemon);

    /**
     * Checks wether or not the provided daemon is running.
     * @param daemon
     *            the daemon to check
     * @return true if the daemon is running, otherwise false
     */
    boolean isRunning(Daemon daemon);
}
