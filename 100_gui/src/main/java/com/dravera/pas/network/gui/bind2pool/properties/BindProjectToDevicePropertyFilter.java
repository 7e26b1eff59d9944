/*
 * A property filter that accepts only an IPasProject whose Eclipse project is open and not corrupt
 * on disk, and rejects every other object.
 */
package com.dravera.pas.network.gui.bind2pool.properties;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.IFilter;

public class BindProjectToDevicePropertyFilter implements IFilter {

	public boolean select(final Object object) {
		if (object instanceof IPasProject) {
			final IPasProject project = (IPasProject) object;
			final boolean enable = project.isEclipseProjectOpen() && !project.isProjectCorruptOnDisk();
			return enable;
		}
		return false;
	}
}
