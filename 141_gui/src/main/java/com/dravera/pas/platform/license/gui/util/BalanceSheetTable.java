/*
 * Builds a five-column tree table that shows a project license's chargeable items grouped by
 * category, and keeps column widths between sessions in the workbench preference store. The
 * constructor stores the license and calls buildControls, which creates the tree, adds the columns
 * with their weights, wraps the tree in a TreeViewer, sets the content and label providers, gives
 * the license as input and expands all rows. Column widths are read from preferences when the
 * columns are laid out and written back when the tree is disposed, under the same five keys.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.model.ProjectLicense;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;

/**
 * A PAS-specific Table that contains the listing of ChargeableItems in the
 * project.
 * 
 */
public class BalanceSheetTable extends Composite {

	/**
	 * License handed to the viewer as input; the content provider builds its category groups from
	 * it.
	 */
	private ProjectLicense chargeableProjectItmes;
	private Tree _balanceSheetTree;
	private TreeViewer _viewer;

	/**
	 * Created in buildAndLayoutTree in this order, which fixes their indices 0 to 4 as used by the
	 * label provider's getColumnText; the dispose listener reads their widths.
	 */
	TreeColumn transactionColumn = null;
	TreeColumn qtyColumn = null;
	TreeColumn nameColumn = null;
	TreeColumn costColumn = null;
	TreeColumn totalColumn = null;
	/**
	 * Preference keys for the saved widths, built from the runtime class's simple name, so a
	 * subclass would read and write under its own keys.
	 */
	private String TotalCost = this.getClass().getSimpleName() + "_"
			+ "TotalCost";
	private String ItemCost = this.getClass().getSimpleName()
			+ "ItemCost";
	private String Name = this.getClass().getSimpleName() + "Name";
	private String Number = this.getClass().getSimpleName() + "Number";
	private String Items = this.getClass().getSimpleName() + "Items";

	/**
	 * Default column weights, kept when no width is stored or the stored width is 0, and otherwise
	 * overwritten by the stored value.
	 */
	private int BalanceSheetTable_TotalCost = 40;
	private int BalanceSheetTable_ItemCost = 10;
	private int BalanceSheetTable_Name = 40;
	private int BalanceSheetTable_Number = 20;
	private int BalanceSheetTable_Items = 20;

	public BalanceSheetTable(Composite parent,
			ProjectLicense chargeableProjectItmes) {
		super(parent, SWT.NONE);
		this.chargeableProjectItmes = chargeableProjectItmes;
		buildControls();
	}

