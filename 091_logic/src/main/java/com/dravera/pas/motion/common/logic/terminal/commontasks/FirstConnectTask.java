/*
 * Finds out what answers on a freshly opened terminal connection: a drive, a Primo prompt, or one
 * of two bootloader monitors. In `FIRST_CRLF`, `doRun` sends two carriage returns and waits 100
 * ms. It then sends escape plus CR, up to four times, for as long as `findPrompt` still sees
 * nothing. `FIND_PROMPT` reruns `findPrompt` on each call until the result is no longer `UNKNOWN`,
 * then the task finishes with SUCCESS. `parseData` appends all received text to `_data`, which
 * `findPrompt` searches, and callers read the outcome through `getFirstConnectResult`.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirstConnectTask extends ACommunicationTask {
	
	public enum FirstConnectResult {UNKNOWN, ERROR, DRIVE, PRIMO,DD4_BOOTLOADER, DD5_PROTEGO_BOOTLOADER}
    private static final int INITIAL_SEARCH_INDEX = 0;
	/**
	 * Static, so the value is shared by every instance of the task; `findPrompt` receives it as
	 * its start offset.
	 */
	protected static int _searchStartIndex = INITIAL_SEARCH_INDEX;
    protected StringBuffer _data = new StringBuffer();
    protected String _primoPromptRegex = Pattern.quote("^\\d+\\.\\d+[:>ACIMSVWX]\\s");
    protected FirstConnectResult _firstConnectResult = FirstConnectResult.UNKNOWN;
    
	private enum FirstConnectStep implements ICommunicationTaskStep{
		INIT_TASK, FIRST_CRLF, FIND_PROMPT, FINISH_TASK
	}
	
	
	public FirstConnectTask() {
    	_communicationTaskSettings.setFinalTimeout(10000);
    	this._taskEvent.setMaxProgress(FirstConnectStep.FINISH_TASK.ordinal());
    	setNextStep(FirstConnectStep.INIT_TASK, false);
	}

    @Override
    public void parseData(String data) {
    	this._data.append(data);
    }
	
    
    public FirstConnectResult getFirstConnectResult() {
		return _firstConnectResult;
	}
    
    @Override
    protected void doRun() {
        switch ((FirstConnectStep)_communicationTaskStep)
        {
            case INIT_TASK:
            	_taskEvent.setMaxProgress(FirstConnectStep.INIT_TASK.ordinal());
            	setNextStep(FirstConnectStep.FIRST_CRLF, true);
            	break;
            case FIRST_CRLF:                
                // With no connector the step does not advance, so `FIRST_CRLF` is retried on the
                // next run.
                if(this._connector!=null) {
                    this._connector.sendText("\r\r");
                    MotionLogger.logInfo("Checking for CD wait prompt...", "com.dravera.pas.motion.common.logic");
                    int counter = 0;
                    try {
                    	Thread.sleep(100);
	                    // `counter` runs from 0 to 3 inclusive, giving at most four escape/CR
	                    // pairs, and the loop stops early as soon as any prompt is recognised.
	                    while(findPrompt(_searchStartIndex)==FirstConnectResult.UNKNOWN && counter<=3) {  
	                    	_connector.sendText(ICommConstants.ESCAPE);
	                    	_connector.sendText("\r");
	                    	counter++;
	                    }
                    } catch (InterruptedException e) {
                    	MotionLogger.logError(new Exception("Error waiting for CD Wait promt", e));
                    }
                    setNextStep(FirstConnectStep.FIND_PROMPT, true);
                }
            	break;
                        
            case FIND_PROMPT:
           	 _firstConnectResult = findPrompt(_searchStartIndex);
           	 // While still `UNKNOWN` the step stays `FIND_PROMPT` and searches the grown buffer
           	 // again on the next run.
           	 if(!_firstConnectResult.equals(FirstConnectResult.UNKNOWN)) {
           		 setNextStep(FirstConnectStep.FINISH_TASK, true); 
           	 }
 
           	 break;
                                       
            case FINISH_TASK:
                finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
                break;
                
            default:
                break;  
        }
    }

    
    /**
     * Checks are ordered: `-->` (drive) wins over everything, then `CMON>`, then `SRMON>`, and
     * only if none is present is the Primo regex tried.
     */
    protected FirstConnectResult findPrompt(int searchStartIndex) {
    	FirstConnectResult result = FirstConnectResult.UNKNOWN;

       
        if(_data.indexOf("-->",searchStartIndex)>-1 )  
        {
        	result = FirstConnectResult.DRIVE;
        }  
        else {
        	if(_data.indexOf("CMON>",searchStartIndex)>-1) {
        		result = FirstConnectResult.DD4_BOOTLOADER;
        	}else
        	if(_data.indexOf("SRMON>",searchStartIndex)>-1) {
        		result = FirstConnectResult.DD5_PROTEGO_BOOTLOADER;
        	}
        	else {
                	// `MULTILINE` lets `^` match at the start of any received line, so for example
                	// a line beginning `1.2> ` is taken as a Primo prompt.
                	final Pattern regex = Pattern.compile("^\\d+\\.\\d+[:>ACIMSVWX]\\s", Pattern.MULTILINE);
                	final Matcher matcher = regex.matcher(_data);
                	// The range check is needed because `Matcher.find(int)` throws
                	// `IndexOutOfBoundsException` for a start offset beyond the input.
                	if(searchStartIndex>=0 && searchStartIndex<_data.length() && matcher.find(searchStartIndex)) {
                		result = FirstConnectResult.PRIMO;
                		MotionLogger.logInfo("Found Primo Prompt: "+ _data, "com.dravera.pas.motion.common.logic");
                	} 
                	else
                	 //search again from the beginning of the received data
                	 if (_data.length() > 0 && matcher.find(INITIAL_SEARCH_INDEX)) {
					   result = FirstConnectResult.PRIMO;
					   MotionLogger.logInfo("Found Primo Prompt by resetting search Index: "+ _data, "com.dravera.pas.motion.common.logic");
                	 } else {
                		searchStartIndex = INITIAL_SEARCH_INDEX;
                		MotionLogger.logInfo("Failed to Parse Primo Prompt. Device not recognised."+ _data, "com.dravera.pas.motion.common.logic");

                	 }
        	}
        }
        
        MotionLogger.logInfo("FirstConnectTask.findPrompt: Connected to a " + result, "com.dravera.pas.motion.common.logic"); 
        	return result;
	}
    
    public boolean isDeviceUnknownButHasReturnedData() {
    	boolean erg = false;
		if(_data!=null && !_data.toString().isEmpty()) {
			// Returns true only when more than 30 characters have been received; an empty buffer
			// gives false.
			erg = _data.toString().length() > 30;
		}
    	return erg;
    }
}
