/*
 * Helpers for a model migration that build interface-model ICMInterface objects for migrated
 * program-model domain objects: programs, their markers and global-variable markers.
 * getIMReferenceFrom either returns the interface a domain object already points to or, when that
 * reference is null or a broken-reference proxy, creates one through createIMInterface and
 * populateIMInterfaceAttributes and appends it to the destination interface-model root.
 * repairBrokenHREFs drives this over the copied programs and global variables. Each interface
 * created that way is recorded by id in a caller-supplied map, which
 * cleanupInterfaceModelDueToBrokenHREFs later uses to remove those interfaces and restore each
 * domain object's earlier null or marker reference.
 */
package com.dravera.pas.iec1131.migration.utils;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;

/**
 * All methods are static and the class has no fields, so any shared state travels through the
 * MigrationContext and the broken-href map passed between calls.
 */
public class MigrationUtils {
	
	/**
	 * Find the EObject of the destination interface model root
	 * @param context
	 * @param interfaceModelURI URI of the source interface model package
	 * @param interfaceModelRoot name of the model root EClass
	 * @param modelRootFeature feature whose tracked owners are the source model root
	 * @return the interface model root eObject
	 */
	public static EObject getDestinationModelRoot(MigrationContext context, String interfaceModelURI, String interfaceModelRoot, String modelRootFeature) {
	  			
		// The root is not found by walking resources but through the objects the copier tracks as
		// owners of modelRootFeature in the source package.
		EPackage sourcePackage = context.getSourcePackage(interfaceModelURI);
		
		EClass sourceClass = (EClass) sourcePackage.getEClassifier(interfaceModelRoot);
		EStructuralFeature sourceAttribute = sourceClass.getEStructuralFeature(modelRootFeature);
	    
		Collection<EObject> traincerSourceInstances = context.getMigrationCopier().getTrackedOwners(sourceAttribute);
		// Only the first tracked owner is used, so a single root instance is assumed; an empty
		// collection makes next() throw NoSuchElementException.
		EObject srcInterfaceModelRootInstance = traincerSourceInstances.iterator().next();
		// Maps the source root to its copy, so callers add to the migrated destination model
		// rather than to the source.
		EObject destFolder = context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
				
		return destFolder;
	}
	
	
	public static EObject createIMInterface(MigrationContext context) {
				
		EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		// The new interface has no attribute set and no container until
		// addNewIMInterfaceToInterfaceModel attaches it.
		EObject destIMInterfaceEObject = 
				EcoreUtil.create((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));
		
		return destIMInterfaceEObject;
		
	}
	
	/**
	 * Fills a new interface from a destination domain object and links the two both ways, through
	 * containedDomainObject on the interface and containingICMInterface on the domain object.
	 */
	public static EObject populateIMInterfaceAttributes(MigrationContext context, EObject destIMInterfaceEObject,
			EObject destDomainIMVariable, String editorId, boolean input, boolean output) {
		
		Boolean inputValue = input;
		Boolean outputValue = output;
		
		// Copy the data type of the domain variable
		if (destDomainIMVariable.eClass().getEStructuralFeature("datatype") != null) {
			EObject attributeDataTypeEObject = (EObject) destDomainIMVariable.eGet(
					(EStructuralFeature) destDomainIMVariable.eClass().getEStructuralFeature("datatype"));
			if(attributeDataTypeEObject != null) {
				// The data type is copied rather than shared, so the interface holds its own
				// instance; a null data type leaves the interface's datatype untouched.
				EObject datatypeCopy = EcoreUtil.copy(attributeDataTypeEObject);
				destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("datatype"), datatypeCopy);
			}
		}
		
