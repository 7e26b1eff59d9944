/*
 * Builds the SFC editor's context menu from fixed registry actions plus workbench commands whose
 * IDs carry the SFC context prefix. The constructor collects and sorts those commands once. Each
 * buildContextMenu call first adds the named separator groups, then appends the edit, undo/redo,
 * powerflow and quickfix actions, then wraps every handled command in a DelegatingActionHandler.
 * Enablement is combined with the POU's modification permission, and handlers implementing
 * IHandlerWithContextInfo may choose their group, checked state and label from the current
 * selection.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.contextMenu;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.handlers.DelegatingActionHandler;
import com.dravera.pas.iec1131.gui.editor.sfc.handlers.IHandlerWithContextInfo;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.ConvergentEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.DivergentEditPart;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.internal.handlers.HandlerProxy;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class SFCContextMenuProvider extends ContextMenuProvider
{
    /**
     * Source of the fixed Delete, Cut, Copy, Paste, Undo, Redo, quickfix and powerflow actions;
     * the instances fetched from it are changed in place on every menu build.
     */
    private ActionRegistry _actionRegistry;

    /**
     * Commands matching the prefix, filled once by initCommands and kept sorted by ID, which gives
     * contributed entries their order within a group.
     */
    private Collection<org.eclipse.core.commands.Command> _commands;

    /**
     * A command ID must start with this to appear in the menu; getIconForCommand also strips it to
     * derive an icon file name.
     */
    private static final String SFC_CONTEXT_HANDLER_PREFIX = "com.dravera.pas.iec1131.gui.editor.sfc.context";

    /**
     * Passed to isModificationAllowed on every build; a null value is neither a POU nor an
     * SFCObject, so it makes that call throw IllegalArgumentException.
     */
    private POU _pou = null;

    /**
     * Creates a new SFCContextMenuProvider which is used to provide the context menu of the SFC editor.
     * 
     * @param viewer
     *            the viewer
     * @param registry
     *            the ActionRegistry
     */
    public SFCContextMenuProvider(EditPartViewer viewer, ActionRegistry registry, POU pou)
    {
        super(viewer);
        this._actionRegistry = registry;
        this._pou = pou;
        
        // Commands are gathered only here, so commands defined after construction never show up in
        // this provider's menu.
        initCommands();
    }

    /**
     * Initializes the available {@link org.eclipse.core.commands.Command commands} which contribute to the SFC specific context menu.
     */
    private void initCommands()
    {
        _commands = new ArrayList<org.eclipse.core.commands.Command>();

        /*
         * Initalize comparator for commands so the menu will be build using the sort order.
         */
        Comparator<org.eclipse.core.commands.Command> commandIdComparator = new Comparator<org.eclipse.core.commands.Command>() {
            public int compare(org.eclipse.core.commands.Command o1, org.eclipse.core.commands.Command o2)
            {
                // Comparison ignores case and is purely lexical, so numeric ordering segments
                // compare digit by digit: "...context.10.a" sorts before "...context.2.b" because
                // '1' precedes '2'.
                String commandId1 = o1.getId().toUpperCase();
                String commandId2 = o2.getId().toUpperCase();

                return commandId1.compareTo(commandId2);
            }
        };

        // Find all commands and add commands for SFC context menu.
        ICommandService commandService = (ICommandService) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(ICommandService.class);
        org.eclipse.core.commands.Command[] allCommands = commandService.getDefinedCommands();
        for (org.eclipse.core.commands.Command c : allCommands)
        {
            if (c.getId().startsWith(SFC_CONTEXT_HANDLER_PREFIX))
            {
                _commands.add(c);
            }
        }
        // The cast holds because _commands was just created as an ArrayList.
        Collections.sort((List<org.eclipse.core.commands.Command>) _commands, commandIdComparator);
    }

    /**
     * Builds the SFC specific context menu.
     */
    public void buildContextMenu(IMenuManager menu)
    {
        // Must run first: appendToGroup only accepts a group the menu already contains, and every
        // later append targets one of these separators.
        this.addMenuActionGroups(menu);

        // Computed once per build and used to gate every entry below except powerflow.
        boolean modificationAllowed = SFCUIUtilities.isModificationAllowed(_pou);

        /*
         * Only delegate to the delete/cut/copy/paste actions if all selected parts are SFC objects.
         */
        if (isSFCObjectSelected())
        {
            // The enclosing check also passes for an empty selection, because allMatch over
            // nothing succeeds. Delete is additionally disabled when any divergent or convergent
            // part is selected, while Cut, Copy and Paste follow only the permission.
            appendToGroupById(menu, ActionFactory.DELETE.getId(), ActionFactory.DELETE.getCommandId(), GEFActionConstants.GROUP_EDIT, modificationAllowed
                    && !divergentOrConvergentSelected(), Optional.of(PASMessages.Delete_MENU));
            appendToGroupById(menu, ActionFactory.CUT.getId(), ActionFactory.CUT.getCommandId(), GEFActionConstants.GROUP_EDIT, modificationAllowed,
                    Optional.of(PASMessages.Cut_MENU));
            appendToGroupById(menu, ActionFactory.COPY.getId(), ActionFactory.COPY.getCommandId(), GEFActionConstants.GROUP_EDIT, modificationAllowed,
                    Optional.of(PASMessages.Copy_MENU));
            appendToGroupById(menu, ActionFactory.PASTE.getId(), ActionFactory.PASTE.getCommandId(), GEFActionConstants.GROUP_EDIT, modificationAllowed,
                    Optional.of(PASMessages.Paste_MENU));
        }

        // Undo and Redo are appended whatever the selection is.
        appendToGroupById(menu, ActionFactory.UNDO.getId(), ActionFactory.UNDO.getCommandId(), GEFActionConstants.GROUP_UNDO, modificationAllowed,
                Optional.of(PASMessages.Undo_MENU));
        appendToGroupById(menu, ActionFactory.REDO.getId(), ActionFactory.REDO.getCommandId(), GEFActionConstants.GROUP_UNDO, modificationAllowed,
                Optional.of(PASMessages.Redo_MENU));

        addPowerflowAction(menu);

        /*
         * Add quickfix action
         */
        IAction action = _actionRegistry.getAction("com.dravera.pas.iec1131.gui.quickfix");
        // Quickfix goes into the fixed "group.add" separator and follows only the modification
        // permission.
        action.setEnabled(modificationAllowed);
        menu.appendToGroup("group.add", action);

        /*
         * Create a map containing all contributed actions. Map is need since there are different groups the menu entry can be added to. The map assigns
         * each contributed action to the group its supposed to be added to.
         */
        Map<String, Collection<IAction>> groupActionMap = new HashMap<String, Collection<IAction>>();
        // The page is handed to each DelegatingActionHandler, which receives the command ID rather
        // than the command object.
        IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        for (org.eclipse.core.commands.Command c : _commands)
        {
            // Commands without an active handler are left out entirely rather than shown disabled.
            if (c.isHandled())
            {
                IAction a = new DelegatingActionHandler(activePage, c.getId());
                // Default group for handlers without context info; it matches one of the
                // separators added in addMenuActionGroups.
                String group = "group.add";
                try
                {
                    // The command name is the initial label; a context-aware handler may replace
                    // it below.
                    a.setText(c.getName());

                    // Find and set the icon
                    ImageDescriptor icon = getIconForCommand(c.getId());
                    if (icon != null)
                    {
                        a.setImageDescriptor(icon);
                    }

                    // A missing handler counts as disabled; otherwise the handler's own enablement
                    // is combined with the POU permission.
                    boolean enabled = (c.getHandler() != null) ? c.getHandler().isEnabled() : false;
                    a.setEnabled(enabled && modificationAllowed);

                    IHandler handler = deriveHandler(c);
                    if (handler instanceof IHandlerWithContextInfo)
                    {
                        IHandlerWithContextInfo handlerWithInfo = (IHandlerWithContextInfo) handler;
                        List<EditPart> selectedParts = getSelectedEditParts();

                        // Derive group
                        group = handlerWithInfo.getGroup();

                        /*
                         * Derive whether action is checked or not in menu.
                         */
                        Optional<Boolean> checkedStateOpt = handlerWithInfo.getRequiredCheckedState(selectedParts);
                        // An empty Optional leaves the checked state untouched.
                        checkedStateOpt.ifPresent(checked -> a.setChecked(checked));

                        /*
                         * Derive text or label for action in menu.
                         */
                        Optional<String> labelOpt = handlerWithInfo.getLabelName(selectedParts);
                        labelOpt.ifPresent(label -> a.setText(label));
                    }

                    // Add contributed action to map
                    Collection<IAction> actions = groupActionMap.get(group);
                    if (actions == null)
                    {
                        actions = new ArrayList<IAction>();
                        groupActionMap.put(group, actions);
                    }

                    actions.add(a);
                }
                catch (NotDefinedException e)
                {
                    // getName throws NotDefinedException for an undefined command; it is turned
                    // into an unchecked exception that aborts the whole menu build.
                    throw new IllegalStateException("There was no name specified for the command - "
                            + "unable to set text for the context menu contribution :(");
                }
            }
        }

        // Build the menu object via the srtucture in the map
        buildMenuViaMap(menu, groupActionMap);
    }

    private ImageDescriptor getIconForCommand(String commandId)
    {
        ImageDescriptor iconForCommand = null;
        // Strips the prefix and the numeric ordering segment.
        // "com.dravera.pas.iec1131.gui.editor.sfc.context.10.addStep" becomes "addStep", giving
        // "icons/addStep.png". An ID that does not match the pattern is used unchanged.
        String commandIdEnd = commandId.replaceAll(SFC_CONTEXT_HANDLER_PREFIX + "\\.\\d+\\.(.*)", "$1");

        // Find and set the icon
        iconForCommand = AbstractUIPlugin.imageDescriptorFromPlugin("com.dravera.pas.iec1131.gui.editor.sfc", "icons/" + commandIdEnd + ".png");

        return iconForCommand;
    }

    /**
     * Unwraps workbench handler proxies so the IHandlerWithContextInfo check in buildContextMenu
     * sees the contributed handler class rather than the proxy.
     */
    private IHandler deriveHandler(org.eclipse.core.commands.Command command)
    {
        IHandler handler = command.getHandler();
        if (handler instanceof HandlerProxy)
        {
            // unwrap the proxied handler
            handler = ((HandlerProxy) handler).getHandler();
        }

        return handler;
    }

    private void buildMenuViaMap(IMenuManager menu, Map<String, Collection<IAction>> groupActionMap)
    {
        // HashMap iteration order is unspecified, but that only affects append order across
        // different groups; each action still lands inside its own named group.
        Iterator<Map.Entry<String, Collection<IAction>>> entriesIter = groupActionMap.entrySet().iterator();
        while (entriesIter.hasNext())
        {
            Map.Entry<String, Collection<IAction>> entry = entriesIter.next();

            // A separator is inserted ahead of contributions to the edit group, setting them apart
            // from Delete, Cut, Copy and Paste already placed there.
            if (entry.getKey().equals(GEFActionConstants.GROUP_EDIT))
            {
                menu.appendToGroup(entry.getKey(), new Separator());
            }

            entry.getValue().forEach(a -> menu.appendToGroup(entry.getKey(), a));
        }
    }

    private boolean divergentOrConvergentSelected()
    {
        // Used only to disable Delete.
        return getSelectedEditParts().stream().anyMatch(object -> object instanceof DivergentEditPart || object instanceof ConvergentEditPart);
    }

    private void addPowerflowAction(IMenuManager menu)
    {
        // Powerflow is optional: when no action is registered under this ID, nothing is added.
        IAction action = _actionRegistry.getAction("com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow");
        if (action != null)
        {
            action.setEnabled(action.isEnabled());
            menu.appendToGroup(GEFActionConstants.GROUP_REST, action);
        }
    }

    private void addMenuActionGroups(IMenuManager menu)
    {
        // This order fixes the order of groups in the final menu; entries appended later go to the
        // end of their group.
        menu.add(new Separator(GEFActionConstants.GROUP_UNDO));
        menu.add(new Separator(GEFActionConstants.GROUP_EDIT));
        menu.add(new Separator(GEFActionConstants.GROUP_COPY));
        menu.add(new Separator("group.add"));
        menu.add(new Separator(GEFActionConstants.GROUP_PRINT));
        menu.add(new Separator(GEFActionConstants.GROUP_VIEW));
        menu.add(new Separator(GEFActionConstants.GROUP_FIND));
        menu.add(new Separator(GEFActionConstants.GROUP_REST));
        menu.add(new Separator(GEFActionConstants.MB_ADDITIONS));
        menu.add(new Separator(GEFActionConstants.GROUP_SAVE));
    }

    /**
     * Changes the registry's action instance itself, so its enabled state, definition ID and, when
     * given, its text stay set after the menu closes. The definition ID ties the action to the
     * workbench command of that ID.
     */
    private void appendToGroupById(IMenuManager menu, String actionId, String actionDefinitionId, String groupName, boolean enabled, Optional<String> actionText)
    {
        IAction action = _actionRegistry.getAction(actionId);
        action.setEnabled(enabled);
        action.setActionDefinitionId(actionDefinitionId);

        actionText.ifPresent(text -> action.setText(text));
        menu.appendToGroup(groupName, action);
    }

    private boolean isSFCObjectSelected()
    {
        // True for an empty selection; any part whose model is not an SFCObject makes it false.
        return getSelectedEditParts().stream().allMatch(editPart -> editPart.getModel() instanceof SFCObject);
    }

    private List<EditPart> getSelectedEditParts()
    {
        // Reads the viewer's selection on every call, so each helper sees the selection as it is
        // while the menu is being built.
        return getViewer().getSelectedEditParts();
    }
}
