// The runtime model of the visualisation: what the visualisation build step writes into its documents.
package com.dravera.pas.visu.runtime.model.runtimemodel;

import com.dravera.pas.visu.runtime.model.runtimemodel.impl.VisuRtModelFactoryImpl;

/**
 * Makes the objects of the visualisation's runtime model.
 */
public interface VisuRtModelFactory {

	/**
	 * One shared factory for the whole program; other packages must use it, because the
	 * implementation constructors are protected.
	 */
	VisuRtModelFactory eINSTANCE = new VisuRtModelFactoryImpl();

	VisuEntity createVisuEntity();

	VisuFile createVisuFile();
}
