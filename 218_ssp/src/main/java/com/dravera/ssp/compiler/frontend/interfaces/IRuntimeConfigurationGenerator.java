/*
 * Builds a channel's runtime configuration from the same documents, UDP task settings and library
 * adapter that ICompiler.compile takes. Its output carries an IFrontendInputData, the type compile
 * also accepts.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.Collection;

/**
 * Generator for the runtime configuration of a channel
 */
public interface IRuntimeConfigurationGenerator
{
	IRuntimeConfigGeneratorOutput generate(	EChannelIDs channelID, 
											ISourceDocument sourceDocMain,
											Collection<ISourceDocument> sourceDocsPrg,
											Collection<ISourceDocument> sourceDocsLibs,
											Collection<ISourceDocument> sourceDocsVar,
											IUdpTaskConfiguration udpTaskConfiguration, 
											ILibAdapter libAdapter);
}
