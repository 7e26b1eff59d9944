// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

/**
 * A failsafe digital input and the clock (test pulse) it is fed from.
 */
public interface Input {

	int getNoOfInput();

	void setNoOfInput(int value);

	/**
	 * Read back from the failsafe document's clock byte with no mapping in between.
	 */
	int getClock();

	void setClock(int value);
}
