/*
 * Creates exec-to-variable connections between a function block's interface and a global
 * variable's interface, one for each external variable declaration that refers to a global.
 * connect walks the global nodes and their external references, and determineParent climbs the
 * syntax tree to the enclosing function block. findIMInfoAndConnect then resolves the FB interface
 * by matching the tracked source programs' ids. It resolves the global interface by matching names
 * in the markers of GlobalVariables programs. A connection is built only when both interfaces
 * resolve and checkIfConnected finds no existing connection with the same names. Each new
 * connection is added to the connection model and to both interfaces, and its id is recorded in
 * the caller's set and in the map.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class GlobalToFBConnecter {
/**
 * Caller-owned set that receives the id of each created connection.
 */
private Set<String> _createdConnectionsDuringMigration = new HashSet<String>();
private HashMap<String, String> _createdIMInterfacesForBrokenHREFS = new HashMap<String, String>();
/**
 * Maps each new connection id to the ids of the two interfaces it was added to.
 */
private HashMap<String, Set<String>> _imConnectionAddedTo = new HashMap<String, Set<String>>();
public GlobalToFBConnecter (
		Set<String> createdConnectionsDuringMigration,
		HashMap<String, Set<String>> imConnectionAddedTo,
		HashMap<String, String> createdIMInterfacesForBrokenHREFS) 
{
	super();
	_createdConnectionsDuringMigration = createdConnectionsDuringMigration;
	_createdIMInterfacesForBrokenHREFS = createdIMInterfacesForBrokenHREFS;
	_imConnectionAddedTo = imConnectionAddedTo;
}
public void connect (ArrayList<IITNode> globalNodes, MigrationContext context){
	/*Connect global and FB*/
	for (IITNode gNodes : globalNodes) {
		PVariable variable = (PVariable)gNodes.getASTNode();
		// Each external declaration that refers to this global is handled on its own, so one
		// global can be connected to several FBs.
		ArrayList<PExternalVariable> externalVars = variable.getGlobalDeclRef();
		
		for (PExternalVariable externalVar : externalVars) {

			AFunctionblockPou fb = null;
			// References that are not inside any function block give null and are skipped.
			fb = determineParent(fb, externalVar);
		
            if (fb != null)
            {
            	findIMInfoAndConnect (context, externalVar, fb);
            }			
		}
	}
}

/**
 * Recurses up the parent chain until it finds an AFunctionblockPou, so it returns the nearest
 * enclosing FB, or null at the root; when called with a non-null fb that is not the direct parent,
 * that fb is returned unchanged.
 */
