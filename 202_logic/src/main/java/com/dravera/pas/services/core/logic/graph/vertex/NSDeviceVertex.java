/*
 * Device vertex that holds only its name; applyIn and applyOut route a visitor to inDeviceVertex
 * and outDeviceVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * A device (controller) of the project.
 */
public class NSDeviceVertex extends ANSVertex {

	public NSDeviceVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inDeviceVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outDeviceVertex(this);
	}
}
