/*
 * Keeps a connection node in a JFace viewer only when its mapping is an AgreeMapping, and lets
 * every other element through unchanged.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;

import org.eclipse.jface.viewers.Viewer;

public class AgreeMappingCommonViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (element instanceof ConnectionNodeWrapper) {
			ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;

			// A null mapping fails instanceof, so such a node is hidden.
			return connectionNodeWrapper.getMapping() instanceof AgreeMapping;
		}
		return true;
	}

}
