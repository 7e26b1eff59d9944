package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.util.Collection;

import org.eclipse.core.resources.IContainer;

/**
 * Collects the files of the IEC 61131-3 objects a container holds: each object lives in a folder of
 * its own inside the container's folder, so its file lies two levels down. With exclusive depth
 * collection only files at exactly that depth count, not those of nested folders' objects.
 */
public class IEC1131FileByExtnCollectorVisitor extends FileByExtnCollectorVisitor {

	private final int _depth;

	private boolean _exclusiveDepthCollection = false;

	public IEC1131FileByExtnCollectorVisitor(IContainer root, Collection<String> extensions, int depth) {
		super(root, extensions, depth);
		_depth = depth;
	}

	public void setExclusiveDepthCollection(boolean exclusiveDepthCollection) {
		_exclusiveDepthCollection = exclusiveDepthCollection;
	}

	@Override
	protected boolean isCollectedDepth(int depth) {
		return _exclusiveDepthCollection ? depth == _depth : super.isCollectedDepth(depth);
	}
}
