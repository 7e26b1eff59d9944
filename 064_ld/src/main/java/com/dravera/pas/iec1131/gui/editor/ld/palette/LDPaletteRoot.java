package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.function.BiFunction;

import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteRoot;

/**
 * Ladder palette root that holds the marquee tool entry and owns one library listener.
 * initialiseLibraryListener creates the listener and registers it once with the global library
 * manager. updateProjectReference passes the project to it, and tearDown unregisters it.
 */
public class LDPaletteRoot extends PaletteRoot {

	private MarqueeToolEntry marqueeToolEntry;
		
	private LDPaletteLibraryListener libraryListener;
	
	public void setMarqueeToolEntry(MarqueeToolEntry marqueeToolEntry) {
		this.marqueeToolEntry = marqueeToolEntry;
	}

	public MarqueeToolEntry getMarqueeToolEntry() {
		return marqueeToolEntry;
	}
	
	public void initialiseLibraryListener(BiFunction<IPasProject,String,Boolean> isPresentInLibraryProvider) {
		// A second call is ignored, so the first provider is kept and the listener is registered
		// only once.
		if (libraryListener == null ) {
			this.libraryListener = new LDPaletteLibraryListener(this,  isPresentInLibraryProvider);
			LibraryManagement.getDefault().getLibraryManager().addListener(libraryListener);
		}
	}
	
	public void tearDown() {
		// Has no effect if the listener was never created.
		if (libraryListener != null) {
			LibraryManagement.getDefault().getLibraryManager().removeListener(libraryListener);
		}
	}
	
	public void updateProjectReference(final IPasProject pasProject) {
		if (libraryListener != null) {
			libraryListener.setProject(pasProject);
		}
	}

	/**
	 * Null until initialiseLibraryListener has been called.
	 */
	public ILibraryManagementListener getLibraryManagementListener() {
		return libraryListener;
	}
	
}
