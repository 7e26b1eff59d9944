/*
 * Decides whether the multi-program report can be produced for a project and, if so, gives the
 * platform the bundled report design as a URL. getReportURL adds up the project's aspect blocks,
 * its component block types and, once, the programs container when it has page definitions, and
 * returns null when that sum is zero. Static fields hold the diagram images, the truncated page
 * names and the pages to print. Every instance and any other code share them through the static
 * getters and setters, which swap whole references and do not copy.
 */
package com.dravera.pas.pmulti.report.extension.provider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.report.internal.resources.Messages;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PmultiReportProvider implements IReportProvider {

	private static final String PROJECT_REPORT_FILE = "multiReport.rptdesign";

	/**
	 * Keyed by string; the setter replaces this whole map, so readers see whichever map was stored
	 * last, not a merged one.
	 */
	private static Map<String, List<DiagramImageIndex>> diagramImages = new HashMap<String, List<DiagramImageIndex>>();
	
	/**
	 * Starts as a LinkedHashMap, so iteration follows insertion order until the setter stores a
	 * map of another type.
	 */
	private static Map<String, List<List<String>>> _pageTruncNames = new LinkedHashMap<String, List<List<String>>>();
	
	private static List<Page> _pagesToPrint = new ArrayList<Page>();

	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.USERPROGRAM_MULTI;
	}

	@Override
	public URL getReportURL(Object pasProject) {
		URL url = null;
		// Null, or any object that is not an IPasProject, skips this block and returns the
		// still-null url.
		if (pasProject != null && pasProject instanceof IPasProject) {
			IPasProject activeProject = (IPasProject) pasProject;
			Project model = activeProject.getModel();
			IPBaseObjectCollector<ProgramsContainer> programsContainerCollectors = new ChildrenByTypeCollector<ProgramsContainer>(
					ProgramsContainer.class);
			model.accept(programsContainerCollectors);

			//Check for the Multi program
			PasMultiProgram pasMulti = MultiModelUtils.getPasMultiProgramFromProject(model);

			//check blocks existence
			
			int totalNumberOfBlocks = 0;
			
			//1.get number of aspect blocks
			int numberOfAspectBlocks = TypesController.getInstance(pasMulti).getBlocksOfTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral(), model).size(); 
			//2.get number of component blocks
			int numberOfComponentBlocks = pasMulti.getComponentBlockTypesContainer().getChildren().size(); 
			//3.count the program container once if it has any page definitions
			int programContainer = pasMulti.getProgramsContainer().getPageDefinitions().size()>0 ? 1:0;
			
			// Example: 2 aspect blocks, no component block types and a container with page
			// definitions give 2 + 0 + 1 = 3, so the report URL is returned.
			totalNumberOfBlocks+= numberOfAspectBlocks+numberOfComponentBlocks+programContainer;
			
			//If there are no blocks then quickly exit
			if( totalNumberOfBlocks <= 0)
			{
				return null;
			}
			
			// Class.getResource resolves the name relative to this class's package and returns
			// null if no such resource is found there.
			return getClass().getResource(PROJECT_REPORT_FILE);
		}
		return url;
	}

	public static Map<String, List<DiagramImageIndex>> getReportDiagramImages() {
		return diagramImages;
	}

	public static void setReportDiagramImages(Map<String, List<DiagramImageIndex>> images) {
		diagramImages = images;
	}

	/**
	 * Returns the current truncation setting: for each key, the lists of
	 * names to print.
	 */
	public static Map<String, List<List<String>>>  getPageTruncNames() {
		return _pageTruncNames;
	}

	public static void setPageTruncNames(Map<String, List<List<String>>> _pageTruncNames) {
		PmultiReportProvider._pageTruncNames = _pageTruncNames;
	}

	@Override
	public String getProviderName() {
		return Messages.Multi_Report_Provider_Name;
	}
	
	public static List<Page> getPagesToPrint() {
		return _pagesToPrint;
	}

	public static void setPagesToPrint(List<Page> _pagesToPrint) {
		PmultiReportProvider._pagesToPrint = _pagesToPrint;
	}

}
