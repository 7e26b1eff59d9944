/*
 * Fieldbus group: address, IO length and offset, all kept as strings rather than numbers, plus a
 * changed flag at feature ID 3.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface Fieldbus extends EObject {
  String getAddress();

  void setAddress(String value);

  String getIoLength();

  void setIoLength(String value);

  String getOffset();

  void setOffset(String value);

  boolean isChanged();

  void setChanged(boolean value);
}
