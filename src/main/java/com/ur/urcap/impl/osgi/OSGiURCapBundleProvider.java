/*
 * Collects URCap contributions from the OSGi service registry and serves them as installation and
 * program contributions. The first getter call finds the cache empty. It then walks the registered
 * HTML and Swing installation and program node services, wraps each one in a node built by
 * injected factories and providers, sorts the list, refreshes the daemon manager and configures
 * the installation nodes. Later calls filter that cached list by type. The injected setters must
 * have run before the first getter, since the wrappers come from those factories.
 */
package com.ur.urcap.impl.osgi;

import com.ur.swing.BundleClassAuthorizer;
import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.urcap.contribution.installation.InstallationNodeContributionConfigurationImpl;
import com.ur.urcap.contribution.installation.MissingURCapInstallationNode;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.contribution.installation.URCapInstallationFactory;
import com.ur.urcap.contribution.installation.URCapInstallationNodeHtml;
import com.ur.urcap.contribution.installation.URCapInstallationNodeSwing;
import com.ur.urcap.impl.URCapComparator;
import com.ur.urcap.impl.URCapProgramNode;
import com.ur.urcap.manager.URCap;
import com.ur.urcap.manager.URCapProgram;
import com.ur.urcap.manager.URCapProvider;
import com.ur.urcap.servicedaemon.impl.DaemonServiceManager;
import com.ur.util.CollectionUtils;
import com.ur.util.Predicate;
import com.ur.util.logging.Log;
import com.ur.util.persist.TypedOptionsSection;
import com.ur.view.polyscope.module.urcaps.MissingProgramContribution;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.program.ContributableProgramNode;
import gui.program.Contribution;
import gui.program.TypedProgramNodeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class OSGiURCapBundleProvider implements URCapProvider {

    /**
     * Keeps installation wrappers that report an installation contribution. Both the getter and
     * the configuration step use this filter, so a wrapper without a contribution is neither
     * returned nor configured.
     */
    private class InstallationContributions implements Predicate<URCap> {

        public boolean test(URCap urcap) {
            if (urcap instanceof URCapInstallation) {
                if (((URCapInstallation)urcap).hasInstallationContribution()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Keeps every program wrapper, with no further check.
     */
    private class ProgramFactoryContributions implements Predicate<URCap> {

        public boolean test(URCap urcap) {
            return urcap instanceof URCapProgram;
        }
    }

    private final BundleContext context;
    /**
     * Shared cache of every wrapper built. An empty list means it has not been built yet, so a
     * registry with no URCap services triggers a full rebuild on every getter call.
     */
    private final List<URCap> contributions = new ArrayList<URCap>();
    private final DaemonServiceManager daemonServiceManager;
    private Provider<URCapProgramNode> urCapProgramNodeProvider;
    private Provider<MissingProgramContribution> missingProgramContributionProvider;
    private URCapInstallationFactory urcapInstallationFactory;
    private BundleClassAuthorizer classAuthorizer;
    /**
     * Asks the daemon manager to stop a bundle's daemons once that bundle reaches STOPPED; every
     * other event type is ignored.
     */
    private final BundleListener daemonStopper = new BundleListener() {
        public void bundleChanged(BundleEvent bundleEvent) {
            if(bundleEvent.getType() == BundleEvent.STOPPED) {
                daemonServiceManager.stopAllDaemonsForBundle(bundleEvent.getBundle());
            }
        }
    };

    public OSGiURCapBundleProvider(BundleContext context) {
        this.context = context;
        // Created in the constructor, so it already exists when the listener or a rebuild first
        // uses it.
        daemonServiceManager = new DaemonServiceManager(context);
    }

    /**
     * When this is never set, the rebuild skips the class-deny step.
     */
    @Inject
    public void setClassAuthorizer(BundleClassAuthorizer classAuthorizer) {
        this.classAuthorizer = classAuthorizer;
    }

    /**
     * Must be set before the first getter or createMissingUrcap call, since every installation
     * wrapper comes from this factory.
     */
    @Inject
    public void setURCapInstallationFactory(URCapInstallationFactory urcapInstallationFactory) {
        this.urcapInstallationFactory = urcapInstallationFactory;
    }

    @Inject
    public void setMissingProgramContributionProvider(Provider<MissingProgramContribution> missingProgramContributionProvider) {
        this.missingProgramContributionProvider = missingProgramContributionProvider;
    }

    /**
     * Each program wrapper is obtained by a get call on this provider, so it must be set before
     * the first getter.
     */
    @Inject
    public void setURCapProgramNodeProvider(Provider<URCapProgramNode> urCapProgramNodeProvider) {
        this.urCapProgramNodeProvider = urCapProgramNodeProvider;
    }

    /**
     * Rebuilds the cached list from scratch. It denies the URCap service interface classes through
     * the authorizer and makes sure the daemon-stopping listener is added. It then refills and
     * sorts the list and refreshes daemons. An invalid filter error is only logged, leaving the
     * list as far as it had been filled.
     */
    private void updateContributions() {
        try {
            if(classAuthorizer != null) {
                classAuthorizer.denyClassesIn(context, getURCapServiceClasses());
            }

            // Whenever a bundle stops, its daemons are stopped, independent of the contribution
            // list. The framework keeps one registration of the same listener on every rebuild.
            context.addBundleListener(daemonStopper);


            // Clearing first means a rebuild keeps no wrappers for services that are no longer
            // registered.
            contributions.clear();
            updateInstallationNodes(context);
            updateProgramNodeFactories(context);
            // Sorting after both kinds are added means each filtered getter result follows the
            // comparator's order, not registry order.
            Collections.sort(contributions, new URCapComparator());
            // Runs only after the list is rebuilt; uninstalled daemons are removed before
            // installed ones are discovered.
            registerServiceDaemons();
        } catch (InvalidSyntaxException e) {
            Log.error("Unexpected OSGi error", e);
        }
    }

    /**
     * Builds a new set of the five contribution service interfaces, which the authorizer is told
     * to deny.
     */
    private Set<Class> getURCapServiceClasses() {
        Set<Class> classSet = new HashSet<Class>();
        classSet.add(ProgramNodeService.class);
        classSet.add(SwingProgramNodeService.class);
        classSet.add(InstallationNodeService.class);
        classSet.add(SwingInstallationNodeService.class);
        classSet.add(SwingToolbarService.class);
        return classSet;
    }

    /**
     * A null filter asks for every registered service of each interface, and HTML services are
     * added before Swing ones. With no matching services the collection is empty and nothing is
     * added.
     */
    private void updateInstallationNodes(BundleContext context) throws InvalidSyntaxException {
        Collection<ServiceReference<InstallationNodeService>> allServiceReferences = context.getServiceReferences(
                InstallationNodeService.class, null);

        for (ServiceReference<InstallationNodeService> ref : allServiceReferences) {
            // The wrapper stores the service object itself, taken from the registry, along with
            // the bundle that registered it.
            InstallationNodeService service = context.getService(ref);
            Bundle bundle = ref.getBundle();
            URCapInstallation urCapInstallationNode = createURCapInstallationNode(bundle, service);

            contributions.add(urCapInstallationNode);
        }

        Collection<ServiceReference<SwingInstallationNodeService>> allSwingServiceReferences = context.getServiceReferences(SwingInstallationNodeService.class, null);
        for (ServiceReference<SwingInstallationNodeService> ref : allSwingServiceReferences) {
            SwingInstallationNodeService service = context.getService(ref);
            Bundle bundle = ref.getBundle();
            URCapInstallation urCapInstallationNode = createURCapInstallationNode(bundle, service);

            contributions.add(urCapInstallationNode);
        }
    }

    private URCapInstallation createURCapInstallationNode(Bundle bundle, InstallationNodeService service) {
        // The id is the bundle's symbolic name passed through getLegacyName, so matching bundles
        // get a fixed id.
        String id = getLegacyName(bundle.getSymbolicName());
        URCapInstallationNodeHtml urCapInstallationNode = urcapInstallationFactory.createURCapInstallationNodeHtml();
        urCapInstallationNode.setId(id);
        urCapInstallationNode.setInstallationNodeService(service);
        urCapInstallationNode.setURCapInformation(createURCapInformation(bundle));
        return urCapInstallationNode;
    }

    private URCapInstallation createURCapInstallationNode(Bundle bundle, SwingInstallationNodeService service) {
        String id = getLegacyName(bundle.getSymbolicName());
        URCapInstallationNodeSwing urCapInstallationNode = urcapInstallationFactory.createURCapInstallationNodeSwing();
        urCapInstallationNode.setId(id);
        urCapInstallationNode.setInstallationNodeService(service);
        urCapInstallationNode.setURCapInformation(createURCapInformation(bundle));
        return urCapInstallationNode;
    }

    /**
     * Uses substring checks in this order. A name containing ethernetip gives EthernetIP;
     * otherwise a name containing conveyortracking gives ConveyorTracking; any other name is
     * returned unchanged. A name with both substrings gets EthernetIP.
     */
    private String getLegacyName(String name) {
        if (name.contains("ethernetip")) {
            return "EthernetIP";
        } else if (name.contains("conveyortracking")) {
            return "ConveyorTracking";
        } else {
            return name;
        }
    }

    private void updateProgramNodeFactories(BundleContext context) throws InvalidSyntaxException {
        Collection<ServiceReference<ProgramNodeService>> allServiceReferences = context.getServiceReferences(ProgramNodeService.class, null);
        for (ServiceReference<ProgramNodeService> ref : allServiceReferences) {
            ProgramNodeService service = context.getService(ref);
            // Program nodes use the raw symbolic name as their id, with no legacy mapping.
            URCapProgramNode urCapProgramNode = createURCapProgramNode(ref.getBundle().getSymbolicName(), service);
            contributions.add(urCapProgramNode);
        }

        Collection<ServiceReference<SwingProgramNodeService>> swingServiceReferences = context.getServiceReferences(SwingProgramNodeService.class, null);
        for (ServiceReference<SwingProgramNodeService> ref : swingServiceReferences) {
            SwingProgramNodeService service = context.getService(ref);
            URCapProgramNode urCapProgramNode = createURCapProgramNode(ref.getBundle().getSymbolicName(), service);
            contributions.add(urCapProgramNode);
        }
    }

    private URCapProgramNode createURCapProgramNode(String id, ProgramNodeService service){
        URCapProgramNode urCapProgramNode = urCapProgramNodeProvider.get();
        urCapProgramNode.setId(id);
        urCapProgramNode.setProgramService(service);
        // Unlike installation nodes, program node information comes from the bundle that loaded
        // the service's class, found through FrameworkUtil, not from the reference's bundle.
        urCapProgramNode.setURCapInformation(createURCapInformation(service));
        return urCapProgramNode;
    }

    private URCapProgramNode createURCapProgramNode(String id, SwingProgramNodeService service){
        URCapProgramNode urCapProgramNode = urCapProgramNodeProvider.get();
        urCapProgramNode.setId(id);
        urCapProgramNode.setSwingProgramService(service);
        urCapProgramNode.setURCapInformation(createURCapInformation(service));
        return urCapProgramNode;
    }

    private void registerServiceDaemons() {
        daemonServiceManager.removeUninstalledDaemons();
        daemonServiceManager.discoverInstalledDaemons();
    }

    @Override
    public List<URCapInstallation> getInstallationContributions() {
        // Builds a new list on each call, so callers can change it without touching the cache.
        populateContributions();
        List<URCapInstallation> installations = new ArrayList<URCapInstallation>();
        for (URCap each : CollectionUtils.filter(contributions, new InstallationContributions())) {
            installations.add((URCapInstallation)each);
        }
        return installations;
    }

    /**
     * Only an empty cache triggers a rebuild, and configuration follows it at once, so each
     * installation wrapper is configured once per build.
     */
    private void populateContributions() {
        if (contributions.isEmpty()) {
            updateContributions();
            configureInstallationContributions();
        }
    }

    private void configureInstallationContributions() {
        // Each matching wrapper gets its own new configuration object.
        for (URCap each : CollectionUtils.filter(contributions, new InstallationContributions())) {
            ((URCapInstallation)each).configureInstallation(new InstallationNodeContributionConfigurationImpl());
        }
    }

    @Override
    public List<URCapProgram> getProgramContributions() {
        populateContributions();
        List<URCapProgram> urCapPrograms = new ArrayList<URCapProgram>();
        for (URCap each : CollectionUtils.filter(contributions, new ProgramFactoryContributions())) {
            urCapPrograms.add((URCapProgram)each);
        }
        return urCapPrograms;
    }

    @Override
    public URCapInformation getURCapInformation(Class clazz) {
        // FrameworkUtil gives null for a class that no bundle loaded; the information is then
        // built from null headers.
        Bundle bundle = FrameworkUtil.getBundle(clazz);
        return createURCapInformation(bundle);
    }

    @Override
    public URCapInstallation createMissingUrcap(String id,
                                                        URCapInformation urCapInformation,
                                                        TypedOptionsSection section,
                                                        MissingURCapInstallationNode.Callback callback) {
        // Builds an installation node from the given id, information, saved section and callback.
        // The result is returned to the caller and not added to the cached list.
        MissingURCapInstallationNode urCapInstallationNode = urcapInstallationFactory.createMissingURCapInstallationNode();
        urCapInstallationNode.setId(id);
        urCapInstallationNode.setURCapInformation(urCapInformation);
        urCapInstallationNode.setInstallationModel(section);
        urCapInstallationNode.setCallback(callback);
        return urCapInstallationNode;
    }

    @Override
    public ContributableProgramNode createMissingProgramContribution(TypedProgramNodeModel model, String nodeId) {
        // A contribution from the provider is tied to the model and wrapped in a node, and the
        // model's target is then set to that node, so model and node point at each other.
        Contribution contribution = missingProgramContributionProvider.get();
        contribution.setId(nodeId);
        contribution.setProgramNodeModel(model);
        ContributableProgramNode node = new ContributableProgramNode(contribution);
        model.setTarget(node);
        return node;
    }

    private static URCapInformation createURCapInformation(URCapProgramNodeService service) {
        Bundle bundle = FrameworkUtil.getBundle(service.getClass());
        return createURCapInformation(bundle);
    }

    /**
     * A null bundle gives information built from null headers instead of failing.
     */
    public static URCapInformation createURCapInformation(Bundle bundle) {
        Dictionary<String, String> headers = null;
        if (bundle != null) {
            headers = bundle.getHeaders();
        }
        return new URCapInformation(headers);
    }
}