	/**
	 * Build and layout all screen controls (i.e tree viewer, tree)
	 */
	private void buildControls() {
		// This layout is replaced by a TreeColumnLayout in buildAndLayoutTree, because that method
		// sets the layout on the tree's parent, which is this composite.
		FillLayout compositeLayout = new FillLayout();
		setLayout(compositeLayout);

		/*
		 * Build Tree
		 */
		_balanceSheetTree = new Tree(this, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.MULTI);

		// The columns must exist before the dispose listener below reads their widths.
		buildAndLayoutTree(_balanceSheetTree);

		/*
		 * Build TreeViewer
		 */
		_viewer = createTreeViewer(_balanceSheetTree);

		// Saves each column's pixel width when the tree is disposed so the next table restores it;
		// each key matches the column it is read back for in buildAndLayoutTree.
		_balanceSheetTree.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				PlatformUI.getPreferenceStore().setValue(TotalCost,
						transactionColumn.getWidth());
				PlatformUI.getPreferenceStore().setValue(ItemCost,
						costColumn.getWidth());
				PlatformUI.getPreferenceStore().setValue(Name,
						nameColumn.getWidth());
				PlatformUI.getPreferenceStore().setValue(Number,
						qtyColumn.getWidth());
				PlatformUI.getPreferenceStore().setValue(Items,
						totalColumn.getWidth());				
			}
		});
		
		
		/*
		 * Special addTreeListener required to ensure updating the Look and feel
		 * should the user toggle expansion state.
		 */
		_balanceSheetTree
				.addTreeListener(new PilzLookAndFeelTreeListener());

		// Both providers are set before setInput, since setting the input makes the viewer ask the
		// content provider for the license's elements.
		_viewer.setContentProvider(new BalanceSheetTableContentProvider());
		_viewer.setLabelProvider(new BalanceSheetTableViewLabelProvider());
		_viewer.setInput(chargeableProjectItmes);

		// Runs after the input is set so every category group is shown open without user action.
		_viewer.expandAll();

		/*
		 * Refresh Display.
		 */
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_balanceSheetTree);
	}

	public TreeViewer getTreeViewer() {
		return _viewer;
	}

	/**
	 * Build and Layout the Tree
	 * 
	 * @param tree
	 *            tree
	 * 
	 */
	private void buildAndLayoutTree(Tree tree) {
		transactionColumn = new TreeColumn(tree, SWT.CENTER);
		transactionColumn.setText(Messages.ProjectValueTable_Items);

		qtyColumn = new TreeColumn(tree, SWT.CENTER);
		qtyColumn.setText(Messages.ProjectValueTable_Number);

		nameColumn = new TreeColumn(tree, SWT.CENTER);
		nameColumn.setText(Messages.ProjectValueTable_Name);

		costColumn = new TreeColumn(tree, SWT.CENTER);
		costColumn.setText(Messages.ProjectValueTable_ItemCost);

		totalColumn = new TreeColumn(tree, SWT.CENTER);
		totalColumn.setText(Messages.ProjectValueTable_TotalCost);

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		TreeColumnLayout treeColLayout = new TreeColumnLayout();
		// TreeColumnLayout sizes the columns from their ColumnWeightData whenever the composite is
		// laid out.
		tree.getParent().setLayout(treeColLayout);

		// An absent key yields an empty string, mapped to "0" so the default weight stays. A
		// stored pixel width becomes a relative weight: saved widths 200 and 100 give those two
		// columns a 2:1 share of the available width.
		String persistedValue = PlatformUI.getPreferenceStore().getString(
				TotalCost);
		int width = Integer.valueOf(persistedValue
				.isEmpty() ? "0": persistedValue);
		BalanceSheetTable_TotalCost = width == 0 ? BalanceSheetTable_TotalCost
				: width;
		treeColLayout.setColumnData(transactionColumn, new ColumnWeightData(
				BalanceSheetTable_TotalCost));

		persistedValue = PlatformUI.getPreferenceStore().getString(Number);
		width = Integer.valueOf(persistedValue
				.isEmpty() ? "0": persistedValue);
		BalanceSheetTable_Number = width == 0 ? BalanceSheetTable_Number
				: width;
		treeColLayout.setColumnData(qtyColumn, new ColumnWeightData(
				BalanceSheetTable_Number));

		persistedValue = PlatformUI.getPreferenceStore().getString(Name);
		width = Integer.valueOf(persistedValue
				.isEmpty() ? "0": persistedValue);
		BalanceSheetTable_Name = width == 0 ? BalanceSheetTable_Name
				: width;
		treeColLayout.setColumnData(nameColumn, new ColumnWeightData(
				BalanceSheetTable_Name));

		persistedValue = PlatformUI.getPreferenceStore().getString(ItemCost);
		width = Integer.valueOf(persistedValue
				.isEmpty() ? "0": persistedValue);
		BalanceSheetTable_ItemCost = width == 0 ? BalanceSheetTable_ItemCost
				: width;
		treeColLayout.setColumnData(costColumn, new ColumnWeightData(
				BalanceSheetTable_ItemCost));
		
		persistedValue = PlatformUI.getPreferenceStore().getString(Items);
		width = Integer.valueOf(persistedValue
				.isEmpty() ? "0": persistedValue);
		BalanceSheetTable_Items = width == 0 ? BalanceSheetTable_Items
				: width;
		treeColLayout.setColumnData(totalColumn, new ColumnWeightData(
				BalanceSheetTable_Items));

	}

	/**
	 * Utility method to create the tree viewer
	 * 
	 * @param tree
	 *            tree
	 * @return tree viewer
	 */
	private TreeViewer createTreeViewer(Tree tree) {

		TreeViewer treeViewer = new TreeViewer(tree);
		return treeViewer;
	}

	@Override
	public void dispose() {
		transactionColumn.dispose();
		qtyColumn.dispose();
		nameColumn.dispose();
		costColumn.dispose();
		totalColumn.dispose();

		_balanceSheetTree.dispose();
		super.dispose();

	}

}
