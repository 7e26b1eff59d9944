/*
 * Content provider that turns a List input into the table's rows, one row per list element, and
 * shows no rows for any other input, including null.
 */
package com.dravera.pas.platform.uai.export.view;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the device chooser: the entries of the device list given as input.
 */
public class DeviceChooserContentProvider implements IStructuredContentProvider
{
	@SuppressWarnings("unchecked")
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof List)
		{
			// The cast is unchecked, so the elements are not checked here; the label provider and
			// sorter later cast each row to NetworkOnlineDeviceEntry.
			return ((List<NetworkOnlineDeviceEntry>) inputElement).toArray();
		}
		return new Object[0];
	}

	/**
	 * It holds no state, so there is nothing to release or update.
	 */
	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
