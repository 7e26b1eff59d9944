/*
 * Pastes copied diagram blocks into one selected block container on a page. If the editor
 * clipboard is empty and a program is selected in the project tree, it instead builds an aspect
 * block from that program. calculateEnabled and getContainerToPasteInto decide whether the
 * selected container can take the paste. run wraps the work in a composite command tied to the
 * editor's undo context and executes it through the operation history. Block pastes use
 * PmultiPasteCommand with the clipboard map; the program path uses the inner
 * PmultiCopyPOUPasteCommand, which sets the block, saves the editor and rebuilds the instance
 * tree.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.IEC1131BlockFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Works both as a GEF selection action, driven by the viewer selection, and as an object action
 * delegate, driven through selectionChanged and run(IAction).
 */
public class PmultiPasteAction extends SelectionAction implements IObjectActionDelegate  {

	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the same instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PmultiPasteAction.class);
		}
		return logger;
	}

	public PmultiPasteAction(IWorkbenchPart part) {
		super(part);
		// Uses the workbench's standard paste id, so the action can be registered as the handler
		// for the global Paste command.
		setId(ActionFactory.PASTE.getId());
		setText(PASmultiMessages.Paste_Action);
		ISharedImages sharedImages = part.getSite().getWorkbenchWindow().getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		
	}
	
	/**
	 * Has no part, so no id, text or images are set; only the delegate entry points rely on this
	 * instance.
	 */
	public PmultiPasteAction() {
		super(null);
	}

	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Paste menu is clicked");

		TransactionalEditingDomain myEditingDomain = null;
		// These are the edit parts selected in the diagram viewer, not the project tree selection
		// read further down.
		List<?> objects = getSelectedObjects();
		// if a container is selected when paste menu is clicked
		if (!objects.isEmpty() && objects.size() == 1 && objects.get(0) instanceof AbstractContainerEditPart){
			// Get Editing domain for container edit part
			AbstractContainerEditPart abep = (AbstractContainerEditPart)objects.get(0);
			// The selected container's editing domain is preferred; the editor's domain is used
			// only if no single container was selected.
			myEditingDomain = abep.getEditingDomain();
			// write to log for IEC block. For other cases, not implemented yet.
			if(((NodeImpl)abep.getModel()).getElement() instanceof FunctionBlockContainer){
				FunctionBlockContainer fbci = (FunctionBlockContainer)((NodeImpl)abep.getModel()).getElement();
				GridPosition gp = fbci.getGridPosition();
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Paste menu is clicked at position "+gp.getX()+","+gp.getY());
			}

		}

		// A null map means nothing was copied inside an editor, and it selects the program-paste
		// path below.
		Map<CopyLocationInfo, AbstractBlock> items =
				PageClipboard.instance().getSelections();
		
		// The project tree selection is used only when the editor clipboard is null.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Object selectedElement = selection.getFirstElement();
		
	      // With no editor clipboard, run always returns here: a selected Program is pasted as an
	      // aspect block, and any other tree selection does nothing.
	      if (items == null){
	    	  if(selectedElement instanceof Program) {
	    		  PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
	    			Program pou = null;
			       CompositeCommand cCmd = new CompositeCommand("CopyPastePOU");
			       IUndoContext undoContext = editor.getDiagramEditDomain()
							.getDiagramCommandStack().getUndoContext();
					// Binding the command to the diagram command stack's undo context makes the
					// paste undoable from the editor.
					cCmd.addContext(undoContext);
					AbstractTransactionalCommand CopyPastePOU = new  PmultiCopyPOUPasteCommand(editor.getEditingDomain(), new AspectBlockFactory(pou));
					cCmd.add(CopyPastePOU);
					 // Execute command
	
					if(cCmd.canExecute() ) {
						try {
							// An ExecutionException is logged and printed, and run still goes on
							// to refresh the tree.
							OperationHistoryFactory.getOperationHistory().execute(cCmd, 
									new NullProgressMonitor(), null);
						} catch (ExecutionException e) {
							ExceptionLogger.logException((Exception) e);
							e.printStackTrace();
						}
					}
					// The tree is refreshed even when the command could not execute.
					ProjectViewManager.getCommonViewer().refresh();

	    	  }
	    	  return;
	        }
		// The current page's definition is what each compound block's type is checked against.
		PageEditPart pep = PageEditPart.getCurrent();
		Page page = (Page) ((View)pep.getModel()).getElement();
		IPasProject project = null;
		
		/**
		 * check if the CBs to be pasted has
		 * the same type of the CB where they should be pasted,
		 * which is not allowed
		 */
		for(AbstractBlock block : items.values()){
			// The project is taken from the first block only; later blocks never replace it.
			if (project == null)
				project = PlatformLogicPlugin.getProjectManager().getPasProject(block);
			
			// Non-compound blocks, and compound blocks without a type id, pass the check. One
			// matching compound block aborts the whole paste with a message, even if the other
			// blocks are allowed.
			if (!(block instanceof CompoundBlock)){
				continue;
			}else{
				
			    final CompoundBlock cb = (CompoundBlock)block;
				if(cb.getTypeId()!=null && ComponentBlockFactory.isDroppingCBTypeInTheSameCBType(cb.getTypeId(), page.getPageDefinition())){
					PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(),
							PASmultiMessages.Type_cannot_be_dropped_inside_of_the_same_type);
					return;
				}
			}
		}
		
		
	      
		if (myEditingDomain == null)
			myEditingDomain = PmultiDiagramEditor.getCurrent().getEditingDomain();

        CompositeCommand compCmd = new CompositeCommand("PasteBlocks");
		IUndoContext undoContext = PmultiDiagramEditor.getCurrent().getDiagramEditDomain()
				.getDiagramCommandStack().getUndoContext();
		compCmd.addContext(undoContext);

        // The command receives the whole clipboard map and reports the containers it created
        // through getNewContainerEditParts.
        PmultiPasteCommand cmd = new PmultiPasteCommand(myEditingDomain, items);
		compCmd.add(cmd);

		// Execute command

		 if(compCmd.canExecute() ) {
			try {
				OperationHistoryFactory.getOperationHistory().execute(compCmd, 
						new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}

			// Select pasted items
			if(cmd.getNewContainerEditParts() != null){
				// The old selection is cleared, and the first child block of each new container is
				// selected. A container with no children adds nothing; for example, three new
				// containers, one of them empty, give two selected blocks.
				GraphicalViewer viewer = PmultiDiagramEditor.getCurrent().getViewer();
				viewer.deselectAll();
				Iterator<AbstractContainerEditPart> newContEPsIter = cmd.getNewContainerEditParts().iterator();
				
				

				while(newContEPsIter.hasNext()){
					AbstractContainerEditPart acep = newContEPsIter.next();					
					if(acep.getChildren().size()>0) {
						viewer.appendSelection(((AbstractBlockEditPart) acep.getChildren().get(0)));

					}
				}

			}
			// This runs after every executable paste, including one whose execute threw.
			PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
		}
	}

	/**
	 * Enables the action only for a usable target container, and then in two ways. If the editor
	 * clipboard holds blocks, one block that validates is enough: with three blocks where only the
	 * second passes, the action is enabled. If not, a Program must be selected in the tree, and
	 * the platform clipboard must hold exactly one POU object from an active project. That object
	 * must validate as an aspect block in a FunctionBlockContainer.
	 */
	protected boolean calculateEnabled() {

		// check if pasting into a block container
		AbstractContainer cont = getContainerToPasteInto();
		if(cont== null) 
			return false;

		// check if clipboard has been already filled within a editor
		Map<CopyLocationInfo, AbstractBlock> clipboard = PageClipboard.instance().getSelections();
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Object selectedElement = selection.getFirstElement();

		boolean isEnabled = false;
		
		// Check if clipboard is filled within a editor
		if(clipboard!= null && clipboard.size() > 0) {
			// enabled as soon as at least one block is paste-able
			boolean allowPaste = false;
			for(AbstractBlock blockToPaste : clipboard.values()) {
				IStatus status = AbstractBlockContainerValidationHelper.getInstance().
						validToAddBlock(cont, blockToPaste, new ArrayList<AbstractBlock>(), true);
				if(status.isOK()) {
					allowPaste = true;
					break;
				}
			}
			isEnabled = allowPaste;
			
			return isEnabled;
		
		}else {
			// if not filled, go ahead and validate if there is something in the platform clipboard
			if (!(selectedElement instanceof Program)) {
				isEnabled = false;
			}else {
				Collection<?> platformClipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
				if(platformClipboard!= null) {
					Object[] clipboardArray = platformClipboard.toArray();
					// Exactly one clipboard item is accepted; two or more leave the action
					// disabled.
					if(platformClipboard.size() ==1 && clipboardArray[0] instanceof PBaseObject){
						PBaseObject pObject = (PBaseObject)clipboardArray[0];
						if (pObject instanceof TypeDefinitions) return false;
						
						// active project has to be the current project
						Project proj = MultiModelUtils.getProjectofPOU(pObject);
						// A POU with no owning project, or from an inactive project, disables
						// paste.
						if(proj == null || !proj.isActive())
							return false;
						
						if (pObject instanceof PObject) {
							if (cont instanceof FunctionBlockContainer) {
								// The factory uses the Eclipse project of the POU's project and
								// builds a transient block type from the POU name, so validation
								// happens without creating a real block.
								IEC1131BlockFactory factory = new IEC1131BlockFactory(PlatformLogicPlugin.getProjectManager().getPasProject(proj).getEclipseProject());
								IStatus status = AbstractBlockContainerValidationHelper.getInstance().
										validToAddBlock(cont, factory.getTransientBlockType(((PObject)pObject).getName()), 
												PmultiElementTypes.AspectBlock_2014, true);
								isEnabled =  status.isOK();
							}
						}else {
							isEnabled = false;
						}
					}
				}
			}
		}
		return isEnabled;
	}
	
	/**
	 * Delegate entry point; it forwards to run(), which reads the current selections itself.
	 */
	public void run(IAction action) {
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		setSelection(selection);
		// Enablement is recomputed on every selection change, since the delegate proxy action does
		// not call calculateEnabled itself.
		action.setEnabled(calculateEnabled());
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// Nothing to do.
	}

	
	/**
	 * Non-static, so that at execution time it can call the enclosing action's
	 * getContainerToPasteInto with the action's current selection.
	 */
	private class PmultiCopyPOUPasteCommand extends AbstractTransactionalCommand {
		AspectBlockFactory _factory;
		
		public PmultiCopyPOUPasteCommand(TransactionalEditingDomain myEditingDomain, AspectBlockFactory factory) {

			// Passes no affected files, so the command does not name any workspace files it
			// modifies.
			super(myEditingDomain, "BlockPasteICM", null);

			_factory = factory;
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
				throws ExecutionException {
			
			
			// The container is looked up again from the selection when the command executes, not
			// when it was created.
			AbstractContainer cont = getContainerToPasteInto();
			// Publishes the target container through a static setter on the edit policy before the
			// block is created.
			AbstractContainerEditPolicy.setSelectedContainer(cont);
			
		// Get Aspect container and add the same to page.
			AspectBlock aspect = (AspectBlock) _factory.getNewObject();
			if (aspect != null) {

			} else {
				return CommandResult.newCancelledCommandResult();
			}
			
			cont.setBlock(aspect);
			
			//refresh the instance model view, so the new block is searchable
			PmultiDiagramEditor editor = (PmultiDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().
					getActivePage().getActiveEditor();
			// The steps below run in order: the editor is told about the block, the captions and
			// rows are updated, the diagram is saved, and then the instance tree is rebuilt.
			editor.blockAdded(aspect);

			// update multi view caption for all components above this block
			PageUpdater
					.findAndUpdateComponentsAbove(aspect);
			
			//just to propagate possible changes of referenced materials before
			PageUpdater
					.updateRowsForBlock(aspect, false);

			// IMPORTANT: SAVE THE DIAGRAM before CALLING MultiInstanceController
			editor.doSave(new NullProgressMonitor());

			// AST REBUILD for the project
			MultiInstanceController.getInstance(cont.getPage().getProject()).refreshTree();

			// The OK result carries the new aspect block as its return value.
			PmultiGUIUtil.refreshMultiEditors();
			return CommandResult.newOKCommandResult(aspect);
		}
	}
	
	/**
	 * Returns the model container of the single selected container edit part, or null. It is null
	 * when the selection is not exactly one container, or when the page is not in a writable
	 * project. It is also null when the parent page is open in variable watch, or when the page is
	 * protected.
	 */
	private AbstractContainer getContainerToPasteInto() {

		IStructuredSelection selection = (IStructuredSelection) getSelection();
		AbstractContainer cont = null;
		if (selection!= null && selection.size() == 1 && selection.getFirstElement() instanceof AbstractContainerEditPart) {
			AbstractContainerEditPart contEP = (AbstractContainerEditPart)selection.getFirstElement();
			cont = (AbstractContainer)((Node)contEP.getModel()).getElement();

			if(cont != null 
					&& 
					(
						!MultiUtils.isChildOfWritableProject(cont.getPage())
						||
						PmultiVwController.getInstance().isPepOpen((PageEditPart)contEP.getParent())
						||
						MultiModelUtils.checkProtection(cont.getPage())
					)) 
						cont=null;
		}

		return cont;
	}
	
}
