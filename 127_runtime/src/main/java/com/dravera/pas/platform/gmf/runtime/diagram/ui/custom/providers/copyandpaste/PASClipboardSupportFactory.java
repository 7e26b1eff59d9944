/*
 * Returns one PASDefaultClipboardSupport for every EPackage it is asked about, so all packages
 * served by this factory share a single support object created with the factory.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.providers.copyandpaste;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory;

/**
 * Provides one shared clipboard support instance for all packages.
 * 
 */
public class PASClipboardSupportFactory implements IClipboardSupportFactory {

	private final IClipboardSupport clipHelper = new PASDefaultClipboardSupport();

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory#newClipboardSupport
	 * (org.eclipse.emf.ecore.EPackage)
	 */
	public IClipboardSupport newClipboardSupport(EPackage ePackage) {
		// The package argument is ignored, so every call returns this same instance.
		return clipHelper;
	}

}
