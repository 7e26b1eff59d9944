/*
 * Command that brings a call symbol in the ladder model in line with its POU interface through
 * LDQuickFixSyncPOU, logs this as a user action, and then asks the block interface visibility
 * provider to show the symbol's instance. The provider is looked up once, at construction, from
 * the main edit part reachable from the given edit part. If no main edit part is found, the sync
 * still runs but nothing is shown. The symbol is reported as the only affected object and its rung
 * as the affected rung.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.quickfix.LDQuickFixSyncPOU;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.gef.EditPart;

public class SyncPouInterfaceCommand implements ICommand, IAffected{

	private CallSymbol _callSymbolNode;
	private IBlockInterfaceVisibilityProvider _blockInterfaceVisProvider;
	
	public SyncPouInterfaceCommand(CallSymbol callSymbolNode, EditPart editPart) {
		this._callSymbolNode = callSymbolNode;
		// Resolved when the command is built, so a later change in the edit part hierarchy is not
		// seen by execute.
		MainEditPart mainEditPart = ConnectionUtils.findMainEditPart(editPart);
		if(mainEditPart != null){
			_blockInterfaceVisProvider = mainEditPart.getBlockVisibilityProvider();
		}
	}
	
	public void execute() {
		// USER_ACTION Level corresponds to tracing a user action
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Sync POU interface called");
		LDQuickFixSyncPOU.sync(_callSymbolNode);
		if(_blockInterfaceVisProvider != null){
			_blockInterfaceVisProvider.showInstance(_callSymbolNode.getId());
		}
	}
	
	public Rung getAffectedRung() {
		// The rung is looked up from the symbol on each call rather than stored.
		return LadderModelUtil.getRung(_callSymbolNode);
	}

	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_callSymbolNode);
		return objects;
	}

	public List<Object> getNewObjects() {
		//we are not creating new elements in this command, so we dont return anything
		return null;
	}    
}
