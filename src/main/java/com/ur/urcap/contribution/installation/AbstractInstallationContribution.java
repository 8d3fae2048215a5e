/*
 * Shared base for installation contributions that wraps a URCap's InstallationNodeContribution. It
 * forwards view entry, view exit and preamble script generation to that object and catches any
 * Throwable it raises. Failures are logged and routed to the error handler, and some are also
 * shown in an exception dialog. A script-generation failure also keeps a stack trace, so hasError
 * and getErrorView can report it later. Subclasses set component and installationNodeContribution,
 * and the viewOpened flag makes openView and closeView calls alternate.
 */
package com.ur.urcap.contribution.installation;

import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

abstract class AbstractInstallationContribution implements InstallationContribution {

    /**
     * All instances share this one placeholder panel, and its label is added once when the class
     * loads.
     */
    private final static JPanel DEFAULT_PANEL = new JPanel();

    static {
        DEFAULT_PANEL.add(new JLabel("URCap failed to contribute a view"));
    }

    protected final URCapErrorHandler urCapErrorHandler;
    /**
     * Starts as the shared placeholder and becomes null after setError, so getComponent can return
     * null.
     */
    protected JComponent component = DEFAULT_PANEL;
    protected final ExceptionHandling exceptionHandling;
    protected InstallationNodeContribution installationNodeContribution;

    private boolean viewOpened = false;
    /**
     * Non-null only after generatePreambleScript has failed. It counts toward hasError until
     * clearError resets it.
     */
    private String generateScriptStackTrace;

    AbstractInstallationContribution(ExceptionHandling exceptionHandling) {
        this.exceptionHandling = exceptionHandling;
        this.urCapErrorHandler = exceptionHandling.getUrCapErrorHandler();
    }

    /**
     * installationNodeService is dereferenced to build the message, so it must not be null. The
     * message names the service class whose createInstallationNode returned null.
     */
    public void assertNotNull(InstallationNodeContribution installationNodeContribution, Object installationNodeService) {
        if (installationNodeContribution == null) {
            throw new NullPointerException(installationNodeService.getClass().getSimpleName() + ".createInstallationNode() returned null.");
        }
    }

    @Override
    public final JComponent getComponent() {
        return component;
    }

    @Override
    public final InstallationNodeContribution getUserContribution() {
        return installationNodeContribution;
    }

    @Override
    public final JComponent getErrorView() {
        URCapErrorPanel urCapErrorPanel = urCapErrorHandler.getErrorPanel();
        urCapErrorPanel.setMetadataFromClass(getInstallationNodeServiceClass());
        // The script trace is shown only when the handler holds no error of its own, so a handler
        // error takes precedence in the panel.
        if (!urCapErrorHandler.hasError()) {
            urCapErrorPanel.setStackTrace(generateScriptStackTrace);
        }
        return urCapErrorPanel;
    }

    @Override
    public final boolean enterView() {
        // Earlier handler errors are cleared on every entry, even when the view is already open.
        urCapErrorHandler.clearError();
        if (!viewOpened) {
            // The flag is set before openView runs. If openView throws, the view still counts as
            // open, and the next exitView will call closeView.
            viewOpened = true;
            try {
                installationNodeContribution.openView();
            } catch (Throwable e) {
                Log.error("Error opening URCap view", e);
                urCapErrorHandler.handle(e);
                return false;
            }
        }
        return true;
    }

    @Override
    public final void exitView() {
        if (viewOpened) {
            viewOpened = false;
            try {
                installationNodeContribution.closeView();
            } catch (Throwable e) {
                Log.error("Error exiting URCap view", e);
                urCapErrorHandler.handle(e);
                handleThrowable(e);
            }
        }
    }

    @Override
    public final void generatePreambleScript(ScriptWriter writer) {
        try {
            // A null contribution writes nothing and raises no error.
            if (installationNodeContribution != null) {
                installationNodeContribution.generateScript(writer);
            }
        } catch (Throwable e) {
            Log.error("Error generating preamble script", e);
            // Index 1 of the current stack is normally generatePreambleScript's own frame, and it
            // is passed with the exception.
            generateScriptStackTrace = exceptionHandling.getStackTraceOutsidePolyScope(e, Thread.currentThread().getStackTrace()[1]);
            handleThrowable(e);
            // Rethrown after reporting, so the caller sees the failure as well.
            throw new RuntimeException("Error generating preamble script", e);
        }
    }

    final void handleThrowable(Throwable e) {
        // Index 1 is normally handleThrowable's own frame, not its caller's.
        StackTraceElement stack = Thread.currentThread().getStackTrace()[1];
        exceptionHandling.showURCapExceptionDialog(e, stack, getInstallationNodeServiceClass());
    }

    @Override
    public final boolean hasError() {
        return urCapErrorHandler.hasError() || generateScriptStackTrace != null;
    }

    @Override
    public final void clearError() {
        // Only the script trace is reset here; handler errors are cleared by enterView.
        generateScriptStackTrace = null;
    }

    @Override
    public void setError(Throwable e) {
        // Nulling the component marks the view as failed. Unlike exitView, no dialog is shown.
        component = null;
        Log.error("Exception occurred during configuration", e);
        urCapErrorHandler.handle(e);
    }

}
