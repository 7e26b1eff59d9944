/*
 * Caches the maps the base class returns on the first request and hands out the same map after
 * that, so whatever a caller puts into them stays for later loads and saves.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.util.Map;

import org.eclipse.emf.common.util.URI;

/**
 * Resource for diagram notation files. Unlike its base class, which builds fresh default options
 * on every call, it keeps its default load and save options, so the options that the
 * PlatformGMFResourceFactory puts into them take effect.
 */
public class PlatformGMFResource extends PlatformXMIResourceImpl {

	private Map<Object, Object> defaultLoadOptions = null;
	private Map<Object, Object> defaultSaveOptions = null;

	public PlatformGMFResource(URI uri) {
		super(uri);
	}

	@Override
	public Map<Object, Object> getDefaultLoadOptions() {
		// Only the first call asks the base class; every later call returns this same map.
		if (defaultLoadOptions == null) {
			defaultLoadOptions = super.getDefaultLoadOptions();
		}
		return defaultLoadOptions;
	}

	@Override
	public Map<Object, Object> getDefaultSaveOptions() {
		if (defaultSaveOptions == null) {
			defaultSaveOptions = super.getDefaultSaveOptions();
		}
		return defaultSaveOptions;
	}
}
