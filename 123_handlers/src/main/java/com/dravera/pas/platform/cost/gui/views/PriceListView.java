/*
 * Shows the chargeable items of the price list in a three-column table that cannot be edited.
 * createPartControl builds the columns and feeds the loaded items to the viewer.
 * PriceListLabelProvider then supplies each cell's text from the item's id, its category literal
 * and the amount of its cost.
 */
package com.dravera.pas.platform.cost.gui.views;

import com.dravera.pas.platform.cost.logic.utils.PriceListLoader;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * The price list: every chargeable block of the price list, with its type and the PASunits it
 * costs. It is read only.
 */
public class PriceListView extends EditorPart {

	/** the id the price list command opens this editor by */
	public static final String ID = "com.dravera.pas.platform.cost.gui.views.priceListView"; //$NON-NLS-1$

	/**
	 * Created in createPartControl, so setFocus relies on that having run first.
	 */
	private TableViewer _viewer;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Any input is accepted; the tab name comes from the messages, not from the input.
		setSite(site);
		setInput(input);
		setPartName(PASMessages.PriceListName);
	}

	@Override
	public void createPartControl(Composite parent) {
		_viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		Table table = _viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The order of the titles must match the column indexes getColumnText handles: 0 block, 1
		// type, 2 units.
		String[] titles = { PASMessages.PriceListBlock, PASMessages.LicenseViewType, PASMessages.LicenseViewUnits };
		// Widths in pixels, matched to the titles by index.
		int[] widths = { 250, 150, 100 };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(widths[i]);
		}
		// The content provider turns the List into one row per item.
		_viewer.setContentProvider(ArrayContentProvider.getInstance());
		_viewer.setLabelProvider(new PriceListLabelProvider());
		// The price list is loaded anew each time the part control is created.
		_viewer.setInput(getPriceListItems());
	}

	/**
	 * @return the chargeable items of the price list the program ships
	 */
	public static List<ChargeableItem> getPriceListItems() {
		// Each call uses a new loader and caches nothing, unlike the price list in CostManager.
		return new PriceListLoader().loadPriceList().getChargeableItem();
	}

	@Override
	public void setFocus() {
		_viewer.getControl().setFocus();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		// The editor is never dirty, so closing it never asks to save.
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * A row of the price list: the block's name, its category and its cost in PASunits.
	 */
	public static class PriceListLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ChargeableItem item = (ChargeableItem) element;
			switch (columnIndex) {
			case 0:
				// The first column is titled as the block, but it shows the item's id, not its
				// name.
				return item.getId();
			case 1:
				// A missing category or cost gives an empty cell; a cost with amount 200 shows as
				// "200".
				return item.getCategory() == null ? "" : item.getCategory().getLiteral(); //$NON-NLS-1$
			case 2:
				return item.getCost() == null ? "" : String.valueOf(item.getCost().getAmount()); //$NON-NLS-1$
			default:
				// Any column past the third gets empty text.
				return ""; //$NON-NLS-1$
			}
		}
	}
}
