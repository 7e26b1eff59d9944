/*
 * Fixes channel A to compiler COMP1 and CHANNEL_A with no C code generator factory, so the front
 * end's compile gets a null generator and produces the code itself.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;

/**
 * The front end of channel A (the standard resource, and the first channel of the failsafe one):
 * the SSP compiler with its own code generator.
 */
public class ChannelAFrontEndController extends AFrontEndController {

	@Override
	protected CompilerID getCompilerID() {
		return CompilerID.COMP1;
	}

	@Override
	protected EChannelIDs getChannelID() {
		return EChannelIDs.CHANNEL_A;
	}

	@Override
	protected ICCodeGeneratorFactory getCodeGeneratorFactory() {
		return null;
	}
}
