/*
 * Keeps the user-defined blocks drawer of the ladder palette in step with library changes. Library
 * management calls elementAdded and elementRemoved, and both do nothing until setProject has
 * supplied a project. Both find the drawer by its localized label and match entries by label,
 * ignoring case. The injected function decides whether a removed element is still available in the
 * system or project library.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock.LibElemGroup;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.library.IconPair;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;
import java.util.function.BiFunction;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;

public class LDPaletteLibraryListener extends ILibraryManagementListener.Stub {
	
	private IPasProject _pasProject;

	private PaletteRoot _paletteRoot;
	
	/**
	 * Given the project and the element name as reported, returns true when the element still
	 * exists in the system or project library.
	 */
	private BiFunction<IPasProject,String,Boolean> _isPresentInLibraryProvider;

	
	public LDPaletteLibraryListener(final PaletteRoot paletteRoot, final BiFunction<IPasProject,String,Boolean> isPresentInLibraryProvider) {
		super();
		_paletteRoot = paletteRoot;
		_isPresentInLibraryProvider = isPresentInLibraryProvider;
	}
	
	@Override
	public void elementAdded(final Library library, final LibraryElement element) {
		if (_pasProject == null) {
			return;
		}
		final PaletteDrawer userLibraryDrawer = getUserLibraryDrawer();
		// Names are lowercased so the duplicate check ignores case; when there is no drawer or an
		// entry already exists, nothing is added.
		if (userLibraryDrawer != null && !alreadyContains(userLibraryDrawer, element.getElementName().toLowerCase())) {
			final String libElementLocation = LadderElementsCreationFactory.getLibElementLocation(element);
			final LibElemGroup elemGroup = LibElemGroup.getLibElemGroup(libElementLocation);
			// Only non-TYPE elements whose library location maps to the user-defined group get an
			// entry.
			if (elemGroup == LibElemGroup.USER_DEFINED_BLOCKS &&
					!element.getElementType().equals(ElementType.TYPE)) {
				
				final LadderBlock userLibBlock = new LadderBlock(_pasProject, element.getElementName(), LibElemGroup.USER_DEFINED_BLOCKS);
				final IconPair iconPair = LibraryElementIconUtils.get(_pasProject, element.getElementName());		
				// Without an icon pair the block keeps its default icons.
				if ( iconPair != null ) {
					userLibBlock.setSmallIcon(iconPair.getSmallIcon());
					userLibBlock.setLargeIcon(iconPair.getLargeIcon());
				}
				final PaletteObject paletteEntry = new PaletteObject(userLibBlock, _pasProject);
				userLibraryDrawer.add(paletteEntry);
			}
		}
	}

	@Override
	public void elementRemoved(final Library library, final LibraryElement element) {
		if (_pasProject == null) {
			return;
		}
		final PaletteDrawer userLibraryDrawer= getUserLibraryDrawer();
		final String elementName = element.getElementName().toLowerCase();
		if (userLibraryDrawer != null && alreadyContains(userLibraryDrawer, elementName)) {
			// Element should only be removed from palette in case it is not present in System or project library.
			final boolean isPresentInSystemOrProjectLibrary = _isPresentInLibraryProvider.apply(_pasProject, element.getElementName());
			if (!isPresentInSystemOrProjectLibrary) {
				// Only the first entry with the matching label is removed, if there is one.
				final Optional<PaletteEntry> paletteEntryOptional = userLibraryDrawer.getChildren().stream()
						.filter(c -> (c instanceof PaletteEntry && ((PaletteEntry)c).getLabel().toLowerCase().equals(elementName)) )
						.map( c -> (PaletteEntry) c)
						.findFirst();
				paletteEntryOptional.ifPresent(userLibraryDrawer::remove);
			}
		}
	}
	
	/**
	 * The drawer label must equal the localized user-defined title exactly; returns null when no
	 * such drawer is in the root.
	 */
	private PaletteDrawer getUserLibraryDrawer() {
		final Optional<PaletteDrawer> userLibraryDrawerOptional = _paletteRoot.getChildren().stream()
			.filter(c -> (c instanceof PaletteDrawer && ((PaletteDrawer) c).getLabel().equals(ResourceMessages.UserDefined_Blocks)	) )
			.map(c -> (PaletteDrawer) c).findFirst();
		return userLibraryDrawerOptional.orElse(null);
	}
	
	/**
	 * Expects elementName to be lowercased already, since only the entry label is lowercased here.
	 */
	private boolean alreadyContains(final PaletteDrawer drawer, String elementName) {
		return drawer.getChildren().stream()
				.anyMatch(c -> ( c instanceof PaletteEntry && ((PaletteEntry) c).getLabel().toLowerCase().equals(elementName)) );
	}

	/**
	 * Package-private; LDPaletteRoot forwards the project here, and null turns both callbacks back
	 * into no-ops.
	 */
	void setProject(IPasProject pasProject) {
		this._pasProject = pasProject;
	}
}
