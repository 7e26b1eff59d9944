package com.dravera.pas.iec1131.debug.gui.powerflow.contextmenuprovider;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayerFormat;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerActionGraphical;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderNodeEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.WithConnectionsEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.iec1131.model.POU;

import java.util.HashMap;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;

/**
 * Context menu items of the LD Power Flow
 */
public class PowerFlowLDContextMenuProvider extends ContextMenuProvider {

	/** Action Registry */
	private ActionRegistry _actionRegistry;
	
	/** POU, where the Power Flow is opened */
	private POU _pou;
	
	/** Power Flow */
	PowerflowVWInstanceLD _pfInstance;
	
	// All Actions for format of value fields
	private HashMap<FormatTypes, ChangeDisplayerFormat> _formatActions;
	
	public PowerFlowLDContextMenuProvider(EditPartViewer viewer, ActionRegistry actionRegistry, POU pou, PowerflowVWInstanceLD pfInstance) {
	    super(viewer);
	    setActionRegistry(actionRegistry);
	    _pou = pou;
	    _pfInstance = pfInstance;         
	}


	@Override
	public void buildContextMenu(IMenuManager menuManager) {
		// The standard GEF groups must exist before any appendToGroup call below, since appending
		// to a missing group fails.
		GEFActionConstants.addStandardActionGroups(menuManager);
				
		// The editor displayer action needs the LadderNodeEditPartPF
		EditPart part = checkIfLadderNodeEditPart();
		if(part != null){
			// Safe cast: checkIfLadderNodeEditPart returns either a LadderNodeEditPartPF, the
			// parent of a WithConnectionsEditPartPF, or null.
			String modelId = ((LadderNodeEditPartPF)part).getModelId();
			// The registry entry under this id is cast to EditorDisplayerActionLD, so it must be
			// registered with that type; the shared action is retargeted to the clicked node on
			// every menu build.
			IAction editorDisplayerAction = (IAction) getActionRegistry().getAction("editordisplayeraction");
			((EditorDisplayerActionLD) editorDisplayerAction).setPosID(modelId);
			menuManager.appendToGroup(GEFActionConstants.GROUP_REST, editorDisplayerAction);
		}
		
		
		/* 'Add Displayer Item' & 'Complex Displayer'*/
		// If right click on an var name figure add it as a displayer depending on the context
		// when besides a valid sourceelement add a displayer/Complex Displayer
		Figure fig = PowerFlowLDUtilility.checkIfWatchedVarFigure((GraphicalViewer)getViewer());
		// Non-null only when the cursor is over a watched variable name figure; the cast to
		// IVarName below relies on that.
		if(fig != null) {
			// since the fig is a VarNameFigure get containing IFigure
			IFigure varNameContainer = ((IVarName) fig).getContainer();		
			// by varname get the SourceElement
			ActiveSourceElementLD src = _pfInstance.findSourceElementFromVarNameFigure((Figure)varNameContainer, false);
			// show Menu Item only when beside a valid src
			if(src != null) {
				// Since the src is a Complex Active Source Element that means it has a Displayer 
				// and that displayer is Complex Displayer
				if(src instanceof ComplexActiveSourceElementLD) {
					// A complex source element gets only the complex displayer action and never
					// the add action, because its displayer is the complex one.
					IAction action = (IAction) getActionRegistry().getAction("complexdisplayer");				
					((ComplexDisplayerActionGraphical) action).setComplexActiveSourceElement((ComplexActiveSourceElementLD)src);
					menuManager.appendToGroup(GEFActionConstants.GROUP_REST, action);

					
				}
				// Normal Active Source Element can be removed and re-added if empty: Empty Displayer
				// The limit is only when the Active Source Element has a Complex Displayer assigned to it
				else {
					// The add action is offered only while the element has no displayer, so an
					// element holds at most one plain displayer.
					if (src.getDisplayers().size() < 1) {
						IAction action = (IAction) getActionRegistry().getAction("adddisplayeraction");
						((AddDisplayerActionLD) action).setClickedFigure(fig);
						menuManager.appendToGroup(GEFActionConstants.GROUP_REST, action);	
					}
				}
			}
		}		
		
		
		/* 'Remove Displayer Item' - Only one displayer can be a plain displayer or complexDisplayer */
		// If right click on a displayer 
		fig = PowerFlowLDUtilility.checkIfWatchedValueFigure((GraphicalViewer)getViewer());
		// fig is reused here for the value figure under the cursor; the add/complex branch above
		// no longer needs it.
		if(fig != null) {

			// The registry action under "Delete" must be a RemoveDisplayerActionLD for this cast
			// to hold.
			IAction action = (IAction) getActionRegistry().getAction("Delete");
			((RemoveDisplayerActionLD) action).setClickedFigure(fig);
			menuManager.appendToGroup(GEFActionConstants.GROUP_REST, action);
		} 
		
		
		
		/* Change Format Sub Menu Item - not with a ComplexDisplayer*/
		// Change the format sub menu should only be available when
		// on a value figure
		if (fig instanceof VarValueFigure) {
			// Only a VarValueFigure gets the format submenu; a null fig fails instanceof and adds
			// nothing.
			addChangeFormatSubMenu(menuManager, (VarValueFigure) fig);
		}
		
	}
	
