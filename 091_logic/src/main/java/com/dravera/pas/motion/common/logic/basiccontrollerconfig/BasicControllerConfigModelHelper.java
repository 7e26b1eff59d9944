package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationFactory;

/**
 * Useful class for the basic controller configuration
 */
public class BasicControllerConfigModelHelper {
	
	/**
	 * Creates a BasicControllerConfig instance with all of the contained Basic Controller Configuration Model instances, with default initial values.
	 * @return A configured {@link BasicControllerConfiguration} createConfig
	 */
	public static BasicControllerConfiguration createConfig(){
		// Every section is created and attached so the comparer and parsers can call section
		// getters without meeting a null section.
		BasicControllerConfiguration config = BasiccontrollerconfigurationFactory.eINSTANCE.createBasicControllerConfiguration();
		config.setCanBus(BasiccontrollerconfigurationFactory.eINSTANCE.createCANBus());
		config.setData(BasiccontrollerconfigurationFactory.eINSTANCE.createData());
		config.setEthernet(BasiccontrollerconfigurationFactory.eINSTANCE.createEthernet());
		config.setFieldbus(BasiccontrollerconfigurationFactory.eINSTANCE.createFieldbus());
		config.setGeneralSettings(BasiccontrollerconfigurationFactory.eINSTANCE.createGeneralSettings());
		config.setSoftkeys(BasiccontrollerconfigurationFactory.eINSTANCE.createSoftkeys());
		return config;
	}
	
}
