/*
 * Rebuilds diagnostic decider configurations from a source diagnostics model as new objects of a
 * destination EMF package, reading and writing every value reflectively by feature name. The
 * non-R3 builder copies each given source instance and maps secondary interface-model variables
 * onto interfaces from the list held by InteraspectDomainR3Migrator. The R3 builder instead copies
 * only the first existing config of a diagnostic, adds an instance path, and resets the
 * secondary-variable index and proxy on each copied location. Both builders match responsibilities
 * and remedy scopes against the aspect's lists by number through getItemFromAspect, then append
 * the new config to the diagnostic's diagnosticInfoDeciderConfigs. getMultiInstancePathObjects
 * produces the outermost-first parentInstance chain, the kind of list the R3 builder stores as its
 * instance path.
 */
package com.dravera.pas.iec1131.migration.diag;

import com.dravera.pas.iec1131.migration.interaspect.InteraspectDomainR3Migrator;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Holder of static helpers only; it declares no fields, so each call works from its arguments, the
 * migration context and the migrator's interface list.
 */
public class DiagMigrationUtils {
    
    
   
    /**
     * Returns every interface of the destination interface model whose interfaceName equals
     * nodeName exactly, kept in model order; the list is empty when nothing matches.
     */
    public static List<EObject> getInterfacesByNameFromIM(final MigrationContext context, final String nodeName) {
        // A fresh list is built on each call, so callers can change it without touching the
        // interface model.
        final EList<EObject> results = new BasicEList<EObject>(); 



        // MigrationUtils is given the namespace URI, the root class name and the name of the
        // feature holding the interfaces, and returns the destination root used below.
        final EObject destInterfaceModelRoot = MigrationUtils.getDestinationModelRoot(context, "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", "InterfaceModelRoot", "interfaces");
        @SuppressWarnings("unchecked")
        final List<EObject> icmInterfaces = (List<EObject>) destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass().getEStructuralFeature("interfaces"));
		for (final EObject icmInterface : icmInterfaces) {
             final String interfaceName = (String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("interfaceName"));
            // Interfaces with no name are skipped, not compared. contentEquals compares characters
            // case-sensitively, so a stored name 'Pump1' matches nodeName 'Pump1' but not 'pump1'.
            if (interfaceName != null && interfaceName.contentEquals(nodeName)) {
                results.add(icmInterface);
            }
        }

