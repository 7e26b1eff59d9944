/*
 * Each call to visit measures a resource's depth as its path segment count minus the root's, adds
 * matching files to one list kept for the visitor's lifetime, and returns whether the walk should
 * go below that resource. Files always return false; folders return true only while their children
 * could still be collected.
 */
package com.dravera.pas.platform.model.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.IPath;

/**
 * Collects the files below a root folder whose extension is one of the given ones.
 * <p>
 * The depth counts folder levels from the root: a file directly in the root is at depth 1, a file
 * in a sub folder of the root at depth 2, and so on. Files deeper than the maximum depth are not
 * collected and folders at the maximum depth are not entered; a negative maximum depth means no
 * limit. The visitor is meant for {@link IContainer#accept(IResourceProxyVisitor, int)} on the
 * root.
 */
public class FileByExtnCollectorVisitor implements IResourceProxyVisitor {

	private final IPath _rootPath;
	private final Set<String> _extensions;
	private final int _maxDepth;
	private final List<IFile> _matchingFiles = new ArrayList<>();

	/**
	 * @param root the folder the visit starts at
	 * @param extensions the file extensions to collect, without the dot
	 * @param maxDepth the deepest level to collect from, or a negative number for any level
	 */
	public FileByExtnCollectorVisitor(IContainer root, Collection<String> extensions, int maxDepth) {
		_rootPath = root.getFullPath();
		// Extensions are matched by exact string equality, so case must agree.
		_extensions = new HashSet<>(extensions);
		_maxDepth = maxDepth;
	}

	@Override
	public boolean visit(IResourceProxy proxy) {
		IPath path = proxy.requestFullPath();
		// Example: root /p/src has 2 segments, /p/src/a/X.java has 4, giving depth 2; the root
		// itself is depth 0.
		int depth = path.segmentCount() - _rootPath.segmentCount();
		// Resources outside the root are neither collected nor entered.
		if (depth < 0 || !_rootPath.isPrefixOf(path)) {
			return false;
		}
		if (proxy.getType() == IResource.FILE) {
			if (isCollectedDepth(depth) && _extensions.contains(path.getFileExtension())) {
				_matchingFiles.add((IFile) proxy.requestResource());
			}
			return false;
		}
		// A folder at the maximum depth is skipped because its files would sit one level deeper;
		// with maxDepth 1 the root is entered but its sub folders are not.
		return _maxDepth < 0 || depth < _maxDepth;
	}

	/**
	 * Whether files at the given depth are collected.
	 */
	protected boolean isCollectedDepth(int depth) {
		return _maxDepth < 0 || depth <= _maxDepth;
	}

	/**
	 * The files collected so far, in the order they were visited.
	 */
	public List<IFile> getMatchingFiles() {
		// Returns the live list, so further visits keep adding to it.
		return _matchingFiles;
	}
}
