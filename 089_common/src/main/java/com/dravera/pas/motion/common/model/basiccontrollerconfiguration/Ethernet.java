/*
 * Ethernet group: IP address, subnet mask and default gateway are held as strings, plus a changed
 * flag, with feature IDs 0 to 3.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface Ethernet extends EObject {
  String getIpAddress();

  void setIpAddress(String value);

  String getSubNetMask();

  void setSubNetMask(String value);

  String getDefaultGateway();

  void setDefaultGateway(String value);

  boolean isChanged();

  void setChanged(boolean value);
}
