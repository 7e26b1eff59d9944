package com.dravera.pas.iec1131.debug.gui.powerflow.contextmenuprovider;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDisplayerActionSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayerFormat;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerActionGraphical;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerActionSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerActionSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.IWithFlowPagePart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.SfcEditPartWithID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Display;

/**
 * Context menu items of the SFC Power Flow
 */
public class PowerFlowSFCContextMenuProvider extends ContextMenuProvider {

	private ActionRegistry _actionRegistry;
	private PowerflowVWInstanceSFC _pfInstance;
	
	// All Actions for format of value fields
	private HashMap<FormatTypes, ChangeDisplayerFormat> _formatActions;
		
	/**
	 * Right click menu for Power Flow in SFC 
	 * 
	 * @param viewer
	 * @param actionRegistry
	 * @param pfInstance
	 */
	public PowerFlowSFCContextMenuProvider(EditPartViewer viewer, ActionRegistry actionRegistry,
			PowerflowVWInstanceSFC pfInstance) {
	    super(viewer); 
        setActionRegistry(actionRegistry);
        _pfInstance = pfInstance;
	}

	@Override
	public void buildContextMenu(IMenuManager menuManager) {
		// The standard GEF groups must exist before any appendToGroup call below, since appending
		// to a missing group fails.
		GEFActionConstants.addStandardActionGroups(menuManager);

		/*
		 * Triggered from
		 * [context menu for EditorDisplayerActionSFC] org.eclipse.gef.group.rest
		 */
		// The editor displayer action
		EditPart part = findEditPartUnderCursor();
		// Null unless the part under the cursor is an SfcEditPartWithID.
		String modelID = getModelIdValidEditPart(part);

		if (modelID != null && !modelID.isEmpty()) {
			// The shared registry action is retargeted to the model id of the clicked part on each
			// menu build.
			IAction action = (IAction) _actionRegistry.getAction("editordisplayeraction");
			((EditorDisplayerActionSFC) action).setModelID(modelID);
			menuManager.appendToGroup(GEFActionConstants.GROUP_REST, action);
		}

		/*
		 * Triggered from
		 * [context menu for RemoveDisplayerActionSFC] org.eclipse.gef.group.rest
		 */
		// If right click on a displayer
		Optional<ASourceElementSFC> actionAndfig = validSourceElementUnderCoursor((GraphicalViewer) getViewer(),
				(GraphicalEditPart) part);

		// Present only when the cursor is over a displayer or an AST text flow of the source
		// element that owns the clicked flow-page part.
		if (actionAndfig.isPresent()) {
			ASourceElementSFC sourceElement = actionAndfig.get();

			// if has atleast one displayer, then add the remove displayer
			// action
			if (sourceElement.getDisplayers().size() > 0
					&& !(sourceElement.getDisplayers().get(0) instanceof EmptyDisplayerSFC)) {

				IAction action = (IAction) _actionRegistry.getAction("Delete");
				ADisplayerSFC sfcDispalyer = (ADisplayerSFC) sourceElement.getDisplayers().get(0);
				((RemoveDisplayerActionSFC) action).setDisplayer(sfcDispalyer);
				menuManager.appendToGroup(GEFActionConstants.GROUP_REST, action);
				/*
				 * Format Sub Menu Item - This depends on the REMOVE Displayer
				 * Action Item
				 */

				// only a plain displayer gets the format sub menu
				if (sfcDispalyer instanceof PlainDisplayerSFC) {
					// Complex displayers get no format submenu; only plain ones expose a
					// formattable value.
					addChangeFormatSubMenu(menuManager, (PlainDisplayerSFC) sfcDispalyer);
				}
			}

			/*
			 * Triggered from [context menu for ComplexDisplayerActionGraphical]
			 * org.eclipse.gef.group.rest
			 */
			// If active source element is Complex Source element, that means it has a Complex Displayer Assign
			if (sourceElement instanceof ComplexActiveSourceElementSFC) {
				// A complex source element gets the complex displayer action and never the add
				// action.
				IAction action = (IAction) _actionRegistry.getAction("complexdisplayer");
				// set the active source element
				((ComplexDisplayerActionGraphical) action).setComplexActiveSourceElement(sourceElement);
				menuManager.appendToGroup(GEFActionConstants.GROUP_REST, action);

			}// active source element, has no complex displayer
			else {
				// Add is offered only when the element has no displayers; an EmptyDisplayerSFC in
				// the list counts as one, so add is then not offered.
				if (sourceElement.getDisplayers().size() < 1) {
					IAction action = (IAction) _actionRegistry.getAction("adddisplayeractionSFC");
					((AddDisplayerActionSFC) action).setSourceElement(sourceElement);
					menuManager.appendToGroup(GEFActionConstants.GROUP_ADD, action);
				}

			}
		}

	}

	/*
	 * Create all Actions for Displayer Format Change, Check the current
	 * displayer format
	 */
	private void addChangeFormatSubMenu(IMenuManager menuManager, PlainDisplayerSFC plainDisplayerSFC) {
		// The value's allowed formats decide which format entries appear.
		AFormattableValue value = plainDisplayerSFC.getValue();

		// allowed Format
		addFormatActions(plainDisplayerSFC);
		MenuManager subMenuItem = new MenuManager(ResourceMessages.MFormat_LABEL);
		FormatTypes currentDisplayFormat = plainDisplayerSFC.getFormat();

		// Exactly one entry is checked when the current format is allowed; the flags are set fresh
		// because the actions are rebuilt per menu.
		for (FormatTypes format : value.getAllowedFormats()) {
			subMenuItem.add(_formatActions.get(format));
			// check if is this current displayer format
			if (format.equals(currentDisplayFormat)) {
				_formatActions.get(format).setChecked(true);
			} else // is not current
			{
				_formatActions.get(format).setChecked(false);
			}
		}
		menuManager.appendToGroup(GEFActionConstants.GROUP_EDIT, subMenuItem);
	}

