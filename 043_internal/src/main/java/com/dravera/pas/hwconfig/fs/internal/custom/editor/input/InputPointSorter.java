package com.dravera.pas.hwconfig.fs.internal.custom.editor.input;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.sorter.AbstractPointViewerSorter;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;

/**
* The sorter used for the input table
*/
public final class InputPointSorter extends AbstractPointViewerSorter
{
	/**
	 * To get the Position of the IOPoint model in IOModule
	 * 
	 * @param inputModel the IOPoint model
	 * @param currentModule instance for IOModule.
	 * @return the Position in IOModule
	 */	
	@Override
	protected int getIOPosition(IOPoint inputModel, Module currentModule) 
	{
		// The position is the index in the module's input list, or -1 if the point is not an input
		// of that module.
		return ((IOModule)currentModule).getInputs().indexOf(inputModel);
	}
}
