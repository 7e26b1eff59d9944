package com.dravera.pas.platform.interaspect.mapping.gui.editors.input;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * The editor input for the ICM variable mapping editor.
 */
public class ICMMappingEditorInput implements IEditorInput, IPersistableElement {

	/**
	 * Root tag of the state file; saveState writes only mementos of this type.
	 */
	private static final String	TAG_MAPPINGEDITORSROOT	= "mapping-editors-root";	//$NON-NLS-1$

	private String				_editorId;

	private IPasProject			_pasProject;

	private String				_editorIdUnique;
	
	public ICMMappingEditorInput(IPasProject pasProject) {
		_pasProject = pasProject;
		_editorId = "com.dravera.pas.platform.interaspect.mapping.gui"; //$NON-NLS-1$
		// The project name is prepended so each project gets its own editor identity, which equals
		// relies on.
		_editorIdUnique = pasProject.getName() + "com.dravera.pas.platform.interaspect.mapping.gui"; //$NON-NLS-1$
	}
	
	public String getEditorIdUnique() {
		return _editorIdUnique;
	}

	public boolean exists() {
		// Always false, so the input is not listed among recently used editors.
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return PluginTexts.ICMMultiEditor_Title;
	}

	/**
	 * @see	IEditorInput#getPersistable
	 */
	public IPersistableElement getPersistable() {
		return this;
	}

	/**
	 * @see	IEditorInput#getToolTipText
	 */
	public String getToolTipText() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * @see	IAdaptable#getAdapter
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		return null;
	}

	public String getEditorId() {
		return _editorId;
	}

	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		if (obj instanceof ICMMappingEditorInput) {
			ICMMappingEditorInput input = (ICMMappingEditorInput) obj;
			String editorId = input.getEditorIdUnique();
			// If we have the same editor open with the same project,
			// then the same editor has to be taken for the next
			// request. If not, the same editor would open several times.
			if (getEditorIdUnique().equals(editorId)) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public int hashCode() {
		// Every instance hashes alike, which keeps equals and hashCode consistent but makes hashed
		// lookups linear.
		assert false : "hashCode not designed"; //$NON-NLS-1$
		return 42; // any arbitrary constant will do
	}

	/**
	 * Returns the editor id as the factory id.
	 */
	public String getFactoryId() {
		// The editor id doubles as the factory id used to restore this input.
		return getEditorId();
	}

	/**
	 * @param memento used for saving a state of the corresponding Editor.
	 * 		  If there is already an serialized IMemento object for MappingEditor,
	 * 		  this serialized object will be overwritten.
	 */
	public void saveState(IMemento memento) {
		// Nothing is saved once dispose has cleared the project, or without a memento.
		if (_pasProject == null || memento == null) {
			return;
		}
		// retrieves the file with cached memento
		File stateFile = getStateFile();
		if (stateFile != null) {
			// Mementos with another root type are ignored, so only this editor's state overwrites
			// the file.
			if (memento.getType().equalsIgnoreCase(TAG_MAPPINGEDITORSROOT)) {
				try {
					FileOutputStream stream = new FileOutputStream(stateFile);
					OutputStreamWriter writer = new OutputStreamWriter(stream, "utf-8"); //$NON-NLS-1$
					((XMLMemento) memento).save(writer);
					writer.close();
				}
				catch (IOException e) {
					ExceptionLogger.logException(e);
					// Unable to save memento.
					// in this case the state file is deleted
					boolean result = stateFile.delete();
					if (Activator.getLogger().isTraceEnabled()) {
						Activator.getLogger().trace(stateFile.getAbsolutePath().toString() + ", has been deleted? -" + result); //$NON-NLS-1$
					}
					MessageDialog.openError(null, WorkbenchMessages.SavingProblem, WorkbenchMessages.Workbench_problemsSavingMsg);
				}
			}
		}
	}

	public IMemento loadState() {
		XMLMemento memento = null;
		// Returns null after dispose, when the workbench has no data location, or when reading or
		// parsing fails; callers must handle null.
		if (_pasProject == null) {
			return memento;
		}
		try {
			File file = getStateFile();
			if (file == null) {
				return memento;
			}
			if (!file.exists()) {
				// A missing file is first written with an empty root, so a first load yields an
				// empty memento rather than an error.
				createDefaultStateFile(file);
			}
			// read the memento for the specific ICMMapppingEditor input
			FileInputStream input = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(input, "utf-8")); //$NON-NLS-1$
			try {
				memento = XMLMemento.createReadRoot(reader);
			}
			finally {
				reader.close();
			}
		}
		catch (IOException ioex) {
			ExceptionLogger.logException(ioex);
			ioex.printStackTrace();
		}
		catch (WorkbenchException wbex) {
			ExceptionLogger.logException((Exception) wbex);
			wbex.printStackTrace();
		}
		return memento;
	}

	/**
	 * Failures are only logged; loadState then gets an exception on opening or parsing and returns
	 * null.
	 */
	private void createDefaultStateFile(File file) {
		try {
			XMLMemento mementoDef = XMLMemento.createWriteRoot(TAG_MAPPINGEDITORSROOT);
			FileOutputStream stream = new FileOutputStream(file);
			OutputStreamWriter writer = new OutputStreamWriter(stream, "utf-8"); //$NON-NLS-1$
			mementoDef.save(writer);
			writer.close();
		}
		catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns the file holding the memento of this project's mapping editor,
	 * or null if the workbench has no data location.
	 */
	private File getStateFile() {
		IPath path = WorkbenchPlugin.getDefault().getDataLocation();
		if (path == null) {
			return null;
		}
		// One file per project model id, e.g. id 7 gives "7-icmmap.xml" in the workbench data
		// folder.
		path = path.append(_pasProject.getModel().getId() + "-icmmap.xml"); //$NON-NLS-1$
		return path.toFile();
	}

	@SuppressWarnings("rawtypes")
	public Project getProject() {
		return _pasProject.getModel();
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	public void dispose() {
		// After this, saveState and loadState do nothing, while getStateFile, getProject and the
		// constructor-style uses of the project would fail with a null project.
		_pasProject = null;
	}

}