private AFunctionblockPou determineParent(AFunctionblockPou fb, Node node)
{
    
    if(node!=null && node.parent() != null)
    {
            if(node.parent() instanceof AFunctionblockPou)
            {
                fb = (AFunctionblockPou)node.parent();
                
            }
            else
            {
                if (fb == null)
                {
                    fb = determineParent(fb, node.parent());
                }
                
            }
    }
    
    return fb;
}
private void findIMInfoAndConnect (MigrationContext context, PExternalVariable externalVar, AFunctionblockPou fb ){
	/*FB*/
	EObject destIMFBInterfaceEObject = null;
	String fbId = null;
	EPackage srcProgPackage = context
			.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
	EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage
			.getEClassifier("Program")).getEStructuralFeature("markers");
	
	Collection<EObject> srcInstancesOfProgram = context.getMigrationCopier().getTrackedOwners(srcProgramFeature);
	// The FB is matched to a tracked source program by comparing the AST node id with the
	// program's id, case-sensitively.
	String nodeId = fb.getId();
		
	for (EObject srcProgramInstance : srcInstancesOfProgram) {
		String editorId = (String) srcProgramInstance.eGet(srcProgramInstance.eClass().getEStructuralFeature("id"));			
		
		if(!editorId.equals(nodeId)) {
			continue;
		}
		
		EObject destProgramInstance = context .getMigrationCopier().getCopiedObject(srcProgramInstance);	
		destIMFBInterfaceEObject = (EObject) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("containingICMInterface"));

		// A missing or proxy interface reference is rebuilt through MigrationUtils, keyed by the
		// program id.
		if(destIMFBInterfaceEObject==null || (destIMFBInterfaceEObject!=null && destIMFBInterfaceEObject.eIsProxy())) {
			String editorID = (String) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("id"));		
			destIMFBInterfaceEObject = MigrationUtils.getIMReferenceFrom(destProgramInstance, context, editorID,this._createdIMInterfacesForBrokenHREFS);
		}
		
		// The interface id is read from the resolved interface, which may be newly created.
		fbId = (String) destIMFBInterfaceEObject.eGet(destIMFBInterfaceEObject.eClass().getEStructuralFeature("id"));
		
		break;
		
	 } 
	/*Global*/
	
	EObject destIMGlobalInterfaceEObject = null;
	
	String globalId = null;
	
	EPackage iec1131Package = context
			.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
	EStructuralFeature programRootFeature = ((EClass) iec1131Package.getEClassifier("Program")).getEStructuralFeature("markers");
	
	// The same Program "markers" owners are queried again, this time to find GlobalVariables
	// programs.
	Collection<EObject> instancesOfProgramRoot = context.getMigrationCopier().getTrackedOwners(programRootFeature);
	
	Iterator iter = instancesOfProgramRoot.iterator();
	while (iter.hasNext()) {
		EObject srcProgramRootInstance = (EObject) iter.next();
		if(srcProgramRootInstance != null) {
			String objectType = (String) srcProgramRootInstance
					.eGet(srcProgramRootInstance.eClass().getEStructuralFeature("objectType"));

			// Only programs whose objectType is exactly "GlobalVariables" are searched for the
			// global.
			if(objectType.equals("GlobalVariables")) {
				String editorId = (String) srcProgramRootInstance

						.eGet(srcProgramRootInstance.eClass().getEStructuralFeature("id"));
				
				EObject pouMarkers = context.getMigrationCopier().getCopiedObject(srcProgramRootInstance);
				
				// The markers come from the copied destination object, so the interface references
				// are read from the destination side.
				List<EObject> markerList = (List) pouMarkers.eGet(pouMarkers.eClass().getEStructuralFeature("markers"));
				
				for (EObject srcMarkerType : markerList) {


					String name = srcMarkerType.eClass().getName();
					if (name.equals("POUMarkerType")) {
						String interfaceName = (String) srcMarkerType.eGet(srcMarkerType.eClass().getEStructuralFeature("interfaceName"));

						// check if the variable is a global parameter
						if (externalVar.getName().getText().equalsIgnoreCase(interfaceName)) {

							destIMGlobalInterfaceEObject = (EObject) srcMarkerType.eGet(srcMarkerType.eClass().getEStructuralFeature("containingICMInterface"));

							if(destIMGlobalInterfaceEObject==null || (destIMGlobalInterfaceEObject!=null && destIMGlobalInterfaceEObject.eIsProxy())) {
								
								// The fallback uses the id of the GlobalVariables program, not the
								// marker's own id.
								destIMGlobalInterfaceEObject = MigrationUtils.getIMReferenceFrom(srcMarkerType, context, editorId,this._createdIMInterfacesForBrokenHREFS);
							}
							
							if(destIMGlobalInterfaceEObject != null) {
								globalId = (String) destIMGlobalInterfaceEObject.eGet(destIMGlobalInterfaceEObject.eClass().getEStructuralFeature("id"));
							}
							// Leaves only the marker loop; later GlobalVariables programs are
							// still searched, and a later match replaces the interface found
							// earlier.
							break;
						}
					}
				}
			}
		}
		
	} 
	
	// A connection needs both interfaces; if either was not found, nothing is created.
	if (destIMFBInterfaceEObject != null && destIMGlobalInterfaceEObject !=null){
		boolean notConnected = this.checkIfConnected(context, fb.getName().getText(), externalVar.getName().getText());
		// A connection is created only when checkIfConnected found no existing connection with the
		// same FB and global names.
		if(!notConnected) {
			createConnections(context, destIMFBInterfaceEObject, fbId, destIMGlobalInterfaceEObject, globalId);
		}
		
	}
	
	
			
}

/**
 * Returns true if the destination connection model already holds an IACExecToVarConnection whose
 * exec and var interface names equal the FB and global names, ignoring case.
 */
boolean checkIfConnected(MigrationContext context, String fbName, String globalName) {
	EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(context,
			"http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", "ConnectionModelRoot",
			"connections");
	
	List<EObject> connections = (List) destConnectionModelRoot.eGet(destConnectionModelRoot
			.eClass().getEStructuralFeature("connections"));
	
	for(EObject obj: connections) {
		
		String name = obj.eClass().getName();
		// Connections of other classes are ignored, whatever they link.
		if(name.equalsIgnoreCase("IACExecToVarConnection")) {
			EObject exec = (EObject) obj.eGet(obj.eClass().getEStructuralFeature("exec"));
			String interfaceNameExec = (String) exec.eGet(exec.eClass().getEStructuralFeature("interfaceName"));
			EObject var = (EObject) obj.eGet(obj.eClass().getEStructuralFeature("var"));
			String interfaceNameVar = (String) var.eGet(var.eClass().getEStructuralFeature("interfaceName"));
			if(interfaceNameExec.equalsIgnoreCase(fbName) && interfaceNameVar.equalsIgnoreCase(globalName)) {
				return true;
			}
		}
	}
	
	
	return false;
}

