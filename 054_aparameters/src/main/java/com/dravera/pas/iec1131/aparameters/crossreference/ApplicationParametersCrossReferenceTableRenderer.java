/*
 * Shows the application parameters found by a cross-reference search as a three-column table, and
 * opens the parameter editor for a chosen row. The viewer's input is the result data's contents
 * list, which an ArrayContentProvider turns into rows. A label provider then fills each column.
 * The project used for both the cell text and the editor comes from the request details held in
 * the result data.
 */
package com.dravera.pas.iec1131.aparameters.crossreference;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * A table renderer to display the application parameter list resulting from a cross-reference operation.
 */
public class ApplicationParametersCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {

	private final ICrossReferenceResultData _data;
	private ITableLabelProvider _labelProvider;

	/**
	 * Declaration order fixes column order: createColumns adds columns in values() order, so
	 * indices 0, 1 and 2 in getColumnText map to INSTANCE, VALUE and ACCESS. Reordering the
	 * constants means the switch must change with them.
	 */
	private enum Column {
		INSTANCE(Messages.ApplicationParametersCrossReferenceTableRendererColumn_Instance, 250),
		VALUE(Messages.ApplicationParametersCrossReferenceTableRendererColumn_Value, 175),
		ACCESS(Messages.ApplicationParametersCrossReferenceTableRendererColumn_Access, 130);

		private final String _name;
		private final int _width;

		private Column(String name, int width) {
			_name = name;
			_width = width;
		}
	}

	public ApplicationParametersCrossReferenceTableRenderer(ICrossReferenceResultData data) {
		_data = data;
	}

	@Override
	public void goTo(Object object) {
		if (object instanceof ApplicationParameter) {
			ApplicationParameter parameter = (ApplicationParameter) object;
			// Objects other than parameters are ignored; the editor opens in the page of the
			// currently active workbench window.
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			ApplicationParameterUtils.openApplicationParametersEditor(getProject(), page, parameter);
		}
	}

	@Override
	public void setInput(TableViewer viewer) {
		// Each call runs the parameter query again through getContents.
		viewer.setInput(_data.getContents());
	}

	@Override
	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	@Override
	public ITableLabelProvider getLabelProvider() {
		// Created once and reused for every later request.
		if (_labelProvider == null) {
			_labelProvider = new TableLabelProvider();
		}
		return _labelProvider;
	}

	@Override
	public void createColumns(Composite parent, TableViewer viewer) {
		for (Column column : Column.values()) {
			TableColumn tableColumn = new TableColumn(viewer.getTable(), 8);
			tableColumn.setText(column._name);
			// Widths are in pixels and come from the enum constant.
			tableColumn.setWidth(column._width);
		}
	}

	private IPasProject getProject() {
		return _data.getCrossReferenceRequestDetails().getProject();
	}

	private APController getAPController() {
		return APModelPlugin.getDefault().getAPController(getProject());
	}

	private class TableLabelProvider extends BaseLabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof ApplicationParameter) {
				ApplicationParameter parameter = (ApplicationParameter) element;
				// Columns 0 and 1 ask the project's controller for each cell, while column 2
				// always shows the same write-access text. Any other index, or an element that is
				// not a parameter, gives null.
				switch (columnIndex) {
					case 0:
						return getAPController().getFormattedInstancePath(parameter);
					case 1:
						return getAPController().getDisplayableValue(parameter);
					case 2:
						return Messages.ApplicationParametersCrossReferenceTableRendererAccess_Write;
				}
			}
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No column shows an image.
			return null;
		}
	}
}
