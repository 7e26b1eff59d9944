/*
 * Prunes array sub variables that are reached only through hidden connections from the destination
 * model during migration. update fetches the destination interface and connection lists, then runs
 * removeSubVariables once for POUMarkerInstance owners and once for POUMarkerType owners. Each
 * copied marker whose datatype is an IfaceDataTypeArray hands its ICM interface to
 * determineSubVarToBeDeleted, which asks determineCanDelete about each sub variable. Removed sub
 * markers and connections are recorded with their former list positions in the caller's two maps,
 * while interface sub objects gather in a set that update strips from the interfaces list after
 * both passes.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Class to remove array sub variables from ICMInterface and POUMarker which are only connected by hidden connections.
 *
 */
public class SubVariableRemover {
    /**
     * Contains what is removed during migration.
     */
    private LinkedHashMap<String, LinkedHashMap<Integer, EObject>> _removedMarkersSubPOUMarkerDuringMigration;
    /**
     * Interface sub objects chosen for deletion in both passes; update removes them from the
     * top-level interfaces list at the end.
     */
    private Set<EObject> _removedInterfaceArrayVarsDuringMigration = new HashSet<>();
    /**
     * Caller-supplied map from a connection's index in the destination connections list to that
     * removed connection.
     */
    private LinkedHashMap<Integer, EObject> _removedSubVarConnectionsDuringMigration;

    /**
     * Stores the caller's maps themselves, so the caller can read what was removed once update
     * returns.
     */
    public SubVariableRemover(LinkedHashMap<String, LinkedHashMap<Integer, EObject>> removedMarkersSubPOUMarkerDuringMigration, LinkedHashMap<Integer, EObject> removedSubVarConnectionsDuringMigration) {
        _removedMarkersSubPOUMarkerDuringMigration = removedMarkersSubPOUMarkerDuringMigration;
        _removedSubVarConnectionsDuringMigration = removedSubVarConnectionsDuringMigration;
    }

    public void update(MigrationContext context) {
        EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
        EPackage destProgPackage = context.getDestinationPackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");

        EObject destInterfaceModelRoot = MigrationUtils.getDestinationModelRoot(context, "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", "InterfaceModelRoot", "interfaces");
        List<EObject> imInterfaces = (List<EObject>) destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass().getEStructuralFeature("interfaces"));

        EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(context, "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", "ConnectionModelRoot", "connections");
        List<EObject> connections = (List<EObject>) destConnectionModelRoot.eGet(destConnectionModelRoot.eClass().getEStructuralFeature("connections"));

        // The source datatype feature selects the tracked owners, while the destination one reads
        // the datatype of each copied marker.
        EStructuralFeature srcPOUMarkerInstanceFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        EStructuralFeature destPOUMarkerInstanceFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
        removeSubVariables(context, imInterfaces, srcProgPackage, srcPOUMarkerInstanceFeature, destPOUMarkerInstanceFeature, "POUMarkerInstance", connections, _removedInterfaceArrayVarsDuringMigration);

        EStructuralFeature srcPOUMarkerTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
        EStructuralFeature destPOUMarkerTypeFeature = ((EClass) destProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
        removeSubVariables(context, imInterfaces, srcProgPackage, srcPOUMarkerTypeFeature, destPOUMarkerTypeFeature, "POUMarkerType", connections, _removedInterfaceArrayVarsDuringMigration);
        imInterfaces.removeAll(_removedInterfaceArrayVarsDuringMigration);
        // Connections are removed only here, after both passes, so every index recorded by
        // determineCanDelete is a position in the unmodified connections list.
        connections.removeAll(_removedSubVarConnectionsDuringMigration.values());

    }

    private void removeSubVariables(final MigrationContext context, final List<EObject> imInterfaces, EPackage srcProgPackage, EStructuralFeature srcPOUMarkerFeature, EStructuralFeature destPOUMarkerFeature, String markerType, List<EObject> connections, Set<EObject> removedInterfaceArrayVarsDuringMigration) {
        // Owners are those the copier tracked for the source datatype feature; the class check
        // below compares identity, so a subclass of markerType is skipped too.
        Collection<EObject> pouMarkers = context.getMigrationCopier().getTrackedOwners(srcPOUMarkerFeature);
        EPackage destInteraspectDataPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
        for (EObject srcPouMarkerArrayParent : pouMarkers) {
            //we have encounter something different instead PouMarker here
            if (srcPouMarkerArrayParent == null || srcPouMarkerArrayParent.eClass() != srcProgPackage.getEClassifier(markerType)) {
                continue;
            }
            EObject destPouMarkerArrayParnent = context.getMigrationCopier().getCopiedObject(srcPouMarkerArrayParent);
            EObject dataTypeObject = (EObject) destPouMarkerArrayParnent.eGet(destPOUMarkerFeature);
            // Only markers whose copied datatype is exactly IfaceDataTypeArray are pruned; a null
            // datatype or any other class is passed over.
            if (dataTypeObject == null || dataTypeObject.eClass() != destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")) {
                continue;
            }
            EObject imInterfaceArrayParent = (EObject) destPouMarkerArrayParnent.eGet(destPouMarkerArrayParnent.eClass().getEStructuralFeature("containingICMInterface"));
            determineSubVarToBeDeleted(destPouMarkerArrayParnent, imInterfaceArrayParent, connections, imInterfaces, removedInterfaceArrayVarsDuringMigration);
        }
    }

