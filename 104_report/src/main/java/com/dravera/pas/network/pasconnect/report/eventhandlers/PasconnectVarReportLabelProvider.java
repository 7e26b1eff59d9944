/*
 * Supplies the text labels for a PASconnect variable's link: program type, variable path, data
 * type, direction and external mapping. Each override returns the inherited result unchanged. The
 * comparator sorts by program type and path, and the data-set handler fills its report columns
 * from all five.
 */
package com.dravera.pas.network.pasconnect.report.eventhandlers;

import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceBaseLabelProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class PasconnectVarReportLabelProvider extends PasconnectInterfaceBaseLabelProvider {
	
	public PasconnectVarReportLabelProvider(IPasProject pasProject) {
		super(pasProject);
	}
	
	@Override
	public String getProgramTypeLabel(Link value) {
		return super.getProgramTypeLabel(value);
	}
	
	@Override
	public String getVariablePathLabel(Link value) {
		return super.getVariablePathLabel(value);
	}
	
	@Override
	public String getDataTypeLabel(Link value) {
		return super.getDataTypeLabel(value);
	}
	
	@Override
	public String getDirectionLabel(Link value) {
		return super.getDirectionLabel(value);
	}
	
	
	@Override
	public String getMappedExternallyLabel(Link value) {
		return super.getMappedExternallyLabel(value);
	}
}
