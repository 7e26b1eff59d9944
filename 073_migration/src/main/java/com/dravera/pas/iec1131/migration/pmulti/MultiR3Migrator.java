/*
 * Registers the current pmulti schema for version R3 and supplies the backward half of the R2/R3
 * sub-variable handling, leaving both forward steps empty. preMigrateBackwards tracks the same
 * five features that MultiR2Migrator tracks before forward copying. migrateBackwards then takes
 * the removed-element map that MultiR2Migrator.migrateForward stored under its key and passes it
 * to SubVariableRemover to restore those elements.
 */
package com.dravera.pas.iec1131.migration.pmulti;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MultiR3Migrator implements IProjectMigrator {

	public static final String MULTI_URI = "http:///com/dravera/pas/pmulti.ecore";
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";
	//The URI for the InterAspect data type model
	public static final String INTERASPECT_DATATYPE_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
	//The URI for inaspect interface models
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	
	/**
	 * For R3_VERSION the namespace URI and the ecore URI are the same pmulti.ecore file, unlike
	 * the R2 entry, which points at pmulti-r2.ecore. Every other version yields an empty map.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {
		Map<URI, URI> ecoreMap = new HashMap<URI, URI>();

		if (modelVersion == ModelVersion.R3_VERSION) {
			URI nsURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			URI ecoreURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			ecoreMap.put(nsURI, ecoreURI);
		}
		
		return ecoreMap;
	}


	/**
	 * The forward direction needs no work at this version, so both forward hooks are empty.
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
	}

	@Override
	public void preMigrateForward(MigrationContext context) {
	}
	
	/**
	 * These lookups mirror MultiR2Migrator.preMigrateForward feature for feature. Tracking
	 * InterfaceModelRoot.interfaces matters because MigrationUtils.getDestinationModelRoot asserts
	 * exactly one tracked owner of it.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
		EPackage multiPackage = context.getSourcePackage(MULTI_URI);
		
		EStructuralFeature srcBlockInterfaceInstanceFeature = ((EClass) multiPackage.getEClassifier("BlockInterfaceInstance")).getEStructuralFeature("subInterfaceInstances");
		context.getMigrationCopier().track(srcBlockInterfaceInstanceFeature);
		
		EStructuralFeature srcPOUMarkerInstanceDataTypeFeature = ((EClass) multiPackage.getEClassifier("BlockInterface")).getEStructuralFeature("datatype");
		context.getMigrationCopier().track(srcPOUMarkerInstanceDataTypeFeature);
		
		EStructuralFeature srcPOUMarkerTypeDataTypeFeature = ((EClass) multiPackage.getEClassifier("BlockInterfaceInstance")).getEStructuralFeature("datatype");
		context.getMigrationCopier().track(srcPOUMarkerTypeDataTypeFeature);
		
		//Track the InterfaceModelRoot reference
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERASPECT_URI);
		EStructuralFeature srcInterfaceModelRootFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		context.getMigrationCopier().track(srcInterfaceModelRootFeature);
		
		//Track the ConnectionModelRoot reference
		EPackage srcConnectionModelPackage = context.getSourcePackage(CONNECTION_URI);
		EStructuralFeature srcConnectionModelRootFeature = ((EClass) srcConnectionModelPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");
		context.getMigrationCopier().track(srcConnectionModelRootFeature);
	}
	
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// The cast is unchecked. If no entry was stored under the R2 key, get returns null and
		// that null is passed straight to the remover.
		Map<String, SortedMap<Integer, EObject>> parentRemovedObjs = (Map<String, SortedMap<Integer, EObject>>) context.getMigratorDataMap().get(MultiR2Migrator.MULTI_MIGRATOR_R2R3_IM_SUBVAR_REMOVER_KEY);

		// A new remover is created for each call, so the map passed in is the only state carried
		// over from the forward run.
		SubVariableRemover subVarRemover = new SubVariableRemover();
		subVarRemover.restoreUnConnectedArrayElements(context, parentRemovedObjs);
	}

}
