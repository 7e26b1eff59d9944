/*
 * Carries the values needed to create a deployment: a unit link built from a string, plus task
 * name, priority, interval, task type, safety type and device name. Every field is set once in the
 * constructor and exposed only through getters, and toString prints one field per line.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.util;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class DeploymentCreationTransferObject {

  /*
   * The following variables are set in the DeploymentCreationTransferObject by the constructor
   */
  private Link _unitLink = null;
  private String _taskName = "";
  private String _priority = "";
  private String _interval = "";
  private String _taskType = "";
  private String _safetyType = "";
  private String _deviceName = "";
  
  public DeploymentCreationTransferObject (String unitLink, String taskName,
          String priority, String interval, String taskType, String safetyType, String deviceName) {

    // The link string is turned into a Link here, so getUnitLink returns that object rather than
    // the string passed in.
    _unitLink = new Link(unitLink);
    _taskName = taskName;
    _priority = priority;
    _interval = interval;
    _taskType = taskType;
    _safetyType = safetyType;
    _deviceName = deviceName;
  }

  public Link getUnitLink() {
    return _unitLink;
  }

  public String getTaskName() {
    return _taskName;
  }

  public String getPriority() {
    return _priority;
  }

  public String getInterval() {
    return _interval;
  }

  public String getTaskType() {
    return _taskType;
  }

  public String getSafetyType() {
    return _safetyType;
  }

  public String getDeviceName() {
    return _deviceName;
  }

  @Override
  public String toString()
  {
    StringBuilder b = new StringBuilder();
    b.append("\nDeployment");
    // _unitLink is never null after construction since it is created with new, so this call always
    // has an object to print.
    b.append("\n\t_unitLink = " + _unitLink.toString());
    b.append("\n\t_taskName = " + _taskName);
    b.append("\n\t_priority = " + _priority);
    b.append("\n\t_interval = " + _interval);
    b.append("\n\t_taskType = " + _taskType);
    b.append("\n\t_safetyType = " + _safetyType);
    b.append("\n\tdeviceName = " + _deviceName);
    return b.toString();
  }
}
