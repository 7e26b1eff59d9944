/*
 * Handles drag and drop onto a rung. An injected EditGuesser turns creation and move requests into
 * commands, and for creation it also supplies a preview command, which showTargetFeedback runs to
 * draw preview nodes. During a move, getMoveChildrenCommand stores three values in shared fields:
 * the operation type (AND or OR), whether the drop can execute, and the target edit part. The
 * nested child policy reads those fields to colour the drag header and to highlight or restore the
 * target figure, and eraseTargetFeedback resets them. Key filters added in the constructor track
 * the Ctrl key until deactivate removes them; while Ctrl is up, erasing feedback tells an active
 * creation tool to unload when finished.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.figures.RoundedRectangleBorder;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.dnd.LadderDragFeedbackFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.EditGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.GuesserContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.IGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.OperationMode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Implementierung der Layouter fuer DnD.
 * 
 * 
 */
public class RungLayoutEditPolicy extends XYLayoutEditPolicy
{
	/**
	 * represents the type of operation that happens while dragging and dropping
	 * 
	 */
	enum OperationType
	{
		/**
		 * UNDEFINED is the reset value, used when a guessed move has no paste step and after
		 * feedback is erased; it maps to an empty header label.
		 */
		AND, OR, UNDEFINED
	};

	private EditGuesser _editGuesser;

	/**
	 * Preview command left by the last getCreateCommand; showTargetFeedback executes it once and
	 * then clears it, so a preview only runs after a fresh command has been computed.
	 */
	private ICommand _previewCommand;

	/**
	 * Move state written by getMoveChildrenCommand and read by the nested drag policy;
	 * eraseTargetFeedback resets it to UNDEFINED, false and null.
	 */
	private OperationType _currentOperationType;

	private boolean _currentDropAllowed;

	/**
	 * Target whose figure may be highlighted; when a different target is found, the previous one
	 * is restored first, so only one figure stays highlighted.
	 */
	private EditPart _currentTargetEditPart;

	/**
	 * The filter instances are kept so that removeCtrlKeyListeners can detach exactly these
	 * objects.
	 */
	private Listener _keyDownListener;

	private Listener _keyUpListener;

	/**
	 * Tracks whether Ctrl is held, so eraseTargetFeedback has a cheap check
	 */
	private boolean ctrlPressed = false;

	private static final String EMPTY_STRING = "";

	public RungLayoutEditPolicy()
	{
		_editGuesser = ConfigurationInjection.injectEditGuesser();
		// Filters are added per policy instance, so each instance must be deactivated to remove
		// its own pair.
		addCtrlKeyListeners();
	}

	@Override
	public void deactivate()
	{
		super.deactivate();
		removeCtrlKeyListeners();
	}

	/**
	 * Returns a command that can create an AND, OR or paste Element
	 */
	protected Command getCreateCommand(CreateRequest request)
	{
		// The timer started under the key GUSSER is ended in showTargetFeedback, and only when a
		// preview command was produced.
		PerformaceTimer.start("GUSSER");
		// The host is refreshed only when its model is an EObject that still has a container, so a
		// detached model is not redrawn before guessing.
		if (getHost().getModel() instanceof EObject)
		{
			if (((EObject) getHost().getModel()).eContainer() != null)
			{
				getHost().refresh();
			}
		}

		GuesserContext context = createContext(request);
		IGuesser.Commands cmd = _editGuesser.createCommands(context);

		// When the guesser returns nothing, the method returns null and leaves _previewCommand as
		// it was.
		if (cmd != null)
		{
			_previewCommand = cmd.getPreviewCommand();
			return CommandUtil.convertToGEFCommand(cmd.getEditCommand());
		}

		return null;
	}

	public void showTargetFeedback(Request request)
	{
		// Acts only on creation requests with a pending preview. Executing the preview and then
		// clearing the field means repeated feedback calls for the same command do not execute it
		// twice. The host then redraws with the request's new object as a preview node.
		if (OperationMode.isCreateRequest(request) && _previewCommand != null)
		{

			CreateRequest cr = (CreateRequest) request;
			_previewCommand.execute();
			_previewCommand = null;

			RungEditPart rep = (RungEditPart) getHost();

			Object newObject = cr.getNewObject();
			rep.refreshWithPreviewNodes(Collections.singleton(newObject));

			PerformaceTimer.endAndPrint("GUSSER");
		}
	}

