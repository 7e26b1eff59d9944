/*
 * Root object of the controller configuration model: an EMF object holding one instance of each of
 * six setting groups, plus serial, legacy and language values, with feature IDs 0 to 8 listed in
 * BasiccontrollerconfigurationPackage.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface BasicControllerConfiguration extends EObject {
  GeneralSettings getGeneralSettings();

  void setGeneralSettings(GeneralSettings value);

  Ethernet getEthernet();

  void setEthernet(Ethernet value);

  CANBus getCanBus();

  void setCanBus(CANBus value);

  Fieldbus getFieldbus();

  void setFieldbus(Fieldbus value);

  Softkeys getSoftkeys();

  void setSoftkeys(Softkeys value);

  Data getData();

  void setData(Data value);

  boolean isSerial();

  void setSerial(boolean value);

  boolean isLegacy();

  void setLegacy(boolean value);

  int getLangID();

  void setLangID(int value);
}
