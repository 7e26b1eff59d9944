/*
 * Wraps one configuration element of the shortcut bar extension point. It reads the name, icon and
 * hot icon attributes and instantiates the class attribute as an AbstractShortcutBarItem. Display,
 * selection, deselection and filter queries are forwarded to that item. With no item, canDisplay
 * is false, the selection calls do nothing and getValidElements returns null. Each image is
 * created through a new LocalResourceManager over the JFace shared resources.
 */
package com.dravera.pas.platform.gui.internal.shortcutBar;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.graphics.Image;

@SuppressWarnings("restriction")
public class ShortcutBarElement {

	private String							_elementName;
	private Image							_elementImage;
	private Image							_hotImage;
	private AbstractShortcutBarItem			_elementClass;

	/**
	 * get the shortcut bar item created from the class attribute
	 * of the extension
	 * 
	 * @return the item, or null if none was created
	 */
	public final AbstractShortcutBarItem getElementClass() {
		return _elementClass;
	}


	public ShortcutBarElement(IConfigurationElement pElem) {

		ImageDescriptor elementImageDescriptor = null;

		// A null element gets an empty name, default images and no item, so it is never displayed.
		if (pElem == null) {
			_elementName = "";
			_elementImage = createImage(null);
			_hotImage = createImage(null);
			_elementClass = null;
			
		} else {
			_elementName = pElem.getAttribute(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_NAME);
			// Defaulting to an empty string keeps getName non-null, which PasShortcutBar relies on
			// when it calls equals on the name.
			if(_elementName == null) {
				_elementName = "";
			}
			String iconName = pElem.getAttribute(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_ICON);

			// The icon path is resolved inside the plugin that declared the extension, identified
			// by its namespace identifier.
			if(iconName != null) {
				IExtension ext = pElem.getDeclaringExtension();
				String pluginId = ext.getNamespaceIdentifier();

				elementImageDescriptor = PlatformLogicPlugin.imageDescriptorFromPlugin(pluginId, iconName);
			} 

			_elementImage = createImage(elementImageDescriptor);
			
			// elementImageDescriptor is reused here, so without a hot icon attribute the hot image
			// falls back to the normal icon's descriptor, or to the default image if neither is
			// set.
			iconName = pElem.getAttribute(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_HOTICON);
			if(iconName != null) {
				IExtension ext = pElem.getDeclaringExtension();
				String pluginId = ext.getNamespaceIdentifier();

				elementImageDescriptor = PlatformLogicPlugin.imageDescriptorFromPlugin(pluginId, iconName);
			} 

			_hotImage = createImage(elementImageDescriptor);

			// If instantiation fails or the class is not an AbstractShortcutBarItem, the exception
			// is logged and _elementClass stays null, which hides the element.
			if(pElem.getAttribute(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {
				try {
					_elementClass = (AbstractShortcutBarItem) pElem.createExecutableExtension(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_CLASS);
				}
				catch(CoreException pExc) {
					ExceptionLogger.logException(pExc);
					pExc.printStackTrace();
					FrameworkEditPlugin.getPlugin().log(pExc);
				}
				catch(ClassCastException exception) {
					ExceptionLogger.logException(exception);
					exception.printStackTrace();
					FrameworkEditPlugin.getPlugin().log(exception);
				}
			}
		}
	}

	/**
	 * Get an Image based on the ImageDescriptor if null then it
	 * works out the default based on JFace resources
	 * @param imageDesc
	 * @return
	 */
	private Image createImage(final ImageDescriptor imageDesc) {
		// createImageWithDefault substitutes a default image when the descriptor is null.
		LocalResourceManager resourceManager = new LocalResourceManager(JFaceResources.getResources());
		return resourceManager.createImageWithDefault(imageDesc);
	}

	
	public String getName() {
		return _elementName;
	}

	
	public Image getImage() {
		return _elementImage;
	}
	
	
	public boolean canDisplay() {
		boolean display = false;
		
		if(_elementClass != null) {
			display = _elementClass.canDisplay();
		}
		return display;
		
	}
	public void itemSelected() {
		if(_elementClass != null) {
			_elementClass.itemSelected();
		}
	}

	public void itemDeselected() {
		if(_elementClass != null) {
			_elementClass.itemDeselected();
		}
	}

	/**
	 * The returned names are matched by ShortcutBarFilterManager as class-name suffixes.
	 */
	public String[] getValidElements() {
		if(_elementClass != null) {
			return _elementClass.getValidFilterElements();
		}
		return null;
	}


	public Image getHotImage() {
		return _hotImage;
	}


	public void setHotImage(Image pHotImage) {
		_hotImage = pHotImage;
	}




}
