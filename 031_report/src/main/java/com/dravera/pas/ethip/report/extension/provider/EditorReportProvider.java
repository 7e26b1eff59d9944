/*
 * Offers the EtherNet/IP report inside editors. A report is supported only while the active
 * workbench editor holds an EthipMultiEditorInput, and the same report design file is then loaded
 * from beside this class. No per-editor page property is supplied.
 */
package com.dravera.pas.ethip.report.extension.provider;

import com.dravera.pas.ethip.gui.editor.EthipMultiEditorInput;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants.PageProperty;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of the {@link IEditorReportProvider} interface in order to provide a report
 * in the editor.
 *
 */
public class EditorReportProvider implements IEditorReportProvider
{

	/**
	 * The name is relative, so getResource resolves it inside this class's package.
	 */
	private static final String PROJECT_REPORT_FILE = "ethip.rptdesign"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSupported(IEditorPart editor)
	{
		// The window, page, editor and input are each checked for null in turn, and any null
		// leaves the result false.
		IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		boolean isSupportedActiveEditor = false;
        boolean activeEditor = false;
        
        if (win != null)
        {
            IWorkbenchPage page = win.getActivePage();
            
            if (page != null)
            {
                IEditorPart editorPart = page.getActiveEditor();
                
                if (editorPart != null)
                {
                	IEditorInput editorInput = editorPart.getEditorInput();
                	
                	// Only the type of the active editor's input decides support; the editor
                	// argument is not consulted.
                	if (editorInput instanceof EthipMultiEditorInput)
                	{
                		activeEditor = true;
                	}
                }
            }
        }
        
        if (activeEditor)
            isSupportedActiveEditor = true;
        
        return isSupportedActiveEditor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public URL getDesignFileURL()
	{
		// getResource returns null when the design file is not packaged next to this class.
		return getClass().getResource(PROJECT_REPORT_FILE);
	}
	
	
	@Override
	public PageProperty getDynamicPageProperty(IEditorPart editor)
	{
		return null;
	}
}
