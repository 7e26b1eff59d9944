/*
 * Static helpers for the diagnostic UI: they build a diagnostic item's display label, switch
 * controls on or off, and close, refresh or deselect the diagnostic views and tree. getDisplayName
 * chooses between a prefixed label and the item's plain name by asking pouExists and
 * DiagnosticLogicalAddressUtils, then builds the prefix in getName. Code that touches widgets
 * either runs directly on the UI thread or is posted with Display.asyncExec. Several entry points
 * return early when the workbench is not running. removeListenersFromProjectTree only detaches
 * listeners added by addListenersToProjectTree with the same Listener instance.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * This class contains utility methods for the diagnostic ui
 */
public class GUIUtils 
{
    private static String DIAG_LOG_ID = "com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView";
    private static String DIAG_LIST_ID = "com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView";
    
    public static final String _RTP = "RTP";
    public static final String SPACE = " ";
    
    public static final String EMPTY = "";
    /**
     * Method to get the display name of the diagnostic item, prefixed by what it is connected to
     */
    public static String getDisplayName(DiagnosticItem diagItem)
    {
        String displayName;
        // With no connected link, the item's plain display name is returned unchanged.
        Link whatDiagIsConnectedTo = diagItem.getPouLogicalAddress();
        if(whatDiagIsConnectedTo != null)
        {
            // A prefix is used when the link is in the IEC1131 domain and a POU named by the
            // link's type is found. Failing that, a prefix is used when an IM interface is
            // connected to the item; in every other case the plain name is returned.
            if(whatDiagIsConnectedTo.getDomain() == Link.Domain.IEC1131 && pouExists(whatDiagIsConnectedTo.getType(), diagItem.getProject()))
            {
                displayName = getName(diagItem, whatDiagIsConnectedTo);
            }
            else
            {
                Object imItem = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
                if(imItem != null)
                    displayName = getName(diagItem, whatDiagIsConnectedTo);
                else
                    displayName = diagItem.getDisplayName();
            }
        }
        else
            displayName = diagItem.getDisplayName();
        return displayName;
    }
    
    /**
     * Method to get the displayable value of diag item
     */
    private static String getName(DiagnosticItem diagItem,
                                    Link whatDiagIsConnectedTo)
    {
        String displayPath;
        String displayName = EMPTY;
        displayPath = EMPTY;
        Link varLink = diagItem.getSetCondition().getVariableLogicalAddress();
        // For MULTI-domain links the prefix comes from the set condition's variable link, not from
        // the connected link. The else branch also runs when the variable link is null, whatever
        // the domain.
        if(varLink != null && whatDiagIsConnectedTo.getDomain().equals(Link.Domain.MULTI))
        {
            varLink = varLink.removeTailTypes();
            varLink = varLink.removeHead();
            // Only the text before the first '/' becomes the prefix: if the trimmed link reads
            // "Motor1/Speed" and the item name is "Overheat", the result is "Motor1.Overheat".
            // Without a '/', the method returns the empty string.
            if(varLink.toString().contains(Character.toString('/')))
            {
                String link = varLink.toString();
                displayName = String.format("%s.%s", link.substring(0, link.indexOf('/')), diagItem.getDisplayName());
            }
        }
        else
        {
            // Other domains use the resolver's DIAG_PATH_TYPE rendering of the connected link,
            // joined to the item name with a dot.
            displayPath = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(diagItem, ILinkResolver.DisplayFormat.DIAG_PATH_TYPE, whatDiagIsConnectedTo);
            displayName = displayPath + "." + diagItem.getDisplayName();
        }
        return displayName;
    }
    /**
     * This method checks whether a pou by the given name exists
     * in the application or not
     */
    private static boolean pouExists(String pouName_p,Project prj_p)
    {
        AstController astCntrl;
        NamedPouGetter pouGetter;
        boolean exists = false;
        astCntrl = AstControllerFactory.getInstance().getAstController(prj_p);
        try
        {
            // Without a controller or library manager there is nothing to search, so the POU is
            // reported as not found.
            if(astCntrl == null || astCntrl.getLibManager() == null)
                return exists;
            
            // External libraries are checked first. Only on a miss is the application's AST walked
            // with the NamedPouGetter visitor, which keeps the matching POU if there is one.
            exists = astCntrl.getLibManager().isPOUInExternalLibraryByName(pouName_p);
            if(!exists) // not in external library, maybe in application
            {
                pouGetter = new NamedPouGetter(pouName_p);
                astCntrl.apply(pouGetter);
                if(pouGetter.getNamedPou() != null)
                        exists = true;
            }
            else
                exists = true;
        }
        catch (Exception ex)
        {
            // Any failure is logged, and the method returns the value reached so far, which is
            // false unless the library lookup already matched.
            ExceptionLogger.logException(ex);
        }
        return exists;
    }
    /**
     * Enable/disable the control passed to it
     */
    public static void enableControl(Control comp, boolean enabled)
    {
        // A Composite's own enabled state is left as it is. Each child is set and then recursed
        // into, so a leaf child is set once here and again by the else branch of the recursive
        // call, and nested composites are handled at every depth.
        if(comp instanceof Composite)
        {
            Control []controls = ((Composite)comp).getChildren();
            int size = controls.length;
            Control c = null;
            for(int i=0;i<size;i++)
            {
                c = controls[i];
                c.setEnabled(enabled);
                enableControl(c, enabled);
            }
        }
        else
        {
            comp.setEnabled(enabled);
        }
    }
    /**
     * Method to close the diagnostic list and diagnostic log view part
     */
    public static void closeDiagnosticOnlineViews()
    {
        // The work is posted to the UI thread, so this method can be called from any thread. The
        // views are looked up when the runnable runs, not when it is posted.
        Display.getDefault().asyncExec(new Runnable(){
            public void run()
            {
                if(!PlatformUI.isWorkbenchRunning())
                    return;
                try
                {
                    //Get the diagnostic list view and hide
                    IViewPart diagList = getView(DIAG_LIST_ID);
                    if (diagList!=null) 
                    { 
                        // Each view is hidden from the active page and then disposed. A view that
                        // is not found is skipped, and the two lookups do not depend on each
                        // other.
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView( diagList );
                        diagList.dispose();
                    }
                    
                    //Get the diagnostic log view and hide
                    IViewPart diagLog = getView(DIAG_LOG_ID);
                    if (diagLog!=null) 
                    {
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView( diagLog );
                        diagLog.dispose();
                    }
                }
                catch(Exception ex)
                {
                    //not much we can do here
                    ExceptionLogger.logException(ex);
                    ex.printStackTrace();
                }
            }
        });
        
    }
    
