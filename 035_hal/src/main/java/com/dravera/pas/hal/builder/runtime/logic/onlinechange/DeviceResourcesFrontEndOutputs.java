/*
 * Collects, per device, the ST and FS resources with their front end outputs through separate
 * setters. Each setter fills only its own slots, so any that are never set read back as null.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

/**
 * The front end compiler outputs of one device for an online change: channel A of its ST
 * resource, channels A and B of its FS resource. A resource that was not compiled stays null.
 */
public class DeviceResourcesFrontEndOutputs {

	/**
	 * Set together with the channel A output of the ST resource.
	 */
	private PLCResource _stResource;
	private Collection<IFrontendOutput> _stResChannelAFrontEndOutput;
	/**
	 * Set only by the channel A setter of the FS resource.
	 */
	private PLCResource _fsResource;
	private Collection<IFrontendOutput> _fsResChannelAFrontEndOutput;
	private Collection<IFrontendOutput> _fsResChannelBFrontEndOutput;

	/**
	 * Calling it again replaces both the resource and its output.
	 */
	public void setSTResChannelAFrontEndOutput(PLCResource stResource, Collection<IFrontendOutput> channelAOutput) {
		_stResource = stResource;
		_stResChannelAFrontEndOutput = channelAOutput;
	}

	public void setFSResChannelAFrontEndOutput(PLCResource fsResource, Collection<IFrontendOutput> channelAOutput) {
		_fsResource = fsResource;
		_fsResChannelAFrontEndOutput = channelAOutput;
	}

	/**
	 * Sets no resource, so getFSResource shows what the channel A setter gave, or null if it was
	 * never called.
	 */
	public void setFSResChannelBFrontEndOutput(Collection<IFrontendOutput> channelBOutput) {
		_fsResChannelBFrontEndOutput = channelBOutput;
	}

	public PLCResource getSTResource() {
		return _stResource;
	}

	public Collection<IFrontendOutput> getSTResChannelAFrontEndOutput() {
		return _stResChannelAFrontEndOutput;
	}

	public PLCResource getFSResource() {
		return _fsResource;
	}

	public Collection<IFrontendOutput> getFSResChannelAFrontEndOutput() {
		return _fsResChannelAFrontEndOutput;
	}

	public Collection<IFrontendOutput> getFSResChannelBFrontEndOutput() {
		return _fsResChannelBFrontEndOutput;
	}
}
