/*
 * Disconnects the chosen diagnostics from their interface in one undoable operation. The single
 * `ListDiagnosticsPage` supplies table rows whose data are `DiagnosticItem` objects. Each one
 * loses its POU address and condition variable, is disabled and loses its problem markers.
 * Listeners then get one notification listing every removed link.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard;

import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.ListDiagnosticsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.TableItem;

public class RemoveConnectionWizard extends Wizard {
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RemoveConnectionWizard.class);
		}
		return logger;
	}
    public RemoveConnectionWizard(IMInterface imInterface) {
        addPage(new ListDiagnosticsPage(imInterface));
        setWindowTitle(Messages.getString("DiagnosticDeletPage_title"));
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */

    @Override
    public boolean performFinish() {
        // The key must match the page's registered name.
        ListDiagnosticsPage page = (ListDiagnosticsPage) getPage("RemoveConnections"); //$NON-NLS-1$
        TableItem[] items = page.getSelectedConnections();
        if(items.length > 0){
    		final TableItem[] items2 = items;
        	// The project and its editing domain come from the first row only, so all selected
        	// diagnostics are assumed to share that project.
        	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((DiagnosticItem) (items2[0].getData()));

            IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),"Remove Diagnostic Connection") {
                
                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
                	// Collects the old POU addresses so that one notification can cover every
                	// removed connection.
                	ArrayList<Link> linksRemoved = new ArrayList<>();
                    for (TableItem item : items2) {
                    	DiagnosticItem diag = (DiagnosticItem) (item.getData());
                    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish button is pressed on Remove Connection wizard, removing " + diag);
                        // Read before the address is cleared below; reversing the two lines would
                        // record nulls.
                        linksRemoved.add(diag.getPouLogicalAddress());
                    	diag.setPouLogicalAddress(null);
                        diag.getSetCondition().setVariableLogicalAddress(null);
                        diag.setEnabled(false);
                        // Markers are dropped because the diagnostic is now disabled and
                        // unconnected.
                        DiagProblemMarkerUtils.removeAllMarkersForDiag(diag);
                    }
                    // Sent once, after the loop, with every removed link.
                    PlatformLinkNotifier.getInstance().notifyLinksRemoved(pasProject, Link.Domain.DIAGNOSTICS, linksRemoved);
                    return Status.OK_STATUS;
                }
            };
            try {
                operation.execute(null, null);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
    			getLogger().error(e);
            } 
        }
        // Runs even when no rows were selected and nothing changed.
        GUIUtils.deselectEverythingInDiagnosticEditor();
        GUIUtils.refreshDiagEditor();
        return true;
    }
}