    public static IViewPart getView(String id)
    {
        try
        {
            // This needs the UI thread with an active window and page. If either is missing, the
            // resulting exception is logged and null is returned.
            IViewReference[] viewReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
            for ( int i = 0; i < viewReferences.length; i++ )
            {
                // The first matching ID wins. getView(false) does not restore a part that has not
                // been created, so such a reference yields null.
                if ( id.equals(viewReferences[i].getId()) )
                    return viewReferences[i].getView(false);
            }
            return null;
        }
        catch(Exception ex)
        {
            ExceptionLogger.logException(ex);
            return null;
        }
        
    }
    
    /**
     * Show the message to user when he enters a duplicated diagnostic id
     */
    public static void showMessageInfoDialogForDuplicateIds()
    {
        // Display.getCurrent() is null off the UI thread, so this must be called from it.
        MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                AspectMessages.DuplicateDiagConditionId_Title,
                AspectMessages.DuplicateDiagConditionId_Message);
    }
    
    /**
     * method to add selection and focus listeners to the project tree
     */
    public static void addListenersToProjectTree(Listener listener)
    {
        Tree projTree = ProjectViewManager.getCommonViewer().getTree();
        // The same listener gets both Selection and FocusIn events and has to tell them apart by
        // event type.
        projTree.addListener(SWT.Selection, listener);
        projTree.addListener(SWT.FocusIn, listener);
    }
    
    /**
     * method to remove selection and focus listeners from the project tree
     */
    public static void removeListenersFromProjectTree(Listener listener)
    {
        try
        {
            Tree projTree = ProjectViewManager.getCommonViewer().getTree();
            // SWT throws when listeners are removed from a disposed widget, so a disposed tree is
            // skipped.
            if(projTree.isDisposed())
                return;
            
            projTree.removeListener(SWT.Selection, listener);
            projTree.removeListener(SWT.FocusIn, listener);
        }
        catch(Exception ex)
        {
            ExceptionLogger.logException(ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * The workbench check runs on the calling thread, while the refresh is posted. The viewer is
     * fetched inside the runnable, so a viewer closed in the meantime is caught by the null and
     * disposed checks.
     */
    public static void refreshDiagEditor()
    {
        if(!PlatformUI.isWorkbenchRunning())
            return;
        Runnable r = new Runnable(){
            public void run()
            {
                DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
                if(diagTreeViewer != null && !diagTreeViewer.getTree().isDisposed())
                {
                    diagTreeViewer.refresh();
                    DiagnosticAspectEditor.refreshDiagnosticEditorTabImageAndTooltip(PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
                }
            }
        };
        Display.getDefault().asyncExec(r);
    }
    
    /**
     * Method to clean the error marker associated with the diagnostic item
     */
    public static void cleanErrorMarker(DiagnosticItem diagItem)
    {
        if(!PlatformUI.isWorkbenchRunning())
            return;
        DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diagItem);
    }
    
    public static void deselectEverythingInDiagnosticEditor()
    {
        Runnable r = new Runnable(){
            public void run()
            {
                DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
                if(diagTreeViewer != null && !diagTreeViewer.getTree().isDisposed())
                {
                    diagTreeViewer.getTree().deselectAll();
                }
            }
        };
        // On a thread that owns a Display, the deselection is done before returning. From other
        // threads it is posted and runs later, so callers can't rely on it having happened yet.
        if(Display.getCurrent() != null)
            r.run();
        else
            Display.getDefault().asyncExec(r);
    }
  
}
