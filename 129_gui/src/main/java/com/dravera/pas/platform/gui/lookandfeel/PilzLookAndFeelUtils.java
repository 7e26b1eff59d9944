package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.progress.UIJob;

/**
 * Responsible for triggering an on-the-fly change of the look and feel as the system is running related to table/tree.
 * 
 *
 */
public class PilzLookAndFeelUtils {

    /** Shared instance of colour to set odd rows */
    private static final Color ODD_ROW_COLOR = ColorManager.INSTANCE.getColor(PilzColorEnum.GREY_5); 
    /** Shared instance of colour to set even rows */
    private static final Color EVEN_ROW_COLOR = ColorManager.INSTANCE.getColor(PilzColorEnum.WHITE);
    /** Counter for storing position in the tree structure from the traversal caller for keeping track of which rows to alternate colour on */
    private static int _rowIndex;

    /**
     * Updates the look and feel of the table based on the default styling (which is alternate rows in grey/white).
     * 
     * @param table The table to update the look and feel on
     */
    public static void applyPilzLookAndFeelToTable(Table table) {
        // If the table has been destroyed, no need to update the look or feel
        if (table == null || table.isDisposed()) {
            return;
        }

        // The default background differs between platforms, so we explicitly set it to white
        table.setBackground(EVEN_ROW_COLOR);
        
        // Every other row is coloured grey
        for (_rowIndex = 0; _rowIndex < table.getItemCount(); _rowIndex++) {
            if (_rowIndex % 2 == 0) {
                table.getItem(_rowIndex).setBackground(ODD_ROW_COLOR);
            } else {
                // A null background makes the item fall back to the table's white background.
                table.getItem(_rowIndex).setBackground(null);
            }
        }
    }

    /**
     * Updates the look and feel of the tree based on the default styling (which is alternate rows in grey/white)
     * 
     * @param tree The tree to update the look and feel on
     */
    public static void applyPilzLookAndFeelToTree(Tree tree) {
        // If the tree has been destroyed, no need to update the look or feel
        if (tree == null || tree.isDisposed()) {
            return;
        }

        // The default background differs between platforms, so we explicitly set it to white
        tree.setBackground(EVEN_ROW_COLOR);
        
        TreeItem[] items = tree.getItems();
        if (items != null) {
            // The counter must be reset before traversal because alternateColourOnTreeRows
            // continues from its current value across recursion levels.
            _rowIndex = 0;

            alternateColourOnTreeRows(items);
        }
    }

    /**
     * Recursively navigates the expanded rows of the tree and alternates the colouring of the rows
     * 
     * @param items The tree items to traverse and change the colour on
     */
    private static void alternateColourOnTreeRows(TreeItem[] items) {
        for (TreeItem item : items) {
            // The count runs over visible rows in display order, so a parent and its first
            // expanded child always get different colours.
            if (_rowIndex % 2 == 0) {
                item.setBackground(ODD_ROW_COLOR);
            } else {
                item.setBackground(null);
            }
            _rowIndex++;
            // Collapsed subtrees are skipped and left uncounted; their items keep whatever colour
            // they had until they are shown again.
            if (item.getExpanded()) {
                TreeItem[] itemsDeeper = item.getItems();
                if (itemsDeeper != null) {
                    alternateColourOnTreeRows(itemsDeeper);
                }
            }
        }
    }

    /**
     * Schedules a UI-based job to update the alternate rows appearance of the tree widget.
     * 
     * @param tree The tree to update the look and feel on
     */
    public static void updateAlternateRowsColoursLaterInUI(Tree tree) {
        // The tree may be disposed by the time the job runs; applyPilzLookAndFeelToTree checks for
        // that.
        UIJob updateRowsColourJob = new UIJob("Update alternate rows colours") {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                applyPilzLookAndFeelToTree(tree);
                return Status.OK_STATUS;
            }
        };
        // A system job is not shown to the user in progress views.
        updateRowsColourJob.setSystem(true);
        updateRowsColourJob.schedule();
    }
    
    /**
     * Gets a color that matches the provided colour but slightly different so you can have two different shades against each other.
     * The difference returned will be lighter than the input if that color input is dark and it will be darker if the colour is already light.
     * 
     * @param baseColor The color to use to to work out what shade to return (null will result in the odd row grey)
     * @return A different shade of the input colour
     */
    public static Color getDifferentShade(Color baseColor) {
        
        // If the input is null, simply return the odd row grey
        if (baseColor == null) {
            return ODD_ROW_COLOR;
        }
        
        // Light colours get 22 subtracted from each component; dark ones get 33 added instead.
        int shadeDifference = -22;
        
        int r = baseColor.getRed();
        int g = baseColor.getGreen();
        int b = baseColor.getBlue();
        
        // Calculate the relative luminosity of the colour from 3 different components based on the ergonomics of the eye according to ITU-R recommendation BT.709 to calculate it
        double luminosity = 0.2126 * r + 0.7152 * g + 0.0722 * b;
        
        // If brightness is less than 128, which is half the colour range, it is considered dark
        if (luminosity < 128) {
            shadeDifference = 33;
        }
        
        // The same offset goes to every component, so hue is roughly kept unless a component
        // reaches its clamp limit.
        r = safeAddToColor(r, shadeDifference);
        g = safeAddToColor(g, shadeDifference);
        b = safeAddToColor(b, shadeDifference);

        // The result comes from the shared cache, so callers must not dispose it.
        return ColorManager.INSTANCE.getColor(new RGB(r, g, b));
    }
    
    /**
     * Safely adds to a colour component value (RGB), but if this component goes beyond 255 or below 0, then it sets it to the min or max boundary;
     * @param rgbComponent the colour component value (see RGB component class for explanation of these)
     * @param toAdd the value to add to this component in the RGB
     * @return the new RGB colour component value
     */
    private static int safeAddToColor(int rgbComponent, int toAdd) {
        rgbComponent = rgbComponent + toAdd;
        // Clamping keeps the value within 0 to 255, because RGB rejects components outside that
        // range.
        if (rgbComponent > 255) {
            rgbComponent = 255;
        } else if (rgbComponent < 0) {
            rgbComponent = 0;
        }
        return rgbComponent;
    }
    
    /**
     * Puts the workbench tab colours into the given colour registry.
     */
    public static void applyTabColours(ColorRegistry registry) {
        // Start and end are set to the same value so the tab background is a flat colour rather
        // than a gradient.
        registry.put("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", PilzColorEnum.GREY_1.getAsRGB());
        registry.put("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", PilzColorEnum.GREY_1.getAsRGB());
        registry.put("org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR", PilzColorEnum.WHITE.getAsRGB());
        
        registry.put("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START", PilzColorEnum.GREY_2.getAsRGB());
        registry.put("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END", PilzColorEnum.GREY_2.getAsRGB());
        registry.put("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR", PilzColorEnum.WHITE.getAsRGB());
        
        registry.put("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", PilzColorEnum.ECLIPSE_GREY.getAsRGB());
        registry.put("org.eclipse.ui.workbench.INACTIVE_TAB_BG_END", PilzColorEnum.ECLIPSE_GREY.getAsRGB());
        registry.put("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", PilzColorEnum.BLACK.getAsRGB());
    }
}
