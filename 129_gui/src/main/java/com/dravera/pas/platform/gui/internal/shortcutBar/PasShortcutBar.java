package com.dravera.pas.platform.gui.internal.shortcutBar;

import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPropertyChangeListner;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * This class is not to be modified any way. You want to add functions, than add
 * plugins to the ShortCut bar.
 * 
 */
@SuppressWarnings("restriction")
public class PasShortcutBar implements IPropertyChangeListner {

	private ToolBar _perspectiveBar = null;


	/**
	 * get the parent composite of it, and it will then display all the
	 * shortcuts.
	 * 
	 * @param pParentComposite
	 */
	public PasShortcutBar(Composite pParentComposite) {
		if (pParentComposite != null) {
			IConfigurationElement[] elems = getIDs();
			addShortcutBarElements(pParentComposite, elems);
			// Registered only when a parent was given, so a bar built with null never receives
			// update() calls.
			PlatformLogicPlugin.getProjectManager().addPropertyListner(this);
		}
	}

	/**
	 * Checks if current ToolBar is disposed and returns the result.
	 */
	public boolean isDisposed() {
		// Reports false when the tool bar was never created.
		boolean disposed = false;
		if (_perspectiveBar != null) {
			if (_perspectiveBar.isDisposed()) {
				return true;
			}			
		}
		return disposed;
	}

	/**
	 * Gets the configuration elements of the shortcut bar extension point
	 * which configures the links to the view/editor plugins.
	 * 
	 * @return the list of IConfigurationElement, or null if there is no registry
	 */
	private IConfigurationElement[] getIDs() {
		final IExtensionRegistry registry = Platform.getExtensionRegistry();

		// Null from here makes addShortcutBarElements return early, so no tool bar is created and
		// _perspectiveBar stays null.
		if (registry == null) {
			return null;
		}
		final IExtensionPoint extensionPoint = registry
				.getExtensionPoint(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT);
		// Throws NullPointerException if no extension point with this ID is registered.
		return extensionPoint.getConfigurationElements();

	}

	/**
	 * It takes the list of the configuration elements of the extension points
	 * for the view and editor in shortcut menu as an argument and add the
	 * toolbar item to the shortcut bar with images
	 * 
	 * @param pElemList
	 *            - Holds the ID for the shortcut bar
	 */

	private void addShortcutBarElements(final Composite pParentComposite,
			final IConfigurationElement[] pElemList) {
		if (pElemList == null) {
			return;
		}

		// The bar starts disabled; update() enables it only once the project manager reports an
		// active project.
		_perspectiveBar = new ToolBar(pParentComposite, 8389392);
		_perspectiveBar.setEnabled(false);
		ShortcutBarElement[] shortcutElements = new ShortcutBarElement[pElemList.length];
		for (int i = 0; i < pElemList.length; i++) {
			final IConfigurationElement iConfigurationElement = pElemList[i];
			ShortcutBarElement elem = new ShortcutBarElement(iConfigurationElement);	
			shortcutElements[i] = elem;
		}

		addToolItems(_perspectiveBar, shortcutElements);
	}

	/**
	 * Get the current selected toolItem of the shortcut bar
	 * @return ToolItem selected
	 */
	public ToolItem getCurrentSelection() {
		ToolItem selectedItem = null;
		boolean found = false;

		if(_perspectiveBar != null) {
			ToolItem[] toolItems = _perspectiveBar.getItems();
			// Returns the first selected item in tool bar order, or null when nothing is selected
			// or no bar exists.
			for (int i =0; i < toolItems.length && !found; i++) {
				if(toolItems[i].getSelection()) {
					selectedItem = toolItems[i];
					found = true;
				}
			}
		}

		return selectedItem;

	}

	/**
	 * Add the tool items
	 * @param elements
	 */
	private void addToolItems(final ToolBar perspectiveBar, final ShortcutBarElement[] elements) {
		// Two passes put the project shortcut first and selected, whatever its order among the
		// extensions; the rest keep registry order.
		int projectPosition = -1;
		for (int i = 0; i < elements.length; i++) {
			// Matched by display name against the localized resource string, so a renamed or
			// retranslated label loses the first position. If several elements match, each is
			// added and selected here, but only the last index is skipped in the second pass.
			if(elements[i].getName().equals(Platform.getResourceString(PlatformUIPlugin.getDefault().getBundle(), "%_UI_Project_ShortcutBar"))) {
				projectPosition = i;
				ToolItem item = addToolItem(perspectiveBar, elements[i]);
				if(item != null) {
					item.setSelection(true);
				}
			}
		}

		for (int i = 0; i < elements.length; i++) {
			if (i != projectPosition) { /* Exclude Project item, it has been added already */
				addToolItem(perspectiveBar, elements[i]);

			}
		}
	}

	/**
	 * Add the a single tool item
	 * @param element
	 */
	private ToolItem addToolItem(final ToolBar perspectiveBar, final ShortcutBarElement element) {
		ToolItem item = null;
		// Elements without a created item class never get a tool item, so the bar may hold fewer
		// items than there are extensions.
		if(element.canDisplay()) {

			// Items are added to the field, not the perspectiveBar argument; both refer to the
			// same bar here.
			item = new ToolItem(_perspectiveBar, 8388624);
			item.setImage(element.getImage());
			item.setText(element.getName());
			item.setHotImage(element.getHotImage());
			item.setToolTipText(element.getName());
			// notifyPluginsOfSelection reads this data back and casts it to ShortcutBarElement.
			item.setData(element);
			item.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					notifyPluginsOfSelection((ToolItem)e.getSource());
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});

		}
		return item;
	}

	/**
	 * Notifies any plugins etc of select and de-select
	 * @param selectedItem
	 */
	private void notifyPluginsOfSelection(final ToolItem selectedItem) {
		ShortcutBarElement pluginShortcutItem = (ShortcutBarElement)selectedItem.getData();
		if(selectedItem.getSelection()) {
			pluginShortcutItem.itemSelected();
			// The viewer is refreshed only on selection so its filters re-run against the newly
			// selected shortcut.
			ProjectViewManager.getCommonViewer().refresh();
		} else {
			pluginShortcutItem.itemDeselected();
		}
	}

	/**
	 * Get the ToolBar created for the shortcuts
	 * 
	 * @return _perspectiveBar
	 */
	public ToolBar getToolBar() {
		return _perspectiveBar;
	}


	/**
	 * Enables the shortcut bar only while a project is active.
	 */
	@Override
	public void update(Object pObject) {
		if(PlatformLogicPlugin.getProjectManager().getActiveProject() == null) {
			// _perspectiveBar is null when no registry or no parent was given; a notification
			// would then throw here.
			if(!_perspectiveBar.isDisposed()) {
				_perspectiveBar.setEnabled(false);
			}
		} else {
			if(!_perspectiveBar.isDisposed()) {
				_perspectiveBar.setEnabled(true);
			}
		}
	}

}
