/*
 * Walks a parsed IEC 61131 declaration tree and records whether any ordinary, input, output or
 * external variable section holds at least one variable. Once such a section is found, it also
 * sets the inherited _stopVisiting flag. Empty overrides keep other sections from counting.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;

public class POUHasWatchableVarVisitor  extends DepthFirstAdapter{

	private boolean _hasWatchablevar = false;

	/**
	 * The first four sections count only when their variable list is non-null and non-empty. These
	 * overrides do not call the inherited traversal.
	 */
	public void caseAOrdinaryVariables(
			AOrdinaryVariables node) {
		if (node.getVariable() != null
				&& !node.getVariable().isEmpty()) {
			setHasWatchablevar(true);
			_stopVisiting = true;
		}
	}
	
	public void caseAInputVariables(
			AInputVariables node) {
		if (node.getVariable() != null
				&& !node.getVariable().isEmpty()) {
			setHasWatchablevar(true);
			_stopVisiting = true;
		}
	}
	
	public void caseAOutputVariables(
			AOutputVariables node) {
		if (node.getVariable() != null
				&& !node.getVariable().isEmpty()) {
			setHasWatchablevar(true);
			_stopVisiting = true;
		}
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		if(node.getExternalVariable()!=null && !node.getExternalVariable().isEmpty()){
			setHasWatchablevar(true);
			_stopVisiting = true;
		}
	}
	
	/**
	 * The empty bodies here and below replace the inherited traversal. So temp, IO and global
	 * declarations, type sections and code sections are never descended into and never set the
	 * result.
	 */
	@Override
	public void caseATempVariables(ATempVariables node) {
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		
	}


	public void caseAIOVariables(AIOVariables node) {
	}
	
	@Override
	public void caseATypeSection(ATypeSection node) {
	}
	
	@Override
	public void caseACodeSection(ACodeSection node) {
	}
	

	public boolean hasWatchablevar() {
		return _hasWatchablevar;
	}

	private void setHasWatchablevar(boolean _hasWatchablevar) {
		this._hasWatchablevar = _hasWatchablevar;
	}

	/**
	 * Clears both flags so the same visitor can be reused for the next tree.
	 */
	public void reset() {
	    _stopVisiting = false;
	    _hasWatchablevar = false;
	}
}