		if (destDomainIMVariable.eClass().getEStructuralFeature("path") != null) {
			String iecVarPath = (String) destDomainIMVariable.eGet((EStructuralFeature) destDomainIMVariable.eClass().getEStructuralFeature("path"));
			destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("path"), iecVarPath);
		}
		
		// Unlike datatype and path, these three features are read without a presence check, so the
		// domain object's class must define id, interfaceName and displayName.
		String iecVarID = (String) destDomainIMVariable.eGet((EStructuralFeature) destDomainIMVariable.eClass().getEStructuralFeature("id"));
		String interfaceName = (String) destDomainIMVariable.eGet((EStructuralFeature) destDomainIMVariable.eClass().getEStructuralFeature("interfaceName"));
		String displayName = (String) destDomainIMVariable.eGet((EStructuralFeature) destDomainIMVariable.eClass().getEStructuralFeature("displayName"));
		
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("input"), inputValue);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("output"), outputValue);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("editorID"), editorId);
		
		// Contained domain object - e.g. iec variable
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"), destDomainIMVariable);
		// ID of contained domain object
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"), iecVarID);
		// AspectID
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("aspectID"), 4);
		// Set the variable/interface name and displayname
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);
		
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("displayName"), displayName);
		
		// New unique id for the interface
		String baseString = UUID.randomUUID().toString();
		
		// The interface always gets a fresh random UUID here, never the domain object's id;
		// getReverseIM later overwrites it with an existing id.
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("id"), baseString);
		
		// This replaces any earlier back-reference on the domain object, including a
		// broken-reference proxy, so after this call the domain object points at the new
		// interface.
		destDomainIMVariable.eSet(destDomainIMVariable.eClass().getEStructuralFeature("containingICMInterface"), destIMInterfaceEObject);
		
		return destIMInterfaceEObject;
	}
	
	
	public static void addNewIMInterfaceToInterfaceModel(MigrationContext context, EObject destIMInterface) {
		
	      // Resolves the destination InterfaceModelRoot as the copy of the source object that owns
	      // the interfaces feature.
	      EObject destIMInterfaceRoot = MigrationUtils.getDestinationModelRoot (context, "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", "InterfaceModelRoot", "interfaces");
	      BasicEList imInterfaces = (BasicEList) destIMInterfaceRoot.eGet(destIMInterfaceRoot.eClass().getEStructuralFeature("interfaces"));
	      int x = imInterfaces.size();
	      // addUnique skips the list's duplicate check, so adding the same interface twice would
	      // list it twice; the assertion then requires the size to have grown by exactly one.
	      imInterfaces.addUnique(destIMInterface);
	     
	      Assert.isTrue(imInterfaces.size() == x+1);
	}	
	
	/**
	 * Returns the interface a domain object refers to, creating, registering and recording a
	 * replacement when the reference is null or a broken-reference proxy.
	 */
	public static EObject getIMReferenceFrom(EObject domainEObject, MigrationContext context, String editorId, HashMap<String, String> createdIMInterfacesForBrokenHREFS) {
		
		boolean brokenHref = false;
		
		
		EObject imInterfaceObject = (EObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("containingICMInterface"));
		
		// A null reference is only logged to standard error here; the branch below then treats it
		// like a broken reference.
		if (imInterfaceObject ==   null) {
			System.err.println("ICMInterface reference was NULL for - " + domainEObject);
		}
	
		//Look if href is proxy
		if (imInterfaceObject != null && imInterfaceObject.eIsProxy() == true)
		{
			
			InternalEObject eo = (InternalEObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("containingICMInterface"));
			URI proxyURI = eo.eProxyURI();
			if (proxyURI != null && proxyURI.segments() != null) {
				// A reference counts as broken only when it is a proxy whose URI has exactly one
				// segment equal to the marker string written by the private helper at the end of
				// this class; any other proxy is returned unresolved as the existing interface.
				brokenHref = proxyURI.segments().length == 1 && proxyURI.segments()[0].equals("PILZ_BROKENREF"); 
			}
		
		}
		if(brokenHref || imInterfaceObject ==   null) {
			
			EObject createdIMInterface = MigrationUtils.createIMInterface(context);
			
			// input and output stay false when the domain class lacks the feature or the value is
			// unset; for example, a marker with only input set to true yields input true and
			// output false.
			Boolean input = false;
			EStructuralFeature structuralFeature = domainEObject.eClass().getEStructuralFeature("input");
			if(structuralFeature != null) {
				boolean isSet  = domainEObject.eIsSet(domainEObject.eClass().getEStructuralFeature("input"));
				if(isSet ==  true) {
					input = (Boolean) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("input"));
				}
			}
			
			Boolean output = false;
			structuralFeature = domainEObject.eClass().getEStructuralFeature("output");
			if(structuralFeature != null) {
				boolean isSet  = domainEObject.eIsSet(domainEObject.eClass().getEStructuralFeature("output"));
				if(isSet ==  true) {
					output = (Boolean) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("output"));
				}
			}
			
			createdIMInterface = MigrationUtils.populateIMInterfaceAttributes(context, createdIMInterface, domainEObject, editorId, (boolean) input, (boolean) output);
			
			// safetytype is passed over as the same object, unlike datatype, which
			// populateIMInterfaceAttributes copies.
			EObject safetyType = (EObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("safetytype"));
			createdIMInterface.eSet(createdIMInterface.eClass().getEStructuralFeature("safetytype"), safetyType);
	
			String interfaceID = (String) createdIMInterface.eGet(createdIMInterface.eClass().getEStructuralFeature("id"));
			
			//Store for later cleanup
			if(imInterfaceObject ==   null) {
				// The stored tag decides what cleanup restores: NULL_CONTAINED_REF for a reference
				// that was null and CONTAINED_REF for one that was a broken proxy.
				createdIMInterfacesForBrokenHREFS.put(interfaceID, "NULL_CONTAINED_REF");
			}
			else {
				createdIMInterfacesForBrokenHREFS.put(interfaceID, "CONTAINED_REF");
			}
			
			// The interface is attached to the model root only after its id and attributes are
			// complete.
			MigrationUtils.addNewIMInterfaceToInterfaceModel(context, createdIMInterface);
			
			return createdIMInterface;
		}
		else {
			return imInterfaceObject;
		}
		
	}
	
	
	/**
	 * For each copied program and global-variable container, calls getIMReferenceFrom so that
	 * every missing or broken interface reference gets a replacement recorded in the given map.
	 */
	public static void repairBrokenHREFs(MigrationContext context, HashMap<String, String> createdIMInterfacesForBrokenHREFS) {
		
		//iterate amongst programs and identify broken href to iec varibles
		EPackage sourceProgramPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EPackage destProgramPackage = context.getDestinationPackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		
		// Get markers of program
		EStructuralFeature sourceProgramFeature = ((EClass) sourceProgramPackage.getEClassifier("Program")).getEStructuralFeature("markers");
		// Source programs are enumerated as the copier's tracked owners of the Program markers
		// feature; each is mapped to its destination copy, and null copies are skipped by both
		// branches.
		Collection<EObject> srcInstancesOfProgram = context.getMigrationCopier().getTrackedOwners(sourceProgramFeature);
		
		
		for ( EObject srcProgramInstance : srcInstancesOfProgram ) {
	    	
	    	    EObject destProgramInstance = (EObject) context.getMigrationCopier().getCopiedObject(srcProgramInstance);
	    	    
	    	    // The eClass comparison is by identity, so only objects whose class is exactly
	    	    // Program or exactly GlobalVariables are handled.
	    	    if(destProgramInstance != null && destProgramInstance.eClass() == (EClass) destProgramPackage.getEClassifier("Program")) {
	    	    	    	    	    	        
	    	        //Check if type != function
	    	    	    EEnumLiteralImpl type = (EEnumLiteralImpl)  destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("type"));
	    	    	    // Programs whose type literal is named Function, in any letter case, are
	    	    	    // skipped; every other program gets an interface for itself and for each
	    	    	    // marker, all using the program id as editor id.
	    	    	    if (type.getName().equalsIgnoreCase("Function") != true) {    	    	      
	    	    	        String editorId = (String) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("id"));
		    	    	    getIMReferenceFrom(destProgramInstance, context, editorId, createdIMInterfacesForBrokenHREFS);
		    	    	    
		    	        	Collection<EObject> destPOUMarkerInstances = (Collection<org.eclipse.emf.ecore.EObject>) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("markers"));
					Iterator<EObject> destPOUMarkerIterator = destPOUMarkerInstances.iterator();
					while (destPOUMarkerIterator.hasNext() == true) {
						EObject destPOUMarkerInstance = destPOUMarkerIterator.next();
						getIMReferenceFrom(destPOUMarkerInstance, context, editorId, createdIMInterfacesForBrokenHREFS);
					}
					
	    	    	    }
	    	    	
	    	    	    
	    	    }
	    	    else if (destProgramInstance != null && destProgramInstance.eClass() == (EClass) destProgramPackage.getEClassifier("GlobalVariables"))    	    {

	    	    	                // Global-variable containers get interfaces only for their
	    	    	                // markers, not for the container itself.
	    	    	                Collection<EObject> destGlobalInstances = (Collection<org.eclipse.emf.ecore.EObject>) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("markers"));
                                        String editorId = (String) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("id"));
					Iterator<EObject> destGlobalInstancesIterator = destGlobalInstances.iterator();
					while (destGlobalInstancesIterator.hasNext() == true) {
						EObject destGlobalInstance = destGlobalInstancesIterator.next();
						getIMReferenceFrom(destGlobalInstance, context, editorId, createdIMInterfacesForBrokenHREFS);
	    	    	    }
	
	    	    }
	    			
	    	    
	    }		
		
	}

	
