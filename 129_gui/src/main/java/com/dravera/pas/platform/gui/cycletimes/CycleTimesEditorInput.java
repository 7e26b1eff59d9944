/*
 * Serves as the input of the cycle times editor and holds one project, which may be null. The
 * project is handed out through getAdapter. The input counts as existing only while the Eclipse
 * project is open. Equality and the hash code follow the project's own equals and hashCode.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the cycle times editor: the project whose cycle times are shown. The project is
 * handed out through {@link #getAdapter(Class)} for {@link IPasProject}. Two inputs are equal when
 * they hold the same project, so a project's cycle times open in one editor only.
 */
public class CycleTimesEditorInput implements IEditorInput {

	private final IPasProject pasProject;

	public CycleTimesEditorInput(IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	public boolean exists() {
		// A null project, or one whose Eclipse project is closed, makes the input count as not
		// existing.
		return pasProject != null && pasProject.isEclipseProjectOpen();
	}

	public ImageDescriptor getImageDescriptor() {
		// Returns the missing image descriptor instead of null, so callers always get a
		// descriptor.
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		// With no project the name is empty. Otherwise the project name is inserted into the
		// localized part name.
		return pasProject == null ? "" : NLS.bind(PASMessages.CycleTimesEditor_PartName, pasProject.getName()); //$NON-NLS-1$
	}

	/**
	 * The editor shows data read from the active project, so it is not restored on restart.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// A request for IPasProject returns the project even when it is null. Any other type the
		// project object is an instance of also returns the project.
		if (adapter == IPasProject.class || (pasProject != null && adapter.isInstance(pasProject))) {
			return (T) pasProject;
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CycleTimesEditorInput)) {
			return false;
		}
		IPasProject other = ((CycleTimesEditorInput) obj).pasProject;
		// Uses the project's equals, so two null projects also give equal inputs.
		return pasProject == null ? other == null : pasProject.equals(other);
	}

	@Override
	public int hashCode() {
		// Matches equals: a null project hashes to 0, and otherwise the project's hash code is
		// used.
		return pasProject == null ? 0 : pasProject.hashCode();
	}
}
