package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderFlattenArrays;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Class ITToCVisitor.
 * Special visitor for visiting IT nodes until the arrayNode that is specified
 * in the constructor 
 */
public class ITToCVisitor extends ITVisitor{

	/** The instance builder. */
	private CInstanceBuilderVisitor	instanceBuilder				= null;
	
	/** The instance element */
	private InstanceElement			instanceElement  	   		= null;
	
	/** Initial variable reference name. */
	private String					varReferenceName			= null;

	/** The IT path. */
	private String					itPath    					= null;
	
	/** The root node. */
	private final Node				rootNode;
	
	/** The node where visiting shall stop. */
	private IITNode					stopNode					= null;
	
	/** The flattened array path from ITVisitorNodeFinderFlattenArrays */
	private Collection<IITNode>	flattenedArrayPath;
	
	/**
	 * Instantiates a new ITToC visitor
	 *
	 * @param astC the AST controller
	 * @param rootNode the root node
	 * @param varReferenceName the initial variable reference name
	 * @param inputArrayPath the input array path
	 * @param stopNode the node where visiting shall stop
	 */
	public ITToCVisitor(AstController	astC, final Node rootNode, String varReferenceName, final String inputArrayPath,  
			final IITNode stopNode) {
		// The IT path is copied, then the instance tree is searched from the root of the stop
		// node's tree. The resulting flattened path decides which parent nodes collectInstance may
		// climb into.
		this.instanceBuilder = new CInstanceBuilderVisitor(astC);
		this.rootNode 		 = rootNode;
		this.varReferenceName = varReferenceName;
		this.itPath 		 = new String(inputArrayPath);
		this.stopNode = stopNode;
		IITNode IT	 		 = ITUtils.getITRoot(stopNode);
		ITVisitorNodeFinderFlattenArrays v = new ITVisitorNodeFinderFlattenArrays(itPath);
		IT.apply(v);
		flattenedArrayPath = v.getPath();
	}


	/**
	 * Initialises the instance element by applying the instance builder to the root node.
	 */
	public void initializeWithParentNodeInstance() {
		rootNode.apply(this.instanceBuilder);
		this.instanceElement = instanceBuilder.getInstanceElement();
	}
	
	/**
	 * Initialises the instance element based on the instance data template - See Consts INSTANCEDATA
	 */
	public void initializeWithInstanceData() {
		this.instanceElement = new InstanceElement(Consts.INSTANCEDATA.get(),"");
	}
	
	// Consumes the part of the IT path belonging to the node, then collects its instance
	public void caseInstTreeNode(IITNode instTreeNode) {
		if (instTreeNode instanceof ITArrayNode) {
			instanceBuilder.reset();
			instanceBuilder.setArrayNode((ITArrayNode) instTreeNode);
			// For an array node, the trailing index digits are parsed into integers and set on the
			// node, then cut from itPath along with their leading dot. For example, "a.b.2.3" with
			// two indices sets [2, 3] and leaves "a.b".
			String indexPath = extractArrayIndexPath(itPath,instTreeNode);

			if (!indexPath.isEmpty()) {
				String[] indexArray = indexPath.split("\\.");
				List<Integer> indexArrayInt = new ArrayList<Integer>(indexArray.length);
				for (String index:indexArray) {
					indexArrayInt.add(Integer.parseInt(index));
				}
				((ITArrayNode) instTreeNode).setArrayIndex(indexArrayInt);
				// The path is always shortened here, even when no index is found, which keeps the
				// walk moving toward the root.
				itPath = itPath.substring(0, itPath.length() - (indexPath.length() + 1));
			} 

		} else {
			instanceBuilder.reset();
			if (!(itPath.equalsIgnoreCase(instTreeNode.getNodeName()))) {
				// Strips the node name and the separator in front of it from the end of the path.
				// When the path equals the name, it becomes empty, which stops the climb in
				// collectInstance.
				int nameIndex = itPath.toLowerCase().lastIndexOf(instTreeNode.getNodeName().toLowerCase());
				itPath = (nameIndex > 0) ? itPath.substring(0, nameIndex-1) : "";
			} else {
				itPath = "";
			}  
			// Only a node declared directly in the root POU uses the caller-given reference name;
			// any other node is referenced by its own name.
			if (findEnclosingPou(instTreeNode.getASTNode()).equals(rootNode)) {
				instanceBuilder.setVarReferenceName(varReferenceName);
			} else {
				instanceBuilder.setVarReferenceName(instTreeNode.getNodeName());
			}
		}
		collectInstance(instTreeNode);
	}
	
