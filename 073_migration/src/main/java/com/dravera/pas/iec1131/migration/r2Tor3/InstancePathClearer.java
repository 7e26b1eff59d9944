/*
 * Empties the instancePaths list of each migrated POU marker and records what was removed. update
 * finds the marker class and its instancePaths feature in the source program package.
 * removeInstancePaths then walks the source objects that the copier tracked for that feature and
 * acts only on instances whose class is exactly the marker class. It edits their destination
 * copies and puts the removed paths into the caller's map, keyed by marker id.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Clears all available instance paths from POUMarkerType instances during migration from
 * version 2.x to version 3.x.
 */
public class InstancePathClearer{
	/**
	 * Caller-owned map from marker id to the paths removed from that marker; entries are only
	 * added here, never cleared.
	 */
	private HashMap<String, List<String>> _removedInstancePathsDuringMigration;

	public InstancePathClearer(HashMap<String, List<String>> removedInstancePathsDuringMigration) {
		_removedInstancePathsDuringMigration = removedInstancePathsDuringMigration;
	}
	
	/**
	 * Removes the instance paths of all copied POUMarkerType objects and records the removed
	 * paths by the id of their marker.
	 */
	public void update(MigrationContext context) {
		EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcPOUMarkerTypeFeature = ((EClass)srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("instancePaths");
		removeInstancePaths(context, srcProgPackage, srcPOUMarkerTypeFeature, "POUMarkerType");
	}
	
	private void removeInstancePaths(
			MigrationContext context, EPackage srcProgPackage, EStructuralFeature srcPOUMarkerFeature, String markerType) {
		Collection<EObject> pouMarkers = context.getMigrationCopier().getTrackedOwners(srcPOUMarkerFeature);
				
		for (EObject srcPouMarkerType : pouMarkers) {			
			// The identity check on the class skips null entries and also skips instances of
			// subclasses of the marker type.
			if (srcPouMarkerType != null && srcPouMarkerType.eClass() == (EClass)srcProgPackage.getEClassifier(markerType))  {
				EObject destPouMarkerType = context.getMigrationCopier().getCopiedObject(srcPouMarkerType);
				
				// Clear Instance Paths
				@SuppressWarnings("unchecked")
				BasicEList<String> instancePaths = (BasicEList<String>)destPouMarkerType
					.eGet(destPouMarkerType.eClass().getEStructuralFeature("instancePaths"));
				// Markers without paths get no map entry.
				if(instancePaths.size()>0){
					// The copy is taken before clearing, because the model list is emptied right
					// after.
					List<String> instancePathArray = new ArrayList<String>(instancePaths);
					String id = (String)destPouMarkerType.eGet(destPouMarkerType.eClass().getEStructuralFeature("id"));
					_removedInstancePathsDuringMigration.put(id, instancePathArray);
					instancePaths.removeAll(instancePaths);
				}
			}
		}
	}
}
