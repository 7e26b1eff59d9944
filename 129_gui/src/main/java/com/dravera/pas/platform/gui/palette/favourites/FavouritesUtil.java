package com.dravera.pas.platform.gui.palette.favourites;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.palette.filter.ICloneableEntry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.PlatformUI;

/**
 * Util to configure favourites.
 * <p/>
 * A palette consist of <b>favourites</b> and the <b>local palette</b>.
 * A favourite is identified by a preference key.
 * The favourites drawer contains all palette entries that are configured as <b>favourite</b> including
 * the <b>local palette entries</b> plus all of them that are configured as <b>favourite</b>.
 * <p/>
 * If a favourite is removed from the local palette, there's no automated reaction. Instead the palette will be refreshed
 * every now and then (for example on activation). If this is not the desired behaviour, integrate {@link #remove(PaletteDrawer, String)}
 * or/und {@link #removeAll(PaletteDrawer)} in the making.
 * <p/>
 * Applying changes in the palette will lead to a refresh of the whole favourites drawer.
 * <b>If it's necessary to have little granularity within the favourites, this class must be reworked!</b>
 */
public class FavouritesUtil {
	/**
	 * The preference key is this prefix plus the entry id. For an id "X", the key is
	 * "palette.favourites.X".
	 */
	private static final String PREFERENCE_PREFIX = "palette.favourites.";
	
	private static final FavouritesUtil INSTANCE = new FavouritesUtil();
	
	/**
	 * Delegates to {@link #createFavouritesDrawer(PaletteRoot, int)} with index 1
	 * 
	 * @see #createFavouritesDrawer(PaletteRoot, int)
	 */
	public static void createFavouritesDrawer(PaletteRoot paletteRoot) {
		createFavouritesDrawer(paletteRoot, 1);
	}
	
	/**
	 * Creates a favourites drawer and populates it respecting the preferences.
	 * Adds the drawer to the root on the given index.
	 * 
	 * @param paletteRoot the root
	 * @param index see {@link PaletteRoot#add(int, Object)}
	 */
	public static void createFavouritesDrawer(PaletteRoot paletteRoot, int index) {
		PaletteDrawer favouritesDrawer = new PaletteDrawer(PASMessages.Favourite_Blocks);
		// The value 1 is passed through as the GEF initial drawer state.
		favouritesDrawer.setInitialState(1);
		favouritesDrawer.addPropertyChangeListener(new FavouritesDrawerChildrenChangedListener());
		setFavouriteEntries(paletteRoot, favouritesDrawer);
		
		paletteRoot.add(index, favouritesDrawer);
	}
	
	/** returns whether or not a block is configured as favourite */
	public static boolean isFavourite(String id) {
		// Unset keys read as false, so entries count as favourites only after add stored true.
		if(id != null && PlatformUI.getPreferenceStore().getBoolean(PREFERENCE_PREFIX + id)) {
			return true;
		}
		return false;
	}
	
	/** contributes all extended actions for the palette-viewer */
	public static void contributeActions(IMenuManager menuManager, PaletteViewer paletteViewer) {
		INSTANCE.contributeExtendedActions(menuManager, paletteViewer);
	}
	
	/** contributes all extended actions for the palette-viewer, the palette-entry which is of interest is identified by id */
	public static void contributeActions(IMenuManager menuManager, PaletteViewer paletteViewer, String id) {
		INSTANCE.contributeExtendedActions(menuManager, paletteViewer, id);
	}
	
	/** adds paletteEntry to the favourites-drawer and stores the preference */
	public static void add(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		// The drawer receives a clone, never the original, so the local palette entry keeps its
		// parent. Entries that are not ICloneableEntry are silently skipped.
		paletteEntry = clone(paletteEntry);
		if(paletteEntry != null) {
			favouritesDrawer.add(index, paletteEntry);
			String id = paletteEntry.getId();
			if(id != null) {
				PlatformUI.getPreferenceStore().setValue(PREFERENCE_PREFIX + id, true);
			}
		}
	}
	
	/** removes paletteEntry from the favourites-drawer and resets the preference */
	public static void remove(PaletteDrawer favouritesDrawer, final String id) {
		if(id != null) {
			new PaletteVisitor() {
				@Override
				public void casePaletteEntry(PaletteEntry paletteEntry) {
					// Entries without an id throw here. Only the first match is removed.
					if(paletteEntry.getId().equals(id)) {
						favouritesDrawer.remove(paletteEntry);
						stop();
					}
				}
			}.casePaletteContainer(favouritesDrawer);
			// The preference is reset even if no matching entry was found in the drawer.
			PlatformUI.getPreferenceStore().setToDefault(PREFERENCE_PREFIX + id);
		}
	}
	
