/*
 * During backward migration, this class restores diagnostic decider configs and IM-variable links
 * on copied diagnosis objects; forward migration does nothing. preMigrateBackwards registers the
 * program "markers" feature and the DiagnosticItem "diagnosticInfoDeciderConfigs" feature with the
 * migration copier, and migrateBackwards later reads the owners tracked under those same features,
 * so it depends on that earlier call. It also reads maps from the context's migrator data map: the
 * removed diagnostics, and the IM-variable ids keyed by decider-config id or remedy id.
 * Diagnostics found among the removed ones get their decider configs rebuilt, and each IM-variable
 * id is resolved to a copied program marker through findIn1131Model.
 */
package com.dravera.pas.iec1131.migration.diag;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.migration.IEcoreFiles;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DiagDomainR3Migrator implements IProjectMigrator
{

	/**
	 * The namespace URI for the Diagnosis model
	 */
	final static String DIAG_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0"; //$NON-NLS-1$
	
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion)
	{
		Map<URI, URI> uris = null;
		uris = new HashMap<>();
		// modelVersion is not consulted, so every version gets the same map built from ECORES_R2.
		for (String[] entry : IEcoreFiles.ECORES_R2)
		{
			// Each entry is a pair: entry[0] is the URI that references use and entry[1] is the
			// plugin path of the ecore file, so the map sends the reference URI to the file
			// location; the true argument asks for the path to be encoded.
			URI ecoreURI = URI.createPlatformPluginURI(entry[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(entry[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		
		return uris;
	}

	@Override
	public void preMigrateForward(MigrationContext context)
	{
		// Not required
	}

	@Override
	public void migrateForward(MigrationContext context)
	throws MigrationException
	{
		// Not required
	}

	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
		// Track the markers of the programs and the decider configs of the diagnostic items
		
		final EPackage srcProgPackage = 
				context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0"); //$NON-NLS-1$
		final EClass srcProgRoot = 
				(EClass) srcProgPackage.getEClassifier("Program"); //$NON-NLS-1$
      	final EStructuralFeature srcProgramFeature = 
      			srcProgRoot.getEStructuralFeature("markers"); //$NON-NLS-1$
      	
      	// Tracking makes the copier record which source objects own this feature, so that
      	// migrateBackwards can fetch those program roots with getTrackedOwners.
      	context.getMigrationCopier().track(srcProgramFeature);
      	
		final EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
		final EClass srcDiagItem = (EClass) srcDiagModelPackage.getEClassifier("DiagnosticItem"); //$NON-NLS-1$
		final EStructuralFeature didcs = srcDiagItem.getEStructuralFeature("diagnosticInfoDeciderConfigs");	 //$NON-NLS-1$
		// Tracked the same way, which supplies the diagnostic items iterated in migrateBackwards.
		context.getMigrationCopier().track(didcs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void migrateBackwards(MigrationContext context)
	throws MigrationException
	{
		final EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
		final EClass srcDiagItem = (EClass) srcDiagModelPackage.getEClassifier("DiagnosticItem"); //$NON-NLS-1$
		final EStructuralFeature didcs = srcDiagItem.getEStructuralFeature("diagnosticInfoDeciderConfigs");	 //$NON-NLS-1$

		Collection<EObject> trackedinstances = context.getMigrationCopier().getTrackedOwners(didcs);
		
		// Filled by DiagDomainR2Migrator under its shared key, and keyed by diagnostic item id;
		// each value is the removed diagnostic object whose decider configs are reused below.
		HashMap<String,EObject> removedDiagnostics = (HashMap<String,EObject>)context.getMigratorDataMap().get(DiagDomainR2Migrator.DIAG_MIGRATOR_R2R3_REMOVED_DIAGNOSTICS);
		EObject diagnosticAspect_R2 = null;
			
		EList<EObject> children = (EList<EObject>) context.getDestinationProject().eGet(context.getDestinationProject().eClass().getEStructuralFeature("children")); //$NON-NLS-1$
		// Only the first child whose objectType is exactly "DiagnosticAspect" is kept; a null
		// objectType is skipped, and if no child matches, the aspect stays null when passed on
		// below.
		for ( EObject aspect : children)
		{
			String aspectName = (String) aspect.eGet(aspect.eClass().getEStructuralFeature("objectType")); //$NON-NLS-1$
			if(aspectName != null && aspectName.contentEquals("DiagnosticAspect"))
			{
				diagnosticAspect_R2 = aspect;
				break;
			}
		}
			
		for ( EObject object : trackedinstances)
		{
			// Work is done on the destination copy; the tracked source object only serves as the
			// key for finding it.
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(object);
			String id = (String) copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("id"));
			
			if(removedDiagnostics.get(id) != null)
			{
				// First remove all decider configs
				EList<EObject> listOfDidcCopiedObject =  (EList<EObject>)copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
				// Every decider config is removed through the iterator, which allows removal while
				// traversing the list, so the copy is empty before the replacements are created.
				for (Iterator<EObject> iterator = listOfDidcCopiedObject.iterator(); iterator.hasNext();) {
								
					iterator.next();
				    iterator.remove();
				}
				
				EObject removedObject = removedDiagnostics.get(id);
				EList<EObject> listOfDidcRemovedObject =  (EList<EObject>)removedObject.eGet(removedObject.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
				//Creating same cloned DDC for R2 version of the migrated model
				DiagMigrationUtils.createNewdiagnosticInstance(context,
						 					context.getDestinationPackage(DIAG_URI),
						 					diagnosticAspect_R2, 
						 					copiedObject,
						 					listOfDidcRemovedObject);
				
				//Updating Copied Object with the newly added DDC
				listOfDidcCopiedObject =  (EList<EObject>)copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
			}
		}
		
		
		// Both maps are read without a null check and hold IM-variable ids keyed by decider-config
		// id and by remedy id respectively.
		HashMap<String,String> imVariable=(HashMap<String,String>)context.getMigratorDataMap().get("DIAG_IMVARIABLE_R2R3_KEY");
		HashMap<String,String> imRemedyVariable=(HashMap<String,String>)context.getMigratorDataMap().get("DIAG_REMEDY_IMVARIABLE_R2R3_KEY");
		
		
		// Runs when either map has entries; with only remedy entries, the decider-config lookup
		// below finds no keys and changes nothing.
		if (!(imVariable.isEmpty()) ||  !(imRemedyVariable.isEmpty()) ){
		//get Program model - target model
		final EPackage iec1131Package =context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0"); //$NON-NLS-1$
		
		
		//get Program model marker list feature
		EStructuralFeature programRootFeature = ((EClass)iec1131Package.getEClassifier("Program")).getEStructuralFeature("markers"); //$NON-NLS-1$ //$NON-NLS-2$
		
		//get list of Program model roots
		final Collection<EObject> instancesOfProgramRoot = context.getMigrationCopier().getTrackedOwners(programRootFeature);
		
	
		// This second pass runs over the same tracked owners, so it also sees decider configs
		// rebuilt in the first pass.
		for (EObject instances : trackedinstances)
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(instances);
			EList<EObject> diagnosticInfoDeciderConfigs = (EList<EObject>) copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
			
			
			for (EObject diagnosticInfo : diagnosticInfoDeciderConfigs)
			{
				EObject diagnosticInformation = (EObject) diagnosticInfo.eGet(diagnosticInfo.eClass().getEStructuralFeature("diagnosticInformation"));
				// The key compared against imVariable is the decider config's own id, not the id
				// of its diagnosticInformation.
				String diagnosticInformationId = (String) diagnosticInfo.eGet(diagnosticInfo.eClass().getEStructuralFeature("id"));
				
				Set<String> diagnosticInformationIds = imVariable.keySet();
				Iterator<String> iterDiagInfoId = diagnosticInformationIds.iterator();

				while (iterDiagInfoId.hasNext())
				{
					String nextDiagInfoId= (String)iterDiagInfoId.next();								
					if(nextDiagInfoId.equals(diagnosticInformationId))
					{
						EObject locationInformation = (EObject) diagnosticInformation.eGet(diagnosticInformation.eClass().getEStructuralFeature("locationInformation"));
						String imVariableId = imVariable.get(nextDiagInfoId);
					
						// A fresh iterator is passed on each call because findIn1131Model consumes
						// it. For example, with imVariable {"c1" -> "m9"}, the config whose id is
						// "c1" gets secondaryIMVariable set to the marker with id "m9", or to null
						// if no such marker exists.
						EObject obj = findIn1131Model(imVariableId,instancesOfProgramRoot.iterator(),context);												 
						locationInformation.eSet(locationInformation.eClass().getEStructuralFeature("secondaryIMVariable"), obj);
				
					}
				
				}
				
				
				/*Migrate the remedy Variables from R2 to R3*/
				if(!(imRemedyVariable.isEmpty()))
				{
					EObject remedyList=(EObject) diagnosticInformation.eGet(diagnosticInformation.eClass().getEStructuralFeature("remedyList"));
					
					EList<EObject> remedies =  (EList<EObject>)remedyList.eGet(remedyList.eClass().getEStructuralFeature("remedies"));
					
					for (EObject remedy : remedies)
					{
						String remedyId=(String)remedy.eGet(remedy.eClass().getEStructuralFeature("id"));
						
						Set<String> remedyIdIds = imRemedyVariable.keySet();
						Iterator<String> iterRemedyIdId = remedyIdIds.iterator();

						while (iterRemedyIdId.hasNext())
						{
							String nextRemedyId= (String)iterRemedyIdId.next();								
							if(remedyId.equals(nextRemedyId))
							{
								// Remedies keep their location under "location", whereas decider
								// configs use "locationInformation", but both expose the same
								// "secondaryIMVariable" feature.
								EObject remedyLocationInformation = (EObject) remedy.eGet(remedy.eClass().getEStructuralFeature("location"));
								String imVariableId = imRemedyVariable.get(nextRemedyId);
								EObject obj = findIn1131Model(imVariableId,instancesOfProgramRoot.iterator(),context);												 
								remedyLocationInformation.eSet(remedyLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable"), obj);
							
							}
						
						}
						
					}
					
					
				}
				
			}
		}
		}
		
	}
	
	/** 
	 * This method finds the marker Id in 1131 model and returns the object
	 * @param idToFind - Id of the marker to find
	 * 
	 * @param iter - Iterator for the 1131 model
	 * @param context  - Pass the Migration context
	 *
	 */
	
	EObject findIn1131Model(String idToFind, Iterator<EObject> iter, MigrationContext context) {
		EObject pouMarkers;
		String id = null;
		// Program roots are searched in iterator order and the first match wins; each root's copy
		// is searched, so the returned marker belongs to the destination model.
		while (iter.hasNext()) {
			final EObject srcProgramRootInstance = (EObject)iter.next();
			pouMarkers = context.getMigrationCopier().getCopiedObject(srcProgramRootInstance);
			@SuppressWarnings("unchecked")
			List<EObject> markerList = (List<EObject>) pouMarkers.eGet(pouMarkers.eClass().getEStructuralFeature("markers"));
			
			for (EObject marker : markerList) {
				id = (String) marker.eGet(marker.eClass().getEStructuralFeature("id"));
				// A marker's own id is checked before its sub-markers, and only one level of
				// "subPouMarker" is searched, so deeper nested markers are never found.
				if (id.equals(idToFind)) {
					return marker;

				} else {
					@SuppressWarnings("unchecked")
					List<EObject> subMarkerList = (List<EObject>) marker
							.eGet(marker.eClass().getEStructuralFeature("subPouMarker"));
					for (EObject subPOUMarkers : subMarkerList) {
						id = (String) subPOUMarkers.eGet(subPOUMarkers.eClass().getEStructuralFeature("id"));
						if (id.equals(idToFind)) {
							return subPOUMarkers;

						}
					}
				}
			}
		}


		// If nothing is found return null
		return null;

	}
}
