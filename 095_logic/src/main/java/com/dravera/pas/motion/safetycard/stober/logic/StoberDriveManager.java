package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton class that with methods to manage associations between a given
 * {@link StoberProject} and a {@link StoberDrive}.
 * 
 */
public enum StoberDriveManager {

    INSTANCE;

    /**
     * Keys are compared with equals and hashCode of MotionProject. The map is synchronized, but
     * each drive set is a plain HashSet, so changes to a set are not guarded.
     */
    private Map<MotionProject, Set<StoberDrive>> _projectDrivesMap = Collections.synchronizedMap(new HashMap<MotionProject, Set<StoberDrive>>());

    /**
     * Registers an empty set of drives for the provided project in order to
     * support other methods from this class.
     * 
     * @param stoberProject
     */
    public void onProjectCreate(StoberProject stoberProject) {
        // Removing first means re-creating a project replaces any earlier drive set with an empty
        // one.
        _projectDrivesMap.remove(stoberProject);

        Set<StoberDrive> drives = new HashSet<StoberDrive>();
        _projectDrivesMap.put(stoberProject, drives);
    }

    /**
     * Adds {@link StoberDrive} to the given project
     * 
     * @param stoberProject
     * @param stoberDrive
     */
    public void addStoberDrive(StoberProject stoberProject, StoberDrive stoberDrive) {
        // Throws NullPointerException if onProjectCreate was not called for this project first.
        _projectDrivesMap.get(stoberProject).add(stoberDrive);
    }

    /**
     * Sets up communication logic for the provided device, creating a telnet
     * connection if none exists yet.
     * 
     * @param stoberDrive
     */
    public void setUpCommunicationLogic(StoberDrive stoberDrive) {
        MotionCoreLogic mcl = MotionCoreLogic.getInstance();

        MotionDevice motionDevice = stoberDrive.getMotionDevice();
        // Communication logic storage
        IMissionCommunicationLogic cl = mcl.getCommunicationLogic(motionDevice);

        // An existing communication logic for the device is reused; a new telnet connection is
        // only opened when none exists.
        if (cl == null) {
            // Connection settings creation
            TelnetSettings connectionSettings = createTelnetConnectionSettings(stoberDrive);
            // Communication logic creation.
            cl = createCommLogic(connectionSettings);
        }

        List<MotionDevice> motionDevices = new ArrayList<MotionDevice>();
        motionDevices.add(motionDevice);

        // finally associates drive objects with communication logic
        ConnectionUtility.updateCommLogicAndDeviceFollowingConnection(motionDevices, motionDevice, cl);
    }

    private TelnetSettings createTelnetConnectionSettings(StoberDrive stoberDrive) {
        TelnetSettings connectionSettings = new TelnetSettings();
        connectionSettings.setHost(stoberDrive.getTCPServerIpAddress());
        // Timeout and port are passed as strings; the timeout is always "500".
        connectionSettings.setTimeout("500");
        connectionSettings.setNetworkPort(String.valueOf(stoberDrive.getDriveTCPPort()));
        return connectionSettings;
    }

    private IMissionCommunicationLogic createCommLogic(ConnectionSettings cs) {
        // No parser is supplied to the new communication logic.
        IParser parser = null;
        IMissionCommunicationLogic cl = MotionCoreLogic.getInstance().createCommLogic(cs,
                    parser);

        // Busy-waits in 10 ms steps while the state is CONNECTING, with no upper bound. If
        // interrupted, null is returned and the interrupt is only logged.
        if (cl != null) {
            // wait until the connection attempt has finished
            while (cl.getConnStatus().getState().equals(ConnectionState.State.CONNECTING)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    MotionLogger.logError(e);
                    return null;
                }
            }
        }
        return cl;
    }

    /**
     * Unregisters the related drives for the provided project. The set of
     * {@link StoberDrive}s is no longer available via this class
     * 
     * @param motionProject the project with which the drives were associated
     */
    public void onProjectDelete(MotionProject motionProject) {
        _projectDrivesMap.remove(motionProject);
    }

    /**
     * Gets all the associated drives.
     * 
     * @param motionProject
     * @return null if the project is not registered
     */
    public Set<StoberDrive> getStoberDrives(MotionProject motionProject) {
        return _projectDrivesMap.get(motionProject);
    }

    /**
     * Removes the association between the drive and the project
     */
    public void removeStoberDrive(MotionProject motionProject, StoberDrive stoberDrive) {
        if(stoberDrive != null) {
            // Throws NullPointerException when the project is not registered. A null drive is
            // ignored.
            Set<StoberDrive> drives = _projectDrivesMap.get(motionProject);
            drives.remove(stoberDrive);
        }
    }

    /**
     * Gets drive in the scope of the provided project.
     * 
     * @param motionProject
     * @param dcsDriveID
     * @return
     */
    public StoberDrive getDrive(MotionProject motionProject, String dcsDriveID) {
        Set<StoberDrive> drives = _projectDrivesMap.get(motionProject);
        // Unlike the MotionDevice overload, an unregistered project is an error here rather than
        // returning null.
        if (drives == null) {
            throw new IllegalStateException("StoberDriveManager does not have value for "
                        + motionProject.getName());
        }

        StoberDrive stoberDrive = null;

        // Returns the first drive whose DCS drive ID matches, or null when none does. A null
        // dcsDriveID never matches.
        for (StoberDrive drive : drives) {
            if (drive.getDCSDriveID().equals(dcsDriveID)) {
                stoberDrive = drive;
                break;
            }
        }
        return stoberDrive;
    }

    public StoberDrive getDrive(MotionProject motionProject, MotionDevice motionDevice) {
        Set<StoberDrive> drives = _projectDrivesMap.get(motionProject);

        // An unregistered project and a missing device both give null.
        if (drives != null) {
            for (StoberDrive drive : drives) {
                if (drive.getMotionDevice().equals(motionDevice)) {
                    return drive;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Gets drive containing the given safety card.
     * 
     * @param scard
     * @return
     */
    public StoberDrive getDriveFromSafetyCard(final SafetyCard scard) {

        // Returns null when the card's project is unregistered, its drives are unknown, or no
        // drive holds a card with the same card ID. Cards are matched by card ID, not by object
        // identity.
        StoberDrive retDrive = null;
        // Trovo il progetto a cui appartiene la card
        SafetyCardProject scardProj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(scard);
        if (scardProj != null) {
            // Trovo il motionProject corrispondente
            MotionProject motionProj = scardProj.getMotionProject();
            // Identifico tutti i drives del progetto motion
            Set<StoberDrive> drives = _projectDrivesMap.get(motionProj);
            if (drives != null) {
                // Trova la card corrispondente al cardID
                for (StoberDrive drive : drives) {
                    SafetyCard driveScard = drive.getSafetyCard();
                    if ((driveScard != null) && driveScard.getInformation().getCardID().equals(scard.getInformation().getCardID())) {
                        retDrive = drive;
                        break;
        
                    }
                }
            }
        }
        return retDrive;
    }
}
