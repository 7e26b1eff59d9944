/*
 * Renders every distinct page of the project to diagram images and feeds them to a BIRT scripted
 * data set, one row per image. beforeOpen collects the program containers and renders each page
 * definition once, deduplicated by interface name, recursing into compound block types. It turns
 * interface-name display on around the rendering and then restores it. It stores the images,
 * truncated names and pages on PmultiReportProvider, and fetch then emits the images in order as
 * titled rows. The static programName and pageIndex are shared by all instances and number the
 * detail diagrams within each container.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.diagram.custom.printing.actions.ExportToImage;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;
import com.dravera.pas.pmulti.report.internal.resources.Messages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Display;

/**
 * MultiReportDataSetAdapter is an Event Listener overriding for the events
 * associated with data set. This will execute the data set.
 * 
 * This class is responsible for adding individual page/page block diagram
 * images to the report.
 * 
 */
public class MultiReportDataSetAdapter extends ScriptedDataSetEventAdapter {
	
	/**
	 * Replaced in beforeOpen by the provider's own map, so that this adapter and
	 * PmultiReportProvider hold the same map object; it is keyed by project name.
	 */
	private Map<String, List<DiagramImageIndex>> diagramImages = new HashMap<>();
	/**
	 * Maps a page definition name to its groups of truncated names, filled during rendering only
	 * for pages that are not read protected; the LinkedHashMap keeps rendering order.
	 */
	private Map<String, List<List<String>>> pageTruncNamesMap = new LinkedHashMap<>();
	/**
	 * Page of each newly seen interface name from the top-level loop, in visiting order, published
	 * through PmultiReportProvider.setPagesToPrint.
	 */
	private List<Page> _pagesToPrint = new ArrayList<>();
	/**
	 * Total image count over all lists in diagramImages; fetch returns false once rowNumber
	 * reaches it.
	 */
	private int numberOfImages = 0;
	private int rowNumber = 0;
	/**
	 * Static, so the last container name persists across instances and report runs; fetch compares
	 * it with each image's container name to decide when to restart numbering.
	 */
	private static String programName = "";
	private static int pageIndex = 1;

	public static int getPageIndex() {
		return 0;
	}

	/**
	 * Clears the provider's map before adopting it, so images from a previous run are neither
	 * counted nor fetched.
	 */
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		PmultiReportProvider.getReportDiagramImages().clear();
		this.diagramImages = PmultiReportProvider.getReportDiagramImages();
		rowNumber = 0;
		numberOfImages = 0;
		List<DiagramImageIndex> listOfImages = new ArrayList<>();
		List<String> pageDefinitionToPrint = new ArrayList<>();
		pageIndex = 1;

		// Get the current project which is set at the beginning of report generation
		Object object = reportContext.getAppContext().get("pasProject");
		// Without an IPasProject under "pasProject" the method returns with numberOfImages at 0,
		// so fetch produces no rows.
		if (!(object instanceof IPasProject))
			return;

		IPasProject pasProject = (IPasProject) object;
		Project project = pasProject.getModel();
		
		// reset the previous page
		OpenPageAction.clear();

		// A visitor over the project model collects every ProgramsContainer below it.
		IPBaseObjectCollector<ProgramsContainer> programsContainerCollectors = new ChildrenByTypeCollector<>(
				ProgramsContainer.class);
		project.accept(programsContainerCollectors);