/**
 * Builds one IACExecToVarConnection with a fresh id and a configuration that has its own fresh id
 * and a cycleTime and timeout of 10. The FB interface is set as exec and the global interface as
 * var.
 */
private void createConnections(MigrationContext context, EObject destIMFBInterfaceEObject, String fbId, EObject destIMGlobalInterfaceEObject, String globalId){
	EPackage destConnectionModelPackage = context
			.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
	
	EObject destConnectionEObject = EcoreUtil.create((EClass) destConnectionModelPackage
			.getEClassifier("IACExecToVarConnection"));
	
	String uniqueId = UUID.randomUUID().toString();
	destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("id"), uniqueId);
	
	/*config*/
	EObject newConfiguration = destConnectionModelPackage.getEFactoryInstance().create(
			(EClass) destConnectionModelPackage.getEClassifier(
					"ConnectionConfiguration"));
	
	String configId = UUID.randomUUID().toString();
	newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("id"), configId);
	
	newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("cycleTime"), 10);
	newConfiguration.eSet(newConfiguration.eClass().getEStructuralFeature("timeout"), 10);
	
	
	// The configuration is attached to this connection and is not shared with any other
	// connection.
	destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("configuration"), newConfiguration);
	
	
	
    /*name*/
    String name = "";
    destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("name"), name);
	
	/*connected IDS and interfaces*/
	BasicEList connectedInterfaces = (BasicEList) destConnectionEObject.eGet(destConnectionEObject
			.eClass().getEStructuralFeature("connectedInterfaces"));
	
	// The FB interface is added first and the global second, in the same order as the ids below,
	// so the two lists line up by position.
	connectedInterfaces.add(destIMFBInterfaceEObject);
	connectedInterfaces.add(destIMGlobalInterfaceEObject);
	
	
	BasicEList connectedInterfaceID = (BasicEList) destConnectionEObject.eGet(destConnectionEObject
			.eClass().getEStructuralFeature("connectedInterfaceIds"));
	
	connectedInterfaceID.add(fbId);
	connectedInterfaceID.add(globalId);
	
	destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("exec"), destIMFBInterfaceEObject);
	destConnectionEObject.eSet(destConnectionEObject.eClass().getEStructuralFeature("var"), destIMGlobalInterfaceEObject);
	
	/*validate and add connection*/
	this.addNewConnectionToConnectionModel(context, destConnectionEObject);

	/*add to interfaces as well*/
	BasicEList fbConnections = (BasicEList) destIMFBInterfaceEObject.eGet(destIMFBInterfaceEObject
			.eClass().getEStructuralFeature("connections"));
	fbConnections.add(destConnectionEObject);
	
	BasicEList globalConnections = (BasicEList) destIMGlobalInterfaceEObject.eGet(destIMGlobalInterfaceEObject
			.eClass().getEStructuralFeature("connections"));
	globalConnections.add(destConnectionEObject);
	
	
	/*remember in which interfaces the connections are added to*/
	Set<String> interfaceIds = new HashSet<String>();
	String execId = (String) destIMFBInterfaceEObject.eGet(destIMFBInterfaceEObject.eClass().getEStructuralFeature("id"));
	String varId = (String) destIMGlobalInterfaceEObject.eGet(destIMGlobalInterfaceEObject.eClass().getEStructuralFeature("id"));
	interfaceIds.add(execId);
	interfaceIds.add(varId);
	
	this._imConnectionAddedTo.put(uniqueId, interfaceIds);
	this._createdConnectionsDuringMigration.add(uniqueId);
	
}

/**
 * Appends the connection to the destination ConnectionModelRoot's connections list.
 */
private void addNewConnectionToConnectionModel(MigrationContext context,
		EObject destConnectionInterface) {

	EObject destConnectionRoot = MigrationUtils.getDestinationModelRoot(context,
			"http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", "ConnectionModelRoot",
			"connections");
	
	BasicEList connections = (BasicEList) destConnectionRoot.eGet(destConnectionRoot
			.eClass().getEStructuralFeature("connections"));
	
	int x = connections.size();
	// addUnique skips the list's duplicate check, so the assertion below only checks that the size
	// grew by exactly one.
	connections.addUnique(destConnectionInterface);
	Assert.isTrue(connections.size() == (x+1));
	
}

}
