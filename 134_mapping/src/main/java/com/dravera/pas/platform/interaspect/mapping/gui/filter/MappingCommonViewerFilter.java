/*
 * Filters mapping trees: for a connection node backed by a two-ended Mapping, select finds which
 * end is the parent node's own link and asks the subclass, through isSupported, whether the
 * opposite end may be shown. The mapping type fixed in the constructor is the only state, and
 * subclasses read it with getMappingType to choose their rule.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;

public abstract class MappingCommonViewerFilter extends AbstractMappingCommonViewerFilter {

	private  MappingType mappingType;

	public MappingCommonViewerFilter(MappingType mappingType) {
		this.mappingType=mappingType;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (element instanceof ConnectionNodeWrapper) {
			ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;

			BaseMapping mapping = connectionNodeWrapper.getMapping();

			if (mapping instanceof Mapping) {
				Mapping rightMapping = (Mapping) mapping;
				// The parent's link is the end the tree already shows; the other end decides
				// visibility.
				Link link = connectionNodeWrapper.getParent().getLink();

				if (rightMapping.getOne().equals(link)) {
					return isSupported(rightMapping.getTwo());
				} else {
					// If neither end equals the parent link, Eclipse's Assert throws
					// AssertionFailedException instead of returning a result.
					Assert.isTrue(rightMapping.getTwo().equals(link));
					return isSupported(rightMapping.getOne());
				}

			}
		}
		// Non-wrapper elements and wrappers holding a BaseMapping that is not a Mapping stay
		// visible.
		return true;
	}

	protected  MappingType getMappingType() {
		return mappingType;
	}

	/**
	 * Returns true to keep a node whose opposite end is the given link.
	 */
	protected abstract boolean isSupported(Link link);

}
