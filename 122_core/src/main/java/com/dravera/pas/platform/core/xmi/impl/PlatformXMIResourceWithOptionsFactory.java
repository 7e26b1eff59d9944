/*
 * Creates a PlatformXMIResourceWithOptions for every URI, whatever its extension; only resource
 * creation differs from the standard XMI factory.
 */
package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Creates PlatformXMIResourceWithOptions resources: the platform's load and save options and
 * encryption, without UUIDs and without CRC handling. Used for files that are not part of a
 * project, such as libraries.
 */
public class PlatformXMIResourceWithOptionsFactory extends XMIResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		return new PlatformXMIResourceWithOptions(uri);
	}
}
