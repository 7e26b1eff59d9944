package com.dravera.pas.iec1131.migration.pmulti;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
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
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helpers shared by the pmulti migrators to create interface model entries for migrated domain
 * variables and attach them to the copied interface model root.
 */
public class MigrationUtils {

	public static final String PLATFORM_URI = "http://www.dravera.com/pas/platform/model/1.0.0";
	//The URI for inaspect interface models
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	public static final String INTERASPECT_DATATYPE_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
	
	/**
	 * Finds the destination model root from the source model.
	 */
	public static EObject getDestinationModelRoot(MigrationContext context, String migrationURI, String modelRoot, String structureFeature) {
		EPackage interfaceModelPackage = context.getSourcePackage(migrationURI);
		EStructuralFeature interfaceModelRootFeature = ((EClass) interfaceModelPackage.getEClassifier(modelRoot)).getEStructuralFeature(structureFeature);
		// Only features registered with track() in preMigrateForward or preMigrateBackwards report
		// owners here, so the root feature must have been tracked beforehand.
		Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
		// Exactly one owner of the tracked feature must exist; with zero or several roots there is
		// no single destination to return, so the assertion fails.
		Assert.isTrue(instancesOfInterfaceModelRoot.size() == 1);
		EObject srcInterfaceModelRootInstance = instancesOfInterfaceModelRoot.iterator().next();
		// Returns the destination copy, not the source instance, so callers modify the migrated
		// model.
		return context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
	}
	
	/**
	 * Creates an new IMInterface for the specified domain variable
	 * 
	 * @param destDomainIMVariable
	 * @param createdIMInterfaces receives the id of the created interface
	 */
	public static EObject createIMInterface(MigrationContext context, EObject destDomainIMVariable, String editorId, boolean input, boolean output, Set<String> createdIMInterfaces) {
		
		//Find the destination package for the InterfaceModel
		EPackage destInterfaceModelPackage = context.getDestinationPackage(INTERASPECT_URI);
		
		//Create a new IMInterface
		EObject destIMInterfaceEObject = EcoreUtil.create((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));
		
		// Boxed because eSet takes an Object for the attribute value.
		Boolean isInput = input;
		Boolean isOutput = output;
		
		// The datatype and path features are optional on the domain class, so each one is copied
		// only when that class declares it.
		if (destDomainIMVariable.eClass().getEStructuralFeature("datatype") != null) {
			EObject dataType = (EObject) destDomainIMVariable.eGet(destDomainIMVariable.eClass().getEStructuralFeature("datatype"));
			if (dataType != null) {
				// The data type is copied rather than shared, because assigning a contained object
				// elsewhere would move it out of the domain variable.
				EObject dataTypeCopy = EcoreUtil.copy(dataType);
				destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("datatype"), dataTypeCopy);
			}
		}
		
