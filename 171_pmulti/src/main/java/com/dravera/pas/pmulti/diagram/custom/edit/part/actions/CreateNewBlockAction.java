/*
 * Creates a new component block from a selection of plain diagram blocks, after checking the
 * wiring around them and then opening a creation wizard. selectionChanged fills selectedABs and
 * blockNames, and the first unsuitable element disables the action. run does nothing when no block
 * is selected. It refuses when getInvalidConnections reports a bad connection touching the
 * selection, or when the user declines autosave. Otherwise it saves the dirty editor and opens the
 * wizard with the selected blocks. Both lists are shared state that run expects the preceding
 * selection change to have set.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/***
 * Delegate for creating a new block (pAS-m) -
 * The current selection should only have abstract blocks and the connections between the selected blocks. The Any type can only connect to the selected blocks
 * 
 * 
 */

@SuppressWarnings("deprecation")
public class CreateNewBlockAction implements IActionDelegate
{
	private static Logger	logger	= null;
	
	/**
	 * Creates the logger on first use and reuses it afterwards; the null check is not
	 * synchronized.
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(CreateNewBlockAction.class);
		}
		return logger;
	}
	
	/**
	 * Filled by selectionChanged, passed to the wizard, and used to tell whether an ANY-typed
	 * connection end lies on a selected block.
	 */
	private final List<AbstractBlock> selectedABs = new ArrayList<AbstractBlock>();	
	/**
	 * Names of the selected blocks, compared with the block-name part of each connection end on
	 * the current page.
	 */
	List<String> blockNames = new ArrayList<String>();

	public CreateNewBlockAction()
	{
		super();
	}
	
	@Override
	public void run(IAction action)
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new component block");
		        
        // With no selected block, run returns without any message.
        if (selectedABs.size() < 1)
        {
            return;
        }
        
        // Check for any invalid connection
        List<String> invalidConnections = getInvalidConnections();
        // A single invalid connection is enough to show the error and stop before any save or
        // wizard.
        if (!invalidConnections.isEmpty())
        {
            MessageDialog.openError(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE, PASmultiMessages.Clear_Error_Wirings_To_Create_Block);
            return;
        }
        
        // A declined autosave prompt ends the action before anything is saved.
        if (!PmultiGUIUtil.shouldContinueWithAutosave())
        {
            return;
        }
        // Saving pending changes in the editor
        if (PmultiGUIUtil.isGuiOn() && PmultiDiagramEditor.getCurrent().isDirty())
        {     	
        	PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
        }

        CreateComponentWizard dialog = new CreateComponentWizard(selectedABs);
        PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), dialog);
        dlg.setHelpAvailable(true);
        dlg.create();
        
        //set the initial size of the wizard dialog
        dlg.getShell().setSize(Math.min(550, dialog.getShell().getSize().x), Math.min(550, dialog.getShell().getSize().x));

        dlg.open();
			
		
	}
	/**
	 * First keeps every page connection with at least one end on a selected block, then checks
	 * each kept connection in turn. Every failing connection is reported as "left -- > right", and
	 * a connection fails at its first broken rule, so it appears only once.
	 */
	private List<String> getInvalidConnections()
    {
        boolean mIsValid = true; 
        List<Connection> conns = PmultiDiagramEditor.getCurrent().getPage().getConnections();
        List<Connection> connsToValidate = new ArrayList<Connection>();
        for (Connection connection : conns)
        {
            String blkNameOnRight = connection.getRight();
            String blkNameOnLeft = connection.getLeft();
            
            // A connection end reads as block.interface. The part before the first dot is the
            // block name, so "B1.in" gives "B1", and an end without a dot is used whole.
            int rtdotIndx = blkNameOnRight.indexOf('.');
            int ltdotIndx = blkNameOnLeft.indexOf('.');
            
            if (rtdotIndx != -1)
            {
                blkNameOnRight = blkNameOnRight.substring(0, rtdotIndx);
            }
            if (ltdotIndx != -1)
            {
                blkNameOnLeft = blkNameOnLeft.substring(0, ltdotIndx);
            }
            
           if (blockNames.contains(blkNameOnLeft) || blockNames.contains(blkNameOnRight))
            {
                connsToValidate.add(connection);
            }
            
        }
        
        List<String> invalidConnections = new ArrayList<String>();
        
        for (Connection conn : connsToValidate)
        {
            InputInterface in = conn.getInputInterface();
            OutputInterface out = conn.getOutputInterface();
            if (in != null && out != null)
            {
                // check for connections into VALID blocks
                if (in.getBlock() != null && !(in.getBlock() instanceof AbstractLadderBlock) && in.getBlock().getBlockTypeName().equalsIgnoreCase("VALID"))
                {
                    invalidConnections.add(conn.getLeft() + " -- > " + conn.getRight());
                    continue;
                }
                // check for ANY type dangling connections
                if ((DatatypeUtilities.isAnyType(in.getDatatype()) && !selectedABs.contains(in.getBlock()))
                        || (DatatypeUtilities.isAnyType(out.getDatatype()) && !selectedABs.contains(out.getBlock())))
                {
                    invalidConnections.add(conn.getLeft() + " -- > " + conn.getRight());
                    continue;
                }
                
                // Only connections that pass the two checks above reach the validation manager.
                mIsValid = ConnectionValidationManager.getSoleInstance().isConnectionValid(out, in).getResult();
                if (!mIsValid)
                {
                    invalidConnections.add(conn.getLeft() + " -- > " + conn.getRight());
                }             
            }
            else
            {
                // A connection missing its input or output interface is always reported.
                invalidConnections.add(conn.getLeft() + " -- > " + conn.getRight());                
            }            
           
        }
        return invalidConnections;
    }


	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		// Both lists are reset and the action re-enabled before the new selection is inspected. An
		// empty or unstructured selection therefore leaves the action enabled with nothing
		// selected, and run then returns at once.
		selectedABs.clear();
		blockNames = new ArrayList<String>();
		action.setEnabled(true);
		if(selection instanceof IStructuredSelection)
		{
			final Iterator<?> selBlocks = ((IStructuredSelection) selection).iterator();
			while (selBlocks.hasNext())
            {
                Object selObject = selBlocks.next();
                // An input or output multi block disables the action at once; blocks added earlier
                // in this loop stay in the lists.
                if (selObject instanceof InputMultiEditPart || selObject instanceof OutputMultiEditPart)
                {
                    action.setEnabled(false);
                    return;
                }
                else if (selObject instanceof AbstractBlockEditPart)
				{
					final AbstractBlockEditPart abep = (AbstractBlockEditPart) selObject;
					final AbstractBlock ab = abep.getAbstractBlock();  
					// Disable the action for blocks without a page, on power flow pages or on protected pages
					if (ab == null || ab.getPage() == null || ab.getPage().isPowerflowPage() || MultiModelUtils.checkProtection(ab.getPage()))
					{
						action.setEnabled(false);
						return;
					}
										
					// Disable the action if the parent project of the selected block is not writable
					// or the user is not authorised
					if(MultiUtils.isChildOfWritableProject(ab) == false || MultiUtils.isUserAuthorised() == false){
						action.setEnabled(false);
						return;
					}

					// Blocks whose edit part is not in edit mode also disable the action.
					if (!abep.isEditModeEnabled())
					{
						action.setEnabled(false);
						return;
					}
					// A block is recorded only after passing every check above, keeping
					// selectedABs and blockNames in the same order.
					selectedABs.add(ab);
					blockNames.add(ab.getName());
					
				}
            }
		}
	}

	
}
