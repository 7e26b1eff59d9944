// The runtime model of the visualisation: what the visualisation build step writes into its documents.
package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelFactory;

/**
 * Each create call returns a new, empty object: the entity's lists appear on first access and its
 * archive stays null until setMainDll, so callers fill everything after creation.
 */
public class VisuRtModelFactoryImpl implements VisuRtModelFactory {

	@Override
	public VisuEntity createVisuEntity() {
		return new VisuEntityImpl();
	}

	@Override
	public VisuFile createVisuFile() {
		return new VisuFileImpl();
	}
}
