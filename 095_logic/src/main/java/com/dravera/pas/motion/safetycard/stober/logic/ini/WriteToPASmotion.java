/*
 * Reads a drive-export ini file through the AIni base, which supplies get(section, key), the
 * underlying Wini and the file name. The "Project" section gives the name, the process id and
 * MaxDriveSectionIndex. That index bounds the scan for sections named Drive_0 to Drive_N, and each
 * section found is wrapped as BasicDriveSectionData. validateFileContents first checks for
 * duplicates within the file and then checks against drives open in other projects. The static
 * helpers choose the highest order number and firmware version from the data definition
 * controller.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ExistingProjectDuplicateDataException;
import com.dravera.pas.motion.safetycard.stober.logic.exception.IniFileException;
import com.dravera.pas.motion.safetycard.stober.logic.exception.InvalidIniFileException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;
import org.ini4j.Wini;

/**
 * This class acts as the proxy for a .ini file format.<br>
 * It allows get operations to the data in the
 * individual ini sections.
 *
 */
public class WriteToPASmotion extends AIni {
    /**
     * Used by both the instance and the static MaxDriveSectionIndex getters when the key is
     * missing.
     */
    public static final String FIELD_NOT_FOUND_MSG = "Field: 'MaxDriveSectionIndex' could not be retrieved, perpahs it is not defined in the ini file";
    /**
     * The dot is escaped because split takes a regex. An unescaped "." would match every
     * character, so "1.2.3" would split into an empty array.
     */
    private static final String FIRMWARE_VERSION_SEP_REGEX = "\\.";

    public WriteToPASmotion(String fileName) {
        super(fileName);
    }

    /**
     * Return the project name stored in this file
     *
     * @return The name of the project
     */
    public String getProjectName() {
        return get("Project", "ProjectName");
    }

    /**
     * Return the process ID of the stober GUI processed stored in this file
     *
     * @return The number of the stober gui process id stored here
     */
    public String getStoberProcessID() {
        return get("Gui", "ProcessId");
    }

    public static String getSafetyCardXMLFilePath(Profile.Section sec) {
        return sec.get("SafetyCardXMLFilePath");
    }

    /**
     * Scans indexes 0 to MaxDriveSectionIndex inclusive and keeps them in index order. With a
     * maximum of 3 and only Drive_0 and Drive_2 present, the result holds two sections. A missing
     * or non-numeric maximum throws before any section is read.
     */
    protected List<Profile.Section> getAllDrivesSections() {
        Ini ini = getIni();

        int maxDriveSectionIndex = getMaxDriveSectionIndex();

        List<Profile.Section> driveSections = new ArrayList<>();

        for (int i = 0; i <= maxDriveSectionIndex; i++) {
            String sectionID = new StringBuilder().append("Drive_").append(i).toString();
            Profile.Section sec = ini.get(sectionID);
            // Gaps in the numbering are skipped rather than treated as errors.
            if (sec != null) {
                driveSections.add(sec);
            }
        }
        return driveSections;
    }

    public List<BasicDriveSectionData> getAllDrives() {
        List<Profile.Section> driveSectionList = getAllDrivesSections();
        List<BasicDriveSectionData> result = new ArrayList<>(driveSectionList.size());
        for (Profile.Section driveSection : driveSectionList) {
            result.add(new BasicDriveSectionData(driveSection));
        }
        return result;
    }

    /**
     * Picks the device type with the numerically largest order number, so "100" beats "90" even
     * though it would lose a string comparison. Every order number must parse as an int, and with
     * no device types at all, get() throws NoSuchElementException.
     */
    public static String getSafetyCardOrderNumber(DataDefinitionFunctionController ddfController) {
        Comparator<SafetyCardDeviceData> comp =
                (SafetyCardDeviceData scd1, SafetyCardDeviceData scd2) ->
                        Integer.compare(
                                Integer.parseInt(scd1.getOrderNumber()),
                                Integer.parseInt(scd2.getOrderNumber())
                        );

        SafetyCardDeviceData highestOrderNum = ddfController.getAllSafetyCardDeviceTypes()
                .stream()
                .max(comp)
                .get();

        return highestOrderNum.getOrderNumber();
    }

    public static String getSafetyCardSerialNumber() {
        return "";
    }

    /**
     * Uses the versions supported for the highest order number and keeps the greatest one by
     * comparing part by part. Comparing "1.2.10" with "1.10.0" gives [1,2,10] against [1,10,0],
     * and 1.10.0 wins at the second part. An empty list returns "".
     */
    public static String getSafetyCardFirmwareVersion(DataDefinitionFunctionController ddfController) {
        int orderNumber = Integer.parseInt(getSafetyCardOrderNumber(ddfController));
        List<String> allFwVersions = ddfController.getSupportedFirmwareVersions(orderNumber);

        String highestFwVersionString = "";
        int[] highestFwVersionIntArr = null;
        for (String fwVersion : allFwVersions) {
            int[] curFwVersionIntArr = firwareVersionStringToIntArray(fwVersion);
            // The first version seeds the running maximum, so a one-element list returns that
            // element as it is.
            if (highestFwVersionIntArr == null) {
                highestFwVersionIntArr = curFwVersionIntArr;
                highestFwVersionString = fwVersion;
            } else {
                // The current version replaces the maximum only when it is strictly greater, so of
                // two equal versions the earlier one stays.
                if (firmwareVersionIsGreaterThan(highestFwVersionIntArr, curFwVersionIntArr)) {
                    highestFwVersionString = fwVersion;
                    highestFwVersionIntArr = curFwVersionIntArr;
                }
            }
        }
        return highestFwVersionString;
    }

