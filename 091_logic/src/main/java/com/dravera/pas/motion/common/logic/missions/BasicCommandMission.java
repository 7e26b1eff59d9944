/*
 * Runs one or more text commands against a motion device as a step machine, where each doRun call
 * handles the current step. It can first switch CAN communication and send DIS, and then runs each
 * parser's command in list order through a BasicCommunicationTask. After each task it waits for
 * _oCDone before moving on. The steps share the parser list, parserIndex and communicationTask.
 * The last parser's response decides whether the mission ends with END_OK or END_ERROR.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.logic.terminal.commontasks.BasicCommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SwitchCANCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

public class BasicCommandMission extends APMCDeviceMission {

	/**
	 * Task built by the most recent COMMAND step; FINISH_MISSION can only be reached through
	 * COMMAND, so it is set when FINISH_MISSION reads its result.
	 */
	private BasicCommunicationTask communicationTask;
	
	/**
	 * Default final timeout given to every command task unless setTimeOuts replaces it.
	 */
	private int finalTimeout = 20000;

	/**
	 * Default per-command communication timeout, copied into each command task's settings.
	 */
	private int commandTimeout = 16000;

	private List<IBasicCommandResponseParser> parsers = new ArrayList<IBasicCommandResponseParser>();

	/**
	 * Index of the parser whose command is being run; only WAIT_COMMAND increases it, so at
	 * FINISH_MISSION it points at the last parser.
	 */
	private int parserIndex = 0;

	private PMCMissionEventListener listener;

	private boolean disEnabled;

	private boolean switchCommEnabled;

	private String missionDescription = "";

	public BasicCommandMission(IBasicCommandResponseParser parser, PMCMissionEventListener listener, MotionDevice device, boolean dis, boolean switchcomm) {
		super(device);
		// The single parser is wrapped in the list, so both constructors drive the same list-based
		// COMMAND loop.
		this.parsers.add(parser);
		initMission(listener, dis, switchcomm);
	}
	
	public BasicCommandMission(List<IBasicCommandResponseParser> parsers, PMCMissionEventListener listener, MotionDevice device, boolean dis, boolean switchcomm) {
		super(device);
		// The caller's list object is kept, not copied, so later changes to it change which
		// commands run. An empty list makes COMMAND throw IndexOutOfBoundsException on
		// parsers.get(0).
		this.parsers = parsers;
		initMission(listener, dis, switchcomm);
	}

    /**
     * Sets the communication timeout of a single command and the final timeout.
     * 
     * @param commandTimeOut the communication timeout of one command.
     * @param finalTimeOut the final timeout. 
     */
	public void setTimeOuts(int commandTimeOut, int finalTimeOut) {
		// Both values are read when COMMAND builds a task, so a call made mid-mission affects only
		// the commands that start after it.
		this.commandTimeout = commandTimeOut;
		this.finalTimeout = finalTimeOut;
	}
	
	private void initMission(PMCMissionEventListener listener, boolean disEnabled, boolean switchCommEnabled) {
		// Sets the first step directly, so doRun starts at INIT_MISSION.
		_currentStep = BasicCommandStep.INIT_MISSION;
		this.listener = listener;
		this.disEnabled = disEnabled;
		this.switchCommEnabled = switchCommEnabled;
	}

	@Override
	protected void doRun() {

		switch ((BasicCommandStep) _currentStep) {
			case INIT_MISSION:
				
				updateListeners();
				
				// The CAN switch takes priority over DIS. For example, switchcomm=false and
				// dis=true runs DIS, then WAIT_DIS, then COMMAND.
				if(switchCommEnabled) {
					setNextStep(BasicCommandStep.SWITCH_COMM, true);
				} else {
					if(disEnabled) {
						setNextStep(BasicCommandStep.DIS, true);
					} else {
						setNextStep(BasicCommandStep.COMMAND, true);
					}					
				}
				break;

			case  SWITCH_COMM:
				// If the task is not started, the step stays SWITCH_COMM and the next doRun call
				// tries again; the caller's listener is passed here rather than this mission.
				if (startCommunicationTask(new SwitchCANCommunicationTask(getMotionDevice()), listener, true)) {
					setNextStep(BasicCommandStep.WAIT_SWITCH_COMM, true);
				}
				break;
				
			case  WAIT_SWITCH_COMM:
				// Once the switch task is done, DIS is inserted only when it was enabled;
				// otherwise the mission goes straight to the commands.
				if(_oCDone && !disEnabled) {
					setNextStep(BasicCommandStep.COMMAND, true);
                } else if(_oCDone) {
                	setNextStep(BasicCommandStep.DIS, true);
                }
                break;
				
			case DIS:
				setDefaultMissionDescription("DIS");
				sendDriveParameter("DIS", BasicCommandStep.WAIT_DIS);
				break;
			case WAIT_DIS:
				if(_oCDone) {
					setNextStep(BasicCommandStep.COMMAND, true);
				}
				break;
				
			case  COMMAND:
				// Each visit to COMMAND builds a fresh task for the parser at parserIndex, with
				// the timeouts current at that moment.
				IBasicCommandResponseParser parser = parsers.get(parserIndex);
				setDefaultMissionDescription(parser.getCommand());
				communicationTask = new BasicCommunicationTask(parser, listener, getMotionDevice());
				communicationTask.getCommunicationTaskSettings().setCommTimeout(commandTimeout);
				communicationTask.getCommunicationTaskSettings().setFinalTimeout(finalTimeout);
				// This mission is registered as the task's listener, while the caller's listener
				// goes to the task itself through its constructor.
				if (startCommunicationTask(communicationTask, this, true)) {
					setNextStep(BasicCommandStep.WAIT_COMMAND, true);
				}
				break;
			case WAIT_COMMAND:
				// With two parsers, the first wait sees 2 > 1 and loops back to COMMAND with index
				// 1. The second wait sees 2 > 2 as false and moves to FINISH_MISSION.
				boolean hasMore = parsers.size() > parserIndex + 1;
                if(_oCDone && !hasMore) {
                                    setNextStep(BasicCommandStep.FINISH_MISSION, true);
                } else if(_oCDone){
                                       parserIndex++;
                                       setNextStep(BasicCommandStep.COMMAND, true);
                               }
			break;
			case FINISH_MISSION:
				PMCMissionEvent.PMCMissionEventType type = PMCMissionEvent.PMCMissionEventType.END_OK; 
				// Only the last parser's response is checked, so an invalid reply to an earlier
				// command does not change the event type.
				if(!parsers.get(parserIndex).isValidResponse()) {
					type = PMCMissionEvent.PMCMissionEventType.END_ERROR;
				}
				finishMission(type, parsers.get(parserIndex).getCommandWithParamaters(), communicationTask.getResult());
				break;

			default:
				System.err.println("!");
				break;
		}
	}

	/**
	 * PMCMission Steps.
	 */
	private enum BasicCommandStep implements APMCMission.IPMCMissionStep {
		/** Step 1 */
		INIT_MISSION,
		/** Step 2 */
		SWITCH_COMM,
		/** Step 3 */
		WAIT_SWITCH_COMM,
		/** Step 4 */
		DIS,
		/** Step 5 */
		WAIT_DIS,
		/** Step 6 */
		COMMAND,
		/** Step 7 */
		WAIT_COMMAND,
		/** Step 8 */
		FINISH_MISSION, /* FINISH_MISSION MUST be the LAST STEP, for getMaxMissionStepProgress !!! */
	}
	
	@Override
	protected int getMaxMissionStepProgress() {
		// FINISH_MISSION is the last constant, so its ordinal 7 is the highest step index; adding
		// a step after it would break this.
		return BasicCommandStep.FINISH_MISSION.ordinal();
	}

	@Override
	public String getDefaultMissionDescription() {
		return missionDescription;
	}
	
	public void setDefaultMissionDescription(String description) {
		this.missionDescription = description;
	}
	
	public String getCommand() {
		String s = "";
		// Reads the parser at the current index; a null list element yields an empty string.
		IBasicCommandResponseParser parser = parsers.get(parserIndex);
		if(parser != null) {
			s = parser.getCommand();
		}
		return s;
	}

    private void sendDriveParameter(String parameter, BasicCommandStep step) {
        // Moves to the given wait step only once the task has started; otherwise the step is
        // unchanged and retried on the next doRun call.
        if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), parameter, "", false, true), this, true)) {
            setNextStep(step, false);
        }
    }
	
}
