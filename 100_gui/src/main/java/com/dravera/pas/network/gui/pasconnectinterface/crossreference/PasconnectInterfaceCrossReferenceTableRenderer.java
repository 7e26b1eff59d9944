package com.dravera.pas.network.gui.pasconnectinterface.crossreference;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceBaseLabelProvider;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceUtils;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Table renderer listing pasConnect interface variables in three columns: program type, variable
 * path and whether it is mapped externally.
 */
public class PasconnectInterfaceCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {

	private IPasProject _project;
	ICrossReferenceResultData _data;
	
	public PasconnectInterfaceCrossReferenceTableRenderer(ICrossReferenceResultData data) {
		_data = data;
		// The project is read once at construction, so the request details must already be set on
		// the data.
		_project= _data.getCrossReferenceRequestDetails().getProject();
	}
	
	@Override
	public List<IAction> getActions(TableViewer tableViewer) {
		// This table offers no extra actions of its own.
		return Collections.emptyList();
	}
	
	@Override
	public void setInput(TableViewer viewer) {
		// The contents are handed straight to an ArrayContentProvider, so they must be an array or
		// a collection.
		viewer.setInput(_data.getContents());
	}
	
	@Override
	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	@Override
	public ITableLabelProvider getLabelProvider() {
		return new PasconnectInterfaceLabelProvider();
	}
	
    public IPasProject getProject() {
        return _project;
    }
	
	/* Columns widths */
    private static final int WIDTH_PROGRAMTYPE = 100;
    /**
     * Widths are in pixels and give the starting size only, since every column can be resized.
     */
    private static final int WIDTH_VARIABLE = 280;
    private static final int WIDTH_MAPPED_EXTERNALLY = 120;

	

	/**
     * Calls the doOpenEditor when the user selects the "Go To" action or double clicks on the location.
     * 
     * @param object the selected object
     */
	@Override
	public void goTo(Object object) {
		// Rows that are not pasConnect variables are ignored, so nothing opens for them.
		if(object instanceof PasconnectInterfaceVar) {
			PasconnectInterfaceUtils.doOpenEditor(getProject(), (PasconnectInterfaceVar) object);
		}
	}

	/**
     * Label provider
     */
	class PasconnectInterfaceLabelProvider extends PasconnectInterfaceBaseLabelProvider implements ITableLabelProvider {

		public PasconnectInterfaceLabelProvider() {
			// The project of the outer renderer is passed to the base label provider, so the
			// renderer constructor must run first.
			super(PasconnectInterfaceCrossReferenceTableRenderer.this._project);
		}
		
		/**
		 * Returns the specified image.
		 * 
		 * @param element the model object
		 * @param columnIndex the column index
		 * 
		 * @return the image or null if no image is required.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Returns specified text.
		 * 
		 * @param element the model object
		 * @param columnIndex the column index
		 * 
		 * @return the text
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The instanceof test already rejects null, so a null row shows an empty cell.
			if (element == null || !(element instanceof PasconnectInterfaceVar)) {
				return ""; //$NON-NLS-1$
			}

			final PasconnectInterfaceVar var= (PasconnectInterfaceVar)element;
			final Link link= var.getLink();
			
			// Column indexes must match the order used in createColumns: 0 program type, 1
			// variable, 2 mapped externally.
			switch (columnIndex) {
			case 0:
				return getProgramTypeLabel(link);
			case 1:
				return getVariablePathLabel(link);
			case 2:
				return getMappedExternallyLabel(link);
			default: 
				return ""; //$NON-NLS-1$
			}
		}
		
	}

	/**
     * Creates the table columns for this viewer
     * 
     * @param parent the parent
     * @param viewer the table viewer
     */
	@Override
	public void createColumns(Composite parent, TableViewer viewer) {
        
		// Titles and bounds are parallel arrays; index i of each describes column i.
		String[] titles = { PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_ProgramType,
				PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_PiVariable,
				PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_MappedExternally };
		int[] bounds = { WIDTH_PROGRAMTYPE, WIDTH_VARIABLE, WIDTH_MAPPED_EXTERNALLY };
		
		
		// Program Type
        createTableViewerColumn(viewer, titles[0], bounds[0], 0);
        // Variable      
        createTableViewerColumn(viewer, titles[1], bounds[1], 1);
        // Mapped Externally      
        createTableViewerColumn(viewer, titles[2], bounds[2], 2);
    }
	
	/**
     * Creates a new table viewer column.
     * 
     * @param withViewer the table viewer
     * @param title the column title
     * @param bound the column width
     * @param colNumber the column index
     * @return the new column
     */
    private TableViewerColumn createTableViewerColumn(TableViewer withViewer, String title, int bound, final int colNumber) {
        TableViewerColumn viewerColumn = new TableViewerColumn(withViewer, SWT.NONE);
        final TableColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(bound);
        column.setResizable(true);
        // Columns can be reordered by the user, but the label provider still goes by the creation
        // index, not the visible position.
        column.setMoveable(true);
        return viewerColumn;
    }
}