        // Every match is kept, so duplicate names in the model give several results.
        return results;
    }
    /**
     * Finds the counterpart of a source interface in the interface list of
     * InteraspectDomainR3Migrator, where both interfaceName and id must be equal; the first such
     * entry is returned.
     */
    public static EObject getInterfaceFromIM( EObject interfaceToFind) {

        // This list is static state of the migrator and not taken from a migration context, so the
        // result depends on what the migrator holds at call time.
        List<EObject> imInterfaces = InteraspectDomainR3Migrator.getInterfaces();
        String interfaceToFindName = (String)interfaceToFind.eGet(interfaceToFind.eClass().getEStructuralFeature("interfaceName"));
        String interfaceToFindId = (String)interfaceToFind.eGet(interfaceToFind.eClass().getEStructuralFeature("id"));

        for (final EObject icmInterface : imInterfaces) {
            String nameOfInterface = (String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("interfaceName"));

            // The name is tested first and the id only for entries with that name. For example, a
            // search for 'Valve' with id 'a1' passes over an entry 'Valve'/'b2' and keeps looking.
            if (nameOfInterface.contentEquals(interfaceToFindName)){
                String idOfICmInterface = (String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("id"));
                if (idOfICmInterface.contentEquals(interfaceToFindId)) {
                    return icmInterface;
                }
            }

        }
        // Reached when no entry has both the name and the id; callers store this null as the new
        // reference.
        return null;
    }

    /**
     * For each source instance, builds a fresh DiagnosticInfoDeciderConfig from the destination
     * package and appends it to the diagnostic's diagnosticInfoDeciderConfigs, so a second call
     * with the same list adds the configs again. Priority, scope, remedy list, remedies and
     * locations are created anew. Responsibilities and remedy scopes are matched by number against
     * the aspect.
     */
    public static void createNewdiagnosticInstance(MigrationContext context, EPackage destDiagModelPackage,
        EObject aspect, EObject diagnostic, EList<EObject> instances) {
        
        // The instances list is only read, so each source instance yields one new config, in the
        // same order.
        for (int i=0;i < instances.size();i++) {
         
            EObject originstance = instances.get(i);
            
            
            // Classes are looked up by name in the destination package, and the cast needs each
            // name to resolve to an EClass there.
            EObject newDiagInstance = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("DiagnosticInfoDeciderConfig"));
            
            
        // id and objectType are copied as they are, so the new config keeps the identity of its
        // source.
        newDiagInstance.eSet(newDiagInstance.eClass().getEStructuralFeature("id"), originstance.eGet(originstance.eClass().getEStructuralFeature("id")));
        newDiagInstance.eSet(newDiagInstance.eClass().getEStructuralFeature("objectType"),originstance.eGet(originstance.eClass().getEStructuralFeature("objectType")));
     
     EObject newDiagInfoInstance = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("DiagnosticInformation"));
     // The source diagnostic information has to be set, because its features are read below
     // without a null check.
     EObject origDiagnosticInformation = (EObject)originstance.eGet(originstance.eClass().getEStructuralFeature("diagnosticInformation"));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("id"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("id")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("objectType"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("objectType")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("longText"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("longText")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("shortText"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("shortText")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("comment"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("comment")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("messageSSPID"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("messageSSPID")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("messageID"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("messageID")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("suppressionTime"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("suppressionTime")));
  
     // Priority becomes a new PriorityListItem carrying the source item's id, name and number, not
     // a reference to the source item; the source priority has to be set.
     EObject origPriority = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("priority"));
     EObject newPrio = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("PriorityListItem"));
     newPrio.eSet(newPrio.eClass().getEStructuralFeature("id"),origPriority.eGet(origPriority.eClass().getEStructuralFeature("id")));
     newPrio.eSet(newPrio.eClass().getEStructuralFeature("name"),origPriority.eGet(origPriority.eClass().getEStructuralFeature("name")));
     newPrio.eSet(newPrio.eClass().getEStructuralFeature("number"),origPriority.eGet(origPriority.eClass().getEStructuralFeature("number")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("priority"),newPrio);
      
     // Scope is copied the same way as priority, into a new ScopeListItem with the same id, name
     // and number.
     EObject origScope = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("scope"));
     EObject newScope = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("ScopeListItem"));
     newScope.eSet(newScope.eClass().getEStructuralFeature("id"),origScope.eGet(origScope.eClass().getEStructuralFeature("id")));
     newScope.eSet(newScope.eClass().getEStructuralFeature("name"),origScope.eGet(origScope.eClass().getEStructuralFeature("name")));
     newScope.eSet(newScope.eClass().getEStructuralFeature("number"),origScope.eGet(origScope.eClass().getEStructuralFeature("number")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("scope"),newScope);
     
     
     
     // Unlike priority and scope, the responsibility is matched by number against the aspect's
     // responsibilities. The new item copies the id and name of that aspect entry, not of the
     // source: a source responsibility numbered 2 takes the name of the aspect entry numbered 2.
     EObject origresponsibility = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("responsibility"));
     EObject resp = getItemFromAspect((EList<EObject>) aspect.eGet(aspect.eClass().getEStructuralFeature("responsibilities")),origresponsibility);
     if (resp != null) {
         EObject newResp = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("ResponsibilityListItem"));
         
         newResp.eSet(newResp.eClass().getEStructuralFeature("id"),resp.eGet(resp.eClass().getEStructuralFeature("id")));
         newResp.eSet(newResp.eClass().getEStructuralFeature("name"),resp.eGet(resp.eClass().getEStructuralFeature("name")));
         newResp.eSet(newResp.eClass().getEStructuralFeature("number"),resp.eGet(resp.eClass().getEStructuralFeature("number")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("responsibility"),newResp);
      
     }
     else {
         // Reached when the source has no responsibility or no aspect entry has its number; resp
         // is null here, so the responsibility is set to null.
         newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("responsibility"),resp);

     }
     
     // The new RemedyList keeps the source list's id and objectType, and its remedies are rebuilt
     // one by one in the loop; the source remedy list has to be set.
     EObject newRemedyList = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("RemedyList"));
     EObject origRemedList = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("remedyList"));
     newRemedyList.eSet(newRemedyList.eClass().getEStructuralFeature("id"),origRemedList.eGet(origRemedList.eClass().getEStructuralFeature("id")));
     newRemedyList.eSet(newRemedyList.eClass().getEStructuralFeature("objectType"), origRemedList.eGet(origRemedList.eClass().getEStructuralFeature("objectType")));
     EList<EObject> origRemedies = (EList<EObject>) origRemedList.eGet(origRemedList.eClass().getEStructuralFeature("remedies"));
     for (int j=0; j < origRemedies.size(); j++) {
         EObject origRemedy = origRemedies.get(j);
         // Remedy text is copied verbatim; the other remedy values are resolved or rebuilt below.
         EObject newRemedy= EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("Remedy"));
         newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("text"), origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("text")));
         EObject origRemedyScope = (EObject)origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("scope"));
         // Remedy scope and responsibility point straight at the matching aspect items rather than
         // at copies, and they become null when the source value is null or has no number match.
         EObject remedySco = getItemFromAspect((EList<EObject>) aspect.eGet(aspect.eClass().getEStructuralFeature("scopes")), origRemedyScope);
         newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("scope"), remedySco);
         EObject origRemedyResponsibility = (EObject)origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("responsibility"));
         EObject remedyResp = getItemFromAspect((EList<EObject>) aspect.eGet(aspect.eClass().getEStructuralFeature("responsibilities")), origRemedyResponsibility);
         newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("responsibility"), remedyResp);
         // Location is copied only when it is set on the source remedy, so an unset location stays
         // unset on the new remedy.
         if (origRemedy.eIsSet(origRemedy.eClass().getEStructuralFeature("location"))){
             EObject origLocationInformation = (EObject) origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("location"));
             // A new LocationInformation takes the plain location values one by one from the
             // source.
             EObject newLocationinformation = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("LocationInformation"));
             
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("physicalLocation"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("physicalLocation")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("equipmentID"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("equipmentID")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("symbol"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("symbol")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("device"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("device")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationDescription"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationDescription")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationInformationType"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationInformationType")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariable"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryVariable")));
             
             // the secondary IM variable has to point to the interface of the new interface model
             if (origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable")) != null) {
               EObject secondaryVariable = (EObject)origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable"));
               // If no interface shares both name and id, getInterfaceFromIM returns null, and
               // that null is stored.
               EObject secondaryVariableInNewModel = getInterfaceFromIM(secondaryVariable);
               newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryIMVariable"),secondaryVariableInNewModel);
             }
             
             newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("location"),newLocationinformation);
         }
         
    
         @SuppressWarnings("unchecked")
		EList<EObject> eList = (EList<EObject>) newRemedyList.eGet(newRemedyList.eClass().getEStructuralFeature("remedies"));
         // Remedies are appended in source order, so the new list keeps the same indexing as the
         // source list.
         eList.add(newRemedy);
     }
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("remedyList"),newRemedyList);
     
     // The value is read before the eIsSet check but used only inside that branch.
     EObject origLocationInformation = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("locationInformation"));
     // The diagnostic-level location is copied the same way as a remedy location, including the
     // mapping of the secondary interface-model variable.
     if (origDiagnosticInformation.eIsSet(origDiagnosticInformation.eClass().getEStructuralFeature("locationInformation"))) {
         EObject newLocationinformation = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("LocationInformation"));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("physicalLocation"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("physicalLocation")));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("equipmentID"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("equipmentID")));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("symbol"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("symbol")));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("device"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("device")));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationDescription"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationDescription")));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationInformationType"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationInformationType")));
         newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariable"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryVariable")));
         
         if (origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable")) != null) {
           EObject secondaryVariable = (EObject)origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable"));
           EObject secondaryVariableInNewModel = getInterfaceFromIM(secondaryVariable);
           newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryIMVariable"),secondaryVariableInNewModel);
         }
         
         newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("locationInformation"),newLocationinformation);
     }
     // The config is attached only after all nested objects exist, so the diagnostic's list grows
     // by one for each source instance.
     newDiagInstance.eSet(newDiagInstance.eClass().getEStructuralFeature("diagnosticInformation"),newDiagInfoInstance);
     ((Collection<EObject>) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"))).add(newDiagInstance);
            
        }
        
        
        
    }
     // Finds the list item of the aspect with the same number as the given item
     private static EObject getItemFromAspect( EList<EObject> itemList, EObject origItem){
         // A null origItem yields null without reading the list. Otherwise the first item whose
         // number equals origItem's is returned, and Objects.equals lets two null numbers match.
         // With numbers [1, 3, 5], an origItem numbered 3 returns the second item and one numbered
         // 4 returns null.
         if (origItem != null )
         {  
            
             Integer number = (Integer) origItem.eGet(origItem.eClass().getEStructuralFeature("number"));
             for (final EObject item : itemList) {
                if (Objects.equals((Integer)item.eGet(item.eClass().getEStructuralFeature("number")), number)) {
                     return item;
                 }
                 
             }
         }
         return null;
     }
    // Collects the chain of parent instances, outermost first, ending with the given block instance
    public static EList<EObject> getMultiInstancePathObjects(EObject blockInstance) {
        
        // The path is rebuilt on each call, and the given block instance is always its last
        // element.
        EList<EObject> instancePath = new BasicEList<EObject>();
        
        EObject ptr = blockInstance;
        do {
            // Inserting at index 0 reverses the upward walk: for C with parent B and B with parent
            // A, the list ends as [A, B, C].
            instancePath.add(0, ptr);
            EStructuralFeature parentInstance_SF = ptr.eClass().getEStructuralFeature("parentInstance");
            // The walk ends when an object's class has no parentInstance feature or the feature
            // holds null; a block instance without a parent returns a list holding only itself.
            if (parentInstance_SF != null) {
                ptr = (EObject) ptr.eGet(parentInstance_SF);
            } else {
                ptr = null;
            }  

        } while (ptr != null);
        // The list is never empty, because the starting object is added before any test.
        return instancePath;
    }
    
    /**
     * Builds one new DiagnosticInfoDeciderConfig, using the diagnostic's first existing config as
     * the template, and appends it to that same list. The list must not be empty, since get(0)
     * would otherwise throw IndexOutOfBoundsException.
     */
    public static void createNewR3DiagnosticInstance(EPackage destDiagModelPackage,
            EObject aspect, EObject diagnostic,  EList<EObject> instancePath) {
  	EList<EObject> didcs = (EList<EObject>) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));

        
        
  	// Only index 0 serves as the template; any later configs in the list are ignored.
  	EObject originstance = didcs.get(0);
           
            EObject newDiagInstance = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("DiagnosticInfoDeciderConfig"));
            
            
        newDiagInstance.eSet(newDiagInstance.eClass().getEStructuralFeature("id"), originstance.eGet(originstance.eClass().getEStructuralFeature("id")));
        newDiagInstance.eSet(newDiagInstance.eClass().getEStructuralFeature("objectType"),originstance.eGet(originstance.eClass().getEStructuralFeature("objectType")));
     
     EObject newDiagInfoInstance = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("DiagnosticInformation"));
     EObject origDiagnosticInformation = (EObject)originstance.eGet(originstance.eClass().getEStructuralFeature("diagnosticInformation"));
     // Scalar values are copied as in the non-R3 builder. After them, every object of instancePath
     // is added to the new information's instancePath list, in the order given, outermost first
     // when the list comes from getMultiInstancePathObjects.
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("id"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("id")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("objectType"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("objectType")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("longText"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("longText")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("shortText"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("shortText")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("comment"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("comment")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("messageSSPID"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("messageSSPID")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("messageID"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("messageID")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("suppressionTime"),origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("suppressionTime")));
    ((Collection<EObject>) newDiagInfoInstance.eGet(newDiagInfoInstance.eClass().getEStructuralFeature("instancePath"))).addAll(instancePath);
    
     // Priority and scope are rebuilt as new list items with the source's id, name and number,
     // exactly as in the non-R3 builder.
     EObject origPriority = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("priority"));
     EObject newPrio = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("PriorityListItem"));
     newPrio.eSet(newPrio.eClass().getEStructuralFeature("id"),origPriority.eGet(origPriority.eClass().getEStructuralFeature("id")));
     newPrio.eSet(newPrio.eClass().getEStructuralFeature("name"),origPriority.eGet(origPriority.eClass().getEStructuralFeature("name")));
     newPrio.eSet(newPrio.eClass().getEStructuralFeature("number"),origPriority.eGet(origPriority.eClass().getEStructuralFeature("number")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("priority"),newPrio);
      
     EObject origScope = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("scope"));
     EObject newScope = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("ScopeListItem"));
     newScope.eSet(newScope.eClass().getEStructuralFeature("id"),origScope.eGet(origScope.eClass().getEStructuralFeature("id")));
     newScope.eSet(newScope.eClass().getEStructuralFeature("name"),origScope.eGet(origScope.eClass().getEStructuralFeature("name")));
     newScope.eSet(newScope.eClass().getEStructuralFeature("number"),origScope.eGet(origScope.eClass().getEStructuralFeature("number")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("scope"),newScope);
     
     
     
     EObject origresponsibility = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("responsibility"));
     // The responsibility is resolved as in the non-R3 builder: matched by number against the
     // aspect and copied into a new ResponsibilityListItem, or set to null when there is no match.
     EObject resp = getItemFromAspect((EList<EObject>) aspect.eGet(aspect.eClass().getEStructuralFeature("responsibilities")),origresponsibility);
     if (resp != null) {
         EObject newResp = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("ResponsibilityListItem"));
         
         newResp.eSet(newResp.eClass().getEStructuralFeature("id"),resp.eGet(resp.eClass().getEStructuralFeature("id")));
         newResp.eSet(newResp.eClass().getEStructuralFeature("name"),resp.eGet(resp.eClass().getEStructuralFeature("name")));
         newResp.eSet(newResp.eClass().getEStructuralFeature("number"),resp.eGet(resp.eClass().getEStructuralFeature("number")));
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("responsibility"),newResp);
      
     }
     else {
         newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("responsibility"),resp);

     }
     
     EObject newRemedyList = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("RemedyList"));
     EObject origRemedList = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("remedyList"));
     newRemedyList.eSet(newRemedyList.eClass().getEStructuralFeature("id"),origRemedList.eGet(origRemedList.eClass().getEStructuralFeature("id")));
     newRemedyList.eSet(newRemedyList.eClass().getEStructuralFeature("objectType"), origRemedList.eGet(origRemedList.eClass().getEStructuralFeature("objectType")));
     EList<EObject> origRemedies = (EList<EObject>) origRemedList.eGet(origRemedList.eClass().getEStructuralFeature("remedies"));
     // Each remedy is rebuilt in source order, and its scope and responsibility point directly at
     // matching aspect items, or are null.
     for (int j=0; j < origRemedies.size(); j++) {
         EObject origRemedy = origRemedies.get(j);
         EObject newRemedy= EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("Remedy"));
         newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("text"), origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("text")));
         EObject origRemedyScope = (EObject)origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("scope"));
         EObject remedySco = getItemFromAspect((EList<EObject>) aspect.eGet(aspect.eClass().getEStructuralFeature("scopes")), origRemedyScope);
         newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("scope"), remedySco);
         EObject origRemedyResponsibility = (EObject)origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("responsibility"));
         EObject remedyResp = getItemFromAspect((EList<EObject>) aspect.eGet(aspect.eClass().getEStructuralFeature("responsibilities")), origRemedyResponsibility);
         newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("responsibility"), remedyResp);
         
         EObject object = (EObject) newRemedy.eGet(newRemedy.eClass().getEStructuralFeature("responsibility"));
         // As in the non-R3 builder, a location is copied only when it is set on the source
         // remedy.
         if (origRemedy.eIsSet(origRemedy.eClass().getEStructuralFeature("location"))){
             EObject origLocationInformation = (EObject) origRemedy.eGet(origRemedy.eClass().getEStructuralFeature("location"));
             EObject newLocationinformation = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("LocationInformation"));
             
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("physicalLocation"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("physicalLocation")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("equipmentID"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("equipmentID")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("symbol"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("symbol")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("device"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("device")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationDescription"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationDescription")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationInformationType"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationInformationType")));
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariable"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryVariable")));
             // Here secondaryIMVariable is copied as the same reference, not mapped through
             // getInterfaceFromIM as the non-R3 builder does.
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryIMVariable"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable")));
             // secondaryVariableIndex is set to -1 and secondaryVariableProxy to null on every
             // copied location, whatever the source holds.
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariableIndex"),-1);
         
             
             newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariableProxy"),null);
            
    
             newRemedy.eSet(newRemedy.eClass().getEStructuralFeature("location"),newLocationinformation);
         }
         
    
         @SuppressWarnings("unchecked")
		EList<EObject> eList = (EList<EObject>) newRemedyList.eGet(newRemedyList.eClass().getEStructuralFeature("remedies"));
         eList.add(newRemedy);
     }
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("remedyList"),newRemedyList);
     // The diagnostic-level location follows the remedy copy in this method: a direct
     // secondaryIMVariable reference, index -1 and a null proxy.
     if (origDiagnosticInformation.eIsSet(origDiagnosticInformation.eClass().getEStructuralFeature("locationInformation"))) {
     EObject origLocationInformation = (EObject)origDiagnosticInformation.eGet(origDiagnosticInformation.eClass().getEStructuralFeature("locationInformation"));
     EObject newLocationinformation = EcoreUtil.create((EClass) destDiagModelPackage.getEClassifier("LocationInformation"));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("physicalLocation"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("physicalLocation")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("equipmentID"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("equipmentID")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("symbol"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("symbol")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("device"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("device")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationDescription"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationDescription")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("locationInformationType"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("locationInformationType")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariable"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryVariable")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryIMVariable"),origLocationInformation.eGet(origLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable")));
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariableIndex"),-1);
    
     
     newLocationinformation.eSet(newLocationinformation.eClass().getEStructuralFeature("secondaryVariableProxy"),null);
     
     newDiagInfoInstance.eSet(newDiagInfoInstance.eClass().getEStructuralFeature("locationInformation"),newLocationinformation);
     }
     // The new config is appended to the same diagnosticInfoDeciderConfigs list the template was
     // read from, so the template stays at index 0 and the new config is added at the end.
     newDiagInstance.eSet(newDiagInstance.eClass().getEStructuralFeature("diagnosticInformation"),newDiagInfoInstance);
     ((Collection<EObject>) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"))).add(newDiagInstance);
            
        
        
        
    }
}
