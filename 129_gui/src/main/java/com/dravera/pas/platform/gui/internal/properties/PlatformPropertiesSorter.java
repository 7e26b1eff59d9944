/*
 * Reorders property sheet entries so that seven known features come first in a fixed order: name,
 * creation date, last modification date, author, comment, project directory, then disable online
 * change. An entry is recognised by comparing its description with the localized feature strings
 * from two EMF edit plugins. All other entries follow in their original order, and the result is
 * written back into the same array.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.apache.log4j.Logger;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("restriction")
public class PlatformPropertiesSorter extends PropertySheetSorter {

    private static Logger logger = null;

    /**
     * The logger is created on the first call and reused after that.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PlatformPropertiesSorter.class);
        }
        return logger;
    }

    @Override
    public void sort(IPropertySheetEntry[] entries) {
        // The result has at least seven slots, so every fixed slot fits whatever the input's length.
        IPropertySheetEntry[] entriesSorted = new IPropertySheetEntry[Math.max(7, entries.length)];

        for (int i = 0; i < entries.length; i++) {
            // Entries without a description never match a slot and end up among the remaining
            // entries.
            if(entries[i].getDescription() != null) {
                // When two entries share a description, the later one takes the slot and the
                // earlier one falls through to the remaining entries.
                if (entries[i].getDescription().equals(FrameworkEditPlugin.INSTANCE.getString("_UI_PObject_name_feature", true))) {
                    entriesSorted[0] = entries[i];
                }
                if (entries[i].getDescription().equals(FrameworkEditPlugin.INSTANCE.getString("_UI_PObject_creationDate_feature", true))) {
                    entriesSorted[1] = entries[i];
                }
                if (entries[i].getDescription().equals(FrameworkEditPlugin.INSTANCE.getString("_UI_PObject_lastModificationDate_feature", true))) {
                    entriesSorted[2] = entries[i];
                }
                if (entries[i].getDescription().equals(FrameworkEditPlugin.INSTANCE.getString("_UI_PVersionObject_author_feature", true))) {
                    entriesSorted[3] = entries[i];
                }
                if (entries[i].getDescription().equals(FrameworkEditPlugin.INSTANCE.getString("_UI_PVersionObject_comment_feature", true))) {
                    entriesSorted[4] = entries[i];
                }
                if (entries[i].getDescription().equals(PasProjectEditPlugin.INSTANCE.getString("_UI_ProjectProperties_projectDirectory_feature", true))) {
                    entriesSorted[5] = entries[i];
                }
                if (entries[i].getDescription().equals(PasProjectEditPlugin.INSTANCE.getString("_UI_ProjectProperties_disableOnlineChange_feature", true))) {
                    entriesSorted[6] = entries[i];
                }
            }
        }

        // Matched entries come first in slot order, followed by the remaining entries in their
        // original order; the result is written back into the caller's array.
        List<IPropertySheetEntry> ordered = new ArrayList<IPropertySheetEntry>(entries.length);
        // Trace: input [comment, X, name] fills slot 0 with name and slot 4 with comment, so the
        // list becomes [name, comment], and X is then appended.
        for (IPropertySheetEntry entry : entriesSorted) {
            if (entry != null) {
                ordered.add(entry);
            }
        }
        for (IPropertySheetEntry entry : entries) {
            // contains compares with equals, so an entry already placed in a slot is not added
            // twice.
            if (!ordered.contains(entry)) {
                ordered.add(entry);
            }
        }
        // With distinct entries the list holds exactly entries.length items, so toArray fills the
        // caller's array in place.
        ordered.toArray(entries);
    }

}
