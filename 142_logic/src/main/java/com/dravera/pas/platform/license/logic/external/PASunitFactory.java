package com.dravera.pas.platform.license.logic.external;

/**
 * This Factory is used to produce the Handler for the PASUnits (PAS devices).
 * 
 * Currently only CodeMeter Handling is supported.
 */
public class PASunitFactory {

	/**
	 * Every call returns a new handler instance; nothing is cached.
	 */
	public static IPASunitHandler createPASunitHandler(){
		// Currently only CodeMeter List
		return createCodeMeterHandler();
	}

	private static IPASunitHandler createCodeMeterHandler() {
		final IPASunitHandler itemCM = new WibuPASunitHandler();
		return itemCM;
	}
}
