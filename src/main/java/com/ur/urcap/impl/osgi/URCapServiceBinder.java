/*
 * Registers the legacy-data clearing hook as a pre-set installation extension during binding.
 */
package com.ur.urcap.impl.osgi;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.view.domain.installation.PreSetInstallation;

public class URCapServiceBinder implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
        binder.bindToExtensionPoint(PreSetInstallation.class, ClearContributionsDataForLegacyInstallation.class);
    }

    @Override
    public void load(Builder builder) {
    }
}
