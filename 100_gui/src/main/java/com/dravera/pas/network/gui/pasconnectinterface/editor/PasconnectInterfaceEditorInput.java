/*
 * Wraps a project as editor input. Name and tooltip come from a message bound to the project name,
 * and a closed or missing project makes the input count as not existing.
 */
package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the PASconnect interface editor: the project whose PASconnect variables are shown. The project is handed
 * out through {@link #getAdapter(Class)} for {@link IPasProject}; two inputs are equal when they hold the same
 * project, so a project's interface opens in one editor only.
 */
public class PasconnectInterfaceEditorInput implements IEditorInput {

	/**
	 * May be null; every method below guards against it.
	 */
	private final IPasProject pasProject;

	public PasconnectInterfaceEditorInput(IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	public IPasProject getPasProject() {
		return pasProject;
	}

	@Override
	public boolean exists() {
		// A closed project makes the input count as missing, which keeps it out of the workbench's
		// recently used list.
		return pasProject != null && pasProject.isEclipseProjectOpen();
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return PasconnectInterfaceImageUtils.getPasconnectInterfaceImageDescriptor();
	}

	@Override
	public String getName() {
		// The message's placeholder takes the project name, so project "Line1" fills "Line1" into
		// the title; without a project the name is empty.
		return pasProject == null ? "" : NLS.bind(PasconnectInterfaceMessages.PasconnectInterface_PasConnect_Title, pasProject.getName()); //$NON-NLS-1$
	}

	/**
	 * The editor shows the project's interface file, which the project tree opens again; it is not restored on restart.
	 */
	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Asking for IPasProject returns the project even when it is null; asking for any type the
		// project is an instance of, such as its interfaces, returns it too.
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
		if (!(obj instanceof PasconnectInterfaceEditorInput)) {
			return false;
		}
		IPasProject other = ((PasconnectInterfaceEditorInput) obj).pasProject;
		// Two inputs without a project are equal; hashCode follows the same rule so the two
		// methods stay consistent.
		return pasProject == null ? other == null : pasProject.equals(other);
	}

	@Override
	public int hashCode() {
		return pasProject == null ? 0 : pasProject.hashCode();
	}
}
