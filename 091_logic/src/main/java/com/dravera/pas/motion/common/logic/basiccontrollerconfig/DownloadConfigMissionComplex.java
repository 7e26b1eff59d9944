package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.parser.DummyCommandParser;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.BasicControllerCommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.primo.ESCCommandTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Iterator;
import java.util.List;

/**
 * Mission to send a list of commands to the Basic Controller through the CD menu.
 */
public class DownloadConfigMissionComplex extends APMCMission {
	
	/**
	 * Possible Mission Step.
	 */
	private enum Steps implements IPMCMissionStep {
		INIT_MISSION, ENTER_CD, WAIT_ENTER_CD, SEND, WAIT,EXIT_CD, WAIT_EXIT_CD, FINISH_MISSION
	}
	
	/**
	 * instance of device to send commands to bc.
	 */
	private MotionDevice device;
	/**
	 * List of commands which have to be sent to CD.
	 */
	private List<CDData> commands;
	/**
	 * Iterator through list of commands.
	 */
	private Iterator<CDData> iterator;
	
	/**
	 * Static String
	 */
	private static final String EMPTY="";
	/**
	 * Static String
	 */
	private static final String ZERO="0";
	
	/**
	 * Create an instance of the mission.
	 * 
	 * @param device the commands will be sent to this device.
	 * @param commands List of commands for downloading.
	 */
	public DownloadConfigMissionComplex(final MotionDevice device, final List<CDData> commands) {
		this.device = device;
		this.commands = commands;
		setNextStep(Steps.INIT_MISSION, false);
	}
	
	@Override
	protected void doRun() {
		switch ((Steps) _currentStep) {
		case INIT_MISSION:
			// The iterator is created here rather than in the constructor, so the list should not
			// change once the mission starts.
			iterator = commands.iterator();
			setNextStep(Steps.ENTER_CD, false);
			break;
		case ENTER_CD:
			// enter the CD menu
			IBasicCommandResponseParser parser = new DummyCommandParser("CD\r\n");
			// CD opens the configuration menu; the task waits until the menu choice prompt appears
			// before commands are sent.
			BasicControllerCommunicationTask comm = new BasicControllerCommunicationTask(parser, device, parser.getCommand());
			comm.setWaitForSubString("Choice [Return; ESC exits menu]: ");
			comm.setRaw(true);
			startCommunicationTask(comm, this, true);
			setNextStep(Steps.WAIT_ENTER_CD, true);
			break;
		case WAIT_ENTER_CD:
			// _oCDone signals that the started communication task has finished, so the next step
			// waits for it.
			if (_oCDone) {
				setNextStep(Steps.SEND, true);
			}
			break;
		case SEND:
			// Commands go out one at a time; SEND and WAIT alternate until the iterator is
			// exhausted, and an empty list goes straight to exit.
			if (iterator.hasNext()) {
				CDData cd = iterator.next();			
				IBasicCommandResponseParser parserLoop = new CDMenuItemParser(cd);
				CDMenuTask comm1 = new CDMenuTask(parserLoop, device, parserLoop.getCommand(), ((CDMenuItemParser) parserLoop).getCDData());
				comm1.setRaw(true);
				startCommunicationTask(comm1, this, true);
				setNextStep(Steps.WAIT, true);
			} else {
				setNextStep(Steps.EXIT_CD, true);
			}
			break;
		case WAIT:
			if (_oCDone) {
				setNextStep(Steps.SEND, true);
			}
			break;
		case EXIT_CD:
			// The exit text is sent raw and the task waits only for a "0" echo before the mission
			// finishes.
			IBasicCommandResponseParser exitParser = new DummyCommandParser("0\r\r");
			 comm = new ESCCommandTask(exitParser, device, exitParser.getCommand());
			 comm.setRaw(true);
			 comm.setWaitForSubString("0");
			 startCommunicationTask(comm, this, true);
			 setNextStep(Steps.WAIT_EXIT_CD, true);
			 break;
		case WAIT_EXIT_CD:
			if (_oCDone) {
				setNextStep(Steps.FINISH_MISSION, true);
			}
			break;
		case FINISH_MISSION:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, EMPTY, null);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected int getMaxMissionStepProgress() {
		// Progress is measured by step ordinal, so the steps in the enum must stay in execution
		// order.
		return Steps.FINISH_MISSION.ordinal();
	}
}
