package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.Connector;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

/**
 * 
 * Base class for tasks that send a command and finish as SUCCESS when one of the passed success strings is received,
 * or as ERROR when one of the passed error strings is received.
 *
 */
public class GeneralSendAndWaitTask extends ACommunicationTask {
	
	
	
	public enum SendAndWaitTaskResult {
		NONE, FOUND_SUCCESS, FOUND_ERROR
	}
	
	protected enum MySteps implements ICommunicationTaskStep{
		SEND, PARSE_SENDDATA, WAIT
	}

	protected StringBuffer  _dataBuffer = new StringBuffer(25);
    protected String _sendData;//data to send
    protected String[] _waitSuccesOptions; //options that lead to end "success" of command 
    protected String[] _waitErrorOptions; //options that lead to end "error" of command
    protected SendAndWaitTaskResultInfo _resultInfo = new SendAndWaitTaskResultInfo();
	
	
	/**
	 * constructor
	 * @param dataToSend sendData as string including \\r
	 * @param waitSuccessOptions string array with options of strings that are leading to SUCCESS
	 * @param waitErrorOptions string array with options of strings that are leading to ERROR
	 * @param timeoutMSReceive Millisecs that are needed for a command until data is received
	 * @param timeoutMSFinished Millisecs that are the total timeout until Task finished
	 */
	public GeneralSendAndWaitTask(String dataToSend, String[] waitSuccessOptions,
			String[] waitErrorOptions, int timeoutMSReceive, int timeoutMSFinished) {
		super();
		setSendData(dataToSend);
		setWaitSuccessOptions(waitSuccessOptions);
		setWaitErrorOptions(waitErrorOptions);
		_communicationTaskSettings.setFinalTimeout(timeoutMSFinished);
		_communicationTaskSettings.setCommTimeout(timeoutMSReceive);

	}	
	
	//**************** Getter & Setter **************

	/**
	 * @param data the sendData to set
	 */
	public void setSendData(String data) {
		this._sendData = data;
	}



	/**
	 * @param options the waitSuccesOptions to set
	 */
	public void setWaitSuccessOptions(String[] options) {
		_waitSuccesOptions = options;
	}



	/**
	 * @param options the waitErrorOptions to set
	 */
	public void setWaitErrorOptions(String[] options) {
		_waitErrorOptions = options;
	}


	@Override
	public void prepareTask(Connector connector, OperationController operation) {
		super.prepareTask(connector, operation);
		// Each prepare restarts at SEND. The constructor sets no step, so prepareTask must run
		// before doRun.
		_communicationTaskStep = MySteps.SEND;
	}


	@Override
	public void parseData(String data) {
		_dataBuffer.append(data);
	}

	
	@Override
	protected void doRun() {
        boolean accepted = false;
        switch ((MySteps)_communicationTaskStep)
        {
            case SEND:                
				this._connector.sendText(_sendData);
	            // Goes straight to WAIT; PARSE_SENDDATA is not reached from here, so the echo is
	            // never checked.
	            _communicationTaskStep = MySteps.WAIT;
	            break;
            case PARSE_SENDDATA:                
            	if(_dataBuffer.indexOf(_sendData)>-1) {
                   /*** Erwartetes Echo! ***/
                    _communicationTaskStep = MySteps.WAIT;
            	}
            	break;
            case WAIT:
					//check for success options
					for (int i = 0; i < _waitSuccesOptions.length; i++) {
						if(_dataBuffer.indexOf(_waitSuccesOptions[i])>-1) {
							accepted = true;
							_resultInfo.optionIndex = i;
							_resultInfo.result = SendAndWaitTaskResult.FOUND_SUCCESS;
	                    	break;
		                }
					}

					if(accepted) {
							//data return is a success criterium
							_taskResult = CommunicationTaskResult.SUCCESS;
							// Sets the result and done flag directly instead of calling
							// finishTask, unlike the error branch.
							_isDone = true;
					} else {
						//check for error option
						for (int i = 0; i < _waitErrorOptions.length; i++) {
							// With no match in either array the step stays WAIT and is polled
							// again until a timeout ends the task.
							if (_dataBuffer != null && _dataBuffer.indexOf(_waitErrorOptions[i]) > -1) {
								_resultInfo.optionIndex = i;
								_resultInfo.result = SendAndWaitTaskResult.FOUND_ERROR;
								finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR,_waitErrorOptions[i], null);
								break;
							}
						}
					}
				
            	break;

            default:
            	break;
        }
	}

	/**Returns the result information: the index of the found option and whether it was a success or an error option.
	 * @return the result information
	 */
	public SendAndWaitTaskResultInfo getResultInformation() {
		return _resultInfo;
	}

}
