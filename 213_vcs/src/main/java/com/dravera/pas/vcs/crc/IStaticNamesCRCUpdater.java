/*
 * Name-based counterpart of ICRCUpdater for workspace resources; the default canUpdateCRC compares
 * the last path segment exactly with getStaticFileNames, and a null resource never matches.
 */
package com.dravera.pas.vcs.crc;

import java.util.Objects;
import java.util.Set;

import org.eclipse.core.resources.IResource;

public interface IStaticNamesCRCUpdater {

	default boolean canUpdateCRC(final IResource resource) {
		return getStaticFileNames().parallelStream()
				.filter(e -> Objects.nonNull(resource) && e.equals(resource.getFullPath().lastSegment())).findFirst()
				.isPresent();
	}

	void updateCRC(IResource resource);

	Set<String> getStaticFileNames();

}
