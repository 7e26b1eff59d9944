/*
 * Builds the right-click menu of the ladder diagram editor. menuAboutToShow either lets the GEF
 * superclass build the menu through buildContextMenu or, while an element creation tool is active,
 * only switches back to the default tool. buildContextMenu computes an allowMenu flag from the
 * POU. It then appends actions fetched by id from the shared ActionRegistry into named menu
 * groups. Some entries depend on the current selection, and others on the edit part under the
 * mouse cursor, which is sampled again on each call to getEditPartFromCursorPosition. Last,
 * favourites entries are added for the focused element, using PaletteEntryIdSwitch to turn its
 * model into a palette entry id.
 */
package com.dravera.pas.iec1131.gui.editor.ld.contextMenus;

import com.dravera.pas.iec1131.gui.editor.ld.DomainToolType;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.ActionFactory;

public class LadderContextMenuProvider extends ContextMenuProvider {

	/**
	 * Every menu entry is looked up in this registry by id; it is set once, from the constructor.
	 */
	private ActionRegistry		_actionRegistry;

	/**
	 * The same viewer the superclass receives in the constructor, so _viewer and getViewer() are
	 * used interchangeably below.
	 */
	private EditPartViewer		_viewer;

	/**
	 * The edited POU decides whether editing entries appear and whether project-dependent plugin
	 * entries are enabled; addOtherPluginMenus tolerates null here.
	 */
	private POU					_pou;

	public LadderContextMenuProvider(EditPartViewer viewer, ActionRegistry actionRegistry, POU pou) {
		super(viewer);
		_viewer = viewer;
		_pou = pou;
		setActionRegistry(actionRegistry);
	}

	private void setActionRegistry(ActionRegistry actionRegistry) {
		_actionRegistry = actionRegistry;
	}

	@Override
	public void menuAboutToShow(IMenuManager menu) {
		// Only the two selection tools build the menu. With the creation tool active, a right
		// click cancels creation by restoring the default tool and adds no entries here. Any other
		// tool value does nothing.
		DomainToolType activeTool = LadderUtility.getActiveTool(_viewer.getEditDomain());
		switch (activeTool) {
		case DEFAULT_SELECTION:
		case MARQUEE_SELECTION:
			super.menuAboutToShow(menu);
			break;
		case ELEMENT_CREATION:
			_viewer.getEditDomain().loadDefaultTool();
			break;
		}
	}

	/**
	 * Only the first selected part is checked, so with a mixed selection the answer depends on
	 * which part comes first.
	 */
	private boolean isConnectionLineSelected() {
		if (_viewer.getSelectedEditParts() != null && !_viewer.getSelectedEditParts().isEmpty()) {
			return _viewer.getSelectedEditParts().get(0) instanceof ConnectionEditPart;
		} else {
			return false;
		}
	}

	/**
	 * As with connections, only the first selected part decides whether the note-only menu is
	 * used.
	 */
	private boolean isNoteElementSelected() {
		if (_viewer.getSelectedEditParts() != null && !_viewer.getSelectedEditParts().isEmpty()) {
			return _viewer.getSelectedEditParts().get(0) instanceof NoteEditPart;
		} else {
			return false;
		}
	}

