/*
 * Provides the editor action that inserts a new rung before or after the selected rung or comment.
 * The _after flag picks the label and is also stored in the request's extended data. Creation goes
 * through a request whose factory records the rung it builds in _newAddedRung. run executes the
 * resulting commands and then selects that rung. Both calculateEnabled and isEnabled refuse to add
 * once the diagram holds MAX_NUM_RUNGS rungs, not counting comments.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * This action creates a new rung model and a corresponding command.
 */
public class CreateNewRungAction extends AbstractModelChangeAction {

	
	public static final String ID_AFTER = "ladderaction.add.rung.after"; //$NON-NLS-1$
	public static final String ID_BEFORE = "ladderaction.add.rung.before"; //$NON-NLS-1$
	public static final String ID_NO_SEL = "ladderaction.add.rung.noSel"; //$NON-NLS-1$
	public static final String AFTER_OR_BEFORE = "ladderaction.add.rung.afterOrBefore"; //$NON-NLS-1$
	/**
	 * Upper limit on rungs, with comments excluded. With 200 rungs present, 200 >= 200 disables
	 * the action; with 199 it stays enabled.
	 */
	public static int MAX_NUM_RUNGS = 200;
	
	protected boolean _after;
	/**
	 * When true, the neutral label wins over the before/after labels; subclasses set it after this
	 * constructor has already run.
	 */
	protected boolean _noSel = false;
	/**
	 * Set only when the factory's getNewObject runs, and read by run afterwards to select the new
	 * rung; until then it is null or holds the previously created rung.
	 */
	Object _newAddedRung;
	
	public CreateNewRungAction(IWorkbenchPart part, boolean after) {
		super(part);
		_after = after;
		// load localized strings and image and set to this action
		setTextBasedOnAfter();
		ImageDescriptor imga = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD);
		setImageDescriptor(imga);	
	}

	
	protected void setTextBasedOnAfter(){
		if (_noSel) {
			setText(ResourceMessages.LadderAction_addRung);
		}
		else {
			if (_after) {
				setText(ResourceMessages.LadderAction_addRung_After);
			}
			else {
				setText(ResourceMessages.LadderAction_addRung_Before);
			}
		}
		
	}
	

	protected boolean calculateEnabled() {
		if (LadderUtility.isAllowed(_ladderEditor.getPou()) == false || 
				LadderUtility.isProtected((Program) _ladderEditor.getPou()) == true) { 
			return false;
		}
		
		List<?> selectedParts = getSelectedObjects();
		
		if (selectedParts.size() > 0) {
			// A selected comment also enables insertion, so rungs can be placed relative to
			// comments as well as rungs.
			if ((selectedParts.get(0) instanceof RungEditPart)
				|| (selectedParts.get(0) instanceof CommentEditPart)){
				
				// check max. number of rungs
				if (_ladderEditor.getEditorContents().getRungsExcludingComments().size() >= MAX_NUM_RUNGS) {
					return false;
				}
				
				
				return true;
			}
		}

		return false;


	}

	
	public Request createRequest() {
		CreateRequest req = new CreateRequest();
		req.setFactory(new CreationFactory() {
			@Override
            public Object getObjectType() {
				return Rung.class;
			}

			@Override
            public Object getNewObject() {
				Rung newRung = LadderCreationFactory.createRung();
				_newAddedRung = newRung;
				return newRung;
			}
		});
		req.setLocation(new Point(-1, -1));
		// The Boolean under AFTER_OR_BEFORE tells whoever handles the request which side of the
		// selection to insert on.
		req.getExtendedData().put(CreateNewRungAction.AFTER_OR_BEFORE, Boolean.valueOf(_after));
		return req;
	}

	public void run() {
		CompoundCommand cmds = getCommands(getSelectedObjects());
		execute(cmds);
		// Actions are refreshed first so that their enabled state, including the rung limit,
		// matches the changed diagram.
		_ladderEditor.updateActions();
		// Selection relies on _newAddedRung having been filled by the factory while the commands
		// were built or executed.
		GEFUtils.findAndSelectEditPart(_ladderEditor, _newAddedRung);
	}
	
	
	
	@Override
    public boolean isEnabled() {
		// The limit is checked here as well, guarded against a missing editor or contents, so it
		// applies even where a subclass always returns true from calculateEnabled.
		if (_ladderEditor != null) {
			if (_ladderEditor.getEditorContents() != null) {
				if (_ladderEditor.getEditorContents().getRungsExcludingComments().size() >= MAX_NUM_RUNGS) {
					return false;
				}
			}
		}
		return super.isEnabled();
	}
	
	
	
}
