/*
 * Creates a POU marker for each function block instance node and attaches it to the destination
 * interface of the program that contains it. For each node, getObjectInIM finds that program by
 * its first parent's name among the programs the copier tracks, falling back to MigrationUtils
 * when the interface reference is missing or a proxy. The new marker gets a random id, a name
 * built from the parent and node names, a data type and a path. A new interface is then built from
 * the marker and added to the interface model. The ids of created interfaces and markers go into
 * caller-owned sets, and the map of interfaces made for broken references is passed to
 * MigrationUtils.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FBIMPopulator {
	private Set<String> _createdFBInterfacesDuringMigration = new HashSet<String>();
	private Set<String> _createdFBMarkersDuringMigration = new HashSet<String>();
	/**
	 * Passed through to MigrationUtils.getIMReferenceFrom so that interfaces created for broken
	 * references are shared with the caller.
	 */
	private HashMap<String, String> _createdIMInterfacesForBrokenHREFS = new HashMap<String, String>();
	public FBIMPopulator(
			Set<String> createdFBInterfacesDuringMigration, 
			Set<String> createdFBMarkersDuringMigration,
			HashMap<String, String> createdIMInterfacesForBrokenHREFS) 
	{
		super();
		_createdFBInterfacesDuringMigration = createdFBInterfacesDuringMigration;
		_createdFBMarkersDuringMigration = createdFBMarkersDuringMigration;
		_createdIMInterfacesForBrokenHREFS = createdIMInterfacesForBrokenHREFS;

		
	}
	
	/**
	 * Nodes whose program or interface cannot be found are skipped without creating anything.
	 */
	public void update (ArrayList<IITNode> fbNodes, MigrationContext context){
		EPackage destProgPackage = context.getDestinationPackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		
		// The marker features are looked up once before the loop and reused for every node.
		EStructuralFeature pouPOUMarkerInstanceAspectIdFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("aspectID");
		
		EStructuralFeature pouPOUMarkerInstanceIdFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("id");
		
		EStructuralFeature pouPOUMarkerInstanceLibraryFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("inLibrary");
		
		EStructuralFeature pouPOUMarkerInstanceInterfaceNameFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("interfaceName");
		
		EStructuralFeature pouPOUMarkerInstanceDataTypeFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
		
		EStructuralFeature pouPOUMarkerInstanceDisplayNameFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("displayName");
		
		EStructuralFeature pouPOUMarkerInstancePathFeature = ((EClass) destProgPackage
				.getEClassifier("POUMarkerInstance")).getEStructuralFeature("path");
		
		
		for (IITNode fbs : fbNodes) {
		
			// Returns null when the parent name is null, when no tracked program matches it, or
			// when the fallback yields nothing.
			EObject destEObject = getObjectInIM(context, fbs);
			
			if(destEObject == null) {
					continue;
			} else {
				
				PVariable node = (PVariable) fbs.getASTNode();
				EObject pouMarker = EcoreUtil.create((EClass) destProgPackage
						.getEClassifier("POUMarkerInstance"));
				pouMarker.eSet(pouPOUMarkerInstanceAspectIdFeature, 4);
				String uniqueId = UUID.randomUUID().toString();
				pouMarker.eSet(pouPOUMarkerInstanceIdFeature, uniqueId);
				pouMarker.eSet(pouPOUMarkerInstanceLibraryFeature, false);
				String parentName = (String) destEObject.eGet(destEObject.eClass().getEStructuralFeature("interfaceName"));
				// For a parent interface "Main" and node "FB1" the name is "Main.FB1"; the same
				// value is also used as the display name.
				String name = parentName+"."+fbs.getNodeName();
				pouMarker.eSet(pouPOUMarkerInstanceInterfaceNameFeature, name);
				
				/*Datatypes*/
				AIfaceDataType afaceType = null;
				String typeName = HALNavigation.getTypeName(node.getType());
				/*remove safe from datatype*/
				if (typeName.indexOf("SAFE") != -1)
				{
					typeName = typeName.substring("SAFE".length());
				}
				afaceType = DatatypeUtilities.getDatatypeForString(typeName);
				pouMarker.eSet(pouPOUMarkerInstanceDataTypeFeature, afaceType);
				
				/*DisplayName*/
				pouMarker.eSet(pouPOUMarkerInstanceDisplayNameFeature, name);
				/*Path*/
				String fullQualifiedName = getFullyQualifiedVariableName("projectName", fbs.getNodeName());
				pouMarker.eSet(pouPOUMarkerInstancePathFeature, fullQualifiedName);
				
				/*editor id*/
				String editorID = (String)destEObject.eGet(destEObject.eClass().getEStructuralFeature("editorID"));
				
				EObject createdIMInterface = MigrationUtils.createIMInterface(context);
				// The new interface is built from the marker's attributes together with the
				// editorID of the parent program's interface.
				createdIMInterface= MigrationUtils.populateIMInterfaceAttributes(context, createdIMInterface, pouMarker, editorID, false, false);
				
				String interfaceID = (String) createdIMInterface.eGet(createdIMInterface.eClass().getEStructuralFeature("id"));
				
				// The interface id is recorded before the interface is added to the model, and the
				// marker id only after the marker is attached to its parent.
				this._createdFBInterfacesDuringMigration.add(interfaceID);
				
				MigrationUtils.addNewIMInterfaceToInterfaceModel(context, createdIMInterface);
				
				/*hook up to interface in parent*/
				this.hookupIMParent(context, destEObject, pouMarker);
				this._createdFBMarkersDuringMigration.add(uniqueId);
				
			}
		}
		
		
	}
	
	/**
	 * Joins the parts with dots in a fixed order: "prj", the project name,
	 * "instance_configuration", "control_aspect", and the instance path.
	 */
	private static String getFullyQualifiedVariableName(String projectName,
			String instancePath) {

		StringBuffer strBuff = new StringBuffer();
		strBuff.append("prj"); 
		strBuff.append(".");
		strBuff.append(projectName);
		strBuff.append(".");
		strBuff.append("instance_configuration");
		strBuff.append(".");
		strBuff.append("control_aspect");
		strBuff.append(".");
		strBuff.append(instancePath);
		return strBuff.toString();
	
	}
	
	
	/**
	 * Appends the marker to the markers list of the domain object contained by the given
	 * interface, so the marker becomes part of that parent's model.
	 */
	private void hookupIMParent(MigrationContext context,
			EObject imInterfaceObject, EObject pouMarker)
	{
		EObject domainObject = (EObject) imInterfaceObject.eGet(imInterfaceObject.eClass().getEStructuralFeature("containedDomainObject"));
		List markers = (List) domainObject.eGet(domainObject.eClass().getEStructuralFeature("markers"));
		markers.add(pouMarker);
	}
	
	//retrieves the data from the DESTINATION IM for the markers
	private EObject getObjectInIM(MigrationContext context,
			IITNode fbs) {

			/*object in IM*/
			EObject destIMInterfaceEObject = null;
			EPackage srcProgPackage = context
					.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
			EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage
					.getEClassifier("Program")).getEStructuralFeature("markers");
			Collection<EObject> srcInstancesOfProgram = context.getMigrationCopier().getTrackedOwners(srcProgramFeature);
			
			// Only the first parent is used to identify the owning program.
			String nodeName = ((IITNode)fbs.getParents().get(0)).getNodeName();
			if(nodeName==null) {
				return destIMInterfaceEObject;
			}
			
			for (EObject srcProgramInstance : srcInstancesOfProgram) {
					String editorName = (String) srcProgramInstance.eGet(srcProgramInstance.eClass().getEStructuralFeature("interfaceName"));
					// Names are matched ignoring case; programs with no interface name are
					// skipped.
					if(editorName==null || !editorName.equalsIgnoreCase(nodeName)) {
						continue;
					}
					
					EObject destProgramInstance = context
							.getMigrationCopier().getCopiedObject(srcProgramInstance);
					
					destIMInterfaceEObject = (EObject) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("containingICMInterface"));

					// A missing or proxy reference is rebuilt through MigrationUtils, using the
					// destination program's id.
					if(destIMInterfaceEObject==null || (destIMInterfaceEObject!=null && destIMInterfaceEObject.eIsProxy())) {
						String editorID = (String) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("id"));
						
						destIMInterfaceEObject = MigrationUtils.getIMReferenceFrom(destProgramInstance, context, editorID,this._createdIMInterfacesForBrokenHREFS);
					}
					
					// The first matching program wins, even if later ones share its name.
					break;
					
			}   
			
			return destIMInterfaceEObject;
			
		}
		
}
