/*
 * Table sorter that compares two device rows by their IPv4 text and reverses the result when the
 * table's sort direction is UP. Addresses are compared octet by octet as integers, falling back to
 * text comparison for an octet that is not a number.
 */
package com.dravera.pas.platform.uai.export.view;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * Orders rows by IP address, octet by octet as numbers (so 192.168.0.9 comes before
 * 192.168.0.10); UP gives descending order, as the other columns.
 */
public class DeviceChooserIPColumnSorter extends ViewerSorter
{
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		// The viewer must be a TableViewer whose rows are NetworkOnlineDeviceEntry, or these casts
		// fail.
		String ip1 = ((NetworkOnlineDeviceEntry) e1).getNetworkInformation().getIPV4Address().getDeviceIP();
		String ip2 = ((NetworkOnlineDeviceEntry) e2).getNetworkInformation().getIPV4Address().getDeviceIP();
		// A missing IP is compared as "", which splits into one empty octet. That octet fails to
		// parse, falls back to text comparison and so sorts before any numeric first octet.
		int result = compareAddresses(ip1 == null ? "" : ip1, ip2 == null ? "" : ip2); //$NON-NLS-1$ //$NON-NLS-2$
		// The direction is read again on every compare, so flipping the table's direction flips
		// the order at the next sort.
		if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
		{
			result = result * -1;
		}
		return result;
	}

	private static int compareAddresses(String ip1, String ip2)
	{
		String[] octets1 = ip1.split("\\."); //$NON-NLS-1$
		String[] octets2 = ip2.split("\\."); //$NON-NLS-1$
		for (int i = 0; i < Math.min(octets1.length, octets2.length); i++)
		{
			int result;
			try
			{
				// Numeric comparison puts octet 9 before 10, where plain text comparison would put
				// "10" first.
				result = Integer.compare(Integer.parseInt(octets1[i].trim()), Integer.parseInt(octets2[i].trim()));
			}
			catch (NumberFormatException e)
			{
				// Only this octet falls back to case-insensitive text comparison; the remaining
				// octets are still compared as numbers.
				result = octets1[i].compareToIgnoreCase(octets2[i]);
			}
			if (result != 0)
			{
				return result;
			}
		}
		// When all shared octets are equal, the address with fewer octets sorts first.
		return Integer.compare(octets1.length, octets2.length);
	}
}
