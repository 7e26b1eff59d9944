/*
 * Shows one side, left or right, of a user management compare in a two-column tree. A diff-element
 * input is wrapped under a pseudo-conflict DiffNode root, so the element itself appears as the
 * first row. DiffProvider serves as content provider and as the label provider of each column; it
 * picks this side's UserManagementCompareNode from each DiffNode through getCompareNode and
 * colours rows by diff kind. The context menu is rebuilt each time it opens and offers a go-to
 * action that opens the user management editor at the matching entry.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer.detailededitor;

import com.dravera.pas.platform.gui.compare.CompareColors;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.AbstractDiffNode;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.GroupDiffNode;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.GroupDiffSubNode;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.PasswordPolicyDiffSubNode;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.UserDiffNode;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.UserDiffSubNode;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.UserManagementCompareNode;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.launch.UserManagementEditorSelection;
import com.dravera.pas.platform.usermanagement.gui.launch.UserManagementEditorSelectionType;
import com.dravera.pas.platform.usermanagement.gui.launch.UserManagementGuiLauncher;

import org.eclipse.compare.ICompareContainer;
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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TreeItem;

/**
 * One side of the user management compare: a tree of the groups, users and password policy of
 * one project, with their names and values, coloured by their differences to the other side.
 */
public class UserManagementCompareTree extends Composite implements IMenuListener {

	/**
	 * Set once at construction; it decides whether every DiffNode is read through getLeft or
	 * getRight.
	 */
	private final boolean _isLeft;
	private TreeViewer _treeViewer;

