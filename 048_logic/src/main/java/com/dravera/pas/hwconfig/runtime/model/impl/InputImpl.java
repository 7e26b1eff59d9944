// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.Input;

public class InputImpl implements Input {

	/**
	 * Both fields are 0 until set.
	 */
	private int noOfInput;

	private int clock;

	@Override
	public int getNoOfInput() {
		return noOfInput;
	}

	@Override
	public void setNoOfInput(int value) {
		noOfInput = value;
	}

	@Override
	public int getClock() {
		return clock;
	}

	/**
	 * Stored as given; in a read-back input it is the document's clock byte.
	 */
	@Override
	public void setClock(int value) {
		clock = value;
	}
}
