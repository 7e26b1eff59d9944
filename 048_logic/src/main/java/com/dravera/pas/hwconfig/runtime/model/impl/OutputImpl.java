// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.Output;

public class OutputImpl implements Output {

	private int noOfOutput;

	/**
	 * Both flags are false until set; a read-back output sets each from whether the failsafe
	 * document's byte is non-zero.
	 */
	private boolean deactivationTest;

	private boolean activationTest;

	@Override
	public int getNoOfOutput() {
		return noOfOutput;
	}

	@Override
	public void setNoOfOutput(int value) {
		noOfOutput = value;
	}

	@Override
	public boolean isDeactivationTest() {
		return deactivationTest;
	}

	@Override
	public void setDeactivationTest(boolean value) {
		deactivationTest = value;
	}

	@Override
	public boolean isActivationTest() {
		return activationTest;
	}

	/**
	 * The compared text writes this flag as the on test and the deactivation flag as the off test.
	 */
	@Override
	public void setActivationTest(boolean value) {
		activationTest = value;
	}
}