	protected Command getMoveChildrenCommand(Request request)
	{
		Command gefCommand = null;
		// The state is reset first, so a guess that yields no command, or no paste step, leaves
		// the drag showing UNDEFINED and not allowed.
		_currentOperationType = OperationType.UNDEFINED;
		_currentDropAllowed = false;

		GuesserContext currentContext = createContext((ChangeBoundsRequest) request);
		IGuesser.Commands cmd = _editGuesser.createCommands(currentContext);

		if (cmd != null)
		{
			ICommand moveCommand = cmd.getEditCommand();
			if (moveCommand instanceof CompoundCommand)
			{
				List<ICommand> inner = ((CompoundCommand) moveCommand).getCommands();
				// The paste step is expected at index 2 of the compound and is cast to
				// PasteCommand. For a compound [a, b, paste], inner.get(2) is the paste, and its
				// isAndOperation() selects AND or OR; another type at that index throws
				// ClassCastException.
				if (inner != null && inner.size() > 2)
				{
					PasteCommand pc = (PasteCommand) inner.get(2);
					_currentOperationType = pc.isAndOperation() ? OperationType.AND : OperationType.OR;

					List<EditPart> targetEditParts = pc.getEditParts();
					if (targetEditParts != null && (!targetEditParts.isEmpty()))
					{
						// Only the first edit part of the paste command is taken as the target.
						EditPart targetEditPart = targetEditParts.get(0);
						if ((_currentTargetEditPart != null)
								&& (!_currentTargetEditPart.equals(targetEditPart)))
						{
							// we need to restore the old color before setting
							// the new one
							restoreUIState(_currentTargetEditPart);
						}
						_currentTargetEditPart = targetEditPart;
					}
				}
			}

			gefCommand = CommandUtil.convertToGEFCommand(moveCommand);

			// canExecute of the wrapped command decides both the green or red header and whether
			// the target is highlighted in showChangeBoundsFeedback.
			_currentDropAllowed = gefCommand != null ? gefCommand.canExecute() : false;
		}

		return gefCommand;
	}

	/**
	 * Undoes highlightUIState, but only for InvisibleRectangleFigure targets; null, other edit
	 * parts and other figures are ignored.
	 */
	private void restoreUIState(EditPart editPart)
	{
		if (editPart instanceof GraphicalEditPart)
		{
			IFigure figure = ((GraphicalEditPart) editPart).getFigure();
			if (figure instanceof InvisibleRectangleFigure)
			{
				((InvisibleRectangleFigure) figure).unhighlight();
				((InvisibleRectangleFigure) figure).validate();
				((InvisibleRectangleFigure) figure).repaint();
			}
		}
	}

	/**
	 * The figure's style is stored with cacheStyle before it is painted dark green with line
	 * thickness 3, so that unhighlight in restoreUIState has something to go back to.
	 */
	private void highlightUIState(EditPart editPart)
	{
		if (editPart instanceof GraphicalEditPart)
		{
			IFigure figure = ((GraphicalEditPart) editPart).getFigure();

			if (figure instanceof InvisibleRectangleFigure)
			{
				((InvisibleRectangleFigure) figure).cacheStyle();
				figure.setForegroundColor(ColorConstants.darkGreen);
				((InvisibleRectangleFigure) figure).setLineThickness(3);
			}
		}
	}

	public void eraseTargetFeedback(Request request)
	{

		if (OperationMode.isCreateRequest(request))
		{
			// Ensure preview elements are removed from view:
			getHost().refresh();
		}
		// Reads ctrlPressed under the same class lock that the key filters use. With Ctrl up, an
		// active creation tool is told to unload when finished; with Ctrl down, its setting is
		// left unchanged. The cast requires the rung's parent to be the MainEditPart.
		synchronized (RungLayoutEditPolicy.class)
		{
			if (!ctrlPressed && getHost() instanceof RungEditPart)
			{
				LadderEditor editor = ((MainEditPart) getHost().getParent()).getLadderEditor();
				Tool tool = editor.getEditDomain().getActiveTool();
				if (tool instanceof CreationTool)
				{
					((CreationTool) tool).setUnloadWhenFinished(true);
				}
			}
		}
		// Clearing the move state and restoring the target figure means the next drag starts from
		// UNDEFINED with nothing highlighted.
		if (OperationMode.isMoveRequest(request) && getHost() instanceof RungEditPart)
		{
			_currentDropAllowed = false;
			_currentOperationType = OperationType.UNDEFINED;
			restoreUIState(_currentTargetEditPart);
			_currentTargetEditPart = null;
		}
	}

