/*
 * Command that sets or clears the variable name of a symbol and reports the symbol, and the rung
 * that holds it, as affected.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.LadderCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.List;

public class VarNameCommand implements ICommand, IAffected{

	private String _varName;
	private IWithVarName _symbol;
	
	public VarNameCommand(IWithVarName symbol,String varName){
		this._varName = varName;
		this._symbol = symbol;
	}
	
	public void execute() {
		//do not set a blank string as variable name
		if (_varName.trim().isEmpty()){
			_symbol.getVarName().setName(null);
		} else {
			// Non-blank input is trimmed, passed through KeywordsToUpperUtil.format with the full
			// ladder syntax list, and trimmed again; for example, "  abc " reaches format as
			// "abc".
			String newName = KeywordsToUpperUtil.format(_varName.trim(), LadderCodeSyntaxProvider.getAllSyntax());
			_symbol.getVarName().setName(newName.trim());
		}
	}
	
	public Rung getAffectedRung() {
		// Casts the symbol to INode, so any IWithVarName given to the constructor must also be an
		// INode, or a ClassCastException is thrown here.
		return LadderModelUtil.getRung((INode)_symbol);
	}

	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_symbol);
		return objects;
	}

	public List<Object> getNewObjects() {
		//we are not creating new elements in this command, so we dont return anything
		return null;
	}    
	
}
