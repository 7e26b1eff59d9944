package com.dravera.pas.platform.gui.palette.filter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.Clickable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Abstract implementation of {@link IPaletteFilterHandler} for the {@link PaletteRoot} of a
 * {@link PaletteViewer}.<br>
 * <p>
 * Subclasses implement {@link #populateMatchingEntryMap(String, List, Map)}, which is the main extension
 * point. The visibility and expansion state of the palette's drawers and entries is then updated from the
 * populated map.
 * </p>
 * 
 */
public abstract class AbstractPaletteFilterHandler implements IPaletteFilterHandler {

    private PaletteViewer paletteViewer;

    /**
     * Constructor.
     * 
     * @param pv
     */
    public AbstractPaletteFilterHandler(PaletteViewer pv) {
        paletteViewer = pv;
    }

    /**
     * @param filterText
     * @param matchingEntryMap filters all matching entries for the passed filterText and populates the passed
     *            matchingEntryMap with the appropriate PaletteDrawer as key and a {@link List} of matching
     *            {@link PaletteEntry PaletteEntries} as value.<br>
     *            <p>
     *            <b>Hint:</b><br>
     *            This method is intended for subclasses to perform the filtering algorithm required by their
     *            use-case<br>
     *            </p>
     */
    @SuppressWarnings("rawtypes")
    protected abstract void populateMatchingEntryMap(String filterText, List children,
            Map<PaletteDrawer, List<PaletteEntry>> matchingEntryMap);

    @Override
    public void handleFilter(String filterText) {

        // Reads the root at call time, so a palette root replaced after construction is still the
        // one filtered.
        PaletteRoot paletteRoot = paletteViewer.getPaletteRoot();
        // Leading and trailing blanks are dropped, so text made only of spaces counts as empty and
        // restores the full palette.
        filterText = filterText.trim();

        @SuppressWarnings("rawtypes")
        List children = paletteRoot.getChildren();
        // An empty filter skips the subclass entirely; populateMatchingEntryMap is only ever
        // called with non-blank text.
        if (!filterText.isEmpty()) {
            // 0. Find all matching PaletteDrawer and PaletteEntry instances for filterText
            Map<PaletteDrawer, List<PaletteEntry>> matchingEntryMap =
                    new LinkedHashMap<PaletteDrawer, List<PaletteEntry>>();

            // A LinkedHashMap keeps drawers in the order the subclass visited them, usually
            // palette order.
            populateMatchingEntryMap(filterText, children, matchingEntryMap);

            // 1. Set appropriate entry visibilities
            setPaletteEntryVisibilities(matchingEntryMap);

            // 2. Expand all resulting drawers
            expandVisibleDrawers(children);
        } else {
            // 0. Display all children and entries
            displayAllChildren(children);

            // 1. Restore the initial expansion state of all drawers
            collapseAllDrawersButFirst(children);
        }
    }

    /**
     * Only drawers present as keys are touched; a drawer the subclass never put in the map keeps
     * its current visibility and its entries stay as they were.
     */
    private void setPaletteEntryVisibilities(Map<PaletteDrawer, List<PaletteEntry>> entryMap) {
        Set<Map.Entry<PaletteDrawer, List<PaletteEntry>>> entrySet = entryMap.entrySet();
        Iterator<Map.Entry<PaletteDrawer, List<PaletteEntry>>> entryIter = entrySet.iterator();
        while (entryIter.hasNext()) {
            Map.Entry<PaletteDrawer, List<PaletteEntry>> entry = entryIter.next();
            PaletteDrawer drawer = entry.getKey();
            List<PaletteEntry> matchingDrawerChildren = entry.getValue();
            // make PaletteDrawer visible / invisible accordingly
            drawer.setVisible(!matchingDrawerChildren.isEmpty());
            // Only direct children of the drawer are set; entries of nested containers are not
            // reached here.
            for (Object paletteEntry : drawer.getChildren()) {
                // set PaletteEntry visible iff it was found in the PaletteDrawer's matchingDrawerChildren-list
                boolean isMatchingEntry = matchingDrawerChildren.contains(paletteEntry);

                ((PaletteEntry) paletteEntry).setVisible(isMatchingEntry);
            }
        }
    }

    /**
     * Despite the name, each showable drawer gets its own isInitiallyOpen state, so several or
     * none may end up open.
     */
    @SuppressWarnings("rawtypes")
    private void collapseAllDrawersButFirst(List children) {
        for (Object child : children) {
            if (isShowableEntry(child)) {
                if (child instanceof PaletteDrawer) {
                    PaletteDrawer drawer = ((PaletteDrawer) child);
                    setDrawerExpansionState(drawer, drawer.isInitiallyOpen());
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    private void expandVisibleDrawers(List children) {
        // Walks the root children from last to first; each visible showable drawer is expanded and
        // hidden ones are left as they are.
        for (int i = children.size() - 1; i >= 0; i--) {
            Object child = children.get(i);
            if (isShowableEntry(child)) {
                if (child instanceof PaletteDrawer && ((PaletteEntry) child).isVisible()) {
                    setDrawerExpansionState(((PaletteDrawer) child), true);
                }
            }
        }
    }

    /**
     * Recurses into drawers before making the drawer itself visible, so a whole drawer subtree is
     * restored in one call. Entries that are not showable stay hidden.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void displayAllChildren(List children) {
        for (Object child : children) {
            if (isShowableEntry(child)) {
                if (child instanceof PaletteDrawer) {
                    displayAllChildren(((PaletteContainer) child).getChildren());
                }
                ((PaletteEntry) child).setVisible(true);
            }
        }
    }

    @Override
    public void handleDefaultSelection() {
        // select first visible PaletteEntry in a visible PaletteDrawer (if such exists):

        PaletteRoot paletteRoot = paletteViewer.getPaletteRoot();
        // collect all top level entries in palette, which are either PaletteDrawers or PaletteEntries(should
        // not appear)
        @SuppressWarnings("rawtypes")
        List rootChildren = paletteRoot.getChildren();
        // Only top-level visible drawers are searched; a visible entry directly under the root is
        // never chosen.
        for (Object paletteDrawer : rootChildren) {
            if (paletteDrawer instanceof PaletteDrawer && ((PaletteDrawer) paletteDrawer).isVisible()) {
                // look for first direct PaletteEntry in PaletteDrawers:
                @SuppressWarnings("rawtypes")
                List drawerChildren = ((PaletteDrawer) paletteDrawer).getChildren();
                if (!drawerChildren.isEmpty()) {
                    PaletteEntry firstVisibleChild = null;
                    for (Object child : drawerChildren) {
                        if (child instanceof PaletteEntry && ((PaletteEntry) child).isVisible()) {
                            firstVisibleChild = (PaletteEntry) child;
                            break;
                        }
                    }
                    if (firstVisibleChild != null) {
                        // An entry with no registered edit part, for example one not yet created,
                        // is skipped and the search moves on to the next drawer.
                        Object childEditPart = paletteViewer.getEditPartRegistry().get(firstVisibleChild);
                        if (childEditPart instanceof EditPart) {
                            // The drawer is expanded before selecting, so the selected entry is
                            // actually on screen.
                            setDrawerExpansionState(((PaletteDrawer) paletteDrawer), true);
                            // update selection:
                            SelectionManager selectionManager = paletteViewer.getSelectionManager();
                            selectionManager.setSelection(new StructuredSelection(childEditPart));

                            // Pressed and armed make the button look activated, not just selected;
                            // other figure types only get the selection.
                            if (childEditPart instanceof AbstractGraphicalEditPart) {
                                IFigure figure = ((AbstractGraphicalEditPart) childEditPart).getFigure();
                                if (figure instanceof Clickable) {
                                    ((Clickable) figure).getModel().setPressed(true);
                                    ((Clickable) figure).getModel().setArmed(true);
                                }
                            }
                            // Stops at the first success, so at most one entry is selected. If
                            // nothing qualifies, the selection is left unchanged.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Expands / collapses the passed {@link PaletteDrawer} accordingly to the isExpanded argument.<br>
     * 
     * @param drawer to expand OR collapse
     * @param isExpanded indicates whether PaletteDrawer shall be expanded (true) OR collapsed (false)
     */
    protected void setDrawerExpansionState(PaletteDrawer drawer, boolean isExpanded) {
        // Does nothing when the drawer has no edit part yet or its figure is not a DrawerFigure.
        Object editPart = paletteViewer.getEditPartRegistry().get(drawer);
        if (editPart instanceof AbstractGraphicalEditPart) {
            IFigure fig = ((AbstractGraphicalEditPart) editPart).getFigure();
            if (fig instanceof DrawerFigure) {
                ((DrawerFigure) fig).setExpanded(isExpanded);
            }
        }
    }

    /**
     * @param entry to check for showability
     * @return true iff entry is showable<br>
     *         <p>
     *         <b>Hint:</b><br>
     *         This method is intended to enable subclasses to use this in
     *         {@link #populateMatchingEntryMap(String, List, Map)} for implementing their own filtering
     *         algorithm and to use a singular algorithm, which provides showing / hiding of
     *         {@link PaletteEntry PaletteEntries} in their own Drawers<br>
     *         </p>
     */
    protected boolean isShowableEntry(Object entry) {
        // Non-entries (e.g. null) are never showable; entries not implementing
        // IShowablePaletteEntry are always showable.
        if (entry instanceof PaletteEntry) {
            if (entry instanceof IShowablePaletteEntry) {
                return ((IShowablePaletteEntry) entry).isShowable();
            }
            return true;
        }
        return false;
    }
}
