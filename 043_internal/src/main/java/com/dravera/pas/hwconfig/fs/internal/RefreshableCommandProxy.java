package com.dravera.pas.hwconfig.fs.internal;

import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.IRefreshablePropertySheetMarker;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;

/**
 * A command proxy, that causes an update of linked gmf property sheet components.
 */
public class RefreshableCommandProxy
	extends CommandProxy
	implements IRefreshablePropertySheetMarker
{

	/**
	 * Constructor.
	 * @param compoundCommand Command to wrap.
	 */
	public RefreshableCommandProxy(CompoundCommand compoundCommand)
	{
		// Executing through this wrapper marks the change for a property sheet refresh, because
		// the proxy carries the refreshable marker.
		super(compoundCommand);
	}

}
