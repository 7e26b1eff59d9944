/*
 * Narrows a mapping tree to boolean input points. Module elements are always hidden. IO points
 * stay only when their owning module's name is classed as an input module with a boolean datatype.
 * Every other element passes, and both checks look up the module name in the Profinet static data.
 */
package com.dravera.pas.profinet.mapping.filters;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.jface.viewers.Viewer;

/**
 * Hides modules and keeps only IO points of boolean input modules.
 */
public class ProfinetTopAgreeViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(element)) {
			return false;
		} else if (ProfinetPackage.eINSTANCE.getProfinetIOPoint().isInstance(element)) {
			ProfinetIOPoint ioPoint = (ProfinetIOPoint) element;
			// The IO point's container must be a ProfinetModuleCCA; any other container makes this
			// cast throw ClassCastException.
			ProfinetModuleCCA cca = (ProfinetModuleCCA) ioPoint.eContainer();
			String moduleType = cca.getModuleName();
			if (!ProfinetStaticDataUtils.isInputModule(moduleType)
					|| !(ProfinetStaticDataUtils.getDatatype(moduleType) instanceof IfaceDataTypeBool)) {
				return false;
			}
		}
		return true;
	}

}
