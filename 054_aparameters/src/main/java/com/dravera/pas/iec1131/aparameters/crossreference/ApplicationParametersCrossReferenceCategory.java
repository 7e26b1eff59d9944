/*
 * Wraps one application-parameters cross-reference result in a category that the cross-reference
 * view shows with an image, a label and a high priority. The result data given to the constructor
 * is returned unchanged by getData. The same data also feeds the table renderer that getRenderer
 * builds when it is first asked for.
 */
package com.dravera.pas.iec1131.aparameters.crossreference;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;

import org.eclipse.swt.graphics.Image;

/**
 * A category for showing different types objects, which consist of the result of a search
 * performed via the cross reference service. This category shows the application parameters
 * which reference the requested link.
 */
public class ApplicationParametersCrossReferenceCategory implements ICrossReferenceCategory {

	private final ICrossReferenceResultData _data;
	/**
	 * Stays null until the first getRenderer call, which creates it; later calls reuse it.
	 */
	private ICrossReferenceTableRenderer _renderer;

	public ApplicationParametersCrossReferenceCategory(ICrossReferenceResultData dataObject) {
		_data = dataObject;
	}

	@Override
	public Image getImage() {
		return AParametersPlugin.getApplicationParametersImage();
	}

	@Override
	public String getText() {
		return Messages.ApplicationParametersNode_Text;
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
		// The requested renderer type is ignored, so every call returns the same table renderer,
		// built over the stored result data.
		if (_renderer == null) {
			_renderer = new ApplicationParametersCrossReferenceTableRenderer(_data);
		}
		return _renderer;
	}

}
