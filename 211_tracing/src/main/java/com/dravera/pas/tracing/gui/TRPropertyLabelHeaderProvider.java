package com.dravera.pas.tracing.gui;

import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.swt.graphics.Image;

/**
 * Label Header provider for Tracing Rules, which will be called from the properties view. This label header provider provides image and name of the tracing rules.
 *
 * 
 */
public class TRPropertyLabelHeaderProvider implements ILabelHeaderProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider
	 * #getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		// Every TraceRule gets the same container image, whatever its name or state.
		if (element instanceof TraceRule) {
			// Show only the default image for TraceRule.
			return TracingRulesPlugin.getTracingContainerImage();
		}

		// Elements that are not TraceRule get no image here.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider
	 * #getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		// The header always shows the fixed node text, not the name of the individual rule.
		if (element instanceof TraceRule) {
			// Show only the static name for Trace Rules.
			return com.dravera.pas.tracing.control.internal.resources.Messages.TRACINGRULESNODE_TEXT;
		}

		return null;
	}

}