		//Check to see if the instance of interaspect had a path
		if (destDomainIMVariable.eClass().getEStructuralFeature("path") != null) {
			String path = (String) destDomainIMVariable.eGet(destDomainIMVariable.eClass().getEStructuralFeature("path"));
			destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("path"), path);
		}
		
		//Grab the ID from the IM specific entity.
		String id = (String) destDomainIMVariable.eGet(destDomainIMVariable.eClass().getEStructuralFeature("id"));		
		// Read through the domain class's features, so the domain object must declare id,
		// interfaceName and displayName or the eGet calls fail.
		String interfaceName = (String) destDomainIMVariable.eGet(destDomainIMVariable.eClass().getEStructuralFeature("interfaceName"));
		String displayName = (String) destDomainIMVariable.eGet(destDomainIMVariable.eClass().getEStructuralFeature("displayName"));
		
		//Set the appropriate data
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("input"), isInput);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("output"), isOutput);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("editorID"), editorId);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"), destDomainIMVariable);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"), id);
		// The aspect ID is a fixed value for every interface created here.
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("aspectID"), 4);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("displayName"), displayName);
		
		// The new interface gets a fresh random ID, separate from containedDomainObjectID, which
		// keeps the domain object's own id.
		String uniqueId = UUID.randomUUID().toString();
		destIMInterfaceEObject.eSet(destIMInterfaceEObject.eClass().getEStructuralFeature("id"),  uniqueId);
		
		//Add the interface into the IM variable
		destDomainIMVariable.eSet(destDomainIMVariable.eClass().getEStructuralFeature("containingICMInterface"), destIMInterfaceEObject);
		
		// The caller's set records every generated interface ID so later steps can find the
		// interfaces created during migration.
		createdIMInterfaces.add(uniqueId);
		
		return destIMInterfaceEObject;
	}
	
	/**
	 * Adds a new IM interface to the InterfaceModel
	 * @param context
	 * @param destIMInterface
	 */
	public static void addNewIMInterfaceToInterfaceModel(MigrationContext context, EObject destIMInterface) {		
		//Grab the interface model root from which we will use for reference creation
		EObject destIMInterfaceRoot = getDestinationModelRoot(context, INTERASPECT_URI, "InterfaceModelRoot", "interfaces");
		
		//Add this to the interfaces
		BasicEList imInterfaces = (BasicEList) destIMInterfaceRoot.eGet(destIMInterfaceRoot.eClass().getEStructuralFeature("interfaces"));
		
		// addUnique skips the duplicate check, so the size check afterwards confirms that exactly
		// one element was appended.
		int x = imInterfaces.size();
		imInterfaces.addUnique(destIMInterface);
		Assert.isTrue(imInterfaces.size() == x+1);
	}
	
	/**
	 * Gets an IM reference from a domain object.
	 * Creates a new IM interface if the reference is missing or a broken href.
	 * @param domainEObject
	 * @param context
	 * @param editorId
	 */
	public static EObject getIMReferenceFrom(EObject domainEObject, MigrationContext context, String editorId, Set<String> createdInterfaceModelInterfacesForBrokenHREFS) {
		
		//Switch the bool if there is a broken href found
		boolean brokenHref = false;
		
		//get the reference
		EObject IMInterfaceEObject = null;
		
		// A missing reference and a broken proxy are both handled by creating a fresh interface
		// below.
		IMInterfaceEObject = (EObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("containingICMInterface"));
		
		if(IMInterfaceEObject == null){
			System.err.println("ICMInterface reference was NULL for - " + domainEObject);
		}
		
		if(IMInterfaceEObject != null){
			if (IMInterfaceEObject != null && IMInterfaceEObject.eIsProxy()) {
				InternalEObject eo = (InternalEObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("containingICMInterface"));
				//Does not update the real object, but this instance is still ok to use for reference creation.
				URI proxyURI = eo.eProxyURI();
				//Resolve if there is a broken ref
				if ((proxyURI != null) && (proxyURI.segments() != null)) { 
					// A broken reference is a proxy whose URI has exactly one segment equal to
					// PILZ_BROKENREF; any other proxy is kept as it is.
					brokenHref = proxyURI.segments().length == 1 && proxyURI.segments()[0].equals("PILZ_BROKENREF");
				}
			}
		}
		
		if (brokenHref || IMInterfaceEObject == null) {
			// New interfaces start with input and output set to false, and their IDs go into the
			// caller's set.
			IMInterfaceEObject = createIMInterface(context, domainEObject, editorId, false, false, createdInterfaceModelInterfacesForBrokenHREFS);
			//Add it to the interface model without making a reference
			addNewIMInterfaceToInterfaceModel(context, IMInterfaceEObject);
		}
	
		// Returns either the existing reference, which may be an unresolved proxy, or the newly
		// created interface.
		return IMInterfaceEObject;
	}
	
	public static void repairBrokenHREFs(MigrationContext context, Set<String> createdInterfaceModelInterfacesForBrokenHREFS) {
	}
}
