package com.dravera.pas.profisafe.ui.compare;

import com.dravera.pas.device.gui.compare.editor.IFilterDiffNode;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profisafe.ui.internal.resources.Messages;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;

/**
 * Filter for PROFIBUS compare trees that keeps only leaves whose element is flagged for the FS
 * compare and, for leaves with both sides present, only those whose display values differ. The
 * counter and held node are never reset, so one instance serves one filter run.
 */
public class ProfiFilter implements IFilterDiffNode {
	private DiffNode onHoldNode;
	private int noOfDifferentNodes;
	
	/**
	 * Method to check if the passed difference node can be processed by this filter.
	 */
	public boolean canProcess(DiffNode diffNode) {
		// If either left or right element is not null then take that element
		DeviceCompareCategory node = null;
		// Assumes at least one side is non-null and is a DeviceCompareCategory; otherwise the cast
		// or getModel call throws.
		if (diffNode.getLeft() != null )
			node = (DeviceCompareCategory) diffNode.getLeft();
		else
			node = (DeviceCompareCategory) diffNode.getRight();
			
		//check if the model element of the node is a ProfibusConfiguration
		if (node.getModel() instanceof ProfibusConfiguration)
			return true;
		else
			return false;
	}
	
	public boolean filter(DiffNode node) {
		
		// Must run before the check below, because processNode fills noOfDifferentNodes and
		// onHoldNode while walking the tree.
		boolean status = processNode(node);
		
		//If there is only one different node and it is the cycle time node, remove it as well
		if ((noOfDifferentNodes == 1 ) && onHoldNode != null){
			// A cycle time difference on its own is not reported: if it was the only differing
			// leaf, it is pruned as well.
			removeNode(onHoldNode);
		}
		
		return status;
	}
	
	/**
	 * Method to process node.
	 * Filters the input difference node based on compare rules.
	 * The input node is a PROFIBUS CompareCategory node.
	 * @param node
	 * @return true => node has been pruned   false => node is not pruned
	 */
	private boolean processNode(DiffNode node) {
		
		// Becomes true once any node in this subtree has been removed; the first true from a child
		// is kept even if later children report false.
		boolean parent=false; //true if a node has been removed
	
		try {																//This is parent node, check if any of
			IDiffElement[] children = node.getChildren();					//the child nodes are different
			if (children.length != 0) {										// else delete parent
				// Children are handled before the parent, so a parent whose children were all
				// removed becomes a leaf and is itself judged by the checks below.
				for (int i = 0; i < children.length;  i++) {				//Deletion: from leaf node to root node
					IDiffElement element = children[i];
					if (element instanceof DiffNode) {
						boolean childChanged = processNode((DiffNode)element);
						if (!parent)
							parent = childChanged;
					}
				}
			}
			
			// Checked after the loop because child removal can empty a node that had children on
			// entry.
			if (!node.hasChildren()) {
				if (node.getLeft() != null && node.getRight() != null) {
					
					//check if node instance of DeviceCompareElement
					if (node.getLeft() instanceof DeviceCompareElement ) {
						
						DeviceCompareElement left = null;
						DeviceCompareElement right = null;
						
						left = (DeviceCompareElement) node.getLeft();
						right = (DeviceCompareElement) node.getRight();
						
						// if FS Compare 	
						if (left.isFSCompare()) {
							// Equal display values on an FS leaf mean no difference, so the leaf
							// is dropped; unequal values are counted and given a child showing
							// both values.
							if (left.getDisplayValue().equals(right.getDisplayValue())) {
								parent = removeNode(node);
							} else {
								this.addChildNode(node, left, right);
								//set change
								new DiffNode(node, Differencer.CHANGE, null, new IFilterDiffNode.TreeValueTypeElement(left.getDisplayValue()), new IFilterDiffNode.TreeValueTypeElement(right.getDisplayValue()));
							}	
						} else {
							parent = removeNode(node);
						} 
					}
					else{
						parent = removeNode(node);
					}
				}
				// only the left element is present
				else if(node.getLeft() != null) {
					
					if (node.getLeft() instanceof DeviceCompareElement) {
						DeviceCompareElement left = null;
						left = (DeviceCompareElement) node.getLeft();
					
						// if FS Compare 	
						if (!left.isFSCompare()) {
							// A left-only leaf is kept only if it is an FS attribute; it then gets
							// a LEFT-kind child holding its value.
							parent = removeNode(node);
						} else {
							this.addChildNode(node, left, null);
							//set left-only change
							new DiffNode(node, Differencer.LEFT, null, new IFilterDiffNode.TreeValueTypeElement(left.getDisplayValue()), null );
						}
					} else{
						parent = removeNode(node);
					}
				} else if (node.getRight() != null ) {
					
					if (node.getRight() instanceof DeviceCompareElement) {
						DeviceCompareElement right = null;
						right = (DeviceCompareElement) node.getRight();
						// Mirror of the left-only case, producing a RIGHT-kind child.
						if (!right.isFSCompare()) {
							parent = removeNode(node);
						} else {
							this.addChildNode(node, null, right);
							//set right-only change
							new DiffNode(node, Differencer.RIGHT, null, null, new IFilterDiffNode.TreeValueTypeElement(right.getDisplayValue()) );
						}
					} else{
						parent = removeNode(node);
					}
				}			
			}	
		} catch (Throwable e) {
			// Any failure is only printed, and the removals made so far stay in place.
			e.printStackTrace();
		} 
		
		return parent;
	}
	

	/**
	 * Method to register a different node
	 * @param node
	 * @param left
	 * @param right
	 */
	private void addChildNode(DiffNode node, DeviceCompareElement left, DeviceCompareElement right) {
		
		//Take the name of the device compare element from left, or from right if left is missing
		String name = (left != null )? left.getName() : right.getName() ;
		//If exactly one node is different and if it is Cycle Time
		// Need to store so that it can be removed later at the end
		if (StringFormattingUtils.deleteColon(Messages.Other_Field_CycleTime).equals(name)) {
			// Matched by display name against the same colon-stripped label the content providers
			// use for the cycle time element, so both must stay in step.
			onHoldNode = node;
					
		}
		// Counts every kept differing leaf, including the cycle time one, so that filter can tell
		// whether the cycle time was the only difference.
		noOfDifferentNodes++;
		
		
	}
	
	/**
	 * Method to remove Node
	 * Removes the node from its parent and returns true.
	 * @param node
	 * @return boolean 
	 */
	private boolean removeNode(DiffNode node) {
		// Assumes the node has a DiffNode parent; the root node passed to filter has none if it
		// reaches this point.
		DiffNode parentNode = ((DiffNode)node.getParent());
		parentNode.remove(node);
		boolean parent = true;
		return parent;
	}
	
	
}
