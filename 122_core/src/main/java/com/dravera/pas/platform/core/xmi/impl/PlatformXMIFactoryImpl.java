/*
 * Chooses the resource type by file extension and leaves the creation to one of two factories.
 */
package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The resource factory a project registers for all its files. Diagram notation files (any
 * extension ending in "notation") get a PlatformGMFResource with the diagram options; every other
 * file gets a PlatformXMIResourceImpl.
 */
public class PlatformXMIFactoryImpl extends PlatformXMIResourceFactoryImpl {

	private static final String NOTATION_SUFFIX = "notation"; //$NON-NLS-1$

	/**
	 * One notation factory per instance, reused for every notation file it creates.
	 */
	private final PlatformGMFResourceFactory notationFactory = new PlatformGMFResourceFactory();

	@Override
	public Resource createResource(URI uri) {
		String extension = uri.fileExtension();
		// The check ignores case and matches any extension that ends in the suffix, so "NOTATION"
		// and "xnotation" both match; a URI without an extension gives null and gets the plain
		// resource.
		if (extension != null && extension.toLowerCase().endsWith(NOTATION_SUFFIX)) {
			return notationFactory.createResource(uri);
		}
		return super.createResource(uri);
	}
}
