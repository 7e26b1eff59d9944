package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddNewCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Add a new comment to the rung, i.e. insertion of a comment.
 * 
 * The understand method checks whether a comment should be added to a rung.
 * No preview is provided for this operation.
 */
public class AddCommentOperation implements IOperation {
	
	private GuesserContext _context;

	/**
	 * Accepts only "create child" requests whose new object type is exactly Comment; the context
	 * is stored only on success.
	 */
	public boolean understand(GuesserContext context) {
		// we currently understand the "create child" request.
		if("create child".equals(context.getRequest()
				.getType()) &&
		// and we only understand the comment class
				((CreateRequest) context.getRequest()).getNewObjectType()
						.equals(Comment.class)) {
			_context = context;
			return true;
		}
		return false;
	}	

	public ICommand createEditCommand() {
		// The checks are repeated because this can be called with whatever context understand last
		// accepted.
		if("create child".equals(_context.getRequest()
				.getType()) &&
				// and we only understand the comment class
						((CreateRequest) _context.getRequest()).getNewObjectType()
								.equals(Comment.class)) {
			// get the host
			CreateRequest request = (CreateRequest)_context.getRequest();
			GraphicalEditPart host = _context.getHost();
			
			// The host must be a rung; a comment dropped anywhere else yields null.
			if(request.getNewObject() instanceof Comment && host.getModel() instanceof Rung) {
				Rung rung = (Rung) host.getModel();
				Comment newComment = (Comment) request.getNewObject();
				
				// create a command for adding that comment to the rung.
				ICommand cmd = new AddNewCommentCommand(newComment, rung);
				return cmd;
			}
		}
		
		return null;
	}

	public ICommand createPreviewCommand() {
		return null;
	}

};