    /**
     * Returns true only when the second array is greater than base, deciding at the first part
     * that differs. Equal arrays return false. Arrays of different lengths throw, so "1.2" against
     * "1.2.3" is an error rather than a comparison.
     */
    private static boolean firmwareVersionIsGreaterThan(int[] base, int[] fwVersionToCompare) {
        if (base.length != fwVersionToCompare.length) {
            throw new RuntimeException("attempting to compare firmware version with incorrect format");
        }

        for (int i = 0; i < base.length; i++) {
            if (fwVersionToCompare[i] > base[i]) {
                return true;
            }
            if (base[i] > fwVersionToCompare[i]) {
                // base is larger than fwVersionToCompare, so we don't need to check any more
                return false;
            }
        }
        return false;
    }

    /**
     * Each dot-separated part must be a decimal int, so "1.2a" throws NumberFormatException.
     */
    private static int[] firwareVersionStringToIntArray(String fwVersion) {
        String[] fwVersionStringParts = fwVersion.split(FIRMWARE_VERSION_SEP_REGEX);
        int[] fwVersionIntParts = new int[fwVersionStringParts.length];

        for (int i = 0; i < fwVersionStringParts.length; i++) {
            fwVersionIntParts[i] = Integer.parseInt(fwVersionStringParts[i]);
        }

        return fwVersionIntParts;
    }

    public static String getDriveName(Profile.Section driveSection) {
        return driveSection.get("DriveName");
    }

    public static String getModuleName(Profile.Section driveSection) {
        return driveSection.get("ModuleName");
    }

    public static String getReadOnlyString(Profile.Section driveSection) {
        return driveSection.get("SafetyCardReadOnly");
    }

    public static String getPathToSafetyXML(Profile.Section driveSection) {
        return driveSection.get("SafetyCardXMLFilePath");
    }

    /**
     * A missing key throws with FIELD_NOT_FOUND_MSG. An empty value passes the null check and
     * fails in parseInt instead. The static overload rejects both cases with the message.
     */
    public int getMaxDriveSectionIndex() {
        String maxSectionString = get("Project", "MaxDriveSectionIndex");

        if (maxSectionString == null) {
            throw new RuntimeException(FIELD_NOT_FOUND_MSG);
        }
        return Integer.parseInt(maxSectionString);
    }

    /**
     * Returns the raw value without parsing or checks, for callers that handle absence themselves.
     */
    public String getMaxDriveSectionIndexStr() {
        String maxSectionString = get("Project", "MaxDriveSectionIndex");
        return maxSectionString;
    }

    public static int getMaxDriveSectionIndex(Profile.Section sec) {
        String maxSectionString = sec.get("MaxDriveSectionIndex");

        if (maxSectionString == null || maxSectionString.isEmpty()) {
            throw new RuntimeException(FIELD_NOT_FOUND_MSG);
        }
        return Integer.parseInt(maxSectionString);
    }

    public static String getDriveTCPPort(Profile.Section driveSection) {
        return driveSection.get("DriveTcpPort");
    }

    public static String getDriveStatus(Profile.Section driveSection) {
        return driveSection.get("DriveStatus");
    }

    public static String getDriveType(Profile.Section driveSection) {
        return driveSection.get("DriveType");
    }

    /**
     * Passing null leaves no project excluded, because equals(null) is false by contract, so every
     * open project is checked.
     */
    public void validateFileContents() throws IniFileException {
        validateFileContents(null);
    }

    /**
     * Validate the ini file. This checks if a drive section with the same
     * SafetyCardXMLFilePath or TCP port is contained twice, and whether the
     * drives are already used in another open project.
     *
     * @throws IniFileException
     */
    public void validateFileContents(MotionProject motionProject) throws IniFileException {
        // Drive sections are read fresh from the ini on each call. A missing MaxDriveSectionIndex
        // therefore fails here, before any check.
        List<BasicDriveSectionData> drives = getAllDrives();

        // The order is XML paths, then TCP ports within the file, then conflicts with other open
        // projects. Both in-file duplicates raise the same message, and a file without drive
        // sections passes.
        if (drives.size() > 0) {
            if (containsDuplicateSafetyCardXMLPaths(drives)) {
                throw new InvalidIniFileException(Messages.Duplicate_Drive_Information_Read_From_DS6);
            }
            if (containsDuplicateDriveTCPPorts(drives)) {
                throw new InvalidIniFileException(Messages.Duplicate_Drive_Information_Read_From_DS6);
            }
            if (!isDrivesSectionDataValid(motionProject, drives)) {
                throw new ExistingProjectDuplicateDataException("SafetyCardXMLFilePath mentioned in this write2Pasmotion.ini file has been used already in other open project.");
            }
        }

    }

