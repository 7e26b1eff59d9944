/*
 * Declares a single no-argument downloadProject callback for implementers to supply.
 */
package com.dravera.pas.platform.license.gui.views;

public interface IDownloadProjectExtensionPoint {
	void downloadProject();
}
