/*
 * Fills a three-column table, page, block and access, with the uses held in the cross-reference
 * result data, and opens a use's page on request. The data's contents are passed to the viewer as
 * an array, one row per element. The label provider reads each row according to its element type.
 * The goTo method maps a row back to its page through the block that owns it.
 */
package com.dravera.pas.pmulti.diagram.crossreference;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData.CallingBlockObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * The table of the multi cross reference category: per use the page, the block (or ladder point)
 * and the access; going to a use opens its page.
 */
public class MultiCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {

	private final ICrossReferenceResultData _data;
	private ITableLabelProvider _labelProvider;

	public MultiCrossReferenceTableRenderer(ICrossReferenceResultData data) {
		_data = data;
	}

	@Override
	public void goTo(Object element) {
		// Nothing opens when the element yields no page, or when the page has no definition to
		// open.
		Page page = pageOf(element);
		if (page != null && page.getPageDefinition() != null) {
			new OpenPageDiagram().openDiagram(page.getPageDefinition());
		}
	}

	/**
	 * Resolves a row to its page in up to three steps. A use is unwrapped to its block interface,
	 * an interface to its block, and the block's page is then looked up. For example, a use whose
	 * interface belongs to block B on page P resolves to P, while a row of any other type resolves
	 * to null.
	 */
	private static Page pageOf(Object element) {
		Object object = element instanceof CallingBlockObject ? ((CallingBlockObject) element).getBlockInterface() : element;
		if (object instanceof BlockInterface) {
			object = ((BlockInterface) object).getBlock();
		}
		return object instanceof AbstractBlock ? MultiModelUtils.getPageFromChild((AbstractBlock) object) : null;
	}

	@Override
	public void setInput(TableViewer viewer) {
		viewer.setInput(_data.getContents());
	}

	@Override
	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	/**
	 * The label provider is created once and cached, so every request returns the same instance.
	 */
	@Override
	public ITableLabelProvider getLabelProvider() {
		if (_labelProvider == null) {
			_labelProvider = new TableLabelProvider();
		}
		return _labelProvider;
	}

	@Override
	public void createColumns(Composite parent, TableViewer viewer) {
		// The names array and the widths array are parallel and index by column. Their order must
		// match the column indexes that getColumnText switches on: 0 is page, 1 is block, 2 is
		// access.
		String[] names = { PASmultiMessages.CrossReference_Column_Page, PASmultiMessages.CrossReference_Column_Block,
				PASmultiMessages.CrossReference_Column_Access };
		int[] widths = { 200, 200, 100 };
		for (int i = 0; i < names.length; i++) {
			TableColumn column = new TableColumn(viewer.getTable(), SWT.LEFT);
			column.setText(names[i]);
			column.setWidth(widths[i]);
		}
	}

	private static final class TableLabelProvider extends BaseLabelProvider implements ITableLabelProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// For a use, the column text comes straight from the use's own reference, location and
			// read/write strings. Any index past 1 falls to the access column.
			if (element instanceof CallingBlockObject) {
				CallingBlockObject use = (CallingBlockObject) element;
				switch (columnIndex) {
				case 0:
					return use.getReference();
				case 1:
					return use.getLocation();
				default:
					return use.getReadWrite();
				}
			}
			// A bare block row shows its page name, or null when the block lies on no page, then
			// its block name. The access column stays empty.
			if (element instanceof AbstractBlock) {
				AbstractBlock block = (AbstractBlock) element;
				Page page = MultiModelUtils.getPageFromChild(block);
				switch (columnIndex) {
				case 0:
					return page == null ? null : page.getName();
				case 1:
					return block.getName();
				default:
					return null;
				}
			}
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
