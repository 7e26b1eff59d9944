package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class is used to display the actually used checkbox tree
 * widget of a dialog.
 *
 */
public class CheckboxTreeSelector extends TreeSelector {
   
    private boolean _enableParentDeselection;

    private boolean _includeChildren = false;
    
    public CheckboxTreeSelector( Composite panel, ITreeSelectorHandler handler, int style ){
        // Defaults to a horizontal span of 2 with parent deselection off.
        this ( panel, handler, 2, false, style );
    }
    
    /**
     * This constructor can be used from an inheriting class to provide an own checkbox viewer
     * for the CheckBox selector.
     * 
     * @param panel
     * @param handler
     * @param hSpan
     * @param enableParentDeselection
     * @param cBViewer
     */
    public CheckboxTreeSelector( Composite panel, ITreeSelectorHandler handler, 
                                 int hSpan, boolean enableParentDeselection, TreeViewer cBViewer ) {
        // The viewer passed here must be a CheckboxTreeViewer, because the listeners and
        // checked-node accessors cast it unconditionally.
        super( panel, handler, hSpan, cBViewer );
        _enableParentDeselection = enableParentDeselection;
    }

    public CheckboxTreeSelector( Composite panel, ITreeSelectorHandler handler, 
            int hSpan, boolean enableParentDeselection, int style ) {
        super( panel, handler, hSpan, new CheckboxTreeViewer( panel, style ) );
        _enableParentDeselection = enableParentDeselection;
    }

    
      
    /**
     * Takes effect on the next check change or expansion; states already shown are not recomputed.
     */
    public void setIncludeChildren(boolean includeChildren) {
        this._includeChildren = includeChildren;
    }

     
    /**
     * Registers the selection changed listener and the check state listener.
     */
    @Override
    protected void initSelectionChangedListener() {
        _treeViewer.addSelectionChangedListener( new ISelectionChangedListener(){
            public void selectionChanged( SelectionChangedEvent event ) {
                updateIPath( event );
            }
        } );
        addCheckStateListener();
    }
    
    /** 
     * Add the <code>ICheckStateListener</code> to the <code>checkBoxTree</code>.
     * All checkBoxes are set, it the parent node is checked and vice versa
     */
    private void addCheckStateListener() {
        CheckboxTreeViewer checkBoxTreeViewer =  (CheckboxTreeViewer) _treeViewer;
       
        checkBoxTreeViewer.addCheckStateListener( new ICheckStateListener() {
            public void checkStateChanged( CheckStateChangedEvent event ) {
                // Maps the changed model element back to its widget item so the subtree can be
                // updated from the widget state the user just toggled.
                TreeItem item = (TreeItem) _treeViewer.testFindItem( event.getElement() );
                setSubtreeChecked( item );
               
                // Unchecking a node also clears every ancestor when parent deselection is enabled;
                // checking never touches ancestors.
                if ( _enableParentDeselection && !event.getChecked() ) {
                    deselectParents( (IPlatformInstanceTreeNode) event.getElement() );
                }
               
               // The selection is moved to the toggled element before the handler runs, so the
               // handler sees the element as the current selection.
               _treeViewer.setSelection( new StructuredSelection( event.getElement() ), true );
               _handler.notifyNodeSelected( event );
            }
        } );
        
        checkBoxTreeViewer.addTreeListener( new ITreeViewerListener() {
            public void treeExpanded( TreeExpansionEvent event ) {
                // Children of a lazily built tree only get widget items when expanded, so a
                // checked node re-applies its state to them here.
                List<Object> checkedNodes = Arrays.asList( ( (CheckboxTreeViewer) _treeViewer ).getCheckedElements() );
                if ( checkedNodes.contains( event.getElement() ) ) {
                    TreeItem item = (TreeItem) _treeViewer.testFindItem( event.getElement() );
                    setSubtreeChecked( item );
                }
            }

            public void treeCollapsed( TreeExpansionEvent event ) {
                // nothing to do here
            }
        } );
    }
    
    /**
     * Sets the check box of the passed parent item and all of its children
     * to the checked state of the parentItem
     * @param item The parentItem all children should have the same checked state
     */
    private void setSubtreeChecked( TreeItem item ) {
        boolean parentItemChecked = item.getChecked( );
        
        // Only a checked item with data and includeChildren on uses the viewer's model-based
        // subtree check; unchecking always walks the existing widget items, so unexpanded children
        // are not touched.
        if ( !_includeChildren || ( !parentItemChecked ) || ( item.getData() == null ) ) {
            //walks the tree items directly instead of the model elements
            TreeItem items[] = item.getItems();
            for (int i = 0; i < items.length; i++) {
                TreeItem treeItem = items[i];
                treeItem.setChecked( parentItemChecked );
                // Recurses depth first so every created descendant takes the parent's state, not
                // only the direct children.
                setSubtreeChecked( treeItem );
            }
        } else {
            ((CheckboxTreeViewer) _treeViewer).setSubtreeChecked( item.getData(), parentItemChecked );
        }
    }
    
    private void deselectParents( IPlatformInstanceTreeNode uncheckedNode ) {
        TreeItem item = (TreeItem) _treeViewer.testFindItem( uncheckedNode );
        // Climbs up to the root item, unchecking each ancestor; a top-level node has no parent
        // item and the loop does nothing.
        TreeItem parentItem = item.getParentItem();
        
        while ( parentItem != null ) {
            parentItem.setChecked( false );
            parentItem = parentItem.getParentItem();
        }
    }
    
    
    /**
     * @return All nodes that are checked in the tree.
     */
    public Object[] getCheckedNodes(){
        return ( ( CheckboxTreeViewer ) _treeViewer ).getCheckedElements();
    }
    
    /**
     * Sets the nodes which are checked in the tree.
     * @param nodes the nodes which are to be checked.
     */
    public void setCheckedNodes( Object[] nodes ){
        ( ( CheckboxTreeViewer ) _treeViewer ).setCheckedElements( nodes );
    }
    
    /**
     * Disables/enables the view of the selected text box
     * @param toSet Whether or not to enable or disable.
     */
    public void enableTextbox( boolean toSet ){
        _ipathTxt.setEnabled( toSet );
    }
    
    @Override
    public void selectNode( TreeItem item ) {
        // After the base selection, an unchecked item is checked together with its whole subtree;
        // an item that is already checked is left as it is.
        super.selectNode( item );
        
        if ( !item.getChecked() ) {
            item.setChecked( true );
            
            ( ( CheckboxTreeViewer ) _treeViewer ).setSubtreeChecked( item.getData(), true );
        }
    }
    
}
