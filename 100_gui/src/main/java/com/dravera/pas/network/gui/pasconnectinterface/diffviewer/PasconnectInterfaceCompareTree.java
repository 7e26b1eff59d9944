/*
 * Builds one side, left or right, of a two-column Name/Value tree that compares Eclipse compare
 * diff nodes, with a context-menu action that opens the editor for the variable behind the
 * selected row. The nested TreeSynchronizer couples a left and a right viewer so that selection,
 * expansion and vertical scrolling follow each other. TreeNavigator walks the diff tree to step
 * the selection to the next or previous changed element. Both nested classes work on the
 * TreeViewer that getTreeViewer exposes, which the constructor sets up with columns, content
 * provider and input.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceUtils;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.compare.CompareNavigator;
import org.eclipse.compare.ICompareContainer;
import org.eclipse.compare.INavigatable;
import org.eclipse.compare.structuremergeviewer.DiffNode;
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

/**
 * 
 * Der Compare Tree für jeweils die linke oder die rechte Seite
 * 
 */
public class PasconnectInterfaceCompareTree extends Composite implements IMenuListener, IOpenListener {

	/**
	 * Chooses which side of each DiffNode this tree reads: the column label providers and the Go
	 * To action use the left element when true and the right one otherwise.
	 */
	private final boolean _isLeftTree;
	private TreeViewer _treeViewer;

