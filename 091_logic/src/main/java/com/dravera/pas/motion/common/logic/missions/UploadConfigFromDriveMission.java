/*
 * Reads a drive's configuration back into a MotionDevice through a fixed sequence of communication
 * tasks, optionally into a fresh copy of the device object. doRun is a step machine: each start
 * step creates one task and, only if it was started, moves to a matching wait step, which moves on
 * once _oCDone is set. The order is: switch communication, send MSG with value 0, dump, read VLIM,
 * DICONT and DIPEAK, run the OList task, then finish with END_OK and the device. Every task acts
 * on getMotionDevice(), so when INIT_MISSION makes a copy, all later steps target that copy.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.ConnectorHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.DumpTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.GetDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.OListTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SwitchCANCommunicationTask;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class UploadConfigFromDriveMission extends APMCDeviceMission
{

    /**
     * When true, INIT_MISSION replaces the mission's device with a copy, so the upload does not
     * write into the object passed in; it is set once, in the constructor.
     */
    private boolean uploadToNewDeviceObject;

    /**
     * Holds the most recent parameter-read task; it is reassigned in GET_VLIM, GET_DICONT and
     * GET_DIPEAK, so after the mission it refers to the DIPEAK read.
     */
    private GetDriveParameterTask driveParameterTask;

    public UploadConfigFromDriveMission(MotionDevice iMotionDevice, boolean iUploadToNewDeviceObject)
    {
        super(iMotionDevice);
        setNextStep(MyStep.INIT_MISSION, false);

        uploadToNewDeviceObject = iUploadToNewDeviceObject;

    }

    @Override
    protected void doRun()
    {

        // _currentStep is cast to MyStep, so it must only hold values of this enum; each call
        // handles exactly one step.
        switch ((MyStep) _currentStep)
        {

        case INIT_MISSION:
            // Without a new device object, INIT_MISSION only advances, and every task writes into
            // the device given to the constructor.
            if (uploadToNewDeviceObject)
            {

                MotionDevice orgMotionDevice = getMotionDevice();
                // create new MotionDevice object with same data
                MotionDevice newMotionDevice = (MotionDevice) EcoreUtil.copy(orgMotionDevice);
                // From here on, getMotionDevice() returns the copy, while orgMotionDevice keeps
                // the values it had before the upload.
                setMotionDevice(newMotionDevice);

                // The wrapper wraps the original, not the copy, so OPTION and OPTION2 below are
                // read from the device as it was before the upload.
                MotionDeviceWrapper newAxisWrapper = new MotionDeviceWrapper(orgMotionDevice);

                DriveMotionCapability driveMotionCapability = ConfigurationModelFactory.eINSTANCE
                        .createDriveMotionCapability();
                // The copy gets a newly created DriveMotionCapability in place of the one copied
                // from the original.
                getMotionDevice().setDriveMotionCapability(driveMotionCapability);

                try
                {
                    String option1BitString = newAxisWrapper.getParamaterValue("OPTION");
                    String option2BitString = newAxisWrapper.getParamaterValue("OPTION2");

                    // The connectors on the copy are rebuilt from the two option bit strings read
                    // from the original.
                    ConnectorHelper.addConnectors(getMotionDevice(), option1BitString, option2BitString);
                }
                catch (ExecutionException ex)
                {
                    // A failed option read is logged and reported as an EXCEPTION event that
                    // carries the exception.
                    MotionLogger.logError(ex);
                    finishMission(PMCMissionEvent.PMCMissionEventType.EXCEPTION, "", ex);
                }

            }
            setNextStep(MyStep.SWITCH_COMM, true);
            break;
        case SWITCH_COMM:

            SwitchCANCommunicationTask switchCANCommunicationTask = new SwitchCANCommunicationTask(getMotionDevice());
            // If the task is not started, the step stays SWITCH_COMM and the start is tried again
            // on a later run; the same holds for every start step below.
            if (startCommunicationTask(switchCANCommunicationTask, this, true))
            {
                setNextStep(MyStep.WAIT_SWITCH_COMM, true);
            }
            break;
        case WAIT_SWITCH_COMM:
            // _oCDone tells that the running communication task has finished; until then the
            // mission stays in this wait step.
            if (_oCDone)
            {
                setNextStep(MyStep.SET_MSG, true);
            }
            break;
        case SET_MSG:

            // Writes MSG as 0 on the drive before the dump; the two boolean flags are passed to
            // SendDriveParameterTask as given.
            SendDriveParameterTask setDriveParameterTask = new SendDriveParameterTask(getMotionDevice(), "MSG", "0",
                    true, true);
            if (startCommunicationTask(setDriveParameterTask, this, true))
            {
                setNextStep(MyStep.WAIT_MSG, true);
            }
            break;

        case WAIT_MSG:
            if (_oCDone)
            {
                setNextStep(MyStep.DRIVE_DUMP, true);
            }
            break;
        case DRIVE_DUMP:
            DumpTask driveDumpTask = new DumpTask(getMotionDevice());
            if (startCommunicationTask(driveDumpTask, this, true))
            {
                setNextStep(MyStep.WAIT_DRIVE_DUMP, true);
            }
            break;

        case WAIT_DRIVE_DUMP:
            if (_oCDone)
            {
                setNextStep(MyStep.GET_VLIM, false);
            }
            break;
        case GET_VLIM:
            // VLIM is read with the NORMAL save type, while DICONT and DIPEAK below use COMMENT.
            driveParameterTask = new GetDriveParameterTask("VLIM", getMotionDevice(), DriveParamaterSaveType.NORMAL,
                    false);
            if (startCommunicationTask(driveParameterTask, this, true))
            {
                setNextStep(MyStep.WAIT_VLIM, true);
            }
            break;
        case WAIT_VLIM:
            if (_oCDone)
            {
                setNextStep(MyStep.GET_DICONT, true);
            }
            break;
        case GET_DICONT:
            driveParameterTask = new GetDriveParameterTask("DICONT", getMotionDevice(), DriveParamaterSaveType.COMMENT,
                    false);
            if (startCommunicationTask(driveParameterTask, this, true))
            {
                setNextStep(MyStep.WAIT_DICONT, true);
            }
            break;
        case WAIT_DICONT:
            if (_oCDone)
            {
                setNextStep(MyStep.GET_DIPEAK, true);
            }
            break;
        case GET_DIPEAK:
            driveParameterTask = new GetDriveParameterTask("DIPEAK", getMotionDevice(), DriveParamaterSaveType.COMMENT,
                    false);
            if (startCommunicationTask(driveParameterTask, this, true))
            {
                setNextStep(MyStep.WAIT_DIPEAK, true);
            }
            break;
        case WAIT_DIPEAK:
            if (_oCDone)
            {
                setNextStep(MyStep.DRIVE_OLIST, true);
            }
            break;
        case DRIVE_OLIST:
            // The OList task is the last one before the mission finishes.
            OListTask oListTask = new OListTask(getMotionDevice());
            if (startCommunicationTask(oListTask, this, true))
            {
                setNextStep(MyStep.WAIT_DRIVE_OLIST, true);
            }
            break;
        case WAIT_DRIVE_OLIST:
            if (_oCDone)
            {
                setNextStep(MyStep.FINISH_MISSION, true);
            }
            break;

        case FINISH_MISSION:
            // Reports success with the device that received the data, which is the copy when
            // uploadToNewDeviceObject was set.
            finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", getMotionDevice());
            break;

        default:
            break;
        }

    }

    @Override
    protected int getMaxMissionStepProgress()
    {
        // The progress maximum is taken from FINISH_MISSION of ScanMotionNetworkMission.MySteps,
        // not from this class's MyStep.
        return ScanMotionNetworkMission.MySteps.FINISH_MISSION.ordinal();
    }

    /**
     * Steps alternate between starting a task and waiting for it, ending in FINISH_MISSION; doRun
     * moves through them in declaration order.
     */
    protected enum MyStep implements APMCMission.IPMCMissionStep
    {
        INIT_MISSION, SWITCH_COMM, WAIT_SWITCH_COMM, SET_MSG, WAIT_MSG, DRIVE_DUMP, WAIT_DRIVE_DUMP, GET_VLIM, WAIT_VLIM, GET_DICONT, WAIT_DICONT, GET_DIPEAK, WAIT_DIPEAK, DRIVE_OLIST, WAIT_DRIVE_OLIST, FINISH_MISSION
    }
}
