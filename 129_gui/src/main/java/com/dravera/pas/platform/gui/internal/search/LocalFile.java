/*
 * Wraps a workspace file handle under its own path while keeping a reference to the real file it
 * was built from, so callers can map back to it.
 */
package com.dravera.pas.platform.gui.internal.search;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class LocalFile extends File implements IFile {

	/**
	 * Stays null when built with the two-argument constructor.
	 */
	private IFile _acutalFile = null;

	public LocalFile(IPath path, Workspace container) {
		super(path, container);
	}

	public LocalFile(Path path, Workspace space, IFile file) {
		this(path, space);
		_acutalFile = file;
	}

	public IFile getActualFile() {

		return _acutalFile;
	}

}
