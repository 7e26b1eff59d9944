/*
 * Holds match offsets found in one open editor, keyed by file name; the IFile is set only by the
 * IFile constructor, else null.
 */
package com.dravera.pas.platform.gui.search;

import org.eclipse.core.resources.IFile;

public class OpenEditorMatch {
	private int[] _offsets;
	private String _fileName;
	private IFile _file;

	public OpenEditorMatch(String fileName, int[] offsets) {
		_fileName = fileName;
		_offsets = offsets;
	}

	public OpenEditorMatch(IFile file, int[] numberFound) {
		this(file.getName(), numberFound);
		_file = file;
	}

	public String getFileName() {
		return _fileName;
	}

	public int[] getOffsets() {
		return _offsets;
	}

	public IFile getFile() {
		return _file;
	}
}