	public UserManagementCompareTree(Composite parent, Object input, ICompareContainer container, boolean isLeft, int style) {
		super(parent, style);
		_isLeft = isLeft;
		// SINGLE selection matches the context menu, which only looks at the first selected
		// element.
		_treeViewer = new TreeViewer(this, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		_treeViewer.getTree().setHeaderVisible(true);
		_treeViewer.getTree().setLinesVisible(true);

		TreeColumnLayout layout = new TreeColumnLayout();
		setLayout(layout);
		// The weights 70 and 30 split the tree's width between the name and value columns.
		createTreeColumn(UserManagementGUIMessages.EDITOR_COMPARE_UM_EDITOR_NAMECOLUMN, true, 70, layout);
		createTreeColumn(UserManagementGUIMessages.EDITOR_COMPARE_UM_EDITOR_VALUECOLUMN, false, 30, layout);

		MenuManager menuManager = new MenuManager();
		// The menu is emptied before each show, so menuAboutToShow builds it fresh and actions do
		// not pile up.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(this);
		_treeViewer.getTree().setMenu(menuManager.createContextMenu(_treeViewer.getTree()));
		// Registering lets the compare container add its own contributions to this menu.
		container.registerContextMenu(menuManager, _treeViewer);
		// The content provider's flag only matters for labels, which each column gets from its own
		// DiffProvider.
		_treeViewer.setContentProvider(new DiffProvider(true));

		// A non-diff input is set as it is; it only shows rows if it is an IDiffContainer, because
		// getChildren returns nothing for anything else.
		if (!(input instanceof IDiffElement)) {
			_treeViewer.setInput(input);
		} else {
			// Wrapping makes the input a child of the root, so getElements lists it as a row;
			// expanding to level 2 opens the input to show its children.
			DiffNode root = new DiffNode(Differencer.PSEUDO_CONFLICT);
			root.add((IDiffElement) input);
			_treeViewer.setInput(root);
			_treeViewer.expandToLevel(2);
		}

		// paints selected rows in a shade of their own background instead of the system selection color
		_treeViewer.getTree().addListener(SWT.EraseItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Only selected rows are repainted; clearing SELECTED stops the native selection
				// paint, so the diff colour stays visible as a shade.
				if ((event.detail & SWT.SELECTED) != 0) {
					TreeItem item = (TreeItem) event.item;
					GC gc = event.gc;
					gc.setBackground(PilzLookAndFeelUtils.getDifferentShade(item.getBackground(0)));
					gc.fillRectangle(event.x, event.y, event.width, event.height);
					event.detail &= ~SWT.SELECTED;
				}
			}
		});
	}

	private void createTreeColumn(String title, boolean isName, int weight, TreeColumnLayout layout) {
		TreeViewerColumn column = new TreeViewerColumn(_treeViewer, SWT.NONE);
		column.getColumn().setText(title);
		column.getColumn().setResizable(true);
		// Each column gets its own provider, whose flag picks the name or the value as text.
		column.setLabelProvider(new DiffProvider(isName));
		layout.setColumnData(column.getColumn(), new ColumnWeightData(weight));
	}

	public TreeViewer getTreeViewer() {
		return _treeViewer;
	}

	/**
	 * The compare node of this tree's side of a diff node, null when this side has none.
	 */
	private UserManagementCompareNode getCompareNode(Object object) {
		// Anything that is not a DiffNode has no side to show and gets blank labels.
		if (!(object instanceof DiffNode)) {
			return null;
		}
		// When this side is absent, as for an addition or deletion, the element is null and the
		// row stays blank on this side.
		ITypedElement element = _isLeft ? ((DiffNode) object).getLeft() : ((DiffNode) object).getRight();
		return element instanceof UserManagementCompareNode ? (UserManagementCompareNode) element : null;
	}

	/**
	 * Offers "go to" for the groups, users and password policy entries of this side.
	 */
	@Override
	public void menuAboutToShow(IMenuManager manager) {
		// With single selection the first element is the only one; an empty selection gives null,
		// and no action is added.
		final UserManagementCompareNode node = getCompareNode(((IStructuredSelection) _treeViewer.getSelection()).getFirstElement());
		// Nodes that getEditorSelection does not map give null, so the menu stays empty.
		final UserManagementEditorSelection selection = node == null ? null : getEditorSelection(node.getNode());
		if (selection != null) {
			// The project is taken when the menu opens, so the action opens the editor of the
			// project that was selected then.
			final IPasProject project = node.getNode().getProject();
			manager.add(new Action(UserManagementGUIMessages.EDITOR_COMPARE_UM_ACTIONGOTO) {
				@Override
				public void run() {
					UserManagementGuiLauncher.launchUserManagementEditor(project, selection);
				}
			});
		}
	}

	/**
	 * The part of the user management editor that shows the given entry.
	 */
	private static UserManagementEditorSelection getEditorSelection(AbstractDiffNode node) {
		// Group and user entries go to their own name, while sub-entries go to the group or user
		// that owns them.
		if (node instanceof GroupDiffNode) {
			return new UserManagementEditorSelection(UserManagementEditorSelectionType.Group, node.getName());
		}
		if (node instanceof GroupDiffSubNode) {
			return new UserManagementEditorSelection(UserManagementEditorSelectionType.Group, ((GroupDiffSubNode) node).getGroupName());
		}
		if (node instanceof UserDiffNode) {
			return new UserManagementEditorSelection(UserManagementEditorSelectionType.User, node.getName());
		}
		if (node instanceof UserDiffSubNode) {
			return new UserManagementEditorSelection(UserManagementEditorSelectionType.User, ((UserDiffSubNode) node).getUserName());
		}
		// Password policy entries are matched on their displayed label against the message
		// strings; an unknown label falls through to null.
		if (node instanceof PasswordPolicyDiffSubNode) {
			String name = node.getName();
			if (name.equals(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH)) {
				return new UserManagementEditorSelection(UserManagementEditorSelectionType.MinLength);
			}
			if (name.equals(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT)) {
				return new UserManagementEditorSelection(UserManagementEditorSelectionType.MinNumCount);
			}
			if (name.equals(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT)) {
				return new UserManagementEditorSelection(UserManagementEditorSelectionType.MinSpecialChar);
			}
		}
		// Every other node, such as the project node, offers no go-to.
		return null;
	}

	/**
	 * Content provider of the tree and label provider of its name or value column.
	 */
	private class DiffProvider extends ColumnLabelProvider implements ITreeContentProvider {
		private final boolean _isName;

		DiffProvider(boolean isName) {
			_isName = isName;
		}

		@Override
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

		@Override
		public String getText(Object object) {
			UserManagementCompareNode node = getCompareNode(object);
			if (node == null) {
				return ""; //$NON-NLS-1$
			}
			// The name column shows the node's name and the value column shows its value.
			return _isName ? node.getName() : node.getValue();
		}

		@Override
		public Object[] getElements(Object input) {
			// The elements are the input's children, so the wrapping root never shows as a row
			// itself.
			return getChildren(input);
		}

		@Override
		public Object[] getChildren(Object node) {
			return node instanceof IDiffContainer ? ((IDiffContainer) node).getChildren() : new Object[0];
		}

		@Override
		public Object getParent(Object node) {
			return node instanceof IDiffElement ? ((IDiffElement) node).getParent() : null;
		}

		@Override
		public boolean hasChildren(Object node) {
			return node instanceof IDiffContainer && ((IDiffContainer) node).hasChildren();
		}

		@Override
		public Color getBackground(Object element) {
			if (element instanceof IDiffElement) {
				// The mask keeps only the change type: an addition and a deletion share the "new"
				// colour, and a change gets its own colour.
				switch (((IDiffElement) element).getKind() & Differencer.CHANGE_TYPE_MASK) {
				case Differencer.ADDITION:
				case Differencer.DELETION:
					return CompareColors.getColorNew();
				case Differencer.CHANGE:
					return CompareColors.getColorChanged();
				default:
					// A node with no change type of its own but flagged PSEUDO_CONFLICT gets the
					// sub-element colour, marking that something below it differs.
					if ((((IDiffElement) element).getKind() & Differencer.PSEUDO_CONFLICT) != 0) {
						return CompareColors.getColorSubElementDifferent();
					}
					break;
				}
			}
			// Unchanged entries fall back to the default label provider background.
			return super.getBackground(element);
		}
	}
}
