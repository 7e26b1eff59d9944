/*
 * Runs an auto-tune on a motion device as a step machine that doRun advances one step per call.
 * Each SEND step starts a communication task with a fresh parser in _currentParser and moves to
 * its WAIT step once the task starts, and each WAIT step acts only once _oCDone is set. The path
 * is a status check, the tune command, the quality commands in turn, then a status request. It
 * loops back to the quality commands until the status reaches 100, the tune fails or the software
 * enable drops. The outcome gathers in _missionEvent and is handed on in FINISH_MISSION.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.parser.TuneParser;
import com.dravera.pas.motion.common.logic.parser.TuneStatusParser;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.BasicCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.widgets.Display;

/**
 * Mission to auto calculate the parameters from the Motion
 * 
 */
public class AdvancedAutoTuneMission extends ATuneMission  {
	
	private final int minProgress = 0;
	private final int maxProgress = 100;
	/**
	 * Marks an unknown tune status: checkStartResult treats it as a start error, and
	 * isAutoTuneFailed counts it as out of range.
	 */
	private final int unknownProgress = -1;
	
	
	/**
	 * Asked after each finished status poll whether the software enable is still on; if it is off,
	 * the mission ends with an error.
	 */
	private final MotionEditorTabController tabController;
	
	
	/**
	 * The last tune status read from a TuneStatusParser, shared by the progress checks and
	 * reported as the step progress.
	 */
	private int progress = minProgress;
	private final String[] autoTuneParameters;
	


	protected enum Steps implements APMCMission.IPMCMissionStep{ 
		INIT,
		SEND_ATUNESTATUS_BEFORE,
		WAIT_ATUNESTATUS_BEFORE,
		SEND_AUTOTUNE,
		WAIT_AUTOTUNE,
		SEND_ATUNESTATUS_AFTER,
		WAIT_ATUNESTATUS_AFTER,
		SEND_QUALITY_AFTER,
		WAIT_QUALITY_AFTER,
		FINISH_MISSION
	
	}

	public AdvancedAutoTuneMission(MotionEditorTabController controller, MotionDevice md,
			String[] autoTuneParametersToUse) {
		
		super(md);
		
		_currentStep = Steps.INIT; 
		this.autoTuneParameters = autoTuneParametersToUse;
		tabController = controller;
	}

