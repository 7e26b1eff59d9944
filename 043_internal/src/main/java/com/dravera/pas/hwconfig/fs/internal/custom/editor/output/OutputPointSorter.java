package com.dravera.pas.hwconfig.fs.internal.custom.editor.output;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.sorter.AbstractPointViewerSorter;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;

/**
 * Sorts output points by their position inside the owning module.
 */
public final class OutputPointSorter extends AbstractPointViewerSorter
{
	
	/**
	 * Will be used to distinguish output point objects
	 * in order to get the own position
	 * 
	 * @return int
	 */
	@Override
	protected int getIOPosition(IOPoint ip, Module module)
	{
		// The module must be an IOModule; a point absent from its output list yields -1.
		return ((IOModule)module).getOutputs().indexOf(ip);
	}
}