		List<ProgramsContainer> pous = programsContainerCollectors.getResult();
		// show interface names
		boolean getShowInfState = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getBoolean(
				"com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames"); //$NON-NLS-I$
		// If interface names are hidden, the preference is switched on first; syncExec blocks
		// until the UI thread has applied it, so the rendered images include the names.
		if (!getShowInfState) {
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					PmultiDiagramEditorPlugin.getInstance().getPreferenceStore()
							.setValue("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames",
									true); //$NON-NLS-1$
					PmultiGUIUtil.refreshCurrentMultiEditor();
				}
			});
		}
		
		// pageDefinitionToPrint is shared with the recursion in generateDiagramImages. If two
		// containers both hold a definition with interface "A", it is rendered once, and a
		// compound type already rendered elsewhere is skipped.
		for (ProgramsContainer programContainer : pous) {
			for (PageDefinition pageDefinition : programContainer.getPageDefinitions()) {
				MultiInstanceController.getInstance(pasProject).findBlockInstance(pageDefinition.getLink());
				if (!pageDefinitionToPrint.contains(pageDefinition.getInterfaceName())) {
					pageDefinitionToPrint.add(pageDefinition.getInterfaceName());
					// create page images for overview and detail for all pages.
					listOfImages.addAll(generateDiagramImages(pageDefinition, pageDefinitionToPrint));
					_pagesToPrint.add(pageDefinition.getPage());
				}
			}
		}
		// Puts the preference back to false only when this method had turned it on, and refreshes
		// all open editors.
		if (!getShowInfState) {
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().setValue(
							"com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames",
							getShowInfState); //$NON-NLS-I$
					PmultiGUIUtil.refreshMultiEditors();
				}
			});
		}
		
		// Hidden images are dropped before the list is stored under the project name.
		this.diagramImages.put(project.getName(),
				(List<DiagramImageIndex>) listOfImages.stream().filter(e -> e.isHidden() == false)
						.collect(Collectors.toList()));

		PmultiReportProvider.setReportDiagramImages(diagramImages);
		// Sums the list sizes; beforeOpen stores one list, so this equals that list's size.
		if (!diagramImages.values().isEmpty()) {
			Object[] array = (Object[]) diagramImages.values().toArray();
			for (int diagramImageIndex = 0; diagramImageIndex < array.length; diagramImageIndex++) {
				numberOfImages += ((List<DiagramImageIndex>) array[diagramImageIndex]).size();
			}
		}
		/**
		 * Setting the entire list of Diagram Images, and truncated names before
		 * populating the report.
		 */

		PmultiReportProvider.setReportDiagramImages(diagramImages);
		// Truncated names and pages are published only after rendering has filled them.
		PmultiReportProvider.setPageTruncNames(pageTruncNamesMap);
		PmultiReportProvider.setPagesToPrint(_pagesToPrint);
	}

	/**
	 * Emits the image at rowNumber from the first list in diagramImages, which is the one list
	 * beforeOpen stored; with no project, numberOfImages is 0 and the method returns before
	 * indexing.
	 */
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException {
		
		if (rowNumber >= numberOfImages) {
			return false; // Done.
		}

		List<DiagramImageIndex> arrayListOfImages = (List<DiagramImageIndex>) diagramImages.values()
				.toArray()[0];
		DiagramImageIndex diagramIndex = arrayListOfImages.get(rowNumber);

		ByteArrayOutputStream byteImage = diagramIndex.getImageByteArray();
		
		if (arrayListOfImages.size() > 0) {
			// Numbering restarts whenever the container changes. For images P1 overview, P1
			// detail, P1 detail, P2 overview, the titles are "P1 : <overview text>", "P1 :
			// <diagram text> 1", "P1 : <diagram text> 2", "P2 : <overview text>".
			if (programName.isEmpty() || !programName.equals(diagramIndex.getContainerName())) {
				programName = diagramIndex.getContainerName();
				pageIndex = 1;
			}
		}
		
		String pageTitle = programName;
		if (diagramIndex.isOverview()) {
			pageTitle += " : " + Messages.Multi_Report_Provider_Overview_Page;
		} else {
			pageTitle += " : " + Messages.Multi_Report_Provider_Diagram + " " + pageIndex++;
		}

		// pageBlockLocation starts empty, so the condition always holds and the image's container
		// name is replaced with the page title after it has been compared above.
		String pageBlockLocation = "";
		if (pageBlockLocation.isEmpty() || diagramIndex.getListOfBlocksInImage().size() > 0) {
			pageBlockLocation = pageTitle;
		}

		diagramIndex.setcontainerName(pageBlockLocation);
		// Column 1 gets the title and column 2 the image bytes; columns 3 and 4 are filled with
		// empty strings.
		row.setColumnValue(1, pageTitle);
		row.setColumnValue(2, byteImage.toByteArray());
		row.setColumnValue(3, (String) "");
		row.setColumnValue(4, (String) "");
		rowNumber++;
		return true;
	}

	/**
	 * This method returns diagram images of the page
	 * 
	 * @param pageDef - which is an instance of {@link PageDefinition} object.
	 */
	private List<DiagramImageIndex> generateDiagramImages(final PageDefinition pageDef,
			List<String> pageDefinitionToPrint) {
		// Rendering runs on the UI thread with an offscreen edit part. Overview images come first,
		// then the state switches to OFFSCREEN_DETAIL before the detail images are taken, so each
		// page contributes its overview images followed by its detail images.
		final List<DiagramImageIndex> streams = new ArrayList<>();
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				final PageEditPart pep = (PageEditPart) OpenPageAction.openOffscreenEditPart(pageDef);
				final ExportToImage eti = new ExportToImage(ExportToImage.DiagramExportType.SINGLE);
				streams.addAll(eti.getOverviewImageStreams(pep));
				pep.setState(PageEditPart.State.OFFSCREEN_DETAIL);
				streams.addAll(eti.getImageStreams(pep));
				List<List<String>> truncNames = pep.getTruncatedNames();

				if (!truncNames.isEmpty()) {
					Page page = (Page) pep.getDiagramView().getElement();
					if (!MultiModelUtils.isReadProtected(page)) {
						pageTruncNamesMap.put(pageDef.getName(), truncNames);
					}
				}
				// The edit part is unregistered, its shell disposed and the part deactivated, so
				// each rendered page releases its offscreen resources before the next one is
				// opened.
				PageEditPart.removePageEditPart(pep.getPage());
				pep.getViewer().getControl().getShell().dispose();
				pep.deactivate();
			}
		});

		// A null page still yields the images rendered above, but no nested compound types are
		// visited.
		Page page = pageDef.getPage();
		if (page == null)
			return streams;

		EList<AbstractBlock> blocks = page.getFunctionBlocks();
		AbstractBlock block = null;
		for (Iterator<AbstractBlock> iterator = blocks.iterator(); iterator.hasNext();) {
			block = iterator.next();
			if (block instanceof CompoundBlock) {
				if (((CompoundBlock) block).getCbType() != null) {
					// Each compound type's interface name is added before recursing, so a type
					// that contains itself, directly or indirectly, stops instead of looping.
					// Nested images follow their parent's images depth-first.
					if (!pageDefinitionToPrint.contains(((CompoundBlock) block).getCbType().getInterfaceName())) {
						ComponentBlockType cbType = ((CompoundBlock) block).getCbType();
						pageDefinitionToPrint.add(cbType.getInterfaceName());
						streams.addAll(generateDiagramImages(cbType.getWrappedObject(), pageDefinitionToPrint));
					}
				}
			}
		}
		return streams;
	}

	/**
	 * This method returns the list of interfaces in a page.
	 */
	private LinkedList<BlockInterface> getInterfaces(Page page) {
		List<AbstractBlock> sortedBlks = getSortedListOfBlocks(page);
		LinkedList<BlockInterface> interfaces = new LinkedList<>();
		for (AbstractBlock block : sortedBlks) {
			List<InputInterface> inputs = block.getInputInterfaces();
			List<OutputInterface> outputs = block.getOutputInterfaces();
			for (InputInterface in : inputs) {
				if (in.getName().length() > DisplayPropertiesProvider.getInstance().getDisplayProperties()
						.getIOPointNameMaxLength()) {
					interfaces.add(in);
				}
			}
			for (OutputInterface in : outputs) {
				if (in.getName().length() > DisplayPropertiesProvider.getInstance().getDisplayProperties()
						.getIOPointNameMaxLength()) {
					interfaces.add(in);
				}
			}
		}
		return interfaces;
	}

	/**
	 * This method returns a list of sorted blocks.
	 * 
	 * @param page - which which is an instance of {@link Page} object.
	 */
	private List<AbstractBlock> getSortedListOfBlocks(Page page) {
		// Input blocks come first, ordered by integer key, then function blocks in grid order,
		// then output blocks ordered by key.
		List<AbstractBlock> blocks = new LinkedList<>();
		blocks.addAll(getsortedBlocks(page.getInputMap()));
		blocks.addAll(getsortedFunctionBlocks(page.getBlockPositionMap()));
		blocks.addAll(getsortedBlocks(page.getOutputMap()));
		return blocks;
	}

	/**
	 * Keys are sorted ascending, so the map's own iteration order does not matter.
	 */
	private List<AbstractBlock> getsortedBlocks(EMap<Integer, AbstractBlock> blockMap) {
		List<AbstractBlock> blocks = new LinkedList<>();
		List<Integer> keys = new ArrayList<>();
		keys.addAll(blockMap.keySet());
		Collections.sort(keys);
		for (Integer index : keys) {
			blocks.add(blockMap.get(index));
		}
		return blocks;
	}

	private List<AbstractBlock> getsortedFunctionBlocks(EMap<String, AbstractBlock> blockMap) {
		List<AbstractBlock> blocks = new ArrayList<>();
		blocks.addAll(blockMap.values());
		// Orders blocks by grid x, then by y. For example, (2,5) against (2,3) gives x difference
		// 0 and then y difference 2, so (2,3) sorts first.
		Collections.sort(blocks, new Comparator<AbstractBlock>() {

			public int compare(AbstractBlock arg0, AbstractBlock arg1) {

				AbstractBlock tempBlk = (AbstractBlock) arg0;
				int x1 = tempBlk.getPage().getGridPositionForBlock(tempBlk).getX();
				int y1 = tempBlk.getPage().getGridPositionForBlock(tempBlk).getY();
				tempBlk = (AbstractBlock) arg1;
				int x2 = tempBlk.getPage().getGridPositionForBlock(tempBlk).getX();
				int y2 = tempBlk.getPage().getGridPositionForBlock(tempBlk).getY();

				int diff = x1 - x2;
				if (diff == 0) {
					diff = y1 - y2;
				}
				return diff;
			}
		});
		return blocks;
	}

}