    /**
     * Walks the ICM interface's sub variables, unlinks those that determineCanDelete approves from
     * their domain sub markers, and records each removed sub marker under the marker's id with its
     * index in subPouMarkers.
     */
    private void determineSubVarToBeDeleted(EObject destPouMarkerArrayParnent, EObject imInterfaceArrayParent, List<EObject> connections, List<EObject> imInterfaces, Set<EObject> removedInterfaceArrayVarsDuringMigration) {
        //array sub variables will be stored here
        BasicEList<EObject> subVariablesInIcm = (BasicEList<EObject>) imInterfaceArrayParent.eGet(imInterfaceArrayParent.eClass().getEStructuralFeature("subVariables"));
        //array pou marker subMarker will be stored here
        BasicEList<EObject> subPouMarkers = (BasicEList<EObject>) destPouMarkerArrayParnent.eGet(destPouMarkerArrayParnent.eClass().getEStructuralFeature("subPouMarker"));
        String variableId = (String) destPouMarkerArrayParnent.eGet(destPouMarkerArrayParnent.eClass().getEStructuralFeature("id"));
        // Maps an index in subPouMarkers to the removed sub marker; indices are taken before any
        // removal, so removing the entries at 1 and 3 of four stores keys 1 and 3.
        LinkedHashMap<Integer, EObject> positionAndSubVariable = new LinkedHashMap<>();

        List<EObject> objectsToRemoveFromInterface = new ArrayList<>();
        List<EObject> objectsToRemoveFromPouMarker = new ArrayList<>();
        for (EObject interfaceSubObject : subVariablesInIcm) {
            String s = (String) interfaceSubObject.eGet(interfaceSubObject.eClass().getEStructuralFeature("interfaceName"));
            // editorID is cleared on every sub variable, including those that are kept.
            unSetAttribute(interfaceSubObject, "editorID");
            BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) interfaceSubObject.eGet(interfaceSubObject.eClass().getEStructuralFeature("connections"));
            if (determineCanDelete(connectedInterfaces, connections, interfaceSubObject)) {
                objectsToRemoveFromInterface.add(interfaceSubObject);
                EObject subVariable = (EObject) interfaceSubObject.eGet(interfaceSubObject.eClass().getEStructuralFeature("containedDomainObject"));
                unSetAttribute(subVariable, "variableParent");
                objectsToRemoveFromPouMarker.add(subVariable);
                // indexOf yields -1 if the sub marker is not in subPouMarkers.
                Integer position = determineCorrectPosition(subPouMarkers, subVariable);
                positionAndSubVariable.put(position, subVariable);
                unSetAttribute(interfaceSubObject, "containedDomainObject");
                // The shared set lets update drop the same object from the top-level interfaces
                // list as well.
                removedInterfaceArrayVarsDuringMigration.add(interfaceSubObject);
            }

        }
        // Removal waits until after the loop so subVariablesInIcm is not changed while it is being
        // iterated.
        if (objectsToRemoveFromInterface.size() > 0) {
            subVariablesInIcm.removeAll(objectsToRemoveFromInterface);
        }
        if (objectsToRemoveFromPouMarker.size() > 0) {
            subPouMarkers.removeAll(objectsToRemoveFromPouMarker);
            // An entry is written only when something was removed; a later marker with the same id
            // replaces the earlier map.
            _removedMarkersSubPOUMarkerDuringMigration.put(variableId, positionAndSubVariable);
        }

    }

    /**
     * Skips objects whose class lacks the feature, so callers need not check first.
     */
    private void unSetAttribute(EObject object, String attribute) {
        if (object.eClass().getEStructuralFeature(attribute) != null) {
            object.eUnset(object.eClass().getEStructuralFeature(attribute));
        }
    }

    /**
     * Returns true when a sub variable has no connections, or only connections named
     * HiddenConnection in any letter case; in the latter case it also detaches each connection
     * from its right interface and records it by index for update to remove.
     */
    private boolean determineCanDelete(BasicEList<EObject> connectedInterfaces, List<EObject> connections, EObject subVar) {
        boolean canDelete = true;
        if (connectedInterfaces.size() == 0) {
            return canDelete;
        }
        // A snapshot is iterated, so edits made below to connection lists cannot disturb the
        // loops.
        ArrayList<EObject> iterated = new ArrayList<>(connectedInterfaces);
        // This first pass only checks names, so a sub variable with one HiddenConnection and one
        // other connection returns false with nothing changed.
        for (EObject connect : iterated) {
            String connectionName = (String) connect.eGet(connect.eClass().getEStructuralFeature("name"));
            if (!connectionName.equalsIgnoreCase("HiddenConnection")) {
                return false;
            }
        }
        for (EObject connect : iterated) {
            String connectionName = (String) connect.eGet(connect.eClass().getEStructuralFeature("name"));
            EObject rightInterface = (EObject) connect.eGet(connect.eClass().getEStructuralFeature("right"));
            // Every connection has already been checked to be hidden, so nothing is unlinked or
            // recorded for a sub variable that is kept.
            if (!connectionName.equalsIgnoreCase("HiddenConnection")) {
                return false;
            }
            Integer position = determineCorrectPosition(connections, connect);
            // The sub variable and the connection are taken out of the right interface's
            // connectedInterfaces and connections lists, so it no longer points back at them.
            BasicEList<EObject> connectedInterfacesAtt = (BasicEList<EObject>) rightInterface.eGet(rightInterface.eClass().getEStructuralFeature("connectedInterfaces"));
            connectedInterfacesAtt.remove(subVar);
            BasicEList<EObject> connectAtt = (BasicEList<EObject>) rightInterface.eGet(rightInterface.eClass().getEStructuralFeature("connections"));
            connectAtt.remove(connect);
            canDelete = true;
            // Keyed by the connection's index in the destination connections list, found above
            // before anything is removed from that list.
            _removedSubVarConnectionsDuringMigration.put(position, connect);
        }
        return canDelete;
    }

    private Integer determineCorrectPosition(List<EObject> variables, EObject variableToFind) {
        Integer position = variables.indexOf(variableToFind);
        return position;
    }
}