	/**
	 * Both overloads build the same context and differ only in the request type they accept.
	 */
	private GuesserContext createContext(CreateRequest request)
	{
		GuesserContext ctx = new GuesserContext();
		ctx.setRequest(request);
		ctx.setHost((AbstractGraphicalEditPart) getHost());

		return ctx;
	}

	private GuesserContext createContext(ChangeBoundsRequest request)
	{
		GuesserContext ctx = new GuesserContext();
		ctx.setRequest(request);
		ctx.setHost((AbstractGraphicalEditPart) getHost());

		return ctx;
	}

	/**
	 * Child policy installed on every child by createChildEditPolicy; it draws the move handle and
	 * the drag feedback from the outer policy's shared move state.
	 */
	private class LadderNonResizeableDNDPolicy extends NonResizableEditPolicy
	{

		/**
		 * Erzeugt einene fetten Rahman als Handle (sichtb. bei selektion)
		 */
		protected List createSelectionHandles()
		{
			List list = new ArrayList();

			// The handle uses the host's drag tracker, so dragging the frame starts the same move
			// as dragging the element.
			MoveHandle moveHandle = new MoveHandle((GraphicalEditPart) getHost());
			moveHandle.setDragTracker(getDragTracker());
			moveHandle.setCursor(Cursors.HAND);
			moveHandle.setForegroundColor(SWTConstants.LADDER_ELEMENT_SELECTION_COLOR);
			moveHandle.setBorder(new RoundedRectangleBorder(5, 5));
			list.add(moveHandle);

			return list;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.gef.editpolicies.NonResizableEditPolicy#understandsRequest
		 * (org.eclipse.gef.Request)
		 */
		@Override
		public boolean understandsRequest(Request request)
		{
			// The first child policy to see a move request marks it with the move children entry
			// and answers as the parent class does; every later child policy sees the mark and
			// returns false.
			if (OperationMode.isMoveRequest(request))
			{
				// check for if it's a move request that we haven't already
				// marked
				// for laddermove
				Object movingChildren = request.getExtendedData().get("move children");
				if (movingChildren == null)
				{
					request.getExtendedData().put("move children", new Boolean(true));
					return super.understandsRequest(request);
				}
				return false;
			}

			return super.understandsRequest(request);
		}

		/**
		 * Wird beim move and resize aufgerufen.
		 */
		protected void showChangeBoundsFeedback(ChangeBoundsRequest request)
		{

			List<EditPart> selectedEditParts = getHost().getViewer().getSelectedEditParts();

			// Rail can not be selected to be moved
			if (LadderUtility.containsPowerRailOrGroundRail(selectedEditParts))
			{
				return;
			}

			IFigure feedback = getDragSourceFeedbackFigure();

			Point p = request.getLocation().getCopy();

			// zero point to element is still visible
			int xyoffset = 13;

			// With the offset of 13, a pointer at (100, 40) puts the figure at (113, 53) before
			// conversion to relative coordinates.
			p.x += xyoffset;
			p.y += xyoffset;

			feedback.translateToRelative(p);
			// erzeugt diejenige outline die mitschwebt//
			feedback.setLocation(p);

			// The header text comes from the current operation type and is green when the last
			// guessed move could execute, red otherwise.
			if (feedback instanceof LadderDragFeedbackFigure)
			{
				String operationTypeStr = getOperationTypeString(_currentOperationType);
				Color stateColour = _currentDropAllowed ? ColorConstants.green : ColorConstants.red;

				((LadderDragFeedbackFigure) feedback).updateHeader(operationTypeStr, stateColour);
			}
			/*
			 * This will paint the target (i.e. the element that when dropped
			 * onto will determine the AND or OR semantics
			 */
			if (_currentTargetEditPart != null)
			{
				// Highlighting follows the drop state on every feedback update, so a target that
				// becomes invalid is restored again.
				if (_currentDropAllowed)
				{
					highlightUIState(_currentTargetEditPart);
				}
				else
				{
					restoreUIState(_currentTargetEditPart);
				}
			}

			feedback.validate();
		}

		@Override
		protected void eraseChangeBoundsFeedback(ChangeBoundsRequest request)
		{
			// Restore the UI
			restoreUIState(_currentTargetEditPart);
			// The target figure is restored before the parent class removes the feedback figure.
			super.eraseChangeBoundsFeedback(request);
		}

		private String getOperationTypeString(OperationType opType)
		{
			// Both null and UNDEFINED give an empty label.
			if (opType == null)
			{
				return EMPTY_STRING;
			}
			switch (opType)
			{
			case AND:
				return ResourceMessages.Paste_AND;
			case OR:
				return ResourceMessages.Paste_OR;
			default:
				return EMPTY_STRING;
			}
		}

		/**
		 * 
		 * Creates the feedback figure shown while dragging elements
		 */
		protected IFigure createDragSourceFeedbackFigure()
		{
			List selectedEditParts = getHost().getViewer().getSelectedEditParts();
			// The first selected part is cast to LadderNodeEditPart and handed to the figure,
			// together with a flag that is true when more than one part is selected.
			LadderNodeEditPart firstSelectedEditPart = (LadderNodeEditPart) selectedEditParts.get(0);

			LadderDragFeedbackFigure dragFigure = new LadderDragFeedbackFigure(firstSelectedEditPart,
					selectedEditParts.size() > 1);

			Rectangle initialFeedbackBounds = getInitialFeedbackBounds().getCopy();
			// use a fixed feedback size
			initialFeedbackBounds.width = 70;
			initialFeedbackBounds.height = 65;

			dragFigure.setBounds(initialFeedbackBounds);

			addFeedback(dragFigure);
			return dragFigure;
		}
	}

