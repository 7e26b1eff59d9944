/*
 * Deletes the selected blocks and connections of a pmulti diagram page, and can also shrink a
 * page's grid by removing rows and columns. The selection hooks (selectionChanged,
 * calculateEnabled) fill _selAbstractBlocks. getMyCommand turns that list into one composite
 * transactional command: a connection-update step followed by each edit part's GEF delete command.
 * delete() runs that only with the GUI on and an authorised user, and records the affected pages
 * and component blocks in editedPages and editedBlocks. run() executes the command through the
 * operation history, then updates execution order, rows, editors and the project viewer. The
 * five-argument run appends a move-and-trim step to the same command.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.connections.ConnectionOutputTypeUpdater;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * This class is used to delete the selected block from the canvas and the project tree
 */
public class PmultiDeleteAction extends SelectionAction implements IObjectActionDelegate
{

	/** selected editparts */
	List<?> _selAbstractBlocks = new ArrayList<Object>();

	/** flag used to set if a to be deleted AB was deleted successfully or not */
	private boolean _delete = true;

	/** check if the delete operation was successful or not */
	private boolean _status = true;
	/** Log4j logger singleton object. */
	private static Logger _logger = null;

	/** Information if prompt for deleting stuff was already shown */
	private boolean _shownPrompt;

	/**
	 * Pages whose editors run() refreshes after deleting; filled by delete() and by the connection
	 * step inside the command, and only ever added to in this class.
	 */
	private Set<Page> editedPages = new HashSet<Page>();
	/**
	 * Compound blocks of an affected component block type; run() recomputes their rows through
	 * PageUpdater.
	 */
	private Set<AbstractBlock> editedBlocks = new HashSet<AbstractBlock>();

	/**
	 * Default Constructor for PmultiDeleteAction
	 */
	public PmultiDeleteAction()
	{
		// No workbench part is passed here, so id, text and images are not set; this is the form
		// used as an object action delegate.
		super(null);
	}

	/**
	 * Constructor for PmultiDeleteAction
	 * 
	 * @param part
	 *            the part at which the action is created.
	 */
	public PmultiDeleteAction(PmultiDiagramEditor part)
	{
		super(part);
		// Using the workbench's standard delete id lets this action be matched to the global
		// Delete action of the editor.
		setId(ActionFactory.DELETE.getId());
		setText(PASmultiMessages.Delete_Action);
		ISharedImages sharedImages = part.getSite().getWorkbenchWindow().getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
	}

	/**
	 * Getter Method for Logger Object.
	 * 
	 * @return Logger Singelton Log4J Object.
	 */
	public static Logger getLogger()
	{
		// The logger is created on the first call and the same instance is returned afterwards.
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(PmultiDeleteAction.class);
		}

