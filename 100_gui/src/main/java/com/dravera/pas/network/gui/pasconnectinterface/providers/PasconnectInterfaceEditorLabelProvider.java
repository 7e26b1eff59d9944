/*
 * Table label provider for rows holding a PasconnectInterfaceVar: the column index picks which
 * base-class label is computed from the row's link, and no column has an image.
 */
package com.dravera.pas.network.gui.pasconnectinterface.providers;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class PasconnectInterfaceEditorLabelProvider extends PasconnectInterfaceBaseLabelProvider
		implements ITableLabelProvider {

	public PasconnectInterfaceEditorLabelProvider(IPasProject pasProject) {
		super(pasProject);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Columns 0 to 4 give program type, variable path, data type, direction and externally mapped;
	 * any other index, or an element that is not a PasconnectInterfaceVar, returns null.
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = null;
		
		if (element instanceof PasconnectInterfaceVar) {
			
			Link link = ((PasconnectInterfaceVar) element).getLink();
			
			switch (columnIndex) {
				case 0:
					text = getProgramTypeLabel(link);
					break;
				case 1:
					text = getVariablePathLabel(link);
					break;
				case 2:
					text = getDataTypeLabel(link);
					break;
				case 3:
					text = getDirectionLabel(link);
					break;
				case 4:
					text = getMappedExternallyLabel(link);
					break;
				default:
					break;
			}
			
		}
		
		return text;
	}
	
}
