/*
 * Puts the chosen SFC objects, in a copy/paste wrapper, on the GEF default clipboard, and enables
 * copying only when exactly one element is chosen and it is not a divergent or convergent.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCCopyPasteWrapper;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;

import java.util.Collection;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;

public class CopySFCElementCommand extends Command {

	private SFCCopyPasteWrapper _copyWrapper;

	public CopySFCElementCommand(Collection<SFCObject> copiedObjectsList) {
		// The wrapper is built when the command is created, so the clipboard receives the
		// selection as it was then.
		_copyWrapper = new SFCCopyPasteWrapper(copiedObjectsList);
	}

	@Override
	public void execute() {
		Clipboard.getDefault().setContents(_copyWrapper);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canExecute() {
		
		/*Only single copies which are instanceof SfcObject are actually enabled */
		if (_copyWrapper == null || _copyWrapper.getCopiedElements().size() != 1){
			// Both an empty selection and a selection of two or more elements disable copying.
			return false;
		}
		// Divergent and convergent are tested before the general SFCObject check, so they are
		// refused even if they are also SFCObjects.
		if (_copyWrapper.getFirstObject() instanceof Divergent){
			return false;
		} else if (_copyWrapper.getFirstObject() instanceof Convergent){
			return false;
		} else if (_copyWrapper.getFirstObject() instanceof SFCObject){
			return true;
		}
		// Anything else, including a first object of another type, is not copyable.
		return false;
	 }

}
