package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.PaletteEntryIdSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;

/**
 * This class implements a switch for getting the help key for the elements on the LD palette entries.
 *
 */
public class LDNodeHelpKeySwitch<T> extends PaletteEntryIdSwitch{

	private final LibraryManager _libMgr;
	
	/**
	 * Constructor Initializes the _libMgr obj
	 * @param libMgr the library mgr.
	 */
	public LDNodeHelpKeySwitch(LibraryManager libMgr) {
		_libMgr = libMgr;
	}
	/**
	 * A method for getting LibraryTypeKey of the given call symbol. 
	 */
	@Override
	public String caseCallSymbol(CallSymbol object) {
		// Returns null when the call symbol has no type or the type has no name.
		if(object.getType()!= null && object.getType().getName() != null){
			String typeName = object.getType().getName();
			// Without a library manager the plain type name is used as the help key.
			return _libMgr != null? CSHUtil.getLibraryTypeKey(_libMgr, typeName):typeName;
		}
		return null;
	}
}
