/*
 * Gathers the files with the given extensions below a container and, in exclusive mode, also those
 * of certified POUs in C$ folders just below it. On meeting such a folder, visit runs a nested
 * visitor of this class rooted there, itself exclusive, and merges that visitor's matches into its
 * own before the base walk goes on. The nested visitor does the same, so certified POUs inside
 * certified POUs are followed too.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.util.Collection;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.runtime.CoreException;

/**
 * Collects the files of the IEC 61131-3 objects a container holds: each object lives in a folder of
 * its own inside the container's folder, so its file lies two levels down. With exclusive depth
 * collection only files at exactly that depth count, not those of nested folders' objects; only a
 * certified POU's folder (C$&lt;name&gt;$&lt;hash&gt;) also holds, in folders of their own, the hidden
 * certified POUs it calls, and these belong to the same container.
 */
public class IEC1131FileByExtnCollectorVisitor extends FileByExtnCollectorVisitor {

	private final IContainer _root;

	private final Collection<String> _extensions;

	private final int _depth;

	private boolean _exclusiveDepthCollection = false;

	public IEC1131FileByExtnCollectorVisitor(IContainer root, Collection<String> extensions, int depth) {
		super(root, extensions, depth);
		_root = root;
		_extensions = extensions;
		_depth = depth;
	}

	public void setExclusiveDepthCollection(boolean exclusiveDepthCollection) {
		_exclusiveDepthCollection = exclusiveDepthCollection;
	}

	@Override
	public boolean visit(IResourceProxy proxy) {
		// Only a C$ folder exactly one segment below the root qualifies: with root /P/POUs (2
		// segments), /P/POUs/C$a$b has 3 segments and qualifies, while a deeper one does not.
		if (_exclusiveDepthCollection && proxy.getType() == IResource.FOLDER && proxy.getName().startsWith("C$")
				&& proxy.requestFullPath().segmentCount() == _root.getFullPath().segmentCount() + 1) {
			IContainer certifiedFolder = (IContainer) proxy.requestResource();
			IEC1131FileByExtnCollectorVisitor calledPOUs = new IEC1131FileByExtnCollectorVisitor(certifiedFolder,
					_extensions, _depth);
			calledPOUs.setExclusiveDepthCollection(true);
			try {
				certifiedFolder.accept(calledPOUs, IResource.NONE);
			} catch (CoreException e) {
				// visit declares no checked exception, so a failed walk is rethrown unchecked.
				throw new IllegalStateException(e);
			}
			getMatchingFiles().addAll(calledPOUs.getMatchingFiles());
		}
		return super.visit(proxy);
	}

	@Override
	protected boolean isCollectedDepth(int depth) {
		return _exclusiveDepthCollection ? depth == _depth : super.isCollectedDepth(depth);
	}
}
