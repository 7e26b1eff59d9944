/*
 * Test helpers that script the STOBER side of the safety card exchange. They write drive sections
 * into write2Pasmotion.ini next to getfromPasmotion.ini, launch an external tool with both paths,
 * rename the first safety card of the first motion project and create or delete the files
 * involved. Each public drive helper builds a fresh StoberIniHandler, which loads or creates both
 * ini files in the given directory. Each change is then followed by writeIniFile, so the file on
 * disk always carries the fixed Gui, Project and Event sections along with the drive sections.
 */
package com.dravera.pas.motion.safetycard.stober.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSafetyCardNameModifier;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.ini4j.Ini;
import org.ini4j.Wini;

public class RcpttStoberTestUtils {
    public static final String STOBER_WRITE_FILE = "write2Pasmotion.ini";
    public static final String PILZ_WRITE_FILE = "getfromPasmotion.ini";

    /**
     * The drive must be on disk before the tool starts, so createDrive (which stores the file
     * itself) and writeIniFile run before AddProject. AddProject returns as soon as the process is
     * started and does not wait for it to finish.
     */
    public static void addProjectStober(String projectFilePath,
            String ProjectName, String Stober, String driveSectionName,
            String driveName, String port, String online,
            String safetycardXml, String readOnlyValue) {

        StoberIniHandler inihandler = new StoberIniHandler(projectFilePath,
                ProjectName);
        inihandler.createDrive(driveSectionName, driveName, port, online,
                safetycardXml, readOnlyValue);
        inihandler.writeIniFile();
        inihandler.AddProject(Stober);
    }

    /**
     * Writes or overwrites one drive section and stores the file, but starts no process. The tool
     * is expected to be running already, or to be started later by addProjectStober.
     */
    public static void addDriveToExistingProjectStober(String projectFilePath,
            String ProjectName, String driveSectionName, String driveName,
            String port, String online, String safetycardXml,
            String readOnlyValue) {
        StoberIniHandler inihandler = new StoberIniHandler(projectFilePath,
                ProjectName);
        inihandler.createDrive(driveSectionName, driveName, port, online,
                safetycardXml, readOnlyValue);
    }

    /**
     * Only the first registered project and its first safety card config are touched. An empty
     * list makes get(0) throw. The rename is skipped when the name already matches. It goes
     * through EMF without undo/redo, and an ExecutionException is logged rather than rethrown, so
     * callers cannot tell whether it failed.
     */
    public static void setCardName(String cardName) {
        List<MotionProject> allProjects = MotionProjectManager.getAllProjects();
        MotionProject motionProject = allProjects.get(0);

        SafetyCardProject registeredSafetyCardProject = SafetyCardProjectManager
                .getInstance()
                .getRegisteredSafetyCardProject(motionProject);
        List<SafetyCard> allSafetyCardConfigs = registeredSafetyCardProject
                .getAllSafetyCardConfigs();
        SafetyCard safetyCard = allSafetyCardConfigs.get(0);
        String oldname = safetyCard.getInformation().getName();

        if (!oldname.equals(cardName)) {
            SetSafetyCardNameModifier modifier = new SetSafetyCardNameModifier(
                    safetyCard, cardName);
            try {
                EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
            } catch (ExecutionException e) {
                MotionLogger.logError(e);
            }

        }

    }

    public static void deleteDriveSection(String projectFilePath,
            String ProjectName, String driveSectionName) {
        StoberIniHandler inihandler = new StoberIniHandler(projectFilePath,
                ProjectName);
        inihandler.deleteDrive(driveSectionName);
    }

    public static void setDriveOnlineStatus(String projectFilePath, String ProjectName,
            String driveSectionName, String OnlineStatus) {
        StoberIniHandler inihandler = new StoberIniHandler(projectFilePath,
                ProjectName);
        inihandler.setDriveOnline(driveSectionName, OnlineStatus);
    }

    /**
     * The handler is built, and both files created, before the port is parsed. A non-numeric port
     * such as "80a" throws NumberFormatException after that, while "8080" becomes 8080 and is
     * stored as an int.
     */
    public static void setProjectTCPPort(String projectFilePath,
            String projectName, String driveSectionName, String port) {
        StoberIniHandler inihandler = new StoberIniHandler(projectFilePath,
                projectName);
        int portInt = Integer.parseInt(port);
        inihandler.setDrivePort(driveSectionName, portInt);
    }

