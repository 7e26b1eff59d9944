package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.platform.gui.palette.filter.AbstractPaletteFilterHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * Filters the module palette: an entry matches when its label or description contains the filter
 * text, ignoring case.
 * 
 * @generated NOT
 */
public class HwconfigPaletteFilter extends AbstractPaletteFilterHandler {

	private String lastFilterText = ""; //$NON-NLS-1$

	public HwconfigPaletteFilter(PaletteViewer pv) {
		super(pv);
	}

	@Override
	public void handleFilter(String filterText) {
		lastFilterText = filterText == null ? "" : filterText; //$NON-NLS-1$
		super.handleFilter(lastFilterText);
	}

	/**
	 * Applies the last filter text again, after the palette's entries changed.
	 */
	public void refreshFilter() {
		super.handleFilter(lastFilterText);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void populateMatchingEntryMap(String filterText, List children,
			Map<PaletteDrawer, List<PaletteEntry>> matchingEntryMap) {
		String text = filterText.toLowerCase(Locale.ROOT);
		for (Object child : children) {
			if (child instanceof PaletteDrawer) {
				PaletteDrawer drawer = (PaletteDrawer) child;
				List<PaletteEntry> matching = new ArrayList<PaletteEntry>();
				collectMatching(text, drawer, matching);
				if (!matching.isEmpty()) {
					matchingEntryMap.put(drawer, matching);
				}
			}
		}
	}

	private void collectMatching(String text, PaletteContainer container, List<PaletteEntry> matching) {
		for (Object child : container.getChildren()) {
			if (child instanceof PaletteContainer) {
				collectMatching(text, (PaletteContainer) child, matching);
			} else if (child instanceof PaletteEntry && matches(text, (PaletteEntry) child)) {
				matching.add((PaletteEntry) child);
			}
		}
	}

	private static boolean matches(String text, PaletteEntry entry) {
		return contains(entry.getLabel(), text) || contains(entry.getDescription(), text);
	}

	private static boolean contains(String value, String text) {
		return value != null && value.toLowerCase(Locale.ROOT).contains(text);
	}
}
