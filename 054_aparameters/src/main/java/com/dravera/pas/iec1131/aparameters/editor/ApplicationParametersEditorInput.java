/*
 * Identifies the application parameters editor by its project. The project is the only state:
 * equality and the hash go by it, and getAdapter hands it out to callers asking for IPasProject.
 * The name and tooltip are both the localized part name filled in with the project's name.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the application parameters editor: the project whose application parameters it
 * shows. Two inputs of the same project are equal, so a project has one such editor.
 */
public class ApplicationParametersEditorInput implements IEditorInput {

	private final IPasProject _pasProject;

	public ApplicationParametersEditorInput(final IPasProject pasProject) {
		_pasProject = pasProject;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		if (adapter == IPasProject.class) {
			return _pasProject;
		}
		return null;
	}

	@Override
	public boolean exists() {
		// false keeps this input out of the workbench's recently opened list; together with the
		// null persistable, the editor is not restored in a later session.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return AParametersPlugin.getImageDescriptor();
	}

	@Override
	public String getName() {
		return NLS.bind(Messages.ApplicationParametersEditor_PartName, _pasProject.getName());
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) is false, while two inputs that both hold
		// a null project compare equal.
		return obj instanceof ApplicationParametersEditorInput
				&& java.util.Objects.equals(((ApplicationParametersEditorInput) obj)._pasProject, _pasProject);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(_pasProject);
	}
}
