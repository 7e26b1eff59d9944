/*
 * Label provider for rows given as raw link strings, showing only program type and path without
 * resolving any variable.
 */
package com.dravera.pas.network.gui.pasconnectinterface.providers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class PasconnectInterfaceInvalidVarsLabelProvider extends PasconnectInterfaceEditorLabelProvider {

	public PasconnectInterfaceInvalidVarsLabelProvider(IPasProject pasProject) {
		super(pasProject);
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = null;
		
		if (element instanceof String) {
			
			// A new Link is built from the string on every call; column 0 and indices above 2 stay
			// null, as do non-String elements.
			Link var = new Link((String)element);
			
			switch (columnIndex) {
			case 0:
				break;
			case 1:
				text = getProgramTypeLabel(var);
				break;
			case 2:
				text = getVariablePathLabel(var);
				break;
			default:
				//Column should be empty
			}			
		}		
		return text;
	}	
}
