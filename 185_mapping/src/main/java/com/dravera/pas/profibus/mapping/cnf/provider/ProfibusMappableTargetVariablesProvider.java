/*
 * Supplies mappable target variables for profibus modules in a common viewer. provides accepts the
 * operation only when its object is a FakeProfibusModule whose module definition is not an array.
 * getMappableTargetVariables then gathers the IMAbstractVariable children that the viewer's tree
 * content provider reports for that object.
 */
package com.dravera.pas.profibus.mapping.cnf.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetMappableTargetVariablesOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableTargetVariablesProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * A service provider for the {@link IMappableTargetVariablesProvider}
 * interface. This provider will enable cmp support for valid modules.
 */
public class ProfibusMappableTargetVariablesProvider extends AbstractProvider
		implements IMappableTargetVariablesProvider {

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof GetMappableTargetVariablesOperation) {
			Object object = ((GetMappableTargetVariablesOperation) operation)
					.getObject();
			// The check dereferences the profibus module and its module definition in turn, so
			// both must be set on a FakeProfibusModule for this test to run.
			if (object instanceof FakeProfibusModule
					&& !((FakeProfibusModule) object).getProfibusModule()
							.getModuleDefinition().isArray()) {
				// Only modules that are not arrays of data are supported
				return true;
			}
		}
		return false;
	}

	@Override
	public List<IMAbstractVariable> getMappableTargetVariables(
			CommonViewer viewer, Object object) {
		List<IMAbstractVariable> variables = new LinkedList<IMAbstractVariable>();
		IContentProvider contentProvider = viewer.getContentProvider();
		if (contentProvider instanceof ITreeContentProvider) {
			ITreeContentProvider treeContentProvider = (ITreeContentProvider) contentProvider;
			// Children come straight from the content provider, so viewer filters do not apply to
			// this list. Children that are not IMAbstractVariable instances are skipped.
			Object[] children = treeContentProvider.getChildren(object);
			for (Object child : children) {
				if (child instanceof IMAbstractVariable) {
					variables.add((IMAbstractVariable) child);
				}
			}
		} else {
			// Returns null rather than an empty list when there is no tree content provider, so
			// callers can tell a missing provider apart from an object with no variables.
			return null;
		}
		return variables;
	}
}
