// The runtime model of the visualisation: what the visualisation build step writes into its documents.
package com.dravera.pas.visu.runtime.model.runtimemodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A file the visualisation entity downloads: its name and its bytes.
 */
public interface VisuFile extends EObject {

	String getName();

	void setName(String value);

	/**
	 * The shown implementation returns its own array without copying, so edits to it reach the
	 * file.
	 */
	byte[] getContents();

	void setContents(byte[] value);
}
