// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.hwconfig.runtime.model.impl.RuntimeFactoryImpl;

/**
 * Makes the objects of the hardware configuration's runtime model.
 */
public interface RuntimeFactory {

	/**
	 * One factory shared by all callers, made when the interface is first initialised. Every
	 * create method returns a new object with empty lists and default values.
	 */
	RuntimeFactory eINSTANCE = new RuntimeFactoryImpl();

	IOSystemEntity createIOSystemEntity();

	IORuntimeModule createIORuntimeModule();

	IORuntimeChannel createIORuntimeChannel();

	AnalogueDataUnion createAnalogueDataUnion();

	Input createInput();

	Output createOutput();
}
