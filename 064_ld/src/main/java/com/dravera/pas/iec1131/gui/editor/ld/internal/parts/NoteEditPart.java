/*
 * Shows a Note model object in the ladder editor as a note figure, keeps that figure in step with
 * the model, and lets the user edit the note text in place. Between activate and deactivate an
 * adapter is registered on the model, and each model notification refreshes the figure text and
 * both connection lists. The figure and the single outgoing NoteConnection both use the parent
 * edit part's figure as their reference, so they expect a graphical parent. A direct-edit request
 * opens a wrapping text cell editor over the note's text flow.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.notes.PrimaryNoteFigure2;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.NoteConnection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.NoteComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.NoteDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.gmf.runtime.gef.ui.internal.parts.WrapTextCellEditor;

public class NoteEditPart extends AbstractGraphicalEditPart {

	/**
	 * Listener registered on the Note while the part is active; it is created once in the
	 * constructor so the same instance can later be removed.
	 */
	private NoteAdapter adapter;
	/**
	 * Built lazily and then cached, so repeated connection refreshes see the same model object and
	 * keep the existing connection edit part.
	 */
	private NoteConnection connection;

	public NoteEditPart(Note n) {
		setModel(n);
		adapter = new NoteAdapter();
	}

	/**
	 * method to get the model for the edit part
	 */
	public Note getModel() {
		return (Note) super.getModel();
	}

	/**
	 * adds the adapters for the edit part
	 */
	public void activate() {
		// The check must run before super.activate sets the active flag; it keeps the adapter from
		// being added twice to an already active part.
		if (!isActive())
			getModel().eAdapters().add(adapter);
		super.activate();
	}

	/**
	 * removes the adapters for the edit part
	 */
	public void deactivate() {
		// Checked before super.deactivate clears the active flag, so the adapter is removed only
		// when activate had added it.
		if (isActive())
			getModel().eAdapters().remove(adapter);
		super.deactivate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gef.editparts.AbstractEditPart#performRequest(org.eclipse
	 * .gef.Request)
	 */
	public void performRequest(Request req) {
		// Only direct-edit requests are handled; other request types are ignored here.
		if (req.getType() == RequestConstants.REQ_DIRECT_EDIT)
			performDirectEditing();
	}

	private void performDirectEditing() {
		// Direct edit needs the note figure's TextFlow, so nothing happens when the figure is of
		// another type.
		if (getFigure() instanceof PrimaryNoteFigure2) {
			PrimaryNoteFigure2 noteFigure = (PrimaryNoteFigure2) getFigure();
			TextFlow tf = ((PrimaryNoteFigure2) noteFigure).getTextFlow();
			// The manager opens a wrapping text editor, placed by a locator built from the note
			// figure and seeded from its text flow; show makes it visible.
			NoteDirectEditManager manager = new NoteDirectEditManager(this,
					WrapTextCellEditor.class, new NoteCellEditorLocator(
							(PrimaryNoteFigure2) getFigure()), tf);
			manager.show();
		}
	}

	/**
	 * Any change to the note, whatever its feature or notification type, refreshes the visuals and
	 * both connection lists.
	 */
	private class NoteAdapter implements Adapter {

		public void notifyChanged(Notification notification) {
			refreshVisuals();
			refreshSourceConnections();
			refreshTargetConnections();
		}

		public Notifier getTarget() {
			return (Note) getModel();
		}

		/**
		 * The target is not stored; getTarget always reads the edit part's current model.
		 */
		public void setTarget(Notifier newTarget) {
		}

		public boolean isAdapterForType(Object type) {
			return type.equals(Note.class);
		}

	}

	protected void refreshVisuals() {
		EditPart parent = getParent();
		// Skips the refresh when the parent is not a graphical edit part, matching createFigure,
		// which links the figure only to a graphical parent.
		if (!(parent instanceof GraphicalEditPart)) {
			return;
		}

		// set the text of the note figure
		IFigure f = getFigure();
		if (f instanceof PrimaryNoteFigure2) {
			PrimaryNoteFigure2 n = (PrimaryNoteFigure2) f;
			n.setText((getModel()).getText());
			// Revalidate queues a new layout so the figure can adapt to the changed text.
			f.revalidate();
		}

	}

	protected IFigure createFigure() {
		PrimaryNoteFigure2 sNoteFigure = new PrimaryNoteFigure2(getModel().getText());

		// Attempt to resolve a source counter-part
		EditPart parent = getParent();
		// With a graphical parent, the parent figure becomes the source reference and the model is
		// attached; otherwise the figure is returned without these links.
		if (parent instanceof GraphicalEditPart) {
			sNoteFigure.setSourceNodeFigureReference(((GraphicalEditPart) parent).getFigure());
			sNoteFigure.setModelReference(getModel());

		}

		return sNoteFigure;
	}

	protected void createEditPolicies() {
		// Returns no move or resize command, so dragging or resizing the note gives selection
		// feedback but changes nothing through this policy.
		ResizableEditPolicy selectionPolicy = new ResizableEditPolicy() {
			protected Command getMoveCommand(ChangeBoundsRequest request) {
				return null;
			}

			protected Command getResizeCommand(ChangeBoundsRequest request) {
				return null;
			}

		};
		// Dragging stays enabled so drag feedback is still shown even though this policy supplies
		// no move command.
		selectionPolicy.setDragAllowed(true);
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, selectionPolicy);

		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE,
				new NoteDirectEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE,
				new NoteComponentEditPolicy());
	}

	public DragTracker getDragTracker(Request request) {
		return new DragEditPartsTracker(this) {
			// Every drag is treated as a move, never as a clone.
			protected boolean isMove() {
				return true;
			}
		};
	}

	protected List getModelSourceConnections() {
		// On the first call the note becomes the source, its EMF container cast to INode the
		// target, and the parent figure the target figure; this assumes an INode container and a
		// graphical parent.
		if (connection == null) {
			connection = new NoteConnection();
			connection.setSource(getModel());
			connection.setTarget((INode) ((Note) getModel()).eContainer());
			connection
					.setTargetFigure(((GraphicalEditPart) getParent()).getFigure());
		}
		// Each note has exactly one source connection.
		return Collections.singletonList(connection);
	}
}