	@Override
	public void buildContextMenu(IMenuManager menu) {
		// Must come before any appendToGroup call, because appending to a group id that is not in
		// the menu fails.
		GEFActionConstants.addStandardActionGroups(menu);

		// The protection check applies only to a Program; any other POU type counts as not protected.
		boolean allowMenu = LadderUtility.isAllowed(_pou) &&
			!(_pou instanceof Program && LadderUtility.isProtected((Program) _pou));
		// A note selection gets only the two note entries, or nothing when editing is not allowed.
		// The return also skips copy, grid and all plugin entries.
		if (isNoteElementSelected()) {
			if (allowMenu) {
				populateNoteSelectionMenu(menu);
			}
			return;
		}

		// This raw selection feeds the comment check for quick fix, the top-level check and the
		// single-part type change below.
		List selectedEditParts = getViewer().getSelectedEditParts();

		IAction action;

		if (allowMenu)// editing commands only when the POU may be modified
		{
			// Quick fix is hidden as soon as any selected part is a comment; an empty selection
			// still gets it.
			if (!selectedEditParts.stream().anyMatch(e -> e instanceof CommentEditPart)) {
				action = getActionRegistry().getAction("com.dravera.pas.iec1131.gui.quickfix"); //$NON-NLS-1$
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			action = getActionRegistry().getAction("ladder.sync.pou.interface.action"); //$NON-NLS-1$
			// Actions behind an isEnabled check appear only when enabled. Quick fix, undo, redo,
			// delete and cut are appended regardless of their enablement.
			if (action.isEnabled()) {
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			action = getActionRegistry().getAction("ladder.add.note.action"); //$NON-NLS-1$
			if (action.isEnabled()) {
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			action = getActionRegistry().getAction("ladder.remove.compliance.suppression.action"); //$NON-NLS-1$
			if (action.isEnabled()) {
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			addNewRungAction(menu);

			addNewCommentAction(menu);

			action = getActionRegistry().getAction(ActionFactory.UNDO.getId());
			menu.appendToGroup(GEFActionConstants.GROUP_UNDO, action);

			action = getActionRegistry().getAction(ActionFactory.REDO.getId());
			menu.appendToGroup(GEFActionConstants.GROUP_UNDO, action);

			action = getActionRegistry().getAction(ActionFactory.DELETE.getId());
			// The delete label is overwritten each time the menu is built, here and in the note
			// menu.
			action.setText(PASMessages.Delete_MENU);
			menu.appendToGroup(GEFActionConstants.GROUP_EDIT, action);

			if (!isConnectionLineSelected()) {
				action = getActionRegistry().getAction(ActionFactory.CUT.getId());
				menu.appendToGroup(GEFActionConstants.GROUP_EDIT, action);
			}

		}
		// Copy sits outside the allowMenu block, so a POU that may not be modified can still be
		// copied from.
		if (!isConnectionLineSelected()) // connection lines do not support copy
		{
			action = getActionRegistry().getAction(ActionFactory.COPY.getId());
			menu.appendToGroup(GEFActionConstants.GROUP_EDIT, action);
		}

		if (allowMenu) {
			action = getActionRegistry().getAction("ladder.negate.action"); //$NON-NLS-1$
			if (action.isEnabled()) {
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			// The type change entries need exactly one selected part that is neither a connection
			// nor a top-level object.
			if (!isConnectionLineSelected() && !LadderUtility.topLevelObjectSelected(selectedEditParts) &&
				selectedEditParts.size() == 1) {
				// the type change entries depend on the single selected part

				Object nodePart = selectedEditParts.get(0);
				if (nodePart instanceof LadderNodeEditPart) {
					// A node edit part's model is a wrapper whose inner model is the ladder node
					// itself.
					INode selectedNode = (INode) ((LadderNodeEditPart) nodePart).getModel().getModel();

					// NamedCallSymbol is tested first, so a node matching both types gets the
					// function block entry and never the function entry.
					if (selectedNode instanceof NamedCallSymbol) {
						action = getActionRegistry().getAction("change.node.type.to.funcblock"); //$NON-NLS-1$
						menu.appendToGroup("group.add", action); //$NON-NLS-1$
					} else if (selectedNode instanceof CallSymbol) {
						action = getActionRegistry().getAction("change.node.type.to.func"); //$NON-NLS-1$
						menu.appendToGroup("group.add", action); //$NON-NLS-1$
					} else if (selectedNode != null) {
						// other nodes get the contact/coil type change submenu
						addChangeNodeTypeAction(menu);
					}
				}
			}

			action = getActionRegistry().getAction("ladder.openPOU.action"); //$NON-NLS-1$
			if (action.isEnabled()) {
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			action = getActionRegistry().getAction("ladder.add.extensible.input.action"); //$NON-NLS-1$
			if (action.isEnabled()) {
				menu.appendToGroup("group.add", action); //$NON-NLS-1$
			}

			if (!isConnectionLineSelected()) // connection lines do not support paste
			{
				addPasteActions(menu);
			}
		}

		// Grid toggle, notes visibility, the hide/show submenu, plugin entries and favourites are
		// added whether or not editing is allowed.
		action = getActionRegistry().getAction(GEFActionConstants.TOGGLE_GRID_VISIBILITY);
		menu.appendToGroup(GEFActionConstants.GROUP_PRINT, action);

		action = getActionRegistry().getAction("ladder.toggle.notes.visibility.action"); //$NON-NLS-1$
		if (action.isEnabled()) {
			menu.appendToGroup("group.add", action); //$NON-NLS-1$
		}

		addHideAndShowActions(menu);
		addOtherPluginMenus(menu);
		addReorganiseFavourtiesAction(menu);
	}

	// fold/unfold and hide/show unused pins submenu
	private void addHideAndShowActions(IMenuManager menu) {
		IAction action;
		// Fold and unfold are always added, while the three unused-interface entries appear only
		// when enabled. So the submenu is appended even when it holds just the two fold entries.
		MenuManager submenu = new MenuManager(ResourceMessages.LadderAction_HideShowMenu);

		// Fold All
		action = getActionRegistry().getAction("foldAll"); //$NON-NLS-1$
		submenu.add(action);

		// Unfold All
		action = getActionRegistry().getAction("unfoldAll"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("ladder.hide.unused.interfaces.action"); //$NON-NLS-1$
		if (action.isEnabled()) {
			submenu.add(action);
		}
		action = getActionRegistry().getAction("ladder.show.unused.interfaces.action"); //$NON-NLS-1$
		if (action.isEnabled()) {
			submenu.add(action);
		}
		// hide unused pins for the selected block only
		action = getActionRegistry().getAction("ladder.hide.unused.interfaces.selected.block.action"); //$NON-NLS-1$
		if (action.isEnabled()) {
			submenu.add(action);
		}
		menu.appendToGroup(GEFActionConstants.GROUP_REST, submenu);
	}

	private ActionRegistry getActionRegistry() {
		return _actionRegistry;
	}

	/**
	 * Entries are added with menu.add rather than into a group, so they follow the standard
	 * groups. The visibility toggle is added even when disabled.
	 */
	private void populateNoteSelectionMenu(IMenuManager menu) {
		IAction action = getActionRegistry().getAction(ActionFactory.DELETE.getId());
		action.setText(PASMessages.Delete_MENU);
		menu.add(action);

		action = getActionRegistry().getAction("ladder.toggle.notes.visibility.action"); //$NON-NLS-1$
		menu.add(action);
	}

	/**
	 * This is decided by what lies under the cursor, not by the selection. A rung or comment gets
	 * a before/after submenu, and the empty background (MainEditPart) gets the single no-selection
	 * entry. Any other part, such as a node, gets no rung entry.
	 */
	private void addNewRungAction(IMenuManager menu) {
		IAction action = null;

		EditPart editPartUnderCursor = getEditPartFromCursorPosition();
		if ((editPartUnderCursor instanceof RungEditPart)	||
			(editPartUnderCursor instanceof CommentEditPart)) {

			MenuManager submenu = new MenuManager(ResourceMessages.LadderAction_addRung);

			action = getActionRegistry().getAction("ladderaction.add.rung.before"); //$NON-NLS-1$
			submenu.add(action);

			action = getActionRegistry().getAction("ladderaction.add.rung.after"); //$NON-NLS-1$
			submenu.add(action);

			menu.appendToGroup("group.add", submenu);
		}

		else if (editPartUnderCursor instanceof MainEditPart) {
			action = getActionRegistry().getAction("ladderaction.add.rung.noSel"); //$NON-NLS-1$
			menu.appendToGroup("group.add", action);
		}
	}

	/**
	 * The insert-comment entry is offered only when the cursor is over a rung.
	 */
	private void addNewCommentAction(IMenuManager menu) {
		IAction action = null;

		EditPart editPartUnderCursor = getEditPartFromCursorPosition();
		if (editPartUnderCursor instanceof RungEditPart) {
			action = getActionRegistry().getAction("ladderaction.add.comment.before"); //$NON-NLS-1$
			menu.appendToGroup("group.add", action);
		}
	}

	/**
	 * enable is true only for a non-null POU whose project is active. The application parameter
	 * entry is added either way with that enablement, while variable watch and tracing are skipped
	 * entirely for an inactive project.
	 */
	private void addOtherPluginMenus(IMenuManager menu) {
		boolean enable = false;
		if (_pou != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);

			if (pasProject.isActive()) {
				enable = true;
			}
		}
		addApplicationParameterAction(menu, enable);
		if (enable) {
			addVarWatchAction(menu);
			addTracingAction(menu);
		}

		// This separator divides the project-dependent entries from powerflow, online change,
		// restore and cross reference, which follow in this order.
		menu.appendToGroup("org.eclipse.gef.group.rest", new Separator());
		addPowerflowAction(menu);
		addOnlineChangeAction(menu);
		addShowRestorePOUAction(menu);
		addCrossReferenceAction(menu);

	}

	private void addPowerflowAction(IMenuManager menu) {
		IAction action = getActionRegistry().getAction(
			"com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow");
		// Actions from other plugins may be missing from the registry, so each one is null-checked
		// and simply omitted when absent.
		if (action != null) {
			menu.appendToGroup("org.eclipse.gef.group.rest", action);

		}
	}

	private void addShowRestorePOUAction(IMenuManager menu) {
		IAction action = getActionRegistry().getAction(
			"com.dravera.pas.iec1131.gui.onlinechange.bnr.command.restorepou");
		if (action != null) {
			menu.appendToGroup("org.eclipse.gef.group.rest", action);
			action.setEnabled(action.isEnabled());
		}

	}

	private void addOnlineChangeAction(IMenuManager menu) {
		IAction action = getActionRegistry().getAction(
			"com.dravera.pas.iec1131.gui.onlinechange");
		if (action != null) {
			menu.appendToGroup("org.eclipse.gef.group.rest", action);
			action.setEnabled(action.isEnabled());
		}

	}

	/**
	 * Adds the Variable Watch plugin menu option.
	 *
	 * @param menu
	 */
	private void addVarWatchAction(IMenuManager menu) {
		// Shown only when showVarRefTypeMenu finds a variable-bearing element under the cursor; a
		// separator precedes the entry.
		if (showVarRefTypeMenu()) {
			IAction action = getActionRegistry().getAction(
				"com.dravera.pas.iec1131.debug.gui.variablewatch.actions.AddVariableFromEditor");
			if (action != null) {
				menu.appendToGroup("org.eclipse.gef.group.rest", new Separator());
				menu.appendToGroup("org.eclipse.gef.group.rest", action);
			}
		}
	}

	/**
	 * Adds the Application parameter plugin menu option.
	 *
	 * @param menu
	 */
	private void addApplicationParameterAction(IMenuManager menu, boolean enable) {
		if (showVarRefTypeMenu()) {
			IAction action = getActionRegistry().getAction(
				"com.dravera.pas.iec1131.aparameters.action.AddVariableAsAPAction");
			if (action != null) {
				// The enablement is forced to the project flag before appending, replacing
				// whatever state the action had.
				action.setEnabled(enable);
				menu.appendToGroup("org.eclipse.gef.group.rest", new Separator());
				menu.appendToGroup("org.eclipse.gef.group.rest", action);
			}
		}
	}

	private void addTracingAction(IMenuManager menu) {
		if (showVarRefTypeMenu()) {
			IAction action = getActionRegistry().getAction("com.dravera.pas.tracing.gui.editor.actions.AddVariableToTracingRuleAction");
			// Unlike the other plugin entries, tracing also requires the action to be enabled
			// already.
			if (action != null && action.isEnabled()) {
				menu.appendToGroup("org.eclipse.gef.group.rest", new Separator());
				menu.appendToGroup("org.eclipse.gef.group.rest", action);
			}
		}
	}

	/**
	 * Returns true for an anchor part, and for a node part whose inner model is an INode other
	 * than a power or ground rail. Rungs, comments and every other part give false. For example, a
	 * cursor over a PowerRail node gives a non-null node that fails the rail test, so the result
	 * is false.
	 */
	private boolean showVarRefTypeMenu() {
		EditPart editPartUnderCursor = getEditPartFromCursorPosition();
		if ((editPartUnderCursor instanceof RungEditPart) || (editPartUnderCursor instanceof CommentEditPart)) {
			return false;
		} else if (editPartUnderCursor instanceof LadderNodeEditPart
			|| editPartUnderCursor instanceof AnchorEditPart) {
			// Both accepted part types are expected to carry a ProxyModel; the cast has no guard.
			ProxyModel model = (ProxyModel) editPartUnderCursor.getModel();
			INode node = null;
			if (model.getModel() instanceof INode) {
				node = (INode) model.getModel();
			}
			// Because && binds tighter than ||, an anchor part passes here whatever its inner
			// model is.
			if ((node != null) && ((!(node instanceof PowerRail))) && (!(node instanceof GroundRail)) ||
				editPartUnderCursor instanceof AnchorEditPart) {
				return true;
			}
		}
		return false;
	}

	private void addCrossReferenceAction(IMenuManager menu) {
		if (showVarRefTypeMenu()) {
			IAction action = getActionRegistry().getAction(
				"com.dravera.pas.iec1131.gui.crossreference.actions.CrossRefEditorAction");

			if (action != null) {
				menu.appendToGroup("org.eclipse.gef.group.rest", new Separator());
				menu.appendToGroup("org.eclipse.gef.group.rest", action);
			}
		}
	}

	private EditPart getEditPartFromCursorPosition() {
		// Display.getCurrent is non-null only on the UI thread, where menu building runs. The
		// location is in screen coordinates.
		Point p = Display.getCurrent().getCursorLocation();
		// convert screen coordinates to viewer control coordinates
		Point cor = getViewer().getControl().toControl(p);

		// findObjectAt expects viewer control coordinates, so the SWT point converted above is
		// copied into a draw2d point.
		EditPart editPartUnderCursor = getViewer().findObjectAt(new org.eclipse.draw2d.geometry.Point(cor.x, cor.y));
		return editPartUnderCursor;
	}

	private void addPasteActions(IMenuManager menu) {

		MenuManager submenu = new MenuManager(ResourceMessages.Ladder_Paste_Action);
		IAction action;
		// When a top-level object is selected, the submenu offers pasting rungs before or after
		// it; otherwise it offers the pasteAND and pasteOR entries.
		if (LadderUtility.topLevelObjectSelected(getViewer().getSelectedEditParts())) {
			action = getActionRegistry().getAction("ladderaction.paste.rung.before"); //$NON-NLS-1$
			submenu.add(action);

			action = getActionRegistry().getAction("ladderaction.paste.rung.after"); //$NON-NLS-1$
			submenu.add(action);
		} else {
			action = getActionRegistry().getAction("pasteAND"); //$NON-NLS-1$
			submenu.add(action);

			action = getActionRegistry().getAction("pasteOR"); //$NON-NLS-1$
			submenu.add(action);
		}

		menu.appendToGroup(GEFActionConstants.GROUP_EDIT, submenu);
	}

	private void addChangeNodeTypeAction(IMenuManager menu) {
		// All 14 contact, coil, comparison, return and jump targets are added in a fixed order,
		// whatever their enablement.
		MenuManager submenu = new MenuManager(ResourceMessages.Ladder_Change_Contact_Coil_To);
		IAction action;

		action = getActionRegistry().getAction("change.node.type.to.noc"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.ncc"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.coil"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.ncoil"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.scoil"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.rscoil"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.eq"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.ne"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.gt"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.lt"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.ge"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.le"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.ret"); //$NON-NLS-1$
		submenu.add(action);

		action = getActionRegistry().getAction("change.node.type.to.jmp"); //$NON-NLS-1$
		submenu.add(action);

		menu.appendToGroup("group.add", submenu);
	}

	private void addReorganiseFavourtiesAction(IMenuManager menu) {
		// The focus edit part's model may be a ProxyModel wrapper; it is unwrapped so the switch
		// sees the ladder element.
		Object model = _viewer.getFocusEditPart().getModel();
		if (model instanceof ProxyModel) {
			model = ((ProxyModel) model).getModel();
		}
		if (!(model instanceof EObject)) {
			return;
		}
		// Without a matching case the switch yields null, and the method then adds no favourites
		// entries.
		String id = new PaletteEntryIdSwitch().doSwitch((EObject) model);
		if (id == null) {
			return;
		}

		PaletteViewer paletteViewer = _viewer.getEditDomain().getPaletteViewer();
		// The palette viewer comes from the same edit domain, so the favourites actions act on
		// this editor's palette.
		FavouritesUtil.contributeActions(menu, paletteViewer, id);
	}
}
