/*
 * Command run with a DeleteCommand that moves the viewer selection once a delete or cut has
 * happened. It reads the element to focus from the delete command when it executes. It then either
 * selects the first ladder node of a rung found among the main edit part's children, or selects
 * the node edit part in the parent rung whose model wraps the focus element. The affected-rung
 * query and the affected-object and new-object queries all delegate to the delete command.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;

public class SetFocusOnDeleteCommand implements ICommand,IAffected  {

	private LadderNodeEditPart _deletededitPart;
	private RungEditPart _parenteditPart;
	private MainEditPart _mainEditPart;
	private EObject _nodeToFocus;
	private DeleteCommand _dc;
	private boolean _cut = false;
	
	public SetFocusOnDeleteCommand(LadderNodeEditPart deletededitPart,RungEditPart parenteditPart,MainEditPart main,DeleteCommand dc)
	{
		this._deletededitPart = deletededitPart;
		this._parenteditPart = parenteditPart;
		this._mainEditPart = main;
		this._dc = dc;
	}
	
	/**
	 * Cut variant: sets _cut so handleFocus starts from the delete command's affected rung. The
	 * parent rung edit part stays null until a matching rung edit part is found.
	 */
	public SetFocusOnDeleteCommand(DeleteCommand dc, MainEditPart main) 
	{
		this._dc = dc;
		this._cut = true;
		this._mainEditPart = main;
	}

	public void execute() {
		// Read at execute time rather than in the constructor, so the value reflects the delete
		// command's state when this command runs.
		_nodeToFocus = _dc.getElementForFocus();
		handleFocus();
	}


	private void handleFocus() {
		
		Rung rung = null;
		if(_cut)
		{
			rung = _dc.getAffectedRung();
		}
		
		// A new rung overrides the rung chosen for a cut; for example, a cut with isNewRung true
		// focuses getRung(), not getAffectedRung().
		if(_dc.isNewRung())
		{
			rung = _dc.getRung();
		}
		
		// If a rung is chosen but no child edit part has it as its model, the loop ends without
		// selecting anything, and the node fallback below is not tried.
		if(rung != null)
		{
			// Refreshing makes the main edit part's children match the model before they are
			// compared with the rung by identity.
			_mainEditPart.refresh();
			List listOfRungs = _mainEditPart.getChildren();
			for(Object object: listOfRungs)
			{
				EditPart editPart = (EditPart)object;
				if(editPart.getModel() == rung)
				{
					//select first ladder node
					_parenteditPart = (RungEditPart)editPart;
					EditPartViewer gv = ((GraphicalEditPart)editPart).getViewer();
					// Index 1 is taken, so the matching rung edit part must have at least two
					// children or get throws IndexOutOfBoundsException.
					gv.select((EditPart)_parenteditPart.getChildren().get(1));
					return;
				}
			}
		}else if(_nodeToFocus != null){
			// Each LadderNodeEditPart in the parent rung whose wrapped model is the focus element
			// is passed to select.
			List editParts = _parenteditPart.getChildren();
			for(Object object : editParts)
			{
				if(object instanceof LadderNodeEditPart)
				{
					EditPart editPart = (EditPart)object;
					if(((LadderNodeEditPart) editPart).getModel().getModel() == _nodeToFocus)
					{
						EditPartViewer gv = ((GraphicalEditPart)editPart).getViewer();
						gv.select(editPart);
					}
					
				}
			}
		}
		return;
	}

	public Rung getAffectedRung() {
		return _dc.getAffectedRung();
	}

	public List<Object> getAffectedObjects() {
		return _dc.getAffectedObjects();
	}

	public List<Object> getNewObjects() {
		return _dc.getNewObjects();
	}
}
