/*
 * Creates instances of the seven model classes of this package under EMF's EFactory contract. The
 * shared eINSTANCE is set once, when the interface is first initialized, from the implementation's
 * init().
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasiccontrollerconfigurationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface BasiccontrollerconfigurationFactory extends EFactory {
  BasiccontrollerconfigurationFactory eINSTANCE = BasiccontrollerconfigurationFactoryImpl.init();

  BasicControllerConfiguration createBasicControllerConfiguration();

  GeneralSettings createGeneralSettings();

  Ethernet createEthernet();

  CANBus createCANBus();

  Fieldbus createFieldbus();

  Softkeys createSoftkeys();

  Data createData();

  BasiccontrollerconfigurationPackage getBasiccontrollerconfigurationPackage();
}
