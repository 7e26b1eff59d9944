/*
 * Turns a diagram selection into a list of watchable block and interface instances, then opens a
 * variable-watch dialog for their links. selectionChanged rebuilds that list through
 * calculateVarListFromSelection on every selection. It also records the page edit part the
 * selection lives on and enables the action only when the list is non-empty. run saves dirty
 * editors, rebuilds the list from the stored selection, and gathers links and a project. It then
 * opens either a named complex-type dialog or a filtered dialog. The getIMInterface overloads and
 * isPresentOffline resolve edit parts to instances through the current page and the instance
 * controller.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.MultiEditorEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.MultiPowerflowInstanceController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.PmultiPowerFlowComplex;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class AddToVarListAction implements IObjectActionDelegate
{
	/**
	 * Instances from the last selection, or those given to the constructor; run collects one link
	 * per recognized entry and ignores entries of other types.
	 */
	private List<Object>		_varList	= new ArrayList<Object>();
	private ISelection			selection;
	/**
	 * Set by calculateVarListFromSelection from the last matched edit part and reset to null on
	 * each call; run checks it for null before trying the power-flow complex path.
	 */
	private PageEditPart		_pageEditPart;
	/**
	 * Handed to the filtered dialog constructor in run; the complex-type dialog path does not use
	 * it or _showNestedUDLEPOUs.
	 */
	private boolean				_applyFilter			= true;
	private boolean				_showNestedUDLEPOUs		= false;
	
	private static Logger	logger	= null;
	
	/**
	 * Creates the logger on the first call and returns the cached one afterwards; the check is not
	 * synchronized.
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(AddToVarListAction.class);
		}
		return logger;
	}
	
	public AddToVarListAction()
	{
		
	}
	
	/**
	 * Copies the given entries; selection stays null, so run uses this list as-is unless
	 * selectionChanged is called later.
	 */
	public AddToVarListAction(List<Object> varList, boolean applyFilter, boolean showNestedUDLEPOUs)
	{
		_varList.addAll(varList);
		_applyFilter = applyFilter;
		_showNestedUDLEPOUs = showNestedUDLEPOUs;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart)
	{
	}
	
	/**
	 * Adds the watch to the variable watch list <br>
	 * Saves dirty editors (recalculating the variable list afterwards) and then opens up the variable watch dialog.
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(IAction)
	 */
	@Override
	public void run(IAction action)
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding variable to the variable list");
		
		// The save prompt appears only when at least one editor is dirty; cancelling aborts the
		// whole action, and OK saves every dirty editor with no progress reporting.
		IEditorPart[] editors = org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog.getDirtyEditors();
		
		if (editors.length > 0)
		{
			SaveAllDirtyEditorsDialog dialog = new SaveAllDirtyEditorsDialog(Display.getCurrent().getActiveShell());
			if (dialog.open() != Window.OK)
			{
				return;
			}
			for (IEditorPart ieditorPart : editors)
			{
				ieditorPart.doSave(new NullProgressMonitor());
			}
			// Saving can change the model, so the list kept from the last selection change may be
			// stale; when a selection was received, it is rebuilt from it before links are gathered.
			if (selection != null)
			{
				_varList = calculateVarListFromSelection(selection);
			}
		}
		// Each recognized entry adds one link. project and complexListName keep the value from the
		// last qualifying entry, so with several complex interfaces only the last one names the
		// list.
		List<Link> links = new ArrayList<Link>();
		PmultiPowerFlowComplex flowComplex = new PmultiPowerFlowComplex();
		IPasProject project = null;
		String complexListName = null;
		
		for (Object varObj : _varList)
		{
			if (varObj instanceof TInterfaceInstance)
			{
				TInterfaceInstance instance = (TInterfaceInstance) varObj;
				links.add(instance.getLink());
				
				// A complex list name is computed only on a power-flow page, for a complex
				// datatype, and when the instance maps to a resource in the power-flow controller.
				if (_pageEditPart!=null && _pageEditPart.getPage().isPowerflowPage() && DatatypeUtilities.isComplexType(instance.getBlockInterface().getDatatype())
						&& MultiPowerflowInstanceController.getInstance(_pageEditPart).getResouceForBii(instance) != null)
				{
					complexListName = flowComplex.createListNameForComplexType(instance);
				}
				project = instance.getProject();
			}
			else if (varObj instanceof TBlockInstance)
			{
				TBlockInstance instance = (TBlockInstance) varObj;
				links.add(instance.getLink());
				project = instance.getProject();
			}
			else if (varObj instanceof MultiInstanceTreeNode)
			{
				// Tree nodes contribute only a link and leave project untouched.
				links.add(((MultiInstanceTreeNode) varObj).getLink());
			}
			else if (varObj instanceof IPlatformInstanceTreeNode)
			{
				links.add(((IPlatformInstanceTreeNode) varObj).getLink());
			}
		}
		
		// Falls back to the active project when the list held only tree nodes or nothing at all.
		if (project == null)
		{
			project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		}
		
		AddVariableDialog watchDialog;
		
		// When a complex list name exists, the named-list dialog is used and the filter flags play
		// no part.
		if (complexListName != null)
		{
			watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), complexListName, project, links);
		}
		else
		{
			watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), links, project, _applyFilter, _showNestedUDLEPOUs);
		}
		watchDialog.open();
		
		// The named watch list is looked up and handed to the flow complex only on the complex
		// path and only after OK.
		if (complexListName != null && watchDialog.getReturnCode() == IDialogConstants.OK_ID)
		{
			WatchList complexList = VariableWatchLogicControl.getInstance().getNamedWList(complexListName);
			// Set the watch list in model diagram
				flowComplex.updateListAndStartWatching(complexList);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		// Get all the TBlockInstances in the selection
		this.selection = selection;
		_varList = calculateVarListFromSelection(selection);
		
		// A selection that yields no watchable instance, or that lies on a type editor page,
		// leaves the action disabled.
		action.setEnabled(!_varList.isEmpty());
	}
	
	/**
	 * It iterates over all the selected EditParts- only the top level editPart such as BlockEditPart and InterfaceEditPart are accounted.
	 * 
	 * @param selection
	 *            The current selection.
	 * @return List<Object> The TBlockInstances and TInterfaceInstances of selected elements, or an empty list if the selection is not on a
	 *         page outside the type editor.
	 */
	public List<Object> calculateVarListFromSelection(ISelection selection)
	{
		/** The matched block and interface instances from selection list. */
		List<Object> varList = new ArrayList<Object>();
		// Reset on every call so that a page from an earlier selection cannot reach run.
		_pageEditPart = null;
		/**
		 * The parent multieditoreditpart of the selected object. Used to identify whether selections are allowed in power flow page or type editor
		 */
		MultiEditorEditPart multiEditorEditPart = null;
		
		if (selection instanceof IStructuredSelection)
		{
			Iterator<?> itr = ((IStructuredSelection) selection).iterator();
			while (itr.hasNext())
			{
				Object tmpObj = itr.next();
				
				// Only multi-editor edit parts are examined; other selected objects are skipped.
				if (tmpObj instanceof MultiEditorEditPart)
				{
					// we also ensure that for Pilz_Input_multi and Pilz_Output_multi
					// there is a check based on Enabled state
					if ((tmpObj instanceof InputMultiEditPart || tmpObj instanceof OutputMultiEditPart) && ((AbstractBlockEditPart) tmpObj).getChildren().size() > 0)
					{
						AbstractInterfaceEditPart abstractInterfaceEditPart = (AbstractInterfaceEditPart) ((AbstractBlockEditPart) tmpObj).getChildren().get(0);
						if (!abstractInterfaceEditPart.getFigure().isEnabled())
						{
							/** a disabled input/output block is skipped */
							continue;
						}
						// tmpObj becomes the block's semantic element so the AbstractLadderBlock
						// branch below resolves it, and the child interface is used to find the
						// page.
						tmpObj = ((Node) ((AbstractBlockEditPart) tmpObj).getModel()).getElement();
						multiEditorEditPart = (AbstractInterfaceEditPart) abstractInterfaceEditPart;
						
					}
					if (tmpObj instanceof AbstractLadderBlock)
					{
						TInterfaceInstance tii = getIMInterface((AbstractLadderBlock) tmpObj);
						
						/* if tii is watchable and its project is active - add to varList */
						if (tii != null && tii.getProject().isActive() && PmultiVwController.getInstance().isInterfaceWatchable(tii, true))
						{
							varList.add(tii);
						}
						
					}
					else if (tmpObj instanceof AbstractInterfaceEditPart)
					{
						AbstractInterfaceEditPart aiep = ((AbstractInterfaceEditPart) tmpObj);
						
						// Interfaces count only when their edit part is in edit mode, and only
						// then does that part become the page source.
						if (aiep.isEditModeEnabled())
						{
							TInterfaceInstance tii = getIMInterface(aiep);
							
							/* if tii is watchable and its project is active - add to varList */
							if (tii != null && tii.getProject().isActive() && PmultiVwController.getInstance().isInterfaceWatchable(tii, true))
							{
								varList.add(tii);
							}
							multiEditorEditPart = aiep;
						}
						
					}
					else if (tmpObj instanceof AbstractBlockEditPart)
					{
						
						// A block needs edit mode, an offline counterpart and an active project.
						// Its edit part becomes the page source even when no interface turns out
						// to be watchable.
						if (((AbstractBlockEditPart) tmpObj).isEditModeEnabled())
						{
							AbstractBlockEditPart abep = ((AbstractBlockEditPart) tmpObj);
							
							TBlockInstance blockInstance = PmultiGUIUtil.getBlockForEditPart(abep);
							
							if (blockInstance != null && isPresentOffline(blockInstance) && blockInstance.getProject().isActive())
							{
								final boolean anyInterfacesWatchable = PmultiVwController.getInstance().isBlockWatchable(blockInstance);
								/* if the block is watchable - add to varList */
								if (anyInterfacesWatchable)
								{
									varList.add(blockInstance);
								}
								
								multiEditorEditPart = (AbstractBlockEditPart) abep;
							}
						}
					}
				}
				
			}
			// The page comes from the last matched edit part in iteration order.
			if (multiEditorEditPart != null)
			{
				_pageEditPart =  multiEditorEditPart.getPageEditPart();
			}
		}
		// Without a matched page, or on a type editor page, an empty list is returned, which
		// disables the action.
		if ((_pageEditPart != null) && !_pageEditPart.isTypeEditor())
			return varList;
		else
			return new ArrayList<Object>();
	}
	
	/**
	 * Takes the block instance referred to by the current page; when that instance is a compound
	 * block, it finds the block interface tied to the ladder block and the instance interface with
	 * the same name.
	 */
	private TInterfaceInstance getIMInterface(AbstractLadderBlock ladderBlock)
	{
		TInterfaceInstance retval = null;
		
		final PageEditPart pep = PageEditPart.getCurrent();
		final TBlockInstance inst = pep.getTypeOrInstanceReferredTBlock();
		
		if (inst != null && inst.getAbstractBlock() instanceof CompoundBlock)
		{
			final CompoundBlock cbBlock = (CompoundBlock) inst.getAbstractBlock();
			
			final BlockInterface bInterface = ComponentUtils.getBlockInterfaceByMultiBlock(cbBlock, ladderBlock);
			
			if (bInterface != null)
			{
				for (final TInterfaceInstance bii : inst.getInterfaceInstances())
				{
					// Interfaces match by name; the first match wins.
					if (bInterface.getName().equals(bii.getBlockInterface().getName()))
					{
						retval = bii;
						break;
					}
				}
			}
		}
		// The match is replaced by the instance the controller holds for the same link, which may
		// be null.
		if (retval != null)
		{
			retval = MultiInstanceController.getInstance(retval.getProject()).findInterfaceInstance(retval.getLink());
		}
		return retval;
	}
	
	/**
	 * Walks from the interface's notation node to its owning block, then finds the child block
	 * instance whose abstract block has the same link, compared as strings without regard to case.
	 */
	private TInterfaceInstance getIMInterface(AbstractInterfaceEditPart pBlockEP)
	{
		TInterfaceInstance tIfaceInstance = null;
		
		if (pBlockEP == null)
		{
			return null;
		}
		final org.eclipse.gmf.runtime.notation.Node node = (org.eclipse.gmf.runtime.notation.Node) pBlockEP.getModel();
		final BlockInterface block = (BlockInterface) node.getElement();
		
		final PageEditPart pep = PageEditPart.getCurrent();
		final TBlockInstance inst = pep.getTypeOrInstanceReferredTBlock();
		/** get the parent block to which the interface belongs! **/
		if (inst == null)
		{
			return null;
		}
		TBlockInstance blockInstance = null;
		for (final TBlockInstance bi : inst.getBlockInstances())
		{
			if (bi.getAbstractBlock().getLink().toString().equalsIgnoreCase(block.getBlock().getLink().toString()))
			{
				blockInstance = bi;
				break;
			}
		}
		// The component updater is asked only when that child block instance exists and passes
		// isPresentOffline.
		if ((blockInstance != null) && isPresentOffline(blockInstance))
		{
			tIfaceInstance = ComponentUpdater.getInterfaceInstance(block, inst);
		}
		if (tIfaceInstance != null)
		{
			// As in the ladder-block overload, the result is swapped for the controller's instance
			// with the same link.
			tIfaceInstance = MultiInstanceController.getInstance(tIfaceInstance.getProject()).findInterfaceInstance(tIfaceInstance.getLink());
		}
		return tIfaceInstance;
		
	}
	
	/**
	 * Without a current power-flow diagram editor, every block counts as present. Otherwise the
	 * controller must know the block, its parent must have a page, and that page must hold an
	 * abstract block of the same name.
	 */
	private boolean isPresentOffline(TBlockInstance blockInstance)
	{
		boolean isPresent = false;
		
		if (PmultiPfDiagramEditor.getCurrent() != null)
		{
			final TBlockInstance offlineBlockInstance = MultiInstanceController.getInstance(blockInstance.getProject()).findBlockInstance(blockInstance.getLink());
			if (offlineBlockInstance != null)
			{
				final Page offlinePage = offlineBlockInstance.getParent().getPage();
				if (offlinePage != null)
				{
					if (MultiModelUtils.findAbstractBlockByName(offlinePage, blockInstance.getAbstractBlock().getName()) != null)
					{
						isPresent = true;
					}
				}
			}
		}
		else
		{
			isPresent = true;
		}
		
		return isPresent;
	}
}
