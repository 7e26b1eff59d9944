/*
 * Edit domain for the ladder editor that filters and extends the standard mouse handling. Mouse
 * moves and hovers reach the active tool only when the POU is allowed and not protected. Double
 * clicks either open the editor of a called POU or start a direct edit, depending on the active
 * tool. The last mouse-down event is kept until mouse up, so callers can ask whether the left
 * button is held. The POU passed to the constructor is treated as a Program in the move and hover
 * checks.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.CallSymbolImpl;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderCreationTool;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.ui.IEditorPart;

/**
 * Default edit domain extended with ladder editor specific mouse handling.
 */
public class LadderEditDomain extends DefaultEditDomain 
{
	private POU _pou;
	private static Logger logger = null;
	/**
	 * Set on each mouse down and cleared at the start of mouse up, so it is non-null only between
	 * the two.
	 */
	private MouseEvent _currentMouseDownEvent;
	
	/**
	 * Returns true only while a press of button 1 has been recorded and not yet released; a held
	 * press of any other button gives false.
	 */
	public boolean isCurrentLeftMouseDown() 
	{
		if (_currentMouseDownEvent != null && _currentMouseDownEvent.button == 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Creates the logger on first use and caches it in the static field that all instances share.
	 */
	public static Logger getLogger() 
	{
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(LadderEditDomain.class);
		}
		return logger;
	}
	/**
	 * Default constructor
	 * @param editorPart the editor part
	 * @param pou the POU shown in the editor
	 */
	public LadderEditDomain(IEditorPart editorPart,POU pou) 
	{
		super(editorPart);
		this._pou = pou;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.EditDomain#mouseMove(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	public void mouseMove(MouseEvent mouseEvent, EditPartViewer viewer) 
	{
		// When the POU is not allowed or is protected, the move is dropped and the active tool
		// never sees it.
		if(LadderUtility.isAllowed(_pou)&& !LadderUtility.isProtected((Program)_pou)){ 
		super.mouseMove(mouseEvent, viewer);
		}
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.EditDomain#mouseHover(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	public void mouseHover(MouseEvent mouseEvent, EditPartViewer viewer) 
	{
		if(LadderUtility.isAllowed(_pou) && !LadderUtility.isProtected((Program)_pou)){ 
		super.mouseHover(mouseEvent, viewer);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.EditDomain#viewerEntered(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	public void viewerEntered(MouseEvent mouseEvent, EditPartViewer viewer) 
	{
		// Gives the editor focus when the pointer enters the viewer while a creation tool is
		// active; the cast assumes that the viewer's domain is a LadderEditDomain.
		if(getActiveTool() instanceof LadderCreationTool)
		{
			((LadderEditDomain)viewer.getEditDomain()).getEditorPart().setFocus();
		}
		super.viewerEntered(mouseEvent, viewer);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.gef.DefaultEditDomain#mouseUp(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	public void mouseUp(MouseEvent mouseEvent, EditPartViewer viewer) 
	{
		try {
			// Cleared before the super call so that the left-button state resets even when that
			// call throws.
			_currentMouseDownEvent = null;
			super.mouseUp(mouseEvent, viewer);
		} catch (NullPointerException e) {
			// A NullPointerException from the superclass handling is logged and swallowed, so
			// mouse up never passes it on.
			getLogger().error("===================================================================================");
			getLogger().error("Printing NullPointerException for QC Defects 23481, 24531, 24583");
			getLogger().error("Exception seems harmless!!");
			getLogger().error("See Eclipse Bug -  https://bugs.eclipse.org/bugs/show_bug.cgi?id=247180 for more info");
			getLogger().error("See QC bug details for more info. ");
			getLogger().error("===================================================================================");
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.gef.EditDomain#mouseDoubleClick(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 */
	@Override
	public void mouseDoubleClick(MouseEvent mouseEvent, EditPartViewer viewer) 
	{
		DomainToolType activeTool = LadderUtility.getActiveTool(this);
		
		switch(activeTool)
		{
		case DEFAULT_SELECTION:
			// Uses the first selected edit part. A call symbol opens the editor of its type's POU,
			// unless no POU of that name is found or the POU comes from a library.
			Object obj = viewer.getSelectedEditParts().get(0);
			if(obj instanceof LadderNodeEditPart)
			{
				LadderNodeEditPart nodepart = (LadderNodeEditPart)obj; 
				ProxyModel model = (ProxyModel)nodepart.getModel();
				if(model.getModel() instanceof CallSymbolImpl)
				{
					CallSymbolImpl symbol = (CallSymbolImpl)model.getModel();
				// Open the editor for the respective program
					Program pou = symbol.getType() == null ? null : ProjectNavigation.getPOUOrTypeFromName(_pou.getProject(), symbol.getType().getName());
					if (pou != null) {
						if (!pou.isInLibrary()) {
							EditorHelper.openEditor(pou);
						}
					}	
				}
			}
			break;
		case ELEMENT_CREATION:
			// switch back to the default tool and direct-edit the selected node
			loadDefaultTool();
			// Now that the default tool is loaded, a direct edit request is placed at the cursor
			// position with the viewport offset left out. It is then sent to the first selected
			// ladder node edit part, if there is one.
			DirectEditRequest req = new DirectEditRequest("direct edit");
			GraphicalViewer gViewer = (GraphicalViewer) viewer;
			Point location = GEFUtils.getCursorPositionWithoutViewport(gViewer);
			req.setLocation(location);
			if(!viewer.getSelectedEditParts().isEmpty())
			{
				Object obj2 = viewer.getSelectedEditParts().get(0);
				if(obj2 instanceof LadderNodeEditPart)
				{
					((LadderNodeEditPart)obj2).performRequest(req);
				}
			}
			break;
		}
		// Runs after either case, so the superclass's own double-click handling always follows.
		super.mouseDoubleClick(mouseEvent,viewer);
	}
	
	/**
	 * This function can be used to reset the palette root at runtime. The existing root will be
	 * replaced with the new one. After the update also the default palette tool will be selected.
	 * 
	 * @param root new palette root. Must not be null.
	 */	
	public void updatePaletteRoot(PaletteRoot root) {
		// Without a palette viewer the root is not set and the default tool is not loaded.
		if (getPaletteViewer() != null) {
			getPaletteViewer().setPaletteRoot(root);
			// activate default tool!
			loadDefaultTool();
		}
	}

	@Override
	public void mouseDown(MouseEvent mouseEvent, EditPartViewer viewer)
	{
		// Stored before the superclass handles the press, so isCurrentLeftMouseDown already
		// reports it during that handling.
		_currentMouseDownEvent = mouseEvent;
		super.mouseDown(mouseEvent, viewer);
	}	
}
