/*
 * Marks resource nodes by their failsafe flag: ST_RESOURCE by default, FS_RESOURCE when the vertex
 * is a failsafe resource.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.interfaces.ILnsGraphConstants;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * Fills the node of a resource vertex: "fsresource" or "stresource".
 */
public class ResourceNodeAdapter extends AbstractNodeAdapter {

	public ResourceNodeAdapter() {
		super(ILnsGraphConstants.ST_RESOURCE);
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// Anything else, whether a vertex of another class or an ST resource, keeps the
		// ST_RESOURCE type set by the constructor.
		if (v instanceof NSResourceVertex && ((NSResourceVertex) v).getFsst() == Fsst.FS) {
			createNode.setNodeType(ILnsGraphConstants.FS_RESOURCE);
		}
	}
}
