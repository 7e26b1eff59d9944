package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodesByIdsVisitor;
import com.dravera.pas.iec1131.logic.ld.visitors.FindLDModelNodeByNameVisitor;
import com.dravera.pas.iec1131.logic.ld.visitors.FindNodeByIdVisitor;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceFactoryImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class LadderModelUtils {

	private static final String           UTF_8 = "UTF-8";
	private static final String EN="EN", ENO="ENO";

	/**
	 * The sole purpose of this private static class is to collect the objects off the Rung and return them. 
	 */
	private static class LDModelObjectsCollector<T> extends LLDSwitchStopable<EObject> {
		/**
		 * Holds every visited node except the power rail, in visit order.
		 */
		private List<INode> _allObjects = new ArrayList<INode>();

		public LDModelObjectsCollector() {
			/* nothing to do */
		}

		List<INode> getCollectedNodes() {
			return _allObjects;
		}

		@Override
		public EObject caseINode(INode object) {
			// The power rail is skipped, so a temp resource or caller list never gets it; the rung
			// holds it through setPowerRail instead.
			if(!(object instanceof PowerRail)) { // the power rail is not collected
				_allObjects.add(object);
			}
			return object;
		}
	}

	/**
	 * Populates the inital Rung elements...
	 *   
	 */
	public static void populateInitialRung(Resource res,TransactionalEditingDomain ted,Rung r) {
		// Builds the minimal rung: power rail -> contact -> coil -> ground rail, each joined from
		// output 0 to input 0.
		PowerRail p = LadderCreationFactory.createPowerRail();
		NormalContact normalContact = LadderCreationFactory.createNormalContact();
		NormalCoil normalCoil = LadderCreationFactory.createNormalCoil();
		GroundRail g = LadderCreationFactory.createGroundRail();

		// add powerrail and the connections between it and the rail 

		r.setPowerRail(p);
		LadderModelUtil.connectOut(p, 0, normalContact, 0);
		LadderModelUtil.connectOut(normalContact, 0, normalCoil, 0);
		LadderModelUtil.connectOut(normalCoil, 0, g, 0);

		// The power rail is not added to the resource; only the three other nodes are. With a null
		// resource the nodes stay only linked, not stored.
		if(res != null){
			addEObjectToResource(res,ted,normalContact);
		    addEObjectToResource(res,ted,normalCoil);
		    addEObjectToResource(res,ted,g);	
		}
	}


	/**
	 * Find an {@link INode} object in the Ladder Diagram by it's id, if available:
	 * <p>
	 * note: an NullPointerException exception is thrown if the _targetID is null.
	 * </p>
	 * <p>
	 * Parameters to the constructor:<br>
	 * targetId: String - the EMF ID of the targeted node.
	 * </p>
	 */
	public static INode findNodeById(LadderDiagram ladderDiagram, String targetId) {

		FindNodeByIdVisitor<INode> findNodeVisitor = new FindNodeByIdVisitor<INode>(targetId);
		DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);

		iter.visitOnce(findNodeVisitor);        

		return findNodeVisitor.getNode();
	}

	/**
	 * Find a collection of {@link IWithID} objects in the LadderDiagram by their ids.
	 * <p>
	 * Parameters to the constructor:<br>
	 * <br>
	 *  The constructor expects a collection of unique IDs of IWithID nodes.
	 * </p>
	 *	
	 */
	public static Map<String, IWithID> findIDableNodesByIds(LadderDiagram ladderDiagram, Collection<String> ids) {
		FindIDableNodesByIdsVisitor visitor = new FindIDableNodesByIdsVisitor(ids);
		DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
		// The cast picks the visitOnce overload that takes an LldSwitch.
		iter.visitOnce((LldSwitch) visitor);
		return visitor.getNodeByIdMap();
	}

	/**
	 * Find an {@link IWithID} object in the Ladder Diagram by it's id, if available:
	 * <p>
	 * note: an NullPointerException exception is thrown if the _targetID is null.
	 * </p>
	 * <p>
	 * Parameters to the constructor:<br>
	 * targetId: String - the EMF ID of the targeted node.
	 * </p>
	 */
	public static IWithID findIDableNodeById(LadderDiagram ladderDiagram, String targetId) {
		FindIDableNodeByIdVisitor<IWithID> findNodeVisitor = new FindIDableNodeByIdVisitor<IWithID>(targetId);
		DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
		iter.visitOnce(findNodeVisitor);
		return findNodeVisitor.getNode();
	}

	/**
	 * Find an {@link INode} object in the Ladder Diagram by its name, if available.
	 * 
	 * @param ladderDiagram the ladder diagram to search
	 * @param targetName the name of the targeted node
	 * @return the matching node, or null if none was found
	 */
	public static INode findNodeWithNodeName(LadderDiagram ladderDiagram, String targetName) {
		FindLDModelNodeByNameVisitor<INode> findNodeVisitor = new FindLDModelNodeByNameVisitor<INode>(targetName);
		DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
		iter.visitOnce(findNodeVisitor);

		return findNodeVisitor.getNode();
	}

	/**
	 * This method will iterate through all the inputs and outputs on the ladder diagram callsymbol,
	 * and will replace their names with those specified.
	 * 
	 * @param cs
	 *            The CallSymbol node on which the <tt>setInterfaceNames ( CallSymbol, List<String>, List<String>)</tt> operation
	 *            is to be performed.
	 * @param inputNames
	 *            A list of new input socket names. Note that the list sizes (<tt>inputNames</tt>) must equal the number of input sockets
	 *            in the specified callSymbol.
	 * @param outputNames
	 *            A list of new output socket names. Note that the list sizes (<tt>outputNames</tt>) must equal the number of output
	 *            sockets in the specified callSymbol.
	 * @throws IllegalArgumentException
	 *             if the number of inputs/outputs passed into the method is not equal to the number of inputs/outputs on the
	 *             CallSymbol.
	 */
	public static void setInterfaceNames(CallSymbol cs, List<String> inputNames, List<String> outputNames) throws IllegalArgumentException {
		LadderModelUtils.setInterfaceNames(cs, inputNames, outputNames, true);
	}
	
	/**
	 * This method will iterate through all the inputs and outputs on the ladder diagram callsymbol,
	 * and will replace their names with those specified.
	 * 
	 * @param cs
	 *            The CallSymbol node on which the <tt>setInterfaceNames ( CallSymbol, List<String>, List<String>, boolean)</tt> operation
	 *            is to be performed.
	 * @param inputNames
	 *            A list of new input socket names. Note that the list sizes (<tt>inputNames</tt>) must equal the number of input sockets
	 *            in the specified callSymbol.
	 * @param outputNames
	 *            A list of new output socket names. Note that the list sizes (<tt>outputNames</tt>) must equal the number of output
	 *            sockets in the specified callSymbol.
	 * @param autoIncludeEnEno
	 *            If true, the first input and output sockets of the CallSymbol are named <tt>EN</tt>/<tt>ENO</tt>
	 * @throws IllegalArgumentException
	 *             if the number of inputs/outputs passed into the method is not equal to the number of inputs/outputs on the
	 *             CallSymbol.
	 */
	public static void setInterfaceNames(CallSymbol cs, List<String> inputNames, List<String> outputNames,  boolean autoIncludeEnEno) throws IllegalArgumentException {
						
			List<InputSocket> inputSockets = cs.getInputSockets();
			List<OutputSocket> outputSockets = cs.getOutputSockets();
			
			// With EN/ENO on, each side needs one extra socket; for example 3 input names need 4
			// input sockets.
			int expectedInputsSize = autoIncludeEnEno ? inputNames.size() + 1: inputNames.size(), // factor in for enable input
				expectedOutputsSize = autoIncludeEnEno ? outputNames.size() + 1: outputNames.size(); // factor in for enable out

			// Sizes are checked before any rename, so a mismatch leaves every socket name
			// untouched.
			if (inputSockets.size() == expectedInputsSize && outputSockets.size() == expectedOutputsSize) {

				int indexMod = 0;
				
				// Socket 0 on each side is reserved for EN/ENO, and the caller's names are shifted
				// by one; for example inputNames[0] goes to socket 1.
				if(autoIncludeEnEno){
					inputSockets.get(0).getSocketIdentifier().setName(EN);
					outputSockets.get(0).getSocketIdentifier().setName(ENO);
					indexMod = 1;
				}
							
				for(int i=0; i< inputNames.size(); i++) {
					((InputSocket)inputSockets.get(i + indexMod)).getSocketIdentifier().setName(inputNames.get(i));
				}
					
				for(int i=0; i< outputNames.size(); i++) {
					((OutputSocket)outputSockets.get(i + indexMod)).getSocketIdentifier().setName(outputNames.get(i));
				}
					
			} else {
				throw new IllegalArgumentException(
					"The number of input/output names does not match the number of input/output sockets on the specified CallSymbol.");
			}		
	}

	/**
	 * A convenience method to add an eObject to a resource.
	 * 
	 * @param res The resource to be updated
	 * @param ted The editing domain over which the operation is to be performed 
	 * @param eObject The {@link EObject} to be updated
	 */
	public static void addEObjectToResource(Resource res,TransactionalEditingDomain ted, final EObject eObject) {
		// Without an editing domain nothing is added, so the object stays outside the resource
		// without any error.
		if(ted == null) return;
		
		IUndoableOperation addObjectToResource = new PASAbstractEMFOperation(ted, "add eobject to resource") {		
	
			
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
			{
				res.getContents().add(eObject);
				
				return Status.OK_STATUS;
			}
	
		};
		
		try {	
			// Runs straight away, with no monitor or info; an ExecutionException is logged, not
			// thrown, so callers cannot tell the add failed.
			addObjectToResource.execute(null, null);
		}
		catch(ExecutionException exEx) {			
			ExceptionLogger.logException(exEx);
		}
		
	}

	/**
	 * @return the EMF ID of the given node
	 */
	public static String getNodeId(EObject node) {
		return EcoreUtil.getID(node);
	}


	/**
	 * A simple, modular convenience method that is used to set the name of a specified input/output LadderBlockInterface object.
	 * 
	 * @param newName
	 *            The new name which will be set on the LadderBlockInterface.
	 * @param oldName 
	 *            the name of the socket to be changed.
	 * @param sockets
	 *            the list of sockets (input/output) to search.
	 */
	private static void findMatchingSocket(String newName, String oldName, List<LadderBlockInterface> sockets) {
		// The old name is matched ignoring case, and only the first match is renamed.
		for(LadderBlockInterface lbi : sockets){
			if(lbi.getName().equalsIgnoreCase(oldName)) {
				lbi.setName(newName);
				break;
			}
		}
	}

	/**
	 * This method iterates through all the eObjects that need to be updated based on notifications retrieved. 
	 * For each entry in the map, find out the type of it and based on that process it accordingly.
	 * 
	 * @param ted The editing domain over which the operation is to be performed 
	 * @param eObjects The {@link EObject}'s to be updated
	 * @param newName the new name of the {@link EObject} to be updated
	 */
	public static void updateCallSymbolType(TransactionalEditingDomain ted, final Map<EObject,String> eObjects, final String newName ){
		// Every rename runs inside one EMF operation, so cache and model updates happen in a
		// single write step.
		IUndoableOperation updateObjectToResource = new PASAbstractEMFOperation(ted, "Update eobject to resource") {				
			
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
			{					
				for (Iterator<EObject> iterator = eObjects.keySet().iterator(); iterator.hasNext();) {
									
					EObject eObject = iterator.next();
					
					// Only named objects can be renamed; any other keys are skipped.
					if(!(eObject instanceof WithName)) {
						continue;
					}
					
					WithName wn = (WithName) eObject;
					String socketName = wn.getName();
					
					// get the parent node (callsymbol / internal input / internal output		
					EObject nodeParent = wn.eContainer().eContainer();
					// update the call symbol, if we're seeing the information
					if(wn.eContainer() instanceof CallSymbol){
						CallSymbol callSymbol = (CallSymbol) wn.eContainer();
						String oldName = callSymbol.getType().getName();
						// The cache entry moves from the old type name to the new one. When no
						// block is cached, null is stored under the new name.
						LadderBlock ladderBlock = (LadderBlock)LadderBlocksCache.getInstance().getLadderBlock(oldName);
						if( ladderBlock!=null )
							ladderBlock.setName(newName);
						LadderBlocksCache.getInstance().removeFromCache(oldName); // remove the old callsymbol
						LadderBlocksCache.getInstance().addLadderBlock(newName, ladderBlock); // add the new callsymbol
						
					// will have to search for the correct socket
					} else if(wn.eContainer() instanceof ISocket && nodeParent instanceof CallSymbol){
						// get the modified name, and see if the ladder block in the cache has the required name.
						CallSymbol callSymbol = (CallSymbol)nodeParent;							
					    LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(callSymbol.getType().getName());	
                        
					    // With no cached block for this call symbol's type there is no interface
					    // to rename, and the model name is left as it is too.
					    if(ladderBlock == null)
					    	continue; // no matches to update
					    	
					    // will look for the desired input
					    if(wn.eContainer() instanceof InputSocket){
					    	findMatchingSocket(newName,socketName, ladderBlock.getInputs());
					    } else if(wn.eContainer() instanceof OutputSocket){// will look for a matching output
					    	findMatchingSocket(newName, socketName, ladderBlock.getOutputs());
					    }
					}
					
					//set the name of the internal variable if specified in the map of eobjects
					// else just use the name that has been supplied
					String n = eObjects.get(eObject);														
					// A null map value means "use newName"; any other value is written as given.
					wn.setName(n != null ? n : newName ); // will default to the newName if the map contained a void value					
				}			
				return Status.OK_STATUS;
		}

	};
	
	try {	
		updateObjectToResource.execute(null, null);
	}
	catch(ExecutionException exEx) {
		ExceptionLogger.logException(exEx);
	}
	
}

	/**
	 * Get the XMI representation of a LadderDiagram. If the LadderDiagram is currently contained in an EMF resource
	 * then that resource does not have to be saved. This method will get the resource that contains the LadderDiagram
	 * and put that into an XMI file. If the LadderDiagram is not contained in a resource a temporary resource will be
	 * created to put the LadderDiagram into an XMI file. LD elements that are referenced by the LadderDiagram but that
	 * don't appear as children of the LadderDiagram itself will also be put into the temporary resource, and the XMI
	 * output.
	 * 
	 * @param ldModel
	 * @return XMI representation of the LadderDiagram
	 * @throws RuntimeException
	 *             if anything goes wrong when writing the EMF resource
	 */
	public static String getLadderDiagramAsXMIString(LadderDiagram ldModel) {
		String ldModelXMI = null;
		Resource resource = null;
		// A diagram not held in a resource is put in a temporary one together with its collected
		// nodes, so the referenced nodes are written into the XMI too. Note that this attaches the
		// diagram to that temporary resource.
		if (ldModel.eResource() == null) {
			URI uri = URI.createPlatformResourceURI("temp", true);
			PlatformXMIResourceFactoryImpl resourceFactory = new PlatformXMIResourceFactoryImpl();
			resource = resourceFactory.createResource(uri);
			addModelToTempResource(resource, ldModel);
		} else { // the ldModel is inside an eResource, we don't add every thing that ldModel refers to.
			resource = ldModel.eResource();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_ENCODING, UTF_8);
			// save without the CRC
			options.put("PAS_OPTION_SAVE_CRC", "N");
			resource.save(bos, options);
			ldModelXMI = new String(bos.toByteArray(), UTF_8); // convert the xmi to a utf-8 string...
		} catch (IOException e) {
			// IOException is wrapped as unchecked, so callers do not have to catch it.
			throw new RuntimeException(e);
		}
		return ldModelXMI;
	}

	/**
	 * Uses the {@link LDModelObjectsCollector} class to populate the temporary resource with the Rung objects returned
	 * from the collector, as well as the rung itself.
	 * 
	 * @param resource
	 * @param ldModel
	 */
	private static void addModelToTempResource(Resource resource, LadderDiagram ldModel) {

		DepthFirstIterator iter = new DepthFirstIterator(ldModel);
		LDModelObjectsCollector<EObject> collector = new LDModelObjectsCollector<EObject>();
		iter.visitOnce(collector);
		// The diagram goes in first, ahead of its nodes, so it is the first root of the resource.
		resource.getContents().add(ldModel);
		resource.getContents().addAll(collector.getCollectedNodes());
	}

	/**
	 * Utility method, will take any ladderObject (rung or callsymbol) and return all the indexed nodes that it references
	 * 
	 * @param ldModel
	 *            the ladder object who's nodes are to be retrieved
	 * @return List<INode> 
	 * 			the list of nodes that are referenced by the ladder object (passed as the first paratemer to this method)
	 */
	public static List<INode> getINodesFromLadderObject(PLadderObject ldModel){
		DepthFirstIterator iter = new DepthFirstIterator(ldModel);
		LDModelObjectsCollector<EObject> collector = new LDModelObjectsCollector<EObject>();
		iter.visitOnce(collector);
   	    
		return collector.getCollectedNodes();
}
	
	
	/**
	 * This function looks at the parameter <code>callSymbolNode</code>.
	 * If <code>inputs</code> is true, it will look at all the
	 * input sockets of the callsymbol, else it will look at all the output sockets.
	 * <p/>
	 * For a given socket, it looks for a connection to a variable. If a variable was found,
	 * the socket name is paired with the variable name.
	 * <p/>
	 * The result has the format <br/>
	 * 		<tt>{(Interface_Name, VariableName), (Interface_Name, VariableName)...}</tt><br/>
	 * 
	 * @param callSymbolNode
	 * 				the {@link CallSymbol} on which the operation is to be performed.
	 * @param inputs
	 * 				if <code>true</code>, the input sockets are processed, else the output sockets are processed.
	 * @return 
	 * 				a list of single-entry maps from upper-case socket name to variable name
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<HashMap<String,String>> createCallSymbolParameterToValueList(CallSymbol callSymbolNode, boolean inputs) {
		if(inputs) {
			EList<InputSocket> inputsockets = callSymbolNode.getInputSockets();

			ArrayList<HashMap<String,String>> interfaceList = new ArrayList<HashMap<String,String>>(inputsockets.size());
			
			for(InputSocket socket:inputsockets) {
				String name = socket.getSocketIdentifier().getName();

				// Only the first connection is used, and only when it comes from a PrimeInput;
				// sockets that are not connected or are fed by other nodes are left out. This
				// means the list can be shorter than the socket count.
				if(!socket.getOutputs().isEmpty()) {
					INode parent = ((OutputSocket) socket.getOutputs().get(0)).getParent();
					if(parent instanceof PrimeInput) {
						String value = ((PrimeInput) parent).getVarName().getName();

						HashMap<String,String> interface2ValueMap = new HashMap<String,String>(1);
						// Keys are upper-cased, so "in1" comes back as "IN1", while variable names
						// keep their own case.
						interface2ValueMap.put(name.toUpperCase(), value);
						interfaceList.add(interface2ValueMap);
					}
				}
			}

			return interfaceList;
		}
		
		EList<OutputSocket> outputsockets = callSymbolNode.getOutputSockets();
		ArrayList<HashMap<String,String>> outInterfaceList = new ArrayList<HashMap<String,String>>(outputsockets.size());			 												

		for(OutputSocket socket:outputsockets) {
			String name = socket.getSocketIdentifier().getName();
			
			// Same rule for outputs: only the first connection, and only when it goes to a
			// PrimeOutput.
			if(!socket.getInputs().isEmpty()) {
				INode parent = ((InputSocket) socket.getInputs().get(0)).getParent();

				if(parent instanceof PrimeOutput) {
					String value = ((PrimeOutput) parent).getVarName().getName();

					HashMap<String,String> interface2ValueMap = new HashMap<String,String>(1);
					interface2ValueMap.put(name.toUpperCase(), value);
					outInterfaceList.add(interface2ValueMap);
				}
			}
		}

		return outInterfaceList;
	}
}
