/*
 * Reads one motion task from the drive with an ORDER command carrying the task number. SEND sends
 * the prepared command with a carriage return, PARSE waits for a complete reply through a
 * DriveGetParamParser, and FINISH_TASK passes the reply to finishTask. When a device is attached,
 * a reply of exactly ten numeric fields is stored as a MotionTask whose order string is everything
 * after the first field.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class GetMotionTaskCommTask extends ADriveParameterTask {

	/**
	 * Task number as decimal text, used in the command and as the parser's parameter name.
	 */
	private String orderNumber;

	
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND, PARSE, FINISH_TASK
	}
	
	/**
	 * @param dev, the drive, for sending the task
	 * @param OrderNumber, Number of the Motion Task
	 */
	public GetMotionTaskCommTask(MotionDevice dev, int OrderNumber, boolean primoActivated) {
		super(dev);
		this.orderNumber = Integer.toString(OrderNumber);

		this.setNextStep(MySteps.INIT_TASK, false);
		
		// Builds "ORDER n", for example "ORDER 5" for task number 5.
		_fullCommand = buildOrderCommand();
		_primoSecureMode = primoActivated;
	
	}
	
	@Override
	protected void doRun() {
		MySteps step = (MySteps)_communicationTaskStep;
		
		switch (step) {
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND:
			_fullCommand = prepareSendString();
			_fullCommand = _fullCommand + "\r";
			_driveGetParamParser = new DriveGetParamParser("ORDER " + orderNumber, _fullCommand, _primoNetworkRedirector.getDriveCommunicationMode(), _primoSecureMode);
			_connector.sendText(_fullCommand);
			setNextStep(MySteps.PARSE, true);
			break;
		case PARSE:
			// Until setData reports a complete reply, the step stays PARSE and the next doRun
			// tries again.
			if (_driveGetParamParser.setData(_dataBuffer.toString()) == true) {
				//Order command error => end task with error event
				if (_driveGetParamParser.isCmdErr()) {
					_taskEvent.setEventType(PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG);
					_taskEvent.setMessage(_driveGetParamParser.getErrorLine());
					this.updateListeners();
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
					return;
				}

				//Read parameter value
				_parameterValue = _driveGetParamParser.getDriveParamValue();
								
				if (getDevice() != null) {
					// An ExecutionException from storing the task is only logged there, so the
					// task still reaches FINISH_TASK and ends with SUCCESS.
					this.getMotionTaskFromParamValue();
				}
				
				this.setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", _parameterValue);
			break;
		default :
			break;
		}
		
	}

	protected void getMotionTaskFromParamValue() {

		DriveMotionCapabilityHelper helperHandler = new DriveMotionCapabilityHelper(getDevice());
		// Line breaks are stripped so that the last field parses as a number and the order string
		// carries none.
		_parameterValue = _parameterValue.replaceAll("[\\r\\n]","");
		String[] order = _parameterValue.split(" ");
		// Only a reply of exactly ten space-separated fields is used; any other count, including
		// extra empty fields from doubled spaces, leaves the model unchanged.
		if(order.length == 10) {
			MotionTask task = ConfigurationModelFactory.eINSTANCE.createMotionTask();
			
			// Every field must be a decimal integer, otherwise NumberFormatException escapes from
			// here.
			int[] orderValue = convertStringArrayToIntArray(order);
			
			int idxOrderString = _parameterValue.indexOf(" ");
			// For the reply "3 0 250 ..." the number is 3 and the order string is "0 250 ...".
			String orderString = _parameterValue.substring(idxOrderString+1);

			task.setNumber(orderValue[0]);
			task.setOrderString(orderString);
			
			try {
				helperHandler.setMotionTask(task, false);
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			} 
			
		}
	}
	
	public static int[] convertStringArrayToIntArray(String[] array) {
		int[] returnArray= new int[array.length];
		// An empty array gives an empty result; an empty or non-numeric element, such as one
		// produced by a leading space, throws NumberFormatException.
		for (int i=0;i<array.length;++i) {
			returnArray[i] = new Integer(array[i]).intValue();
		}
		return returnArray;
	}

	private String buildOrderCommand() {
		
		StringBuffer commandBuffer = new StringBuffer();
		commandBuffer.append("ORDER");
		commandBuffer.append(" ");
		commandBuffer.append(this.orderNumber);
		return commandBuffer.toString();
	}

}
