/*
 * Builds the ladder editor's palette in two stages. createPaletteRoot must run first: it creates
 * the LDPaletteRoot with a toolbar of selection, marquee and connection tools. It also hands the
 * root a check for whether an element name is in the project library or the default system
 * library. For a project, addPaletteEntries then adds the ladder elements drawer, one closed
 * drawer per library group and the favourites drawer, and updates the project reference.
 * getAllLibraryDrawerElementsCombined reads back the labels of the entries in the library drawers.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteToolbar;
import org.eclipse.gef.palette.PanningSelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class LadderEditorPaletteFactory {

	private LDPaletteRoot _paletteRoot;
	
	/**
	 * Uses the resource key for the name when one exists, else the name itself. For example, a
	 * name with no key, "ADD", gives "iec1131.ADD".
	 */
	public static String generatePaletteObjectID(String name) {
		String key = ResourceMessages.getKey(name);
		return "iec1131." + (key == null ? name : key); //$NON-NLS-1$
	}

	/**
	 * Creates the palette root.
	 * 
	 * @return the palette root.
	 */
	public PaletteRoot createPaletteRoot() {
		_paletteRoot = new LDPaletteRoot();
		_paletteRoot.add(createToolsGroup());
		BiFunction<IPasProject,String, Boolean> checkIfPresentInLibrary = createPresentInLibraryProvider();
		_paletteRoot.initialiseLibraryListener(checkIfPresentInLibrary);
	    return _paletteRoot;
	}
	
	private BiFunction<IPasProject, String, Boolean> createPresentInLibraryProvider()
	{
		// an element is present if it is in the project library or in the system library
		BiFunction<IPasProject, String, Boolean> checkIfPresentInLibrary = (IPasProject pasProject, String elementName) -> {
			// Both lookups run on every call. The project lookup goes through getEclipseProject,
			// so the project passed in must not be null.
			boolean isInProjectLibrary = LibraryLoader.isInProjectLibrary(pasProject.getEclipseProject(), elementName);			
			boolean isInSystemLibrary = isInSystemLibrary(elementName);
			
			return isInProjectLibrary || isInSystemLibrary;
		};
		
		return checkIfPresentInLibrary;
	}
	
	
	
	/** 
	 * Gets the palette root.
	 * Adds all the Configured Palette Elements
	 * @return the palette root.
	 */
	public PaletteRoot addPaletteEntries(IPasProject _pasProject) 
	{
		// A root with at most one child, which is only the toolbar from createPaletteRoot, counts
		// as unfilled. After the first fill it has at least two children, so later calls return
		// the root unchanged. createPaletteRoot must have run first, or _paletteRoot is null.
		if(_paletteRoot.getChildren() == null || (_paletteRoot.getChildren() != null && _paletteRoot.getChildren().size() < 2))
		{
			_paletteRoot.add(createLadderElementsDrawer(_pasProject));
			_paletteRoot.addAll(getAllLibrDrawers(_pasProject));
			FavouritesUtil.createFavouritesDrawer(_paletteRoot);
			_paletteRoot.updateProjectReference(_pasProject);
		}
	    return _paletteRoot;
	}

	public List<String> getAllLibraryDrawerElementsCombined() {
		List<String> allElements = new ArrayList<String>();
		List<?> paletteChildren = _paletteRoot.getChildren();
		if(paletteChildren == null || paletteChildren.isEmpty()) //NOSONAR
			return allElements;		
		// The set drops labels repeated across library drawers. The list order then follows the
		// HashSet, not the palette.
		Set<String> libElementNames = new HashSet<String>();
		
		for (Object drawer : paletteChildren) {
			// Only drawers that createDrawer marked with this type are read; the ladder elements
			// drawer has no type and is skipped.
			if (drawer instanceof PaletteDrawer && ("Palette_type_library_elem").equals(((PaletteDrawer) drawer).getDrawerType())) {
				PaletteDrawer pd = (PaletteDrawer) drawer;
				List<?> libElements = pd.getChildren();
				for (Object libElement : libElements) {
					if (libElement instanceof PaletteObject) {
						libElementNames.add(((PaletteObject) libElement).getLabel());

					}
				}
			}
		}
		if (!libElementNames.isEmpty()) {
			allElements.addAll(libElementNames);
		}

		return allElements;
	}

	private List<PaletteDrawer> getAllLibrDrawers(IPasProject pasProject) {
		List<PaletteDrawer> drawers = new ArrayList<PaletteDrawer>();
		LadderElementsCreationFactory creationFactory = new LadderElementsCreationFactory();
		Map<String, List<LadderBlock>> orderedElements = creationFactory.getOrderedLibElements(pasProject);
		if (orderedElements != null) {
			// Each map entry becomes one library drawer, added in the map's iteration order. A
			// null map yields an empty list.
			for(Map.Entry<String, List<LadderBlock>> e : orderedElements.entrySet()) {
				drawers.add(createDrawer(e.getKey(), e.getValue(), pasProject, true));
			}
			return drawers;
		}
		return drawers;
	}

	private PaletteDrawer createDrawer(String DrawerName, List<LadderBlock> libElements, IPasProject pasProject,
			boolean isLibraryElem) {
		PaletteDrawer componentsDrawer = new PaletteDrawer(DrawerName);
		// getAllLibraryDrawerElementsCombined filters on this type string, so both places must use
		// the same value.
		if (isLibraryElem)
			componentsDrawer.setDrawerType("Palette_type_library_elem"); //$NON-NLS-1$

		for (LadderBlock libElement : libElements) {
			componentsDrawer.add(new PaletteObject(libElement, pasProject));
		}
		componentsDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
		return componentsDrawer;
	}

	/**
	 * Create the ladder elements drawer .
	 */
	private PaletteEntry createLadderElementsDrawer(IPasProject pasProject) {
			PaletteDrawer componentsDrawer = new PaletteDrawer(ResourceMessages.LadderPalette_LadderElements);
			componentsDrawer.addAll(new LadderElementsCreationFactory().getAllLadderRelatedElements(pasProject));
		componentsDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
		return componentsDrawer;
	}

	/**
	 * Create a group for the Tools
	 */
	private PaletteEntry createToolsGroup() {
		PaletteToolbar toolbar = new PaletteToolbar(""); //$NON-NLS-1$
		
		// Add the selection tool:
		PanningSelectionToolEntry selectionToolEntry = new PanningSelectionToolEntry();
		// The selection tool stays loaded after an operation. The marquee tool is set to unload
		// when finished, which hands control back to the default entry.
		selectionToolEntry.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, false);
		// LDPanningSelectionTool switches to the marquee tool after a held press. It finds that
		// tool through the root's marquee entry, which is registered at the end of this method.
		selectionToolEntry.setToolClass(LDPanningSelectionTool.class);
		
		
		// The marquee selection tool entry:
		LDMarqueeToolEntry marqueeToolEntry = new LDMarqueeToolEntry();
		marqueeToolEntry.setToolClass(LDMarqueeSelectionTool.class);
		// With this behaviour the marquee selects nodes it touches, not only those lying fully
		// inside it.
		marqueeToolEntry.setToolProperty(MarqueeSelectionTool.PROPERTY_MARQUEE_BEHAVIOR, MarqueeSelectionTool.BEHAVIOR_NODES_TOUCHED);
		marqueeToolEntry.setLabel(ResourceMessages.LadderPalette_MarqueeToolLabel);
		marqueeToolEntry.setDescription(ResourceMessages.LadderPalette_MarqueeToolDesc);
		marqueeToolEntry.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, true);
		
		Image smallIconImg = LadderDiagramPlugin.getDefault().getBundledImage("icon.connection.tool.16"); //$NON-NLS-1$
		ImageDescriptor smallIconDescriptor = ImageDescriptor.createFromImage(smallIconImg);
		
		Image largeIconImg = LadderDiagramPlugin.getDefault().getBundledImage("icon.connection.tool.24"); //$NON-NLS-1$
		ImageDescriptor largeIconDescriptor = ImageDescriptor.createFromImage(largeIconImg);
		
		ToolEntry ConnectionTool = new ConnectionCreationToolEntry(
			ResourceMessages.Ladder_Palette_Connection_Tool,
			ResourceMessages.Ladder_Palette_Connection_Tool_Description,
			null,
			smallIconDescriptor,
			largeIconDescriptor );
		
		ConnectionTool.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, false);
		ConnectionTool.setToolClass(LDConnectionCreationTool.class);
		
		toolbar.add(selectionToolEntry);
		toolbar.add(marqueeToolEntry);
		toolbar.add(ConnectionTool);
		
		// register the marquee and selection tool entries with the LDPaletteRoot
		_paletteRoot.setMarqueeToolEntry(marqueeToolEntry);
		// As the default entry, the selection tool is what loadDefaultTool returns to, for example
		// when LadderCreationTool loses focus.
		_paletteRoot.setDefaultEntry(selectionToolEntry);
		return toolbar;
	}

	private boolean isInSystemLibrary(String elementName)
	{
		Library sysLibrary = LibraryManagement.getDefault()
				.getLibraryManager().getDefaultSystemLibrary();
		
		if (sysLibrary != null) {

			// The name is looked up as an element ID. A non-empty result means the element is
			// present, and a missing system library means it is not.
			List<LibraryElement> sysLibReferences = sysLibrary.getElementById(elementName);
			if(sysLibReferences != null && !sysLibReferences.isEmpty()) {
				return true;
			}			
		}
		return false;
	}
	
}
