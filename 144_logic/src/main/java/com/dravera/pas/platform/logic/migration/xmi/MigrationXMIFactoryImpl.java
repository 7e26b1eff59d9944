/*
 * Resource factory that builds XMI resources which read their files with MigrationXMILoadImpl, and
 * keeps the model version it was made for so code holding the factory can ask which version it
 * reads.
 */
package com.dravera.pas.platform.logic.migration.xmi;

import com.dravera.pas.platform.logic.migration.ModelVersion;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Makes the resources of a project of an older model version: they load with the
 * {@link MigrationXMILoadImpl}.
 */
public class MigrationXMIFactoryImpl extends XMIResourceFactoryImpl {

	private final ModelVersion _modelVersion;

	public MigrationXMIFactoryImpl(ModelVersion modelVersion) {
		_modelVersion = modelVersion;
	}

	public ModelVersion getModelVersion() {
		return _modelVersion;
	}

	@Override
	public Resource createResource(URI uri) {
		// Each resource made here gets a new loader built on its own XML helper, so loads of
		// different resources share no loader.
		return new XMIResourceImpl(uri) {
			@Override
			protected XMLLoad createXMLLoad() {
				return new MigrationXMILoadImpl(createXMLHelper());
			}
		};
	}
}
