/*
 * Base for drive parameter tasks: subclasses set _fullCommand, build the text to send with
 * prepareSendString and gather replies in _dataBuffer through parseData. The command is rewritten
 * by the redirector, and a print of <done> is appended only in secure mode with redirected
 * communication, so the end of the reply can be found.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.model.MotionDevice;

public abstract class ADriveParameterTask extends APMCDeviceCommTask {

  protected DriveGetParamParser _driveGetParamParser;
  protected String _parameterName;
  protected String _parameterValue;
  protected StringBuffer _dataBuffer = new StringBuffer(25);
  protected String _fullCommand;
  protected boolean _primoSecureMode;
  
  public ADriveParameterTask(MotionDevice motionDevice) {
    super(motionDevice);
  }
  
  @Override
  public void setDevice(MotionDevice motionDevice){
    super.setDevice(motionDevice);
	// Secure mode is switched off whenever the new device's mode is not redirected; it is never
	// switched on here, so otherwise it keeps its earlier value.
	if(_primoNetworkRedirector.getDriveCommunicationMode() != ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO){
		_primoSecureMode = false;
	}
  }
  @Override
  public void parseData(String data) {
    _dataBuffer.append(data);
  }
  
  protected String prepareSendString(){
	String cmdPrepared = "";
	cmdPrepared = _primoNetworkRedirector.redirectDriveCommand(_fullCommand);
	// Both conditions are needed: secure mode alone does not add the marker.
	if(_primoSecureMode){
		if(_primoNetworkRedirector.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO){
			cmdPrepared+=";PR'<done>'";
		}
	}
	// No carriage return is added here, unlike in
	// ACommonDriveCommunicationTask.redirectCommandAndSend.
	return cmdPrepared;	
  }
  
}
