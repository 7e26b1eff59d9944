/*
 * Shows one side of a project comparison as a multi-column tree over Eclipse compare diff nodes,
 * where every row draws its text from the left or right ProjectCompareNode of a DiffNode,
 * depending on the side flag. DiffProvider walks IDiffContainer children as content provider and,
 * per column, supplies labels and a background color from the diff kind. TreeSynchronizer mirrors
 * selection, expansion and vertical scrolling between a left and a right viewer. TreeNavigator
 * searches the diff tree for the next or previous changed element. Double-click and the context
 * menu hand the two underlying objects of a selected node to CompareActionRegistry, using separate
 * registry calls for changed and unchanged nodes.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.gui.compare.CompareColors;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.eclipse.compare.CompareNavigator;
import org.eclipse.compare.ICompareContainer;
import org.eclipse.compare.INavigatable;
import org.eclipse.compare.ITypedElement;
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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

@SuppressWarnings("restriction")
public class ProjectCompareTree extends Composite implements IMenuListener, IOpenListener {

	/**
	 * Chooses which side of each DiffNode the DiffProvider instances read; it is set once in the
	 * constructor and shared by all columns.
	 */
	private boolean _isLeft;

    /**
     * Weights are relative shares for TreeColumnLayout, not pixels: with only NAME, CHECKSUM and
     * VERSION (70+20+10=100), NAME gets 70% of the width.
     */
    private enum ColumnType{
    	NAME(CompareMessages.ProjectCompare_ColumnName, 70),
    	CHECKSUM(CompareMessages.ProjectCompare_ColumnChecksum, 20),
    	VERSION(CompareMessages.ProjectCompare_ColumnVersion, 10),
        AUTHOR(CompareMessages.ProjectCompare_ColumnAuthor, 15),
        LAST_MODIFIED_DATE(CompareMessages.ProjectCompare_ColumnLastModifiedDate, 20),
        COMMENT(CompareMessages.ProjectCompare_ColumnComment, 70);

    	private final String _title;
    	private final int _weight;
    	
		public String getTitle() { return _title; }
		public int getWeight() { return _weight; }

		ColumnType(String title, int weight) {
    		_title = title;
    		_weight = weight;
    	}
    };
    
    /**
     * True when the container is a single-input ProjectCompareEditorInput; the tree then allows
     * multi-selection and menuAboutToShow adds no items.
     */
    private boolean _isPartOfSingleInput = false;

    private TreeViewer _tree;

    /**
     * The instance without a column type serves as content provider, and each column gets its own
     * instance carrying its ColumnType for labels.
     */
    private class DiffProvider extends ColumnLabelProvider implements ITreeContentProvider {

    	private ColumnType _columnType;
    	
		public DiffProvider() {
			super();
		}

    	public DiffProvider(ColumnType columnType) {
			super();
			_columnType = columnType;
		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
        }
    
        /* (non Javadoc)
         * @see ILabelProvider#getImage
         */
        @Override
		public Image getImage(Object object) {
        	// Only the NAME column shows an icon; every other column, and any row without a node
        	// on this side, gets none.
        	ProjectCompareNode node = getProjectCompareNode(object);
        	
        	if(_columnType == ColumnType.NAME && node != null) {
        		return node.getImage(); 
   			 }
        	else {
        		return null;
        	}
        }
    
        /* (non Javadoc)
         * @see ILabelProvider#getText
         */
        @Override
		public String getText(Object object) {
    		// Returns null when this side of the row holds no ProjectCompareNode, so only rows
    		// with a node on this side show text.
    		ProjectCompareNode node = getProjectCompareNode(object);
    	    	
        	if(node != null) {
        		if(_columnType == ColumnType.NAME) {
        			return node.getName();
        		}
        		else if(_columnType == ColumnType.VERSION) {
        			if(((ProjectCompareNode) node).getNode().getPasObject() instanceof LibraryElement) {
        				return getValue(((LibraryElement)((ProjectCompareNode) node).getNode().getPasObject()).getVersion());
        			}
        			else if(((ProjectCompareNode) node).getNode().getPasObject() instanceof ProjectPropertiesSubNode) {
        				return getValue(((ProjectPropertiesSubNode)((ProjectCompareNode) node).getNode().getPasObject()).getVersion());
        			}
        		}
        		else if(_columnType == ColumnType.CHECKSUM) {
        			return getValue(((ProjectCompareNode) node).getNode().getChecksum());
        		}
        		else if(_columnType == ColumnType.AUTHOR) {
        			return getValue(((ProjectCompareNode) node).getNode().getAuthor());
        		}
        		else if(_columnType == ColumnType.LAST_MODIFIED_DATE) {
        			return getValue(((ProjectCompareNode) node).getNode().getLastModificationDate());
        		}
        		else if(_columnType == ColumnType.COMMENT) {
        			return getValue(((ProjectCompareNode) node).getNode().getComment());
        		}
        		// Reached for VERSION when the object is neither a LibraryElement nor a
        		// ProjectPropertiesSubNode, and for the instance with no column type.
        		return CompareMessages.ProjectCompare_NoValue;
        	}
        	return null;
    	}
        
    	/**
    	 * Null and empty values both show the same placeholder, so a missing value and a blank one
    	 * look alike.
    	 */
    	private String getValue(String text) {
    		return  (Objects.isNull(text) || text.isEmpty()) ? CompareMessages.ProjectCompare_NoValue : text;
    	}

		/**
		 * The input's children become the top-level rows; a non-container input yields an empty
		 * tree.
		 */
		public Object[] getElements(Object input) {
    		return getChildren(input);
    	}
    	
    	public Object[] getChildren(Object node) {
    		if (node instanceof IDiffContainer)
    			return ((IDiffContainer) node).getChildren();
    		return new Object[0];
    	}

    	public Object getParent(Object node) {
    		if (node instanceof IDiffElement)
    			return ((IDiffElement) node).getParent();
    		return null;
    	}

    	public boolean hasChildren(Object node) {
    		if (node instanceof IDiffContainer)
    			return ((IDiffContainer) node).hasChildren();
    		return false;
    	}

    	public Color getBackground(Object element) {
    		if (element instanceof IDiffElement) {
    			// Masking with 3 keeps only the change type (Differencer.CHANGE_TYPE_MASK): a kind
    			// of ADDITION|LEFT is 1|4=5, and 5 & 3 = 1, which gives the "new" color. Additions
    			// and deletions share that color.
    			switch (((IDiffElement) element).getKind() & 3) {
    			case Differencer.ADDITION:
    			case Differencer.DELETION:
    				return CompareColors.getColorNew();
    			case Differencer.CHANGE:
    				return CompareColors.getColorChanged();
    			default:
    				// Unchanged rows carrying the pseudo-conflict flag get the sub-element color;
    				// any other unchanged row keeps the default background.
    				if ((((IDiffElement) element).getKind() & Differencer.PSEUDO_CONFLICT) != 0) {
    					return CompareColors.getColorSubElementDifferent();
    				}
    				break;
    			}
    		}
    		return super.getBackground(element);
    	}
    	
    	private ProjectCompareNode getProjectCompareNode(Object object) {
    		
    		if(!(object instanceof DiffNode)) {
    			return null;
    		}

    		// The outer _isLeft field decides the side, so left and right trees over the same
    		// DiffNodes show different data.
    		ITypedElement type = (_isLeft) ? ((DiffNode) object).getLeft() : ((DiffNode) object).getRight();
    		if(!(type instanceof ProjectCompareNode)) {
    			return null;
    		}

    		return (ProjectCompareNode)type;
    	}
    };

    /**
     * Registers itself on both viewers in the constructor. widgetDisposed undoes the registration
     * only for the viewer being disposed.
     */
    public static class TreeSynchronizer extends SelectionAdapter
            implements ITreeViewerListener, ISelectionChangedListener, DisposeListener {

        /**
         * Set to true in the target viewer's data while a mirrored selection is applied, and back
         * to false afterwards, so getData with this key tells the two cases apart.
         */
        public final static String SYNCHRONISING = "synchronising"; //$NON-NLS-1$

        private TreeViewer _left;
        private TreeViewer _right;

        public TreeSynchronizer(TreeViewer left, TreeViewer right) {
    		_left= left;
    		_right= right;
    		
    		_left.getTree().getVerticalBar().addSelectionListener(this);
    		_left.addTreeListener(this);
    		_left.addSelectionChangedListener(this);
    		_left.getTree().addDisposeListener(this);

    		_right.getTree().getVerticalBar().addSelectionListener(this);
    		_right.addTreeListener(this);
    		_right.addSelectionChangedListener(this);
    		_right.getTree().addDisposeListener(this);
    	}
    	/**
    	 * The listener is removed from the target while its selection is set. Otherwise
    	 * setSelection would call back into this method and echo the selection back to the origin
    	 * tree.
    	 */
    	public void selectionChanged(SelectionChangedEvent event) {
    		TreeViewer tmp= _left;
    		
            if (((Object)event.getSelectionProvider()).equals(_left)) {
            	tmp= _right;
            }
    		tmp.removeSelectionChangedListener(this);
    		tmp.setData(SYNCHRONISING, true);
    		tmp.setSelection(event.getSelection());
    		tmp.setData(SYNCHRONISING, false);
    		tmp.addSelectionChangedListener(this);
    	}
    	public void treeCollapsed(TreeExpansionEvent event) {
    		expandCollapseOtherTree(event, false);
    	}

    	public void treeExpanded(TreeExpansionEvent event) {
    		expandCollapseOtherTree(event, true);
    	}

    	/**
    	 * Expands or collapses the same element in the other viewer. This only works when both
    	 * viewers hold the same element objects.
    	 */
    	private void expandCollapseOtherTree(TreeExpansionEvent event, boolean expand) {
    		TreeViewer tmp= _left;
    		
            if (((Object)event.getTreeViewer()).equals(_left)) {
            	tmp= _right;
            }
            tmp.setExpandedState(event.getElement(), expand);
            tmp.refresh();
    	}
    	/**
    	 * Aligns scrolling by visible-row index: if the top item is the fifth visible row (index
    	 * 4), the other tree's fifth visible row becomes its top. If the other tree has fewer
    	 * visible rows, or the top item is not in the list (indexOf gives -1), get throws and the
    	 * other tree stays where it is.
    	 */
    	public void widgetSelected(SelectionEvent event) {
    		boolean leftTree = event.getSource().equals(_left.getTree().getVerticalBar());
    		Tree tree = leftTree ? _left.getTree() : _right.getTree();
    		Tree other = leftTree ? _right.getTree() : _left.getTree();
    		List<TreeItem> visibleTree = getVisibleItems(tree);
    		List<TreeItem> visibleOther = getVisibleItems(other);
    		try {
    			TreeItem treeItem = tree.getTopItem();
    			TreeItem otherItem = visibleOther.get(visibleTree.indexOf(treeItem));
    			other.setTopItem(otherItem);
    		} catch (IndexOutOfBoundsException e) {
    			//Ignore
    		}
    	}
    	/**
    	 * Each tree fires its own dispose event, so detaching only from the disposing viewer
    	 * removes all registrations once both trees are gone.
    	 */
    	public void widgetDisposed(DisposeEvent event) {
    		TreeViewer disposingTree = event.getSource().equals(_left.getTree()) ? _left : _right;
    		disposingTree.getTree().getVerticalBar().removeSelectionListener(this);
    		disposingTree.removeTreeListener(this);
    		disposingTree.removeSelectionChangedListener(this);
    		disposingTree.getTree().removeDisposeListener(this);
    	}
        /**
         * Lists items depth-first, in display order, descending only into expanded items. For A
         * (expanded, child A1) followed by B, the result is [A, A1, B].
         */
        private List<TreeItem> getVisibleItems(Widget widget) {
            List<TreeItem> result = new ArrayList<TreeItem>();
            TreeItem[] items;
            
            if (widget instanceof Tree) {
                items = ((Tree)widget).getItems();
            }
            else {
                items = ((TreeItem)widget).getItems();
            }
            for (TreeItem treeItem : items) {
                result.add(treeItem);
                if (treeItem.getExpanded()) {
                    result.addAll(getVisibleItems(treeItem));
                }
            }
            return result;
        }
    }

    /**
     * Supplies a single INavigatable over one viewer, so the compare framework can move to the
     * next or previous change.
     */
    public static class TreeNavigator extends CompareNavigator {
    	TreeViewer _tree;
    	
        public TreeNavigator(TreeViewer tree) {
        	_tree = tree;
        }
                
        private INavigatable _navigatable;
        
    	/**
    	 * The navigatable is built lazily on the first call and reused afterwards; synchronized
    	 * makes sure concurrent first calls create only one.
    	 */
    	protected synchronized INavigatable[] getNavigatables() {
    		if (_navigatable == null) {
    			_navigatable = new INavigatable() {
    				// Returns true when no further change exists, leaving the selection unchanged;
    				// otherwise it selects the found element and returns false.
    				public boolean selectChange(int flag) {
    					IDiffElement next = getNextDiff(flag == INavigatable.NEXT_CHANGE);
    					if (next != null)
    						_tree.setSelection(new StructuredSelection(next));
    					if (next == null)
    						return true;
    					return false;
    				}
    				
    				public boolean openSelectedChange() {
    					return false;
    				}
    				
    				public boolean hasChange(int flag) {
    					if (getNextDiff(flag == INavigatable.NEXT_CHANGE) != null)
    						return true;
    					return false;
    				}
    				
    				public Object getInput() {
    					return _tree.getInput();
    				}
    			};
    		}
    		return new INavigatable[] { _navigatable };
        }
    	
	    /**
	     * With nothing selected the search starts from the root; backward then starts at Integer.MAX_VALUE,
	     * which findFromSubTree clamps to the last child.
	     */
	    final IDiffElement getNextDiff(boolean next) {
			Object start;
			int index;
			// Starting from a selection with index -1, a forward search begins at its first child.
			// A backward search from there runs no loop, so it skips the selection's own children
			// and continues with earlier siblings and ancestors.
			if (!_tree.getSelection().isEmpty()) {
				start= ((ITreeSelection) _tree.getSelection()).getFirstElement();
				index= -1; // search from beginning
			} else {
				start= _tree.getInput();
				index= next ? -1 : Integer.MAX_VALUE;
			}
	
			IDiffElement diffChild;
			if (start instanceof IDiffElement) {
				diffChild= findNext((IDiffContainer) start, index, next);
				return diffChild;
			}
	
			return null;   // root has no next
	    }
	
		/**
		 * Searches the subtree first, then climbs to the parent and continues from the sibling
		 * after or before start. It returns null once the root is reached with nothing found.
		 */
		private IDiffElement findNext(IDiffContainer start, int index, boolean next) {
	    	IDiffElement fnd= findFromSubTree(start, index, next);
	    	if (fnd == null) {
	    		if (start.getParent() == null) {
	    			return fnd;
	    		}
	    		IDiffContainer parent= start.getParent();
	    		int i= Arrays.asList(parent.getChildren()).indexOf(start);
	    		// Going backward past earlier children without a change, the parent itself is next if it has
	    		// its own change, since it precedes its children in display order.
	    		if (!next && (parent.getKind() & Differencer.CHANGE_TYPE_MASK) != 0 && findFromSubTree(parent, i - 1, next) == null) {
	    			return parent;
	    		}
	    		return findNext(parent, i + (next ? 1 : -1), next);
	        }
	    	return fnd;
	    }

		/**
		 * Forward search is pre-order, checking each child before its descendants. Backward search
		 * checks descendants, last first, before the child itself. For children [A, B] where B has
		 * child B1 and all are changed, forward from -1 finds A, while backward from
		 * Integer.MAX_VALUE finds B1.
		 */
		private IDiffElement findFromSubTree(IDiffContainer ancestor, int index, boolean next) {
			IDiffElement fnd= null;
			IDiffElement[] children= ancestor.getChildren();
			// The start index is clamped into range, so -1 forward starts at 0 and
			// Integer.MAX_VALUE backward starts at the last child.
			for (int i= next ? Math.max(0, index) : Math.min(children.length - 1, index); i < children.length && i >= 0 && fnd == null; i+= (next ? 1 : -1)) {
				if (!next) {
					fnd= findFromSubTree((IDiffContainer) children[i], Integer.MAX_VALUE, next);
				}
				if (fnd == null && (children[i].getKind() & Differencer.CHANGE_TYPE_MASK) != 0 ) {
					fnd= children[i];
				}
	
				if (fnd == null && next) {
					fnd= findFromSubTree((IDiffContainer) children[i], -1, next);
				}
			}
			return fnd;
		}
    }

	/**
	 * Order matters: columns and the content provider are set up before setInput, so the first
	 * fill already has labels. The isSingleInput argument controls the extra columns separately
	 * from the container check, which controls the selection mode and the menu.
	 */
	public ProjectCompareTree(Composite parent, Object input, ICompareContainer container, boolean isLeft, int style, boolean isSingleInput) {
		super(parent, style);
		_isLeft = isLeft;
		
		Tree tree;
		int selectionType = SWT.SINGLE;
		
		// Only a single-input ProjectCompareEditorInput switches to multi-selection; any other
		// container keeps single selection.
		if(container instanceof ProjectCompareEditorInput && ((ProjectCompareEditorInput)container).isSingleInput()) {
			selectionType = SWT.MULTI;
			_isPartOfSingleInput = true;
		}

		_tree = new TreeViewer(this, selectionType | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tree = _tree.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
        
        TreeColumnLayout layout = new TreeColumnLayout();
        setLayout(layout);
        createTreeColumn(_tree, ColumnType.NAME, layout);
        createTreeColumn(_tree, ColumnType.CHECKSUM, layout);
        createTreeColumn(_tree, ColumnType.VERSION, layout);
       
        if(isSingleInput) {
        	createTreeColumn(_tree, ColumnType.AUTHOR, layout);
        	createTreeColumn(_tree, ColumnType.LAST_MODIFIED_DATE, layout);
        	createTreeColumn(_tree, ColumnType.COMMENT, layout);
        }

		MenuManager menuManager = new MenuManager();
        // Clearing the menu each time it opens makes menuAboutToShow rebuild it for the current
        // selection.
        menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(this);
		Menu contextMenu = menuManager.createContextMenu(tree);
		tree.setMenu(contextMenu);
		container.registerContextMenu(menuManager, _tree);
        
        _tree.addOpenListener(this);
  		_tree.setContentProvider(new DiffProvider());
    	
    	if (!(input instanceof IDiffElement)) {
    		_tree.setInput(input);
    	} else {
            // A lone diff element is wrapped in a synthetic root, so the element itself appears as
            // the top row; expandToLevel(2) shows it together with its children.
            DiffNode root = new DiffNode(Differencer.PSEUDO_CONFLICT);
            root.add((IDiffElement)input);
    		_tree.setInput(root);
    		_tree.expandToLevel(2);
    	}
  		
    	// paints selected rows in a shade of their own background instead of the system selection color
    	tree.addListener(SWT.EraseItem, new Listener() {
    	      public void handleEvent(Event event) {
    	        if ((event.detail & SWT.SELECTED) != 0) {
    	          TreeItem item = (TreeItem) event.item;
    	          
    	          GC gc = event.gc;

    	          Color background = PilzLookAndFeelUtils.getDifferentShade(item.getBackground(0));
    	          gc.setBackground(background);
    	          
                  gc.fillRectangle(event.x, event.y, event.width, event.height);
    	          // Clearing the SELECTED bit stops the native selection highlight from painting
    	          // over the shade just filled.
    	          event.detail &= ~SWT.SELECTED;
    	        }
    	      }
    	    });
    	
	}
	
    /**
     * Each column gets its own DiffProvider bound to its type, and its width share comes from the
     * type's weight.
     */
    private void createTreeColumn(TreeViewer parent, ColumnType type, TreeColumnLayout layout) {  
		TreeViewerColumn column = new TreeViewerColumn(parent, SWT.NONE);
		column.getColumn().setText(type.getTitle());
		column.getColumn().setResizable(true);
		column.setLabelProvider(new DiffProvider(type));
		layout.setColumnData(column.getColumn(), new ColumnWeightData(type.getWeight())); 
   	}
    
	public TreeViewer getTreeViewer() {
		return _tree;
	}

	/**
	* Fills the context menu.
	* @param manager the menu manager
	*/
	public void menuAboutToShow(IMenuManager manager) {
		if(_isPartOfSingleInput) {
			return;
		}
		final Object[] conflictingNodes = getConflictingNodes(((IStructuredSelection) _tree.getSelection()).getFirstElement());
		if(conflictingNodes.length == 2) {
			if(!CompareActionRegistry.INSTANCE.canCompare(conflictingNodes[0], conflictingNodes[1])) {
				return;
			}
			manager.add(new Action(CompareMessages.ProjectCompare_ActionName) {
				@Override
				public void run() {
					CompareActionRegistry.INSTANCE.compareWithCheck(conflictingNodes[0], conflictingNodes[1]);
				};
			});
		}
		else {
			final Object[] potentialCompareNodes = getPotentialCompareNodes(((IStructuredSelection) _tree.getSelection()).getFirstElement());
			if(potentialCompareNodes.length == 2 && !potentialCompareNodes[0].equals(potentialCompareNodes[1])) {
				if(!CompareActionRegistry.INSTANCE.canCompareWhenNoDifferences(potentialCompareNodes[0], potentialCompareNodes[1])) {
					return;
				}
				manager.add(new Action(CompareMessages.ProjectCompare_ActionName) {
					@Override
					public void run() {
						CompareActionRegistry.INSTANCE.compareWithCheckWhenNoDifferences(potentialCompareNodes[0], potentialCompareNodes[1]);
					};
				});
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IOpenListener#open(org.eclipse.jface.viewers.OpenEvent)
	 */
	public void open(OpenEvent event) {
		// Follows the same routing as the context menu but skips the canCompare checks, leaving
		// them to the registry's compareWithCheck calls.
		Object[] conflictingNodes = getConflictingNodes(((IStructuredSelection) event.getSelection()).getFirstElement());
		if(conflictingNodes.length == 2) {
			CompareActionRegistry.INSTANCE.compareWithCheck(conflictingNodes[0], conflictingNodes[1]);
    	}
		else {
			Object[] potentialCompareNodes = getPotentialCompareNodes(((IStructuredSelection) event.getSelection()).getFirstElement());
			if(potentialCompareNodes.length == 2 && !potentialCompareNodes[0].equals(potentialCompareNodes[1])) {
				CompareActionRegistry.INSTANCE.compareWithCheckWhenNoDifferences(potentialCompareNodes[0], potentialCompareNodes[1]);
			}
		}
	}

	/**
	 * Gives both sides' objects only when both sides are ProjectCompareNodes and the change type
	 * is exactly CHANGE; additions, deletions and unchanged nodes give an empty array.
	 */
	private Object[] getConflictingNodes(Object firstElement) {
		List<Object> nodes = new ArrayList<>();
		if(firstElement instanceof DiffNode
				&& ((DiffNode)firstElement).getLeft() instanceof ProjectCompareNode
				&& ((DiffNode)firstElement).getRight() instanceof ProjectCompareNode
				&& (((DiffNode)firstElement).getKind() & Differencer.CHANGE_TYPE_MASK) == Differencer.CHANGE) {
			nodes.add(((ProjectCompareNode)((DiffNode)firstElement).getLeft()).getNode().getPasObject());
			nodes.add(((ProjectCompareNode)((DiffNode)firstElement).getRight()).getNode().getPasObject());
		}
		return nodes.toArray();
	}
	
	/**
	 * Matches only NO_CHANGE nodes (change bits 0), so it never overlaps with getConflictingNodes
	 * and open or the menu runs at most one of the two paths.
	 */
	private Object[] getPotentialCompareNodes(Object firstElement) {
		List<Object> nodes = new ArrayList<>();
		if(firstElement instanceof DiffNode
				&& ((DiffNode)firstElement).getLeft() instanceof ProjectCompareNode
				&& ((DiffNode)firstElement).getRight() instanceof ProjectCompareNode
				&& (((DiffNode)firstElement).getKind() & Differencer.CHANGE_TYPE_MASK) == Differencer.NO_CHANGE) {
			nodes.add(((ProjectCompareNode)((DiffNode)firstElement).getLeft()).getNode().getPasObject());
			nodes.add(((ProjectCompareNode)((DiffNode)firstElement).getRight()).getNode().getPasObject());
		}
		return nodes.toArray();
	}
}
