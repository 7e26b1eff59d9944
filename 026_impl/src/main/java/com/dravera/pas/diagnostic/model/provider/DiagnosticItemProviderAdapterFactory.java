package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

/**
 * <!-- begin-user-doc --> The adapter factory for the diagnostic model's item providers. The
 * diagnostic aspect is labelled as an aspect of the framework model; the other classes of the
 * model have no item providers of their own. <!-- end-user-doc -->
 * @generated NOT
 */
public class DiagnosticItemProviderAdapterFactory extends FrameworkItemProviderAdapterFactory {

	public DiagnosticItemProviderAdapterFactory() {
		super();
	}
}