    /**
     * The return value reports whether the file was missing at the start, not whether creating it
     * worked. When createNewFile throws, the trace is printed and true is still returned.
     */
    public static boolean createFileIfNotExist(String file) {
        File f = new File(file);
        if (!f.exists()) {
            File parentDir = f.getParentFile();
            try {
                // create parent directories if they don't exist
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * mkdir creates only the last path element. It returns false both when the directory already
     * exists and when a parent is missing.
     */
    public static boolean createDir(String file) {
        File f = new File(file);
        if (!f.exists()) {
            return f.mkdir();
        } else {
            return false;
        }
    }

    /**
     * Drains one process output stream on its own named thread until end of stream. An instance is
     * kept only for that side effect. A child process writing into an undrained pipe can block
     * once the buffer fills.
     */
    static class StreamIgnorer {

        private StreamIgnorer(final InputStream ignoreStream, String threadName)
                throws IOException {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    ignoreStream(ignoreStream);

                }
            }, threadName);
            t.start();
        }

        /**
         * Reads and discards in 1024-character chunks until read returns -1. The
         * try-with-resources then closes the reader and the underlying stream.
         */
        static void ignoreStream(InputStream is) {
            try {

                try (BufferedReader ignoreStreamBuf = new BufferedReader(
                        new InputStreamReader(is))) {
                    //ignore the output of process
                    char[] cbuf = new char[1024];
                    while (true) {
                        int read = ignoreStreamBuf.read(cbuf);
                        if (read == -1) {
                            break;
                        }
                    }
                }
            } catch (IOException ioe) {
                System.err
                        .println("IOException occured when ignoring stream");
            }
        }
    }



