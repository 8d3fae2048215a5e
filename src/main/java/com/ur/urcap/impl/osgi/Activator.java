/*
 * Wires URCap support into the OSGi framework when this bundle starts. It keeps the bundle context
 * in a static field and builds one bundle provider plus installation and program modules. It joins
 * those through a binding module and publishes all three, plus a services binder, as OSGi
 * services. Stopping the bundle does nothing here, so the registrations are left to the
 * framework's own cleanup of a stopped bundle's services.
 */
package com.ur.urcap.impl.osgi;

import com.ur.injection.ServicesBinder;
import com.ur.urcap.manager.BundleServicesBinder;
import com.ur.view.polyscope.module.BindingModule;
import com.ur.view.polyscope.module.InstallationModule;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;
import com.ur.view.polyscope.module.urcaps.URCapProgramModule;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

    /**
     * Stays null until start runs, and is not cleared on stop.
     */
    public static BundleContext bundleContext;

    public void start(BundleContext context) throws Exception {
        Activator.bundleContext = context;

        OSGiURCapBundleProvider provider = new OSGiURCapBundleProvider(context);
        URCapInstallationModule installationModule = new URCapInstallationModule();
        URCapProgramModule programModule = new URCapProgramModule();
        BindingModule bindingModule = new BundleServicesBinder(provider, installationModule, programModule);
        // The module instances registered below are the same ones handed to the binder, so users
        // of these services share them with the binder.
        context.registerService(BindingModule.class, bindingModule, null);
        context.registerService(InstallationModule.class, installationModule, null);
        context.registerService(ProgramModule.class, programModule, null);

        // Registered by class name string, and with null properties, so no service properties are
        // attached.
        context.registerService(ServicesBinder.class.getName(), new URCapServiceBinder(), null);
    }

    public void stop(BundleContext context) throws Exception {
    }
}
