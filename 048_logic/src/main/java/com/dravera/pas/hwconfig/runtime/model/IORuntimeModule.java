// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Fsst;
import org.eclipse.emf.common.util.EList;

/**
 * An I/O module on the module bus: its slot, its module number (the device id of the catalogue),
 * whether it is failsafe, its digital and analogue data sizes, the defaults of its analogue
 * channels and the test settings of its failsafe inputs and outputs.
 */
public interface IORuntimeModule {

	/**
	 * Counted from 1: ReverseBuilder gives each module it reads from the address document the next
	 * slot, in list order.
	 */
	int getSlotNumber();

	void setSlotNumber(int value);

	/**
	 * ReverseBuilder marks a module failsafe or standard from this number alone, and its dump and
	 * EngCompare leave out modules whose number is 0.
	 */
	int getModuleNumber();

	void setModuleNumber(int value);

	String getOrderNumber();

	void setOrderNumber(String value);

	Fsst getFsst();

	void setFsst(Fsst value);

	boolean isAnalogue();

	void setAnalogue(boolean value);

	boolean isFcu();

	void setFcu(boolean value);

	boolean isPvm();

	void setPvm(boolean value);

	/**
	 * A count of bits, not bytes; when compared, the failsafe sums are rounded up to whole bytes.
	 */
	int getDigitalInputBits();

	void setDigitalInputBits(int value);

	int getDigitalOutputBits();

	void setDigitalOutputBits(int value);

	int getAnalogueInputBytes();

	void setAnalogueInputBytes(int value);

	int getAnalogueOutputBytes();

	void setAnalogueOutputBytes(int value);

	EList<IORuntimeChannel> getChannels();

	/**
	 * In a read-back entity, the inputs and outputs of the whole failsafe part all sit on one
	 * module.
	 */
	EList<Input> getInputs();

	EList<Output> getOutputs();
}