	private ActionRegistry getActionRegistry(){
		return _actionRegistry;
	}
	
	private void setActionRegistry(ActionRegistry actionRegistry){
		_actionRegistry = actionRegistry;		
	}
	
	
	/**
	 * Check if mouse curser is over LD Node
	 * 
	 * @return EditPart or null
	 */
	protected EditPart checkIfLadderNodeEditPart() {
		// Returns null when no edit part is under the cursor; that null passes through unchanged.
		EditPart editPartUnderCursor = PowerFlowLDUtilility.getEditPartFromCursorPosition((GraphicalViewer)getViewer());
		
		if (editPartUnderCursor == null) {
			return null;
		} else if (editPartUnderCursor instanceof LadderNodeEditPartPF) {
			
			return editPartUnderCursor;			
		} else if(editPartUnderCursor instanceof WithConnectionsEditPartPF){
			
			// A connection-bearing part maps to its parent, which buildContextMenu casts to
			// LadderNodeEditPartPF.
			return editPartUnderCursor.getParent();
		}
		return null;			
	}	
	
	/*
	 * Add All Format actions
	 */
	private void addFormatActions(PlainDisplayerLD displayer) {
		// The map is rebuilt on each call, so the actions are bound to the current displayer and
		// never to one from an earlier menu.
		_formatActions = new HashMap<FormatTypes, ChangeDisplayerFormat>();
		
		// An action is created for every format, while the submenu later shows only the allowed
		// ones; the extra entries go unused.
		for (FormatTypes current : FormatTypes.VALUES) {
			_formatActions.put(current, new ChangeDisplayerFormat(displayer, current, _pfInstance, true));
		}
	}

	
	/*
	 * Create all Actions for Displayer Format Change, Check the current displayer format
	 */
	protected void addChangeFormatSubMenu(IMenuManager menuManager, VarValueFigure valueFigure) {
		
		// Returns early when the value figure maps to no displayer, so no submenu is added.
		AADisplayer aDisplayerLD = _pfInstance.findDisplayerFromVarValue(valueFigure);
		
		// invalid displayer supplied abort
		if (aDisplayerLD == null) {
			return;
		}
		
		// Assumes any displayer found for a VarValueFigure is a PlainDisplayerLD; another subtype
		// would throw ClassCastException here.
		AFormattableValue value = ((PlainDisplayerLD) aDisplayerLD).getValue();
		
		addFormatActions((PlainDisplayerLD) aDisplayerLD);
		
		// the main menu
		MenuManager subMenuItem = new MenuManager(ResourceMessages.MFormat_LABEL);
		
		
		// current displayer format
		FormatTypes currentDisplayFormat = ((PlainDisplayerLD) aDisplayerLD).getFormat();
		
		
		// Exactly one entry is checked when the current format is among the allowed ones, and none
		// otherwise; the flag is reset on every build because the actions are new each time.
		for (FormatTypes format : value.getAllowedFormats())
		{
			// add the menu item for the format
			subMenuItem.add(_formatActions.get(format));
			
			// check if is this current displayer format
			if (format.equals(currentDisplayFormat))
			{
				_formatActions.get(format).setChecked(true);
			}
			else	// is not current
			{
				_formatActions.get(format).setChecked(false);
			}
		}
		
		// The format submenu goes into the edit group, apart from the displayer actions in the
		// rest group.
		menuManager.appendToGroup(GEFActionConstants.GROUP_EDIT, subMenuItem);
	}

}
