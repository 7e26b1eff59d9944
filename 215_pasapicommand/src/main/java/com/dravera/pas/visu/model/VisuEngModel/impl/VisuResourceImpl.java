/*
 * Implements VisuResource on the reference base class, finding the visualisation program among the
 * resource's children by its type.
 */
package com.dravera.pas.visu.model.VisuEngModel.impl;

import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

public class VisuResourceImpl extends ChildSideOfReferenceImpl implements VisuResource {

	private static final long serialVersionUID = 1L;

	public VisuResourceImpl() {
		super();
	}

	@Override
	public VisuProgram getVisuProgram() {
		return (VisuProgram) getChild(VisuProgram.class);
	}
}