    private boolean processFinished(String pid) {
        try {
            ProcessBuilder pBuilder = new ProcessBuilder();
            String[] psListCmd = { "tasklist", "/fi",
                    "\"PID eq " + pid + "\"", "/nh" };
            Process procListProcess = pBuilder.command(psListCmd).start();
            procListProcess.waitFor();
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(procListProcess.getInputStream()))) {
                String line = null;
                while ((line = br.readLine()) != null) {
                    if (line.contains(pid)) {
                        return false;
                    }
                }
                return true;
            }

        } catch (InterruptedException | IOException e) {
            return false;
        }
    }

    /**
     * Removes both ini files from the STOBER directory and then the safety card file given by its
     * full path. Files that are absent are skipped quietly.
     */
    public static void deleteStoberFiles(String StoberFilesPath,
            String SafetycardPath) {
        deleteFileIfExist(StoberFilesPath + File.separator + STOBER_WRITE_FILE);
        deleteFileIfExist(StoberFilesPath + File.separator + PILZ_WRITE_FILE);

        deleteFileIfExist(SafetycardPath);
    }

    /**
     * The path is logged before the existence check, so a log entry does not mean a file was
     * deleted. Directories are never deleted, and the boolean result of delete is ignored.
     */
    private static void deleteFileIfExist(String path) {
        File file = new File(path);
        MotionLogger.logInfo(
                "trying to delete :" + file.toString(),
                "com.dravera.pas.motion.safetycard.stober.logic");
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
    }

    /**
     * Waits for the process on a separate thread so the caller is not blocked, and only then
     * closes stdout, stderr and stdin. Any failure, including an interrupt, just prints a message.
     */
    private static void closeProcessStreamsWhenDone(final Process proc) {
        Thread closeProcStreams = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    proc.waitFor();
                    proc.getInputStream().close();
                    proc.getErrorStream().close();
                    proc.getOutputStream().close();
                } catch (Exception e) {
                    System.err.println(
                            "failed to close process Streams");
                }

            }
        });
        closeProcStreams.start();
    }



    /**
     * Holds the two ini files as ini4j objects. _propsStoberWrite is the file written for the tool
     * and _propsPilz the file read back from it. Only _propsStoberWrite is ever changed or stored
     * here.
     */
    private static class StoberIniHandler {

        final String PROP_VALUE_DRIVE_TYPE = "SE6 S.6DI 5DO EI BR";
        final String PROP_VALUE_LANGUAGE = "en";
        final String PROP_VALUE_TOOL_NAME = "Stober Safety Tool";
        private Ini _propsStoberWrite;
        private Ini _propsPilz;
        private final String _path;
        private final String _projectName;

        public StoberIniHandler(String path, String projectName) {
            _path = path;
            _projectName = projectName;
            initFiles();
        }


        /**
         * The tool gets its arguments in a fixed order: first write2Pasmotion.ini (named
         * pathToReadFile here), then getfromPasmotion.ini, then the VM arguments. The working
         * directory is set to the parent of the ini directory only when that parent exists in the
         * path.
         */
        public void AddProject(String Stober) {
            File f = new File(_path);
            String path = f.getAbsolutePath();
            String pathToReadFile = path + File.separator + STOBER_WRITE_FILE;
            String pathToWriteFile = path + File.separator + PILZ_WRITE_FILE;
            createFileIfNotExist(pathToWriteFile);
            createFileIfNotExist(pathToReadFile);
            List<String> processBuilderArgs = new ArrayList<String>();
            processBuilderArgs.add(Stober);
            processBuilderArgs.add(pathToReadFile);
            processBuilderArgs.add(pathToWriteFile);
            MotionLogger.logInfo(
                    "trying to add a new stober project to TFS under test " + path
                            + File.separator + STOBER_WRITE_FILE + "  " + path
                            + File.separator + PILZ_WRITE_FILE,
                    "com.dravera.pas.motion.safetycard.stober.logic");
            processBuilderArgs.add("-vmargs");
            processBuilderArgs.add("-Dosgi.ignoreStoberProcess=true");
            ProcessBuilder pb = new ProcessBuilder(processBuilderArgs);
            if (f.getParentFile() != null) {
                pb.directory(f.getParentFile());
            }
            try {
                Process proc = pb.start();

                // Both output streams are drained before the close watcher starts, so the process
                // can keep writing until it exits.
                new StreamIgnorer(proc.getErrorStream(), "ErrorStreamIgnorer");
                new StreamIgnorer(proc.getInputStream(), "InputStreamIgnorer");
                closeProcessStreamsWhenDone(proc);
            } catch (IOException e) {
                MotionLogger.logInfo(
                        "failed to add a new stober project to TFS under test",
                        "com.dravera.pas.motion.safetycard.stober.logic");
                MotionLogger.logError(e);
            }
        }


        /**
         * Overwrites DriveStatus for the section, creating the section if it is absent, and stores
         * the whole file again.
         */
        public void setDriveOnline(String driveSectionName, String onlineState) {
            _propsStoberWrite.put(driveSectionName, "DriveStatus",
                    onlineState);
            writeIniFile();
        }


        /**
         * Reloads when either file object is missing or points elsewhere. The comparison is an
         * exact string match against an absolute path, so a relative or differently spelled _path
         * reloads both from disk. If loading throws, the trace is printed and the fields keep
         * their previous values.
         */
        private void initFiles() {
            String pathToWriteFile = _path + File.separator + STOBER_WRITE_FILE;
            String pathToReadFile = _path + File.separator + PILZ_WRITE_FILE;

            boolean shouldLoadWriteTo = _propsStoberWrite == null
                    || !_propsStoberWrite.getFile().getAbsolutePath()
                            .equals(pathToWriteFile);

            boolean shouldLoadReadFrom = _propsPilz == null
                    || !_propsPilz.getFile().getAbsolutePath()
                            .equals(pathToReadFile);
            if (shouldLoadReadFrom || shouldLoadWriteTo) {
                createFileIfNotExist(pathToWriteFile);
                createFileIfNotExist(pathToReadFile);
                try {
                    _propsStoberWrite = new Wini(new File(pathToWriteFile));
                    _propsPilz = new Wini(new File(pathToReadFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Every store re-stamps these fixed sections, so the tool always finds a title, language,
         * project name and a neutral event result whatever was changed. ProcessId is written as 0
         * and MaxDriveSectionIndex as "100". A failed store is rethrown unchecked.
         */
        public void writeIniFile() {
            final int NOT_NEEDED = 0;
            _propsStoberWrite.put("Gui", "Title", PROP_VALUE_TOOL_NAME);
            _propsStoberWrite.put("Gui", "Language", PROP_VALUE_LANGUAGE);
            _propsStoberWrite.put("Gui", "ProcessId", NOT_NEEDED);
            _propsStoberWrite.put("Project", "ProjectName", _projectName);
            _propsStoberWrite.put("Project", "MaxDriveSectionIndex", "100");
            _propsStoberWrite.put("Event", "Global", "no");
            _propsStoberWrite.put("EventResult", "Global", "no");
            _propsStoberWrite.put("EventResult", "Value", "ok");
            try {
                _propsStoberWrite.store();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }


        /**
         * Writes the six drive keys. An existing section with the same name keeps any other keys,
         * but these six are overwritten. The drive type is always the fixed PROP_VALUE_DRIVE_TYPE.
         */
        private void createDrive(String driveSectionName, String driveName,
                String port, String online, String safetycardXml,
                String readOnlyValue) {
            initFiles();
            _propsStoberWrite.put(driveSectionName, "DriveName",
                    driveName);
            _propsStoberWrite.put(driveSectionName, "DriveType",
                    PROP_VALUE_DRIVE_TYPE);
            _propsStoberWrite.put(driveSectionName, "DriveTcpPort", port);
            final String onlineState = online;
            _propsStoberWrite.put(driveSectionName, "DriveStatus",
                    onlineState);
            _propsStoberWrite.put(driveSectionName, "SafetyCardXMLFilePath",
                    safetycardXml);
            _propsStoberWrite.put(driveSectionName, "SafetyCardReadOnly",
                    readOnlyValue);
            writeIniFile();
        }

        /**
         * Removing a section that does not exist leaves the other sections as they were. The file
         * is still rewritten.
         */
        public void deleteDrive(String driveSectionName) {
            if (_propsStoberWrite != null) {
                _propsStoberWrite.remove(driveSectionName);
            } else {
                System.err.println("Can't delete section as we don't have a properties file to delete it from");
            }
            writeIniFile();

        }

        /**
         * The null branch is reached only when no ini file was loaded. A missing section is
         * created by put, and the port is stored as the text form of the int.
         */
        public void setDrivePort(String driveSectionName, int port) {
            if (_propsStoberWrite != null) {
                _propsStoberWrite.put(driveSectionName, "DriveTcpPort", port);
            } else {
                String errMsg = "Can't set drive port, as the section we are trying to add it to doesn't exist";
                System.err.println(errMsg);
            }
            writeIniFile();
        }



    }
}
