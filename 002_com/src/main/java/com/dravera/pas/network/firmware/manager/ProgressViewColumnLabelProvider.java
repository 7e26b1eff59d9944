/*
 * Supplies cell text for the firmware update status table from DeviceStatusInfo rows. Columns are
 * matched by number through TableCol. Column 1 shows the row's 1-based position, columns 2 to 4
 * show the device name, status and failure text, and any other number gives null. The table viewer
 * is kept only to find a row's position.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.firmware.internal.resources.PluginTexts;

import java.util.Arrays;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

/**
 * Label provider for firmware update status.
 *
 */
public class ProgressViewColumnLabelProvider implements ITableLabelProvider {

	private TableViewer _tableViewer;

	/**
	 * Column numbers start at 1; column 0 has no entry.
	 */
	public enum TableCol {
		/**
		 * getColumnText answers column 1 before looking up this table, so the row number comes
		 * from the viewer rather than from this constant.
		 */
		INDEX(1,""){
			@Override
			String getColText(DeviceStatusInfo info) {
				return "";
			}
		},
		DEVICE(2,PluginTexts.ProgressView_col_device){
			@Override
			String getColText(DeviceStatusInfo info) {
				return info._deviceName;
			}
		},
		RESULT(3,PluginTexts.ProgressView_col_status){
			@Override
			String getColText(DeviceStatusInfo info) {
				return info._deviceStatus;
			}
		},
		FAILURE_MSG(4, PluginTexts.ProgressView_col_response) {
			@Override
			String getColText(DeviceStatusInfo info) {
				return info._failure;
			}
		};
		int index;
		String colText;

		TableCol(int index,String colText)
		{
			this.index=index;
			this.colText=colText;
		}
		/**
		 * Linear search over the constants; returns null for a number with no column.
		 */
		public static TableCol getIndex(int index) {
			return Arrays.stream(TableCol.values()).filter(e -> e.index==index).findFirst().orElse(null);
		}
		abstract String getColText(DeviceStatusInfo info);
	}

	public ProgressViewColumnLabelProvider(TableViewer tableViewer)
	{
		_tableViewer = tableViewer;	
	}
	
	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// False means viewer updates tied to a property never re-fetch these labels.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	/**
	 * Scans the table's items for the one whose data equals the element, so each row-number cell
	 * costs one pass over the table. An element that is not found is reported as position 0 and
	 * shown as 1.
	 */
	private int getIndexFromTable(Object obj)
	{
		TableItem[] tableitems=_tableViewer.getTable().getItems();
		for(int i=0; i<tableitems.length; i++)
		{
			if(obj.equals(tableitems[i].getData()))
				return i;
		}
		return 0;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Each element must be a DeviceStatusInfo; any other type throws ClassCastException.
		DeviceStatusInfo info = (DeviceStatusInfo)element;

		if(columnIndex==TableCol.INDEX.index)
		{
			return String.valueOf(getIndexFromTable(info) + 1);
		}

		TableCol tableCol = TableCol.getIndex(columnIndex);
		return tableCol != null ? tableCol.getColText(info) : null;
	}

	
}
