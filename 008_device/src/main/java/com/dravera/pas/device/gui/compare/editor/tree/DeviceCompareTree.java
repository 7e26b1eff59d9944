package com.dravera.pas.device.gui.compare.editor.tree;

import com.dravera.pas.device.gui.compare.editor.IStatusEvaluator;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.DeviceCategoryDrillDownFacilitator;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.TreeMenuDrilldownListener;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.TreeMenuGoToListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ICompareContainer;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;

/**
 * PILZ Tree used for compare
 *
 */
public class DeviceCompareTree {


	/** Flag indicating if this is the left or right tree */
	private final boolean _isLeftTree;

	/** The TreeViewer */
	private final TreeViewer _treeViewer;

	/**
	 * Instantiates a new PILZ compare tree
	 *
	 * @param parent the parent {@code Composite}
	 * @param isLeft is this the left part or the right part
	 * @param compareInput the input
	 * @param config the CompareConfiguration (needed to query ICompareContainer)
	 * @param statusReceiver 
	 */
	public DeviceCompareTree(Composite parent, final boolean isLeft, final Object compareInput, final CompareConfiguration config, IStatusEvaluator statusReceiver) {

		// Create container
		final Composite container = new Composite(parent, SWT.NONE);
		// Must be assigned before createTree, because the label providers and the menu built there
		// read _isLeftTree.
		_isLeftTree = isLeft;
		_treeViewer = createTree(container, compareInput, config.getContainer(), statusReceiver);
	}

	/**
	 * Create the tree
	 *
	 * @param container the parent Composite
	 * @param compareInput the compare input
	 * @param iCompareContainer the compare container (needed for menu actions)
	 */
	private TreeViewer createTree(final Composite container, final Object compareInput, final ICompareContainer iCompareContainer, IStatusEvaluator statusReceiver) {
		// The columns get weights from this layout, so it must be the container's layout before
		// any column is added.
		final TreeColumnLayout layout = new TreeColumnLayout();
		container.setLayout(layout);

		final TreeViewer treeViewer = new TreeViewer(container, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		treeViewer.getTree().setHeaderVisible(true);
		treeViewer.getTree().setLinesVisible(true);
		treeViewer.setContentProvider(new DeviceCompareTreeContentProvider());
		
		/*
		 * Paint selected items with a different shade of their own background colour
		 */
		treeViewer.getTree().addListener(SWT.EraseItem, new Listener() { 
	        @Override 
	        public void handleEvent(Event event) { 
	                // Only selected rows are repainted; clearing SELECTED afterwards stops the
	                // platform from drawing its own selection over this fill.
	                if( (event.detail & SWT.SELECTED) != 0){ 
	                TreeItem item = (TreeItem)event.item; 
	                GC gc = event.gc; 
	                // Column 0's background is used as the base, so a row whose columns differ in
	                // colour gets its selection shade from the name column.
	                Color c = PilzLookAndFeelUtils.getDifferentShade(item.getBackground(0));//Change 0 to column index of your color 
	                gc.setBackground(c); 
	                gc.fillRectangle(event.x, event.y, event.width, event.height); 
	                event.detail &= ~SWT.SELECTED; 
	                } 
	        } 
	}); 

		// Column order follows these calls: NAME first, then VALUE, with weights 75 and 25 giving
		// roughly three quarters and one quarter of the width.
		createTreeColumn(treeViewer, TreeColumnType.NAME, layout);
		createTreeColumn(treeViewer, TreeColumnType.VALUE, layout);

		// Input is set only after the content provider and columns exist, so the first refresh
		// already has everything it needs.
		treeViewer.setInput(compareInput);
		// Level 2 shows the root's children expanded by default.
		treeViewer.expandToLevel(2);
		
		addMenu(treeViewer, iCompareContainer, _isLeftTree, statusReceiver);
		
		return treeViewer;
	}

	/**
	 * Create the TreeColumn with its TreeColumnLayout
	 *
	 * @param parent the parent {@code TreeViewer}
	 * @param type the {@code TreeColumnType}
	 * @param layout the {@code TreeColumnLayout}
	 */
	private void createTreeColumn(final TreeViewer parent, final TreeColumnType type, final TreeColumnLayout layout) {
		// The literal 16 is passed as the SWT style bits for the column.
		final TreeViewerColumn column = new TreeViewerColumn(parent, 16);
		column.getColumn().setText(type.getTitle());
		column.getColumn().setResizable(true);
		column.setLabelProvider(new DeviceCompareTreeColumnLabelProvider(type, _isLeftTree));
		layout.setColumnData(column.getColumn(), new ColumnWeightData(type.getWeight()));
	}

	/**
	 * Add the context menu
	 *
	 * @param treeViewer
	 * @param iCompareContainer
	 * @param isLeftTree
	 */
	private void addMenu(TreeViewer treeViewer, ICompareContainer iCompareContainer, boolean isLeftTree, IStatusEvaluator statusReceiver) {
		final MenuManager menuManager = new MenuManager("---");
		// Each time the menu opens it is emptied, so the two listeners rebuild its entries from
		// the current selection.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.removeAll();
		
		// Listeners run in the order added, so drill-down entries come before go-to entries.
		menuManager.addMenuListener(new TreeMenuDrilldownListener(treeViewer, new DeviceCategoryDrillDownFacilitator(statusReceiver), statusReceiver));
		
		menuManager.addMenuListener(new TreeMenuGoToListener(treeViewer, isLeftTree, statusReceiver));
		
		final Menu menu = menuManager.createContextMenu(treeViewer.getTree());
		treeViewer.getTree().setMenu(menu);
	}

	/**
	 * Get the TreeViewer
	 *
	 * @return {@code TreeViewer}
	 */
	public TreeViewer getTreeViewer() {
		return _treeViewer;
	}
}