	/** removes all elements from the favourites-drawer and resets the preferences */
	public static void removeAll(PaletteDrawer favouritesDrawer) {
		// Children are assumed to be PaletteEntry. Preferences are reset before the list is
		// replaced with a fresh empty one.
		List<PaletteEntry> favouriteEntries = favouritesDrawer.getChildren();
		for(PaletteEntry favouriteEntry : favouriteEntries) {
			PlatformUI.getPreferenceStore().setToDefault(PREFERENCE_PREFIX + favouriteEntry.getId());
		}
		
		favouriteEntries = new ArrayList<PaletteEntry>();
		favouritesDrawer.setChildren(favouriteEntries);
	}
	
	/**
	 * initializes and refresh the favourites drawer
	 * 
	 * @see FavouritesPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
	 */
	public static void refreshFavouriteEntries(PaletteViewer paletteViewer) {
		PaletteDrawer favouritesDrawer = getFavouritesDrawer(paletteViewer);
		if(favouritesDrawer != null) {
			setFavouriteEntries(paletteViewer.getPaletteRoot(), favouritesDrawer);
		}
	}
	
	/** returns the palette-entry with entryId as identifier */
	public static PaletteEntry getPaletteEntry(PaletteViewer paletteViewer, String entryId) {
		PaletteEntryIdVisitor visitor = new PaletteEntryIdVisitor(entryId);
		visitor.apply(paletteViewer);
		return visitor.getPaletteEntry();
	}

	/** non static version of {@link #contributeActions(IMenuManager, PaletteViewer)} responsible for the extensibility */
	public void contributeExtendedActions(IMenuManager menuManager, PaletteViewer paletteViewer) {
		EditPart focusEditPart = paletteViewer.getFocusEditPart();
		// A missing focus edit part throws here. Only creation tool entries get favourite actions.
		Object model = focusEditPart.getModel();
		if( ! (model instanceof CreationToolEntry)) {
			return;
		}
		contributeActions(menuManager, paletteViewer, (CreationToolEntry) model);
	}
	
	/** non static version of {@link #contributeActions(IMenuManager, PaletteViewer, String)} responsible for the extensibility */
	public void contributeExtendedActions(IMenuManager menuManager, PaletteViewer paletteViewer, String id) {
		contributeActions(menuManager, paletteViewer, getPaletteEntry(paletteViewer, id));
	}
	
	/** responsible for the extensibility */
	protected IAction createAddToFavouritesAction(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		return new AddToFavouritesAction(favouritesDrawer, index, paletteEntry);
	}

	/** responsible for the extensibility */
	protected IAction createRemoveFromFavouritesAction(PaletteDrawer favouritesDrawer, PaletteEntry paletteEntry) {
		return new RemoveFromFavouritesAction(favouritesDrawer, paletteEntry);
	}
	
	/** contributes all extended actions for the palette-viewer, and the given paletteEntry  */
	private void contributeActions(IMenuManager menuManager, PaletteViewer paletteViewer, PaletteEntry paletteEntry) {
		if(paletteEntry == null) {
			return;
		}
		
		// entry is not a familiar palette entry
		if( ! (paletteEntry.getParent() instanceof PaletteDrawer)) {
			return;
		}
		
		// id is mandatory
		String id = paletteEntry.getId();
		if(id == null) {
			return;
		}
		
		// favourites-drawer is not available
		PaletteDrawer favouritesDrawer = getFavouritesDrawer(paletteViewer);
		if(favouritesDrawer == null) {
			return;
		}
		
		IAction action;
		if(isFavourite(id)) {
			action = createRemoveFromFavouritesAction(favouritesDrawer, paletteEntry);
		}
		else {
			// The insert position counts the favourites that come before this entry in the local
			// palette.
			int index = getIndex(paletteViewer, paletteEntry);
			action = createAddToFavouritesAction(favouritesDrawer, index, paletteEntry);
		}
		
		menuManager.appendToGroup(GEFActionConstants.GROUP_ADD, action);
	}
	
	public static void contributeRemoveAllAction(IMenuManager menuManager, PaletteViewer paletteViewer) {
		EditPart focusEditPart = paletteViewer.getFocusEditPart();
		Object palletteDrawer = focusEditPart.getModel();
		if(palletteDrawer instanceof PaletteDrawer) {
			PaletteDrawer paletteDrawer = (PaletteDrawer)palletteDrawer;
			// The drawer is identified by its label, so renaming the message changes which drawer
			// matches.
			if(paletteDrawer.getLabel().equals(PASMessages.Favourite_Blocks)) {
				List<PaletteEntry> paletteEntries = ((PaletteDrawer)palletteDrawer).getChildren();
				if(!paletteEntries.isEmpty()) {
					IAction action = new RemoveAllFromFavouritesAction(((PaletteDrawer)palletteDrawer));
					menuManager.appendToGroup(GEFActionConstants.GROUP_ADD, action);
				}
			}
		}
	}
	
