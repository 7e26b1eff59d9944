/*
 * Answers GMF requests for the variables that can be mapped from a selection in a common viewer.
 * It claims a request only when the selected object is an IOModule. The variables are taken from
 * the direct children that the viewer's own tree content provider reports.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.hwconfig.model.IOModule;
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
 * The implementation of the interface for HWConfig Editor
 *  
 */
public class HwconfigMappableTargetVariablesProvider extends AbstractProvider implements IMappableTargetVariablesProvider {

	
	public boolean provides(IOperation operation) {
		if (operation instanceof GetMappableTargetVariablesOperation) {
			GetMappableTargetVariablesOperation op = (GetMappableTargetVariablesOperation) operation;
			// Only the selected object decides; the viewer is not checked here.
			Object selected = op.getObject();
			
			if (selected instanceof IOModule) {
				return true;
			}
		}
		return false;
	}

	public List<IMAbstractVariable> getMappableTargetVariables(CommonViewer viewer, Object object) {
		List<IMAbstractVariable> mappableTargetVars = new LinkedList<IMAbstractVariable>();

		// retrieve child variables
		IContentProvider provider = viewer.getContentProvider();
		// Only a tree content provider can list children; with any other provider the result is
		// null rather than an empty list, so callers must handle null.
		if (provider instanceof ITreeContentProvider) {
			ITreeContentProvider contentProvider = (ITreeContentProvider) provider;
			// Only direct children are taken; nested sub-variables are not walked.
			Object[] children = contentProvider.getChildren(object);
			// collect child variables
			for (Object child : children) {
				if (child instanceof IMAbstractVariable) {
					mappableTargetVars.add((IMAbstractVariable) child);
				}
			}
			return mappableTargetVars;
		} else {
			return null;
		}

	}

}
