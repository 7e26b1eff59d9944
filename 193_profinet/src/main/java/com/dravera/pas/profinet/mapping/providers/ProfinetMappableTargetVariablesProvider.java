/*
 * Lists the variables a Profinet module offers as mapping targets. provides claims a
 * GetMappableTargetVariablesOperation only when its object is a Profinet module that is not an
 * array. getMappableTargetVariables then reads the children of the given element from the viewer's
 * tree content provider.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetMappableTargetVariablesOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableTargetVariablesProvider;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.ui.navigator.CommonViewer;

public class ProfinetMappableTargetVariablesProvider extends AbstractProvider
		implements IMappableTargetVariablesProvider {

	public ProfinetMappableTargetVariablesProvider() {
		// Empty Constructor.
	}

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof GetMappableTargetVariablesOperation) {
			Object object = ((GetMappableTargetVariablesOperation) operation).getObject();
			if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(object)) {
				ProfinetModuleCCA profinetModule = (ProfinetModuleCCA) object;
				// Array modules are not claimed.
				if (!ProfinetStaticDataUtils.isArray(profinetModule.getModuleName())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public List<IMAbstractVariable> getMappableTargetVariables(final CommonViewer viewer, final Object properties) {
		List<IMAbstractVariable> variables = new LinkedList<IMAbstractVariable>();
		IContentProvider contentProvider = viewer.getContentProvider();
		if (contentProvider instanceof ITreeContentProvider) {
			ITreeContentProvider treeContentProvider = (ITreeContentProvider) contentProvider;
			Object children[] = treeContentProvider.getChildren(properties);
			// Children that are not IMAbstractVariable are skipped; with no variable children the
			// list is empty but not null.
			for (Object child : children) {
				if (child instanceof IMAbstractVariable) {
					variables.add((IMAbstractVariable) child);
				}
			}
			return variables;
		}
		// Null, not an empty list, is returned when the viewer's content provider is not a tree
		// content provider.
		return null;
	}

}
