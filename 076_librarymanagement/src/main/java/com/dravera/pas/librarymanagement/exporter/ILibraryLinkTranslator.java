package com.dravera.pas.librarymanagement.exporter;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;

/**
 * Translates links of exported objects for the given export target.
 */
public interface ILibraryLinkTranslator
{
	/**
	 * link_owner_at_source is the object that owns the link in the source model, which the
	 * translator can use to resolve the target.
	 */
	public Link translateLink(final String targetExportId, final Link link, EObject link_owner_at_source);
}