	/*
	 * Add All Format actions
	 */
	private void addFormatActions(PlainDisplayerSFC displayer) {
		// Rebuilt on every submenu so each action points at the displayer just clicked.
		_formatActions = new HashMap<FormatTypes, ChangeDisplayerFormat>();

		for (FormatTypes current : FormatTypes.VALUES) {
			_formatActions.put(current, new ChangeDisplayerFormat(displayer, current, _pfInstance, true));
		}
	}

	private void setActionRegistry(ActionRegistry actionRegistry) {
		_actionRegistry = actionRegistry;
	}

	/**
	 * Finds the source element of the displayer using the displayer
	 * 
	 * @param displayer
	 * @return the active source element holding the displayer or null
	 */
	public ActiveSourceElementSFC getDisplayerActiveSourceElement(ADisplayerSFC displayer) {

		// Matches by identity, not equals, so only the exact displayer instance is found; returns
		// null when none holds it.
		for (ASourceElementSFC sourceElement : _pfInstance.getSourceElements()) {
			if (sourceElement instanceof ActiveSourceElementSFC) {
				for (Object displayerObj : sourceElement.getDisplayers()) {
					if (displayerObj == displayer) {
						return (ActiveSourceElementSFC) sourceElement;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 
	 * @param part
	 * @return model id of the editpart or null
	 */
	private String getModelIdValidEditPart(EditPart part) {
		String modelID = null;
		if (part instanceof SfcEditPartWithID) {
			modelID = ((SfcEditPartWithID) part).getAssociatedModelID();
		}
		return modelID;
	}

	/**
	 * Check if mouse curser is over Editpart
	 * 
	 * @return EditPart or null
	 */

	private EditPart findEditPartUnderCursor() {

		EditPart editPart = null;
		Display display = Display.getDefault();
		// SWT cursor position is in display coordinates; it is converted to viewer control
		// coordinates before hit testing.
		org.eclipse.swt.graphics.Point cor = getViewer().getControl().toControl(display.getCursorLocation());
		new org.eclipse.draw2d.geometry.Point(cor.x, cor.y);
		// findObjectAt can return null when nothing is under the cursor; callers handle null.
		editPart = (EditPart) getViewer()
				.findObjectAt(new org.eclipse.draw2d.geometry.Point(cor.x, cor.y));
		return editPart;
	}
	
	

	/**
	 * Find Source Element under cursor
	 * 
	 * @param graphicalViewer
	 * @param graphicalEditPart
	 * @return the source element under the cursor, if any
	 */
	private Optional<ASourceElementSFC> validSourceElementUnderCoursor(GraphicalViewer graphicalViewer,
			GraphicalEditPart graphicalEditPart) {

		// cursor position
		org.eclipse.draw2d.geometry.Point corsorP = PowerFlowLDUtilility.getFigureCursorPosition(graphicalViewer);

		// Only flow-page parts are hit-tested; any other part, including null, yields empty.
		if (graphicalEditPart instanceof IWithFlowPagePart) {

			@SuppressWarnings("unchecked")
			List<ASourceElementSFC> sourceElems = _pfInstance.getSourceElements();

			/*
			 * first check whether it is within the displayers and then if not
			 * whether it is within the text flow for ASTNode
			 */
			for (ASourceElementSFC aSourceElementSFC : sourceElems) {

				// Only the source elements that belong to the clicked edit part are checked.
				if (aSourceElementSFC.getEditPart() == graphicalEditPart) {
					org.eclipse.draw2d.geometry.Point parentLocation = aSourceElementSFC.getFlowPage().getLocation();
					
					@SuppressWarnings("unchecked")
					List<ADisplayerSFC> displayers = aSourceElementSFC.getDisplayers();

					for (ADisplayerSFC aDisplayer : displayers) {
						if (!(aDisplayer instanceof EmptyDisplayerSFC)) {
							// Displayer bounds are relative to the flow page, so they are shifted
							// by its location before comparing with the cursor, e.g. bounds at
							// (5,5) on a page at (100,40) test as (105,45).
							Rectangle actualChildBounds = aDisplayer.getPfVarValueFigure().getBounds()
									.getTranslated(parentLocation);
							if (actualChildBounds.contains(corsorP)) {

								// A displayer hit takes priority over the text flow labels.
								return Optional.of(aSourceElementSFC);
							}
						}
					}

					
					/*
					 * Go and check whether the cursor is within one of the
					 * Labels
					 */
					List<Rectangle> textFlowBounds = new ArrayList<Rectangle>();
					for (TextFlow tf : aSourceElementSFC.getTextFlowsForASTNode()) {
						// Text flow bounds get the same page offset shift as the displayer bounds.
						textFlowBounds.add(tf.getBounds().getTranslated(parentLocation));
					}

					if (isWithinBounds(corsorP, textFlowBounds))
						return Optional.of(aSourceElementSFC);

				}
			}
		}
		// Empty when the cursor hits no displayer and no label of a matching source element.
		return Optional.empty();
	}

	/**
	 * Check whether the cursor Point is within one of the Rectangle's
	 * 
	 * @param cursorPosition
	 * @param textFlowBounds
	 * @return true if one of the rectangles contains the cursor position
	 */
	private boolean isWithinBounds(org.eclipse.draw2d.geometry.Point cursorPosition,
			List<Rectangle> textFlowBounds) {
		// An empty list gives false.
		for (Rectangle rectangle : textFlowBounds) {
			if (rectangle.contains(cursorPosition))
				return true;
		}
		return false;
	}

}
