/*
 * Migrates release-one domain models forward by turning single-dimension array markers into
 * parents with one sub marker per element. preMigrateForward must run before copying, because it
 * registers the source features whose owners are fetched later. migrateForward publishes the two
 * collection fields in the context's data map, repairs broken HREFs, then works on the destination
 * copies of tracked POUMarkerInstance and POUMarkerType objects. For each element it creates a
 * POUMarker and a new IM interface, then adds those interfaces to the parent's IM interface.
 * Backward migration does nothing.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Migrator for domain model objects from release 1.
 * 
 * Action:
 * We have to move the interfaces containing array-definitions from IIECMarker to 
 * structs containing IMArray-Elements. 
 */
public class IEC1131DomainR1Migrator implements IProjectMigrator {
    
    /**
     * Key under which the set of ids of newly created IM interfaces is published in the migrator
     * data map.
     */
    public static final String IEC1131_MIGRATOR_R1R2_IMINTERFACE_CREATION_KEY =
        "IEC1131_MIGRATOR_R1R2_IMINTERFACE_CREATION_KEY";
    
    /**
     * Key under which the replacement map filled while repairing broken HREFs is published in the
     * migrator data map.
     */
    public static final String IEC1131_MIGRATOR_R1R2_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY = 
        "IEC1131_MIGRATOR_R1R2_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY";

    /** Ids of the IM interfaces created for the array elements. */
    private Set<String> _createdIMInterfacesForStructs = new HashSet<String>();
    /** Replacements made while repairing broken HREFs. */
    private HashMap<String, String> _createdIMInterfacesForBrokenHREFS = new HashMap<String, String>();
    
    /**
     * Both collection fields are initialized at declaration and are never cleared, so one instance
     * reused for a second migration keeps the ids and replacements from the first.
     */
    public IEC1131DomainR1Migrator() {
    }

