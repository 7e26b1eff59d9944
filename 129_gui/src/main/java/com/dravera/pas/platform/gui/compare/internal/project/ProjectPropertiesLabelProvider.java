/*
 * Supplies the icons and text for the project properties compare tree. The properties node and its
 * subnodes share one bundled icon. Any other wrapped object falls back to LabelProvider's
 * defaults.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProjectPropertiesLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		// Elements must be IPasObjectProvider wrappers; the icon and text depend on the wrapped
		// object.
		element = ((IPasObjectProvider) element).getPasObject();
		if (element instanceof ProjectPropertiesNode) {
			return PlatformUIPlugin.getDefault().getBundledImage(
					"icons/full/eview16/prop_ps.gif");
		}else
		if (element instanceof ProjectPropertiesSubNode) {
			return PlatformUIPlugin.getDefault().getBundledImage(
					"icons/full/eview16/prop_ps.gif");
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		element = ((IPasObjectProvider) element).getPasObject();
		if (element instanceof ProjectPropertiesNode) {
			return element.toString();
		}else
		if (element instanceof ProjectPropertiesSubNode) {
			// A subnode shows its property name rather than its toString, which returns the
			// version value.
			return ((ProjectPropertiesSubNode) element).get_name();
		}
		return super.getText(element);
	}

}
