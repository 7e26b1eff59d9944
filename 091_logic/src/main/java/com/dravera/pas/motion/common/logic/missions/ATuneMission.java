package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.parser.QualityCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.commontasks.BasicCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Base class for tune missions that send the quality commands
 * 
 */
public abstract class ATuneMission extends APMCDeviceMission {

	/**
	 * Sent in this order; commandIndex selects the next one.
	 */
	private String[] qualityCommands = { "QSTART",  "QBEST","QACT" }; //$NON-NLS-1$
	private int commandIndex = 0;

	protected IBasicCommandResponseParser _currentParser;
	
	protected final boolean REPORT_PROGRESS = true;
	
	public ATuneMission(MotionDevice md) {
		super(md);
	}

	/**
	 * Sends the current quality command (QSTART, QBEST and QACT in turn) with a
	 * communication timeout of 1000 and a final timeout of 3000.
	 * Goes to the given step once the task has been started.
	 * 
	 */
	protected void sendQualityMacroCommand(APMCMission.IPMCMissionStep toGoTo) {
		
		// commandIndex must be below the array length; waitForQualityMacroCommand resets it to 0
		// after the last command or on error.
		String currentCommand = this.qualityCommands[this.commandIndex]; 
		
		_currentParser = new QualityCommandResponseParser(currentCommand);
		
		BasicCommunicationTask bt = new BasicCommunicationTask(_currentParser, this, getMotionDevice());
    
		bt.getCommunicationTaskSettings().setCommTimeout(1000);
		bt.getCommunicationTaskSettings().setFinalTimeout(3000);

		// If the task does not start the step stays unchanged, so the same command is sent again
		// on the next run.
		if (startCommunicationTask(bt, this, true)) {				
			setNextStep(toGoTo, REPORT_PROGRESS);	 
		}
	}

	/**
	 * Wait for the result of the quality command that is currently active. On success, continue with the next one. 
	 * When finished with the last command, go forward or, when error was detected, go to the finish step. 
	 */
	protected void waitForQualityMacroCommand(APMCMission.IPMCMissionStep sendFinalStep, APMCMission.IPMCMissionStep toGoTo, APMCMission.IPMCMissionStep finishStep) {
		
		boolean moreCommands = (this.qualityCommands.length > this.commandIndex + 1);
		
		// An invalid response ends the sequence at once and restarts the next one with QSTART.
		if (_currentParser != null && _oCDone && !_currentParser.isValidResponse()){		
			this.commandIndex = 0;
			
			setNextStep(finishStep, REPORT_PROGRESS);
			
		} else if (_oCDone && moreCommands == false){

			handleQualityResponse(_currentParser);
			
			this.commandIndex = 0;
			setNextStep(toGoTo, REPORT_PROGRESS);
			
		} else if (_oCDone ){
			
			handleQualityResponse(_currentParser);
			
			this.commandIndex++;
			setNextStep(sendFinalStep, REPORT_PROGRESS);
			
		}
	}
	
	/**
	 * Only quality parser results reach listeners; other parsers are ignored.
	 */
	private void handleQualityResponse(IBasicCommandResponseParser currentParser){
		
		if (currentParser instanceof QualityCommandResponseParser) {
			QualityCommandResponseParser qualityCommandResponseParser = (QualityCommandResponseParser) currentParser;

			Object parseResult = qualityCommandResponseParser.getParsedResult();
			_missionEvent.setEventObject(parseResult);
			
			updateListeners();
			
		} 
		
	}

	

}
