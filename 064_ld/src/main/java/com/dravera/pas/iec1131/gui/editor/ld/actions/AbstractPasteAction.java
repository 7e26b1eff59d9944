/*
 * Paste actions send one subclass-built request to a rung edit part, execute the resulting
 * command, and then select and scroll to the content the paste reports as new. run gets commands
 * from the viewer's selection, has the subclass pick out the IAffected paste command, executes,
 * and passes that command's new objects to selectNewlyAddedContent. That step selects the leftmost
 * and rightmost new nodes and every new rung. It then queues a reveal of the highest-numbered new
 * rung, or else of the rightmost new node. Enablement depends only on the editor's POU, not on the
 * selection.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.Program;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractPasteAction extends SelectionAction
{
	private LadderEditor _ladderEditor;

	public AbstractPasteAction(IWorkbenchPart part)
	{
		super(part);
		_ladderEditor= (LadderEditor) part;
	}

	@Override
	protected void init()
	{
		super.init();
		ISharedImages sharedImages= PlatformUI.getWorkbench().getSharedImages();
		setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		// Starts disabled; SelectionAction re-evaluates calculateEnabled when it updates the
		// action.
		setEnabled(false);
	}

	@Override
	protected boolean calculateEnabled()
	{
		// The POU is cast to Program for the protection check; both conditions look only at the
		// editor's POU, whatever is selected.
		if (LadderUtility.isAllowed(_ladderEditor.getPou()) && !LadderUtility.isProtected((Program) _ladderEditor.getPou()))
			return true;
		return false;
	}

	public CompoundCommand getCommands(List<?> editParts)
	{
		if (editParts.isEmpty())
			return null;
		Request request= createRequest();
		CompoundCommand compoundCommand= new CompoundCommand();
		Command cmd= null;
		// Only one command is produced. A node whose parent is a rung ends the loop with that
		// rung's command, while each directly selected rung overwrites the one before it. For
		// [rungA, rungB] the command comes from rungB; for [rungA, nodeInRungB] it comes from
		// rungB via the node, and the loop stops.
		for (Object editPart : editParts)
		{
			if (editPart instanceof LadderNodeEditPart)
			{
				/*
				 * get the correct editPart
				 */
				if (((LadderNodeEditPart) editPart).getParent() instanceof RungEditPart)
				{
					cmd= ((LadderNodeEditPart) editPart).getParent().getCommand(request);
					break;
				}
			}
			else if (editPart instanceof RungEditPart)
			{
				cmd= ((RungEditPart) editPart).getCommand(request);
			}
		}
		// cmd is still null here when no selected part is a rung or a node inside a rung.
		compoundCommand.add(cmd);
		return compoundCommand;
	}

	@Override
	public void run()
	{
		CompoundCommand cmds= getCommands(getViewer().getSelectedEditParts());
		// The paste command is taken from the compound before execution, and its getNewObjects is
		// read after execute has run it.
		IAffected pasteCmd= getPasteCommand(cmds);
		execute(cmds);
		if (pasteCmd != null)
		{
			selectNewlyAddedContent(pasteCmd.getNewObjects());
		}
	}

	public GraphicalViewer getViewer()
	{
		// All selection and reveal calls go through this viewer, which is the editor's selection
		// provider cast to GraphicalViewer.
		return (GraphicalViewer) _ladderEditor.getSelectionProvider();
	}

	public abstract Request createRequest();

	public abstract IAffected getPasteCommand(CompoundCommand compoundCommand);

	/**
	 * @param newlyCreatedObjects
	 *            list of INode- and Rung-objects. Other objects will be ignored
	 */
	public void selectNewlyAddedContent(List<Object> newlyCreatedObjects)
	{
		/*
		 * deselect everything
		 */
		getViewer().deselectAll();

		// Comment nodes are left out of node selection, and objects that are neither INode nor
		// Rung are dropped.
		Collection<INode> nodesToSelect= new ArrayList<INode>();
		List<Rung> rungsToSelectAndReview= new ArrayList<Rung>();

		for (Object object : newlyCreatedObjects)
		{
			if (object instanceof INode && !(object instanceof Comment))
				nodesToSelect.add((INode) object);
			else if (object instanceof Rung)
				rungsToSelectAndReview.add((Rung) object);
		}

		/*
		 * select all leftmost / rightmost nodes of new content
		 */
		if (!nodesToSelect.isEmpty())
		{
			// Only the edge nodes of the pasted block are selected, not every new node.
			Collection<INode> edgeNodesToSelect= MinimalRungUtility.getLeftMostSymbols(nodesToSelect);
			edgeNodesToSelect.addAll(MinimalRungUtility.getRightMostSymbols(nodesToSelect));

			for (Object object : edgeNodesToSelect)
			{
				EditPart ep= GEFUtils.findEditPart(getViewer(), object);
				if (ep != null)
				{
					getViewer().getSelectionManager().appendSelection(ep);
				}
			}

			// make rightmost symbol visible.
			revealRightMostSymbol(newlyCreatedObjects);
		}

		// add selection for rungs
		selectAndReviewAddedRungs(rungsToSelectAndReview);

	}

	/**
	 * Rungs are appended to the nodes that selectNewlyAddedContent has already selected; this
	 * method does not deselect anything.
	 */
	private void selectAndReviewAddedRungs(List<Rung> rungsToSelectAndReview)
	{
		// add selection for rungs
		if (!rungsToSelectAndReview.isEmpty())
		{
			SelectionManager selectionManager= getViewer().getSelectionManager();
			for (Rung r : rungsToSelectAndReview)
			{
				EditPart ep= GEFUtils.findEditPart(getViewer(), r);
				if (ep != null)
					selectionManager.appendSelection(ep);
			}

			// reveal last rung
			revealRung(rungsToSelectAndReview);
		}
	}

	/*
	 * Important: we do not know whether we can a) select or b) reveal something!
	 * It might be perfectly ok to only select something but not to reveal it.
	 */
	private void revealRightMostSymbol(List<Object> newlyCreatedObjects)
	{
		// fetch only rungs from list. If rungs are available, reveal the rightmost rung
		List<Rung> rungs= getRungs(newlyCreatedObjects);
		// When the new content holds rungs, the rung is revealed instead of a node.
		if (!rungs.isEmpty())
		{
			revealRung(newlyCreatedObjects);
		}
		else
		{
			// Unlike the selection list, this collection includes Comment nodes. Its only caller
			// runs after nodesToSelect proved non-empty, so here it always holds at least one
			// node.
			Collection<INode> symbols= getCollection(newlyCreatedObjects);
			if (!symbols.isEmpty())
				revealLadderNode(symbols);
			else
				revealRung(newlyCreatedObjects);
		}
	}

	/**
	 * <b>Precondition: there is at least 1 node in the list!</b>
	 * 
	 * @param symbols
	 */
	private void revealLadderNode(Collection<INode> symbols)
	{
		Collection<INode> rightMostSymbols= MinimalRungUtility.getRightMostSymbols(symbols);
		Iterator<INode> it= rightMostSymbols.iterator();
		// Takes the first of possibly several rightmost symbols, in the order MinimalRungUtility
		// returns them.
		INode rightMostSymbol= it.next();
		EditPart editpart= GEFUtils.findEditPart(getViewer(), rightMostSymbol);
		revealEditPart(editpart);
	}

	/**
	 * Reveals the rightmost rung contained in <code>newlyCreatedObjects</code>. If newlyCreatedObjects
	 * does not contain any rung, nothing happens.
	 */
	private void revealRung(List<? extends Object> newlyCreatedObjects)
	{
		// fetch all rungs
		List<Rung> rungs= getRungs(newlyCreatedObjects);

		// Picks the rung with the highest number; for example, rungs numbered 3, 7 and 5 give rung
		// 7.
		Rung lastRung= lastRung(rungs);

		if (lastRung != null)
		{
			EditPart editPart= GEFUtils.findEditPart(getViewer(), lastRung);
			revealEditPart(editPart);
		}
	}

	private List<Rung> getRungs(List<? extends Object> newlyCreatedObjects)
	{
		List<Rung> rungs= new ArrayList<Rung>();
		for (Object object : newlyCreatedObjects)
		{
			if (object instanceof Rung)
			{
				rungs.add((Rung) object);
			}
		}
		return rungs;
	}

	private void revealEditPart(EditPart editPart)
	{
		// A null edit part, when the object is not found in the viewer, is skipped.
		if (editPart != null)
		{
			// reveal asynchronously on the UI thread
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					getViewer().reveal(editPart);
				}
			});
		}
	}

	private Collection<INode> getCollection(List<Object> objects)
	{
		Collection<INode> symbols= new ArrayList<INode>();
		for (Object object : objects)
		{
			if (object instanceof INode)
			{
				symbols.add((INode) object);
			}
		}
		return symbols;
	}

	/**
	 * Returns null for a null or empty input; when two rungs have the same number, the first one
	 * seen is kept.
	 */
	private static Rung lastRung(Iterable<Rung> rungs)
	{
		if (rungs == null)
			return null;

		Rung lastRung= null;

		for (Rung r : rungs)
		{
			if (lastRung == null)
				lastRung= r;
			else
			{
				if (lastRung.getNumber() < r.getNumber())
					lastRung= r;
			}
		}
		return lastRung;
	}
}
