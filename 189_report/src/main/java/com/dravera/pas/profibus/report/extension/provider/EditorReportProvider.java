/*
 * Decides whether the active editor can be printed with the Profibus report and, if so, supplies
 * the report design to use. The check accepts only editors whose input is a workspace file with
 * the extension "profibus". The design is looked up beside this class on the classpath, and no
 * editor-specific page setup is given.
 */
package com.dravera.pas.profibus.report.extension.provider;

import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.FileEditorInput;

public class EditorReportProvider implements IEditorReportProvider {

	private static final String PROJECT_REPORT_FILE = "profibus.rptdesign"; //$NON-NLS-1$
	
	
	@Override
	public URL getDesignFileURL() {
		// The name has no leading slash, so the design is resolved in this class's package; a
		// missing resource yields null.
		return this.getClass().getResource(PROJECT_REPORT_FILE);
	}

	@Override
	public PrintConstants.PageProperty getDynamicPageProperty(IEditorPart editor) {
		return null;
	}

	@Override
	public boolean isSupported(IEditorPart editor) {
		IEditorInput editorInput = editor.getEditorInput();
		if (editorInput instanceof FileEditorInput) {
			// A file without an extension returns null here, which compares as false because the
			// literal is the receiver of equals.
			return "profibus".equals(((FileEditorInput) editorInput).getFile().getFileExtension()); //$NON-NLS-1$
		}
		return false;
	}

}
