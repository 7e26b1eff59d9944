package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddNewRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Add a new Rung
 */
public class AddRungOperation implements IOperation {
	
	private GuesserContext _context;

	/**
	 * Unlike the comment case, this checks the new object instance, not the declared type.
	 */
	public boolean understand(GuesserContext context) {
		// we currently understand the "create child" request.
		if("create child".equals(context.getRequest()
				.getType()) &&
		// and we only understand new rungs
				((CreateRequest) context.getRequest()).getNewObject() instanceof Rung) {
			_context = context;
			return true;
		}
		return false;
	}	

	public ICommand createEditCommand() {
		if("create child".equals(_context.getRequest()
				.getType()) &&
				// and we only understand new rungs
						((CreateRequest) _context.getRequest()).getNewObject() instanceof Rung) {
			// get the host
			CreateRequest request = (CreateRequest)_context.getRequest();
			GraphicalEditPart host = _context.getHost();
			
			if(host.getModel() instanceof PLadderDiagramElement && request.getNewObject() instanceof Rung) {
				// Unboxing throws if the extended data lacks this key, so the creator of the
				// request must always set it.
				boolean after_before = (Boolean) request.getExtendedData().get("ladderaction.add.rung.afterOrBefore");
				PLadderDiagramElement rung = (PLadderDiagramElement) host.getModel();
				Rung newRung = (Rung) request.getNewObject();
				
				// create a command for adding the new rung next to the host element.
				ICommand cmd = new AddNewRungCommand(newRung, rung, after_before, true);
				return cmd;
			}
		}
		
		return null;
	}

	public ICommand createPreviewCommand() {
		return null;
	}

};
