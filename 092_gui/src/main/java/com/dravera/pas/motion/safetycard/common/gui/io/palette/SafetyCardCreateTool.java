/*
 * Defines a GEF palette entry that creates a safety card block from a single creation factory.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.palette;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Palette entry that creates a safety card block (safety or logical function) from its factory,
 * by clicking into the diagram or by dragging the entry onto it.
 */
public class SafetyCardCreateTool extends CombinedTemplateCreationEntry {

	public SafetyCardCreateTool(String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		// The factory is passed both as the drag template and as the creation factory, so a click
		// and a drag build the same object.
		super(label, shortDesc, factory, factory, iconSmall, iconLarge);
	}
}
