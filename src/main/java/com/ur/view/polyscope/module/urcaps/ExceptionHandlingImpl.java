/*
 * Reports exceptions thrown by URCap code to the user. showURCapExceptionDialog returns at once: a
 * background thread waits up to two minutes for the main GUI to report itself initialized, then
 * queues the dialog work on the Swing event thread. There the stack trace is trimmed by the
 * delegated handler, a flight recorder incident is filed, a warning robot message is broadcast,
 * the installation tree is revalidated, and a warning dialog shows the exception with the name,
 * version, developer and contact info of the bundle that loaded the given class.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.flightrecorder.FlightRecorder;
import com.ur.flightrecorder.ReportDescription;
import com.ur.polyscope.controllerinterface.robotmessage.RobotMessage;
import com.ur.polyscope.urcaps.BundleUtils;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.swing.SwingUtil;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.util.Waiting;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.constants.errorcodes.MessageSource;
import com.ur.view.constants.errorcodes.ReportLevel;

import gui.main.URGUI;
import gui.polyscope.InstallationTreeSelector;
import gui.tools.DialogCreator;
import gui.tools.LanguagePack;
import gui.tools.dialogs.MessageDialogPanel;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class ExceptionHandlingImpl implements ExceptionHandling {

  /**
   * Passed to the flight recorder with each incident report.
   */
  private static final int REPORTING_DELAY_AFTER_EXCEPTION_MS = 1000;
  private final DialogCreator dialogCreator;
  private final FlightRecorder flightRecorder;
  /**
   * Resolved only when a dialog is shown, through get() in showDialog.
   */
  private Provider<InstallationTreeSelector> installationTreeSelectorProvider;
  private final com.ur.polyscope.urcaps.ExceptionHandling extractedExceptionHandling;
  private final URCapErrorHandler urCapErrorHandler;
  private final BundleUtils bundleUtils;

  @Inject
  public ExceptionHandlingImpl(DialogCreator dialogCreator, FlightRecorder flightRecorder,
      Provider<InstallationTreeSelector> installationTreeSelectorProvider,
      com.ur.polyscope.urcaps.ExceptionHandling extractedExceptionHandling, URCapErrorHandler urCapErrorHandler,
      BundleUtils bundleUtils) {

    this.dialogCreator = dialogCreator;
    this.flightRecorder = flightRecorder;
    this.installationTreeSelectorProvider = installationTreeSelectorProvider;
    this.extractedExceptionHandling = extractedExceptionHandling;
    this.urCapErrorHandler = urCapErrorHandler;
    this.bundleUtils = bundleUtils;
  }

  /**
   * A null bundle, as FrameworkUtil returns for a class not loaded from an OSGi bundle, yields an
   * empty map, so the dialog shows no URCap details.
   */
  private Map<String, String> getURCapInfoMap(Bundle urCapBundle) {
    if (urCapBundle == null) {
      return new LinkedHashMap<>();
    }

    return bundleUtils.buildMetaInfoMap(urCapBundle,
        EnumSet.of(BundleUtils.BundleMetaField.NAME, BundleUtils.BundleMetaField.VERSION,
            BundleUtils.BundleMetaField.DEVELOPER, BundleUtils.BundleMetaField.CONTACT_INFO));
  }

  @Override
  public void showURCapExceptionDialog(final Throwable e,
      final StackTraceElement javaFrameworkExitPoint, final Class classInBundle) {
    // A new thread per call, so the caller never blocks on the wait below.
    new Thread(new Runnable() {
      @Override
      public void run() {
        waitUntilPolyScopeInitialized();
        showDialogInUIThread(e, javaFrameworkExitPoint, classInBundle);
      }
    }).start();
  }

  private void waitUntilPolyScopeInitialized() {
    Waiting.until(new Waiting.ItHappens() {
      public boolean itHappened() {
        return URGUI.isInitialized();
      }
    }, 2, TimeUnit.MINUTES);
  }

  private void showDialogInUIThread(final Throwable e, final StackTraceElement
      javaFrameworkExitPoint, final Class classInBundle) {
    // Swing components must be built and shown on the event dispatch thread.
    SwingUtil.invokeLater(new Runnable() {
      @Override
      public void run() {
        showDialog(e, javaFrameworkExitPoint, classInBundle);
      }
    });
  }

  private void showDialog(Throwable e, StackTraceElement javaFrameworkExitPoint, Class classInBundle) {
    String stackTrace = getStackTraceOutsidePolyScope(e, javaFrameworkExitPoint);

    // A null report description is tolerated; the message is then sent without one.
    ReportDescription reportDescription = flightRecorder.reportIncident(e, REPORTING_DELAY_AFTER_EXCEPTION_MS);

    RobotMessage robotMessage = new RobotMessage();
    if (reportDescription != null) {
      robotMessage.addErrorReportDescription(reportDescription);
    }
    robotMessage.source = MessageSource.GUI;
    robotMessage.type = RobotMessageType.TEXT;
    robotMessage.warningLevel = ReportLevel.WARNING;
    robotMessage.message = "URCap exception: ";
    // Falls back to toString when the exception has no message, so the text is never just the
    // prefix.
    if (e.getMessage() != null) {
      robotMessage.message += e.getMessage();
    }
    else
      robotMessage.message += e.toString();

    RobotMessage.notifyAllSubscribers(robotMessage);
    installationTreeSelectorProvider.get().revalidateTree();

    Bundle bundle = FrameworkUtil.getBundle(classInBundle);
    Map<String, String> bundleMetaInfo = getURCapInfoMap(bundle);

    MessageDialogPanel messageDialogPanel =
        MessageDialogPanel.createWarningDialog(e.toString(), bundleMetaInfo, stackTrace, "", null,
            LanguagePack.getTextResource().AdvancedViewStackTrace(), robotMessage);

    ErrorMessage logLine =
        new ErrorMessage(LanguagePack.getTextResource().urcapUnhandledexception(), "");
    // The id comes from the hash of the trimmed stack trace, so identical traces give the same id.
    logLine.setId(stackTrace.hashCode());

    dialogCreator.showErrorMessageWithCustomPanel(logLine, messageDialogPanel, null);
  }

  @Override
  public String getStackTraceOutsidePolyScope(Throwable throwable,
      StackTraceElement javaFrameworkExitPoint) {
    // Delegates to the extracted handler with the same arguments.
    return extractedExceptionHandling.getStackTraceOutsidePolyScope(throwable,
        javaFrameworkExitPoint);
  }

  @Override
  public URCapErrorHandler getUrCapErrorHandler() {
    return urCapErrorHandler;
  }


}