/**
 * Builds a new interface for domainEObject that takes over identity and flags from an existing
 * interface icm. id, input, output, displayName state and path come from icm, inLibrary comes from
 * the domain object, and datatype is set to icmArrayDataTypeObject, replacing the copy made during
 * population. The result is not added to the interface model here, though population has already
 * pointed the domain object's containingICMInterface at it.
 */
public static EObject getReverseIM (EObject domainEObject, MigrationContext context, String editorId, EObject icmArrayDataTypeObject, EObject icm) {
		
        EObject createdIMInterface = MigrationUtils.createIMInterface(context);
			
	//copy from uuid
	String interfaceID = (String) icm.eGet(icm.eClass().getEStructuralFeature("id"));
			
     	// The casts to boolean in the call below unbox these values, so icm must have non-null
     	// input and output.
     	Boolean input = (Boolean) icm.eGet(icm.eClass().getEStructuralFeature("input"));
		Boolean output = (Boolean) icm.eGet(icm.eClass().getEStructuralFeature("output"));
			
		createdIMInterface = MigrationUtils.populateIMInterfaceAttributes(context, createdIMInterface, domainEObject, editorId, (boolean) input, (boolean) output);
			
		//displayname
		boolean displayNameSet = icm.eIsSet(icm.eClass().getEStructuralFeature("displayName"));
		// Population always copies displayName from the domain object, so it is unset again when
		// icm had none.
		if(displayNameSet == false) {
			createdIMInterface.eUnset(createdIMInterface.eClass().getEStructuralFeature("displayName"));
		}
			
		//path
		//must be copied from icm
		boolean pathSet = icm.eIsSet(icm.eClass().getEStructuralFeature("path"));
		if(pathSet == true) {
			String path = (String) icm.eGet(icm.eClass().getEStructuralFeature("path"));
			createdIMInterface.eSet(createdIMInterface.eClass().getEStructuralFeature("path"), path);
		}
	
		
		// Replaces the random UUID set during population, so the new interface keeps icm's id.
		createdIMInterface.eSet(createdIMInterface.eClass().getEStructuralFeature("id"), interfaceID);
		
			
		//safetytype
		boolean safetyTypeSet = icm.eIsSet(icm.eClass().getEStructuralFeature("safetytype"));
		// Whether safetytype is set is checked on icm, but the value is read from the domain
		// object.
		if(safetyTypeSet == true) {
			EObject safetyType = (EObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("safetytype"));
			createdIMInterface.eSet(createdIMInterface.eClass().getEStructuralFeature("safetytype"), safetyType);
		}
			
			
		//inLibrary is taken from the domain object
		Boolean inLibrary = (Boolean) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("inLibrary"));
        createdIMInterface.eSet(createdIMInterface.eClass().getEStructuralFeature("inLibrary"), inLibrary);
		
		//datatype points to the given icm array datatype
        createdIMInterface.eSet(createdIMInterface.eClass().getEStructuralFeature("datatype"), icmArrayDataTypeObject);
		
		return createdIMInterface;
	}

	/**
	 * Walks the children feature recursively and gives each program-model object a file name of
	 * the form src/<id>.<extension>; for example, a Program with id P1 and inLibrary true gets
	 * src/P1.poulibxmi, and with inLibrary false or unset gets src/P1.pouxmi.
	 */
	public static void lookForRootObjects(MigrationContext context,
			EObject child) {
		
		//get packages

		EPackage programPackage = context.getDestinationPackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		
		//get eClasses
		EClass pouContainerClass = (EClass) programPackage.getEClassifier("POUContainer");
		EClass pouContainerFolderClass =  (EClass) programPackage.getEClassifier("POUContainerFolder");
		EClass globalVariablesClass = (EClass) programPackage.getEClassifier("GlobalVariables");
		EClass programClass = (EClass) (programPackage.getEClassifier("Program"));
		
		@SuppressWarnings("unchecked")
		List<EObject> children = (List<EObject>) child.eGet(child.eClass().getEStructuralFeature("children"));
		
		// The checks run in this order and the first match wins; only folders and containers are
		// descended into, and children matching none of the four classes get no file name.
		for (EObject eObject : children) {
			if(pouContainerFolderClass.isInstance(eObject) == true) {
				context.assignFilename(eObject, "src/" + eObject.eGet(eObject.eClass().getEStructuralFeature("id")) 
				+ ".poufolderxmi");
				lookForRootObjects(context, eObject);
			}
			else if(pouContainerClass.isInstance(eObject) == true) {
				context.assignFilename(eObject, "src/" + eObject.eGet(eObject.eClass().getEStructuralFeature("id")) 
						+ ".poucontainerxmi");
				lookForRootObjects(context, eObject);
			}
			else if(globalVariablesClass.isInstance(eObject) == true) {
				context.assignFilename(eObject, "src/" + eObject.eGet(eObject.eClass().getEStructuralFeature("id")) 
						+ ".pougvxmi");
			}
			else if(programClass.isInstance(eObject) == true) {
				//check if program is in lib - if so set librarypou as filename ext
				Object inLibrary = eObject.eGet(eObject.eClass().getEStructuralFeature("inLibrary"));
				// The instanceof test sends a null or non-Boolean inLibrary to the plain program
				// extension.
				if(inLibrary instanceof Boolean && ((Boolean) inLibrary) == true) {
					context.assignFilename(eObject, "src/" + eObject.eGet(eObject.eClass().getEStructuralFeature("id")) 
							+ ".poulibxmi");
				}
				else {
					context.assignFilename(eObject, "src/" + eObject.eGet(eObject.eClass().getEStructuralFeature("id")) 
							+ ".pouxmi");
				}
			}
			
		}
		
	}

	/**
	 * Undoes getIMReferenceFrom for the interfaces it created. Each interface in icmInterfaces
	 * whose id is a key of brokenLinks is removed from the list, and its domain object's
	 * containingICMInterface is set back to null for NULL_CONTAINED_REF, or to the
	 * broken-reference proxy for any other tag.
	 */
	public static void cleanupInterfaceModelDueToBrokenHREFs(MigrationContext context, List<EObject> icmInterfaces, HashMap<String, String> brokenLinks) {
		
		
		// Removals are collected and applied after the loop, because removing from icmInterfaces
		// while the for-each loop iterates it would disturb that iteration.
		Set<EObject> ICMInterfacesToRemove = new HashSet<EObject>();
		
		for (EObject icmInterface : icmInterfaces) {
			
			String id = (String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("id"));
			Set<String> brokenLinkIds = brokenLinks.keySet();
			for (String ids : brokenLinkIds) {
				if(ids.equals(id)) {
					if(ICMInterfacesToRemove.contains(icmInterface) == false) {
						// The interface must still carry the containedDomainObject link set during
						// population, since the domain object is dereferenced below without a null
						// check.
						EObject containedDomainObject = (EObject) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("containedDomainObject"));
						String containedICM = brokenLinks.get(ids);
						// The tag is compared ignoring case; CONTAINED_REF and any other value
						// fall to the proxy branch.
						if(containedICM.equalsIgnoreCase("NULL_CONTAINED_REF") ) {
							containedDomainObject.eUnset(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"));
							containedDomainObject.eSet(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"), null);
						}
						else {
							setToPilzBrokenRef(context, containedDomainObject);
						}
						ICMInterfacesToRemove.add(icmInterface);
					}
				}
			}
			
		}
		
		icmInterfaces.removeAll(ICMInterfacesToRemove);
	
	}

	/**
	 * Rebuilds the proxy that getIMReferenceFrom recognises as broken: an ICMInterface-typed proxy
	 * whose URI is the single marker segment checked there, so a later repair pass detects it as
	 * broken again.
	 */
	private static void setToPilzBrokenRef(MigrationContext context,
			EObject containedDomainObject) {
		
		//get package of interface model
		EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		//create proxy of ICMInterface class pointing to the broken reference marker
		EObject brokenRefObject = EMFCoreUtil.createProxy((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"), URI.createURI("PILZ_BROKENREF"));
		
		containedDomainObject.eUnset(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"));
		containedDomainObject.eSet(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"), brokenRefObject);
		
	}

	
}
