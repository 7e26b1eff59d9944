/*
 * The project is fetched from the project manager at construction and may be null when no project
 * is active.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

/**
 * Sent before and after all editors are saved; it concerns the active project.
 */
public class SaveEvent extends PasEvent {

	public SaveEvent(String type) {
		super(type, PlatformLogicPlugin.getProjectManager().getActivePasProject());
	}
}