		return _logger;
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart)
	{

	}

	/**
	 * Function used to run the action without parameter
	 * 
	 */
	@Override
	public void run(IAction action)
	{
		// Delegates to the no-argument run, which works on whatever _selAbstractBlocks the last
		// selection change stored.
		run();
	}

	/**
	 * Function for removing rows and columns
	 * 
	 * @param page
	 * @param list
	 * @param positionToRemove
	 * @param rowsToRemove
	 * @param colsToRemove
	 * @return true if the rows and columns were removed, otherwise false
	 */
	@SuppressWarnings("javadoc")
	public boolean run(Page page, List<?> list, Point positionToRemove, int rowsToRemove, int colsToRemove)
	{
		// The given list replaces the stored selection, so delete() below deletes exactly these
		// edit parts.
		this._selAbstractBlocks = list;
		// Starts at false so the method reports success only if the move-and-trim step actually
		// executes and sets _status.
		_status = false;
		CompositeTransactionalCommand cmd = delete();
		// The grid change runs when there is nothing to delete or a delete command exists; with a
		// non-empty list but a null command (GUI off, unauthorised or not executable), no grid
		// change happens and false is returned.
		if (this._selAbstractBlocks.isEmpty() || cmd != null)
		{
			TransactionalEditingDomain editingDomain = null;
			editingDomain = MultiModelUtils.getTransactionalEditingDomain(page);

			AbstractTransactionalCommand moveBlocks = new AbstractTransactionalCommand(editingDomain, "move blocks", null)
			{
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					// Blocks are shifted only when the removal row differs from the current row
					// count; otherwise the grid is trimmed directly.
					if (positionToRemove.y != page.getRows())
					{
						moveBlocksPreDelete(page, positionToRemove, rowsToRemove, colsToRemove);
					}
					// Set inside the transaction, so _status changes only when the command really
					// runs.
					_status = removeRowsAndColumns(page, rowsToRemove, colsToRemove);
					return CommandResult.newOKCommandResult();
				}
			};
			// Without a delete command, a new composite is made so the grid change is still one
			// operation; the undo context is attached only when the GUI is on.
			if (cmd == null)
			{
				cmd = new CompositeTransactionalCommand(editingDomain, "DelRows");
				if (PmultiGUIUtil.isGuiOn())
				{

					cmd.addContext(PmultiDiagramEditor.getCurrent().getDiagramEditDomain().getDiagramCommandStack().getUndoContext());
				}
			}
			// Composed after the delete steps, so the selected blocks are gone before the
			// remaining ones are shifted and the grid is trimmed.
			cmd.compose(moveBlocks);
		}
		try
		{
			if (cmd != null)
			{
				OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
			}
		} catch (ExecutionException e1)
		{
			// An execution failure is logged only; _status then stays false unless the move step
			// already set it.
			ExceptionLogger.logException(e1);
		}
		IPasProject openProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (openProject != null)
		{
			// Refreshes the instance tree of the active project after the grid change.
			MultiInstanceController.getInstance(openProject).refreshTree();
		}

		if (ProjectViewManager.getCommonViewer() != null)
		{
			ProjectViewManager.getCommonViewer().refresh();
		}
		return _status;
	}

	/**
	 * Helper method to remove a node from a page.
	 * 
	 * @param container
	 *            the block or input container
	 * @param page
	 *            the page from which to remove the node.
	 */
	private void removeContainer(AbstractContainer container, Page page)
	{
		// A null container, which the grid lookups may return, matches no branch and is ignored,
		// as is any other container type.
		if (container instanceof FunctionBlockContainer)
		{
			page.getFunctionBlockContainers().remove(container);
		}
		else
		{
			if (container instanceof InputContainer)
			{
				page.getInputContainers().remove(container);
			}
			else
			{
				if (container instanceof OutputContainer)
				{
					page.getOutputContainers().remove(container);
				}
			}
		}

	}

	/**
	 * Deletes rows or columns
	 * 
	 * @param page
	 * @param rowsToRemove
	 * @param colsToRemove
	 * @return true if operation successful, otherwise false
	 */

	private boolean removeRowsAndColumns(Page page, int rowsToRemove, int colsToRemove)
	{
		// Old sizes are read before the page is resized so the loops below address the trailing
		// rows and columns being cut. Example: 5 rows with 2 to remove sets rows to 3 and removes
		// containers at y 4 and y 3.
		int numRows = page.getRows();
		int numCols = page.getColumns();

		// set new rows and column values
		page.setRows(page.getRows() - rowsToRemove);
		page.setColumns(page.getColumns() - colsToRemove);
		FunctionBlockContainer funCont = null;
		// remove function block containers
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		for (int i = 0; i < rowsToRemove; i++)
		{
			pos.setY(numRows - i - 1);
			// Each removed row is cleared for x from 0 through numCols + 1 inclusive.
			for (int j = 0; j <= numCols + 1; j++)
			{
				pos.setX(j);
				funCont = page.getBlockContainer(pos);
				removeContainer(funCont, page);
			}
		}
		for (int i = 0; i < colsToRemove; i++)
		{
			// Columns are cleared at x = numCols - i; with 6 columns and 2 to remove, x 6 and x 5
			// are cleared for every y from 0 through numRows.
			pos.setX(numCols - i);
			for (int j = 0; j <= numRows; j++)
			{
				pos.setY(j);
				funCont = page.getBlockContainer(pos);
				removeContainer(funCont, page);
			}
		}

		// remove input and output blocks
		for (int i = 0; i < rowsToRemove; i++)
		{
			// The input and output containers of each removed row are taken out as well, using the
			// same old row indices.
			InputContainer inCont = page.getInputContainer(numRows - i - 1);
			removeContainer(inCont, page);
		}
		for (int i = 0; i < rowsToRemove; i++)
		{
			OutputContainer outCont = page.getOutputContainer(numRows - i - 1);
			removeContainer(outCont, page);
		}
		List<Page> pages = new ArrayList<Page>();
		pages.add(page);
		// The result is true whenever this method completes.
		return true;
	}

	/**
	 * Moves blocks around before deleting rows or columns
	 * 
	 * @param page
	 * @param positionToUpdate
	 * @param rowsToUpdate
	 * @param columnsToUpdate
	 */
	private void moveBlocksPreDelete(Page page, Point positionToUpdate, int rowsToUpdate, int columnsToUpdate)
	{
		// Sizes come from the page before trimming; rows from positionToUpdate.y through the row
		// count inclusive are scanned, each across x 0 through the column count.
		int pageRowSize = page.getRows();
		int pageColSize = page.getColumns();
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		// loop over rows and columns and move
		for (int i = positionToUpdate.y; i <= pageRowSize; i++)
		{
			pos.setY(i);
			for (int j = 0; j <= pageColSize; j++)
			{
				pos.setX(j);

				if (page.getBlock(pos) != null)
				{
					// A fresh GridPosition per moved block, since the lookup key pos keeps being
					// overwritten.
					GridPosition newPos = PmultiFactory.eINSTANCE.createGridPosition();
					// Only blocks right of the removal column move left by columnsToUpdate; all
					// scanned blocks move up by rowsToUpdate. Example: position (2,3), 1 row, 0
					// columns moves a block at (4,5) to (4,4).
					if (pos.getX() > positionToUpdate.x)
					{
						newPos.setX(j - columnsToUpdate);
					}
					else
					{
						newPos.setX(pos.getX());
					}
					newPos.setY(i - rowsToUpdate);
					AbstractBlock absBlk = page.getBlock(pos);
					page.moveBlock(absBlk, newPos);
				}
			}
		}
		// Input and output blocks of the scanned rows shift by the row count only, since they have
		// no column.
		for (int i = positionToUpdate.y; i <= pageRowSize; i++)
		{
			if (page.getInput(i) != null)
			{
				page.moveLadderBlock(page.getInput(i), i - rowsToUpdate);
			}
			if (page.getOutput(i) != null)
			{
				page.moveLadderBlock(page.getOutput(i), i - rowsToUpdate);
			}
		}
	}

	/**
	 * This function is used to run the action
	 * 
	 */
	public void run()
	{
		try
		{
			// delete() returns null when the GUI is off, the user is unauthorised, nothing is
			// selected or the command cannot execute; nothing is executed then, but the refreshes
			// below still run.
			CompositeTransactionalCommand cmd = delete();
			if (cmd != null)
			{
				OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
			}
		} catch (ExecutionException e1)
		{
			ExceptionLogger.logException(e1);
		}

		IPasProject openProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (openProject != null)
		{
			// Execution order is reset after the model change, while the instance cache is left in
			// place.
			MultiUtils.resetProjectExeOrderLeaveInstanceCache(openProject);
		}

		// Considering blocks which can be directly impacted by features like vertical and
		// horizontal replacement
		for (AbstractBlock ab : editedBlocks)
		{
			// Component blocks affected through their type get their rows recomputed before their
			// page editors are refreshed.
			PageUpdater.updateRowsForBlock(ab);
		}

		for (Page editedPage : editedPages)
		{
			if (editedPage != null)
			{
				PmultiGUIUtil.refreshEditorForPage(editedPage);
			}
		}
		ProjectViewManager.refreshViewer();
	}

	/**
	 * 
	 * Returns a composite command only if it can be executed otherwise returns null
	 * 
	 */
	@SuppressWarnings("unused")
	public CompositeTransactionalCommand delete()
	{
		// Logged before any check, so an attempt is recorded even when it ends up doing nothing.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User clicked delete menu");

		// Headless callers get null; the five-argument run then builds its own command.
		if (!PmultiGUIUtil.isGuiOn())
		{
			return null;
		}
		
		if(!MultiUtils.isUserAuthorised())
		{
			return null;
		}

		// _delete is reset to true on every call and is not changed again in this class, so it
		// does not block the command here.
		_delete = true;
		_shownPrompt = false;

		List<Page> pages = new ArrayList<Page>();
		// The command is built from _selAbstractBlocks, so that list must be set before this call.
		CompositeTransactionalCommand deleteCC = getMyCommand();

		if (_selAbstractBlocks.isEmpty())
		{
			return null;
		}

		// collect the pages and component blocks affected by the deletion
		for (int i = 0; i < _selAbstractBlocks.size(); i++)
		{
			// Only block edit parts are gathered here; pages of deleted connections are added
			// while the command executes.
			if (_selAbstractBlocks.get(i) instanceof AbstractBlockEditPart)
			{
				AbstractBlockEditPart abep = (AbstractBlockEditPart) _selAbstractBlocks.get(i);
				AbstractBlock block = (AbstractBlock) ((Node) abep.getModel()).getElement();

				// A block edit part without a model element aborts the whole deletion.
				if (block == null)
					return null;
				pages.add(MultiModelUtils.getPageFromChild(block));

				// For ladder inputs/outputs or blocks on a component block's page, every compound
				// block of that type and its page are recorded so run() can update and refresh
				// them.
				if (block instanceof InputMulti || block instanceof OutputMulti
						|| (block.getParent() instanceof Page && ((Page) block.getParent()).getCbType() instanceof ComponentBlockType))
				{
					ComponentBlockType cbType = ((Page) block.getParent()).getCbType();
					if (cbType != null)
					for (CompoundBlock cb : cbType.getComponentBlocks())
					{
						editedBlocks.add(cb);
						editedPages.add(cb.getPage());
					}
				}
			}
		}
		editedPages.addAll(pages);

		if (deleteCC.canExecute() && _delete)
		{
			// Attaches the current diagram editor's undo context so the deletion appears in that
			// editor's undo history.
			deleteCC.addContext(PmultiDiagramEditor.getCurrent().getDiagramEditDomain().getDiagramCommandStack().getUndoContext());
			return deleteCC;
		}
		else
		{
			return null;

		}

	}

	/**
	 * Checks the autosave conditions for deleting a block; currently always returns false.
	 * 
	 * @param block
	 * @return false
	 */
	private boolean checkDeleteAutoSaveConditions(AbstractBlock block)
	{

		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction ,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection)
	{
		boolean isEnabled = false;

		if (MultiUtils.isUserAuthorised() && selection instanceof IStructuredSelection)
		{
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			Object firstElem = structuredSelection.getFirstElement();
			// Only the first element decides whether the selection qualifies; the rest are not
			// checked here.
			if (structuredSelection.size() >= 1 && (firstElem instanceof AbstractBlockEditPart || firstElem instanceof ConnectionEditPart))
			{
				PageEditPart pep = null;
				if (firstElem instanceof AbstractBlockEditPart)
				{
					// The page edit part is looked up two parents above a block edit part.
					pep = (PageEditPart) ((AbstractBlockEditPart) firstElem).getParent().getParent();
				}
				else if (firstElem instanceof ConnectionEditPart)
				{
					// For a connection, the page edit part is looked up three parents above its
					// source.
					pep = (PageEditPart) ((ConnectionEditPart) firstElem).getSource().getParent().getParent().getParent();
				}

				// The action is disabled if the page is open in the variable watch or is
				// protected; in that case the stored selection is left unchanged.
				if (pep != null && (PmultiVwController.getInstance().isPepOpen(pep) || MultiModelUtils.checkProtection(pep.getPage())))
				{
					isEnabled = false;
				}
				else
				{
					// The stored selection is refreshed before isEnabled, because isEnabled builds
					// the command from it.
					_selAbstractBlocks = populateSelectedBlocks(selection);
					isEnabled = isEnabled(structuredSelection);
				}
			}
		}
		action.setEnabled(isEnabled);
	}

	/**
	 * Populates the currently selected blocks
	 * 
	 * @param selection
	 *            the new selection.
	 */
	private List<?> populateSelectedBlocks(ISelection selection)
	{
		// Returns an empty list unless the first element is a block or connection edit part; then
		// the whole selection is returned, including elements of any other type.
		List<?> selBlocks = new ArrayList<Object>();
		if (selection instanceof IStructuredSelection)
		{
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() >= 1
					&& (structuredSelection.getFirstElement() instanceof AbstractBlockEditPart || structuredSelection.getFirstElement() instanceof ConnectionEditPart))
			{
				selBlocks = structuredSelection.toList();
			}
		}
		return selBlocks;
	}

	/**
	 * Returns true if the selection contains at least one block or connection which is not dimmed/deactivated, e.g. not attached to a
	 * filtered-out block
	 * 
	 * @param selection
	 * @return
	 */
	private boolean doesSelectionContainEnabledBlocks(IStructuredSelection selection)
	{
		// The first connection not attached to a filtered-out block, or block with an enabled
		// shape, gives true; an empty selection gives false.
		for (Object obj : selection)
		{
			if (obj instanceof ConnectionEditPart)
			{
				if (!((ConnectionEditPart) obj).isAttachedToFilteredOutBlock())
				{
					return true;
				}
			}
			else if (obj instanceof AbstractBlockEditPart)
			{
				AbstractBlockEditPart blockPart = (AbstractBlockEditPart) obj;
				if (blockPart.getPrimaryShape().isEnabled())
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns true if the selection contains enabled elements and the delete command can be executed
	 */
	private boolean isEnabled(IStructuredSelection selection)
	{
		if (!doesSelectionContainEnabledBlocks(selection))
		{
			return false;
		}

		// Executability is tested by building a full delete command from the current stored
		// selection.
		CompositeTransactionalCommand deleteCC = getMyCommand();
		if (deleteCC != null && deleteCC.canExecute())
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns CompositeTransactionalCommand associated with this action
	 * 
	 * @return compositeCommand command to be executed when this action is invoked or <code>null</code> if the action should be disabled
	 */
	private CompositeTransactionalCommand getMyCommand()
	{
		// One GroupRequest is shared by every edit part's getCommand call.
		GroupRequest deleteReq = new GroupRequest("delete");

		TransactionalEditingDomain editingDomain = null;
		if (!_selAbstractBlocks.isEmpty())
		{
			// The editing domain comes from the first selected element and is used for the whole
			// composite.
			editingDomain = ((IGraphicalEditPart) _selAbstractBlocks.get(0)).getEditingDomain();
			CompositeTransactionalCommand compositeCommand = new CompositeTransactionalCommand(editingDomain, PASmultiMessages.Delete_Action);

			// For each selected connection with both interfaces set, this step records its page
			// and commits a ConnectionOutputTypeUpdater for those interfaces.
			AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(editingDomain, "deleting blocks", null)
			{
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					for (int i = 0; i < _selAbstractBlocks.size(); i++)
					{
						if (_selAbstractBlocks.get(i) instanceof ConnectionEditPart)
						{
							ConnectionEditPart connectionEP = (ConnectionEditPart) _selAbstractBlocks.get(i);
							Connection connection = null;
							if (connectionEP.getModel() instanceof Edge)
							{
								if (((Edge) connectionEP.getModel()).getElement() instanceof Connection)
								{
									connection = (Connection) ((Edge) connectionEP.getModel()).getElement();
									editedPages.add(connection.getPage());
									if (connection.getInputInterface() != null && connection.getOutputInterface() != null)
									{
										ConnectionOutputTypeUpdater connectionUpdater = new ConnectionOutputTypeUpdater(connection.getInputInterface(),
												connection.getOutputInterface(), false);
										connectionUpdater.commit();
									}

								}
							}
						}
					}
					return CommandResult.newOKCommandResult();
				}
			};
			Iterator<?> iter = _selAbstractBlocks.iterator();
			// Composed first, so the connection step runs before any edit part's delete command.
			compositeCommand.compose(cmd);
			while (iter.hasNext())
			{
				EditPart editPart = (EditPart) iter.next();
				Command command1 = editPart.getCommand(deleteReq);
				if (command1 != null)
				{
					// GEF commands are wrapped in CommandProxy so they can join the GMF composite;
					// edit parts that return no command are skipped.
					compositeCommand.compose(new CommandProxy(command1));
				}
			}

			return compositeCommand;
		}
		// null when nothing is selected; callers treat that as not enabled.
		return null;
	}

	@Override
	protected boolean calculateEnabled()
	{
		if(!MultiUtils.isUserAuthorised())
		{
			return false;
		}
        
		ISelection selection = getSelection();
		if (selection == null)
		{
			// With no selection from the action, the editor viewer's selection is used instead.
			selection = ((PmultiDiagramEditor) getWorkbenchPart()).getViewer().getSelection();
		}
		// A non-structured selection skips this check and is then reduced to an empty list by
		// populateSelectedBlocks.
		if (selection instanceof IStructuredSelection && !doesSelectionContainEnabledBlocks((IStructuredSelection) selection))
		{
			return false;
		}

		_selAbstractBlocks = populateSelectedBlocks(selection);
		if(_selAbstractBlocks == null || _selAbstractBlocks .isEmpty())
		{
			// selected nothing ==> do nothing
			return false;
		}
		// Any selected element on a protected page disables the action; connections without a
		// Connection element add no page.
		for (int i = 0; i < _selAbstractBlocks.size(); i++)
		{
			Page page = null;
			if (_selAbstractBlocks.get(i) instanceof ConnectionEditPart)
			{
				ConnectionEditPart connectionEP = (ConnectionEditPart) _selAbstractBlocks.get(i);
				Connection connection = null;
				if (connectionEP.getModel() instanceof Edge)
				{
					if (((Edge) connectionEP.getModel()).getElement() instanceof Connection)
					{
						connection = (Connection) ((Edge) connectionEP.getModel()).getElement();
						page = connection.getPage();
					}
				}
			}
			else if (_selAbstractBlocks.get(i) instanceof AbstractBlockEditPart)
			{
				final AbstractBlockEditPart editPart = (AbstractBlockEditPart) _selAbstractBlocks.get(i);
				page = editPart.getPageEditPart().getPage();
			}
			if (page != null && MultiModelUtils.checkProtection(page))
			{
				return false;
			}
		}
		// Enabled only if a command can be built and can execute for the stored selection.
		CompositeTransactionalCommand deleteCC = getMyCommand();
		if (deleteCC != null && deleteCC.canExecute())
		{
			return true;
		}

		return false;

	}

}
