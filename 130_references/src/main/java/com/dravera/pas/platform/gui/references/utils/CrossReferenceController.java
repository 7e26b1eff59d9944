package com.dravera.pas.platform.gui.references.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.gui.references.view.ReferencesView;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceTargetService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;

import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 *
 * The CrossReferenceController runs cross reference searches and shows the results in the references view
 */

public class CrossReferenceController {

	/**
	 * The runCrossReference method executes the basic steps of
	 * finding all the references and displaying them in the results view
	 * @param infoBean the target information to calculate References for
	 */
	public static void runCrossReference (CrossReferenceBean infoBean) {
		// Stays null when the bean has no referenced object, so the view then gets a null result
		// list and shows the zero-results placeholder.
		List<ICrossReferenceCategory> objs=null;
		List<ICrossReferenceResultData> objs2;
		// first get the cross references data from somewhere
		if (infoBean.getReferencedObject()!=null) {
			// The bean is dereferenced here before the null check further down, so a null bean
			// fails at this line.
			objs2 = CrossReferenceDataService.getInstance().getCrossReferencesData(infoBean);
			// pass the data down to the service to get the Renderers.
			objs = CrossReferenceService.getInstance().getCrossReferenceUIResults(objs2);

		}
		IWorkbench workbench = null;
		workbench=PlatformUI.getWorkbench();
		// The active window is null when no workbench window has focus, and the showView call
		// below then throws.
		IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();

		try {
			if (infoBean!=null) {
				// VIEW_VISIBLE creates and shows the view without activating it, so focus stays
				// where it was until bringToTop below.
				ReferencesView references = (ReferencesView) workbenchWindow.getActivePage().showView("com.dravera.pas.platform.gui.references.view.ReferencesView", null, IWorkbenchPage.VIEW_VISIBLE); //$NON-NLS-1$
				// viewer puts the references on the Views
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().bringToTop(references);
				// Setting the result resets the right table and selects the first category, which
				// builds its columns.
				references.setResult(objs, infoBean);
			}
		} catch (PartInitException e) {
			// Only part creation failures are caught here; other exceptions reach the caller.
			e.printStackTrace();
		}
	}

	/**
	 *
	 * The runCrossReference method executes the basic steps of
	 * finding all the references and displaying them in the results view
	 * @param selObject Object to calculate References for
	 */
	public static void runCrossReference (Object selObject) {
		// Get the details of the object on which the service is called from somewhere
		CrossReferenceBean infoBean = CrossReferenceTargetService.getInstance().getCrossReferenceTargetInfo(selObject);
		// No target info for the selection: the view is cleared and its description is bound with
		// an empty subject name.
		if (infoBean == null) {
			showEmptyReferencesView(""); //$NON-NLS-1$
			return;
		}
		
		runCrossReference(infoBean);
		
	}

	/**
	 * Shows the view and clears it, then sets "results for" with the given name. It does nothing
	 * when the workbench is not running, and any failure is logged, not thrown.
	 */
	public static void showEmptyReferencesView(String subjectName) {
		IWorkbench workbench = null;
		if (PlatformUI.isWorkbenchRunning()) {
			workbench=PlatformUI.getWorkbench();
			if(workbench!=null){
				IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
				try {
					// This call takes no mode argument, so the view is opened and activated.
					ReferencesView references = (ReferencesView) workbenchWindow.getActivePage().showView("com.dravera.pas.platform.gui.references.view.ReferencesView"); //$NON-NLS-1$
					// clear only acts when the left viewer already holds input, so a view opened
					// for the first time keeps its state.
					references.clear();
					String message = NLS.bind(Messages.ReferencesView_LABEL_ResultsFor, new String[] { subjectName });
					references.setContentDescription(message);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}
	}
}
