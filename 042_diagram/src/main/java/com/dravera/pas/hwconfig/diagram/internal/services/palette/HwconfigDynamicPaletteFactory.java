/*
 * Builds the module palette from the catalogue's config items. contributeToPalette sorts a copy of
 * the items by palette index and groups them into drawers by drawer name. Within a drawer it
 * groups them into stacks by stack name. It wraps each item in a HwconfigPaletteToolEntry, then
 * adds the favourites drawer and the catalogue drawers to the root. Each entry creates a
 * ModuleCreationTool whose extended data maps MODULE_KEY to the entry's config item, and that tool
 * also supplies the creation request used when an entry is dropped.
 */
package com.dravera.pas.hwconfig.diagram.internal.services.palette;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.tools.ModuleCreationTool;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteStack;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider;
import org.eclipse.ui.IEditorPart;

/**
 * Fills the palette of the hardware configuration editor with the modules of the catalogue (the
 * palette entries of the hardware configuration's configuration): one drawer per catalogue drawer,
 * the modules of a stack in one palette stack, in palette order, and the favourites drawer.
 */
public class HwconfigDynamicPaletteFactory extends AbstractProvider implements IPaletteProvider {

	/** The key of the catalogue entry in the extended data of the creation tool and its requests. */
	public static final String MODULE_KEY = "Module"; //$NON-NLS-1$

	/**
	 * A palette entry that creates one module of the catalogue.
	 */
	public static class HwconfigPaletteToolEntry extends ToolEntry {

		private final HwconfigConfigItem _configItem;

		private boolean _showable = true;

		public HwconfigPaletteToolEntry(HwconfigConfigItem configItem) {
			super(configItem.getName(), PluginTexts.Palette_Entry_TOOLTIP,
					HwconfigImageUtils.getInstance().getImageDescriptor(configItem.getFileName()), null,
					ModuleCreationTool.class);
			_configItem = configItem;
			setId(configItem.getName());
		}

		public HwconfigConfigItem getConfigItem() {
			return _configItem;
		}

		/** The variant of the module (default, rail, rugged ...). */
		public VariantType getVariant() {
			return _configItem.getVariant();
		}

		/** The catalogue identifier of the module, as the device types list their supported modules. */
		public Integer getIdentifier() {
			return Integer.valueOf(_configItem.getIdentifier());
		}

		/** Whether the entry may be shown (it is shown unless hidden for another variant). */
		public boolean isShowable() {
			return _showable;
		}

		public void hidePaletteEntry() {
			setVisible(false);
		}

		public void showPaletteEntry() {
			// A hidden entry reappears only while its showable flag is true.
			if (_showable) {
				setVisible(true);
			}
		}

		@Override
		public Tool createTool() {
			// Overrides ToolEntry's reflective tool creation so that each new tool receives fresh
			// extended data carrying the config item.
			ModuleCreationTool tool = new ModuleCreationTool();
			tool.setExtendedData(createExtendedData());
			return tool;
		}

		/**
		 * @return the request that creates the module where it is dropped
		 */
		public Request createCreateRequest() {
			// Builds a throwaway tool only to get a request with the same extended data that a
			// palette click would use.
			ModuleCreationTool tool = (ModuleCreationTool) createTool();
			return tool.createModuleRequest();
		}

		private Map<Object, Object> createExtendedData() {
			// A new map for each tool, so one tool's data is not shared with another.
			Map<Object, Object> data = new HashMap<Object, Object>();
			data.put(MODULE_KEY, _configItem);
			return data;
		}
	}

	public void contributeToPalette(IEditorPart editor, Object content, PaletteRoot root) {
		// A copy, so sorting does not reorder the list held by HwconfigConfigUtil.
		List<HwconfigConfigItem> items = new ArrayList<HwconfigConfigItem>(HwconfigConfigUtil.getInstance().getConfigItems());
		// List.sort is stable: items with an equal palette index keep the order the configuration
		// gives them.
		items.sort(Comparator.comparingInt(HwconfigConfigItem::getPaletteIndex));
		// Insertion order is kept, so drawers appear in the order of their first item by palette
		// index.
		Map<String, PaletteDrawer> drawers = new LinkedHashMap<String, PaletteDrawer>();
		Map<String, PaletteStack> stacks = new HashMap<String, PaletteStack>();
		for (HwconfigConfigItem item : items) {
			PaletteDrawer drawer = drawers.get(item.getDrawer());
			if (drawer == null) {
				drawer = new PaletteDrawer(item.getDrawer());
				drawers.put(item.getDrawer(), drawer);
			}
			PaletteContainer container = drawer;
			String stackName = item.getStackName();
			if (stackName != null && !stackName.isEmpty()) {
				// Keys combine drawer and stack name, so a stack name used in two drawers gives
				// two separate stacks, with keys such as IO/Digital and Bus/Digital.
				String key = item.getDrawer() + '/' + stackName;
				PaletteStack stack = stacks.get(key);
				if (stack == null) {
					stack = new PaletteStack(stackName, null, null);
					stacks.put(key, stack);
					// The stack is added with its first item, so its place among the drawer's
					// entries follows that item's palette index.
					drawer.add(stack);
				}
				container = stack;
			}
			container.add(new HwconfigPaletteToolEntry(item));
		}
		// Inserted at the current end of the root's children, so it comes after entries already in
		// the root and before the catalogue drawers added below.
		FavouritesUtil.createFavouritesDrawer(root, root.getChildren().size());
		for (PaletteDrawer drawer : drawers.values()) {
			root.add(drawer);
		}
	}

	public boolean provides(IOperation operation) {
		return false;
	}
}
