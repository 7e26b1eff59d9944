/*
 * Wraps one tracing cross-reference result as a category node for the cross-reference view. It
 * supplies an icon, the tracing rules label, high priority, the wrapped data and a table renderer
 * over that data.
 */
package com.dravera.pas.tracing.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;

import org.eclipse.swt.graphics.Image;

public class TracingCrossReferenceCategory implements ICrossReferenceCategory {

	private final ICrossReferenceResultData _data;
	private ICrossReferenceTableRenderer _renderer;

	public TracingCrossReferenceCategory(ICrossReferenceResultData dataObject) {
		_data = dataObject;
	}

	public Image getImage() {
		return TracingRulesPlugin.getTracingImage();
	}

	public String getText() {
		return Messages.TRACINGRULESNODE_TEXT;
	}

	public ICrossReferenceService.Priority getPriority() {
		return ICrossReferenceService.Priority.HIGH;
	}

	public ICrossReferenceResultData getData() {
		return _data;
	}

	/**
	 * The type argument is ignored. Every call returns the same table renderer, which is created
	 * from the wrapped data on the first call and kept in the field afterwards.
	 */
	public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type) {
		if(_renderer == null) {
			_renderer = new TracingCrossReferenceTableRenderer(_data);
		}
		return _renderer;
	}
}
