/*
 * Runs contributed daemons under the runit supervisor by building a service directory next to each
 * daemon's executable and linking it into the system service directory. prepareDaemon must run
 * first, because it writes the run script and a logging subservice into a directory named after
 * the executable's hash code. start then creates a link named bundle@<bundle symbolic name>@<hash>
 * in the service directory, and stop deletes that link. isRunning asks sv for the link's status
 * and checks the reported process, and unregisterBrokenSymLinkDaemons removes links whose targets
 * no longer exist.
 */
package com.ur.urcap.servicedaemon.impl;

import com.ur.domain.Settings;
import com.ur.lang.StringUtils;
import com.ur.urcap.view.impl.Daemon;
import com.ur.util.URLUtils;
import com.ur.util.commandline.BashScriptRunner;
import com.ur.util.commandline.ScriptRunner;
import com.ur.util.logging.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;

public class RUNITService implements DaemonRunService {

    // Marker present in all service symbolic link names to denote bundle daemons
    public static String BUNDLE_START_TAG = "bundle";

    // Symbol present in all service symbolic link names to delimit the marker, bundle name and executable hash code
    public static String SYMBOLIC_LINK_DELIMITER = "@";

    /**
     * Both constants are "log", so svlogd writes into <hash>/log/log: this one is the svlogd
     * output directory inside the runit log service directory.
     */
    private static final String TXT_LOG_DIR = "log";
    private static final String RUNIT_LOG_DIR = "log";

    public void prepareDaemon(Daemon daemon) throws IOException {
        File executable = getExecutablePath(daemon);
        executable.getCanonicalFile().setExecutable(true);
        // The runit directory sits beside the executable and is named by the same hash code that
        // start uses to find it, so the two must agree.
        File runitPath = new File(executable.getParent() + File.separator + getExecutableHashCode(daemon));
        runitPath.mkdirs();

        createExecutableFile(new File(runitPath, "run"), getDaemonRunScript(executable.getCanonicalPath()));

        File logPath = new File(runitPath, RUNIT_LOG_DIR);
        logPath.mkdirs();

        createExecutableFile(new File(logPath, "run"), getLogRunScript());

        // Must exist before svlogd starts, since the log run script points svlogd at ./log.
        new File(logPath, TXT_LOG_DIR).mkdirs();
    }

    public void unregisterBrokenSymLinkDaemons() {
        String serviceDir;
        try {
            serviceDir = getServiceDirectory().getCanonicalPath();
        } catch (IOException e) {
            Log.error("Fatal error: Could not get service directory", e);
            return;
        }
        // find -xtype l lists symbolic links whose target does not exist, one path per line, and
        // grep keeps only those containing the bundle marker, so links without it are left alone.
        String command = "find " + shellQuote(serviceDir) + " -xtype l | grep " + BUNDLE_START_TAG;
        BashScriptRunner bashScriptRunner = new BashScriptRunner(command);
        try {
            bashScriptRunner.execute();
        } catch (IOException e) {
            Log.error("Failed to get list of possibly broken daemon symlinks", e);
            return;
        }
        String outputString = bashScriptRunner.getOutputString();
        if (!StringUtils.isNullOrOnlyWhitespace(outputString)) {
            String[] deadServiceDaemonSymlinks = outputString.split("\n");
            for (String symlinkName : deadServiceDaemonSymlinks) {
                File symlinkFile = new File(symlinkName);
                try {
                    new BashScriptRunner("pkill -f " + shellQuote(symlinkFile.getName())).execute();
                } catch (IOException e) {
                    Log.error("Failed to stop service daemon", e);
                }
                symlinkFile.delete();
            }
        }
    }

    private File getServiceDirectory() throws IOException {
        final File serviceDir;
        // The robot uses /etc/service/, the simulator VM uses the service directory in the user's
        // home, and anything else uses /home/<user name>/service/; the directory is created if
        // missing.
        if (Settings.isOnRobot()) {
            serviceDir = new File(File.separator + "etc" + File.separator + "service" + File.separator);
        } else if (Settings.isOnURSimVM()) {
            serviceDir = new File(System.getProperty("user.home") + File.separator + "service" + File.separator);
        } else {
            serviceDir = new File(File.separator + "home" + File.separator + System.getProperty("user.name") + File.separator + "service" + File.separator);
        }
        ensureDirectoryExists(serviceDir);
        return serviceDir;
    }

    private void ensureDirectoryExists(File directory) throws IOException {
        directory.mkdirs();
        // mkdirs also returns false when the directory already exists, so success is judged by
        // isDirectory instead.
        if (!directory.isDirectory()) {
            throw new IOException("Could not create directory " + directory.getAbsolutePath());
        }
    }

    private File createExecutableFile(File file, String content) throws IOException {
        file.createNewFile();
        // Fails if the flag cannot be set; an existing file is kept and its content is replaced by
        // the writer.
        if (!file.setExecutable(true)) {
            throw new IOException("Could not set executable flag on file " + file.getAbsolutePath());
        }

        FileWriter writer = new FileWriter(file);
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
        return file;
    }

