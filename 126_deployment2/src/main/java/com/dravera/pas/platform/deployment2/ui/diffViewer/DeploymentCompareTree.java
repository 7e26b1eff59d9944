/*
 * Shows one side of a deployment comparison as a tree of Eclipse compare diff nodes, with a name
 * column and a value column, and offers go-to and compare actions for the selected node. The
 * constructor builds the viewer, columns, context menu and selection painting, and DiffProvider
 * feeds it the diff node hierarchy. The _isLeftTree flag decides which side of each DiffNode the
 * labels and the go-to actions read. TreeSynchronizer couples two such viewers so that selection,
 * expansion and vertical scrolling in one are mirrored in the other. TreeNavigator walks the
 * changed or added nodes of one viewer for compare navigation.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.compare.CompareNavigator;
import org.eclipse.compare.ICompareContainer;
import org.eclipse.compare.INavigatable;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class DeploymentCompareTree extends Composite implements IMenuListener, IOpenListener {

	
	// ---------------------------
	// FIELDS
	// ---------------------------
	private final boolean _isLeftTree;
	private TreeViewer    _treeViewer;

	
	
	// ---------------------------
	// CONSTRUCTOR(S)
	// ---------------------------
	public DeploymentCompareTree(Composite parent, Object input, ICompareContainer container, boolean isLeft, int style) {
	    super(parent, style);
	     
	    // Must be set before createTreeColumn runs, because each column's label provider receives
	    // this flag; isGotoObject and gotoObject also use it to pick the left or right side of a
	    // DiffNode.
	    _isLeftTree = isLeft;

	    //create tree viewer
	    _treeViewer = new TreeViewer(this, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
	    _treeViewer.getTree().setHeaderVisible(true);
	    _treeViewer.getTree().setLinesVisible(true);

	    //create columns
	    TreeColumnLayout layout = new TreeColumnLayout();
	    setLayout(layout);
	    // Name column first, then value column; both widths come from TreeColumnType weights, not
	    // from fixed pixels.
	    createTreeColumn(_treeViewer, TreeColumnType.NAME, layout);
	    createTreeColumn(_treeViewer, TreeColumnType.VALUE, layout);
	    
	    //create context menu
	    MenuManager menuManager = new MenuManager();
	    // With remove-all set, the menu is emptied each time it opens and menuAboutToShow fills it
	    // again, so the actions always match the current selection.
	    menuManager.setRemoveAllWhenShown(true);
	    menuManager.addMenuListener(this);
	    _treeViewer.getTree().setMenu(menuManager.createContextMenu(_treeViewer.getTree()));
	    container.registerContextMenu(menuManager, _treeViewer);
	    
	    //double click listener
	    _treeViewer.addOpenListener(this);
	    
	    // JFace needs the content provider in place before setInput, so this order matters.
	    _treeViewer.setContentProvider(new DiffProvider());
	    // DiffProvider.getElements shows the children of the input and not the input itself. A
	    // single IDiffElement is therefore put under a synthetic PSEUDO_CONFLICT root so that it
	    // appears as the top row. Any other input is passed through unchanged.
	    if(!(input instanceof IDiffElement)) {
	      _treeViewer.setInput(input);
	    } else {
	      DiffNode root = new DiffNode(Differencer.PSEUDO_CONFLICT);
	      root.add((IDiffElement)input);
	      _treeViewer.setInput(root);
	      _treeViewer.expandToLevel(2); //NOPMD - OK to be a literal here
	    }
	    
	    //paint selected rows in a different shade of their own background instead of the native selection color
	    _treeViewer.getTree().addListener(SWT.EraseItem, new Listener() {
	      public void handleEvent(Event event) {
	        if((event.detail & SWT.SELECTED) != 0) {
	          TreeItem item = (TreeItem)event.item;
	          GC gc = event.gc;
	          // The shade is derived from the background of column 0, so every cell of a selected
	          // row gets the same colour.
	          Color background = PilzLookAndFeelUtils.getDifferentShade(item.getBackground(0));
	          gc.setBackground(background);
	          gc.fillRectangle(event.x, event.y, event.width, event.height);
	          // Clearing the SELECTED bit stops the platform from drawing its native selection
	          // highlight over this fill.
	          event.detail &= ~SWT.SELECTED;
	        }
	      }
	    });
	}

	
	/**
	 * Creates a single column in the tree
	 * @param viewer
	 * @param type
	 * @param layout
	 */
	private void createTreeColumn(TreeViewer viewer, TreeColumnType type, TreeColumnLayout layout) {
	  TreeViewerColumn treeViewerColumn = new TreeViewerColumn(viewer, 16);
	  treeViewerColumn.getColumn().setText(type.getTitle());
	  treeViewerColumn.getColumn().setResizable(true);
	  // The label provider gets both the column type and this tree's side flag.
	  treeViewerColumn.setLabelProvider(new DeploymentCompareInnerTreeColumnLabelProvider(type, _isLeftTree));
	  // The width is a weight relative to the other column, which TreeColumnLayout shares out
	  // again whenever the tree is resized.
	  layout.setColumnData(treeViewerColumn.getColumn(), new ColumnWeightData(type.getWeight()));
	}
	
	
	
	// ---------------------------
	// INTERNAL CLASSES
	// ---------------------------
  private class DiffProvider extends ColumnLabelProvider implements ITreeContentProvider {

	public DiffProvider() {
	}

	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}

	@Override
    public Object[] getElements(final Object inputElement) {
	  // Top-level rows are the children of the input, so the input object itself is never shown as
	  // a row.
	  return getChildren(inputElement);
	}

	@Override
    public Object[] getChildren(final Object parentElement) {
	    // Only IDiffContainer nodes have children; leaves, other objects and null all get an empty
	    // array.
	    if (parentElement instanceof IDiffContainer) {
	      return ((IDiffContainer)parentElement).getChildren();
	    }
		return new Object[0];
	}

	@Override
    public Object getParent(final Object element) {
		if (element instanceof IDiffElement) {
			return ((IDiffElement)element).getParent();
		}
		return null;
	}

	@Override
    public boolean hasChildren(final Object element) {
		if (element instanceof IDiffContainer) {
			return ((IDiffContainer)element).hasChildren();
		}
		return false;
	}
  }
  
  /**
   * The trees need to stay in sync when scrolling
   */
  public static class TreeSynchronizer extends SelectionAdapter implements ITreeViewerListener, ISelectionChangedListener,
          DisposeListener {

    /**
     * Key under which the mirrored viewer is marked TRUE only while selectionChanged sets its
     * selection, and FALSE again afterwards.
     */
    public static final String SYNCHRONISING = "synchronising"; //NOPMD - OK to be a literal here

    private TreeViewer         _left;
    private TreeViewer         _right;


    /**
     * Both viewers are expected to show the same diff elements, because selection and expansion
     * are mirrored by element and scrolling is mirrored by row position.
     */
    public TreeSynchronizer(TreeViewer left, TreeViewer right) {
      _left = left;
      _right = right;

      _left.getTree().getVerticalBar().addSelectionListener(this);
      _left.addTreeListener(this);
      _left.addSelectionChangedListener(this);
      _left.getTree().addDisposeListener(this);

      _right.getTree().getVerticalBar().addSelectionListener(this);
      _right.addTreeListener(this);
      _right.addSelectionChangedListener(this);
      _right.getTree().addDisposeListener(this);
    }


    public void selectionChanged(final SelectionChangedEvent event) {
      // The other viewer's listener is removed while its selection is set, so the mirrored change
      // does not fire back into this method and bounce between the trees; it is added again
      // afterwards.
      TreeViewer otherTree = event.getSelectionProvider().equals(_left) ? _right : _left;
      otherTree.removeSelectionChangedListener(this);
      otherTree.setData(SYNCHRONISING, Boolean.TRUE);
      otherTree.setSelection(event.getSelection());
      otherTree.setData(SYNCHRONISING, Boolean.FALSE);
      otherTree.addSelectionChangedListener(this);
    }


    public void treeCollapsed(final TreeExpansionEvent event) {
      TreeViewer otherTree = event.getTreeViewer().equals(_left) ? _right : _left;
      // Collapse and expand are mirrored by element, and reveal then scrolls the other viewer so
      // that the element is in view.
      otherTree.setExpandedState(event.getElement(), false);
      otherTree.reveal(event.getElement());
    }


    public void treeExpanded(final TreeExpansionEvent event) {
      TreeViewer otherTree = event.getTreeViewer().equals(_left) ? _right : _left;
      otherTree.setExpandedState(event.getElement(), true);
      otherTree.reveal(event.getElement());
    }


    @Override
    public void widgetSelected(final SelectionEvent event) {
      // The scrolled tree is found by comparing the event source with the left tree's vertical
      // bar; any other source is treated as the right tree.
      boolean isLeft = event.getSource().equals(_left.getTree().getVerticalBar());
      Tree targetTree = isLeft ? _left.getTree() : _right.getTree();
      Tree otherTree = isLeft ? _right.getTree() : _left.getTree();
      List<TreeItem> targetVisibleItems = getVisibleItems(targetTree);
      List<TreeItem> otherVisibleItems = getVisibleItems(otherTree);
      try {
        TreeItem targetItem = targetTree.getTopItem();
        // Rows are matched by position in the visible-row lists, not by element. Example: if the
        // left top item is the third visible row (index 2), the right tree is scrolled so that its
        // third visible row is on top. If indexOf gives -1, or the other tree has fewer visible
        // rows, get throws and this scroll is not mirrored.
        TreeItem otherItem = otherVisibleItems.get(targetVisibleItems.indexOf(targetItem));
        otherTree.setTopItem(otherItem);
      } catch(IndexOutOfBoundsException e) {
        // Visible items not identical, ignore
      }
    }


    public void widgetDisposed(final DisposeEvent event) {
      // Only the disposed viewer's listeners are removed; the other viewer keeps its listeners.
      TreeViewer disposingTree = event.getSource().equals(_left.getTree()) ? _left : _right;
      disposingTree.getTree().getVerticalBar().removeSelectionListener(this);
      disposingTree.removeTreeListener(this);
      disposingTree.removeSelectionChangedListener(this);
      disposingTree.getTree().removeDisposeListener(this);
    }


    /**
     * Retrieve a list of all visible TreeItems in the Tree.
     * 
     * @return List of all visible TreeItems. Collapsed items are not included.
     */
    private List<TreeItem> getVisibleItems(final Widget widget) {
      List<TreeItem> result = new ArrayList<TreeItem>();
      // Walks the tree depth first in display order and descends only into expanded items, at
      // every level. Example: root A (expanded, with children A1 and A2) and root B (collapsed)
      // give [A, A1, A2, B].
      TreeItem[] items = widget instanceof Tree ? ((Tree)widget).getItems() : ((TreeItem)widget).getItems();
      for(TreeItem item : items) {
        result.add(item);
        if(item.getExpanded()) {
          result.addAll(getVisibleItems(item));
        }
      }
      return result;
    }
  }
  
  
  /**
   * Navigates between the changes of a single tree viewer
   */
  public static class TreeNavigator extends CompareNavigator {

      
      //Tree viewer whose diff elements are navigated
      TreeViewer _treeViewer;
      
      //Lazily created navigatable for the tree viewer
      private INavigatable       _navigatable;


      public TreeNavigator(TreeViewer tree) {
        super();
        _treeViewer = tree;
      }


      @Override
      protected synchronized INavigatable[] getNavigatables() {
        // One navigatable is created on the first request and reused after that; synchronization
        // keeps two concurrent first calls from creating two of them.
        if(_navigatable == null) {
          _navigatable = new INavigatable() {

            public boolean selectChange(final int changeFlag) {

              IDiffElement next = getNextDiff(changeFlag == INavigatable.NEXT_CHANGE);

              if(next != null) {
                _treeViewer.setSelection(new StructuredSelection(next));
              }


              // Returns true when no further change exists in that direction, leaving the
              // selection as it is, and false after the selection has moved.
              if(next == null)
                return true;
              return false;
            }


            public boolean openSelectedChange() {
              return false;
            }


            public boolean hasChange(final int changeFlag) {

              // Runs the same search as selectChange without moving the selection, so the answer
              // depends on the current selection.
              if(getNextDiff(changeFlag == INavigatable.NEXT_CHANGE) != null) {
                return true;
              }
              return false;
            }


            public Object getInput() {
              return _treeViewer.getInput();
            }


          };
        }
        return new INavigatable[] { _navigatable };
      }

      /*
       * Finds next change
       */
      final IDiffElement getNextDiff(final boolean down) {
        Object current;
        int startIndex;
        // With a selection, the search starts just past the selected element. Without one, it
        // starts from the input: -1 before the first child going down, and Integer.MAX_VALUE going
        // up, which the upward loop clamps to the last child.
        if(!((ITreeSelection)_treeViewer.getSelection()).isEmpty()) {
          current = ((ITreeSelection)_treeViewer.getSelection()).getFirstElement();
          startIndex = -1;
        } else {
          current = _treeViewer.getInput();
          startIndex = down ? -1 : Integer.MAX_VALUE;
        }
        // With a selection and startIndex -1, a downward search starts at the selected element's
        // first child. An upward search gets min(length - 1, -1) = -1, skips that subtree and
        // continues before the element in its parent. A non-diff input yields null.
        return current instanceof IDiffElement ? findNext((IDiffContainer)current, startIndex, down) : null;
      }

      private IDiffElement findNext(final IDiffContainer element, final int index, final boolean down) {
        IDiffElement found = findFromSubTree(element, index, down);
        // When the subtree has no match, the search climbs one level and continues at the sibling
        // after the element (down) or before it (up). At the root, which has no parent, null is
        // returned, so navigation never wraps around.
        if(found == null && element.getParent() != null) {
          IDiffContainer parent = element.getParent();
          int pos = Arrays.asList(parent.getChildren()).indexOf(element);
          // Going up, a changed or added parent counts as the next change once the search leaves
          // its earlier children without a change, because in display order the parent comes before its children.
          if(!down && (parent.getKind() & (Differencer.CHANGE | Differencer.ADDITION)) != 0 && findFromSubTree(parent, pos - 1, down) == null)
            return parent;
          return findNext(parent, pos + (down ? 1 : -1), down);
        }
        return found;
      }

      private IDiffElement findFromSubTree(final IDiffContainer element, final int index, final boolean down) {
        IDiffElement foundChild = null;
        IDiffElement[] siblings = element.getChildren();
        // The start index is clamped to the range of children: max(0, -1) = 0 going down, and
        // min(length - 1, Integer.MAX_VALUE) = length - 1 going up. The loop stops at the first
        // match or at either end; with no children it does not run and null is returned.
        for(int i = down ? Math.max(0, index) : Math.min(siblings.length - 1, index); i < siblings.length && i >= 0
                && foundChild == null; i += (down ? 1 : -1)) {
          // Going up, descendants are tried before the sibling itself and later children first,
          // which is the reverse of display order. Going down, the sibling comes before its
          // descendants, which is display order.
          if(!down)
            foundChild = findFromSubTree((IDiffContainer)siblings[i], Integer.MAX_VALUE, down);
          // A node counts as a change when its kind shares any bit with CHANGE | ADDITION.
          if(foundChild == null && (siblings[i].getKind() & (Differencer.CHANGE | Differencer.ADDITION)) != 0)
            foundChild = siblings[i];
          if(foundChild == null && down)
            foundChild = findFromSubTree((IDiffContainer)siblings[i], -1, down);
        }
        return foundChild;
      }
    }
  
  
  // ---------------------------
  // GET / SET
  // ---------------------------
  /**
   * @return tree viewer
   */
  public TreeViewer getTreeViewer() {
    return _treeViewer;
  }
  
  
  
  // ---------------------------
  // PUBLIC METHODS
  // ---------------------------
	@Override
	  public void menuAboutToShow(final IMenuManager manager) {

	    // The menu is rebuilt on every opening from the first selected element, which may be null;
	    // in that case none of the actions below is added.
	    final Object selection = ((IStructuredSelection)_treeViewer.getSelection()).getFirstElement();
	    
	    if(isGotoObject(selection)){
	      manager.add(new Action(CompareMessages.DeploymentCompare_ActionGoTo) {
	        @Override
	        public void run() {
	          gotoObject(selection);
	        }
	      });
	    }

	    // A node whose kind holds all the CHANGE | ADDITION bits yields the objects of both sides.
	    // The compare action is added only if the registry can compare them, and the method then
	    // returns, so such a node is never offered the no-difference compare below.
	    final Object[] conflictingNodes = getConflictingNodes(selection);
	    if(conflictingNodes.length == 2) {
	      if(CompareActionRegistry.INSTANCE.canCompare(conflictingNodes[0], conflictingNodes[1])) {
	        manager.add(new Action(CompareMessages.ProjectCompare_ActionName) {
	          @Override
	          public void run() {
	            CompareActionRegistry.INSTANCE.compareWithCheck(conflictingNodes[0], conflictingNodes[1]);
	          }
	        });
	      }
	      return;
	    }

	    final Object potentialCompareNodes[] = getPotentialCompareNodes(selection);
	    // For a node with none of those bits, compare is offered only if the two objects are not
	    // equal and the registry allows comparing objects without differences.
	    if(potentialCompareNodes.length == 2 && !potentialCompareNodes[0].equals(potentialCompareNodes[1])) {
	      if(CompareActionRegistry.INSTANCE.canCompareWhenNoDifferences(potentialCompareNodes[0], potentialCompareNodes[1])) {
	        manager.add(new Action(CompareMessages.ProjectCompare_ActionName) {
	          @Override
	          public void run() {
	            CompareActionRegistry.INSTANCE.compareWithCheckWhenNoDifferences(potentialCompareNodes[0],
	                    potentialCompareNodes[1]);
	          }
	        });
	      }
	    }
	  }
  
	  /**
	   * Only a DiffNode whose side for this tree is present qualifies, and project and target
	   * objects are then excluded. Any other object on that side makes the go-to action appear,
	   * whatever its type.
	   */
	  private boolean isGotoObject(final Object selection) {
		    if(!(selection instanceof DiffNode)) {
		      return false;
		    }
		    if(_isLeftTree) {
		      if(((DiffNode)selection).getLeft() == null) {
		  	    return false;
		  	  }
		  	  // The side element is cast to DeploymentCompareNode, and getNode().getPasObject()
		  	  // gives the model object behind it.
		  	  Object left = ((DeploymentCompareNode)((DiffNode)selection).getLeft()).getNode().getPasObject();
		  	  //no go-to for project and target nodes
		      if(left instanceof DeploymentEditorDiffNode || left instanceof AbstractDeploymentTarget) {
		      	return false;
		      }
		    }
		    if(!_isLeftTree) {
		      if(((DiffNode)selection).getRight() == null) {
			  	return false;
			  }
			  Object right = ((DeploymentCompareNode)((DiffNode)selection).getRight()).getNode().getPasObject();
			  
			  //no go-to for project and target nodes
			  if(right instanceof DeploymentEditorDiffNode || right instanceof AbstractDeploymentTarget) {
				return false;
			  }
		    }
		    return true;
	  }
	  
	  /**
	   * Reads the object on this tree's side and replaces a sub-node with its parent task. A Task,
	   * DeployedNode or PLCResource is then highlighted in the deployment editor of its project;
	   * any other object is ignored. Each of these three is cast to IDeploymentEditorSelection.
	   */
	  private void gotoObject(final Object node) {
		if(node!=null && node instanceof DiffNode){
		  DiffNode dnode = (DiffNode)node;
		  Object element=null;
		  if(_isLeftTree){
		    element = ((DeploymentCompareNode)dnode.getLeft()).getNode().getPasObject();
		  	}else{
		      element = ((DeploymentCompareNode)dnode.getRight()).getNode().getPasObject();
		    }
		  if(element instanceof DeploymentEditorDiffSubNode){
		    element = ((DeploymentEditorDiffSubNode)element).getParentTask();
		  }
		  if(element instanceof DeploymentEditorPropSubNode){
		    element = ((DeploymentEditorPropSubNode)element).getParentTask();
		  }
		  if(element instanceof Task){
		    IPasProject project = ((Task)element).getPasProject();
		    IDeploymentEditorSelection selection = (IDeploymentEditorSelection)element;
			DeploymentUIPlugin.highlightItemInDeploymentEditor(project, selection);
		  }else if(element instanceof DeployedNode){
			IPasProject project = ((DeployedNode)element).getPasProject();
			IDeploymentEditorSelection selection = (IDeploymentEditorSelection)element;
			DeploymentUIPlugin.highlightItemInDeploymentEditor(project, selection);
		  }else if(element instanceof PLCResource){
			IPasProject project = ((PLCResource)element).getPasProject();
			IDeploymentEditorSelection selection = (IDeploymentEditorSelection)element;
			DeploymentUIPlugin.highlightItemInDeploymentEditor(project, selection);
		  }
		}
	  }
  
  /**
   * Open events, such as a double-click, reach this listener but change nothing.
   */
  @Override
  public void open(OpenEvent event) {
	  
  }

  
  
  // ---------------------------
  // PRIVATE METHODS
  // ---------------------------
  private Object[] getConflictingNodes(final Object element) {
	    // Returns [left object, right object] only when both sides are DeploymentCompareNodes and
	    // the node kind holds all the CHANGE | ADDITION bits; otherwise it returns an empty array,
	    // so callers test for length 2.
	    final List<Object> nodes = new ArrayList<Object>();
	    if(element instanceof DiffNode
	            && ((DiffNode)element).getLeft() instanceof DeploymentCompareNode
	            && ((DiffNode)element).getRight() instanceof DeploymentCompareNode
	            && (((DiffNode)element).getKind() & (Differencer.CHANGE | Differencer.ADDITION)) == (Differencer.CHANGE | Differencer.ADDITION)) {
	      nodes.add(((DeploymentCompareNode)((DiffNode)element).getLeft()).getNode().getPasObject());
	      nodes.add(((DeploymentCompareNode)((DiffNode)element).getRight()).getNode().getPasObject());
	    }
	    return nodes.toArray();
	  }

  /**
   * Built like getConflictingNodes, but matches nodes whose kind carries none of the CHANGE |
   * ADDITION bits.
   */
  private Object[] getPotentialCompareNodes(final Object element) {
	    final List<Object> nodes = new ArrayList<Object>();
	    if(element instanceof DiffNode
	            && ((DiffNode)element).getLeft() instanceof DeploymentCompareNode
	            && ((DiffNode)element).getRight() instanceof DeploymentCompareNode
	            && (((DiffNode)element).getKind() & (Differencer.CHANGE | Differencer.ADDITION)) == 0) {
	      nodes.add(((DeploymentCompareNode)((DiffNode)element).getLeft()).getNode().getPasObject());
	      nodes.add(((DeploymentCompareNode)((DiffNode)element).getRight()).getNode().getPasObject());
	    }
	    return nodes.toArray();
	  }

  
  
}
