/*
 * Supplies the settings tab for managing URCaps: its title, action name, the main ManageURCapsView
 * card, and a hidden file-chooser card. It also registers the privilege that guards the tab. The
 * Builder constructor fetches every collaborator and gives the view the OSGi BundleContext. The
 * injected setter can later replace the file chooser, text resource and privileges, but not the
 * view. dispose releases the view.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.i18n.TextResource;
import com.ur.injection.Builder;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.security.RestrictedPoint;
import com.ur.polyscope.security.privilege.LockablePrivilegeLevel;
import com.ur.security.PrivilegeImpl;
import com.ur.swing.CardPanel;
import com.ur.view.polyscope.module.SetupModule;

import gui.main.setup.urcaps.LoadURCapFromFileChooser;
import gui.main.setup.urcaps.ManageURCapsView;
import gui.polyscope.program.filechooser.AbstractFileChooserCardPanel;

import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

import org.osgi.framework.BundleContext;

public class URCapSetupModule implements SetupModule {

    /**
     * The class's simple name is appended, giving "urcapsSettingsButton.URCapSetupModule".
     */
    public static final String URCAPS_SETTINGS_BUTTON = "urcapsSettingsButton." + URCapSetupModule.class.getSimpleName();

    private ManageURCapsView panel;
    private AbstractFileChooserCardPanel fileChooser;
    private TextResource textResource;
    private Privileges privileges;

    @Inject
    public void setURCapsconfigurationPanel(final LoadURCapFromFileChooser fileChooser, TextResource textResource,
                                            Privileges privileges) {
        this.fileChooser = fileChooser;
        this.textResource = textResource;
        this.privileges = privileges;
        // The name is set both here and in the constructor, so the chooser keeps it whichever path
        // assigned it last.
        this.fileChooser.setName("urcapsLoader");
    }

    @SuppressWarnings("rawtypes")
    public URCapSetupModule(Builder builder, BundleContext context) {
        panel = (ManageURCapsView) builder.get(ManageURCapsView.class);
        panel.setContext(context);
        fileChooser = (AbstractFileChooserCardPanel) builder.get(LoadURCapFromFileChooser.class);
        textResource = (TextResource) builder.get(TextResource.class);
        privileges = (Privileges) builder.get(Privileges.class);
        fileChooser.setName("urcapsLoader");
    }

    /**
     * One shared point for all instances, identified by the name "URCap Setup" and by the
     * LockablePrivilegeLevel type.
     */
    public final static RestrictedPoint<LockablePrivilegeLevel> URCAP_SETUP_RESTRICTED_POINT =
            new RestrictedPoint<LockablePrivilegeLevel>() {

                @Override
                public Class<LockablePrivilegeLevel> getLevelType() {
                    return LockablePrivilegeLevel.class;
                }

                @Override
                public String name() {
                    return "URCap Setup";
                }
            };

    @SuppressWarnings("rawtypes")
    @Override
    public RestrictedPoint<LockablePrivilegeLevel> getRestrictedPoint() {
        // The default privilege, with the general lock, is registered on each call to this getter
        // rather than once at construction.
        privileges.setPrivilege(URCAP_SETUP_RESTRICTED_POINT,
                new PrivilegeImpl<LockablePrivilegeLevel>(LockablePrivilegeLevel.class) {
                    {
                        // Set the default privilege - have general lock by default
                        set(PasswordManager.Lock.class, PasswordManager.Lock.GENERAL);
                    }
                });

        return URCAP_SETUP_RESTRICTED_POINT;
    }

    @Override
    public String getTitle() {
        return textResource.urcapsConfigurationTabTitle();
    }

    @Override
    public String getActionName() {
        return URCAPS_SETTINGS_BUTTON;
    }

    @Override
    public CardPanel getCardPanel() {
        return panel;
    }

    @Override
    public Collection<CardPanel> getHiddenCardPanels() {
        // The chooser is returned as a one-element collection, and Collections.singleton makes it
        // unmodifiable.
        return Collections.<CardPanel> singleton(fileChooser);
    }

    @Override
    public void dispose() {
        // The view comes only from the constructor, so this guards against a builder that returned
        // null.
        if (panel != null) {
            panel.dispose();
        }
    }

}
