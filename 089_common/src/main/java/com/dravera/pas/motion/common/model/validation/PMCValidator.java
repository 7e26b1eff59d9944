/*
 * Declares boolean checks for a PMC: validate() overall and one per feature. Besides its motion
 * devices, networks container and modules, it covers descriptive data: an int id, author, version,
 * model version, comment, and a java.util.Date creation date. Motion component data is a list
 * typed only as plain EObject.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.NetworksContainer;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.PMC}.
 */
public interface PMCValidator {
  boolean validate();

  boolean validateMotionDevices(EList<MotionDevice> value);
  boolean validateNetworksContainer(NetworksContainer value);
  boolean validateId(int value);
  boolean validateAuthor(String value);
  boolean validateVersion(String value);
  boolean validateCreationdate(Date value);
  boolean validateComment(String value);
  boolean validateModelVersion(String value);
  boolean validateMotionComponentsData(EList<EObject> value);
  boolean validateModules(EList<MotionDeviceModule> value);
}
