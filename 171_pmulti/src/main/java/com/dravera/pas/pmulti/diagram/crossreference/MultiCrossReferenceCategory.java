/*
 * Describes one entry of the cross-reference view: its label, icon, priority, result data and the
 * table renderer that shows that data. The label comes from the result data, and the renderer is
 * built from that same data.
 */
package com.dravera.pas.pmulti.diagram.crossreference;

import org.eclipse.swt.graphics.Image;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData;

/**
 * The category of the cross reference view listing where the multi pages use a variable: the
 * blocks (with their pages) and ladder points connected to it.
 */
public class MultiCrossReferenceCategory implements ICrossReferenceCategory {

	private final ICrossReferenceResultData _data;
	private MultiCrossReferenceTableRenderer _renderer;

	public MultiCrossReferenceCategory(ICrossReferenceResultData dataObject) {
		_data = dataObject;
	}

	/**
	 * Only variable result data carries a name. Any other kind of result data is labelled with an
	 * empty string.
	 */
	@Override
	public String getText() {
		return _data instanceof MultiVariableCrossReferenceResultData
				? ((MultiVariableCrossReferenceResultData) _data).getName() : ""; //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/PmultiDiagramFile.gif"); //$NON-NLS-1$
	}

	@Override
	public ICrossReferenceService.Priority getPriority() {
		return ICrossReferenceService.Priority.HIGH;
	}

	@Override
	public ICrossReferenceResultData getData() {
		return _data;
	}

	/**
	 * The renderer is created on the first call and reused afterwards. Every renderer type
	 * requested gets the same table renderer, so the view never gets a different renderer kind
	 * from this category.
	 */
	@Override
	public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type) {
		if (_renderer == null) {
			_renderer = new MultiCrossReferenceTableRenderer(_data);
		}
		return _renderer;
	}
}
