package com.dravera.pas.motion.safetycard.common.gui.listeners;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.safetycard.common.gui.handler.OpenSafetyCardPartHandler;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class is responsible to handle mouse events on the SafetyCard. It handles
 * double-click and single mouse down event.
 * 
 *
 */
public class SafetyCardTreeMouseListener implements MouseListener
{
	@Override
	public void mouseDoubleClick(MouseEvent e) 
	{
		// get selected safetycard.
		final TreeItem selectedTreeItem = ProjectManagerTreeUtils.getSelectedTreeItem();
		// The data check makes a double-click on a non-card tree item do nothing; the handler
		// itself works out which card to open.
		if ((selectedTreeItem != null) && (selectedTreeItem.getData() instanceof SafetyCard))
		{
			// open editor
			final OpenSafetyCardPartHandler handler = new OpenSafetyCardPartHandler();
			handler.execute();
		}

	}
		
	@Override
	public void mouseDown(MouseEvent e) 
	{
		final TreeItem selectedTreeItem = ProjectManagerTreeUtils.getSelectedTreeItem();
		// Only raises an editor that is already open for the card; if none is open, a single click
		// opens nothing.
		if ((selectedTreeItem != null) && (selectedTreeItem.getData() instanceof SafetyCard))
		{
			SafetyCard safetyCard = (SafetyCard) selectedTreeItem.getData();
			
			// bring editor to front
			IEditorPart editorPart = SafetyCardUIUtils.getEditorPart(safetyCard);
			if (editorPart != null)
			{
				// Focus is put on the tree first and then the editor is raised, presumably with
				// activation left to the true flag.
				bringEditorToFront(editorPart);	
			}
		}

	}
	
	/**
	 * bring editor part to front of Eclipse
	 * 
	 * @param editorPart
	 */
	private void bringEditorToFront(IEditorPart editorPart)
	{
		// Repeats the caller's null check, so this helper can also be called directly.
		if (editorPart != null)
		{
			// set focus on project tree
			setFocusOnProjectTree();
			
			GUIUtils.bringEditorToFront(editorPart, true);
		}
	}
	
	/**
	 * set focus on project tree
	 */
	private void setFocusOnProjectTree()
	{
		final CommonNavigator commonNavigator = GUIUtils.getCommonNavigator();
		if (commonNavigator != null)
		{
			CommonViewer commonViewer = commonNavigator.getCommonViewer();
			if (commonViewer != null)
			{
				// Focus is given back to the tree on each click so that the project tree keeps
				// keyboard focus.
				commonViewer.getTree().setFocus();
			}
		}
	}
	
	@Override
	public void mouseUp(MouseEvent e) 
	{
		// set focus on project tree
		setFocusOnProjectTree();
	}

}
