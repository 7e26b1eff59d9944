/*
 * Runs the backward project migration for the IEC 1131 program domain and does nothing in the
 * forward direction. preMigrateBackwards first calls the interaspect, multi, modbus and diag
 * sub-migrators and asks the migration copier to track several source features; migrateBackwards
 * later reads the owners of those features back through getTrackedOwners and getCopiedObject, so
 * the pre-step must run first. The interface-model interfaces that most repair steps edit come
 * from the static InteraspectDomainR3Migrator.getInterfaces() after the interaspect step has run.
 * The repairs rebuild array sub markers and their interfaces and restore removed sub-variable
 * connections, instance paths and safety types from migrator data map entries stored under R2R3
 * keys. They also delete the connections, interfaces and markers recorded as created, and clean
 * broken references last.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.migration.diag.DiagDomainR3Migrator;
import com.dravera.pas.iec1131.migration.interaspect.InteraspectDomainR3Migrator;
import com.dravera.pas.iec1131.migration.modbus.ModbusDomainR3Migrator;
import com.dravera.pas.iec1131.migration.pmulti.MultiR3Migrator;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Keeps one instance of each sub-migrator as its only fields; every other working value is passed
 * between the private steps as an argument or read from the migration context.
 */
public class IEC1131DomainR3Migrator implements IProjectMigrator
  {

    /**
     * Ignores modelVersion and always returns the same map, built from the R2 ecore table, from
     * the URI that models use to reference an ecore to the plug-in URI where that ecore is loaded.
     */
    public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion)
      {
        Map<URI, URI> uris = null;
        uris = new HashMap<URI, URI>();
        // Each pair holds the referencing path at index 0 and the ecore location at index 1; both
        // become platform plug-in URIs with encoding turned on, and a repeated referencing path
        // keeps only the last pair's location.
        for (String[] pair : IEcoreFiles.ECORES_R2)
          {
            URI ecoreURI = URI.createPlatformPluginURI(pair[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(pair[0], true);
            uris.put(referencesAsURI, ecoreURI);
          }
        return uris;
      }
    
    /**
     * The sub-migrators are created once per instance and reused, so the pre-step and the main
     * step of the backward run go through the same objects.
     */
    ModbusDomainR3Migrator _modbusMigrator = new ModbusDomainR3Migrator();

    MultiR3Migrator _multiMigrator = new MultiR3Migrator();

    DiagDomainR3Migrator _diagMigrator = new DiagDomainR3Migrator();
    
    InteraspectDomainR3Migrator _interaspect = new InteraspectDomainR3Migrator();

    
    public void preMigrateForward(MigrationContext context)
      {
        // nothing to do
      }

    /**
     * Left empty, so a forward migration changes nothing in this domain.
     */
    public void migrateForward(MigrationContext context) throws MigrationException
      {
      }

    /**
     * The interaspect pre-step runs before the 1131 tracking, followed by multi, modbus and diag;
     * this order differs from the order used in migrateBackwards.
     */
    public void preMigrateBackwards(MigrationContext context)
      {
        preMigrateInteraspect(context);
        preMigrateBackward1131(context);
        preMigrateBackwardMulti(context);
        preMigrateBackwardModbus(context);
        preMigrateBackwardDiag(context);
      }    
    
    private void preMigrateInteraspect(MigrationContext context)
      {
        _interaspect.preMigrateBackwards(context);
      }   
    
    private void preMigrateBackwardMulti(MigrationContext context)
      {
        _multiMigrator.preMigrateBackwards(context);
      }

    private void preMigrateBackwardDiag(MigrationContext context)
      {
        _diagMigrator.preMigrateBackwards(context);
      }

    private void preMigrateBackwardModbus(MigrationContext context)
      {
        _modbusMigrator.preMigrateBackwards(context);
      }

    /**
     * Registers source features with the migration copier so that migrateBackwards can ask for
     * their owners with getTrackedOwners and map them to copies with getCopiedObject. Any feature
     * read later through getTrackedOwners has to be tracked here.
     */
    private void preMigrateBackward1131(MigrationContext context)
      {
        EPackage srcInteraspectModelPackage = context
            .getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        // The classifier and feature names must exist in the source package; a missing classifier
        // makes the cast-and-call chain throw before anything is tracked.
        EStructuralFeature srcInterfaceModelRoot = (EStructuralFeature) ((EClass) srcInteraspectModelPackage
            .getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
        context.getMigrationCopier().track(srcInterfaceModelRoot);
       
        // track the pou markers of the program
        EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        EStructuralFeature srcProgramFeature = (EStructuralFeature) ((EClass) srcProgPackage
            .getEClassifier("Program")).getEStructuralFeature("markers");
        context.getMigrationCopier().track(srcProgramFeature);

        // track the instance paths of POUMarkerType
        EStructuralFeature srcPOUMarkerTypeInstancePathTypeFeature = (EStructuralFeature) ((EClass) srcProgPackage
            .getEClassifier("POUMarkerType")).getEStructuralFeature("instancePaths");
        // The owners of instancePaths are read back by addBackInstancePaths.
        context.getMigrationCopier().track(srcPOUMarkerTypeInstancePathTypeFeature);
        
        // track the POUMarkerInstance datatype
        EStructuralFeature srcPOUMarkerInstanceFeature = (EStructuralFeature) ((EClass) srcProgPackage
            .getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        // The owners of both datatype features are read back by addBackUnconnectedSubArrayVar,
        // once for each marker class name.
        context.getMigrationCopier().track(srcPOUMarkerInstanceFeature);

        // track the POUMarkerType datatype
        EStructuralFeature srcPOUMarkerTypeFeature = (EStructuralFeature) ((EClass) srcProgPackage
            .getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
        context.getMigrationCopier().track(srcPOUMarkerTypeFeature);
        
        // track the connections of the connection model
        EPackage srcConnectionModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
        // Tracks the connection list of the source connection model root.
        EStructuralFeature srcConnectionModelRootFeature = (EStructuralFeature) ((EClass)srcConnectionModelPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");
        context.getMigrationCopier().track(srcConnectionModelRootFeature);

      }

    /**
     * The interaspect migration runs first, and its interface list is read only after it, then
     * handed to the 1131 cleanup, which adds interfaces to that list and removes interfaces from
     * it. Diag, multi and modbus follow, and the sub-variable connections are restored after all
     * of them.
     */
    public void migrateBackwards(MigrationContext context) throws MigrationException
      {
        migrateBackwardsInteraspect(context);

        // Read through a static accessor, so the list is shared with the other steps that call
        // getInterfaces() during this run.
        List<EObject> interaspectInterfaces = InteraspectDomainR3Migrator.getInterfaces();

        migrateBackwards1131(context, interaspectInterfaces);
        migrateBackwardsDiag(context);
        migrateBackwardsMulti(context);
        migrateBackwardsModbus(context);
        migrateBackwardsConnections(context);
        // Passes null to resetInterfaces once no later step reads the shared list, so it has to
        // stay the last call.
        InteraspectDomainR3Migrator.resetInterfaces(null);
      }

    private void migrateBackwardsConnections(MigrationContext context)
      {
        // Re-reads the interface list instead of reusing the one passed to the 1131 cleanup, so
        // the connections are rebuilt against whatever list the accessor returns after the earlier
        // steps.
        List<EObject> imInterfaces = InteraspectDomainR3Migrator.getInterfaces();
        addBackConnectionsSubVar(context, imInterfaces);
      }
    
    private void migrateBackwardsMulti(MigrationContext context)
      {
        _multiMigrator.migrateBackwards(context);
      }
    
    private void migrateBackwardsInteraspect(MigrationContext context)
      {
        _interaspect.migrateBackwards(context);
      }

    private void migrateBackwardsDiag(MigrationContext context)
      {
        _diagMigrator.migrateBackwards(context);
      }

    private void migrateBackwardsModbus(MigrationContext context)
      {
        _modbusMigrator.migrateBackwards(context);
      }

    /**
     * The list passed in is edited in place by the cleanup.
     */
    private void migrateBackwards1131(MigrationContext context, List<EObject> interaspectInterfaces)
      {
        cleanupInterfaceModelDueToR2ToR3Migration(context, interaspectInterfaces);
      }

    private void cleanupInterfaceModelDueToR2ToR3Migration(MigrationContext context, List<EObject> imInterfaces)
      {
        // Interface Model corrupted by migration -> cleanups:
        // 1. MigrationCleanup: remove all interfaces that have been added but not
        // removed by migration => removeIMInterfaces
        // 2. MigrationCleanup: delete all marker connected to those interfaces =>
        // removePOUMarkers
        // 3. Nullrefs in im => delete interfaces and all links to those interfaces
        // Safety types of the recreated markers must be set: the R2R3 migration
        // stored the safety types, so here they are retrieved and set.
        EPackage iec1131Package = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        // The feature comes from the source package, matching the Program.markers feature tracked
        // in preMigrateBackward1131, which removePOUMarkers needs to look up owners.
        EStructuralFeature programRootFeature = (EStructuralFeature) ((EClass) iec1131Package
            .getEClassifier("Program")).getEStructuralFeature("markers");
        
        // Restores instance paths, resets library programs to STANDARD and reapplies stored safety
        // types before any array rebuilding, so these fixes work on the copied objects as they
        // came out of the copier.
        addBackInstancePaths(context);
        putBackLibraryFixes(context);
        safetyTypeFixer(context, imInterfaces);

        // Maps the id of an array parent marker to its removed sub markers, keyed by array
        // position in insertion order; both marker classes look up their entries in this one map.
        LinkedHashMap<String, LinkedHashMap<Integer, EObject>> markerPOUMarker = (LinkedHashMap<String, LinkedHashMap<Integer, EObject>>) context.getMigratorDataMap().get(
            "IEC1131_MIGRATOR_R2R3_MARKER_SUBPOUMARKER_REMOVER_KEY");
        ArrayList<EObject> interfacesToAdd = new ArrayList<EObject>();
        ArrayList<EObject> pouMarkerArrayParents = new ArrayList<EObject>();
        
        // Runs once per marker class; both calls append to the same two lists, so the interfaces
        // and parents of both classes are handled together below.
        addBackUnconnectedSubArrayVar(context, markerPOUMarker, "POUMarkerInstance", interfacesToAdd, pouMarkerArrayParents);
        addBackUnconnectedSubArrayVar(context, markerPOUMarker, "POUMarkerType", interfacesToAdd, pouMarkerArrayParents);

        // Must run after both rebuild calls, because it reads the interfaces and parent markers
        // they collected.
        addBackInterfaceSubVarsUnconnectedObject(context,imInterfaces, interfacesToAdd, pouMarkerArrayParents);

        // Connections are removed before the interfaces, so the connection lists of interfaces
        // still in the list are cleaned while those interfaces are still found by id.
        removeConnections(context, imInterfaces);

        removeIMInterfaces(context, imInterfaces);
        removePOUMarkers(context, programRootFeature);

        // last thing to do: clean up interfaces with broken references
        cleanupInterfaceModelDueToBrokenHREFs(context, imInterfaces);
      }

    /**
     * Reads a map from interface id to the name of a safety type literal. Each interface whose id
     * appears gets that literal on both the interface and its contained domain object. For
     * example, an entry mapping an interface id to "STANDARD" sets both objects to the STANDARD
     * literal of their own safetytype enums.
     */
    private void safetyTypeFixer(MigrationContext context, List<EObject> imInterfaces)
      {
        HashMap<String, String> safetyFixer = (HashMap<String, String>) context.getMigratorDataMap().get("IEC1131_MIGRATOR_R2R3_SAFETY_FIXER_KEY");
        Set<String> keys = safetyFixer.keySet();
        for (EObject interfaceObj : imInterfaces)
          {
            String imInterfacesID = (String) interfaceObj.eGet(interfaceObj.eClass().getEStructuralFeature("id"));
            if(keys.contains(imInterfacesID))
              {
                String safetyType = (String) safetyFixer.get(imInterfacesID);
                // The literal is looked up by name in the enum type of the interface's own
                // safetytype feature.
                EEnumLiteral newSafetyType = ((EEnum)(interfaceObj.eClass().getEStructuralFeature("safetytype")).getEType()).getEEnumLiteral(safetyType);
                interfaceObj.eSet(interfaceObj.eClass().getEStructuralFeature("safetytype"), newSafetyType);
                
                // The contained object's enum is looked up separately, because its safetytype
                // feature may use a different EEnum than the interface's.
                EObject containedObject = (EObject) interfaceObj.eGet(interfaceObj.eClass().getEStructuralFeature("containedDomainObject"));
                newSafetyType = ((EEnum)(containedObject.eClass().getEStructuralFeature("safetytype")).getEType()).getEEnumLiteral(safetyType);
                containedObject.eSet(containedObject.eClass().getEStructuralFeature("safetytype"), newSafetyType);                
                }            
          }
      }

    /**
     * For every tracked source marker of exactly the given class, finds its copy. If the copy's
     * datatype is an interface array, it copies the parent's editor ID to the containing
     * interfaces of the existing sub variables. It then rebuilds the sub markers stored for that
     * parent's id. The rebuilt interfaces go into interfacesToAdd, and each parent that has stored
     * sub markers goes into pouMarkerArrayParents.
     */
    private void addBackUnconnectedSubArrayVar(MigrationContext context,
		LinkedHashMap<String, LinkedHashMap<Integer, EObject>> deleted1131Objects, String type, 
		ArrayList<EObject> interfacesToAdd, ArrayList<EObject> pouMarkerArrayParents)
      {
		//Add back unconnected object or pouMarkerInstance.
		//1. Create an array in interface model.
		//2. Create sub variables in interface model.
		//3. Add POUMarkers in the following unconnected object.
		
	    EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
	    EStructuralFeature srcPOUMarkerFeature = (EStructuralFeature) ((EClass) srcProgPackage.getEClassifier(type)).getEStructuralFeature("datatype");
	    // These owners come from the source model, and only the copies obtained from the copier
	    // are changed below.
	    Collection<EObject> instancesOfPOUMarker = context.getMigrationCopier().getTrackedOwners(srcPOUMarkerFeature);
	    EPackage destProgPackage = context.getDestinationPackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
	   
	    // Fixed index table read by updateArrayIn1131Model: 0 datatype, 1 id, 2 aspectID, 3
	    // interfaceName, 4 displayName, 5 path, 6 safetytype, 7 output, 8 input, 9 referencedExec,
	    // 10 datatype, 11 inLibrary, 12 located. Any change to an index must also be made there.
	    EStructuralFeature[] structuralFeatureObj = new EStructuralFeature[13];
	    
	    EStructuralFeature destPOUMarkerFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("datatype");
	    structuralFeatureObj[0]=destPOUMarkerFeature;
	    EStructuralFeature destPOUMarkerIdFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("id");
	    structuralFeatureObj[1]=destPOUMarkerIdFeature;
	    EStructuralFeature destPOUMarkerAspectIdFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("aspectID");
	    structuralFeatureObj[2]=destPOUMarkerAspectIdFeature;
	    EStructuralFeature destPOUMarkerInterfaceNameFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("interfaceName");
	    structuralFeatureObj[3]=destPOUMarkerInterfaceNameFeature;
	    EStructuralFeature destPOUMarkerDisplayNameFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("displayName");
	    structuralFeatureObj[4]=destPOUMarkerDisplayNameFeature;
	    EStructuralFeature destPOUMarkerPathFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("path");
	    structuralFeatureObj[5]=destPOUMarkerPathFeature;
	    EStructuralFeature destPOUMarkerSafetyTypeFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("safetytype");
	    structuralFeatureObj[6]=destPOUMarkerSafetyTypeFeature;
	    EStructuralFeature destPOUMarkerOutput = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("output");
	    structuralFeatureObj[7]=destPOUMarkerOutput;
	    EStructuralFeature destPOUMarkerInput = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("input");
	    structuralFeatureObj[8]=destPOUMarkerInput;
	    EStructuralFeature destPOUMarkerReferencedExecFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("referencedExec");
	    structuralFeatureObj[9]=destPOUMarkerReferencedExecFeature;
	    // Index 10 holds the same feature as index 0.
	    EStructuralFeature destPOUMarkerDataTypeFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("datatype");
	    structuralFeatureObj[10]=destPOUMarkerDataTypeFeature;
	    EStructuralFeature destPOUMarkerInLibraryFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("inLibrary");
	    structuralFeatureObj[11]=destPOUMarkerInLibraryFeature;
	    EStructuralFeature destPOUMarkerLocatedFeature = (EStructuralFeature) ((EClass) destProgPackage.getEClassifier(type)).getEStructuralFeature("located");
	    structuralFeatureObj[12]=destPOUMarkerLocatedFeature;
	    EPackage destInteraspectDataPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
	    
	    for (EObject srcPouMarkerInstance : instancesOfPOUMarker)
	    {
	      // The identity check on the EClass skips subclasses, because tracked owners of an
	      // inherited datatype feature may belong to other classes.
	      if (srcPouMarkerInstance != null
	          && srcPouMarkerInstance.eClass() == (EClass) srcProgPackage.getEClassifier(type))
	        {
	          EObject destPouMarker = (EObject) context.getMigrationCopier().getCopiedObject(srcPouMarkerInstance);
	          EObject dataTypeObject = (EObject)destPouMarker.eGet(destPOUMarkerFeature);
	          
	          // Only markers whose datatype is an instance of IfaceDataTypeArray in the
	          // destination datatypes package are rebuilt; a null datatype or any other type
	          // leaves the marker unchanged.
	          if(dataTypeObject!=null && dataTypeObject.eClass()==(EClass)destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray"))
	        	{
	        	  // The array's element type is kept as a prototype: every new sub datatype is
	        	  // created with this object's EClass.
	        	  EObject dtType = (EObject) dataTypeObject.eGet(dataTypeObject.eClass().getEStructuralFeature("arrayType"));
	  	          String id = (String) destPouMarker.eGet(destPouMarker.eClass().getEStructuralFeature("id"));
	  	          
	  	          EList<EObject> subVariables = (EList<EObject>) destPouMarker.eGet(destPouMarker.eClass().getEStructuralFeature("subVariables"));

	  	        EObject containingICMObject = (EObject) destPouMarker.eGet(destPouMarker.eClass().getEStructuralFeature("containingICMInterface"));
	  	        String editorID = (String) containingICMObject.eGet(containingICMObject.eClass().getEStructuralFeature("editorID"));
	  	        	  	          
		          // Copies the parent's editor ID to the containing interface of each sub variable
		          // the copy already has, before any new sub markers are added.
		          for(EObject sub : subVariables)
		          	{
		        	  EObject subContainingICMObject = (EObject) sub.eGet(sub.eClass().getEStructuralFeature("containingICMInterface"));
		        	  subContainingICMObject.eSet(subContainingICMObject.eClass().getEStructuralFeature("editorID"),editorID);
		          	}
	  	          
	  	          // A key equal to the marker id is found at most once, since map keys are unique;
	  	          // markers with no stored entry are neither recorded as parents nor rebuilt.
	  	          Set<String> parentMarkerArraySet = deleted1131Objects.keySet();
	  	          for(String parentMarkerId : parentMarkerArraySet)
	  	          	{
	  	          if(parentMarkerId.equals(id))
	  	          	{
	  	              LinkedHashMap<Integer,EObject> positionAndMarker = deleted1131Objects.get(id);
	  	              pouMarkerArrayParents.add(destPouMarker);	  	              
	  	              updateArrayIn1131Model(positionAndMarker,destPouMarker,structuralFeatureObj, type, context, destProgPackage, 
	  	            		  interfacesToAdd,dtType);
	  	          	}
	  	          	}
	        	}
	        }
	    }
	}

	/**
	 * Creates one new sub marker for each stored position, in map order. Names and flags come from
	 * the array parent copy, and id, path and the safe flag come from the stored sub marker. Each
	 * new marker is inserted at its position in both the parent's subPouMarker and subVariables
	 * lists, and an interface for it is collected in interfacesToAdd.
	 */
	private void updateArrayIn1131Model(LinkedHashMap<Integer, EObject> positionAndMarker, EObject destPouMarker, 
			EStructuralFeature[] structuralFeatureObj, String type, MigrationContext context, EPackage destProgPackage,
			ArrayList<EObject> interfacesToAdd, EObject dtType)
    {
//		create an array in IEC1131 Model
		Set<Integer> objects = positionAndMarker.keySet();
		Iterator<Integer> iterMarker = objects.iterator();
		String interfaceNameObject = (String)destPouMarker.eGet(structuralFeatureObj[3]);
		String displayNameObject = (String)destPouMarker.eGet(structuralFeatureObj[4]);
		Boolean output = (Boolean)destPouMarker.eGet(structuralFeatureObj[7]);
		Boolean input = (Boolean)destPouMarker.eGet(structuralFeatureObj[8]);
		Boolean inLibrary = (Boolean)destPouMarker.eGet(structuralFeatureObj[11]);
		Boolean located = (Boolean)destPouMarker.eGet(structuralFeatureObj[12]);
		EObject safetyTypeObject = (EObject)destPouMarker.eGet(structuralFeatureObj[6]);
		// Caches resolved referencedExec targets for all positions of this one parent, so repeated
		// references skip the interface search.
		Set<EObject> refObj = new HashSet<EObject>();
		
	// Positions are inserted with List.add(index, ...), so each position must be no larger than
	// the list size at that moment. Storing positions in ascending order, such as 0, 1 and 2 into
	// an empty list, meets this.
	while(iterMarker.hasNext())
    {			
		Integer position = iterMarker.next();
		EObject markerObj = positionAndMarker.get(position);
		String markerId = (String)markerObj.eGet(markerObj.eClass().getEStructuralFeature("id"));
		String pathObject = (String)markerObj.eGet(markerObj.eClass().getEStructuralFeature("path"));
		
		
		
		EObject subPouMarker = destProgPackage.getEFactoryInstance().create((EClass) destProgPackage.getEClassifier(type));
		subPouMarker.eSet(structuralFeatureObj[1], markerId);
		// The name gets the bracketed position: a parent named "Valve" and position 2 give
		// "Valve[2]"; displayName below is built the same way.
		subPouMarker.eSet(structuralFeatureObj[3], interfaceNameObject + "[" + position + "]");
		// aspectID is set to the fixed value 4 on every rebuilt sub marker.
		subPouMarker.eSet(structuralFeatureObj[2], 4);
		// The parent's safety type is copied only when the stored sub marker had its own
		// safetytype set; otherwise the new marker keeps its default.
		boolean isSet = markerObj.eIsSet(markerObj.eClass().getEStructuralFeature("safetytype"));
		if(isSet)
        {
         subPouMarker.eSet(structuralFeatureObj[6], safetyTypeObject);   
        }
		subPouMarker.eSet(structuralFeatureObj[4], displayNameObject + "[" + position + "]");
		subPouMarker.eSet(structuralFeatureObj[7], output);
		subPouMarker.eSet(structuralFeatureObj[8], input);
		subPouMarker.eSet(structuralFeatureObj[5], pathObject);
		subPouMarker.eSet(structuralFeatureObj[11], inLibrary);	
		// located is likewise taken from the parent only when the stored sub marker had it set.
		isSet = markerObj.eIsSet(markerObj.eClass().getEStructuralFeature("located"));
		if(isSet)
        {
         subPouMarker.eSet(structuralFeatureObj[12], located);   
        }
		EClass destProgPOUMarkerEClass = (EClass) destProgPackage.getEClassifier(type);
		EStructuralFeature destSubPouMarkerList = (EStructuralFeature) destProgPOUMarkerEClass.getEStructuralFeature("subPouMarker") ;
		EStructuralFeature destsubVariablesList = (EStructuralFeature) destProgPOUMarkerEClass.getEStructuralFeature("subVariables");
		EObject arrayDataTypeObject = (EObject) markerObj.eGet(markerObj.eClass().getEStructuralFeature("datatype"));
		EObject containingICMObject = (EObject)markerObj.eGet(markerObj.eClass().getEStructuralFeature("containingICMInterface"));
		
		
		// The new datatype has the element type's class and the safe flag of the stored sub
		// marker's datatype.
		subPouMarker.eSet(structuralFeatureObj[0], createNewDatatypeObject(context, arrayDataTypeObject, dtType));
		
		EStructuralFeature feature = markerObj.eClass().getEStructuralFeature("referencedExec");
		// The feature lookup runs on the stored marker's own class, so classes without
		// referencedExec, or with a null value, leave the new marker's reference unset.
		if(feature !=null)
        	{
        	  EObject referencedExecObject = (EObject) markerObj.eGet(feature);
        	  if(referencedExecObject !=null)
        		subPouMarker.eSet(structuralFeatureObj[9], findResourceInInterfaceModel(referencedExecObject, refObj));
        	}
		// Uses the stored sub marker's containing interface as the source of the interface
		// datatype's safe flag.
		createArrayInInterfaceModel(interfaceNameObject + "[" + position + "]", subPouMarker, context, interfacesToAdd, type, containingICMObject, destPouMarker, dtType);
	
		((List)destPouMarker.eGet(destSubPouMarkerList)).add(position.intValue(), subPouMarker);
		((List)destPouMarker.eGet(destsubVariablesList)).add(position.intValue(), subPouMarker);
       }    
   }

	
	/**
	 * Resolves a referencedExec target in three steps. It first returns a cached object with the
	 * same id. Otherwise it finds the interface-model interface whose id matches the target's
	 * containing interface, caches that interface's contained domain object and returns it. If
	 * neither lookup succeeds, it returns the original object unchanged.
	 */
	private EObject findResourceInInterfaceModel(EObject referencedExecObject, Set<EObject> refObj) 
    {
     String referencedExecObjectID = (String)referencedExecObject.eGet(referencedExecObject.eClass().getEStructuralFeature("id"));
     // Compares the target's id with the ids of objects cached by earlier calls for the same
     // parent marker.
     for(EObject device : refObj)
      {
	     String id = (String)device.eGet(device.eClass().getEStructuralFeature("id"));
	     if(referencedExecObjectID.equals(id))
	      {
	       return device;
	      }
      }
	   EObject containingICMObject = (EObject)referencedExecObject.eGet(referencedExecObject.eClass().getEStructuralFeature("containingICMInterface"));
	   String containingICMObjectID = (String)containingICMObject.eGet(containingICMObject.eClass().getEStructuralFeature("id"));
	   // Searches the shared interface list as it stands during the array rebuild, before the
	   // rebuilt interfaces are added to it.
	   List<EObject> imInterfaces = InteraspectDomainR3Migrator.getInterfaces();
	   for(EObject imObj : imInterfaces)
	    {
	      String imId = (String)imObj.eGet(imObj.eClass().getEStructuralFeature("id"));
	      if(containingICMObjectID.equals(imId))
	       {
	         EObject containedDomainObject = (EObject)imObj.eGet(imObj.eClass().getEStructuralFeature("containedDomainObject"));
	         refObj.add(containedDomainObject);
	       	 return containedDomainObject;
	       }
	      }
        // When no interface matches, the reference keeps pointing at the original object and
        // nothing is cached.
        return referencedExecObject;
     }

	/**
	 * Builds one interface-model interface for a rebuilt sub marker through
	 * MigrationUtils.getReverseIM and collects it in interfacesToAdd; the interface is added to
	 * the interface list only later, in addBackInterfaceSubVarsUnconnectedObject.
	 */
	private void createArrayInInterfaceModel(String pouMarkerName, EObject subPouMarker, MigrationContext context,
				ArrayList<EObject> interfacesToAdd, String type, EObject icm, EObject destPouMarker, EObject dtType)
	    {
//		Create Array in interfaceModel
	   EObject containingICMObject = (EObject)destPouMarker.eGet(destPouMarker.eClass().getEStructuralFeature("containingICMInterface"));
	   // The editor ID is taken from the array parent's containing interface, so every interface
	   // built for the same parent gets the same editor ID.
	   String editorID = (String)containingICMObject.eGet(containingICMObject.eClass().getEStructuralFeature("editorID"));
	   // The safe flag for the interface's datatype comes from the stored sub marker's containing
	   // interface, not from the marker's own datatype.
	   EObject icmArrayDataTypeObject = (EObject) icm.eGet(icm.eClass().getEStructuralFeature("datatype"));
//		create an array for interface model 
	   EObject imInterfaceEObject = MigrationUtils.getReverseIM(subPouMarker,context,editorID,createNewDatatypeObject(context,icmArrayDataTypeObject, dtType), icm);
	   interfacesToAdd.add(imInterfaceEObject);
	   
    }

	/**
	 * Returns a new, empty object of the prototype's EClass, created by the destination datatypes
	 * factory, with only the "safe" value of eObj copied across; every other attribute keeps its
	 * default.
	 */
	private EObject createNewDatatypeObject(MigrationContext context, EObject eObj, EObject dtType)
    {
		EPackage dtPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
		// EMF factories create only non-abstract classes of their own package, so the prototype's
		// class must come from the destination datatypes package.
		EObject newDatatype= dtPackage.getEFactoryInstance().create(dtType.eClass());
//		copy the safe flag
		EStructuralFeature safetyTypeFeature = (EStructuralFeature) ((EClass) dtPackage.getEClassifier("AIfaceDataType")).getEStructuralFeature("safe");
		// The value is written through the AIfaceDataType feature but read through eObj's own
		// "safe" feature, so both classes need a feature with that name.
		newDatatype.eSet(safetyTypeFeature, eObj.eGet(eObj.eClass().getEStructuralFeature("safe")));
	    return newDatatype;
    }

	private void addBackInterfaceSubVarsUnconnectedObject(MigrationContext context, List<EObject> imInterfaces, ArrayList<EObject> interfacesToAdd, ArrayList<EObject> pouMarkerArrayParents)
	    {
//		add unconnected objects for IM Interfaces
		for(EObject icm : interfacesToAdd)
        {
         // Appends each rebuilt interface to the shared interface list, so the later removal and
         // broken-reference steps see them.
         imInterfaces.add(icm);
        }
//		after adding individual elements to array add subVariables connections
	for(EObject parentArray1131 : pouMarkerArrayParents)
        {
	      // Rebuilds each parent array interface's subVariables from its sub markers' containing
	      // interfaces, in subPouMarker order, replacing the previous content.
	      ArrayList<EObject> subVariablesIM = new ArrayList<EObject>();
	      BasicEList<EObject> subVariables1131 = (BasicEList<EObject>)parentArray1131.eGet(parentArray1131.eClass().getEStructuralFeature("subPouMarker"));
	      for(EObject sub1131: subVariables1131)
	        {
        	 EObject icmContainingObject = (EObject)sub1131.eGet(sub1131.eClass().getEStructuralFeature("containingICMInterface"));
        	 subVariablesIM.add(icmContainingObject);
        	}
	      EObject icmContainingObjectParent = (EObject)parentArray1131.eGet(parentArray1131.eClass().getEStructuralFeature("containingICMInterface"));
	      // Setting a many-valued feature with a list replaces its whole content with that list's
	      // elements.
	      icmContainingObjectParent.eSet(icmContainingObjectParent.eClass().getEStructuralFeature("subVariables"),subVariablesIM);
	    }
    }

	/**
	 * Re-inserts the sub-variable connections stored by list position. Each one is recreated
	 * against the interfaces found by both id and interfaceName, placed back at its position in
	 * the connection root, and linked into both interfaces' connections and connectedInterfaces
	 * lists.
	 */
	private void addBackConnectionsSubVar(MigrationContext context, List<EObject> imInterfaces)
	    {
		 LinkedHashMap<Integer, EObject> removedSubVarConnectionsDuringMigration = (LinkedHashMap<Integer, EObject>) context
		          .getMigratorDataMap().get("IEC1131_MIGRATOR_R2R3_CONNECTION_SUBVAR_REMOVER_KEY");
		 // An empty map means there is nothing to restore, and the connection root is not even
		 // looked up.
		 if(!removedSubVarConnectionsDuringMigration.isEmpty())
			 {
			 EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(context, "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", "ConnectionModelRoot","connections");
			 List<EObject> connections = (List<EObject>)destConnectionModelRoot.eGet(destConnectionModelRoot.eClass().getEStructuralFeature("connections"));
			 Integer[] connectionPositionArrays = new Integer[removedSubVarConnectionsDuringMigration.keySet().size()];
			 removedSubVarConnectionsDuringMigration.keySet().toArray(connectionPositionArrays);
			 // Sorting the positions ascending makes each insertion index valid and keeps earlier
			 // inserts from shifting later ones. For example, stored positions 5 and 2 are
			 // inserted at 2 first, then at 5, so both end up at their old indices.
			 Arrays.sort(connectionPositionArrays);
			 List<Integer> connectionPosition = Arrays.asList(connectionPositionArrays);
			 // Indexes the interfaces by id once, so each connection end is found without scanning
			 // the list; with duplicate ids the interface seen last wins.
			 Map<String, EObject> imInterfaceIDToObjectMap = new HashMap<String, EObject>();
			 for(EObject imInterface : imInterfaces)
				 {
				  String interID = (String)imInterface.eGet(imInterface.eClass().getEStructuralFeature("id"));
				  imInterfaceIDToObjectMap.put(interID, imInterface);
			     }
			 for(Integer position : connectionPosition)
				 {
				  EObject connection = removedSubVarConnectionsDuringMigration.get(position);
				  EObject left = (EObject)connection.eGet(connection.eClass().getEStructuralFeature("left"));
				  String leftID = (String)left.eGet(left.eClass().getEStructuralFeature("id"));
				  String leftName =(String)left.eGet(left.eClass().getEStructuralFeature("interfaceName"));
				  // The match needs both the stored id and the exact interfaceName, so an
				  // interface such as "Valve[2]" is matched only by an end named "Valve[2]".
				  left = findInInterfaceModelID(imInterfaceIDToObjectMap, leftID,false,leftName);
				  EObject right = (EObject)connection.eGet(connection.eClass().getEStructuralFeature("right"));
				  String rightID = (String)right.eGet(right.eClass().getEStructuralFeature("id"));
				  String rightName =(String)right.eGet(right.eClass().getEStructuralFeature("interfaceName"));
				  right = findInInterfaceModelID(imInterfaceIDToObjectMap, rightID,false, rightName);
				  EObject newConnection = createConnections(context, connection, left, right);
				  // The stored position is used as the index in the current connection list.
				  connections.add(position.intValue(), newConnection);
				  
				  BasicEList<EObject> leftConnection = (BasicEList<EObject>)left.eGet(left.eClass().getEStructuralFeature("connections"));
				  leftConnection.add(newConnection);
				  BasicEList<EObject> rightConnection = (BasicEList<EObject>)right.eGet(right.eClass().getEStructuralFeature("connections"));
				  rightConnection.add(newConnection);
				  
				  // Links the two ends to each other so that each interface lists the other as
				  // connected.
				  BasicEList<EObject> interfaceConnectedInterfacesLeft = (BasicEList<EObject>) left.eGet(left.eClass().getEStructuralFeature("connectedInterfaces"));
				  interfaceConnectedInterfacesLeft.add(right);
				  BasicEList<EObject> interfaceConnectedInterfacesRight = (BasicEList<EObject>) right.eGet(right.eClass().getEStructuralFeature("connectedInterfaces"));
				  interfaceConnectedInterfacesRight.add(left);
				 }  
     
			 }
	    }

	/**
	 * Always builds an IACVarToVarConnection in the destination connection package, whatever the
	 * old connection's class. It copies id, name and leftAlreadySet, builds a new configuration
	 * with the old id, cycleTime and timeout, and copies the old connectedInterfaceIds. The given
	 * left and right objects become both the connectedInterfaces and the left and right ends.
	 */
	private EObject createConnections(MigrationContext context, EObject connection, EObject leftObject, EObject rightObject)
	    {
		EPackage destConnectionModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
		EObject destConnectionEObject = EcoreUtil.create((EClass) destConnectionModelPackage.getEClassifier("IACVarToVarConnection"));
		
		String oldConnectionID = (String) connection.eGet(connection.eClass().getEStructuralFeature("id"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("id"), oldConnectionID);
		
		String oldConnectionName = (String) connection.eGet(connection.eClass().getEStructuralFeature("name"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("name"), oldConnectionName);
		
		Boolean oldConnectionLeftAlreadySet = (Boolean) connection.eGet(connection.eClass().getEStructuralFeature("leftAlreadySet"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("leftAlreadySet"), oldConnectionLeftAlreadySet);
		
		// The old connection must have a configuration, because its id, cycleTime and timeout are
		// read without a null check.
		EObject configuration=(EObject)connection.eGet(connection.eClass().getEStructuralFeature("configuration"));
		String oldConfigurationID = (String) configuration.eGet(configuration.eClass().getEStructuralFeature("id"));
		Integer oldConfigurationCycleTime = (Integer) configuration.eGet(configuration.eClass().getEStructuralFeature("cycleTime"));
		Integer oldConfigurationTimeOut = (Integer) configuration.eGet(configuration.eClass().getEStructuralFeature("timeout"));
		EObject newConfiguration = destConnectionModelPackage .getEFactoryInstance().create((EClass) destConnectionModelPackage.getEClassifier("ConnectionConfiguration"));
		newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("id"), oldConfigurationID);
		newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("cycleTime"), oldConfigurationCycleTime);
		newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("timeout"), oldConfigurationTimeOut);
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("configuration"), newConfiguration);
		
		BasicEList connectedInterfaces = (BasicEList)destConnectionEObject.eGet(destConnectionEObject.eClass().getEStructuralFeature("connectedInterfaces"));
		connectedInterfaces.add(leftObject);
		connectedInterfaces.add(rightObject);
				
		BasicEList oldConnectedInterfaceID = (BasicEList)connection.eGet(connection.eClass().getEStructuralFeature("connectedInterfaceIds"));
		BasicEList  connectedInterfaceID = (BasicEList)destConnectionEObject.eGet(destConnectionEObject.eClass().getEStructuralFeature("connectedInterfaceIds"));
		connectedInterfaceID.addAll(oldConnectedInterfaceID);
		
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("left"), leftObject);
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("right"), rightObject);
		
		return destConnectionEObject;
		
    }

	/**
	 * Returns the interface stored under the id, but only if its name fits the mode. With
	 * isParentArray it must contain no "[", so "Valve" is accepted and "Valve[2]" is not.
	 * Otherwise the name must equal the given one. In every other case the result is null.
	 */
	private EObject findInInterfaceModelID(Map<String, EObject> imInterfaceIDToObjectMap, String objectToFindID, boolean isParentArray, String name)
	    {
		EObject inter = imInterfaceIDToObjectMap.get(objectToFindID);
		if(inter !=null)
			{
			
			String interName = (String)inter.eGet(inter.eClass().getEStructuralFeature("interfaceName"));
			if(isParentArray)
			 {
				if(interName.indexOf("[") == -1)
		          {
					return inter;
			      }
			 }
			else
			 {
				if(interName.equals(name))
			      {
					return inter;
			      }
			 }
			}
	    return null;
    }

	/**
	 * Removes from the list the interfaces whose ids are in the stored creation set. It first
	 * unlinks each one from its contained domain object in both directions, so no reference back
	 * to a removed interface is left on the domain object. A missing or empty set leaves the list
	 * untouched.
	 */
	private void removeIMInterfaces(MigrationContext context, List<EObject> imInterfaces)
      {
        Set<String> interfacelist = (Set<String>) context.getMigratorDataMap().get(
            "IEC1131_MIGRATOR_R2R3_IMINTERFACE_CREATION_KEY");
        
        if (interfacelist == null || interfacelist.isEmpty())
          {
            return;
          }
        
        Set<EObject> imInterfacesToRemove = new HashSet<EObject>();
        
        for (EObject imInterface : imInterfaces)
          {
            String id = (String) imInterface.eGet(imInterface.eClass().getEStructuralFeature("id"));
            // The second check keeps an interface that appears twice in the list from being unset
            // twice.
            if (interfacelist.contains(id) && !imInterfacesToRemove.contains(imInterface))
              {
                EObject containedDomainObject = (EObject) imInterface.eGet(imInterface
                    .eClass().getEStructuralFeature("containedDomainObject"));
                containedDomainObject.eUnset(containedDomainObject.eClass()
                    .getEStructuralFeature("containingICMInterface"));
                imInterface.eUnset(imInterface.eClass().getEStructuralFeature(
                    "containedDomainObject"));
                imInterfacesToRemove.add(imInterface);
              }
          }
        
        // Removal happens after the loop, so the list is not changed while it is being iterated.
        imInterfaces.removeAll(imInterfacesToRemove);
      }

    /**
     * Appends stored instance paths to each copied POUMarkerType. The paths are looked up by the
     * copy's id, and copies with no stored entry are left as they are.
     */
    private void addBackInstancePaths(MigrationContext context)
      {
        HashMap<EObject, List<String>> removedInstancePathsDuringMigration = (HashMap<EObject, List<String>>) context
            .getMigratorDataMap().get("IEC1131_MIGRATOR_R2R3_INSTANCE_PATH_CLEANER_KEY");
        EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        
        EStructuralFeature srcPOUMarkerTypeFeature = (EStructuralFeature) ((EClass) srcProgPackage
            .getEClassifier("POUMarkerType")).getEStructuralFeature("instancePaths");
        // tracking was set up in pre-migration
        Collection<EObject> pouMarkers = context.getMigrationCopier().getTrackedOwners(
            srcPOUMarkerTypeFeature);
        // Only owners whose class is exactly POUMarkerType are handled, as other classes may also
        // own an inherited instancePaths feature.
        for (EObject srcPouMarkerType : pouMarkers)
          {
            if (srcPouMarkerType != null
                && srcPouMarkerType.eClass() == (EClass) srcProgPackage
                    .getEClassifier("POUMarkerType"))
              {
                EObject destPouMarkerType = (EObject) context.getMigrationCopier()
                    .getCopiedObject(srcPouMarkerType);
                String id = (String) destPouMarkerType.eGet(destPouMarkerType.eClass()
                    .getEStructuralFeature("id"));
                List<String> instancePaths = removedInstancePathsDuringMigration.get(id);
                if (instancePaths != null)
                  {
                    BasicEList<String> destInstancePaths = (BasicEList<String>) destPouMarkerType
                        .eGet(destPouMarkerType.eClass().getEStructuralFeature("instancePaths"));
                    // The stored paths are appended after any paths the copy already has.
                    destInstancePaths.addAll(instancePaths);
                  }
              }
          }
      }

    /**
     * Sets the safety type of each copied Program whose id is in the stored library-block set back
     * to the STANDARD literal.
     */
    private void putBackLibraryFixes(MigrationContext context)
      {
        Set<String> fixedLibraryBlocksDuringMigration = (Set<String>) context.getMigratorDataMap()
            .get("IEC1131_MIGRATOR_R2R3_LIBRARY_BLOCK_FIXER_KEY");
        EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        EStructuralFeature srcProgramFeature = (EStructuralFeature) ((EClass) srcProgPackage
            .getEClassifier("Program")).getEStructuralFeature("markers");
        Collection<EObject> pous = context.getMigrationCopier().getTrackedOwners(srcProgramFeature);
        
        for (EObject pou : pous)
          {
            if (pou != null
                && pou
                    .eClass() == (EClass) srcProgPackage.getEClassifier("Program"))
              {
                String id = (String) pou.eGet(pou.eClass().getEStructuralFeature("id"));
                // The id is read from the source program, while the change is made on its copy.
                if (fixedLibraryBlocksDuringMigration.contains(id))
                  {
                    EObject destPou = context.getMigrationCopier().getCopiedObject(pou);
                    EEnumLiteral newSafetyType = ((EEnum)(destPou.eClass().getEStructuralFeature("safetytype")).getEType()).getEEnumLiteral("STANDARD");
                    destPou.eSet(destPou.eClass().getEStructuralFeature("safetytype"), newSafetyType);
                  }
              }
          }
      }

    /**
     * For every tracked program, removes from the copy's marker list the markers whose ids are in
     * the stored creation set, after unsetting each one's containing interface. A missing or empty
     * set returns at once.
     */
    private void removePOUMarkers(MigrationContext context, EStructuralFeature programRootFeature)
      {
        Set<String> markerlist = (Set<String>) context.getMigratorDataMap().get(
            "IEC1131_MIGRATOR_R2R3_POUMARKER_CREATION_KEY");
        
        if (markerlist == null || markerlist.isEmpty())
          {
            return;
          }
        
        HashSet<EObject> pouMarkersToRemove = new HashSet<EObject>();
        
        Collection<EObject> instancesOfProgramRoot = context.getMigrationCopier().getTrackedOwners(
            programRootFeature);
        
        Iterator iter = instancesOfProgramRoot.iterator();
        
        while (iter.hasNext())
          {
            EObject srcProgramRootInstance = (EObject) iter.next();
            EObject pouMarkers = context.getMigrationCopier().getCopiedObject(
                srcProgramRootInstance);
            
            List<EObject> markerList = (List<EObject>) pouMarkers.eGet(pouMarkers.eClass()
                .getEStructuralFeature("markers"));
            
            for (EObject marker : markerList)
              {
                String id = (String) marker.eGet(marker.eClass().getEStructuralFeature("id"));
                if (markerlist.contains(id) && !pouMarkersToRemove.contains(pouMarkers))
                  {
                    marker.eUnset(marker.eClass().getEStructuralFeature("containingICMInterface"));
                    pouMarkersToRemove.add(marker);
                  }
              }
            // Markers are collected across all programs in one set, and each program's list is
            // pruned after its own loop, so the list is not changed while it is iterated.
            markerList.removeAll(pouMarkersToRemove);
          }
      }

    /**
     * Deletes the connections whose ids are in the stored creation set from the destination
     * connection root. It also takes each one out of the connections list of every interface whose
     * id is stored for it under the interface-connection key. A missing or empty creation set
     * returns before the root is looked up.
     */
    private void removeConnections(MigrationContext context, List<EObject> imInterfaces)
      {
        Set<String> connectionlist = (Set<String>) context.getMigratorDataMap().get(
            "IEC1131_MIGRATOR_R2R3_CONNECTION_CREATION_KEY");
        HashMap<String, Set<String>> _imConnectionAddedTo = (HashMap<String, Set<String>>) context
            .getMigratorDataMap().get("IEC1131_MIGRATOR_R2R3_IM_CONNECTION_CREATION_KEY");
        
        if (connectionlist == null || connectionlist.isEmpty())
          {
            return;
          }
        
        EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(context,
            "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", "ConnectionModelRoot", "connections");
        
        Set<EObject> connectionsToRemove = new HashSet<EObject>();
        
        List<EObject> connections = (List<EObject>) destConnectionModelRoot.eGet(destConnectionModelRoot
            .eClass().getEStructuralFeature("connections"));
        
        for (EObject connection : connections)
          {
            String id = (String) connection.eGet(connection.eClass().getEStructuralFeature("id"));
            if (connectionlist.contains(id) && !connectionsToRemove.contains(connection))
              {
                connectionsToRemove.add(connection);
                // The ids of the interfaces the connection was added to are looked up by
                // connection id in the second stored map.
                Set<String> interfaceIds = _imConnectionAddedTo.get(id);
                
                // Scans every interface against every stored id, so the cost grows with the number
                // of interfaces times the ids stored for the connection.
                for (EObject imInterface : imInterfaces)
                  {
                    String idIM = (String) imInterface.eGet(imInterface.eClass().getEStructuralFeature("id"));
                    for (String imID : interfaceIds)
                      {
                        if (idIM.equals(imID))
                          {
                            BasicEList<EObject> basicObjectList = (BasicEList<EObject>) imInterface
                                .eGet(imInterface.eClass().getEStructuralFeature("connections"));
                            basicObjectList.remove(connection);
                          }
                      }
                  }
              }
          }
        // Removing after the loop keeps the root's list stable while it is iterated.
        connections.removeAll(connectionsToRemove);
      }

    /**
     * Hands the stored map of replaced broken links to MigrationUtils, which works on the
     * interface list after all the other cleanup steps have added and removed interfaces.
     */
    private void cleanupInterfaceModelDueToBrokenHREFs(MigrationContext context,
        List<EObject> icmInterfaces)
      {
        HashMap<String, String> brokenLinks = (HashMap<String, String>) context.getMigratorDataMap().get(
            "IEC1131_MIGRATOR_R2R3_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY");
        MigrationUtils.cleanupInterfaceModelDueToBrokenHREFs(context, icmInterfaces, brokenLinks);
      }
  }
