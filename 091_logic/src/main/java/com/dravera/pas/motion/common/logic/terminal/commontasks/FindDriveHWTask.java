/*
 * Works out which kind of drive answers on the terminal and registers a matching motion device in
 * `_motionNetwork`. `doRun` steps through a state machine, advancing one step per call. It sets
 * MSG to 0, then reads the `VER *` response for the hardware, bootloader and firmware lines and a
 * first device type. If that type is neither Protego D nor Tendo DD5, it sends a CANSDO query and
 * classifies the drive from the returned value. `parseData` appends all received text to
 * `_dataBuffer`, and each sending step clears it first, so the following parse step sees only the
 * reply to its own command. Parse steps that find the reply incomplete break without advancing and
 * rely on `doRun` being called again.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.FirmwareVersionUtil;
import com.dravera.pas.motion.common.logic.parser.DriveExtVerParser;
import com.dravera.pas.motion.common.logic.parser.DriveFirmwareLineParser;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.parser.DriveSetParamParser;
import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class FindDriveHWTask extends AFindHWTask {

	/**
	 * The ordinal of `FINISH_TASK` (7) is used as the maximum progress, so inserting or reordering
	 * constants changes the progress range.
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep{
		INIT_TASK, SET_MSG, WAIT_MSG, VER_EX, PARSE_VER_EX, CANSDO, PARSE_CANSDO, FINISH_TASK
	}

	/**
	 * Shared between `parseData`, which appends incoming text, and the parse steps, which read it
	 * whole; it is only cleared right before a command is sent.
	 */
	protected StringBuffer  _dataBuffer = new StringBuffer(50);
	protected String _extVerData;
    /**
     * Set from the `VER *` parse, possibly overwritten by `identifyDevice`, and finally used to
     * choose which device `createAndAddDriveToNetwork` builds.
     */
    protected DeviceType _deviceID = DeviceType.UNKNOWN;
    protected DriveGetParamParser _driveParamParser; 
    protected WaitForSubstringParser _waitForSubStringParser;
	protected DriveSetParamParser _driveSetParamParser;
    protected String _firmwareLine;
    protected String _hardwareLine;
    protected String _bootloaderVersion;

    public FindDriveHWTask() {
    	setNextStep(MySteps.INIT_TASK, false);
        _taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
        // The final timeout is the same value for every run of this task.
        _communicationTaskSettings.setFinalTimeout(50000);
    }
    
    @Override
    public void parseData(String data) {
    	_dataBuffer.append(data);
    }
    
    @Override
    protected void doRun() {
        switch ((MySteps)_communicationTaskStep)
        {
            case INIT_TASK:
                _taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
                setNextStep(MySteps.SET_MSG, true);                
            	break;
            case SET_MSG:{
				String cmd = "MSG 0\r";
				// Cleared before sending so that the echo of an earlier command cannot satisfy
				// this parser.
				_dataBuffer.setLength(0);
				_driveSetParamParser = new DriveSetParamParser("MSG","0",cmd,ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE,false);
				_connector.sendText(cmd);
				setNextStep(MySteps.WAIT_MSG, true);
            	break;
            }
            case WAIT_MSG:{
            	//wait until the MSG set param command is processed
            	if (this._driveSetParamParser.setData(_dataBuffer.toString())) {
           		 //set param cmd returned. Stop the task when it reported an error
            		if (_driveSetParamParser.isCmdErr()) {
            			String errorMsg = _driveSetParamParser.getErrorLine();
            			// Strips the BEL control character (char 7) from the drive's error line
            			// before it is passed on as the event message.
            			errorMsg = errorMsg.replace("\7", "");
            			finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG, errorMsg, null);
            			return;
            		}
            	}else {
            		// The reply is not complete yet, so the step stays `WAIT_MSG` and the same
            		// check repeats on the next run.
            		break;
            	}
            	// Reached when the MSG reply arrived without a command error.
            	setNextStep(MySteps.VER_EX, true);
            	break;
            } 
            case VER_EX:{
				this._waitForSubStringParser = new WaitForSubstringParser("VER *","MSG");
				_dataBuffer.setLength(0);
				// `MSG` is sent right after `VER *`, and the parser is built from both command
				// strings so it can cut the `VER *` reply out of the combined response.
				_connector.sendText("VER *\rMSG\r");
				setNextStep(MySteps.PARSE_VER_EX, true);                
            	break;
            }
            case PARSE_VER_EX:{
           	 if (this._waitForSubStringParser.setData(_dataBuffer.toString())) {
        		 _extVerData = _waitForSubStringParser.getSubString();
        		 DriveExtVerParser parser = new DriveExtVerParser();
        		 if(parser.setData(_extVerData)) {
        			 _hardwareLine = parser.getHVERLine();
        			 _bootloaderVersion = parser.getBootloaderVersion();
        			 _firmwareLine = parser.getVERLine();
        			 // The device type that the ext-ver parser derives from the `VER *` response;
        			 // for most types it is only provisional until CANSDO.
        			 _deviceID = parser.getMotionDevice();
        			 
        			 //Protego D and Tendo DD5 are identified by the VER * response. In every other case use CANSDO 
        			 //to identify the device.
        			 switch(_deviceID) {
        			 case PMCPROTEGOD:
        			 case PMCTENDODD5:{
        	             // These two types are settled by the `VER *` reply alone, so the CANSDO
        	             // round trip is skipped.
        	             setNextStep(MySteps.FINISH_TASK, true);
        	        	 return;
        			 }
        			 default:
        				setNextStep(MySteps.CANSDO, true);
        				return;
        			 }

        		 }
        		 else {
        			 //no valid ver * response received. Abort the task
        			 finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR,"", null);  
        			 return;
        		 }
        	 }
        	 else {
        		 // The reply is still incomplete; stay in `PARSE_VER_EX`.
        		 break;
        	 }
            	 
            }
            
            case CANSDO:{
				String param = "CANSDO 0X40181002";
				String cmd = param+"\r";
				_dataBuffer.setLength(0);
				_driveParamParser = new DriveGetParamParser(param,cmd, ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE, false);   
		        // Without this, a reply carrying an empty value would not count as a valid
		        // response, and the empty-value branch in `identifyDevice` that yields Tendo DD4
		        // could not be reached.
		        _driveParamParser.setEmptyParameterValuesAllowed(true); //the response may contain empty values
				_connector.sendText(cmd);
				setNextStep(MySteps.PARSE_CANSDO, true);                
            	break;
            }
            
            case PARSE_CANSDO:{
           	 // `identifyDevice` advances the step only after the full CANSDO reply is parsed;
           	 // until then this step repeats.
           	 identifyDevice();	
           	 break;
            }
            
            case FINISH_TASK:{
            	if(this.createAndAddDriveToNetwork()) {
                    finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", _motionNetwork);
                }else {
                    finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", _motionNetwork);
                }
                break;
            }
            default:break;
  
        }
    }
    
    
    /**
     * Classifies the drive from the CANSDO reply. A command error or an empty value means Tendo
     * DD4. Otherwise the value is read as hex, and the resulting integer picks DD5 for 300–399 or
     * Protego D for 700–799. Any other number, or text that is not hex, ends the task with an
     * identification error.
     */
    private void identifyDevice() {
        if (_driveParamParser.setData(_dataBuffer.toString())) {
        	if(_driveParamParser.isCmdErr()) {
        		//cmd returns an error: the device is handled as Tendo DD4
        		_deviceID = DeviceType.PMCTENDODD4;
        	}
        	else {
        		
        		// Removes every `0X` prefix, so for example `0X1 0X12C` becomes `1 12C`.
        		String value = _driveParamParser.getDriveParamValue().replace("0X", "").trim();
	        	int hcanaddress = -1;
	        	boolean isEmpty = false;
	        	try {
	        		// With `1 12C`, the space is at index 1 and only `12C` is kept.
	        		int searchStartIndex = value.indexOf(" "); //index of space between value1 and value2
	        		if(searchStartIndex>-1) {
	        			//two values were returned. Only consider the second value.
	        			value = value.substring(searchStartIndex+1);
	        		}
	        		if(value.isEmpty()) {
	        			isEmpty = true;
	        		}
	        		else {
	        			// Parsed as hex, so `12C` gives 300, which falls in the DD5 range, and
	        			// `2BC` gives 700, which falls in the Protego D range.
	        			hcanaddress = Integer.parseInt(value, 16);
	        		}
	
	        		
	        	}
	        	catch(Exception e) {
	            	// A value that is not valid hex leaves `isEmpty` false and the address at -1,
	            	// which falls through to the UNKNOWN branch below.
	            	hcanaddress = -1;
	            	MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
	            	
	            }
	        	
	        	// The `-1` check keeps an empty value apart from a parse failure, since both leave
	        	// the address at -1.
	        	if(isEmpty && hcanaddress == -1) {
	        		//empty value. Thus device is Tendo DD4
	        		_deviceID = DeviceType.PMCTENDODD4;
	        	}else if(hcanaddress>=300 && hcanaddress<=399) {
	        		_deviceID = DeviceType.PMCTENDODD5;
	            }
	        	else
	        	if(hcanaddress>=700 && hcanaddress<=799) {
	        		_deviceID = DeviceType.PMCPROTEGOD;
	            }
	            else {
	            	_deviceID = DeviceType.UNKNOWN;
	            	finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, Messages.Mission_Unable_To_Identify, null);
	            }
        	}
        	// Reached in every branch once the reply has been fully parsed.
        	setNextStep(MySteps.FINISH_TASK, true);
        }
    }

    
	/**
	 * Returns true only when the device, its connection properties and its drive capability are
	 * all non-null. Only then is the device set on `_motionNetwork`.
	 */
	protected boolean createAndAddDriveToNetwork() {
		boolean created = false;
		
		MotionDevice md = GenericMotionDeviceUtil.getInstance().createPasMotionDeviceWithCapabilities(_deviceID);
		if(md!=null) {
			ConnectionProperties connectionProperties = md.getConnectionProperties();
			if(connectionProperties!=null) {
				 String networkLevel = "";
				 String canChannel = "";
				 String inputfieldDEVICEID = "";
				 
				 // The CAN address, channel, node number and network level are all set to empty
				 // strings.
				 connectionProperties.setCanaddress(canChannel);
				 connectionProperties.setCanchannelnumber(canChannel);
				 connectionProperties.setCannodenumber(inputfieldDEVICEID);
				 connectionProperties.setNetworklevel(networkLevel);
				 connectionProperties.setHardwareString(_hardwareLine);

				 DriveMotionCapability driveMotionCapability = md.getDriveMotionCapability();
				 if( driveMotionCapability!=null) {
					 // If the firmware line cannot be turned into a version (null result), the
					 // capability keeps whatever firmware version it already had.
					 FirmwareVersion firmwareVersion = new FirmwareVersionUtil().createFirmwareVersion( new DriveFirmwareLineParser(), _firmwareLine);
					 if(firmwareVersion!=null) {
						 driveMotionCapability.setFirmwareVersion(firmwareVersion);
					 }
					applyBootloaderVersion(driveMotionCapability);
					_motionNetwork.setDevice(md);
					created = true;
				 }
			 }
		}
		return created;
		
	}
	
	private void applyBootloaderVersion(DriveMotionCapability driveMotionCapability) {
	   	// A null or empty bootloader string leaves the capability's bootloader version untouched.
	   	if(this._bootloaderVersion!=null && _bootloaderVersion.length()>0) {
	   		driveMotionCapability.setBootLoaderVersion(_bootloaderVersion);
	   	}
		
	}
}
