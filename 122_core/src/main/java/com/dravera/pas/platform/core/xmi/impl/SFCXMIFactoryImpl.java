/*
 * Creates platform resources that look up their objects by ID attributes.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.util.HashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Creates the resources of SFC diagrams: platform resources whose elements are found by their ID
 * attributes, with the IDs cached once looked up.
 */
public class SFCXMIFactoryImpl extends PlatformXMIResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		// The anonymous subclass changes nothing but switching on ID attributes for lookups.
		PlatformXMIResourceImpl resource = new PlatformXMIResourceImpl(uri) {
			@Override
			protected boolean useIDAttributes() {
				return true;
			}
		};
		// With a map set, EMF caches each ID that getEObjectByID finds, so a repeated lookup skips
		// scanning the contents.
		resource.setIntrinsicIDToEObjectMap(new HashMap<String, EObject>());
		return resource;
	}
}
