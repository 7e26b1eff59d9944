package com.dravera.pas.platform.gui.palette.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * Default implementation of {@link AbstractPaletteFilterHandler} for the {@link PaletteRoot} of a
 * {@link PaletteViewer}.<br>
 * <p>
 * Logic / Algorithm:<br>
 * <ul style="list-style-type:disc">
 * <li>Separators are skipped</li>
 * <li>Every showable {@link PaletteDrawer} is added to the map and its children are checked</li>
 * <li>An entry matches if its label contains the filter text, ignoring case</li>
 * </ul>
 * </p>
 */
public class DefaultPaletteFilterHandler extends AbstractPaletteFilterHandler {

    /**
     * Constructor.
     * 
     * @param pv
     */
    public DefaultPaletteFilterHandler(PaletteViewer pv) {
        super(pv);
    }

    /**
     * Every showable drawer gets a list even when nothing matches, so setPaletteEntryVisibilities
     * can hide that drawer.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void populateMatchingEntryMap(String filterText,
            @SuppressWarnings("rawtypes") List children, Map<PaletteDrawer, List<PaletteEntry>> matchingEntryMap) {
        for (Object child : children) {
            if (isShowableEntry(child)) {

                if (child instanceof PaletteSeparator) {
                    continue;
                } else if (child instanceof PaletteContainer) {
                    // check further children
                    if (child instanceof PaletteDrawer) {
                        // add current matchingEntryList for the drawer:
                        if (!matchingEntryMap.containsKey(child)) {
                            // Created before recursing, so that matches found among the drawer's
                            // own children find their list.
                            matchingEntryMap.put((PaletteDrawer) child, new ArrayList<PaletteEntry>());
                        }
                        // Containers that are not drawers are neither recorded nor descended into.
                        populateMatchingEntryMap(filterText, ((PaletteDrawer) child).getChildren(), matchingEntryMap);
                    }
                } else {
                    // compare all child-PaletteEntries with filterText:
                    PaletteEntry entry = (PaletteEntry) child;
                    // Case-insensitive contains match, e.g. "val" matches "Valve". getLabel must
                    // not return null here.
                    String name = entry.getLabel().toUpperCase();
                    if (name.contains(filterText.toUpperCase())) {
                        // entry matches filterText:
                        // record it as a match of its parent drawer
                        List<PaletteEntry> matches = matchingEntryMap.get((PaletteDrawer) entry.getParent());
                        matches.add(entry);
                    }
                }
            }
        }
    }
}
