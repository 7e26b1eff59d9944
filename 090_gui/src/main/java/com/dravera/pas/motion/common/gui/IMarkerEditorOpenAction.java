/*
 * Callback contract for opening an editor on a given problem marker.
 */
package com.dravera.pas.motion.common.gui;

import org.eclipse.core.resources.IMarker;

public interface IMarkerEditorOpenAction {

	void doOpen(IMarker problemMarker);
}
