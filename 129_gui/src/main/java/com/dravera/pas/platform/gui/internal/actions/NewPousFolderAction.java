/*
 * Opens a dialog for creating a new POU folder under the Application or Project selected in a
 * view. selectionChanged stores the latest selection and enables the action when the selected
 * object's project equals the active project. run then reads that stored selection, so it depends
 * on selectionChanged having been called before it.
 */
package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NewPousFolderDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class will open the dialog for creating the folders.
 * 
 */
public class NewPousFolderAction extends Action implements IViewActionDelegate
{
    /**
     * Holds the last selection passed to selectionChanged, which run reads.
     */
    private ISelection selection;

    /**
     * Nothing is taken from the view, because the selection arrives through selectionChanged
     * instead.
     */
    @Override
    public void init(IViewPart view)
    {

    }

    @Override
    public void run(IAction action)
    {
        // The assert is checked only when the JVM runs with assertions enabled.
        assert this.selection instanceof IStructuredSelection;
        IStructuredSelection sselection = (IStructuredSelection) selection;

        Object obj = sselection.getFirstElement();
        // Only the first selected element is used. An element that is neither an Application nor a
        // Project makes run do nothing.
        if (obj instanceof Application)
        {
            Application app = (Application) obj;
            PObject parent = (PObject) app.getParent();

            NewPousFolderDialog dialog = new NewPousFolderDialog(Display.getCurrent()
                    .getActiveShell(), app);
            // create() builds the dialog's widgets before setTitle is applied, and open() then
            // shows the dialog.
            dialog.create();
            dialog.setTitle(PASMessages.NewPousFolderDialog_LABEL_CreateNew);
            dialog.open();
        }
        else if (obj instanceof Project)
        {
            // A selected Project is passed to the dialog directly, without looking up a parent.
            Project project = (Project) obj;
            
            NewPousFolderDialog dialog = new NewPousFolderDialog(Display.getCurrent()
                    .getActiveShell(), project);
            dialog.create();
            dialog.setTitle(PASMessages.NewPousFolderDialog_LABEL_CreateNew);
            dialog.open();
        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection)
    {
        this.selection = selection;
        IStructuredSelection sselection = (IStructuredSelection) selection;
        Object obj = sselection.getFirstElement();
        // A selection that is not a PObject leaves the action's enabled state as it was.
        if (obj instanceof PObject)
        {
            if (obj instanceof Application)
            {
                Application impl = (Application) obj;
                IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
                Project pro = pManager.getActiveProject();
                // If getProject() returns a project other than the active one, the action is
                // disabled.
                if (impl.getProject().equals(pro))
                {
                    action.setEnabled(true);
                }
                else
                {
                    action.setEnabled(false);
                }
            }
            else if (obj instanceof Project)
            {
                Project impl = (Project) obj;
                IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
                Project pro = pManager.getActiveProject();
                // Same rule as for applications: the project returned by getProject() must equal
                // the active project.
                if (impl.getProject().equals(pro))
                {
                    action.setEnabled(true);
                }
                else
                {
                    action.setEnabled(false);
                }
            }
        }
    }
}
