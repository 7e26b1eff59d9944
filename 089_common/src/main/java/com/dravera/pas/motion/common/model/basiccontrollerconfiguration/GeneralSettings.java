/*
 * General settings group of the configuration, with feature IDs 0 to 9. It holds the channel count
 * as a string, six boxed Integer settings (so null is a possible value), two boolean options and a
 * changed flag last.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface GeneralSettings extends EObject {
  String getNumberOfChannels();

  void setNumberOfChannels(String value);

  Integer getOperationMode();

  void setOperationMode(Integer value);

  Integer getRs232Handshake();

  void setRs232Handshake(Integer value);

  Integer getRs422configuration();

  void setRs422configuration(Integer value);

  Integer getStartupDelay();

  void setStartupDelay(Integer value);

  Integer getDisplayMode();

  void setDisplayMode(Integer value);

  Integer getRs422Usage();

  void setRs422Usage(Integer value);

  boolean isErrorMessageOffset();

  void setErrorMessageOffset(boolean value);

  boolean isSynchronizeTimeDate();

  void setSynchronizeTimeDate(boolean value);

  boolean isChanged();

  void setChanged(boolean value);
}