	/** searches the whole paletteRoot's hierarchy respecting the preferences and adds the favourites to the favourites-drawer */
	private static void setFavouriteEntries(PaletteRoot paletteRoot, PaletteDrawer favouritesDrawer) {
		// The drawer is rebuilt from scratch. Entries already in it that are still favourites are
		// kept at the end. Clones of local favourites are inserted before them, in palette order.
		final List<PaletteEntry> favouriteEntries = new ArrayList<PaletteEntry>();
		
		PaletteVisitor paletteVisitor = new PaletteVisitor() {
			private int index = 0;
			
			@Override
			public void casePaletteEntry(PaletteEntry paletteEntry) {
				String id = paletteEntry.getId();
				// Existing drawer entries are kept as they are, not cloned again, unless they are
				// no longer favourites.
				if(isFavouritesDrawer(paletteEntry.getParent())) {
					if(isFavourite(id)) {
						favouriteEntries.add(paletteEntry);
					}
				}
				else if(isFavourite(id)) {
					// Favourites already present in the drawer are not duplicated. The index still
					// advances, so order matches getIndex. For example, with favourites A and B in
					// the palette and B already in the drawer, the result is A's clone at 0, then
					// B.
					if( ! contains(favouriteEntries, id)) {
						// A non-cloneable favourite adds null here.
						favouriteEntries.add(index, FavouritesUtil.clone(paletteEntry));						
					}

					++index;
				}
			}
		};
		
		paletteVisitor.casePaletteRoot(paletteRoot);
		
		favouritesDrawer.setChildren(favouriteEntries);
	}
	
	private static boolean contains(List<PaletteEntry> paletteEntries, String id) {
		if(id == null)
			return false;
		
		for(PaletteEntry paletteEntry : paletteEntries) {
			if(id.equals(paletteEntry.getId())) {
				return true;
			}
		}
		return false;
	}
	
	/** returns a clone of a {@link PaletteEntry} or null if it is not clonable */
	private static PaletteEntry clone(PaletteEntry paletteEntry) {
		return paletteEntry instanceof ICloneableEntry ? ((ICloneableEntry) paletteEntry).provideClone() : null;
	}
	
	/** returns the paletteViewer's favourites drawer or null if it doesn't exists */
	private static PaletteDrawer getFavouritesDrawer(PaletteViewer paletteViewer) {
		FavouritesDrawerVisitor visitor = new FavouritesDrawerVisitor();
		visitor.apply(paletteViewer);
		return visitor.getFavouritesDrawer();
	}
	
	/**
	 * and this has nothing to do with the drawers index!
	 * returns the index for a paletteEntry within paletteViewer's paletteRoot
	 */
	private static int getIndex(PaletteViewer paletteViewer, PaletteEntry paletteEntry) {
		PaletteEntryIndexVisitor visitor = new PaletteEntryIndexVisitor(paletteEntry);
		visitor.apply(paletteViewer);
		return visitor.getIndex();
	}
	
	/** check the name */
	private static boolean isFavouritesDrawer(PaletteEntry paletteEntry) {
		// Identified by label only, so any drawer with the same localized name counts as the
		// favourites drawer.
		return PASMessages.Favourite_Blocks.equals(paletteEntry.getLabel());
	}
	
	private static class FavouritesDrawerVisitor extends PaletteVisitor {
		private PaletteDrawer favouritesDrawer;
		
		public PaletteDrawer getFavouritesDrawer() {
			return favouritesDrawer;
		}
		
		@Override
		public void casePaletteDrawer(PaletteDrawer paletteDrawer) {
			// The first drawer with the favourites label wins.
			if(isFavouritesDrawer(paletteDrawer)) {
				favouritesDrawer = paletteDrawer;
				stop();
			}
		}
	}
	
	private static class PaletteEntryIdVisitor extends PaletteVisitor {
		private final String id;
		private PaletteEntry paletteEntry;
		
		private PaletteEntryIdVisitor(String id) {
			super();
			this.id = id;
		}

		public PaletteEntry getPaletteEntry() {
			return paletteEntry;
		}
		
		@Override
		public void casePaletteEntry(PaletteEntry paletteEntry) {
			// A null id throws on the first entry visited.
			if(id.equals(paletteEntry.getId())) {
				this.paletteEntry = paletteEntry;
				stop();
			}
		}
	}
	
	private static class PaletteEntryIndexVisitor extends PaletteVisitor {
		private final PaletteEntry paletteEntry;
		private int index;
		
		public PaletteEntryIndexVisitor(PaletteEntry paletteEntry) {
			super();
			this.paletteEntry = paletteEntry;
		}

		public int getIndex() {
			return index;
		}
		
		@Override
		public void casePaletteEntry(PaletteEntry paletteEntry) {
			// Entries inside the favourites drawer are skipped, so they do not count twice.
			if(isFavouritesDrawer(paletteEntry.getParent())) {
				return;
			}
			
			String id = paletteEntry.getId();
			// Counts only the favourites that come before the target. If the target is never
			// found, the index is the total count.
			if(this.paletteEntry.getId().equals(id)) {
				stop();
			}
			else if(isFavourite(id)) {
				++index;
			}
		}
	}
}