    private String getDaemonRunScript(String executablePath) {
        StringBuilder result = new StringBuilder();
        result.append("#!/bin/sh\n");
        result.append("exec 2>&1\n");
        // Changes into the executable's directory and then execs it, so the supervised process is
        // the daemon itself; for example /opt/d/run.sh gives cd '/opt/d/' and exec
        // '/opt/d/run.sh'.
        result.append("cd " + shellQuote(new File(executablePath).getParent() + File.separator) + "\n");
        result.append("exec " + shellQuote(executablePath) + "\n");
        
        return result.toString();
    }

    private String getLogRunScript() {
        StringBuilder result = new StringBuilder();
        result.append("#!/bin/sh\n");
        // svlogd reads the service's output on stdin and writes it with -tt timestamps into the
        // log directory that prepareDaemon creates beside this script.
        result.append("exec svlogd -tt ./log\n");
        return result.toString();
    }

    private void createSymLink(String executablePath, String symLinkPath) throws IOException {
        String command = "ln -s " + shellQuote(executablePath) + " " + shellQuote(symLinkPath);
        BashScriptRunner runner = new BashScriptRunner(command);
        runner.execute();
        // Checks both the exit status of ln and that the link path now exists; exists follows the
        // link, so the target must be present too.
        if (runner.getReturnVal() != 0 || !(new File(symLinkPath).exists())) {
            throw new IOException("Could not create service symlink " + symLinkPath + " to " + executablePath);
        }
    }

    @Override
    public void start(Daemon daemon) {
        try {
            File symLinkFile = getSymLinkPath(daemon);
            if (symLinkFile.exists()) {
                return;
            }
            String symLinkPath = symLinkFile.getPath();
            File runitPath = new File(getExecutablePath(daemon).getParent() + File.separator + getExecutableHashCode(daemon));
            // The link points at the runit directory built by prepareDaemon, not at the
            // executable; runit supervises whatever appears in the service directory.
            createSymLink(runitPath.getCanonicalPath(), symLinkPath);
        } catch (IOException e) {
            Log.error("Failed to start service daemon", e);
        }
    }

    @Override
    public void stop(Daemon daemon) {
        try {
            File file = getSymLinkPath(daemon);
            if (file.exists() && !file.delete()) {
                Log.error("Failed to stop service daemon: could not delete " + file);
            }
        } catch (IOException e) {
            Log.error("Failed to stop service daemon", e);
        }
    }

    @Override
    public boolean isRunning(Daemon daemon) {
        try {
            ScriptRunner runner = runSvCommand("status " + shellQuote(getSymLinkPath(daemon).getPath()));
            String output = runner.getOutputString();
            // Output starting with run means the service is up, and anything else, such as down,
            // counts as not running.
            if (!output.startsWith("run")) {
                return false;
            }

            // Parses the pid from text such as "run: ...: (pid 4567) 12s": startIndex lands just
            // past "(pid " and stopIndex at the next ")", giving "4567".
            int startIndex = output.indexOf("(pid ") + 5;
            int stopIndex = output.indexOf(")", startIndex);
            if (startIndex == -1 || stopIndex == -1) {
                return false;
            }

            String pidStr = output.substring(startIndex, stopIndex).trim();
            BashScriptRunner psDaemon = new BashScriptRunner(String.format("ps -p %s -o args", shellQuote(pidStr)), null, null);
            psDaemon.run();

            output = psDaemon.getOutputString().trim();
            String daemonPath = getExecutablePath(daemon).getCanonicalPath();
            // ps prints the process's command line last, so the daemon counts as running only if
            // that output ends with the executable's canonical path, which holds when the run
            // script's exec has replaced the shell.
            if (!output.endsWith(daemonPath)) {
                return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private File getExecutablePath(Daemon daemon) throws IOException {
        String workingDir = daemon.getWorkingDir();
        URL url = daemon.getDaemonService().getExecutable();
        // The executable URL's path is resolved against the daemon's working directory and then
        // made canonical, so links and .. parts are resolved.
        File executable = new File(workingDir, URLUtils.getPath(url));
        return executable.getCanonicalFile();
    }

    /**
     * Returns a File representing the symbolic link to the RUNIT scripts for
     * the provided daemon.
     *
     * @param daemon
     *            the daemon for which to find the symbolic link
     * @return the symbolic link File
     * @throws IOException
     *             if the service directory cannot be created
     */
    private File getSymLinkPath(Daemon daemon) throws IOException {
        return new File(getServiceDirectory(), getDaemonIdentifier(daemon));
    }

    /**
     * Returns the identifier of the daemon (used in the file system)
     * @param daemon
     *            the daemon whose identifier is returned
     * @return the identifier of the daemon
     */
    private String getDaemonIdentifier(Daemon daemon) {
        return (BUNDLE_START_TAG
                + SYMBOLIC_LINK_DELIMITER
                + daemon.getBundleSymbolicName()
                + SYMBOLIC_LINK_DELIMITER
                + getExecutableHashCode(daemon));
    }

    private String getExecutableHashCode(Daemon daemon) {
        return String.valueOf(daemon.getExecutable().hashCode());
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each ' into '\'' so the shell reads it
        // literally; for example a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private ScriptRunner runSvCommand(String arguments) {
        String command = "sv " + arguments;
        ScriptRunner runner = new BashScriptRunner(command, null, null);
        runner.run();
        return runner;
    }
}