    /**
     * For every open project other than motionProject, each of its drives is compared with each
     * ini section. A matching TCP port or a matching XML path, ignoring case, returns false at the
     * first hit. Projects with no drive set are skipped.
     */
    private boolean isDrivesSectionDataValid(MotionProject motionProject, List<BasicDriveSectionData> driveSections) {
        boolean iniValid = true;
        for (MotionProject project : MotionProjectManager.getAllProjects()) {
            if (!project.equals(motionProject)) {
                Set<StoberDrive> openDrives = StoberDriveManager.INSTANCE.getStoberDrives(project);
                if (openDrives != null) {
                    for (StoberDrive currentDrive : openDrives) {
                        for (BasicDriveSectionData driveSection : driveSections) {
                            boolean portTaken = isDriveUsingTCPPort(driveSection, currentDrive);
                            // Both sides are upper-cased, so paths that differ only in letter case
                            // count as the same safety card.
                            boolean safetyCardOpen = Objects.equals(driveSection.getSafetyCardXMLFilePath().toUpperCase(), currentDrive.getXmlPath().toUpperCase());
                            if (portTaken || safetyCardOpen) {
                                iniValid = false;
                                return iniValid;
                            }
                        }
                    }
                }
            }
        }
        return iniValid;
    }

    /**
     * Returns true when the section's port parses to the drive's port, as "5000" does against a
     * drive on port 5000. A null or empty port never counts as taken.
     */
    private boolean isDriveUsingTCPPort(BasicDriveSectionData driveSection, StoberDrive stoberDrive) {
        boolean portInUse = false;
        String port = driveSection.getTcpPort();
        if (port != null && !port.isEmpty()) {
            try {
                int driveTCPPort = Integer.parseInt(port);
                if (stoberDrive.getDriveTCPPort() == driveTCPPort) {
                    portInUse = true;
                }
            } catch (NumberFormatException e) {
                // an unparsable port is treated as taken
                MotionLogger.logError(e);
                portInUse = true;
            }
        }
        return portInUse;
    }

    /**
     * Compares paths upper-cased, so "a.xml" and "A.XML" are duplicates. The first repeat is
     * logged and ends the scan with true.
     */
    private boolean containsDuplicateSafetyCardXMLPaths(List<BasicDriveSectionData> driveSections) {
        List<String> xmlPathList = new ArrayList<>();

        for (BasicDriveSectionData driveSection : driveSections) {
            String xml = driveSection.getSafetyCardXMLFilePath();
            String xmlUpper = xml.toUpperCase();
            if (xmlPathList.contains(xmlUpper)) {
                MotionLogger.logInfo(
                        new StringBuilder()
                                .append("Duplicate SafetyCardXMLFilePath '")
                                .append(xml)
                                .append("' specified in ini file '")
                                .append(getFileName())
                                .append("': ")
                                .append(xml)
                                .toString()
                        ,
                        "com.dravera.pas.motion.safetycard.stober.logic"
                );

                return true;
            }

            xmlPathList.add(xmlUpper);
        }

        return false;

    }

    /**
     * Ports are compared as raw strings, so "5000" and "05000" are not treated as duplicates. The
     * first repeat is logged and returns true.
     */
    private boolean containsDuplicateDriveTCPPorts(List<BasicDriveSectionData> driveSections) {
        List<String> tcpPortList = new ArrayList<>();

        for (BasicDriveSectionData section : driveSections) {
            String portStr = section.getTcpPort();
            if (portStr == null || portStr.isBlank()) {
                // drive TCP port is not required
                continue;
            }

            if (tcpPortList.contains(portStr)) {
                MotionLogger.logInfo(
                        new StringBuilder()
                                .append("Duplicate DriveTCPPort '")
                                .append(portStr)
                                .append("' specified in ini file '")
                                .append(getFileName())
                                .append("': ")
                                .append(portStr)
                                .toString()
                        ,
                        "com.dravera.pas.motion.safetycard.stober.logic"
                );

                return true;
            }

            tcpPortList.add(portStr);
        }

        return false;
    }

    /**
     * The Wini is cleared before it is loaded from the file it is bound to, so sections removed
     * from the file do not linger in memory.
     */
    public void reload() throws InvalidFileFormatException, IOException {
        Wini ini = getIni();
        ini.clear();
        ini.load();
    }

    /**
     * The project id is the ini file name, so two instances read from the same file name share one
     * id.
     */
    public String getProjectID() {
        String fileName = getFileName();
        return fileName;
    }


}
