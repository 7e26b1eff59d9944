// The runtime model of the visualisation: what the visualisation build step writes into its documents.
package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Stores the name and the byte array as given; getContents returns that same array, so a caller
 * changing it changes the file, and an unset file yields null for both.
 */
public class VisuFileImpl extends MinimalEObjectImpl.Container implements VisuFile {

	protected String name;
	protected byte[] contents;

	protected VisuFileImpl() {
		super();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String value) {
		name = value;
	}

	@Override
	public byte[] getContents() {
		return contents;
	}

	@Override
	public void setContents(byte[] value) {
		contents = value;
	}
}
