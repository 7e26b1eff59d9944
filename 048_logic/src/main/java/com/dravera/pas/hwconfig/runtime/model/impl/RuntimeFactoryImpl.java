// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeChannel;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;

/**
 * Each method returns a new object on every call; nothing is cached or shared between the objects
 * it makes.
 */
public class RuntimeFactoryImpl implements RuntimeFactory {

	@Override
	public IOSystemEntity createIOSystemEntity() {
		// IOSystemEntityImpl's constructor is protected; this call compiles because the factory is
		// in the same package.
		return new IOSystemEntityImpl();
	}

	@Override
	public IORuntimeModule createIORuntimeModule() {
		// The module starts with empty channel, input and output lists and all numbers at 0.
		return new IORuntimeModuleImpl();
	}

	@Override
	public IORuntimeChannel createIORuntimeChannel() {
		return new IORuntimeChannelImpl();
	}

	@Override
	public AnalogueDataUnion createAnalogueDataUnion() {
		// The union starts with every isSet flag false.
		return new AnalogueDataUnionImpl();
	}

	@Override
	public Input createInput() {
		return new InputImpl();
	}

	@Override
	public Output createOutput() {
		return new OutputImpl();
	}
}
