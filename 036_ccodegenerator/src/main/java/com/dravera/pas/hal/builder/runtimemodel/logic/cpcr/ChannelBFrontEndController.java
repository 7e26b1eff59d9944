/*
 * Fixes channel B to compiler COMP2 and CHANNEL_B. It hands the front end the factory from
 * CCodeGeneratorFactory.getFactory(), so this channel's code is compiled from the HAL's C code
 * rather than from the compiler's own generator.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;

/**
 * The front end of channel B of a failsafe resource: the second compiler of the SSP compiler,
 * turning the HAL's C code of the POUs (CCodeGeneratorFactory, set up with the project's AST
 * controller by the caller) into code.
 */
public class ChannelBFrontEndController extends AFrontEndController {

	@Override
	protected CompilerID getCompilerID() {
		return CompilerID.COMP2;
	}

	@Override
	protected EChannelIDs getChannelID() {
		return EChannelIDs.CHANNEL_B;
	}

	@Override
	protected ICCodeGeneratorFactory getCodeGeneratorFactory() {
		// The factory is fetched on every call, so whatever it holds must be set up before
		// onlineChangeCompile runs.
		return CCodeGeneratorFactory.getFactory();
	}
}