	/**
	 * Returns null instead of the inherited lookup when the layout container lacks an XYLayout,
	 * and getAddCommand then gives no command.
	 */
	@Override
	protected XYLayout getXYLayout()
	{
		IFigure container = getLayoutContainer();
		if (container != null && container.getLayoutManager() instanceof XYLayout)
		{
			return super.getXYLayout();
		}

		return null;
	}

	@Override
	protected Command getAddCommand(Request generic)
	{
		if (getXYLayout() != null)
		{
			return super.getAddCommand(generic);
		}

		return null;
	}

	/**
	 * Every child gets a new LadderNonResizeableDNDPolicy tied to this outer policy's shared
	 * state.
	 */
	protected EditPolicy createChildEditPolicy(EditPart child)
	{
		return new LadderNonResizeableDNDPolicy();
	}

	private void addCtrlKeyListeners()
	{
		// The filters are registered on the default display, so they see key events from every
		// widget, not only from the editor.
		if (Display.getDefault() != null)
		{

			_keyDownListener = new Listener()
			{

				public void handleEvent(Event event)
				{
					synchronized (RungLayoutEditPolicy.class)
					{
						int c = event.keyCode;
						if (c == SWT.CTRL)
						{
							ctrlPressed = true;
						}
					}
				}

			};

			_keyUpListener = new Listener()
			{
				public void handleEvent(Event event)
				{
					synchronized (RungLayoutEditPolicy.class)
					{
						int c = event.keyCode;
						if (c == SWT.CTRL)
						{
							ctrlPressed = false;
						}
					}

				}
			};

			Display.getDefault().addFilter(SWT.KeyDown, _keyDownListener);
			Display.getDefault().addFilter(SWT.KeyUp, _keyUpListener);
		}

	}

	private void removeCtrlKeyListeners()
	{
		if (Display.getDefault() != null)
		{
			if (_keyDownListener != null)
			{
				Display.getDefault().removeFilter(SWT.KeyDown, _keyDownListener);
			}

			if (_keyUpListener != null)
			{
				Display.getDefault().removeFilter(SWT.KeyUp, _keyUpListener);
			}
		}

		// The fields are nulled even when no display exists, so a second call does nothing.
		_keyDownListener = null;
		_keyUpListener = null;
	}

}
