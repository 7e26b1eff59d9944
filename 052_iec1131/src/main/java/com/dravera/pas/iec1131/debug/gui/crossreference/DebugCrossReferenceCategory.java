/*
 * Cross reference view category for watch list results. It shows the variable watch icon and the
 * result data's name at high priority, and hands out a single table renderer built for the data's
 * project.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;

import org.eclipse.swt.graphics.Image;

/**
 * The watch lists category of the cross reference view, shown by the
 * {@link DebugCrossReferenceTableRenderer}.
 */
public class DebugCrossReferenceCategory implements ICrossReferenceCategory {

	/**
	 * The results that both the category and its renderer show.
	 */
	private final ICrossReferenceResultData _data;
	private ICrossReferenceTableRenderer _renderer;

	public DebugCrossReferenceCategory(ICrossReferenceResultData data) {
		_data = data;
	}

	@Override
	public Image getImage() {
		return DebugUIPlugin.getDefault().getImageRegistry().get(DebugUIPlugin.VAR_WATCH_ICON_ID);
	}

	@Override
	public String getText() {
		return _data.getName();
	}

	@Override
	public ICrossReferenceService.Priority getPriority() {
		return ICrossReferenceService.Priority.HIGH;
	}

	@Override
	public ICrossReferenceResultData getData() {
		return _data;
	}

	@Override
	public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type) {
		// Created on the first request and reused for every later one, whatever renderer type is
		// asked for; the project comes from the request details of the result data.
		if (_renderer == null) {
			_renderer = new DebugCrossReferenceTableRenderer(_data.getCrossReferenceRequestDetails().getProject(), _data);
		}
		return _renderer;
	}
}
