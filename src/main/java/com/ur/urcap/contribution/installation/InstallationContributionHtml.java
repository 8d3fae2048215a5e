/*
 * Installation contribution for URCaps that describe their view in HTML. bind reads the service's
 * HTML once. Each setModel then creates a new backend from the service, converts the HTML into a
 * Swing component and binds every declared method and field of the backend to it. Before each
 * rebuild, the old component tree gets a node.removed property change and is detached. bind must
 * come before setModel, otherwise setModel does nothing. It must also come before
 * getInstallationNodeServiceClass or getTitle, which dereference the service.
 */
package com.ur.urcap.contribution.installation;

import com.ur.bean.InvokeField;
import com.ur.bean.InvokeMethod;
import com.ur.swing.SwingUtil;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.html.UIBinder;
import com.ur.urcap.html.UIConverter;
import com.ur.urcap.impl.ServicesFacade;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import javax.inject.Inject;
import javax.swing.JComponent;

import org.apache.commons.io.IOUtils;

public final class InstallationContributionHtml extends AbstractInstallationContribution {

    private final UIConverter converter;
    private InstallationNodeService htmlInstallationNodeService = null;
    private String html;
    private final UIBinder binder;

    /**
     * Used when getHTML returns null, so the converter still gets an empty body to render.
     */
    private static final String BLANK_SCREEN_HTML = HTML.html(HTML.body(HTML.div(HTML.space())));

    @Inject
    public InstallationContributionHtml(UIConverter converter, UIBinder binder, ExceptionHandling exceptionHandling) {
        super(exceptionHandling);
        this.converter = converter;
        this.binder = binder;
    }

    public void bind(InstallationNodeService installationNodeService) throws IOException {

        this.htmlInstallationNodeService = installationNodeService;
        this.binder.setExceptionClass(htmlInstallationNodeService.getClass());
        // try-with-resources closes the stream even if reading fails, and the IOException goes to
        // the caller.
        try (InputStream inputStream = installationNodeService.getHTML()) {
            this.html = inputStream == null ? BLANK_SCREEN_HTML : IOUtils.toString(inputStream, "UTF-8");
        }
    }

    private void bindComponent(String html, InstallationNodeContribution backend) {

        // component is null only after setError, so only that case skips notifying the old tree.
        if (component != null) {
            List<Component> components = SwingUtil.getAllComponents(component, JComponent.class);
            // The root is added so it gets the event along with the components collected under it.
            components.add(component);
            for (Component each : components) {
                JComponent eachComponent = (JComponent)each;
                eachComponent.firePropertyChange("node.removed", true, false);
                if (each.getParent() != null) {
                    // removeAll clears every child of the parent, siblings included. For the root,
                    // this empties the container that holds it.
                    each.getParent().removeAll();
                }
            }
        }

        // A new component is built from the HTML on each call, so nothing carries over from the
        // old backend.
        component = converter.convert(html);
        binder.setComponent(component);

        // getDeclaredMethods returns the backend class's own methods, private ones included but
        // not inherited ones. Each method is bound with the backend as its fixed target.
        for (Method each : backend.getClass().getDeclaredMethods()) {
            InvokeMethod method = InvokeMethod.createInvokeMethodWithFixedTarget(backend, each);
            binder.bindMethod(method);
        }

        // Fields follow the same rule: only those declared on the backend's own class.
        for (Field each : backend.getClass().getDeclaredFields()) {
            InvokeField field = new InvokeField(backend, each);
            binder.bindField(field);
        }

    }

    @Override
    public void setModel(DataModel model, InstallationNodeCreationContextImpl context) {
        try {
            // exitView acts only if the view is open, so the old backend's closeView runs at most
            // once here.
            if (installationNodeContribution != null) {
                exitView();
            }

            // Without a successful bind, the model is ignored and no backend is created.
            if (htmlInstallationNodeService != null && html != null) {
                installationNodeContribution = htmlInstallationNodeService.createInstallationNode(ServicesFacade.getURCapAPI(), model);
                assertNotNull(installationNodeContribution, htmlInstallationNodeService);
                bindComponent(html, installationNodeContribution);
            }
        } catch (Throwable e) {
            Log.error("Exception occurred when setting URCap model", e);
            urCapErrorHandler.handle(e);
            handleThrowable(e);
        }
    }

    @Override
    public Class getInstallationNodeServiceClass() {
        return htmlInstallationNodeService.getClass();
    }

    @Override
    public String getTitle() {
        // The service is asked on every call, with no caching. On failure a dialog is shown and ""
        // is returned.
        String title = "";
        try {
            title = htmlInstallationNodeService.getTitle();
        } catch (Throwable e) {
            Log.error("Exception occurred getting URCap title", e);
            handleThrowable(e);
        }
        return title;
    }

}
