/*
 * Drives the pmulti model step between versions R2 and R3: it registers the R2 pmulti schema,
 * tracks five source features before forward copying, and then hands a fresh map of removed
 * sub-variables to SubVariableRemover. That map is stored in the context's migrator data map under
 * MULTI_MIGRATOR_R2R3_IM_SUBVAR_REMOVER_KEY, where MultiR3Migrator.migrateBackwards reads it
 * again. Going backwards, only the pre-step does work: it drops the PasMultiProgram child from the
 * source project.
 */
package com.dravera.pas.iec1131.migration.pmulti;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MultiR2Migrator implements IProjectMigrator {
	public static final String MULTI_URI = "http:///com/dravera/pas/pmulti.ecore";
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";
	//The URI for the InterAspect data type model
	public static final String INTERASPECT_DATATYPE_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
	//The URI for inaspect interface models
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";

	//	The key for multi iec platform IProjectMigrator removed sub variables.
	public static final String MULTI_MIGRATOR_R2R3_IM_SUBVAR_REMOVER_KEY = "Multi_R2R3_Migrator_SubVar_Remover_Key";
	
	/**
	 * Other versions get an empty map. For R2_VERSION the pmulti.ecore plugin URI is the key and
	 * the pmulti-r2.ecore file in the same plugin is the value; the true flag asks EMF to encode
	 * the path.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {
		Map<URI, URI> ecoreMap = new HashMap<URI, URI>();
		
		if (modelVersion == ModelVersion.R2_VERSION) {
			URI nsURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			URI ecoreURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti-r2.ecore", true);
			ecoreMap.put(nsURI, ecoreURI);
		}
		
		return ecoreMap;
	}
	


	/**
	 * Each feature is found by class name and feature name in the source packages. A missing
	 * classifier makes getEClassifier return null, and the chained call then throws
	 * NullPointerException. The tracked InterfaceModelRoot.interfaces feature is what
	 * MigrationUtils.getDestinationModelRoot queries later, and it asserts exactly one tracked
	 * owner.
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {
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

	public void migrateForward(MigrationContext context) throws MigrationException {
		// The map is stored in the context before the remover fills it, so the same instance is
		// later visible to MultiR3Migrator.migrateBackwards. As a Hashtable it rejects null keys
		// and values.
		Map<String, java.util.SortedMap<Integer, org.eclipse.emf.ecore.EObject>> parentRemovedObjs = new Hashtable<String, SortedMap<Integer, EObject>>();
		context.getMigratorDataMap().put(MULTI_MIGRATOR_R2R3_IM_SUBVAR_REMOVER_KEY, parentRemovedObjs);
		
		SubVariableRemover subVarRemover = new SubVariableRemover();
		subVarRemover.removeUnConnectedArrayElements(context, parentRemovedObjs);
	}

	public void preMigrateBackwards(MigrationContext context) {
		// EMF's eGet on a many-valued feature returns the live list, so the remove below changes
		// the source project itself.
		List<EObject> projectChildren = (List) getFeature(context.getSourceProject(), "children");
		EObject multiObject = null;
		// Only the first child whose EClass name is PasMultiProgram is taken. Any later match
		// stays in place.
		for(EObject projectChild : projectChildren) {
			if(projectChild.eClass().getName().equals("PasMultiProgram")) {
				multiObject = projectChild;
				break;
			}
		}
		// With no match this assertion fails before the remove, so the list is left unchanged.
		Assert.isNotNull(multiObject, "The multi object could not be found in the reverse migration of R2");
		projectChildren.remove(multiObject);
	}

	public void migrateBackwards(MigrationContext context)	throws MigrationException {
	}
	
	/**
	 * The feature is resolved by name on the object's own EClass, so the same name works for any
	 * class that declares it.
	 */
	private Object getFeature(EObject eobject, String featureName) {
		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
		return eobject.eGet(feature);
	}

}
