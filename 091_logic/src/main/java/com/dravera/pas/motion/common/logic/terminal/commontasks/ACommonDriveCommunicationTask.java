/*
 * Base for drive tasks that send one command and collect the reply text. redirectCommandAndSend
 * rewrites the command through the redirector, picks the prompt that marks the end of the reply
 * for the current mode and builds a WaitForSubstringParser for it. parseData only appends incoming
 * text to _dataBuffer, which subclasses then feed to that parser.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.model.MotionDevice;

public abstract class ACommonDriveCommunicationTask extends APMCDeviceCommTask {

  public ACommonDriveCommunicationTask(MotionDevice motionDevice) {
    super(motionDevice);
  }

  protected String _prompt = "";
  protected String _cmd = "";
  protected WaitForSubstringParser _waitForSubstringParser;
  protected StringBuffer _dataBuffer = new StringBuffer(50);
  
  protected void redirectCommandAndSend(String newCommand){
    _cmd = _primoNetworkRedirector.redirectDriveCommand(newCommand);
    _prompt = "";
    if(_primoNetworkRedirector.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO){
      // In redirected mode the drive is told to print <done> after the command, and that becomes
      // the end marker; other modes wait for the --> prompt.
      _cmd += ";PR'<done>'";
      _prompt = "<done>";
    }else{
      _prompt = "-->";
    }
    // Adds a carriage return only when the command has none, so a command that already contains
    // one is sent as it is.
    if(_cmd != null && !_cmd.contains("\r")){
    	_cmd += "\r";
    }
    // A new parser is made per send; _waitForSubstringParser stays null until this method has run
    // once.
    _waitForSubstringParser = new WaitForSubstringParser(_cmd, _prompt);
    _connector.sendText(_cmd);
  }
  
  @Override
  public void parseData(String data) {
    _dataBuffer.append(data);
  }
}
