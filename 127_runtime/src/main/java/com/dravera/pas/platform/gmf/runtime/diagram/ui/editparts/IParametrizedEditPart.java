/*
 * Exposes an edit part's configuration as an EditPartDescriptor.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.EditPartDescriptor;

public interface IParametrizedEditPart {

	public EditPartDescriptor getDescriptor();
	
}
