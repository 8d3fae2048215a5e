/*
 * Holds one URCap's program service, either HTML or Swing, along with its id and information, and
 * turns it into a ProgramContribution on the first request. The setters must run before
 * getProgramContribution, since a non-null result is cached and later setter calls no longer
 * change it. The Swing path returns null on any failure, and because that null is what gets
 * stored, the next request tries the build again.
 */
package com.ur.urcap.impl;

import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.html.UIProgramContribution;
import com.ur.urcap.manager.URCapProgram;
import com.ur.urcap.ui.ProgramContribution;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.urcap.URCapInformation;

import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.io.IOUtils;

/**
 * Implements the URCapProgram interface and handles ProgramNodeFactory
 * creation.
 *
 */
public class URCapProgramNode implements URCapProgram {
    private final Provider<UIProgramContribution> uiProgramContributionProvider;
    private final ExceptionHandling exceptionHandling;
    /**
     * Checked before the Swing service, so setting both makes this one win.
     */
    private ProgramNodeService htmlProgramNodeService;
    private SwingProgramNodeService swingProgramNodeService;
    private URCapInformation providerInfo;
    private String id;
    private ProgramContribution programContribution;

    @Inject
    public URCapProgramNode(Provider<UIProgramContribution> uiProgramContributionProvider, ExceptionHandling exceptionHandling) {
        this.uiProgramContributionProvider = uiProgramContributionProvider;
        this.exceptionHandling = exceptionHandling;
    }

    @Override
    public URCapInformation getURCapInformation() {
        return providerInfo;
    }

    @Override
    public void setURCapInformation(URCapInformation urCapInformation) {
        this.providerInfo = urCapInformation;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setProgramService(ProgramNodeService programService) {
        this.htmlProgramNodeService = programService;
    }

    public void setSwingProgramService(SwingProgramNodeService programService) {
        this.swingProgramNodeService = programService;
    }

    /**
     * The HTML service wins if both are set. With neither set, this logs and returns null. Built once and kept, so
     * every caller gets the same factories, the ones the shared Swing view provider refers to.
     */
    @Override
    public ProgramContribution getProgramContribution() {
        if (programContribution != null) {
            return programContribution;
        } else if (htmlProgramNodeService != null) {
            return programContribution = getProgramContributionHtml();
        } else if (swingProgramNodeService != null) {
            return programContribution = getProgramContributionSwing();
        }
        Log.error("Error getting ProgramContribution");
        return null;
    }

    private ProgramContribution getProgramContributionSwing() {
        try {
            UIProgramContribution uiProgramContribution = uiProgramContributionProvider.get();
            // Any Throwable here, including one raised while building the Swing view provider, is
            // logged and shown in a dialog instead of propagating, and the method then returns
            // null.
            uiProgramContribution.addProgramNodeFactory(swingProgramNodeService, providerInfo);
            return uiProgramContribution;
        } catch (Throwable e) {
            Log.error("Error in Swing URCap", e);
            exceptionHandling.showURCapExceptionDialog(e, Thread.currentThread().getStackTrace()[1], swingProgramNodeService.getClass());
        }
        return null;
    }

    private ProgramContribution getProgramContributionHtml() {
        // Fetched before the HTML is read so registration below still happens when reading fails.
        UIProgramContribution uiProgramContribution = uiProgramContributionProvider.get();

        InputStream htmlStream = null;
        try {
            // A failure here only logs and shows a dialog; htmlStream stays null and the code goes
            // on to register with null markup.
            htmlStream = htmlProgramNodeService.getHTML();
        } catch (Throwable e) {
            Log.error("Error getting HTML from URCap", e);
            exceptionHandling.showURCapExceptionDialog(e, Thread.currentThread().getStackTrace()[1], htmlProgramNodeService.getClass());
        }

        String html = null;
        try {
            if (htmlStream != null) {
                // The stream is read in full as UTF-8; on a read error html stays null.
                html = IOUtils.toString(htmlStream, "UTF-8");
            }
        } catch (Throwable e) {
            Log.error("HTML could not be loaded!", e);
            exceptionHandling.showURCapExceptionDialog(e, Thread.currentThread().getStackTrace()[1], htmlProgramNodeService.getClass());
        } finally {
            // Runs on every path, including when getHTML failed and the stream is null.
            IOUtils.closeQuietly(htmlStream);
        }

        // Always reached, even after errors above, so the factory may get a null view; the
        // instanceof check inside passes because this field is a ProgramNodeService.
        uiProgramContribution.addProgramNodeFactory(html, htmlProgramNodeService, providerInfo);
        return uiProgramContribution;
    }

}
