// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.IORuntimeChannel;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A plain holder: setters store values as given, with no checks and no link between fields. For
 * example, the analogue flag and the analogue byte counts are not kept in step.
 */
public class IORuntimeModuleImpl implements IORuntimeModule {

	/**
	 * 0 until set; modules that ReverseBuilder reads back count from 1.
	 */
	private int slotNumber;

	private int moduleNumber;

	private String orderNumber;

	/**
	 * Null until set; the safety loop's dump treats any value other than FS, null included, as a
	 * standard module.
	 */
	private Fsst fsst;

	private boolean analogue;

	private boolean fcu;

	private boolean pvm;

	/**
	 * Counted in bits, while the analogue counts below are bytes. The comparison rounds the
	 * failsafe bit sum up to bytes, so 2 bits give (2 + 7) / 8 = 1 byte.
	 */
	private int digitalInputBits;

	private int digitalOutputBits;

	/**
	 * In a read-back module this holds the failsafe document's analogue input bytes plus its PVM
	 * produce bytes.
	 */
	private int analogueInputBytes;

	private int analogueOutputBytes;

	/**
	 * The three lists are made with the module and are only ever filled in place through their
	 * getters.
	 */
	private final EList<IORuntimeChannel> channels = new BasicEList<IORuntimeChannel>();

	private final EList<Input> inputs = new BasicEList<Input>();

	private final EList<Output> outputs = new BasicEList<Output>();

	@Override
	public int getSlotNumber() {
		return slotNumber;
	}

	@Override
	public void setSlotNumber(int value) {
		slotNumber = value;
	}

	@Override
	public int getModuleNumber() {
		return moduleNumber;
	}

	@Override
	public void setModuleNumber(int value) {
		moduleNumber = value;
	}

	@Override
	public String getOrderNumber() {
		return orderNumber;
	}

	@Override
	public void setOrderNumber(String value) {
		orderNumber = value;
	}

	@Override
	public Fsst getFsst() {
		return fsst;
	}

	@Override
	public void setFsst(Fsst value) {
		fsst = value;
	}

	@Override
	public boolean isAnalogue() {
		return analogue;
	}

	@Override
	public void setAnalogue(boolean value) {
		analogue = value;
	}

	@Override
	public boolean isFcu() {
		return fcu;
	}

	@Override
	public void setFcu(boolean value) {
		fcu = value;
	}

	@Override
	public boolean isPvm() {
		return pvm;
	}

	@Override
	public void setPvm(boolean value) {
		pvm = value;
	}

	@Override
	public int getDigitalInputBits() {
		return digitalInputBits;
	}

	@Override
	public void setDigitalInputBits(int value) {
		digitalInputBits = value;
	}

	@Override
	public int getDigitalOutputBits() {
		return digitalOutputBits;
	}

	@Override
	public void setDigitalOutputBits(int value) {
		digitalOutputBits = value;
	}

	@Override
	public int getAnalogueInputBytes() {
		return analogueInputBytes;
	}

	@Override
	public void setAnalogueInputBytes(int value) {
		analogueInputBytes = value;
	}

	@Override
	public int getAnalogueOutputBytes() {
		return analogueOutputBytes;
	}

	@Override
	public void setAnalogueOutputBytes(int value) {
		analogueOutputBytes = value;
	}

	@Override
	public EList<IORuntimeChannel> getChannels() {
		return channels;
	}

	@Override
	public EList<Input> getInputs() {
		return inputs;
	}

	/**
	 * Returns the live list; outputs added to it keep their order, and the compared text follows
	 * that order.
	 */
	@Override
	public EList<Output> getOutputs() {
		return outputs;
	}
}
