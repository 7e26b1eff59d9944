// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeChannel;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Holds four lists of analogue values per channel; each list is made once and never replaced.
 */
public class IORuntimeChannelImpl implements IORuntimeChannel {

	/**
	 * The getters hand out these lists themselves, not copies, so callers fill a channel by adding
	 * to them.
	 */
	private final EList<AnalogueDataUnion> status = new BasicEList<AnalogueDataUnion>();

	private final EList<AnalogueDataUnion> pii = new BasicEList<AnalogueDataUnion>();

	private final EList<AnalogueDataUnion> control = new BasicEList<AnalogueDataUnion>();

	private final EList<AnalogueDataUnion> pio = new BasicEList<AnalogueDataUnion>();

	/**
	 * Returns the same list object on every call.
	 */
	@Override
	public EList<AnalogueDataUnion> getStatus() {
		return status;
	}

	@Override
	public EList<AnalogueDataUnion> getPii() {
		return pii;
	}

	@Override
	public EList<AnalogueDataUnion> getControl() {
		return control;
	}

	@Override
	public EList<AnalogueDataUnion> getPio() {
		return pio;
	}
}
