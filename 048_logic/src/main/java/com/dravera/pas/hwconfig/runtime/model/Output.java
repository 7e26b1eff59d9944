// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

/**
 * A failsafe digital output and the tests the module makes on it.
 */
public interface Output {

	int getNoOfOutput();

	void setNoOfOutput(int value);

	/**
	 * Read back as true when the document's byte is not 0; the compared text calls this flag the
	 * off test and the activation flag the on test.
	 */
	boolean isDeactivationTest();

	void setDeactivationTest(boolean value);

	boolean isActivationTest();

	void setActivationTest(boolean value);
}