	@Override
	protected void doRun() {

		switch ((Steps) _currentStep) {
		
			case INIT:
				
				progress = minProgress;
				_missionEvent.setCurrentProgress(progress);
				_missionEvent.setMaxProgress(maxProgress);
				_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);
				
				setNextStep(Steps.SEND_ATUNESTATUS_BEFORE, false);
				break;
	
			case SEND_ATUNESTATUS_BEFORE: 
				sendTuneStatusRequest(Steps.WAIT_ATUNESTATUS_BEFORE);
				break;
						
			case WAIT_ATUNESTATUS_BEFORE: 
				checkStartResult();				
				
				break;							

			case SEND_AUTOTUNE:
				sendAutoTuneCommand();
				break;
		
			case WAIT_AUTOTUNE:
				waitForTuneDone();
				
				break;

			case SEND_ATUNESTATUS_AFTER:
				sendTuneStatusRequest(Steps.WAIT_ATUNESTATUS_AFTER);
				
				break;
			case WAIT_ATUNESTATUS_AFTER:
				handleProgressStep();
				
				break;
				
			case SEND_QUALITY_AFTER: 
				sendQualityMacroCommand(Steps.WAIT_QUALITY_AFTER);												
				
				break;
				
			// Goes back to SEND_QUALITY_AFTER for the next command, to SEND_ATUNESTATUS_AFTER
			// after the last one, or to FINISH_MISSION on an invalid response.
			case WAIT_QUALITY_AFTER: 
				waitForQualityMacroCommand(Steps.SEND_QUALITY_AFTER, Steps.SEND_ATUNESTATUS_AFTER, Steps.FINISH_MISSION);				
				
				break;			
							

			case FINISH_MISSION:				
				finishMission(_missionEvent.getEventType(),  _missionEvent.getMessage(),  _missionEvent.getEventObject());				
				
				break;

			default:
				break;
		}
	}

	
	/**
	 * Serves both the before and the after status checks, and the step argument picks which WAIT
	 * step reads the result. If the task does not start, the current step is kept.
	 */
	private void sendTuneStatusRequest(Steps step){
		_currentParser = new TuneStatusParser();

		BasicCommunicationTask bt = new BasicCommunicationTask(_currentParser, this, getMotionDevice());
		bt.getCommunicationTaskSettings().setCommTimeout(1000);
		bt.getCommunicationTaskSettings().setFinalTimeout(3000);

		if (startCommunicationTask(bt, this, true)) {				
			setNextStep(step, REPORT_PROGRESS);					
		}	
		
		
	}
	
	@Override
	protected void reportProgress(int completeness) {
		// Listeners are notified on the SWT UI thread through asyncExec, so the mission does not
		// wait for them; completeness is not used.
		Display.getDefault().asyncExec(new Runnable() { 
    		  @Override
    		  public void run() { 
    			  updateListeners();
    	      } 
    		}); 
		
	}

	private void checkStartResult(){
		int tuneStatus = getCurrentProgress();
		
		// Proceeds only once the request is done and the status is known and below 100; otherwise
		// the later branches end the mission.
		if (_oCDone && tuneStatus != unknownProgress && tuneStatus < maxProgress){					
			setNextStep(Steps.SEND_AUTOTUNE, false);
			
		} else if(_oCDone && tuneStatus >= maxProgress ) {			
			
			_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_CANCEL);
			_missionEvent.setMessage(Messages.AutoTune_AutoTuen_CannotStart_Label);
			setNextStep(Steps.FINISH_MISSION, false);		
		
		}else if(_oCDone){
			_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_ERROR);
			_missionEvent.setMessage(Messages.AutoTune_Error_Starting_Label);
			setNextStep(Steps.FINISH_MISSION, false);	
			
		}	
	}
	
	private void handleProgressStep() {
		_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);
		
		int temp = getCurrentProgress();
		// A reading above 100, for example 120, counts as finished and shows as 100%.
		temp = temp > 100 ? 100 : temp;
			
		progress = temp;
	
		// An unknown status leaves the event's progress and message from the previous poll
		// unchanged.
		if (progress != unknownProgress){
			
			_missionEvent.setCurrentProgress(progress);
			_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);
			_missionEvent.setMessage(progress+"%"); //$NON-NLS-1$
		
		}
		
		if (_oCDone) {

			boolean isEnabled = tabController.isSoftwareEnabled();			
			
			boolean isFinished = (temp >= maxProgress);
			boolean autoTuneFailed = isAutoTuneFailed();			
			
			
			// The checks run in this order, so a finished status wins over a failed parser. Any
			// other result runs a new round of quality commands before the next poll.
			if (isFinished){

				_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_OK);
				_missionEvent.setMessage(Messages.AutoTune_Complete_Label);
				
				setNextStep(Steps.FINISH_MISSION, REPORT_PROGRESS);		
				
				
			} else if (autoTuneFailed){			

				_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_ERROR);
				_missionEvent.setMessage(Messages.AutoTune_Cancelled_Label);
				
				setNextStep(Steps.FINISH_MISSION, REPORT_PROGRESS);						
				
			} else if (!isEnabled){			

				_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_ERROR);
				_missionEvent.setMessage(Messages.AutoTune_Cancelled_Needs_Soft_Enable_Label);
				setNextStep(Steps.FINISH_MISSION, REPORT_PROGRESS);					

			} else if (_oCDone && _currentParser != null) {
				setNextStep(Steps.SEND_QUALITY_AFTER, REPORT_PROGRESS);
				
			}		
			
		} 
		
	}

	/**
	 * Fails when the last response was invalid or when progress lies outside 0 to 99, for example
	 * the unknown status -1.
	 */
	private boolean isAutoTuneFailed(){
		boolean parserFailed = (_currentParser != null && !_currentParser.isValidResponse());
		boolean progressNotInRange = (progress >= minProgress && progress < maxProgress) == false;
		
		if (parserFailed || progressNotInRange) return true;
		
		return false;
	}
	
	
	
	private void sendAutoTuneCommand(){
	
		_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);
		_currentParser = new TuneParser(autoTuneParameters);
    
		BasicCommunicationTask bt = new BasicCommunicationTask(_currentParser, this, getMotionDevice());
    
		bt.getCommunicationTaskSettings().setCommTimeout(30000);
		bt.getCommunicationTaskSettings().setFinalTimeout(60000);

		if (startCommunicationTask(bt, this, true)) {				
			setNextStep(Steps.WAIT_AUTOTUNE, false);
		}	
		

		
	}
	
	
	private void waitForTuneDone(){
		
		_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);		
		
		
		boolean isDone = false;
		// Done only once the request has finished and the TuneParser reports done; until then the
		// step stays and repeats on later runs.
		if (_oCDone && _currentParser instanceof TuneParser) {
			TuneParser tuneParser = (TuneParser) _currentParser;
			isDone = tuneParser.isDone();				
		}	
		boolean tuneFailed = _currentParser != null && isDone && !_currentParser.isValidResponse(); 
		if (tuneFailed){		
			_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_ERROR);
			_missionEvent.setMessage(Messages.AutoTune_Error_Starting_Label);  
			setNextStep(Steps.FINISH_MISSION, false);
		} else if (isDone && _currentParser != null) {
			setNextStep(Steps.SEND_QUALITY_AFTER, false);
		}	
		
	}
	
	
	
	/**
	 * Refreshes progress only when the current parser is a TuneStatusParser with a result. While
	 * the TuneParser is active, it returns the last stored status.
	 */
	public int getCurrentProgress(){
		if (_currentParser != null ){
			Object parsedValue = _currentParser.getParsedResult();
			if (parsedValue != null && _currentParser instanceof TuneStatusParser){
				progress = (Integer) parsedValue;	
			}
		}	
		return progress;
	}
	
	@Override
	protected int getMaxMissionStepProgress(){
		return progress;
	}

}
