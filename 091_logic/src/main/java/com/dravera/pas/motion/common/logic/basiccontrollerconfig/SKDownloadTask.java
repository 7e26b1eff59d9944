/*
 * Sends one soft-key entry to the controller and decides from the reply whether it was accepted.
 * The constructor sets both timeouts and the first step, and doRun then moves through INIT_TASK,
 * SEND, PARSE and FINISH. SEND writes the entry's full command raw. PARSE scans the received
 * buffer for the success or failure text of the language chosen by langIndex. On the failure text
 * it finishes with ERROR; otherwise it moves to FINISH, which reports SUCCESS.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.parser.WaitForCDMenuSubstringParser;
import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.AControllerCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class SKDownloadTask extends AControllerCommunicationTask {

	private CDData commandData;
	/**
	 * These values are applied in the constructor, so a change to FINAL_TIME_OUT only reaches
	 * tasks built afterwards.
	 */
	protected static int FINAL_TIME_OUT = 5000;
    protected final static int TIME_OUT = 5000;
    private WaitForSubstringParser errorParser;
    private WaitForSubstringParser successParser;
    private int langIndex = 0;
        
    public static final String SUCCESS_KEY_EN = "Key: Installation successful!";
    public static final String SUCCESS_KEY_IT = "Key: Installation successful!";
    public static final String SUCCESS_KEY_FR = "Cl\u00e9: Installation r\u00e9ussie!";
    public static final String SUCCESS_KEY_DE = "Key: Eingabe erfolgreich!";
    
    public static final String FAIL_KEY_EN = "Key: Installation aborted!";
    public static final String FAIL_KEY_IT = "Key: Installation aborted!";
    public static final String FAIL_KEY_FR = "Cl\u00e9: Installation interrompue!";
    public static final String FAIL_KEY_DE = "Key: Eingabe fehlerhaft!";
    
	public SKDownloadTask(IBasicCommandResponseParser parser, MotionDevice device, String command, CDData item, int langIndex) {
		super(parser, device, command);
		this.commandData = item;
		this.langIndex = langIndex;
		getCommunicationTaskSettings().setCommTimeout(TIME_OUT);
        getCommunicationTaskSettings().setFinalTimeout(FINAL_TIME_OUT);
		setNextStep(MySteps.INIT_TASK, false);
	}
	
	@Override
	protected void doRun() {
		switch((MySteps)_communicationTaskStep){
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND:
			// send the command raw to the controller
			String message = commandData.getCmdSend();
			// append a \r if necessary
			if(!message.endsWith("\r")) {
				// A carriage return is added only when missing, e.g. "ABC" becomes "ABC\r", while
				// "ABC\r" is sent unchanged.
				message += "\r";
			}
			// send it raw
			sendRaw(message);
			setNextStep(MySteps.PARSE, true);
			break;
		case PARSE:
			// this parser listens for error message, upon which we would immediately stop the download
	        errorParser = new WaitForCDMenuSubstringParser("\r\n", getFailMessage()); //$NON-NLS-1$
	        
	        // this parser listens for the success message of the last download
	        successParser = new WaitForCDMenuSubstringParser("\r\n", getSuccessMessage()); //$NON-NLS-1$
	        
	        // Fresh parsers get the whole buffer text on every pass, so no match state carries
	        // over between passes.
	        boolean parsed1 = successParser.setData(_dataBuffer.toString());
	        boolean parsed2 = errorParser.setData(_dataBuffer.toString());
	        
	        // If neither text is found, the step stays at PARSE for the next pass. If both appear,
	        // success wins: parsed1 being true goes to FINISH even when parsed2 is also true.
	        if(parsed1 || parsed2) {
	        	if(parsed2 && !parsed1) {
	        		// On failure the task ends here without passing through FINISH.
	        		finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", _parser.getParsedResult());
	        	} else {
	        		setNextStep(MySteps.FINISH, true);
	        	}
	        }
			break;
		case FINISH:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", _parser.getParsedResult()); //$NON-NLS-1$
			break;
		default:
			break;
		}
	}
	
	/**
	 * Uses the same langIndex mapping as the success text, so both texts belong to one language;
	 * values outside 1 to 3 use German.
	 */
	private String getFailMessage() {
		String message = "";
		switch(langIndex) {
		case 1: message = FAIL_KEY_EN;
			break;
		case 2: message = FAIL_KEY_IT;
			break;
		case 3: message = FAIL_KEY_FR;
			break;
		default: message = FAIL_KEY_DE; // default to german
			break;
		}
		return message;
	}
	
	private String getSuccessMessage() {
		String message = "";		
		switch(langIndex) {
		case 1: message = SUCCESS_KEY_EN;
			break;
		case 2: message = SUCCESS_KEY_IT;
			break;
		case 3: message = SUCCESS_KEY_FR;
			break;
		default: message = SUCCESS_KEY_DE; // default to german
			break;
		}
		return message;
	}
	
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
        // *** Definition of the *ORDERED* communication task steps ***
        INIT_TASK,
        SEND,
        PARSE,
        FINISH
    }
}
