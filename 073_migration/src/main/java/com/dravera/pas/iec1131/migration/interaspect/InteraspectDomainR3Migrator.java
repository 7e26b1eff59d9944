/*
 * Moves ICM interfaces back under a single interface model root when a project is migrated
 * backwards; forward migration does nothing. preMigrateBackwards asks the migration copier to
 * track the InterfaceModelRoot.interfaces and ICMInterface.containedDomainObjectID features, so
 * that migrateBackwards can later get their owners. migrateBackwards orders the copied interfaces
 * using index and editor-ID tables from the context's migrator data map. It then moves each
 * interface from its current container into the copy of the original root. The resulting list is
 * published through the static _interfaces field, which every instance shares.
 */
package com.dravera.pas.iec1131.migration.interaspect;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InteraspectDomainR3Migrator implements IProjectMigrator {
	private static final String EDITOR_ID = "editorID";
	private static final String CONTAINED_DOMAIN_OBJECT_ID = "containedDomainObjectID";
	private static final String ICM_INTERFACE = "ICMInterface";
	private static final String ID_FEATURE = "id";
	private static final String INTERFACES = "interfaces";
	private static final String INTERFACE_MODEL_ROOT = "InterfaceModelRoot";
	private static final String INTERASPECT_INTERFACE_MODEL_1_0_0 = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";

	private static Logger logger = null;
	
	/**
	 * Static and shared by all instances. After migrateBackwards it refers to the destination
	 * root's live interfaces list, not a copy, so later changes to that list show through
	 * getInterfaces.
	 */
	private static List<EObject> _interfaces = new ArrayList<EObject>();

	public static List<EObject> getInterfaces() {
		return _interfaces;
	}

	/**
	 * Swaps the reference only; the list passed in is stored as is.
	 */
	public static void resetInterfaces(List<EObject> interfaces) {
		InteraspectDomainR3Migrator._interfaces = interfaces;
	}

	
	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(InteraspectDomainR3Migrator.class);
		}
		return logger;
	}


	@Override
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {
		Map<URI, URI> uris = null;

		// Map the referenced platform URI to the platform plugin URI of the R3 ecores
		uris = new HashMap<URI, URI>();
		// Each entry maps element [0], the URI models reference, to element [1], the R3 ecore to
		// load instead; modelVersion is not consulted.
		for (String[] ecoreFile : IEcoreFiles.ECORES_R3) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}

		return uris;
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		// nothing to do for the forward migration

	}


	@SuppressWarnings("unchecked")
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// Array slots follow the saved index map, so the loop below appends interfaces to the root
		// in that order.
		EObject[] interfaces = getDestinationICMInterfaces(context);
		
		EObject destInterfaceRoot =	getDestinationICMInterfaceModelRoot(context);
		
		List<EObject> icmInterfaces = (List<EObject>) destInterfaceRoot.eGet(destInterfaceRoot
				.eClass().getEStructuralFeature(INTERFACES));

		for (EObject icmInterface : interfaces) {
		
			// The interface's current container is looked up on each pass because each interface
			// may sit under a different parent.
			List<EObject> oldicmInterfaces = (List<EObject>) icmInterface.eContainer().eGet(icmInterface
					.eContainer().eClass().getEStructuralFeature(INTERFACES));
			
			
			// Removing from the old parent before appending keeps each interface in exactly one
			// interfaces list.
			oldicmInterfaces.remove(icmInterface);
					
			icmInterfaces.add(icmInterface);	
		}

		_interfaces=icmInterfaces;

	}

	@Override
	public void preMigrateForward(MigrationContext context) {
		// nothing to do for the forward migration

	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// Tracking must happen here, before copying, or getTrackedOwners would have nothing to
		// return in migrateBackwards.
		EPackage srcInteraspectModelPackage = context
				.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);

		EStructuralFeature srcInterfaceModelRoot = ((EClass) srcInteraspectModelPackage
				.getEClassifier(INTERFACE_MODEL_ROOT))
				.getEStructuralFeature(INTERFACES);

		context.getMigrationCopier().track(srcInterfaceModelRoot);

		EStructuralFeature srcICMInterface = ((EClass) srcInteraspectModelPackage
				.getEClassifier(ICM_INTERFACE))
				.getEStructuralFeature(CONTAINED_DOMAIN_OBJECT_ID);

		context.getMigrationCopier().track(srcICMInterface);

	}
	
	private void setFeature(EObject parent, String featureName, Object child) {
		EStructuralFeature feature = parent.eClass().getEStructuralFeature(featureName);
		parent.eSet(feature, child);
	}
	
	private Object getFeature(EObject eobject, String featureName) {
		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
		
		return eobject.eGet(feature);
	}
	
	/**
	 * Chooses among possibly several tracked roots by comparing each one's id with
	 * ORIGINAL_ROOT_ID from the migrator data map, and returns that root's destination copy, or
	 * null if no id matches.
	 */
	private EObject getDestinationICMInterfaceModelRoot(MigrationContext context) {
		EPackage interfaceModelPackage = context.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);
		
		EStructuralFeature interfaceModelRootFeature = ((EClass) interfaceModelPackage.getEClassifier(INTERFACE_MODEL_ROOT)).getEStructuralFeature(INTERFACES);
		Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
		
		/*
		 * Several interface model roots may be tracked. The copy of the root whose id
		 * matches the original root id is returned.
		 */
		Iterator<EObject> iterator = instancesOfInterfaceModelRoot.iterator();
		String originalID = (String) context.getMigratorDataMap().get("ORIGINAL_ROOT_ID");
		
		/* log all tracked interface model roots */
		while (iterator.hasNext()) {
			EObject srcInterfaceModelRoot = iterator.next();
			
			EList<EObject> debugInfoInterfaces = (EList<EObject>) getFeature(srcInterfaceModelRoot, "interfaces");
			// The root's displayName is logged under the variable editorId; the loop only writes
			// diagnostics.
			String editorId = (String) getFeature(srcInterfaceModelRoot, "displayName");
			
			
			getLogger().info(String.format("Interface Model : %s, size : %s", editorId, debugInfoInterfaces.size()));
		
		}

		iterator = instancesOfInterfaceModelRoot.iterator();
		
		while (iterator.hasNext()) {
			EObject srcInterfaceModelRoot = iterator.next();
			String id = (String) getFeature(srcInterfaceModelRoot, "id");
			
			if (originalID.equals(id)) {
				// Tracked owners are source objects; the copier maps each one to its destination
				// counterpart.
				EObject copiedObject = context.getMigrationCopier().getCopiedObject(srcInterfaceModelRoot);
				List<EObject> icmInterfaces = (List<EObject>) copiedObject.eGet(copiedObject
						.eClass().getEStructuralFeature(INTERFACES));
				// The copy must start with no interfaces, so the root ends up holding only what
				// migrateBackwards moves into it.
				Assert.isTrue(icmInterfaces.isEmpty());
				return copiedObject;
				
			}
		}
		return null;
		
	}
	
	@SuppressWarnings("unchecked")
	private EObject[] getDestinationICMInterfaces(MigrationContext context) {
		EPackage interfaceModelPackage = context.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);

		EStructuralFeature icmContainedDomainObjectIdFeature = ((EClass) interfaceModelPackage.getEClassifier(ICM_INTERFACE)).getEStructuralFeature(CONTAINED_DOMAIN_OBJECT_ID);
		
		Collection<EObject> icmContainedDomainObjectIds = context.getMigrationCopier().getTrackedOwners(icmContainedDomainObjectIdFeature);
		
		// The tracked owner count must equal the saved interface count, so every slot gets filled.
		Assert.isTrue(icmContainedDomainObjectIds.size() == (Integer) context.getMigratorDataMap().get("NUMBER_OF_INTERFACES"));
		
		HashMap<String, Integer> idToIndexMap = (HashMap<String, Integer>) context.getMigratorDataMap().get("R2_R3_ID_TO_INDEX_MAP");
		HashMap<String, String> originalICMEditorIDS = (HashMap<String, String>)context.getMigratorDataMap().get("R2_R3_ICM_EDITOR_IDS");
		
		EObject[] list = new EObject[((Integer) context.getMigratorDataMap().get("NUMBER_OF_INTERFACES")).intValue()];
		
		for (EObject icmInterface : icmContainedDomainObjectIds) {
			
			String id = (String)getFeature(icmInterface, ID_FEATURE);
			
			// Example: with NUMBER_OF_INTERFACES 3 and the map {a→2, b→0, c→1}, the array becomes
			// [copy of b, copy of c, copy of a].
			int index = idToIndexMap.get(id).intValue();

			EObject copiedObject = context.getMigrationCopier().getCopiedObject(icmInterface);
			
			list[index] = copiedObject;
			
			String objID = (String) getFeature(copiedObject, ID_FEATURE);
			// The copy must carry the same id as its source, since both lookups use that id.
			Assert.isTrue(id.compareTo(objID) == 0);
			
			/*restore ICM editor ID*/
			if (originalICMEditorIDS.containsKey(objID)) {
				String originalEditorID = originalICMEditorIDS.get(objID);
				
				setFeature(copiedObject, EDITOR_ID, originalEditorID);
			}
		}
		
		return list;
	}
}
