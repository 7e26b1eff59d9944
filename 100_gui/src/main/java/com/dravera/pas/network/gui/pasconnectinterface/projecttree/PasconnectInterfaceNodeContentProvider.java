/*
 * Supplies the single PASconnect interface node shown under a project in the tree. One node is
 * cached per project id, so repeated calls return the same instance until dispose(IPasProject)
 * removes it. Each node's checksum comes from a supplier that reads the current compare
 * configuration each time it runs, so a later setCompareConfiguration call also affects nodes that
 * already exist.
 */
package com.dravera.pas.network.gui.pasconnectinterface.projecttree;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceChecksumUtils;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.internal.providers.IProjectTreeChildrenProvider;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PasconnectInterfaceNodeContentProvider
		implements ITreeContentProvider, IProjectTreeChildrenProvider, CompareConfigurationAware
{

	private CompareConfiguration _configuration;

	public void dispose()
	{
		// Nothing to do here
	}

	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
	{
		// Nothing to do here
	}

	public Object[] getElements(final Object inputElement)
	{
		return null;
	}

	public Object[] getChildren(final Object parentElement)
	{
		// Only providers whose pas object is a project get children; any other element gets an
		// empty array.
		if (parentElement instanceof ChecksummedObjectProvider)
		{
			final Object pasObject = ((ChecksummedObjectProvider) parentElement).getPasObject();
			if (pasObject instanceof IPasProject)
			{
				// The singleton collection has exactly one element, so the length-1 array passed
				// in is filled and returned as is.
				return getChildren((IPasProject) pasObject).toArray(new IPasObjectProvider[1]);
			}
		}
		return new IPasObjectProvider[0];
	}

	public Object getParent(final Object element)
	{
		return null;
	}

	public boolean hasChildren(final Object node)
	{
		return false;
	}

	/**
	 * Keyed by the model's per-instance id; each value is an unmodifiable singleton holding one
	 * node.
	 */
	private Map<String, Collection<Object>> _childNodeMap = new HashMap<>();

	public Collection<Object> getChildren(final IPasProject pasProject)
	{
		final String projectId = pasProject.getModel().getIdUniquePerInstance();

		if (!_childNodeMap.containsKey(projectId))
		{
			final Supplier<String> checksumSupplier = () -> PasconnectInterfaceChecksumUtils.getPasconnectInterfaceChecksum(
					pasProject, CompareActionRegistry.isFSComparison(_configuration));
			final PasconnectInterfaceNode pasConnectNode = new PasconnectInterfaceNode(pasProject, checksumSupplier);
			_childNodeMap.put(projectId, Collections.singleton(pasConnectNode));
		}
		return _childNodeMap.get(projectId);
	}

	@Override
	public void setCompareConfiguration(final CompareConfiguration configuration)
	{
		_configuration = configuration;
	}

	public void dispose(final IPasProject pasProject)
	{
		final String projectId = pasProject.getModel().getIdUniquePerInstance();
		// After removal, the next getChildren call for this project builds a new node with a new
		// checksum supplier.
		_childNodeMap.remove(projectId);
	}

}
