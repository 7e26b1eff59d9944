/*
 * Extends JSONResult with a list of device file items, returned as the live list so callers can
 * fill it.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.ArrayList;
import java.util.List;

public class JSONResultWithDebugFiles extends JSONResult
{

	private List<DeviceFileItem> _debugFiles = new ArrayList<DeviceFileItem>();

	public List<DeviceFileItem> getFiles()
	{
		return _debugFiles;
	}
}
