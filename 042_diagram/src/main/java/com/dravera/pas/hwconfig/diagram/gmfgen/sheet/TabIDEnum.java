/*
 * Ties each tab of the property sheet to its tab id, so code can work with a constant instead of
 * comparing id strings.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

/**
 * The tabs of the hardware configuration's property sheet, by their ids in the plug-in's property
 * tabs.
 */
public enum TabIDEnum {

	PROPERTIES("property.tab.hwconfig.properties"), //$NON-NLS-1$
	PSSU("property.tab.hwconfig.pssu"), //$NON-NLS-1$
	PSS67("property.tab.hwconfig.pss67"), //$NON-NLS-1$
	CHANNEL("property.tab.hwconfig.channel"); //$NON-NLS-1$

	private final String _tabId;

	TabIDEnum(String tabId) {
		_tabId = tabId;
	}

	public String getTabId() {
		return _tabId;
	}

	/**
	 * @return the tab of the id, or PROPERTIES for an id of no hardware configuration tab
	 */
	public static TabIDEnum resolveTabId2Enum(String tabId) {
		// A linear scan over the constants. A null id matches none of them, because equals on a
		// non-null id returns false, so it yields PROPERTIES.
		for (TabIDEnum tab : values()) {
			if (tab._tabId.equals(tabId)) {
				return tab;
			}
		}
		return PROPERTIES;
	}
}
