/*
 * Keeps diagram copies on the project manager's shared clipboard through one instance.
 * setSelections wraps a copy of the map in a one-element HashSet, and getSelections accepts only
 * that exact shape, so anything else left there, such as another kind of copy or an empty
 * clipboard, reads as null.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * The clipboard of blocks copied inside a diagram: the copied blocks keyed by where they were,
 * kept in the project manager's clipboard as a set holding the one map (the form
 * PageUtils.clearClipboard looks for).
 */
public final class PageClipboard {

	private static final PageClipboard INSTANCE = new PageClipboard();

	private PageClipboard() {
	}

	public static PageClipboard instance() {
		return INSTANCE;
	}

	/**
	 * The map is copied, so later changes to the caller's map do not reach the clipboard; an empty
	 * map is stored as well and reads back as an empty map, not null.
	 */
	public void setSelections(Map<CopyLocationInfo, AbstractBlock> items) {
		HashSet<Object> content = new HashSet<>();
		content.add(new HashMap<>(items));
		PlatformLogicPlugin.getProjectManager().setClipboard(content);
	}

	/** @return the blocks copied in a diagram, null when the clipboard holds none */
	@SuppressWarnings("unchecked")
	public Map<CopyLocationInfo, AbstractBlock> getSelections() {
		Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
		if (clipboard instanceof HashSet && clipboard.size() == 1) {
			Object value = clipboard.iterator().next();
			if (value instanceof HashMap) {
				return (Map<CopyLocationInfo, AbstractBlock>) value;
			}
		}
		return null;
	}
}
