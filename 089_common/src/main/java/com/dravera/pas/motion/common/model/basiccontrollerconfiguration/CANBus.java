/*
 * CAN bus settings group of the configuration. It holds the address and the CAN1 baud rate and
 * cycle time as strings, five boxed Integer settings (so null is a possible value) and a changed
 * flag, with feature IDs 0 to 8.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface CANBus extends EObject {
  String getCanAddress();

  void setCanAddress(String value);

  String getCan1Baudrate();

  void setCan1Baudrate(String value);

  String getCan1CycleTime();

  void setCan1CycleTime(String value);

  Integer getCan1Mode();

  void setCan1Mode(Integer value);

  Integer getAdditionalCANportBaudrate();

  void setAdditionalCANportBaudrate(Integer value);

  Integer getCan2CycleTime();

  void setCan2CycleTime(Integer value);

  Integer getCan3CycleTime();

  void setCan3CycleTime(Integer value);

  Integer getCan4CycleTime();

  void setCan4CycleTime(Integer value);

  boolean isChanged();

  void setChanged(boolean value);
}
