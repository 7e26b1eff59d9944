/*
 * Describes one group of cross-reference results for display: its label and image, a priority for
 * ranking, the result data it shows, and a renderer picked by renderer type.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import org.eclipse.swt.graphics.Image;

public interface ICrossReferenceCategory {

	String getText();

	Image getImage();

	ICrossReferenceService.Priority getPriority();

	ICrossReferenceResultData getData();

	ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type);

}
