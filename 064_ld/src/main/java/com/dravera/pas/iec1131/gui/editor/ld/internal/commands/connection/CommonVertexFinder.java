/*
 * Depth-first search that stops at the first vertex it enters which also belongs to a given other
 * path, and keeps that vertex as the common one.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.DFSVertexSearch;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import java.util.Collection;

public class CommonVertexFinder extends DFSVertexSearch {

	private EVertex commonVertex;
	private Collection<EVertex> otherPath;
	
	public CommonVertexFinder(Collection<EVertex> otherPath) {
		super(null, true, true);
		
		this.otherPath = otherPath;
		this.commonVertex = null;
	}

	@Override
	public void inVertex(EVertex v) {
		super.inVertex(v);
		// Checked after the superclass handles entry. getCommonVertex stays null if no such vertex
		// is reached or the search never runs.
		if (otherPath.contains(v)) {
			commonVertex = v;
			stop();
		}
	};
	
	public EVertex getCommonVertex() {
		return commonVertex;
	}
}
