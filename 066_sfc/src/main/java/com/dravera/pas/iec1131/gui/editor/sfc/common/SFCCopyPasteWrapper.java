/*
 * Holds a collection of copied SFC objects and returns its first element in iteration order, or
 * null when the collection is null or empty.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.common;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;

import java.util.Collection;

public class SFCCopyPasteWrapper{
	 
	private Collection<SFCObject> _copiedElements;
	
	public SFCCopyPasteWrapper(Collection<SFCObject> copiedElements) {
		_copiedElements = copiedElements;
	}

	public Collection<SFCObject> getCopiedElements() {
		return _copiedElements;
	}
	
	public SFCObject getFirstObject() {
		if(_copiedElements == null || _copiedElements.isEmpty())
			return null;
        return (SFCObject)_copiedElements.iterator().next();
    }
}
