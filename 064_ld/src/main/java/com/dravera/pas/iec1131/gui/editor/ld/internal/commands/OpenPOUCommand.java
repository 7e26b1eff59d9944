/*
 * A ladder command that opens the given program in its editor and logs the action. It reports no
 * rung and no objects, so undoing or redoing it selects nothing.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;

public class OpenPOUCommand implements ICommand, IAffected {

	private Program _selectedPOU;
	
	public OpenPOUCommand(final Program selectedPOU) {
		
		_selectedPOU = selectedPOU;
	}
	
	
	public void execute() {
		
		// With a null program, execute does nothing, not even the log entry.
		if (_selectedPOU != null) {
			
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Open POU called");
			
			// open the selected POU in its editor
			EditorHelper.openEditor(_selectedPOU);
			
		}
	}

	public Rung getAffectedRung() {
		return null;
	}

	public List<Object> getAffectedObjects() {
		
		List<Object> objects = new ArrayList<Object>();
		return objects;	
	}

	/**
	 * A null result makes getRelatedObjects return an empty list on redo.
	 */
	public List<Object> getNewObjects() {
		return null;
	}

}
