/*
 * Immutable search result that adds a file name, an offset and a length to the object and link
 * domain held by SearchInformation, so that a match can be located in that file's text.
 */
package com.dravera.pas.iec1131.gui.search;

import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;

/**
 * A search match in the text of a POU section: the section file's name and the match's offset
 * and length in it.
 */
public class IEC1131EditorSearchInformation extends SearchInformation {

	private final String _fileName;

	private final int _offset;

	private final int _length;

	public IEC1131EditorSearchInformation(EObject object, Link.Domain domain, String fileName, int offset, int length) {
		super(object, domain);
		_fileName = fileName;
		_offset = offset;
		_length = length;
	}

	public String getFileName() {
		return _fileName;
	}

	public int getOffset() {
		return _offset;
	}

	public int getLength() {
		return _length;
	}
}
