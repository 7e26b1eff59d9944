/*
 * Holds the two collections of source documents it is handed, channel A and channel B, by
 * reference: the getters return the very collections given, so a caller that changes one changes
 * what every holder of this object sees.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.Collection;

/**
 * The source documents of the POUs of a resource for its two channels: channel A always, channel
 * B for a failsafe resource (null or empty otherwise).
 */
public class DualChannelSources {

	private final Collection<ISourceDocument> _chASources;
	private final Collection<ISourceDocument> _chBSources;

	public DualChannelSources(Collection<ISourceDocument> chASources, Collection<ISourceDocument> chBSources) {
		_chASources = chASources;
		_chBSources = chBSources;
	}

	public Collection<ISourceDocument> getChASources() {
		return _chASources;
	}

	public Collection<ISourceDocument> getChBSources() {
		return _chBSources;
	}
}
