/*
 * Supplies the EMF adapter factory for program items; each call returns a new factory.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import org.eclipse.emf.common.notify.AdapterFactory;

public class ProgAdapterProvider {

	public AdapterFactory getAdapterFactory() {
		return new ProgItemProviderAdapterFactory();
	}

}
