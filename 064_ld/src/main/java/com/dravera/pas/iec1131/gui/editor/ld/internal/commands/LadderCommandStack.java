/*
 * A GEF command stack that sends every executed command through the Eclipse operation history and
 * the editing domain's EMF transactional command stack, and keeps its own dirty flag. execute
 * turns the GEF command into a ladder ICommand, wraps it as an undoable operation tagged with this
 * stack's undo context, and runs it through the history. A history listener handles finished undo
 * and redo events: it notifies the stack's listeners, pulls the ladder commands out of the
 * operation, makes their rungs visible, and selects their old or new objects in the editor's
 * viewer. It then sets the dirty flag. canUndo, canRedo and the undo and redo commands are all
 * read from the EMF stack.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.ContextHistoryListener;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFtoLadderCommandWrapper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderCommandToGEFCommandWrapper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.widgets.Display;

public class LadderCommandStack extends CommandStack {

	/**
	 * The editing domain whose EMF command stack backs this GEF command stack.
	 */

	private final TransactionalEditingDomain _editingDomain;

	/**
	 * Added to each operation that execute creates. The history listener keeps the value passed to
	 * the constructor, so setUndoContext affects only operations executed later.
	 */
	private IUndoContext _undoContext;

	/**
	 * Read once from the editor at construction. execute casts it to Program on every call, so it
	 * must be a Program.
	 */
	private POU _pou;

	/**
	 * Registered with the global operation history in the constructor, removed in dispose, and
	 * null after dispose.
	 */
	private MyContextHistoryListener _historyListener;

	/**
	 * Separate from the EMF stack's save point. execute and finished undo or redo set it to true.
	 * In this code only markSaveLocation clears it.
	 */
	boolean _isDirty = false;

	/**
	 * Turns finished undo and redo events of the operation history into listener notification, a
	 * new viewer selection and a dirty flag.
	 */
	private class MyContextHistoryListener extends ContextHistoryListener {

		private LadderEditor _editor;

		public MyContextHistoryListener(IUndoContext undoContext,
				LadderEditor editor) {
			super(undoContext);
			_editor = editor;
		}

		@Override
		protected void notification(OperationHistoryEvent event) {

			// notifyListeners runs for every event that passes isOperationFinished. Only UNDONE
			// and REDONE go on to touch the selection and the dirty flag; other event types fall
			// through the switch.
			if (isOperationFinished(event)) {
				notifyListeners();
				switch (event.getEventType()) {
				case OperationHistoryEvent.UNDONE:
					setSelectionAndDirtyState(event, true);
					break;
				case OperationHistoryEvent.REDONE:
					setSelectionAndDirtyState(event, false);
					break;
				}
			}
		}

		/**
		 * Undo and redo both set the flag to true here. isUndo only chooses between the commands'
		 * old objects and their new objects for the selection.
		 */
		private void setSelectionAndDirtyState(OperationHistoryEvent event,
				boolean isUndo) {

			// why is the dirty state set only, when the first command is a
			// GEFtoLadderWrapper ??
			ICommand c = getCommandFromEvent(event);
			// If the operation is not a ModelCommand wrapping a GEFtoLadderCommandWrapper, c is
			// null and this gives an empty collection, so nothing is selected.
			Collection<Object> selectionData = getReturnValues(c);

			// Set the selection from the collection and make the rungs visible
			// where necessary.
			selectAffectedObject(_editor, selectionData, isUndo);

			// The default is dirty. Only a wrapped GEF command that implements ICanDirtyCommand
			// and returns false from canMakeDirty keeps the flag as it is.
			boolean updateDirtyState = true;
			if (c instanceof GEFtoLadderCommandWrapper
					&& ((GEFtoLadderCommandWrapper) c).getCommand() instanceof ICanDirtyCommand) {
				updateDirtyState = ((ICanDirtyCommand) (((GEFtoLadderCommandWrapper) c)
						.getCommand())).canMakeDirty();

			}
			if (updateDirtyState) {
				setDirtyFlag(true);

			}
		}
	}

	/**
	 * Returns the ladder command only when the operation is a ModelCommand whose command is a
	 * GEFtoLadderCommandWrapper. Any other operation or command type gives null.
	 */
	public static ICommand getCommandFromEvent(OperationHistoryEvent event) {
		if (event.getOperation() instanceof ModelCommand) {
			ModelCommand mc = (ModelCommand) event.getOperation();
			if (mc.getCommand() instanceof GEFtoLadderCommandWrapper)
				return mc.getCommand();
		}
		return null;
	}

	/**
	 * Entries that are not IAffected, nulls included, are skipped. The models are gathered now,
	 * but selecting them is deferred to the UI thread.
	 */
	private void selectAffectedObject(LadderEditor ladderEditor,
			Collection<Object> objects, boolean undo) {

		GraphicalViewer viewer = (GraphicalViewer) ladderEditor
				.getSelectionProvider();

		List<Object> models = new ArrayList<Object>();
		for (Iterator<Object> i = objects.iterator(); i.hasNext();) {
			Object object = i.next();
			if (object instanceof IAffected) {
				Rung rung = ((IAffected) object).getAffectedRung();

				// A hidden rung is made visible first so its edit parts can be selected and
				// revealed.
				setRungVisible(rung, viewer);

				models.addAll(getRelatedObjects(undo, (IAffected) object));
			}
		}

		selectTheAffectedEditParts(ladderEditor, models);
	}

	/**
	 * Undo uses getAffectedObjects, which must not be null. Redo uses getNewObjects, where null
	 * gives an empty list. For example, OpenPOUCommand yields an empty list both ways. A new list
	 * is always returned.
	 */
	public static List<Object> getRelatedObjects(boolean undo, IAffected object) {
		List<Object> models = new ArrayList<Object>();

		// decide if you use the old or new symbol
		if (undo) {
			for (Object model : object.getAffectedObjects()) {
				models.add(model);
			}
			return models;
		} else {
			if (object.getNewObjects() != null) {
				for (Object model : object.getNewObjects()) {
					models.add(model);
				}
				return models;
			}
		}
		return models;
	}

	private void setRungVisible(Rung rung, GraphicalViewer viewer) {
		if (rung != null) {
			// The cast assumes the viewer maps a Rung to a RungEditPart. If no edit part is found,
			// the rung is left as it is.
			RungEditPart ep = (RungEditPart) GEFUtils.findEditPart(viewer, rung);

			if (ep != null && !ep.isRungVisible()) {
				ep.getRungFigure().setVisible(true);

			}
		}
	}

	private void selectTheAffectedEditParts(final LadderEditor ladderEditor,
			final List<Object> models) {

		// Posted with asyncExec, so the edit parts are looked up and selected after the current
		// event has been handled. The caller returns before anything is selected.
		java.lang.Runnable runnable = new java.lang.Runnable() {

			public void run() {
				// get the edit parts
				List<EditPart> editParts = collectEditParts(models, ladderEditor);
				// select the edit parts
				selectAndRevealEditPart(editParts, ladderEditor, models);
			}
		};

		Display.getDefault().asyncExec(runnable);
	}

	private List<EditPart> collectEditParts(List<Object> models,
			LadderEditor ladderEditor) {
		List<EditPart> editParts = new ArrayList<EditPart>();

		for (Object model : models) {
			Object editPart = GEFUtils.findEditPart((EditPartViewer) ladderEditor
					.getSelectionProvider(), model);
			// A model with no edit part adds a null entry. selectEditParts skips these.
			editParts.add((EditPart) editPart);
		}

		return editParts;
	}

	/**
	 * Selects every edit part that was found, then reveals one of them. With no INode among the
	 * models it reveals the first RungEditPart; otherwise it reveals the edit part of a right-most
	 * symbol.
	 */
	private void selectAndRevealEditPart(List<EditPart> editParts,
			final LadderEditor ladderEditor, final List<Object> models) {

		EditPart editpart = null;
		selectEditParts(editParts, ladderEditor);

		Collection<INode> symbols = getCollectionofNodes(models);

		if (symbols.isEmpty()) {
			// can be edit parts other than nodes (ex: rung)
			for (EditPart ep : editParts) {
				// reveal the first rung edit part only
				if (ep instanceof RungEditPart) {
					revealEditPart(ep, getViewer(ladderEditor));
					break;
				}
			}

			return;
		}
		// then take the rightmost symbol and reveal it
		Collection<INode> rightMostSymbols = MinimalRungUtility
				.getRightMostSymbols(symbols);

		// select the right most symbol's edit part and reveal it.
		for (Iterator<INode> it = rightMostSymbols.iterator(); it.hasNext();) {
			// Only the first element of the right-most set is used, because the loop breaks after
			// a single pass.
			INode rightMostSymbol = it.next();
			editpart = GEFUtils.findEditPart(getViewer(ladderEditor),
					rightMostSymbol);
			break;
		}
		if (editpart != null) {
			// The reveal happens only if that symbol's edit part is one of the parts collected
			// from the models.
			if (editParts.contains(editpart)) {
				revealEditPart(editpart, getViewer(ladderEditor));
			}
		}
	}

	private Collection<INode> getCollectionofNodes(List<Object> models) {
		Collection<INode> symbols = new ArrayList<INode>();

		for (Object object : models) {
			if (object instanceof INode) {
				symbols.add((INode) object);
			}
		}
		return symbols;
	}

	private void selectEditParts(List<EditPart> editParts,
			final LadderEditor ladderEditor) {

		// Clearing first leaves only the affected parts selected. Null or inactive edit parts are
		// not appended.
		getViewer(ladderEditor).deselectAll();

		for (EditPart editPart : editParts) {
			if (editPart != null && editPart.isActive())
				getViewer(ladderEditor).getSelectionManager().appendSelection(
						editPart);
		}
	}

	private GraphicalViewer getViewer(LadderEditor ladderEditor) {
		return (GraphicalViewer) ladderEditor.getSelectionProvider();
	}

	private void revealEditPart(final EditPart ep, final GraphicalViewer viewer) {

		java.lang.Runnable runnable = new java.lang.Runnable() {

			public void run() {
				viewer.reveal(ep);

			}
		};

		// Queued again with asyncExec, so the reveal runs after the selection changes made by the
		// current runnable.
		Display.getDefault().asyncExec(runnable);
	}

	/**
	 * Unwraps one more level. For a GEF CompoundCommand it gives one entry per child: the inner
	 * ladder command, or null for a child that is not a LadderCommandToGEFCommandWrapper. So two
	 * wrapped ladder commands plus one plain GEF command give [cmd1, cmd2, null]. For a
	 * LadderCommandToGEFCommandWrapper it gives the inner command's children. Any other input,
	 * null included, gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Object> getReturnValues(ICommand c) {
		if (c instanceof GEFtoLadderCommandWrapper) {
			if (((GEFtoLadderCommandWrapper) c).getCommand() instanceof org.eclipse.gef.commands.CompoundCommand) {
				return getChildCommands(((GEFtoLadderCommandWrapper) c));
			} else if (((GEFtoLadderCommandWrapper) c).getCommand() instanceof LadderCommandToGEFCommandWrapper) {
				LadderCommandToGEFCommandWrapper gefToLadder = (LadderCommandToGEFCommandWrapper) (((GEFtoLadderCommandWrapper) c)
						.getCommand());
				return getChildCommands(gefToLadder);

			}
		}

		return Collections.emptyList();
	}

	@SuppressWarnings("unchecked")
	private static Collection<Object> getChildCommands(
			LadderCommandToGEFCommandWrapper gefToLadder) {
		// The unqualified CompoundCommand resolves to this package's class, not GEF's, since no
		// import names it.
		if (gefToLadder.getCommand() instanceof CompoundCommand) {
			CompoundCommand cc = (CompoundCommand) gefToLadder.getCommand();
			List<Object> l = new ArrayList<Object>(cc.getSize());
			for (Iterator<ICommand> i = cc.getCommands().iterator(); i
					.hasNext();) {
				l.add(i.next());
			}
			return l;
		} else {
			// A command that is not compound is returned as a one-element list.
			List<Object> l = new ArrayList<Object>();
			l.add(gefToLadder.getCommand());
			return l;
		}
	}

	@SuppressWarnings("unchecked")
	private static Collection<Object> getChildCommands(GEFtoLadderCommandWrapper c) {
		// The caller has already checked that the wrapped command is a GEF CompoundCommand, which
		// is what makes this cast hold.
		org.eclipse.gef.commands.CompoundCommand cc = (org.eclipse.gef.commands.CompoundCommand) c.getCommand();
		List<Object> l = new ArrayList<Object>(cc.size());
		for (Iterator i = cc.getCommands().iterator(); i.hasNext();) {
			// Because of the Command cast, this call resolves to the private Command overload, so
			// each child adds its inner ladder command or null.
			l.add(getReturnValues((Command) i.next()));
		}
		return l;
	}

	private static Object getReturnValues(Command c) {
		if (c instanceof LadderCommandToGEFCommandWrapper) {
			Object command = ((LadderCommandToGEFCommandWrapper) c)
					.getCommand();
			return command;
		} else
			return null;
	}

	/**
	 * Constructs a new LadderCommandStack for use with Ladder Diagram editors.
	 * 
	 * @param domain
	 *            the editing domain of the editor
	 */
	public LadderCommandStack(TransactionalEditingDomain domain,
			IUndoContext undoContext, LadderEditor ladderEditor) {

		_editingDomain = domain;
		_undoContext = undoContext;

		_pou = ladderEditor.getPou();
		_historyListener = new MyContextHistoryListener(_undoContext,
				ladderEditor);
		// The listener is registered here and stays with the global history until dispose is
		// called.
		getOperationHistory().addOperationHistoryListener(_historyListener);
	}

	@Override
	public void execute(Command command) {
		// When isAllowed is false or isProtected is true, the command is dropped: nothing runs and
		// the dirty flag is untouched.
		if (LadderUtility.isAllowed(_pou) && !LadderUtility.isProtected((Program) _pou)) {
			// this should be the ICommand wrapper
			ICommand cmd = extractICommand(command);

			// Wraps the ladder command as an operation bound to this editing domain, and tags it
			// with the context that getUndoContext returns at this moment.
			IUndoableOperation operation = CommandUtil.createOperation(cmd, _editingDomain);
			operation.addContext(getUndoContext());
			// A failed execution is logged, not rethrown. The dirty check below tests the original
			// GEF command, so only an ICanDirtyCommand returning false leaves the flag unchanged.
			try {
				getOperationHistory().execute(operation,
						new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}

			// find if this command can make dirty. If implements and true
			// make dirty.
			// else make dirty.
			if (!(command instanceof ICanDirtyCommand)
					|| ((ICanDirtyCommand) command).canMakeDirty())
				setDirtyFlag(true);

		}
	}

	private void makeDirty() {
		notifyListeners();
	}

	private ICommand extractICommand(Command command) {

		// A command that is already an ICommand passes through unchanged; any other command is
		// converted.
		if (!(command instanceof ICommand)) {
			return CommandUtil.convertToLadderCommand(command);
		}
		return (ICommand) command;
	}

	private IOperationHistory getOperationHistory() {
		return OperationHistoryFactory.getOperationHistory();
	}

	/**
	 * The cast assumes the domain's stack is a TransactionalCommandStack. Every undo and redo
	 * query below goes to this stack.
	 */
	private TransactionalCommandStack getEmfCommandStack() {
		return (TransactionalCommandStack) _editingDomain.getCommandStack();
	}

	@Override
	public boolean isDirty() {
		if (_isDirty)
			return true;
		return false;
	}

	@Override
	public void markSaveLocation() {
		setDirtyFlag(false);
	}

	/**
	 * The EMF stack's next command is converted back into a GEF Command by CommandUtil.
	 */
	@Override
	public Command getRedoCommand() {
		return (Command) CommandUtil.convertToGEFCommand(getEmfCommandStack()
				.getRedoCommand());

	}

	@Override
	public Command getUndoCommand() {
		return (Command) CommandUtil.convertToGEFCommand(getEmfCommandStack()
				.getUndoCommand());
	}

	@Override
	public boolean canUndo() {
		return getEmfCommandStack().canUndo();
	}

	@Override
	public boolean canRedo() {
		return getEmfCommandStack().canRedo();
	}

	public IUndoContext getUndoContext() {
		return _undoContext;
	}

	public void setUndoContext(IUndoContext undoContext) {
		_undoContext = undoContext;
	}

	@Override
	public void dispose() {

		// The listener is removed before super.dispose, so history events stop reaching this
		// stack.
		getOperationHistory().removeOperationHistoryListener(_historyListener);
		_historyListener = null;

		super.dispose();
	}

	/**
	 * Only setting the flag to true notifies listeners. Clearing it through markSaveLocation sends
	 * no notification.
	 */
	private void setDirtyFlag(boolean dirty) {

		_isDirty = dirty;
		if (dirty)
			makeDirty();
	}
}