    /**
     * Like the R0 migrator, but built from ECORES_R1. Index 0 of each entry is the referenced path
     * and index 1 is the ecore file, and modelVersion is not consulted.
     */
    @Override
    public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {
        
        Map<URI, URI> uris = null;
        uris = new HashMap<URI, URI>();
        for (String[] s : IEcoreFiles.ECORES_R1) {
            URI ecoreURI = URI.createPlatformPluginURI(s[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(s[0], true);
            uris.put(referencesAsURI, ecoreURI);
        }

        return uris;
    }

    /**
     * Registers four source features with the migration copier so that their owners can be listed
     * after copying. migrateDomainModelToStructs asks for the owners of the two datatype features,
     * so dropping either track call here would leave its loop with nothing to process.
     */
    @Override
    public void preMigrateForward(MigrationContext context) {
        // Packages are looked up by namespace URI. If a classifier name were missing,
        // getEClassifier would return null and the following getEStructuralFeature call would fail
        // with a NullPointerException.
        EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

        // Common prog model source features
        EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage.getEClassifier("Program")).getEStructuralFeature("markers");
        context.getMigrationCopier().track(srcProgramFeature);
        EStructuralFeature srcPOUMarkerInstanceFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        context.getMigrationCopier().track(srcPOUMarkerInstanceFeature);
        EStructuralFeature srcPOUMarkerTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
        context.getMigrationCopier().track(srcPOUMarkerTypeFeature);
        EStructuralFeature srcInterfaceModelRootFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
        context.getMigrationCopier().track(srcInterfaceModelRootFeature);
    }

    @Override
    public void migrateForward(MigrationContext context) throws MigrationException { 
        // The field objects themselves are stored in the data map, so everything the later steps
        // add to them is visible to any code that reads these keys afterwards.
        context.getMigratorDataMap().put(IEC1131_MIGRATOR_R1R2_IMINTERFACE_CREATION_KEY, _createdIMInterfacesForStructs);      
        context.getMigratorDataMap().put(IEC1131_MIGRATOR_R1R2_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY, _createdIMInterfacesForBrokenHREFS);      
        // Repair runs first because its replacements map is passed again to every
        // getIMReferenceFrom call during struct migration, and those lookups depend on what the
        // repair recorded.
        MigrationUtils.repairBrokenHREFs(context, _createdIMInterfacesForBrokenHREFS);
        migrateDomainModelToStructs(context);
    }

    @Override
    public void preMigrateBackwards(MigrationContext context) {
        // NOP
    }

    @Override
    public void migrateBackwards(MigrationContext context) throws MigrationException {
        // NOP
    }
    
    /**
     * Runs two nearly identical passes, one over POUMarkerInstance owners and one over
     * POUMarkerType owners. The type pass neither reads nor sets referencedExec. The source
     * features only serve to find the tracked owners, while all values are read from and written
     * to the destination copies.
     */
    private void migrateDomainModelToStructs(MigrationContext context) {

        EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        EStructuralFeature srcPOUMarkerInstanceFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        EStructuralFeature srcPOUMarkerTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");

        // Get all the tracked source POUMarkerInstance objects.
        Collection<EObject> instancesOfPOUMarkerInstance = 
            context.getMigrationCopier().getTrackedOwners(srcPOUMarkerInstanceFeature);
        
        // Every destination feature is resolved once, up front, because both loops use them for
        // each element.
        EPackage destProgPackage = context.getDestinationPackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        EStructuralFeature destPOUMarkerInstanceFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        EStructuralFeature destPOUMarkerInstanceIdFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("id");
        EStructuralFeature destPOUMarkerInstanceAspectIdFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("aspectID");
        EStructuralFeature destPOUMarkerInstanceInterfaceNameFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("interfaceName");
        EStructuralFeature destPOUMarkerInstanceDisplayNameFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("displayName");
        EStructuralFeature destPOUMarkerInstancePathFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("path");
        EStructuralFeature destPOUMarkerInstanceLocatedFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("located");
        EStructuralFeature destPOUMarkerInstanceSafetyTypeFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("safetytype");
        EStructuralFeature destPOUMarkerInstanceSubVariablesFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("subVariables");
        EStructuralFeature destPOUMarkerInstanceReferencedExecFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("referencedExec");
        EStructuralFeature destPOUMarkerInstanceDataTypeFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        EStructuralFeature destPOUMarkerTypeFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
        EStructuralFeature destPOUMarkerTypeIdFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("id");
        EStructuralFeature destPOUMarkerTypeAspectIdFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("aspectID");
        EStructuralFeature destPOUMarkerTypeInterfaceNameFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("interfaceName");
        EStructuralFeature destPOUMarkerTypeDisplayNameFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("displayName");
        EStructuralFeature destPOUMarkerTypePathFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("path");
        EStructuralFeature destPOUMarkerTypeLocatedFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("located");
        EStructuralFeature destPOUMarkerTypeSafetyTypeFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("safetytype");
        EStructuralFeature destPOUMarkerTypeSubVariablesFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("subVariables");
        EStructuralFeature destPOUMarkerTypeDataTypeFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
        
        EPackage destInteraspectDataPackage = 
            context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");

        // DataType has to be IfaceDataTypeArray
        EStructuralFeature destArrayTypeFeature = ((EClass) destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")).getEStructuralFeature("arrayType");
        EStructuralFeature destArraySizeFeature = ((EClass) destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")).getEStructuralFeature("arraySize");

       
        for (EObject srcPouMarkerInstance : instancesOfPOUMarkerInstance) {
            // The class check compares by identity, so null entries and instances of any other
            // class, subclasses included, are skipped.
            if (srcPouMarkerInstance == null || srcPouMarkerInstance.eClass() != (EClass) srcProgPackage.getEClassifier("POUMarkerInstance")) {
                continue;
            }
            // The copier maps the source object to its destination copy, and every change below is
            // made on that copy.
            EObject destPouMarkerInstance = context.getMigrationCopier().getCopiedObject(srcPouMarkerInstance);
            
            EObject dataTypeObject = (EObject)destPouMarkerInstance.eGet(destPOUMarkerInstanceFeature);
            // Only markers whose datatype is exactly IfaceDataTypeArray are expanded, and all
            // other markers are left untouched.
            if (dataTypeObject  == null || dataTypeObject.eClass() != 
                (EClass) destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")) {
                continue;
            }
            
            EObject arrayTypeObject = (EObject)dataTypeObject.eGet(destArrayTypeFeature);
            List arraySizeObject = (List)dataTypeObject.eGet(destArraySizeFeature);
            if (arraySizeObject.size() > 1) { // multidimensional - not supported
                continue;
            }
            // The first bounds entry decides the element count, for example "0 9" gives 10 sub
            // markers.
            int arraySize = parseArraySizeFromList(arraySizeObject);
            
            
            // These parent attributes are read once and handed on to every element. The names get
            // an index suffix, and located, safety type and referencedExec are passed unchanged.
            String interfaceNameObject = (String) destPouMarkerInstance.eGet(destPOUMarkerInstanceInterfaceNameFeature);
            String displayNameObject = (String) destPouMarkerInstance.eGet(destPOUMarkerInstanceDisplayNameFeature);
            String pathObject = (String) destPouMarkerInstance.eGet(destPOUMarkerInstancePathFeature);
            Boolean locatedObject = (Boolean) destPouMarkerInstance.eGet(destPOUMarkerInstanceLocatedFeature);
            EObject referencedExecObject = (EObject) destPouMarkerInstance.eGet(destPOUMarkerInstanceReferencedExecFeature);
            EObject safetyTypeObject = (EObject) destPouMarkerInstance.eGet(destPOUMarkerInstanceSafetyTypeFeature);

            // Setting an empty list clears any existing sub variables, so the list ends up holding
            // only the elements generated below.
            List list = new ArrayList();
            destPouMarkerInstance.eSet(destPOUMarkerInstanceSubVariablesFeature, list);
            
            // If the bounds give a count of zero or less, no elements are created, but the parent
            // is still passed to hookupIMParent below.
            for (int i = 0; i < arraySize; i++) {
                // Each element gets a fresh, default-valued object of the same EClass as the
                // array's element type, created through the datatypes package factory. Nothing
                // from arrayType itself is copied.
                EObject arrayDataTypeObject = destInteraspectDataPackage.getEFactoryInstance().create(arrayTypeObject.eClass()); 
                EObject subPouMarker = destProgPackage.getEFactoryInstance().
                    create((EClass) destProgPackage.getEClassifier("POUMarkerInstance"));
                // Each element gets its own random UUID as id, so running the migration again
                // gives different ids.
                subPouMarker.eSet(destPOUMarkerInstanceIdFeature, UUID.randomUUID().toString());
                subPouMarker.eSet(destPOUMarkerInstanceAspectIdFeature, 4);
                // Names are built by string concatenation, for example interfaceName "Motor" gives
                // "Motor[0]", "Motor[1]" and so on. A null name would turn into "null[0]".
                subPouMarker.eSet(destPOUMarkerInstanceInterfaceNameFeature, interfaceNameObject + "[" + i + "]");
                subPouMarker.eSet(destPOUMarkerInstanceDisplayNameFeature, displayNameObject  + "[" + i + "]");
                subPouMarker.eSet(destPOUMarkerInstancePathFeature, pathObject  + "[" + i + "]");
                subPouMarker.eSet(destPOUMarkerInstanceLocatedFeature, locatedObject);
                subPouMarker.eSet(destPOUMarkerInstanceSafetyTypeFeature, safetyTypeObject);
                subPouMarker.eSet(destPOUMarkerInstanceReferencedExecFeature, referencedExecObject);
                subPouMarker.eSet(destPOUMarkerInstanceDataTypeFeature, arrayDataTypeObject);
                
                // The EClass and its two list features are looked up again on every iteration, and
                // they resolve to the same values each time.
                EClass destProgPOUMarkerEClass = (EClass) destProgPackage.getEClassifier("POUMarkerInstance");
                EStructuralFeature destSubPouMarkerList = destProgPOUMarkerEClass.getEStructuralFeature("subPouMarker");
                EStructuralFeature destsubVariablesList = destProgPOUMarkerEClass.getEStructuralFeature("subVariables");
                
                ((List)destPouMarkerInstance.eGet(destSubPouMarkerList)).add(subPouMarker);
                ((List)destPouMarkerInstance.eGet(destsubVariablesList)).add(subPouMarker);
            
                // create new IM Interface 
                
                EObject imInterfaceEObject = MigrationUtils.getIMReferenceFrom(destPouMarkerInstance, context, "", _createdIMInterfacesForBrokenHREFS);
                String editorID = (String) imInterfaceEObject.eGet(imInterfaceEObject.eClass().getEStructuralFeature("editorID"));
                // The interface is created first and then filled from the sub marker. The result
                // of populateIMInterfaceAttributes replaces the reference, so its return value is
                // the object that gets recorded and added.
                EObject createdIMInterface = MigrationUtils.createIMInterface(context);
                createdIMInterface = MigrationUtils.populateIMInterfaceAttributes(context, createdIMInterface, subPouMarker, editorID, false, false);
                String interfaceID = (String) createdIMInterface.eGet(createdIMInterface.eClass().getEStructuralFeature("id"));
                // The id is recorded in the set published under the creation key before the
                // interface is added to the interface model.
                _createdIMInterfacesForStructs.add(interfaceID);
                MigrationUtils.addNewIMInterfaceToInterfaceModel(context,createdIMInterface);
            }
            
            // Hook up IM Interface to parent
            EObject imInterfaceEObject = MigrationUtils.getIMReferenceFrom(destPouMarkerInstance, context, "", _createdIMInterfacesForBrokenHREFS);
            hookupIMParent(context, imInterfaceEObject);
        }
        
        // The second pass repeats the same expansion for POUMarkerType owners.
        Collection<EObject> instancesOfPOUMarkerType = 
            context.getMigrationCopier().getTrackedOwners(srcPOUMarkerTypeFeature);
        
        for (EObject pouMarkerType : instancesOfPOUMarkerType) {
            // Only exact POUMarkerType instances pass this check, and nulls are skipped.
            if (pouMarkerType == null || pouMarkerType.eClass() != (EClass) srcProgPackage.getEClassifier("POUMarkerType")) {
                continue;
            }
            EObject destPouMarkerType = context.getMigrationCopier().getCopiedObject(pouMarkerType);
            
            // Non-array datatypes and multidimensional arrays are skipped, just as in the instance
            // pass.
            EObject dataTypeObject = (EObject)destPouMarkerType.eGet(destPOUMarkerTypeFeature);
            if (dataTypeObject  == null || dataTypeObject.eClass() != 
                (EClass) destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")) {
                continue;
            }
            
            EObject arrayTypeObject = (EObject)dataTypeObject.eGet(destArrayTypeFeature);
            List arraySizeObject = (List)dataTypeObject.eGet(destArraySizeFeature);
            if (arraySizeObject.size() > 1) { // multidimensional - not supported
                continue;
            }
            // The element count comes from the same bounds parsing, so "1 4" gives 4 elements.
            int arraySize = parseArraySizeFromList(arraySizeObject);
            
            
            // Unlike the instance pass, there is no referencedExec attribute to read or copy here.
            String interfaceNameObject = (String) destPouMarkerType.eGet(destPOUMarkerTypeInterfaceNameFeature);
            String displayNameObject = (String) destPouMarkerType.eGet(destPOUMarkerTypeDisplayNameFeature);
            String pathObject = (String) destPouMarkerType.eGet(destPOUMarkerTypePathFeature);
            Boolean locatedObject = (Boolean) destPouMarkerType.eGet(destPOUMarkerTypeLocatedFeature);
            EObject safetyTypeObject = (EObject) destPouMarkerType.eGet(destPOUMarkerTypeSafetyTypeFeature);

            List list = new ArrayList();
            // The parent's sub variables are cleared before the elements are added.
            destPouMarkerType.eSet(destPOUMarkerTypeSubVariablesFeature, list);
            
            for (int i = 0; i < arraySize; i++) {
                // Each element type gets a new default object of the array element's EClass, and
                // the element gets a fresh UUID and index-suffixed names.
                EObject arrayDataTypeObject = destInteraspectDataPackage.getEFactoryInstance().create(arrayTypeObject.eClass()); 
                EObject subPouMarker = destProgPackage.getEFactoryInstance().
                    create((EClass) destProgPackage.getEClassifier("POUMarkerType"));
                subPouMarker.eSet(destPOUMarkerTypeIdFeature, UUID.randomUUID().toString());
                subPouMarker.eSet(destPOUMarkerTypeAspectIdFeature, 4);
                subPouMarker.eSet(destPOUMarkerTypeInterfaceNameFeature, interfaceNameObject + "[" + i + "]");
                subPouMarker.eSet(destPOUMarkerTypeDisplayNameFeature, displayNameObject  + "[" + i + "]");
                subPouMarker.eSet(destPOUMarkerTypePathFeature, pathObject  + "[" + i + "]");
                subPouMarker.eSet(destPOUMarkerTypeLocatedFeature, locatedObject);
                subPouMarker.eSet(destPOUMarkerTypeSafetyTypeFeature, safetyTypeObject);
                subPouMarker.eSet(destPOUMarkerTypeDataTypeFeature, arrayDataTypeObject);
                
                // The POUMarkerType class supplies the subPouMarker and subVariables features, and
                // the new element is added to both lists.
                EClass destProgPOUMarkerEClass = (EClass) destProgPackage.getEClassifier("POUMarkerType");
                EStructuralFeature destSubPouMarkerList = destProgPOUMarkerEClass.getEStructuralFeature("subPouMarker");
                EStructuralFeature destsubVariablesList = destProgPOUMarkerEClass.getEStructuralFeature("subVariables");
                
                ((List)destPouMarkerType.eGet(destSubPouMarkerList)).add(subPouMarker);
                ((List)destPouMarkerType.eGet(destsubVariablesList)).add(subPouMarker);
            
                // create new IM Interface 
                
                EObject imInterfaceEObject = MigrationUtils.getIMReferenceFrom(destPouMarkerType, context, "", _createdIMInterfacesForBrokenHREFS);
                String editorID = (String) imInterfaceEObject.eGet(imInterfaceEObject.eClass().getEStructuralFeature("editorID"));
                EObject createdIMInterface = MigrationUtils.createIMInterface(context);
                createdIMInterface = MigrationUtils.populateIMInterfaceAttributes(context, createdIMInterface, subPouMarker, editorID, false, false);
            
                String interfaceID = (String) createdIMInterface.eGet(createdIMInterface.eClass().getEStructuralFeature("id"));
                // The ids of interfaces created in this pass go into the same set as those from
                // the instance pass.
                _createdIMInterfacesForStructs.add(interfaceID);
                MigrationUtils.addNewIMInterfaceToInterfaceModel(context,createdIMInterface);
            }
            
            // Hook up IM Interface to parent
            EObject imInterfaceEObject = MigrationUtils.getIMReferenceFrom(destPouMarkerType, context, "", _createdIMInterfacesForBrokenHREFS);
            hookupIMParent(context, imInterfaceEObject);
        }
    }
    
    /**
     * Computes the element count from a "lower upper" bounds declaration.
     * @param list List with the bounds declaration as first element
     * @return int number of array elements
     */
    private int parseArraySizeFromList(List list) {
        int size = 0;
        
        // Only the first list entry is read, and an empty list would throw
        // IndexOutOfBoundsException. The split uses a single space, so "0  9" with two spaces
        // yields an empty middle token, and Integer.parseInt then throws NumberFormatException.
        String sizeDeclaration = (String)list.get(0);
        String[] sizeDeclarationElements = sizeDeclaration.split(" ");

        int element0 = Integer.parseInt(sizeDeclarationElements[0].trim());
        int element1 = Integer.parseInt(sizeDeclarationElements[1].trim());
        
        // The bounds are inclusive, for example "1 4" gives 4 - 1 + 1 = 4 elements, and "0 0"
        // gives 1.
        size = element1 - element0 + 1;

        return size;
    }
    
    /**
     * Adds the IM interfaces of the domain object's sub variables to the IM interface's sub variables.
     * @param context MigrationContext
     * @param imInterfaceObject EObject
     */
    private void hookupIMParent(MigrationContext context, EObject imInterfaceObject) {
        // The IM interface points to its domain marker through containedDomainObject. Each of that
        // marker's sub variables points back to its own IM interface through
        // containingICMInterface.
        EObject domainObject = (EObject) imInterfaceObject.eGet(imInterfaceObject.eClass().getEStructuralFeature("containedDomainObject"));
        List subvars = (List) domainObject.eGet(domainObject.eClass().getEStructuralFeature("subVariables"));
        // The element interfaces are collected in marker sub-variable order, then appended in one
        // addAll to the parent interface's subVariables, after any entries it already holds.
        List tempRefs = new ArrayList();
        for (Object subvar : subvars) {
            EObject subvarEObject = (EObject) subvar;
            tempRefs.add((EObject) subvarEObject.eGet(subvarEObject.eClass().getEStructuralFeature("containingICMInterface")));
        }
        List imsubvars = (List) imInterfaceObject.eGet(imInterfaceObject.eClass().getEStructuralFeature("subVariables"));
        imsubvars.addAll(tempRefs);
    }

}
