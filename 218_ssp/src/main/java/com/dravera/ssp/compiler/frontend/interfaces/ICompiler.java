package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;

import java.util.Collection;

/**
 * Interface to use the compiler
 *
 */
public interface ICompiler
{
	/**
	 * 
	 * @param channelId id of the current channel
	 * @param udpTaskConfiguration Interface for the UDP Task configuration
	 * @param libAdapter Input/Output interface for compiler runs
	 * @param frontendInputData input data for the frontend
	 * @param targetDevice the target device
	 * @return the compilers output
	 */
	ICompilerOutput compile(EChannelIDs channelId, 
			ISourceDocument sourceDocMain,
			Collection<ISourceDocument> sourceDocsPrg,
			Collection<ISourceDocument> sourceDocsLib,
			Collection<ISourceDocument> sourceDocsVar,
			IUdpTaskConfiguration udpTaskConfiguration, 
			ILibAdapter libAdapter,
			IFrontendInputData frontendInputData,
			ETargetDevice targetDevice,
			int features);
}