	public PasconnectInterfaceCompareTree(Composite parent, Object input, ICompareContainer container, boolean isLeft, int style) {
		super(parent, style);
		this._isLeftTree = isLeft;
		this._treeViewer = new TreeViewer(this, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		this._treeViewer.getTree().setHeaderVisible(true);
		this._treeViewer.getTree().setLinesVisible(true);

		// Auto-resize tree's columns with tree
		TreeColumnLayout layout = new TreeColumnLayout();
		// The layout sits on this composite, which holds only the tree, so column widths follow
		// the ColumnWeightData given to each column.
		this.setLayout(layout);

		// Einfügen der SpaltenInhalte in den Tree
		createTreeColumn(_treeViewer, TreeColumnType.NAME, layout);
		createTreeColumn(_treeViewer, TreeColumnType.VALUE, layout);

		MenuManager menuManager = new MenuManager();
		// The menu is emptied before each showing, so menuAboutToShow rebuilds the Go To action
		// for the current selection instead of piling up copies.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(this);
		_treeViewer.getTree().setMenu(menuManager.createContextMenu(_treeViewer.getTree()));
		container.registerContextMenu(menuManager, _treeViewer);
		_treeViewer.addOpenListener(this);
		_treeViewer.setContentProvider(new DiffProvider());

		// DiffProvider lists the children of the input, not the input itself; wrapping a diff
		// element in a fresh root makes that element appear as the top row, while other inputs
		// show only their children.
		if (!(input instanceof IDiffElement)) {
			_treeViewer.setInput(input);
		} else {
			DiffNode root = new DiffNode(16);
			root.add((IDiffElement) input);
			_treeViewer.setInput(root);
			_treeViewer.expandToLevel(3);
		}

		// Workaround für die Anzeige des Selected Backgrounds eines TreeItems

		_treeViewer.getTree().addListener(SWT.EraseItem, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// For a selected row, paint a shade derived from the row's own first-column
				// background and clear the SELECTED bit so the native selection highlight is not
				// drawn over it.
				if ((event.detail & SWT.SELECTED) != 0) {
					TreeItem item = (TreeItem) event.item;
					GC gc = event.gc;
					Color background = PilzLookAndFeelUtils.getDifferentShade(item.getBackground(0));
					gc.setBackground(background);
					gc.fillRectangle(event.x, event.y, event.width, event.height);
					event.detail &= ~SWT.SELECTED;
				}

			}
		});
	}

	/**
	 * Darstellung der Tree Spalten Headlines Name und Value.
	 * @param parent : Das eigentliche Objekt des TreeViewers, welcher Column Spalten Elements darstellen soll
	 * @param type : Die Namen der Inhalte vom jeweiligen Enum (Name, Value)
	 * @param layout : Dadurch wird es ermöglicht, das die Columns automatisch an der Breite der Seite angepaßt werden.
	 */
	private void createTreeColumn(TreeViewer parent, TreeColumnType type, TreeColumnLayout layout) {
		TreeViewerColumn column = new TreeViewerColumn(parent, 16);
		column.getColumn().setText(type.getTitle());
		column.getColumn().setResizable(true);

		column.setLabelProvider(new PasconnectInterfaceCompareInnerTreeColumnLabelProvider(type, this._isLeftTree));

		// Weights are relative: with NAME 75 and VALUE 25, the name column gets three quarters of
		// the tree width, and both resize with the tree.
		layout.setColumnData(column.getColumn(), new ColumnWeightData(type.getWeight()));
	}

	private class DiffProvider extends ColumnLabelProvider implements ITreeContentProvider {
		public DiffProvider() {
		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

		public Object[] getElements(Object input) {
			return getChildren(input);
		}

		/**
		 * Only containers have children; leaf elements and unknown objects yield an empty array.
		 */
		public Object[] getChildren(Object input) {
			if (input instanceof IDiffContainer) {
				return ((IDiffContainer) input).getChildren();
			}
			return new Object[0];
		}

		public Object getParent(Object child) {
			if (child instanceof IDiffElement) {
				return ((IDiffElement) child).getParent();
			}
			return null;
		}

		public boolean hasChildren(Object parent) {
			if (parent instanceof IDiffContainer) {
				return ((IDiffContainer) parent).hasChildren();
			}
			return false;
		}

	}

	/**
	 * Rows are paired by element for selection and expansion, and by position in the visible row
	 * list for scrolling.
	 */
	public static class TreeSynchronizer extends SelectionAdapter implements ITreeViewerListener, ISelectionChangedListener, DisposeListener {

		/**
		 * Data key set to true on the target viewer while a mirrored selection is applied, so
		 * other listeners on that viewer can tell it apart from a user selection.
		 */
		public static final String SYNCHRONISING = "synchronising"; //$NON-NLS-1$

		private TreeViewer _left, _right;

		public TreeSynchronizer(TreeViewer left, TreeViewer right) {
			this._left = left;
			this._right = right;
			_left.getTree().getVerticalBar().addSelectionListener(this);
			_left.addTreeListener(this);
			_left.addSelectionChangedListener(this);
			_left.getTree().addDisposeListener(this);
			_right.getTree().getVerticalBar().addSelectionListener(this);
			_right.addTreeListener(this);
			_right.addSelectionChangedListener(this);
			_right.getTree().addDisposeListener(this);
		}

		public void selectionChanged(SelectionChangedEvent event) {
			TreeViewer tree = event.getSelectionProvider().equals(_left) ? _right : _left;

			// Detaching first keeps the mirrored setSelection from firing back into this listener
			// and bouncing the selection between the two viewers.
			tree.removeSelectionChangedListener(this);
			tree.setData(SYNCHRONISING, true);
			tree.setSelection(event.getSelection());
			tree.setData(SYNCHRONISING, false);
			tree.addSelectionChangedListener(this);
		}

		public void treeCollapsed(TreeExpansionEvent event) {
			TreeViewer tree = event.getTreeViewer().equals(_left) ? _right : _left;
			// The other viewer gets the same element collapsed or expanded and is scrolled so that
			// the element stays visible.
			tree.setExpandedState(event.getElement(), false);
			tree.reveal(event.getElement());
		}

		public void treeExpanded(TreeExpansionEvent event) {
			TreeViewer tree = event.getTreeViewer().equals(_left) ? _right : _left;
			tree.setExpandedState(event.getElement(), true);
			tree.reveal(event.getElement());
		}

		public void widgetSelected(SelectionEvent event) {
			boolean isLeft = event.getSource().equals(_left.getTree().getVerticalBar());
			Tree tree1 = isLeft ? _left.getTree() : _right.getTree();
			Tree tree2 = isLeft ? _right.getTree() : _left.getTree();
			// Both lists are flattened in the same depth-first order, so the top row maps across
			// by index: if the left tree shows A, A1, A2, B with A open and A2 on top, index 2
			// becomes the right tree's top item.
			List<TreeItem> items1 = getVisibleItems(tree1);
			List<TreeItem> items2 = getVisibleItems(tree2);

			// If the top item is missing from the list, indexOf gives -1, and if the other tree
			// has fewer visible rows get throws; in both cases the other tree keeps its scroll
			// position.
			try {
				TreeItem top1 = tree1.getTopItem();
				TreeItem top2 = items2.get(items1.indexOf(top1));
				tree2.setTopItem(top2);
			} catch (IndexOutOfBoundsException ex) {
				// Ignore
			}
		}

		/**
		 * Only the disposed viewer's listeners are removed; the surviving viewer keeps its
		 * registrations.
		 */
		public void widgetDisposed(DisposeEvent event) {
			TreeViewer viewer = event.getSource().equals(_left.getTree()) ? _left : _right;
			viewer.getTree().getVerticalBar().removeSelectionListener(this);
			viewer.removeTreeListener(this);
			viewer.removeSelectionChangedListener(this);
			viewer.getTree().removeDisposeListener(this);
		}

		/**
		 * Returns items in pre-order and descends only into expanded items, which matches the row
		 * order the tree displays.
		 */
		private List<TreeItem> getVisibleItems(Widget parentItem) {
			List<TreeItem> list = new ArrayList<TreeItem>();
			for (TreeItem item : parentItem instanceof Tree ? ((Tree) parentItem).getItems() : ((TreeItem) parentItem).getItems()) {
				list.add(item);
				if (item.getExpanded())
					list.addAll(this.getVisibleItems(item));
			}
			return list;
		}
	}

	public static class TreeNavigator extends CompareNavigator {

		TreeViewer _treeViewer;
		private INavigatable _navigatable;

		public TreeNavigator(TreeViewer tree) {
			this._treeViewer = tree;
		}

		@Override
		protected synchronized INavigatable[] getNavigatables() {
			// Created once and reused; the method is synchronized so concurrent calls cannot build
			// two instances.
			if (_navigatable == null) {
				_navigatable = new INavigatable() {

					public boolean selectChange(int flag) {
						IDiffElement diff = getNextDiff(flag == INavigatable.NEXT_CHANGE);
						if (diff != null)
							_treeViewer.setSelection(new StructuredSelection(diff));
						// Returns true when no further change exists in that direction, and false
						// after selecting the element it found.
						return diff != null ? false : true;
					}

					public boolean openSelectedChange() {
						return false;
					}

					public boolean hasChange(int flag) {
						return getNextDiff(flag == INavigatable.NEXT_CHANGE) != null ? true : false;
					}

					public Object getInput() {
						return _treeViewer.getInput();
					}
				};
			}
			INavigatable navigatables[] = { _navigatable };
			return navigatables;
		}

		final IDiffElement getNextDiff(boolean next) {
			Object element;
			// With a selection, the search starts below the selected element, forward from its
			// first child; backward, -1 skips its own children and climbs at once. Without a
			// selection, it starts at the input, forward from index 0 or backward from its last
			// child, because Math.min clamps Integer.MAX_VALUE.
			int startIndex = -1;
			if (!((ITreeSelection) _treeViewer.getSelection()).isEmpty()) {
				element = ((ITreeSelection) _treeViewer.getSelection()).getFirstElement();
			} else {
				element = _treeViewer.getInput();
				startIndex = next ? -1 : Integer.MAX_VALUE;
			}
			// Inputs that are not diff elements, such as a plain object passed to the constructor,
			// yield no change.
			return element instanceof IDiffElement ? findNext((IDiffContainer) element, startIndex, next) : null;
		}

		private IDiffElement findNext(IDiffContainer parent, int index, boolean next) {
			// When nothing is found below, the search continues among the siblings after or before
			// this container and climbs one level per call until the root ends it with null.
			// Example: selecting Y in P = [X, Y] and going forward searches Y's children, then P
			// from index 2, then P's parent after P.
			IDiffElement diff = findFromSubTree(parent, index, next);
			if (diff == null && parent.getParent() != null) {
				IDiffContainer parentParent = parent.getParent();
				int thisIndex = Arrays.asList(parentParent.getChildren()).indexOf(parent);
				// Going backward past earlier siblings without a change reaches the parent itself,
				// which is returned when its kind has a change bit in the low two bits.
				if (!next && (parentParent.getKind() & 3) != 0 && findFromSubTree(parentParent, thisIndex - 1, next) == null) {
					return parentParent;
				}
				return findNext(parentParent, thisIndex + (next ? 1 : -1), next);
			}
			return diff;
		}

		private IDiffElement findFromSubTree(IDiffContainer parent, int index, boolean next) {
			IDiffElement result = null;
			IDiffElement[] children = parent.getChildren();

			// Forward visits each child before its descendants; backward visits a child's
			// descendants last to first before the child itself, so the backward order is the
			// exact reverse. The loop stops at the first hit.
			for (int i = next ? Math.max(0, index) : Math.min(children.length - 1, index); i < children.length && i >= 0 && result == null; i += next ? 1 : -1) {
				if (!next)
					result = this.findFromSubTree((IDiffContainer) children[i], Integer.MAX_VALUE, next);
				// The low two bits of a diff kind form the Differencer change-type mask (addition,
				// deletion or change), so any nonzero value marks a real difference.
				if (result == null && (children[i].getKind() & 3) != 0)
					result = children[i];
				if (result == null && next)
					result = this.findFromSubTree((IDiffContainer) children[i], -1, next);
			}

			return result;
		}
	}

	public TreeViewer getTreeViewer() {
		return this._treeViewer;
	}

	@Override
	public void menuAboutToShow(IMenuManager manager) {
		// Only the first element counts; the viewer was created with single selection.
		Object selection = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
		if (isGotoObject(selection)) {
			manager.add(new Action(PasconnectInterfaceMessages.PasconnectInterface_Compare_ActionGoTo) {
				@Override
				public void run() {
					gotoObject(selection);
				}

			});
		}
	}

	/**
	 * Open events, such as a double-click, do nothing; the editor is reached only through the
	 * context-menu action.
	 */
	@Override
	public void open(OpenEvent event) {
	}

	/**
	 * A row qualifies only when this tree's side of the DiffNode exists and its object is not a
	 * category or mapping-diff grouping node; an empty selection gets no menu entry.
	 */
	private boolean isGotoObject(Object selection) {
		// Empty selection or non-diff element: nothing to go to
		if (!(selection instanceof DiffNode)) {
			return false;
		}
		if (_isLeftTree) {
			if (((DiffNode) selection).getLeft() == null) {
				return false;
			}
			Object left = ((PasconnectInterfaceCompareNode) ((DiffNode) selection).getLeft()).getNode().getPasObject();
			if (left instanceof PasconnectInterfaceEditorDiffNode || left instanceof PasconnectInterfaceEditorCategoryNode) {
				return false;
			}
		}
		if (!_isLeftTree) {
			if (((DiffNode) selection).getRight() == null) {
				return false;
			}
			Object right = ((PasconnectInterfaceCompareNode) ((DiffNode) selection).getRight()).getNode().getPasObject();
			if (right instanceof PasconnectInterfaceEditorDiffNode || right instanceof PasconnectInterfaceEditorCategoryNode) {
				return false;
			}
		}
		return true;
	}

	private void gotoObject(Object node) {
		if (node instanceof DiffNode) {
			DiffNode dnode = (DiffNode) node;
			Object element = null;
			if (_isLeftTree) {
				element = ((PasconnectInterfaceCompareNode) dnode.getLeft()).getNode().getPasObject();
			} else {
				element = ((PasconnectInterfaceCompareNode) dnode.getRight()).getNode().getPasObject();
			}
			// A sub node stands for part of a variable, so the editor is opened for its parent
			// variable.
			if (element instanceof PasconnectInterfaceEditorDiffSubNode) {
				element = ((PasconnectInterfaceEditorDiffSubNode) element).getParentVar();
			}
			// Only variables open an editor, in the project that owns them; other objects are
			// ignored.
			if (element instanceof PasconnectInterfaceVar) {
				PasconnectInterfaceVar var = (PasconnectInterfaceVar) element;
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(var);
				PasconnectInterfaceUtils.doOpenEditor(pasProject, (PasconnectInterfaceVar) element);
			}
		}
	}
}
