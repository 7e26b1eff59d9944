/*
 * Represents a project's PASconnect interface in the project tree. It holds the project and hands
 * a checksum supplier to its base class. On request it adapts itself to the project's
 * src/-PASCONNECT folder, to a resource mapping for that folder, or to a workbench adapter with a
 * fixed label.
 */
package com.dravera.pas.network.gui.pasconnectinterface.projecttree;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import java.util.function.Supplier;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class PasconnectInterfaceNode extends ChecksummedObjectProvider implements IAdaptable
{
	private final IPasProject _pasProject;

	private static final int orderNumber = 85;

	public PasconnectInterfaceNode(final IPasProject pasProject, final Supplier<String> checksumSupplier)
	{
		super(null, orderNumber, null);

		setChecksumSupplier(checksumSupplier);

		// The node registers itself as its own pas object, not the project; the project is
		// reachable only through getPasProject.
		_pasObject = this;
		_pasProject = pasProject;
	}

	public IPasProject getPasProject()
	{
		return _pasProject;
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") final Class adapter)
	{
		// The folder is returned only for a non-null, active project whose src/-PASCONNECT folder
		// exists; any other case falls through to null.
		if (adapter == IResource.class)
		{
			// we can only adapt to IResource if we have an active project
			if ((getPasProject() != null) && getPasProject().isActive())
			{
				final IFolder pasconnectFolder = getPasProject().getEclipseProject().getFolder("src") //$NON-NLS-1$
						.getFolder("-PASCONNECT"); //$NON-NLS-1$
				if (pasconnectFolder.exists())
				{
					return pasconnectFolder;
				}
			}
		}
		else if (adapter == ResourceMapping.class)
		{
			// Unlike the IResource branch, this one does not test whether the folder exists, so
			// the mapping is built for any active project.
			if (getPasProject() != null && getPasProject().isActive())
			{

				IFolder pasconnectFolder = getPasProject().getEclipseProject().getFolder("src") //$NON-NLS-1$
						.getFolder("-PASCONNECT"); //$NON-NLS-1$

				return new PlatformResourceMapping(this, pasconnectFolder);
			}

		}
		else if (adapter == IWorkbenchAdapter.class)
		{
			// A new adapter is built on every call; its label is the same message text that
			// PasconnectInterfaceNodeLabelProvider shows.
			return new WorkbenchAdapter(this)
			{
				@Override
				public String getLabel(final Object o)
				{
					return PasconnectInterfaceMessages.PasconnectInterface_NodeLabel;
				}
			};
		}
		return null;
	}
}
