package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.predicates.GlobalOrProgramRootedPredicate;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IsResolveablePredicate;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.gui.dialogs.AddVariableToTraceRuleDialog;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Toolbar action that sends the watch-list selection to a trace rule, passing on only the
 * variables whose links can be traced.
 */
public class AddToTraceRuleAction extends Action 
{
    private WatchListView _view;
    private List<WatchedVariable> _selectedVar;
    private static Logger logger = null;

    /**
     * Creates the logger on first use; the check is unsynchronized, so two threads could each
     * create one.
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(AddToTraceRuleAction.class);
        }
        return logger;
    }
    
    public AddToTraceRuleAction(WatchListView view)
    {
        super(ResourceMessages.AddToTraceRule_LABEL);
        this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.addtotracing")); //$NON-NLS-1$
        this.setToolTipText(ResourceMessages.AddToTraceRule_TOOLTIP);
        this.setEnabled(true);      
       
        this._view = view;
    }
     

  
    @Override
    public void run() {
        // This log line calls getVarSelection() with no argument, which may return a different
        // selection than the getVarSelection(false) used below.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding selected variables from watch list view to a Trace Rule " + _view.getVarSelection());
        super.run();   
        /*Get all the selected ones for tracing*/
        this._selectedVar = _view.getVarSelection(false);
        // A null or empty selection does nothing, with no dialog shown.
        if ( this._selectedVar != null && !this._selectedVar.isEmpty()) {
            // The project is taken from the first selected variable only, so all selected
            // variables are assumed to belong to that project.
            final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_selectedVar.get(0));
            
            final List<Link> validLinksForTracing = getValidLinks(this._selectedVar, pasProject);
            final List<Link> selectedLinks = _selectedVar.stream().map(e -> e.getLink()).collect(Collectors.toList());
           
            // The error dialog is shown only when no selected link is traceable; in that case the
            // trace rule dialog is never opened.
            if (validLinksForTracing.isEmpty()) { /*No valid links to trace, report problem*/
                GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), ResourceMessages.AddToTraceRuleError, MessageDialog.ERROR, new String[]{IDialogConstants.OK_LABEL});
            }
            else {

                // Fewer valid links than selected links means some were filtered out. For example,
                // with 3 selected and 2 valid, the one dropped variable name is listed in a
                // warning before the dialog opens.
                if (validLinksForTracing.size() < selectedLinks.size()) { /* Selected valid links vs all selected links;
                    If less, then raise a warning!*/
                    final Set<Link> invalidLinks = selectedLinks.stream().filter( l -> !validLinksForTracing.contains(l)).collect(Collectors.toSet()); /*Find out the invalid variables selected*/
                    // The names are collected into a Set, so duplicate names appear once and their
                    // order in the message is not fixed.
                    final Set<String> selectInvalidVars = _selectedVar.stream().filter(v -> invalidLinks.contains(v.getLink())).map(s -> s.getVarName()).collect(Collectors.toSet()); /*Variable names selected*/
                    GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), NLS.bind(ResourceMessages.AddToTraceRuleWarning, String.join(", ", selectInvalidVars)), MessageDialog.WARNING, new String[]{IDialogConstants.OK_LABEL}); //$NON-NLS-1$
                }
                /*Now open the dialog to choose Trace Rules*/
                AddVariableToTraceRuleDialog dialog = new AddVariableToTraceRuleDialog(this._view.getSite().getShell(), pasProject, validLinksForTracing);
                dialog.open();
            }
        }
    }
    
    /**
     * Checks if the selected list of variables from watch view are valid for tracing.
     *
     * @param selectedVars - list of selected {@linkplain WatchedVariable}
     * @param pasProject - project instance for the selected variables.
     * @return List of valid links for tracing
     */
    public List<Link> getValidLinks(final List<WatchedVariable> selectedVars, final IPasProject pasProject)
    {
        // Returns the links in selection order, keeping only those that pass both predicates
        // below.
        List<Link> selectedLinks = selectedVars.stream().map(e -> e.getLink()).collect(Collectors.toList()); /*Cache WatchedVariable - Link*/
        
        // A link must be rooted in a global or a program, judged against the project's AST
        // controller, and must also resolve in the project.
        GlobalOrProgramRootedPredicate pred = new GlobalOrProgramRootedPredicate(AstControllerFactory.getInstance().getAstController(pasProject.getModel())); /*Predicate for Global Links and Program Rooted Links*/
        final IsResolveablePredicate watchablePred = new IsResolveablePredicate();
        
        return selectedLinks.stream() .filter(e  -> pred.test(e)) /*Check the filter of Global Links*/
                .filter(e -> watchablePred.test(pasProject, e)) /*Check the filter of valid Links (as in "IsResolveablePredicate")*/
                .collect(Collectors.toList());
    }
}
