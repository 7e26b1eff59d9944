/*
 * Declares boolean checks for a motion device: validate() for the whole object and one method per
 * feature, each receiving that feature's value. Capabilities come as separate drive, controller
 * and communication objects. Connection properties use the ConnectionProperties type from the
 * properties model package, and connectors arrive as an EList.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.Connector;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.MotionDevice}.
 */
public interface MotionDeviceValidator {
  boolean validate();

  boolean validateConnectionProperties(ConnectionProperties value);
  boolean validateDriveMotionCapability(DriveMotionCapability value);
  boolean validateControllerMotionCapability(ControllerMotionCapability value);
  boolean validateDeviceType(DeviceType value);
  boolean validateName(String value);
  boolean validateCommunicationMode(CommMode value);
  boolean validateDeviceId(String value);
  boolean validateCommunicationCapability(CommunicationCapability value);
  boolean validateConnectors(EList<Connector> value);
  /**
   * The module is passed as a String here, whereas MotionDeviceModule holds its devices as
   * MotionDevice objects in a list.
   */
  boolean validateModule(String value);
}
