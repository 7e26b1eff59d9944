package com.dravera.pas.network.gui.pasconnectinterface.dialogs;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

/**
 * Text filter for the reference tree
 */
public class AddPasconnectVarTextFilter extends ViewerFilter {

    /**
     * Filters tree nodes by a case-insensitive match of their label against the text in the filter
     * field.
     */
    private Text _filterField;
    /**
     * Static field, so every instance shares the project name set by the most recent constructor
     * call.
     */
    private static String _projectName;
    
    public AddPasconnectVarTextFilter(Text filterField, String projectName) {
    	_filterField=filterField;
    	_projectName = projectName;
    }
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        boolean result = true;
        // An empty, missing or disposed filter field lets every element through.
        if (_filterField != null && !(_filterField.isDisposed())) {
            final String filterString = _filterField.getText();
            if(!filterString.isEmpty()) {
                // Only PlatformInstanceTreeNode elements are filtered; anything else is always
                // shown.
                if (element instanceof PlatformInstanceTreeNode) {
                	result = isMatch(filterString,(PlatformInstanceTreeNode) element);
                }
            }
        }
        return result;
    }
    
    /**
     * Returns true if the node is the project node or a child of it, or if the filter matches
     * the label of the current node, any of its descendants or any ancestors.
     * Items that do not match and have no matching descendants are filtered out of the view.
     * @param filterString the filter to match
     * @param node the tree node
     * @return - boolean.
     */
    public boolean isMatch(String filterString,IPlatformInstanceTreeNode node) {
    	
        if(nodeNameMatch(filterString,node) 
        		|| isProjectNode(node)) {
        	return true;
        }
        
        // check if the parent is the project node
        IPlatformInstanceTreeNode parent = node.getParent();
        // Direct children of the project node are always shown, so the top level never disappears.
        if(parent != null && isProjectNode(parent)) {
        	return true;
        }

        // any of the ancestors match?
        while(parent != null) {
        	
        	if(nodeNameMatch(filterString,parent)) {
        		return true;
        	}
        	
        	parent = parent.getParent();
        }
        
        // does any of the descendants match?
        boolean match = doAnyDescendantsMatch(filterString,node);
        return match;    
    }
    
    /**
     * Returns true if node is the project
     * @param node
     * @return boolean
     */ 
    private static boolean isProjectNode(IPlatformInstanceTreeNode node) {
		// Project nodes are found by name equality, so any node whose name matches the project
		// name is treated as a project.
		return node.getName().equals(_projectName);
	}

    /**
     * Returns true if any contained descendants label matches the filter text.
     * @param filterString the filter text 
     * @param node the tree node
     * @return - boolean.
     */
    private static boolean doAnyDescendantsMatch(String filterString,IPlatformInstanceTreeNode node) {
        boolean match = false;

        if(node.getChildren() == null || node.getChildren().isEmpty()) {
        	//no children to investigate
        	return false;
        }
        // check whether any of the children or their descendants match
        for(IPlatformInstanceTreeNode child : node.getChildren()) {
        	
            if(nodeNameMatch(filterString,child)){
                match = true;
                break;
            }
            
            // recursively check
            if(doAnyDescendantsMatch(filterString,child)) {
                match = true;
                break;
            }
        }
        return match;
    }
    
    /**
     * Returns whether the label of this node matches the filter text, ignoring case
     */
    private static boolean nodeNameMatch(String filterString,IPlatformInstanceTreeNode node) {
    	// For example, the filter "Out" matches the label "digitalOutput1".
    	return node.getLabel().toLowerCase().contains(filterString.toLowerCase());
    }
}
