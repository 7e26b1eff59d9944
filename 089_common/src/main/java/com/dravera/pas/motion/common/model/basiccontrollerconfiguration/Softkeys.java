/*
 * Softkeys group: the motion, soft PLC and CNC key strings are feature IDs 0 to 2, and a changed
 * flag is 3.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface Softkeys extends EObject {
  String getMotionKey();

  void setMotionKey(String value);

  String getSoftPLCKey();

  void setSoftPLCKey(String value);

  String getCncKey();

  void setCncKey(String value);

  boolean isChanged();

  void setChanged(boolean value);
}
