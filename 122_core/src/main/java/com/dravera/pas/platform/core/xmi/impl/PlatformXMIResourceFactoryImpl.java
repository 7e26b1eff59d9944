/*
 * Overrides only resource creation, so every URI gets a PlatformXMIResourceImpl and the rest of
 * the XMI factory behaviour is inherited.
 */
package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Creates PlatformXMIResourceImpl resources: XMI with UUIDs, CRC checking on load and CRC storing
 * on save.
 */
public class PlatformXMIResourceFactoryImpl extends XMIResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		return new PlatformXMIResourceImpl(uri);
	}
}
