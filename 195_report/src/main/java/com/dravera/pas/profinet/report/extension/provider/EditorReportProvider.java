package com.dravera.pas.profinet.report.extension.provider;

import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.profinet.ui.editor.ProfinetEditor;

import java.net.URL;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Implements {@link IEditorReportProvider} interface which 
 * provides the possibility to add a Report support to an editor.
 * 
 */
public class EditorReportProvider implements IEditorReportProvider {

	private static final String PROJECT_REPORT_FILE = "profinet.rptdesign"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IEditorReportProvider#isSupported(org.eclipse.ui.IEditorPart)
	 */
	@Override
	public boolean isSupported(IEditorPart pCurrEditor) {
		
		// Looks at the workbench's active editor, not at pCurrEditor, so support follows whatever
		// editor currently has focus.
		boolean lResult = false;
		
		// Obtain the active window
		IWorkbenchWindow lActiveWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// The active window or page can be null, for example when no workbench window has focus;
		// the result then stays false.
		if (lActiveWindow != null) {
			// Obtain the active page
			IWorkbenchPage lActivePage = lActiveWindow.getActivePage();
			if (lActivePage != null) {
				// Obtain the active editor
				IEditorPart lActiveEditor = lActivePage.getActiveEditor();
				// instanceof is already false for null, so the null check is redundant but
				// harmless.
				if (lActiveEditor != null && lActiveEditor instanceof ProfinetEditor) {
					lResult = true;
				}
			}
		}
		
		return lResult;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IEditorReportProvider#getDesignFileURL()
	 */
	@Override
	public URL getDesignFileURL() {
		// The path is resolved relative to this class's package, so the design file must sit next
		// to the class. Returns null if it is not found.
		return this.getClass().getResource(PROJECT_REPORT_FILE);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IEditorReportProvider#getDynamicPageProperty(org.eclipse.ui.IEditorPart)
	 */
	@Override
	public PrintConstants.PageProperty getDynamicPageProperty(
			IEditorPart pCurrEditor) {
		// Returns null to leave the page properties unchanged.
		return null;
	}
}
