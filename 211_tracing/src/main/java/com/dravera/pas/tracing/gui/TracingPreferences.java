/*
 * Provides the preference page for the folder that receives uploaded trace logs, plus static
 * helpers that keep a usable default folder. init binds the page to the workbench preference store
 * and runs initPreferences, which creates the default folder and registers it as the store default
 * when the stored path does not exist; getCurrentTraceLogLocation reads the resulting value. Path
 * edits on the page raise a warning when they leave the user's home directory.
 */
package com.dravera.pas.tracing.gui;

import com.dravera.pas.platform.core.properties.util.PASDirectoryFieldEditor;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Tracing Preferences page
 * 
 * 
 */
public class TracingPreferences extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {


	/**
	 * Computed once at class load from the user.home system property, e.g. a home of /home/me
	 * gives /home/me/PAS_TraceFiles.
	 */
	public static final String DEFAULT_PATH = System.getProperty("user.home") + File.separatorChar+ "PAS_TraceFiles";
	public static final String DEFAULT_TRACING_UPLOAD_PREF_NAME = "tracingUploadPath";
	

	@Override
	protected void createFieldEditors() {
		PASDirectoryFieldEditor dir = new PASDirectoryFieldEditor(DEFAULT_TRACING_UPLOAD_PREF_NAME, Messages.Tracing_Preferences_Upload_LABEL, getFieldEditorParent());
		// Caps the typed path at 255 characters; an empty path makes the field, and so the page,
		// invalid.
		dir.setTextLimit(255);
		dir.setEmptyStringAllowed(false);
		addField(dir);

	}

	@Override
	public void init(IWorkbench workbench) {
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}
	
	public static void initPreferences(IPreferenceStore store) {
		// Read from the workbench store, while the default is written to the store passed in; a
		// path naming nothing on disk triggers the default setup.
		String currentSetting = PlatformUI.getPreferenceStore().getString(DEFAULT_TRACING_UPLOAD_PREF_NAME);
		if (currentSetting == null) {
			createAndStoreDir(store);
		}
		else {
			File currentUploadFolder = new File(currentSetting);
			if (!currentUploadFolder.exists()) {
				createAndStoreDir(store);
			}
		}
	}
	
	public static String getCurrentTraceLogLocation() {
		return PlatformUI.getPreferenceStore().getString(DEFAULT_TRACING_UPLOAD_PREF_NAME);
	}
	
	private static void createAndStoreDir(IPreferenceStore store) {
		File tracingUploadFolder = new File(DEFAULT_PATH);
		// mkdir creates only the last folder, so creation fails if the home directory is missing;
		// the failure shows an error dialog on the UI thread (the plug-in may start on the early
		// startup's thread), and the default is still stored.
		if (!tracingUploadFolder.exists()) {
			boolean done = tracingUploadFolder.mkdir();
			if (!done) {
				String message = Messages.Tracing_Upload_Folder_Creation_Failed;
				Display.getDefault().asyncExec(() -> {
				MessageDialog dlg = new MessageDialog(Display.getDefault().getActiveShell(),
						Messages.ONLINE_WINDOWS_TITLE, 
						null, 
						message, 
						MessageDialog.ERROR,
						new String[] { IDialogConstants.OK_LABEL }, 0);
				dlg.open();
				});
			}
		}
		// Only the default is set, so a value the user stored explicitly stays in force.
		store.setDefault(DEFAULT_TRACING_UPLOAD_PREF_NAME, DEFAULT_PATH);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		checkIfDirectoryPathWithinAppData(event);
	}
	
	private void checkIfDirectoryPathWithinAppData(PropertyChangeEvent event) {
		// The field editor also fires validity events whose values are Booleans; the String checks
		// limit this logic to path changes.
		if (event.getNewValue() instanceof String &&
				event.getOldValue() instanceof String) {
			String newValue = (String)event.getNewValue();
			String oldValue = (String)event.getOldValue();
			
			// Skipped while the page is invalid, so a validation error is not replaced by this
			// warning.
			if (newValue != null && oldValue != null && this.isValid()) {
				String userFolderLC = System.getProperty("user.home").toLowerCase();
				if (!newValue.toLowerCase().startsWith(userFolderLC)) {
					setMessage(NLS.bind(Messages.ToolSetting_PathSecurityWarning, System.getProperty("user.home")),
							WARNING);
				} else {
					setMessage(null);
				}
			}
		}
	}

}
