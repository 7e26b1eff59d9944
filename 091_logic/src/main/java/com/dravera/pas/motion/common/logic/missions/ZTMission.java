/*
 * Sends the ZT command to one motion device and keeps the raw reply. The constructor builds a
 * ZTParser, which is handed to the ZTTask in SEND_ZT. The mission waits in WAIT_ZT until _oCDone
 * is set, then finishes with END_OK and no result object. Callers read the reply afterwards
 * through getParsedResult, which returns only a reply the parser accepts.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.ZTTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class ZTMission extends APMCDeviceMission {

	/**
	 * Shared with the ZTTask, which receives it in SEND_ZT; getParsedResult reads the reply back
	 * from it.
	 */
	private IBasicCommandResponseParser parser;
	private MotionDevice motionDevice;
	private  ZTTask task;

	/**
	 * Constructor. It stores the motion device, creates the ZT response parser
	 * and invokes the super class constructor.
	 * 
	 * @param iMotionDevice represents the device to which the ZT command is sent.
	 */
	public ZTMission(MotionDevice iMotionDevice){
		super(iMotionDevice);
		
		this.motionDevice = iMotionDevice;
		this.parser = new ZTParser();

		setNextStep(ZTMissionStep.INIT_MISSION, false); 

	}

	@Override
	protected void doRun()  {
		switch ((ZTMissionStep) _currentStep)
		{
		case INIT_MISSION : 
			setNextStep(ZTMissionStep.SEND_ZT,true);
			break;

		case SEND_ZT:
			// The command string comes from the parser, so task and parser agree on the command
			// that was sent.
			task = new ZTTask(this.parser, this.motionDevice,this.parser.getCommand());
			startCommunicationTask(task, this, true);
			setNextStep(ZTMissionStep.WAIT_ZT, true); 
			break;

		case WAIT_ZT:
			if(_oCDone){
				setNextStep(ZTMissionStep.FINISH_MISSION, true);
			}
			break;

		case FINISH_MISSION:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;

		default:
			break;
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		return 100;
	}

	/**
	 * Returns null until the parser holds a reply containing its separator line; otherwise it
	 * returns the reply text exactly as the parser stored it.
	 */
	public String getParsedResult()
	{
		String parsedResult = null;

		if ( this.parser.isValidResponse()) {

			parsedResult = (String)this.parser.getParsedResult();
		}

		return parsedResult;
	}


	private enum ZTMissionStep implements APMCMission.IPMCMissionStep
	{
		INIT_MISSION,SEND_ZT,WAIT_ZT,FINISH_MISSION
	}
}