	/**
	 * Extract the trailing array index path from the IT path.
	 *
	 * @param IT_Path the IT path
	 * @param instTreeNode the inst tree node
	 * @return the string the array path
	 */
	private String extractArrayIndexPath(final String IT_Path, final IITNode instTreeNode) {
		// Walks backward over digits and dots, counting one dot per index, so it stops at the dot
		// in front of the first index. The leading part up to the first dot is then dropped.
		int nbIndices = ITUtils.getFirstArrayIndex((ITArrayNode) instTreeNode).size();
		StringBuilder result = new StringBuilder();
		for (int i=IT_Path.length()-1; i>=0;i--) {
			char aChar = IT_Path.charAt(i);
			if (Character.isDigit(aChar) || aChar == '.') {
				result.insert(0,aChar);
				if (aChar == '.') {
					nbIndices--;
					if (nbIndices == 0) {
						break;
					}
				}
			} else {
				break;
			}
		}
		String arrayPath = result.toString();
		arrayPath = arrayPath.substring(arrayPath.indexOf('.')+1);		
		return arrayPath;
	}	
	
	@Override
	public void outInstTreeNode(IITNode aInstTreeNode) {
		// Visiting stops after leaving the stop node, so nodes beyond it are not processed.
		if ((aInstTreeNode instanceof ITArrayNode) && (aInstTreeNode == stopNode)) {
			this._stopVisiting = true;
		}
	}
	
	/**
	 * Find enclosing pou.
	 *
	 * @param childNode the child node
	 * @return the node
	 */
	private Node findEnclosingPou(final Node childNode) {
		// Recurses upward until the parent is a function, POU or types element. It assumes such an
		// ancestor exists; if it does not, parent() eventually returns null and the call fails.
		Node parentNode = null;
		if (childNode.parent() instanceof AFunctionElem
				|| childNode.parent() instanceof APouElem
				|| childNode.parent() instanceof ATypesElem) {
			parentNode = childNode.parent();
		} else {
			parentNode = findEnclosingPou(childNode.parent());
		}
		return parentNode;
	}	
	
	/**
	 * Collect instance.
	 *
	 * @param instTreeNode the inst tree node
	 */
	private void collectInstance(final IITNode instTreeNode) {
		// Parents are processed before merging, and only while path remains and the parent lies on
		// the flattened path. Each node's instance is then merged with the element built so far,
		// or becomes that element if none exists yet.
		instTreeNode.getASTNode().apply(instanceBuilder);
		final InstanceElement instance 						= instanceBuilder.getInstanceElement();
		if (instTreeNode.getParents() != null) {
			for (IITNode insNode:instTreeNode.getParents()) {
				if (!this.itPath.isEmpty()) {
					if (flattenedArrayPath.contains(insNode)) { 
						if (insNode instanceof ITArrayNode) {
							this.caseInstTreeNode(insNode);
						} else {
							insNode.apply(this);
						}
					}
				}
			}
		}
		if (instanceElement != null) {
			instance.mergeInstance(instanceElement);		
		} else {
			instanceElement = instance;
		}
	}

	/**
	 * Gets the instance.
	 *
	 * @return the instance
	 */
	public InstanceElement getInstance() {
		return this.instanceElement;
	}


}
