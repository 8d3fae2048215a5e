package com.ur.urcap.servicedaemon.impl;

import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.view.impl.DaemonImpl;
import com.ur.util.logging.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Handles discovery and installation of daemon services contributed by URCaps.
 *
 */
public class DaemonServiceManager {

    private final BundleContext bundleContext;
    /**
     * Filled only by discoverInstalledDaemons, which appends on each call; nothing here removes
     * entries. stopAllDaemonsForBundle sees only these.
     */
    private final List<DaemonImpl> daemons;
    private final RUNITService runitService;

    public DaemonServiceManager(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
        runitService = new RUNITService();
        daemons = new ArrayList<DaemonImpl>();
    }

    /**
     * Remove RUNIT daemons for bundles that are uninstalled
     */
    public void removeUninstalledDaemons() {
        runitService.unregisterBrokenSymLinkDaemons();
    }

    /**
     * Discovers daemons supplied by currently installed bundles and installs them.
     */
    public void discoverInstalledDaemons() {
        try {
            // A null filter matches every registered DaemonService.
            Collection<ServiceReference<DaemonService>> daemonReferences = bundleContext.getServiceReferences(DaemonService.class, null);
            for (ServiceReference<DaemonService> daemonServiceReference : daemonReferences) {
                DaemonService daemonService = bundleContext.getService(daemonServiceReference);
                Bundle daemonBundle = daemonServiceReference.getBundle();
                DaemonImpl daemon = new DaemonImpl(daemonBundle, daemonService, runitService);
                daemonService.init(daemon);
                // An IOException here is logged and this daemon is not added; later services are
                // still prepared.
                try {
                    runitService.prepareDaemon(daemon);
                } catch (IOException ioe) {
                    Log.error("Problem with installation of bundle", ioe);
                    continue;
                }
                daemons.add(daemon);
            }
        } catch (InvalidSyntaxException e) {
            Log.error("Problem with installation of bundle", e);
        }
    }

    /**
     * Shuts down all active daemons for the given bundle.
     * 
     * @param bundle
     *            the bundle whose daemons to shut down
     */
    public void stopAllDaemonsForBundle(Bundle bundle) {
        for (DaemonImpl daemon : daemons) {
            // Every daemon of the bundle is stopped, not just the first match.
            if (daemon.getBundle().equals(bundle)) {
                daemon.stop();
            }
        }
    }
}
