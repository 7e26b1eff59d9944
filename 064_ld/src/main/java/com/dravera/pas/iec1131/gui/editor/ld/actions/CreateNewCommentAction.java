/*
 * Provides the editor action that inserts a new comment next to a selected rung. The constructor
 * sets a fixed label and the workbench's shared "add" image. calculateEnabled allows the action
 * only when the edited POU passes the ladder utility checks and the first selected part is a rung.
 * createRequest hands back a creation request whose factory builds a fresh Comment model each time
 * it is asked.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * This action creates a new comment model and a corresponding command.
 */
public class CreateNewCommentAction extends AbstractModelChangeAction {

	
	public static final String ID_BEFORE = "ladderaction.add.comment.before"; //$NON-NLS-1$
	public static final String AFTER_OR_BEFORE = "ladderaction.add.comment.before"; //$NON-NLS-1$

	public CreateNewCommentAction(IWorkbenchPart part) {
		super(part);

		// load localized strings and image and set to this action
		setTextBasedOnAfter();
		ImageDescriptor imga = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD);
		setImageDescriptor(imga);	
	}

	
	/**
	 * Unlike the rung action's method of the same name, this always sets the same label; there is
	 * no before/after choice.
	 */
	private void setTextBasedOnAfter(){
		setText(ResourceMessages.LadderAction_add_comment); 		
	}
	

	@Override
	protected boolean calculateEnabled() {
		// The POU is cast to Program for the protection check, so a POU of any other type would
		// throw a ClassCastException here.
		if (LadderUtility.isAllowed(_ladderEditor.getPou()) == false || 
				LadderUtility.isProtected((Program)_ladderEditor.getPou()) == true) { 
			return false;
		}
		
		List<?> selectedParts = getSelectedObjects();
		
		// Only the first selected part is checked; with an empty selection, or with a comment
		// first, the action is disabled.
		if (selectedParts.size() > 0) {
			if (selectedParts.get(0) instanceof RungEditPart){
				return true;
			}
		}

		return false;


	}

	
	@Override
	public Request createRequest() {
		CreateRequest req = new CreateRequest();
		// Each call to getNewObject creates a new Comment, so repeated requests never share one
		// model instance.
		req.setFactory(new CreationFactory() {
			@Override
            public Object getObjectType() {
				return Comment.class;
			}

			@Override
            public Object getNewObject() {
				Comment newComment = LadderCreationFactory.createComment();
				return newComment;
			}
		});
		req.setLocation(new Point(-1, -1));
		return req;
	}

}
