/*
 * Holds the block filter shared by the concrete editors and applies it to the block edit parts of
 * the graphical viewer. Page access, refreshes, saving and the interface point filter are left to
 * subclasses. getFilterCPsType only forwards to the subclass's getFilterInterfacePointsType.
 */
package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction.FilterBlocksType;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction.FilterInterfacePointsType;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;

/**
 * The common part of the multi page editors, the offline (edit) editor and the online (power
 * flow) one: the page shown and the block filter (all blocks, only the failsafe or only the
 * standard ones).
 */
public abstract class AbstractPmultiDiagramEditor extends DiagramDocumentEditor {

	/**
	 * Starts as the default filter, which shows every block.
	 */
	private FilterBlocksType filterBlocksType = FilterBlocksType.DEFAULT_FILTER;

	public AbstractPmultiDiagramEditor(boolean hasFlyoutPalette) {
		super(hasFlyoutPalette);
	}

	/**
	 * @return the page the editor shows
	 */
	public abstract Page getPage();

	public abstract void refreshTitleImage();

	public abstract void refreshRulers();

	public abstract void refreshPalette();

	/**
	 * Shows the type or instance the page is shown as again (title images, navigation).
	 */
	public abstract void refreshTypeInstanceLayer();

	/**
	 * Saves the page only, without the follow-up validation of a full save.
	 */
	public abstract void doSingleSave(IProgressMonitor progressMonitor);

	public abstract void filterInterfacePoints(FilterInterfacePointsType filterType);

	public abstract FilterInterfacePointsType getFilterInterfacePointsType();

	/**
	 * @return the connection point (interface point) filter of the editor
	 */
	public FilterInterfacePointsType getFilterCPsType() {
		return getFilterInterfacePointsType();
	}

	public FilterBlocksType getFilterBlocksType() {
		return filterBlocksType;
	}

	/**
	 * Shows only the blocks the filter lets pass: all of them, the failsafe ones or the standard
	 * ones. Input and output variables are always shown.
	 */
	public void filterBlocks(FilterBlocksType filterType) {
		// null resets the filter to the default. The value is stored even when there is no viewer
		// yet, so getFilterBlocksType still reports it.
		filterBlocksType = filterType == null ? FilterBlocksType.DEFAULT_FILTER : filterType;
		if (getGraphicalViewer() == null) {
			return;
		}
		// Iterates over a copy of the registry's values so that a change to the registry while
		// parts are updated does not disturb the loop. Every block part is set either shown or
		// hidden, so changing the filter also unhides blocks.
		for (Object part : new ArrayList<Object>(getGraphicalViewer().getEditPartRegistry().values())) {
			if (part instanceof AbstractBlockEditPart) {
				AbstractBlockEditPart blockPart = (AbstractBlockEditPart) part;
				blockPart.setFilteredOut(!isShown(blockPart));
			}
		}
	}

	private boolean isShown(AbstractBlockEditPart blockPart) {
		// Ladder blocks pass every filter.
		if (blockPart.isLadderBlock()) {
			return true;
		}
		Safetytype safety = blockPart.getAbstractBlock().getSafetytype();
		switch (filterBlocksType) {
		case FS_COMP_FILTER:
			return safety == Safetytype.SAFE;
		case ST_COMP_FILTER:
			// The standard filter keeps every block not marked SAFE, including one whose safety
			// type is null.
			return safety != Safetytype.SAFE;
		default:
			// The default filter and any other value show the block.
			return true;
		}
	}

	public GraphicalViewer getViewer() {
		return getGraphicalViewer();
	}

	@Override
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		// Reuses a palette root that already exists, or else starts an empty one.
		return existingPaletteRoot == null ? new PaletteRoot() : existingPaletteRoot;
	}
}
