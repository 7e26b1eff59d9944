/*
 * Removes the unconnected elements of array-typed block interface instances from the destination
 * model during migration, and can later rebuild them from a record of what was removed. The
 * removal pass visits each tracked block interface instance whose destination datatype is an
 * IfaceDataTypeArray. It first detaches hidden connections from the sub interfaces, then drops
 * each sub interface instance whose ICM interface has no connections left, along with its ICM
 * interface, its sub block interface and their list entries. Each removed object is stored in the
 * caller's map under a key built from the owning object's id and a list suffix, indexed by its
 * original position. The restore pass visits the same instances, recreates missing objects as new
 * destination objects with the same ids, reinserts them at the stored positions and relinks
 * references by id, so the same map must be passed to both public methods, removal first.
 */
package com.dravera.pas.iec1131.migration.pmulti;

import com.dravera.pas.iec1131.migration.interaspect.InteraspectDomainR3Migrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class SubVariableRemover {

	/**
	 * Namespace URIs used to look up source and destination packages through the MigrationContext:
	 * MULTI_URI holds BlockInterfaceInstance, INTERASPECT_URI holds ICMInterface, CONNECTION_URI
	 * holds the connection classes and INTERASPECT_DATATYPE_URI holds IfaceDataTypeArray.
	 */
	public static final String MULTI_URI = "http:///com/dravera/pas/pmulti.ecore";
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	public static final String INTERASPECT_DATATYPE_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";

	/**
	 * Suffixes appended to an owner's id to form keys of the removal map, one per list that
	 * objects are taken from, so the sub variables of ICM interface X are filed under X +
	 * _biiICMSubVariables. The _imInterfaces and _hiddenConnections keys are used bare because
	 * each names a single global list.
	 */
	private static final String TYPE_KEY_biiICMSubVariables= "_biiICMSubVariables";
	private static final String TYPE_KEY_imInterfaces= "_imInterfaces";
	private static final String TYPE_KEY_hiddenConnections= "_hiddenConnections";
	private static final String TYPE_KEY_biiHiddenConnectionsLeft = "_biiHiddenConnectionsLeft";
	private static final String TYPE_KEY_biiHiddenConnectionsRight = "_biiHiddenConnectionsRight";
	private static final String TYPE_KEY_subInterfaceInstances= "_subInterfaceInstances";
	private static final String TYPE_KEY_subVariables = "_subVariables";
	private static final String TYPE_KEY_subBlockInterfaces = "_subBlockInterfaces";
	private static final String TYPE_KEY_subBlockVariables = "_subBlockVariables";
	
	/**
	 * Set by each public method to the caller's map, which removal fills and restore reads. The
	 * helpers record into it through this field rather than through a parameter, so it must be set
	 * before any of them runs.
	 */
	private Map<String, SortedMap<Integer, EObject>> _parentRemovedObjs = null;

	/**
	 * Starts the removal pass. It resolves the destination ICM interface list and connection list
	 * and the datatype feature of BlockInterfaceInstance in both packages, then delegates;
	 * parentRemovedObjs must later be handed to restoreUnConnectedArrayElements.
	 */
	public void removeUnConnectedArrayElements(MigrationContext context, Map<String, SortedMap<Integer, EObject>> parentRemovedObjs) {
		EPackage srcProgPackage = context.getSourcePackage(MULTI_URI);
		EPackage destProgPackage = context.getDestinationPackage(MULTI_URI);
		
		_parentRemovedObjs = parentRemovedObjs;

		EObject destInterfaceModelRoot = MigrationUtils.getDestinationModelRoot(context, INTERASPECT_URI, "InterfaceModelRoot", "interfaces");
		BasicEList<EObject> imInterfaces = (BasicEList<EObject>) destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass().getEStructuralFeature("interfaces"));

	    EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(context, CONNECTION_URI, "ConnectionModelRoot", "connections");
	    BasicEList<EObject> connections = (BasicEList<EObject>) destConnectionModelRoot.eGet(destConnectionModelRoot.eClass().getEStructuralFeature("connections"));
			
	    // The source feature selects the instances through the copier's tracked owners; the
	    // destination feature reads the copied datatype.
	    EStructuralFeature srcBlockInterfaceInstanceFeature = ((EClass) srcProgPackage.getEClassifier("BlockInterfaceInstance")).getEStructuralFeature("datatype");
	    EStructuralFeature destBlockInterfaceInstanceFeature = ((EClass) destProgPackage.getEClassifier("BlockInterfaceInstance")).getEStructuralFeature("datatype");
	    
	    removeUnConnectedArrayElements(context, imInterfaces, connections, srcProgPackage, srcBlockInterfaceInstanceFeature, destBlockInterfaceInstanceFeature);
    }

	/**
	 * Collects global removals in two sets across all instances and takes them out of imInterfaces
	 * and connections only after the loop, so the indices recorded for those lists all refer to
	 * the lists before any of them shrinks; a set also keeps an object from being recorded twice.
	 */
	private void removeUnConnectedArrayElements(MigrationContext context, BasicEList<EObject> imInterfaces, BasicEList<EObject> connections,
			EPackage srcPackage, EStructuralFeature srcDataTypeFeature , EStructuralFeature destDataTypeFeature) {
		// Entries that are null, or whose class is not exactly BlockInterfaceInstance, are skipped
		// below; the == test also excludes subclasses.
		Collection<EObject> blockInterfaceInstances = context.getMigrationCopier().getTrackedOwners(srcDataTypeFeature);
		EPackage destInteraspectDataPackage = context.getDestinationPackage(INTERASPECT_DATATYPE_URI);
		
		Set<EObject> icmObjectsNeedToRemoved = new HashSet<EObject>();
		Set<EObject> hiddenConnectionsNeedToRemoved = new HashSet<EObject>();
		
		for(EObject srcBlockInterfaceInstance : blockInterfaceInstances){
			if(srcBlockInterfaceInstance != null && srcBlockInterfaceInstance.eClass() == (EClass) srcPackage.getEClassifier("BlockInterfaceInstance")){
				
				EObject destBlockInterfaceInstance = context.getMigrationCopier().getCopiedObject(srcBlockInterfaceInstance);
				
				EObject destDataTypeObject = (EObject) destBlockInterfaceInstance.eGet(destDataTypeFeature);
				
				// Only arrays have sub interface instances to prune; the exact class match again
				// excludes subclasses of IfaceDataTypeArray.
				if(destDataTypeObject != null && destDataTypeObject.eClass() == (EClass) destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")){
					BasicEList<EObject> subInterfaceInstances = (BasicEList<EObject>) destBlockInterfaceInstance.eGet(destBlockInterfaceInstance.eClass().getEStructuralFeature("subInterfaceInstances"));
					BasicEList<EObject> subBlockInterfaces = null;
					BasicEList<EObject> subBlockVariables = null;
					BasicEList<EObject> subVariables = (BasicEList<EObject>) destBlockInterfaceInstance.eGet(destBlockInterfaceInstance.eClass().getEStructuralFeature("subVariables"));
					
					if(subInterfaceInstances.size() == 0) {
						continue;
					}
					else {
						//TODO Connection has to be process first before any other variable/interface. 
						//It should not matter biiInterface is removed or not
						removeHiddenConnections(subInterfaceInstances, hiddenConnectionsNeedToRemoved);
						
						// Removals are staged here so the element lists do not change while
						// subInterfaceInstances is being iterated, and so every recorded index
						// refers to the unchanged list.
						List<EObject> subBlockInterfaceInstancesToRemove = new ArrayList<EObject>();
						List<EObject> subBlockInterfacesToRemove = new ArrayList<EObject>();
						List<EObject> icmSubInterfacesToRemove = new ArrayList<EObject>();
						
						EObject biiICMInterface = (EObject) destBlockInterfaceInstance.eGet(destBlockInterfaceInstance.eClass().getEStructuralFeature("containingICMInterface"));
						
						BasicEList<EObject> biiICMSubVariables = (BasicEList<EObject>) biiICMInterface.eGet(biiICMInterface.eClass().getEStructuralFeature("subVariables"));
						for(EObject subInterfaceInstance : subInterfaceInstances) {
							EObject icmSubInterface = (EObject) subInterfaceInstance.eGet(subInterfaceInstance.eClass().getEStructuralFeature("containingICMInterface"));
							// editorID is cleared on every sub interface, connected or not; the
							// restore pass writes the parent's editorID back onto each remaining
							// sub variable.
							icmSubInterface.eUnset(icmSubInterface.eClass().getEStructuralFeature("editorID"));
							BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) icmSubInterface.eGet(icmSubInterface.eClass().getEStructuralFeature("connections"));
							// Hidden connections that passed doConnectionWork were already dropped
							// from this list above, so an element whose only links were such
							// connections now counts as unconnected.
							if(connectedInterfaces.size() == 0) {
								// Not connected to any other variable
								//removed from biiICMInterface.subObjects list
								//remove from iminterfaces list
								icmSubInterfacesToRemove.add(icmSubInterface);
								// Every index is taken with indexOf before any removeAll below, so
								// it is the element's position in the original list. For example,
								// removing elements 1 and 3 of [a, b, c, d, e] stores keys 1 and
								// 3, and restoring in ascending order turns [a, c, e] back into
								// [a, b, c, e] and then [a, b, c, d, e].
								storeToBeRemovedObj(getId(biiICMInterface) + TYPE_KEY_biiICMSubVariables, biiICMSubVariables.indexOf(icmSubInterface), icmSubInterface);
								icmObjectsNeedToRemoved.add(icmSubInterface);
								subBlockInterfaceInstancesToRemove.add(subInterfaceInstance);
								
								storeToBeRemovedObj(getId(destBlockInterfaceInstance) + TYPE_KEY_subInterfaceInstances, subInterfaceInstances.indexOf(subInterfaceInstance), subInterfaceInstance);
								storeToBeRemovedObj(getId(destBlockInterfaceInstance) + TYPE_KEY_subVariables, subVariables.indexOf(subInterfaceInstance), subInterfaceInstance);
								
								EObject subBlockInterface = (EObject) subInterfaceInstance.eGet(subInterfaceInstance.eClass().getEStructuralFeature("blockInterface"));
								// The sub block interface's container is the block interface whose
								// subInterfaces and subVariables lists hold it; those lists are
								// kept for the removeAll calls below.
								EObject blockInterface = subBlockInterface.eContainer();
								subBlockInterfaces = (BasicEList<EObject>) blockInterface.eGet(blockInterface.eClass().getEStructuralFeature("subInterfaces"));
								subBlockVariables = (BasicEList<EObject>) blockInterface.eGet(blockInterface.eClass().getEStructuralFeature("subVariables"));
								subBlockInterfacesToRemove.add(subBlockInterface);
								storeToBeRemovedObj(getId(blockInterface) + TYPE_KEY_subBlockInterfaces, subBlockInterfaces.indexOf(subBlockInterface), subBlockInterface);
								storeToBeRemovedObj(getId(blockInterface) + TYPE_KEY_subBlockVariables, subBlockVariables.indexOf(subBlockInterface), subBlockInterface);
							}
						}
						
						// The removeAll calls act on the lists read for the last unconnected
						// element. This check also keeps subBlockInterfaces and subBlockVariables
						// from being used while they are still null.
						if(subBlockInterfaceInstancesToRemove.size() > 0) {
							subBlockInterfaces.removeAll(subBlockInterfacesToRemove);
							subBlockVariables.removeAll(subBlockInterfacesToRemove);
							
							subVariables.removeAll(subBlockInterfaceInstancesToRemove);
							subInterfaceInstances.removeAll(subBlockInterfaceInstancesToRemove);
							
							biiICMSubVariables.removeAll(icmSubInterfacesToRemove);
						}
					}
				}
			}
		}
		// Positions in the global interface list are recorded before the single removeAll below,
		// so they all index the list as it stood.
		for(EObject icmSubInterface : icmObjectsNeedToRemoved) {
			storeToBeRemovedObj(TYPE_KEY_imInterfaces, imInterfaces.indexOf(icmSubInterface), icmSubInterface);
		}
		imInterfaces.removeAll(icmObjectsNeedToRemoved);
		
		for(EObject connection : hiddenConnectionsNeedToRemoved) {
			storeToBeRemovedObj(TYPE_KEY_hiddenConnections, connections.indexOf(connection), connection);
		}
		connections.removeAll(hiddenConnectionsNeedToRemoved);
    }

	/**
	 * From each sub interface's ICM connections list, detaches the connections named
	 * HiddenConnection (in any case) that doConnectionWork accepts. The end that points at this
	 * interface is unset, and the connection's list index is recorded under the interface id with
	 * the Left or Right suffix. A connection whose other end is also unset goes into
	 * hiddenConnectionsNeedToRemoved, and the caller then drops it from the connection model. A
	 * hidden connection listed by two elements of the same array has both ends unset within this
	 * one call.
	 */
	private void removeHiddenConnections(BasicEList<EObject> subInterfaceInstances, Set<EObject> hiddenConnectionsNeedToRemoved) {
		for(EObject subInterfaceInstance : subInterfaceInstances) {
			EObject icmSubInterface = (EObject) subInterfaceInstance.eGet(subInterfaceInstance.eClass().getEStructuralFeature("containingICMInterface"));
			//TODO dig deeper and find out whether after removing the connections, is it connected to anything? If yes do not add for removal from model
			 BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) icmSubInterface.eGet(icmSubInterface.eClass().getEStructuralFeature("connections"));
			 if(connectedInterfaces.size() > 0) {
				List<EObject> connectionsToRemove = new ArrayList<EObject>();
				List<EObject> removeFromModel = new ArrayList<EObject>();
				 for(EObject connect : connectedInterfaces) {
					 String connectionName = (String) connect.eGet(connect.eClass().getEStructuralFeature("name"));
					 if(connectionName.equalsIgnoreCase("HiddenConnection")) {
						EObject leftObj = (EObject) connect.eGet(connect.eClass().getEStructuralFeature("left"));
						EObject rightObj = (EObject) connect.eGet(connect.eClass().getEStructuralFeature("right"));
						// Evaluated before either end is unset, so the aspect check sees the
						// connection as it stood when it was reached.
						boolean doConnectionWork = doConnectionWork(connect);
						// Ends are compared by id, not identity. If both ends are this interface,
						// only left is unset. A connection with neither end here is still dropped
						// from the list when doConnectionWork holds, but it is not recorded.
						if(leftObj != null && getId(leftObj).equals(getId(icmSubInterface))){
							//TODO if this will be setted as unset on another variable
							if(doConnectionWork) {
								// When doConnectionWork is false the end stays set, and the
								// connection is neither recorded nor dropped from this interface's
								// list. It then never becomes fully unattached, so it stays in the
								// connection model.
								connect.eUnset(connect.eClass().getEStructuralFeature("left"));	
								// indexOf runs before the removeAll at the end of this method, so
								// the key is the connection's position in the untouched list.
								storeToBeRemovedObj(getId(icmSubInterface) + TYPE_KEY_biiHiddenConnectionsLeft, connectedInterfaces.indexOf(connect), connect);
							}
						} else if(rightObj != null && getId(rightObj).equals(getId(icmSubInterface))){
							//TODO if this will be setted as unset on another variable
							if(doConnectionWork) {
								connect.eUnset(connect.eClass().getEStructuralFeature("right"));	
								storeToBeRemovedObj(getId(icmSubInterface) + TYPE_KEY_biiHiddenConnectionsRight, connectedInterfaces.indexOf(connect), connect);
							}
						}
						if(doConnectionWork) {
							connectionsToRemove.add(connect);
						}
						// Both ends null means every side has been detached, whether by this call,
						// by an earlier call or because an end was never set, so the connection
						// can leave the model.
						if(connect.eGet(connect.eClass().getEStructuralFeature("left")) == null 
							&& connect.eGet(connect.eClass().getEStructuralFeature("right")) == null){
							removeFromModel.add(connect);
						}
					 }
				 }
				 // doConnectionWork does not check null ends, so any connection with both ends
				 // null passed it and is also in connectionsToRemove.
				 if(connectionsToRemove.size() > 0) {
					 connectedInterfaces.removeAll(connectionsToRemove);
					 hiddenConnectionsNeedToRemoved.addAll(removeFromModel);
				 }
			 }
		}
	}

	/**
	 * Objects are matched across the two passes by this value, because restore creates new objects
	 * that carry the old ids.
	 */
	private String getId(EObject obj) {
		return (String) obj.eGet(obj.eClass().getEStructuralFeature("id"));
	}

	/**
	 * Files an object under its list key and creates a TreeMap on first use, so entries come back
	 * in ascending position order. A second object stored with the same key and position replaces
	 * the first.
	 */
	private void storeToBeRemovedObj(String listParentId, int position, EObject objectToBeRemoved) {
		SortedMap<Integer, EObject> sortedMap = _parentRemovedObjs.get(listParentId);
		if(sortedMap == null) {
			sortedMap = new TreeMap<Integer, EObject>();
			_parentRemovedObjs.put(listParentId, sortedMap);
		}
		
		sortedMap.put(position, objectToBeRemoved);
	}

	/**
	 * Starts the restore pass; parentRemovedObjs must be the map that
	 * removeUnConnectedArrayElements filled. The global interface list comes from
	 * InteraspectDomainR3Migrator, not from the interface model root. With an empty map the pass
	 * still copies editor IDs to sub variables and re-points block interface references, but it
	 * recreates nothing.
	 */
	public void restoreUnConnectedArrayElements(MigrationContext context, Map<String, SortedMap<Integer, EObject>> parentRemovedObjs) {
		EPackage srcProgPackage = context.getSourcePackage(MULTI_URI);
		EPackage destProgPackage = context.getDestinationPackage(MULTI_URI);

		//retrieve from the saved objects map.
		_parentRemovedObjs = parentRemovedObjs;
		
		// The cast to BasicEList is checked at run time; the element type is not.
		BasicEList<EObject> imInterfaces = (BasicEList<EObject>) (Object) InteraspectDomainR3Migrator.getInterfaces();

	    EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(context, CONNECTION_URI, "ConnectionModelRoot", "connections");
	    BasicEList<EObject> connections = (BasicEList<EObject>) destConnectionModelRoot.eGet(destConnectionModelRoot.eClass().getEStructuralFeature("connections"));
			
	    EStructuralFeature srcBlockInterfaceInstanceFeature = ((EClass) srcProgPackage.getEClassifier("BlockInterfaceInstance")).getEStructuralFeature("datatype");
	    EStructuralFeature destBlockInterfaceInstanceFeature = ((EClass) destProgPackage.getEClassifier("BlockInterfaceInstance")).getEStructuralFeature("datatype");
	    
	    restoreUnConnectedArrayElements(context, imInterfaces, connections, srcProgPackage, srcBlockInterfaceInstanceFeature, destBlockInterfaceInstanceFeature);
    }

	/**
	 * For each array instance it restores the sub interface instances with their ICM interfaces
	 * and sub variables, then the sub block interfaces and variables, and then re-points each sub
	 * instance's blockInterface by id. The new ICM interfaces and all sub instances are gathered
	 * for the global steps after the loop.
	 */
	private void restoreUnConnectedArrayElements(MigrationContext context, BasicEList<EObject> imInterfaces, BasicEList<EObject> connections,
			EPackage srcPackage, EStructuralFeature srcDataTypeFeature, EStructuralFeature destDataTypeFeature) {
		Collection<EObject> blockInterfaceInstances = context.getMigrationCopier().getTrackedOwners(srcDataTypeFeature);
		EPackage destInteraspectDataPackage = context.getDestinationPackage(INTERASPECT_DATATYPE_URI);
		
		List<EObject> newICMObjects = new ArrayList<EObject>();
		List<EObject> newConnectionObjects = new ArrayList<EObject>();
		List<EObject> allSubInterfaceInstances = new ArrayList<EObject>();
		for(EObject srcBlockInterfaceInstance : blockInterfaceInstances) {
			if(srcBlockInterfaceInstance != null && 
					srcBlockInterfaceInstance.eClass() == (EClass) srcPackage.getEClassifier("BlockInterfaceInstance")) {
				EObject blockInterfaceInstance = context.getMigrationCopier().getCopiedObject(srcBlockInterfaceInstance);
				EObject dataTypeObject = (EObject) blockInterfaceInstance.eGet(destDataTypeFeature);
				if(dataTypeObject != null && dataTypeObject.eClass() == (EClass) destInteraspectDataPackage.getEClassifier("IfaceDataTypeArray")){
					BasicEList<EObject> subInterfaceInstances = (BasicEList<EObject>) blockInterfaceInstance.eGet(blockInterfaceInstance.eClass().getEStructuralFeature("subInterfaceInstances"));
					
					EObject blockInterface = (EObject) blockInterfaceInstance.eGet(blockInterfaceInstance.eClass().getEStructuralFeature("blockInterface"));
					
					BasicEList<EObject> subBlockInterfaces = (BasicEList<EObject>) blockInterface.eGet(blockInterface.eClass().getEStructuralFeature("subInterfaces"));
					BasicEList<EObject> subBlockVariables = (BasicEList<EObject>) blockInterface.eGet(blockInterface.eClass().getEStructuralFeature("subVariables"));
					
					BasicEList<EObject> subVariables = (BasicEList<EObject>) blockInterfaceInstance.eGet(blockInterfaceInstance.eClass().getEStructuralFeature("subVariables"));
					EObject biiICMInterface = (EObject) blockInterfaceInstance.eGet(blockInterfaceInstance.eClass().getEStructuralFeature("containingICMInterface"));
					// The parent ICM interface's editorID goes back onto each sub variable that
					// has an ICM interface, undoing what removal cleared, and is also given to
					// each ICM interface recreated below.
					String editorID = (String) biiICMInterface.eGet(biiICMInterface.eClass().getEStructuralFeature("editorID"));
					for(EObject sub : subVariables){
						EObject subContainingICMObject = (EObject) sub.eGet(sub.eClass().getEStructuralFeature("containingICMInterface"));
						if(subContainingICMObject != null){
							subContainingICMObject.eSet(subContainingICMObject.eClass().getEStructuralFeature("editorID"), editorID);
						}
					}
					BasicEList<EObject> biiICMSubVariables = (BasicEList<EObject>) biiICMInterface.eGet(biiICMInterface.eClass().getEStructuralFeature("subVariables"));
					
					// Both restore calls must come before pointToNewBlockInterface so that its
					// lookup by id can find the recreated elements.
					restoreRemovedObjs(imInterfaces, context, getId(blockInterfaceInstance) + TYPE_KEY_subInterfaceInstances, 
							subInterfaceInstances, getId(biiICMInterface) + TYPE_KEY_biiICMSubVariables, 
							biiICMSubVariables, getId(blockInterfaceInstance) + TYPE_KEY_subVariables, subVariables, newICMObjects, editorID);
					
					restoreRemovedObjs(context, getId(blockInterface) + TYPE_KEY_subBlockInterfaces, subBlockInterfaces, 
							getId(blockInterface) + TYPE_KEY_subBlockVariables, subBlockVariables);
					
					// Every sub instance, old or recreated, gets the element of subBlockInterfaces
					// with the same id as its blockInterface; an instance with no id match gets
					// null.
					pointToNewBlockInterface(subInterfaceInstances, subBlockInterfaces);
					
					// Surviving elements are collected too, because hidden connections can be
					// recorded for an element that was never removed.
					allSubInterfaceInstances.addAll(subInterfaceInstances);
				} 
			}
		}
		// Restore the ICM interfaces first, then the hidden connections, then the connection model list.
		restoreObjs(imInterfaces, newICMObjects, TYPE_KEY_imInterfaces);
		// Runs after imInterfaces holds the new ICM interfaces, so updateICMConnectedInterfaces
		// can resolve against them. It also fills newConnectionObjects before the connection list
		// is rebuilt.
		restoreHiddenConnections(context, connections, allSubInterfaceInstances, newConnectionObjects, newICMObjects, imInterfaces);
		restoreObjs(connections, newConnectionObjects, TYPE_KEY_hiddenConnections);
    }

	/**
	 * For each sub instance's ICM interface, reattaches the connections recorded under its Left
	 * key and then those under its Right key, setting the recorded end back to this interface. A
	 * connection is looked up by id among those recreated earlier in this pass, then in the
	 * model's connection list, and only otherwise rebuilt by createConnection. A connection
	 * recorded by both of its ends is therefore built once and gets both ends set.
	 */
	private void restoreHiddenConnections(MigrationContext context, BasicEList<EObject> imAllConnections, List<EObject> subInterfaceInstances, 
			List<EObject> newConnectionObjects, List<EObject> newICMObjects, List<EObject> imInterfaces) {
		for(EObject subInterfaceInstance : subInterfaceInstances) {
			EObject icmSubInterface = (EObject) subInterfaceInstance.eGet(subInterfaceInstance.eClass().getEStructuralFeature("containingICMInterface"));
			BasicEList<EObject> connections = (BasicEList<EObject>) icmSubInterface.eGet(icmSubInterface.eClass().getEStructuralFeature("connections"));
				
			SortedMap<Integer,EObject> sortedMap = _parentRemovedObjs.get(getId(icmSubInterface) + TYPE_KEY_biiHiddenConnectionsLeft);
			
			// The interface's connectedInterfaces entries are redirected by id to the current
			// objects before its connections are restored.
			if(sortedMap != null) {
				
				updateICMConnectedInterfaces((BasicEList<EObject>) icmSubInterface.eGet(icmSubInterface.eClass().getEStructuralFeature("connectedInterfaces")), newICMObjects, imInterfaces);
				
				Set<Entry<Integer, EObject>> postionAndObjSet = sortedMap.entrySet();
				for(Entry<Integer, EObject> postionAndObj : postionAndObjSet) {
					if(!isExists(connections, postionAndObj.getValue())) {
						
						EObject oldConnectionObj = postionAndObj.getValue();
						// This end of the stored connection was unset during removal, so the
						// aspect check here sees only the remaining end.
						if(doConnectionWork(oldConnectionObj)) {
							// newly added in the restore
							EObject connectionObj = getObject(newConnectionObjects, getId(oldConnectionObj)) ;
							if(connectionObj == null) {
								// newly created in the migration
								connectionObj = getObject(imAllConnections, getId(oldConnectionObj)) ;
							}
	
							if(connectionObj == null) {
								// this is the old connection
								connectionObj = createConnection(context, oldConnectionObj);
								newConnectionObjects.add(connectionObj);
							}
						
							connectionObj.eSet(connectionObj.eClass().getEStructuralFeature("left"), icmSubInterface);
							
							BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) connectionObj.eGet(connectionObj.eClass().getEStructuralFeature("connectedInterfaces"));
							updateICMConnectedInterfaces(connectedInterfaces, newICMObjects, imInterfaces);
							
							// The connection goes back at its stored index in this interface's
							// connections list, less the right-end entries before it, which are
							// restored after this loop.
							SortedMap<Integer,EObject> rightMap = _parentRemovedObjs.get(getId(icmSubInterface) + TYPE_KEY_biiHiddenConnectionsRight);
							int position = postionAndObj.getKey() - (rightMap == null ? 0 : rightMap.headMap(postionAndObj.getKey()).size());
							// For example, if the list was [L0, R1, L2] and all three were
							// removed, L0 returns at 0 - 0 = 0 and L2 at 2 - 1 = 1, giving [L0,
							// L2]; the right loop then puts R1 at 1, giving [L0, R1, L2].
							connections.add(position, connectionObj);
						}
					}
				}
			}
			
			sortedMap = _parentRemovedObjs.get(getId(icmSubInterface) + TYPE_KEY_biiHiddenConnectionsRight);
			
			if(sortedMap != null) {
				
				updateICMConnectedInterfaces((BasicEList<EObject>) icmSubInterface.eGet(icmSubInterface.eClass().getEStructuralFeature("connectedInterfaces")), newICMObjects, imInterfaces);
				
				Set<Entry<Integer, EObject>> postionAndObjSet = sortedMap.entrySet();
				for(Entry<Integer, EObject> postionAndObj : postionAndObjSet) {
					if(!isExists(connections, postionAndObj.getValue())) {

						EObject oldConnectionObj = postionAndObj.getValue();
						if(doConnectionWork(oldConnectionObj)) {
							// newly added in the restore
							EObject connectionObj = getObject(newConnectionObjects, getId(oldConnectionObj)) ;
							if(connectionObj == null) {
								// newly created in the migration
								connectionObj = getObject(imAllConnections, getId(oldConnectionObj)) ;
							}
							
							if(connectionObj == null) {
								// this is the old connection
								connectionObj = createConnection(context, oldConnectionObj);
								newConnectionObjects.add(connectionObj);
							}
							
							connectionObj.eSet(connectionObj.eClass().getEStructuralFeature("right"), icmSubInterface);
							
							BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) connectionObj.eGet(connectionObj.eClass().getEStructuralFeature("connectedInterfaces"));
							updateICMConnectedInterfaces(connectedInterfaces, newICMObjects, imInterfaces);	
							
							// Right entries use the stored index unchanged, which matches the
							// original position once the left entries are back, as in the example
							// above; an index beyond the list size makes add throw.
							connections.add(postionAndObj.getKey(), connectionObj);
						}
					}
				}
			}
		}
	}
	
	// A connection is handled only if neither of its ends has aspect ID 4.
	boolean doConnectionWork(EObject connectionObj) {
		// Null ends are not checked, so a connection with both ends unset passes; a non-null end's
		// aspectID is unboxed for the comparison.
		EObject rightInterface = (EObject) connectionObj.eGet(connectionObj.eClass().getEStructuralFeature("right"));
		if(rightInterface != null) {
			Integer rightAspectID = (Integer) rightInterface.eGet(rightInterface.eClass().getEStructuralFeature("aspectID"));
			if(rightAspectID == 4){
				return false;
			}
		}
		
		EObject leftInterface = (EObject) connectionObj.eGet(connectionObj.eClass().getEStructuralFeature("left"));
		if(leftInterface != null) {
			Integer leftAspectID = (Integer) leftInterface.eGet(leftInterface.eClass().getEStructuralFeature("aspectID"));
			if(leftAspectID == 4){
				return false;
			}
		}
		return true;
	}

	/**
	 * Replaces each entry of connectedInterfaces with the object of the same id from newICMObjects
	 * or, failing that, from imInterfaces; an id found in neither list is left alone. Each round
	 * replaces the first stale entry and restarts the scan, because the list cannot change during
	 * the for-each, and the loop ends after a round with no replacement. For example, with a stale
	 * b in [a, b, c], b is found at 1, removal gives [a, c] and the insert gives [a, b', c].
	 */
	private void updateICMConnectedInterfaces(List<EObject> connectedInterfaces, List<EObject> newICMObjects, List<EObject> imInterfaces) {
		boolean replace = false;
		EObject newObj = null;
		EObject oldObj = null;
		do{ replace = false;
			for(EObject connectedInterface : connectedInterfaces) {
				// When the id is in newICMObjects, imInterfaces is not consulted for that entry.
				if(isExists(newICMObjects, connectedInterface)){
					// First take from the po new objs.
					newObj = getObject(newICMObjects, getId(connectedInterface));
					if(newObj != connectedInterface){
						replace = true;
						oldObj = connectedInterface;
						break;
					}
				}else if(isExists(imInterfaces, connectedInterface)){
					// we have to take the actual im Interface if it is editor also
					newObj = getObject(imInterfaces, getId(connectedInterface));
					if(newObj != connectedInterface){
						replace = true;
						oldObj = connectedInterface;
						break;
					}
				}
			}
			
			if(replace){
				// Located before the removal, so this is the old entry's index; if that entry was
				// last, the index equals the shortened size and the new object is appended.
				int location = getLocation(connectedInterfaces, getId(oldObj));
				connectedInterfaces.remove(oldObj);
				if(location < connectedInterfaces.size()){
					connectedInterfaces.add(location, newObj);
				}else{
					connectedInterfaces.add(newObj);
				}
			}
		}while(replace);
	}

	private void pointToNewBlockInterface(BasicEList<EObject> subInterfaceInstances, BasicEList<EObject> subBlockInterfaces){
		for(EObject bii : subInterfaceInstances) {
			EObject oldBlockInterface = (EObject) bii.eGet(bii.eClass().getEStructuralFeature("blockInterface"));
			EObject newBlockInterface = getObject(subBlockInterfaces, getId(oldBlockInterface));
			bii.eSet(bii.eClass().getEStructuralFeature("blockInterface"), newBlockInterface);
		}
	}
	/**
	 * Linear scan that returns the first element whose id equals objId, or null if there is none.
	 */
	private EObject getObject(List<EObject> list, String objId) {
		for(EObject obj : list) {
			if(objId.equals(getId(obj))) {
				return obj;
			}
		}
		
		return null;
	}
	/**
	 * Returns the index of the first element whose id is objId, or the list size when none
	 * matches, which the caller treats as the append position.
	 */
	private int getLocation(List<EObject> list, String objId) {
		int i = 0;
		for(EObject obj : list) {
			if(objId.equals(getId(obj))) {
				return i;
			}
			i++;
		}
		return i;
	}
	
	/**
	 * Rebuilds the sub interface instances recorded under parentListId and inserts each one at its
	 * stored index in objectsList, and at the index recorded under subVarParentListId in
	 * subVarObjectsList. The matching ICM object is then
	 * rebuilt by id from the entries under icmParentListId. The stored index must be valid in
	 * objectsList, otherwise add throws.
	 */
	private void restoreRemovedObjs(BasicEList<EObject> imInterfaces, MigrationContext context, String parentListId, 
			BasicEList<EObject> objectsList,String icmParentListId, BasicEList<EObject> icmObjectsList, String subVarParentListId, 
			BasicEList<EObject> subVarObjectsList, List<EObject> newICMObjects, String editorID) {
		SortedMap<Integer,EObject> sortedMap = _parentRemovedObjs.get(parentListId);
		List<EObject> newSubVarObjects = new ArrayList<EObject>();
		
		if(sortedMap != null) {
			Set<Entry<Integer, EObject>> postionAndObjSet = sortedMap.entrySet();
			for(Entry<Integer, EObject> postionAndObj : postionAndObjSet) {
				// Only objects missing by id are rebuilt, so entries that are already present are
				// neither duplicated nor shifted.
				if(!isExists(objectsList, postionAndObj.getValue())) {
					EObject newObject = createNewObject(context, postionAndObj.getValue());
					objectsList.add(postionAndObj.getKey(), newObject);
					newSubVarObjects.add(newObject);
					
					// The new object's ICM interface id is matched against the stored ICM entries
					// to find the ICM interface removed along with it.
					EObject existingICMObj = (EObject) newObject.eGet(newObject.eClass().getEStructuralFeature("containingICMInterface"));
					String existinICMObjId = getId(existingICMObj) ;
					
					SortedMap<Integer, EObject> icmSortedMap = _parentRemovedObjs.get(icmParentListId);
					if(icmSortedMap != null) {
						Set<Entry<Integer, EObject>> icmPostionAndObjSet = icmSortedMap.entrySet();
						for(Entry<Integer, EObject> icmPostionAndObj : icmPostionAndObjSet) {
							EObject storedICMObj = icmPostionAndObj.getValue();
							String storedICMObjId = getId(storedICMObj);
							if(existinICMObjId.equals(storedICMObjId)) {
								
								// createICMInterface also sets the new object's
								// containingICMInterface, so the two objects point at each other.
								EObject newICMObject = createICMInterface(context, newObject, storedICMObj, editorID);
								icmObjectsList.add(icmPostionAndObj.getKey(), newICMObject);
								newICMObjects.add(newICMObject);
								
								break;
							}
						}
					}
				}
			}
			// The sub variables list gets the same new objects, placed by restoreObjs at the
			// indices recorded for their ids.
			restoreObjs(subVarObjectsList, newSubVarObjects, subVarParentListId);
		}
	}
	
	/**
	 * Reinserts each newly created object at the index recorded for the old object with the same
	 * id, visiting records in ascending order. A position at or beyond the current size becomes an
	 * append, so a record at 5 in a list of 2 lands at 2. A record with no matching new object is
	 * ignored.
	 */
	private void restoreObjs(BasicEList<EObject> imInterfaces, List<EObject> newlyCreatedObjs, String key) {
		SortedMap<Integer,EObject> sortedMap = _parentRemovedObjs.get(key);

		if(sortedMap != null) {
			Set<Entry<Integer, EObject>> postionAndObjSet = sortedMap.entrySet();
			for(Entry<Integer, EObject> postionAndObj : postionAndObjSet) {
				EObject oldObj = postionAndObj.getValue();
				for(EObject newObj : newlyCreatedObjs) {
					String id = getId(newObj);
					if(id.equals(getId(oldObj))) {
						Integer position = postionAndObj.getKey();
						if(position < imInterfaces.size()){
							imInterfaces.add(position, newObj);
						}else{
							imInterfaces.add(newObj);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Same as the other overload but without the ICM step: rebuilds missing objects at their
	 * stored indices and mirrors the new ones into subVarObjectsList.
	 */
	private void restoreRemovedObjs(MigrationContext context, String parentListId, BasicEList<EObject> objectsList
			,String subVarParentListId, BasicEList<EObject> subVarObjectsList) {
			SortedMap<Integer,EObject> sortedMap = _parentRemovedObjs.get(parentListId);
			List<EObject> newSubVarObjects = new ArrayList<EObject>();
			
			if(sortedMap != null) {
				Set<Entry<Integer, EObject>> postionAndObjSet = sortedMap.entrySet();
				for(Entry<Integer, EObject> postionAndObj : postionAndObjSet) {
					if(!isExists(objectsList, postionAndObj.getValue())) {
						EObject newObject = createNewObject(context, postionAndObj.getValue());
						objectsList.add(postionAndObj.getKey(), newObject);
						newSubVarObjects.add(newObject);
					}
				}
				restoreObjs(subVarObjectsList, newSubVarObjects, subVarParentListId);
			}
	}
	
	/**
	 * Membership is by id, not identity, so a recreated copy counts as the stored object; every
	 * element of the list needs a non-null id.
	 */
	private boolean isExists(List<EObject> objectsList, EObject objectToCheck) {
		String objId = getId(objectToCheck);
		for(EObject obj : objectsList) {
			String id = getId(obj);
			if(id.equals(objId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a new object of the same-named class in the destination package for the saved
	 * object's namespace URI, and copies each feature of the new class by name from the saved
	 * object when useFromOldObj accepts it. Enum literals are swapped for the literal of the same
	 * name in the destination enum, found first in the interface package and then in the multi
	 * package. A datatype value is deep-copied through createDatatype, so the new object gets its
	 * own copy.
	 */
	private EObject createNewObject(MigrationContext context, EObject savedObject) {
		EPackage icmPackage = context.getDestinationPackage(INTERASPECT_URI);

		String eClassName = savedObject.eClass().getName();
		String ePackageURI = savedObject.eClass().getEPackage().getNsURI();
		EPackage destPackage = context.getDestinationPackage(ePackageURI);
		
		EObject newObject = destPackage.getEFactoryInstance()
				.create((EClass) destPackage.getEClassifier(eClassName));
		
		for (EStructuralFeature feature : newObject.eClass().getEAllStructuralFeatures()) {
			Object featureValue = savedObject.eGet(savedObject.eClass().getEStructuralFeature(feature.getName()));

			if (featureValue instanceof EEnumLiteral) {
				EEnum featureType = (EEnum) icmPackage.getEClassifier(feature.getEType().getName());
				if (featureType == null) {
					EPackage multiPackage = context.getDestinationPackage(MULTI_URI);
					featureType = (EEnum) multiPackage.getEClassifier(feature.getEType().getName());
				}
				EEnumLiteral literalToAdd = featureType.getEEnumLiteral(((EEnumLiteral) featureValue).getName());
				featureValue = literalToAdd;
			}

			if (feature.getName().equals("datatype")) {
				featureValue = createDatatype(context, (EObject) featureValue);
			}

			if (useFromOldObj(feature.getName())) {
				newObject.eSet(feature, featureValue);
			}
		}

		return newObject;
	}

	private List<String> _doNotSetList = new ArrayList<String>();

	/**
	 * Returns false for a name listed in _doNotSetList and true otherwise; the list is filled only
	 * when the field is null.
	 */
	private boolean useFromOldObj(String featureName) {
		if (_doNotSetList == null) {
			_doNotSetList = new ArrayList<String>();
			_doNotSetList.add("children");
			_doNotSetList.add("instanceTree");
			_doNotSetList.add("containingICMInterface");

			_doNotSetList.add("extensions");

			_doNotSetList.add("subVariables");
			_doNotSetList.add("variableParent");
			_doNotSetList.add("typeRef");
			_doNotSetList.add("referencedExec");

			_doNotSetList.add("blockInterface");
			_doNotSetList.add("subInterfaceInstances");
			_doNotSetList.add("subInterfaces");

			_doNotSetList.add("connection");

			_doNotSetList.add("domainObject");
		}
		
		boolean contains = !_doNotSetList.contains(featureName);
		return contains;
	}

	/**
	 * Copies a datatype into the same-named class of the destination datatype package, feature by
	 * feature, re-resolving enum literals there and recursing when the datatype has its own
	 * datatype feature.
	 */
	private EObject createDatatype(MigrationContext context, EObject savedObject) {
		EPackage destInterfaceDatatypePackage = context.getDestinationPackage(INTERASPECT_DATATYPE_URI);
		EObject newObject = destInterfaceDatatypePackage.getEFactoryInstance()
				.create((EClass) destInterfaceDatatypePackage.getEClassifier(savedObject.eClass().getName()));

		for (EStructuralFeature feature : newObject.eClass().getEAllStructuralFeatures()) {
			Object featureValue = savedObject.eGet(savedObject.eClass().getEStructuralFeature(feature.getName()));

			if (featureValue instanceof EEnumLiteral) {
				EEnum featureType = (EEnum) destInterfaceDatatypePackage.getEClassifier(feature.getEType().getName());
				if (featureType == null) {
					featureType = (EEnum) destInterfaceDatatypePackage.getEClassifier(feature.getEType().getName());
				}
				EEnumLiteral literalToAdd = featureType.getEEnumLiteral(((EEnumLiteral) featureValue).getName());
				featureValue = literalToAdd;
			}
			if (feature.getName().equals("datatype")) {
				featureValue = createDatatype(context, (EObject) featureValue);
			}

			newObject.eSet(feature, featureValue);
		}

		return newObject;
	}
	
	/**
	 * Builds a new ICMInterface for domainObject that carries the old interface's id, path, names,
	 * input and output flags and aspectID, a deep copy of its datatype and the caller's editorId,
	 * so lookups by id treat it as the removed interface. The old connectedInterfaces are added to
	 * its list, and domainObject is pointed at it last.
	 */
	private EObject createICMInterface(MigrationContext context, EObject domainObject, EObject oldIcmObj, String editorId) {
		EPackage destInterfaceModelPackage = context.getDestinationPackage(INTERASPECT_URI);

		EObject icmInterfaceEObject = destInterfaceModelPackage.getEFactoryInstance().create(
				(EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));

		String containedDomainObjectID = (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("id"));
		Boolean isInput = (Boolean) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("input"));
		Boolean isOutput = (Boolean) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("output"));
		String interfaceName = (String) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("interfaceName"));
		String displayName = (String) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("displayName"));
		EObject dataType = (EObject) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("datatype"));
		if (dataType != null) {
			icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("datatype"),
					createDatatype(context, dataType));
		}
		int aspectId = (Integer) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("aspectID"));
		String icmObjId = (String) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("id"));
		String path = (String) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("path"));
		
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("input"), isInput);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("output"), isOutput);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"),
				domainObject);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"),
				containedDomainObjectID);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("aspectID"), aspectId);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("displayName"), displayName);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("editorID"), editorId);
		
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"), icmObjId);
		
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("path"), path);

		
		BasicEList<EObject> oldConnectedInterfaces = (BasicEList<EObject>) oldIcmObj.eGet(oldIcmObj.eClass().getEStructuralFeature("connectedInterfaces"));
		BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) icmInterfaceEObject.eGet(icmInterfaceEObject.eClass().getEStructuralFeature("connectedInterfaces"));
		connectedInterfaces.addAll(oldConnectedInterfaces);
		
		domainObject.eSet(domainObject.eClass().getEStructuralFeature("containingICMInterface"), icmInterfaceEObject);
		return icmInterfaceEObject;
	}
	
	/**
	 * Rebuilds a removed connection as a new IACVarToVarConnection with the old id, name,
	 * leftAlreadySet flag, ends, connected interfaces and interface ids. Ends that were unset
	 * during removal come across as null, and the caller then sets the end it is restoring.
	 */
	private EObject createConnection(MigrationContext context, EObject oldConnection) {
		EPackage destConnectionModelPackage = context.getDestinationPackage(CONNECTION_URI);
		EObject destConnectionEObject = EcoreUtil.create((EClass) destConnectionModelPackage.getEClassifier("IACVarToVarConnection"));
		
		String oldConnectionID = (String) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("id"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("id"), oldConnectionID);
		
		String oldConnectionName = (String) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("name"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("name"), oldConnectionName);
		
		Boolean oldConnectionLeftAlreadySet = (Boolean) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("leftAlreadySet"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("leftAlreadySet"), oldConnectionLeftAlreadySet);
		
		EObject left = (EObject) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("left"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("left"), left);
		
		EObject right = (EObject) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("right"));
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("right"), right);
		
		// The old connection must have a configuration; its id, cycle time and timeout are copied
		// into a new ConnectionConfiguration.
		EObject configuration = (EObject) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("configuration"));
		
		String oldConfigurationID = (String) configuration.eGet(configuration.eClass().getEStructuralFeature("id"));
		Integer oldConfigurationCycleTime = (Integer) configuration.eGet(configuration.eClass().getEStructuralFeature("cycleTime"));
		Integer oldConfigurationTimeOut = (Integer) configuration.eGet(configuration.eClass().getEStructuralFeature("timeout"));
		
		EObject newConfiguration = destConnectionModelPackage.getEFactoryInstance().create((EClass) destConnectionModelPackage.getEClassifier("ConnectionConfiguration"));
		
		newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("id"), oldConfigurationID);
		newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("cycleTime"), oldConfigurationCycleTime);
		newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("timeout"), oldConfigurationTimeOut);
		
		destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("configuration"), newConfiguration);

		BasicEList<EObject> oldConnectedInterfaces = (BasicEList<EObject>) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("connectedInterfaces"));
		BasicEList<EObject> connectedInterfaces = (BasicEList<EObject>) destConnectionEObject.eGet(destConnectionEObject.eClass().getEStructuralFeature("connectedInterfaces"));
		connectedInterfaces.addAll(oldConnectedInterfaces);
		
		BasicEList<EObject> oldConnectedInterfaceID = (BasicEList<EObject>) oldConnection.eGet(oldConnection.eClass().getEStructuralFeature("connectedInterfaceIds"));
		BasicEList<EObject> connectedInterfaceID = (BasicEList<EObject>) destConnectionEObject.eGet(destConnectionEObject.eClass().getEStructuralFeature("connectedInterfaceIds"));
		connectedInterfaceID.addAll(oldConnectedInterfaceID);

		return destConnectionEObject;
	}
}
