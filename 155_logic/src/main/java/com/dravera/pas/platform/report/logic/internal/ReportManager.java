/*
 * Builds BIRT report tasks from a ReportConfig. A single lazily created instance starts a BIRT
 * engine on the default resource location and loads report and watermark provider extensions.
 * createReportTask stores the config in a field that every helper reads, then calls
 * mergeDesignFiles. That method rewrites the header and footer of the default library, opens a
 * blank main design, and copies each tool design's data sources, data sets, CSS, libraries and
 * body into it before saving the result to a temp file. The engine opens that file, applies page
 * overrides and a watermark, and adds render options to produce a ReportTask. getHeaderHeight and
 * getFooterHeight read the config stored by the latest createReportTask call, so that call must
 * come first.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportConfig;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.logic.IReportManager;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateReplacementExtn;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;
import com.dravera.pas.platform.report.utils.ExtensionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.ReportEngine;
import org.eclipse.birt.report.engine.api.UnsupportedFormatException;
import org.eclipse.birt.report.model.api.CellHandle;
import org.eclipse.birt.report.model.api.DataSetHandle;
import org.eclipse.birt.report.model.api.DataSourceHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.GridHandle;
import org.eclipse.birt.report.model.api.IncludedCssStyleSheetHandle;
import org.eclipse.birt.report.model.api.LibraryHandle;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.RowHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.SharedStyleHandle;
import org.eclipse.birt.report.model.api.SimpleMasterPageHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.TextItemHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.DimensionValue;
import org.eclipse.birt.report.model.css.CssStyleSheet;
import org.eclipse.birt.report.model.elements.ReportDesign;
import org.eclipse.core.runtime.FileLocator;

/**
 * The unqualified location constants used below, such as DEFAULT_RESOURCE_LOCATION, come from the
 * implemented interfaces.
 */
public class ReportManager implements IReportManager, IProperties {

	/**
	 * Replaced on every createReportTask call; all private helpers read their settings from here,
	 * so they always see the most recent config.
	 */
	private ReportConfig properties;
	private IReportEngine reportEngine;
	/**
	 * Keyed by each provider's order identifier, so a second provider reporting the same order
	 * replaces the first.
	 */
	private final Map<IReportProvider.ReportOrder, IReportProvider> reportProviders = new EnumMap<>(IReportProvider.ReportOrder.class);
	private IWatermarkProvider watermarkProvider;
	/**
	 * Static flag set only after the constructor finishes both init and createExtensions, and
	 * cleared again by shutdown.
	 */
	private static boolean engineReady = false;
	/**
	 * Cleared by shutdown so the next getReportManger call starts a fresh engine.
	 */
	private static IReportManager reportManager;
	private final Logger logger = Logger.getLogger(ReportManager.class.getName());

	/**
	 * init must run before createExtensions; if it throws, the instance is never assigned and
	 * engineReady stays false.
	 */
	private ReportManager() {
		init();
		createExtensions();
		engineReady = true;
	}

	/**
	 * Creates the instance on first use, and again after shutdown has cleared it.
	 */
	public static IReportManager getReportManger() {
		if (reportManager == null) {
			reportManager = new ReportManager();
		}
		return reportManager;
	}

	@Override
	public boolean isInitialised() {
		return engineReady;
	}

	@Override
	public IReportTask createReportTask(ReportConfig properties) {

		IReportTask reportTask = null;
		// Checked before the config is stored, so an earlier valid config is not overwritten by
		// null.
		if (null == properties) {
			throw new IllegalStateException("Properties are null");
		}

		this.properties = properties;

		// Runs outside the try block, so an unknown BIRT_LOG_LEVEL value reaches the caller as an
		// exception instead of a null result.
		changeBirtLogLevel();

		Object pasProject = properties.getProperty("pasProject");
		// The engine's app context is shared by all tasks; keys are only put when present, so a
		// value from an earlier call stays in place when the new config omits it.
		Map<Object, Object> appContext = reportEngine.getConfig().getAppContext();

		if (pasProject != null) {
			appContext.put("pasProject", pasProject);
		}
		Object editor = properties.getProperty("activeEditor");
		if (editor != null) {
			appContext.put("activeEditor", editor);
		}
		try {
			// Create the composite live report design
			String designFile = mergeDesignFiles();
			IReportRunnable design = reportEngine.openReportDesign(designFile);
			
			Object option = properties.getProperty("PRINT_REPORT");
			// Printing is on only when PRINT_REPORT equals the exact string "YES"; "yes" or a
			// Boolean value leaves it off.
			boolean printing = ((option != null) && option.equals("YES"));

			if (printing) {
				// Override page size and orientation of the first master page for printing
				Object pageSize = properties.getProperty("pageSizePreferences");
				Object pageOrientation = properties.getProperty("pageOrientation");
				
				// Both values are required, and only the first master page is changed.
				if ((pageSize != null) && (pageOrientation != null)) {
					design.getDesignHandle().getModuleHandle().getMasterPages().get(0).setProperty("type", pageSize);
					design.getDesignHandle().getModuleHandle().getMasterPages().get(0).setProperty("orientation", pageOrientation);
				}
			}

			// Applied after the page overrides and before the run task is created, so the task
			// renders the modified design.
			applyWatermark(design);
			IRunAndRenderTask renderTask = reportEngine.createRunAndRenderTask(design);

			IRenderOption renderOption = createRenderOption();
			renderTask.setRenderOption(renderOption);

			// Create the task to be submitted
			reportTask = new ReportTask(renderTask);

		} catch (Exception e) {
			// Any failure is logged and the method returns null, so callers must check the result.
			logger.log(Level.SEVERE, "Exception Occured while creating report task", e);
		}
		return reportTask;
	}

	@Override
	public void shutdown() {

		// A no-op when no engine exists.
		if (null == reportEngine) {
			return;
		}
		// Running task processes are destroyed first, then the engine, and the BIRT platform last.
		ReportTask.destroyAllProcesses();
		reportEngine.destroy();

		// Shut down the BIRT platform
		Platform.shutdown();

		// Clearing both statics lets getReportManger build a new engine later.
		reportManager = null;
		engineReady = false;
	}

	/**
	 * Initialise the report engine
	 */
	private void init() {
		EngineConfig engineConfig = new EngineConfig();
		// Gives BIRT this class's loader as the parent class loader, so classes visible to this
		// code can be resolved while reports run.
		engineConfig.getAppContext().put("PARENT_CLASSLOADER", ReportManager.class.getClassLoader());


		// Missing resources make the constructor throw, so no instance is stored.
		if (new File(DEFAULT_RESOURCE_LOCATION).exists()) {
			engineConfig.setResourcePath(DEFAULT_RESOURCE_LOCATION);
			// A null log directory with level WARNING sets the default engine logging;
			// changeBirtLogLevel can raise or lower it per task.
			engineConfig.setLogConfig(null, Level.WARNING);
			reportEngine = new ReportEngine(engineConfig);
		} else {
			throw new RuntimeException("Report resources not found." +
					String.format("Copy resources in %s and restart application", DEFAULT_RESOURCE_LOCATION));
		}
	}

	private void createExtensions() {

		// Each report provider is registered under its order identifier.
		ExtensionHelper<IReportProvider> reportExtensionHelper = new ExtensionHelper<>("com.dravera.pas.platform.report.core.reportProvider",
				"reportProviderClass");

		for (IReportProvider reportProvider : reportExtensionHelper.getList()) {
			reportProviders.put(reportProvider.getReportOrderIdentifier(), reportProvider);
		}

		ExtensionHelper<IWatermarkProvider> watermarkExtensionHelper = new ExtensionHelper<>("com.dravera.pas.platform.report.core.watermarkprovider");
		// Only one watermark provider is used; the result may be null, which applyWatermark
		// checks.
		watermarkProvider = watermarkExtensionHelper.getSingle();
	}

	/**
	 * Matches five level names without regard to case: "finest" gives Level.FINEST, and "DEBUG"
	 * throws. When the key is absent, the level from any earlier call stays in effect.
	 */
	private void changeBirtLogLevel() {
		String birtLogLevel = (String) properties.getProperty("BIRT_LOG_LEVEL");
		if (birtLogLevel != null) {
			if (birtLogLevel.equalsIgnoreCase("FINEST")) {
				reportEngine.changeLogLevel(Level.FINEST);
			} else if (birtLogLevel.equalsIgnoreCase("INFO")) {
				reportEngine.changeLogLevel(Level.INFO);
			} else if (birtLogLevel.equalsIgnoreCase("WARNING")) {
				reportEngine.changeLogLevel(Level.WARNING);
			} else if (birtLogLevel.equalsIgnoreCase("SEVERE")) {
				reportEngine.changeLogLevel(Level.SEVERE);
			} else if (birtLogLevel.equalsIgnoreCase("OFF")) {
				reportEngine.changeLogLevel(Level.OFF);
			} else {
				throw new IllegalStateException("Illegal value for BIRT log level");
			}
		}
	}

	/**
	 * Create a merged design file
	 */
	private String mergeDesignFiles() throws Exception {

		String mainReportDesignFile = null;
		List<URL> reportDesignURLs = null;
		InputStream fileInputStream = null;

		// A DESIGN_FILE URL selects single mode, which uses blankSingle.rptdesign from the
		// classpath next to this class and merges only that one design. Otherwise blank.rptdesign
		// is read from the design folder, and the provider list supplies the designs.
		String toolDesignFile = (String) properties.getProperty("DESIGN_FILE");

		if (toolDesignFile != null) {
			mainReportDesignFile = "blankSingle.rptdesign";
			reportDesignURLs = new ArrayList<>();
			reportDesignURLs.add(new URL(toolDesignFile));
			fileInputStream = getClass().getResourceAsStream(mainReportDesignFile);
		} else {
			mainReportDesignFile = "blank.rptdesign";
			File designFolder = new File(DEFAULT_RESOURCE_LOCATION, "design");
			fileInputStream = new FileInputStream(new File(designFolder, mainReportDesignFile));
			reportDesignURLs = getAllReports();
		}

		ITemplate template = null;
		Object editor = properties.getProperty("activeEditor");
		// The replacement extension is told whether an active editor is present.
		FreeMarkerReplacementExtn extn = new FreeMarkerReplacementExtn(editor == null ? false : true);

		// Falls back to the default template when the config has none.
		template = (ITemplate) properties.getProperty("PROJECT_REPORT_TEMPLATE");
		if(template == null) {
			template = TemplateUtil.getDefaultTemplate();
		}
		// Writes pas.rptlibrary with the template's header and footer on every call, before the
		// main design is opened.
		applyLibraryCustomization(template, extn);

		DesignConfig designConfig = new DesignConfig();
		DesignEngine designEngine = new DesignEngine(designConfig);
		SessionHandle session = designEngine.newSessionHandle(null);

		// Checked again because the folder may have been removed since the engine started.
		if (new File(DEFAULT_RESOURCE_LOCATION).exists()) {
			SessionHandle.setBirtResourcePath(DEFAULT_RESOURCE_LOCATION);

			ReportDesignHandle mainDesignHandle = (ReportDesignHandle) session.openDesign(mainReportDesignFile,
					fileInputStream);
			
			Object activeEditor = properties.getProperty("activeEditor");
			// Cover page content from the CONTENT block is applied only when no editor is active.
			if(activeEditor == null) {
				applyCoverPageCustomization(mainDesignHandle, template.getBlock(BlockType.CONTENT), extn);
			}
			// The design author is taken from the user.name system property.
			mainDesignHandle.setAuthor(System.getProperty("user.name"));
			SlotHandle mainBody = mainDesignHandle.getBody();

			// Read each report design file
			for (URL designUrl : reportDesignURLs) {
				// Null entries in the URL list are skipped.
				if (designUrl != null) {
					// Resolves the URL to a file: URL so its path can be opened as a plain file by
					// the design session.
					URL fileUrl = FileLocator.toFileURL(designUrl);
					String path = fileUrl.getPath();
					File file = new File(path);

					ReportDesignHandle toolDesignHandle = (ReportDesignHandle) session
							.openDesign(file.getAbsolutePath());

					// Add data sources and sets
					addDataSourcesAndSets(mainDesignHandle, toolDesignHandle);

					// Add CSS files
					addCSSFiles(mainDesignHandle, toolDesignHandle);

					// Add libraries
					addLibraries(mainDesignHandle, toolDesignHandle);

					// Add body contents
					addBodyContents(mainBody, toolDesignHandle);

					// Each tool design is closed once its parts have been copied into the main
					// design.
					toolDesignHandle.close();
				}
			}

			String tempWorkLocation = (String)properties.getProperty("TEMP_WORK_LOCATION");
			// A null or blank TEMP_WORK_LOCATION falls back to the default work location.
			if (tempWorkLocation==null || tempWorkLocation.trim().isEmpty()) {
				tempWorkLocation = DEFAULT_TEMP_WORK_LOCATION;
			}
			File tempFile = new File(tempWorkLocation);
			if (!tempFile.exists() && !tempFile.mkdirs()) {
				throw new RuntimeException(String.format("Unable to create output directory: %s", tempWorkLocation));
			}
			// The name is fixed, so each call overwrites the previous merged design; for example,
			// "/work" gives "/work/PASReport.rptdesign".
			String designFileName = String.format("%s%sPASReport.rptdesign", tempFile.getAbsolutePath(), File.separator);
			File designFile = new File(designFileName);

			// An existing file is deleted first, and a failed delete stops the build.
			if ((designFile.exists()) && (!designFile.delete())) {
				throw new RuntimeException(String.format("%s already exists, unable to delete", designFileName));
			}

			// The saved path is returned and opened by createReportTask through the engine.
			mainDesignHandle.saveAs(designFileName);
			mainDesignHandle.close();
			return designFileName;
		} else {
		
			throw new RuntimeException("Report resources not found." +
					String.format("Copy resources in %s and restart application", DEFAULT_RESOURCE_LOCATION));
		}
	}
	
	/**
	 * Any exception here is swallowed, so a failing CONTENT block leaves the cover page unchanged
	 * and does not stop the report.
	 */
	private void applyCoverPageCustomization(ReportDesignHandle mainDesignHandle, Block bodyBlock, ITemplateReplacementExtn replacementExtn) {
		try {
			updateElementContent(mainDesignHandle.getBody(), bodyBlock, replacementExtn);
		}catch(Exception exception) {
			// Failures are ignored
		}
	}

	/**
	 * Applies watermark to the report
	 */
	private void applyWatermark(IReportRunnable report) throws Exception {

		// A watermark is set only when a provider exists and returns a path. The path is always
		// requested for the A4P page property, whatever size printing selected.
		if (watermarkProvider != null) {
			Object pasProject = properties.getProperty("pasProject");
			String path = watermarkProvider.getWatermarkFilePath(pasProject, com.dravera.pas.platform.report.core.extension.PrintConstants.PageProperty.A4P);
			if (path != null) {
				DesignElementHandle designElementHandle = report.getDesignHandle();
				SlotHandle slotHandle = designElementHandle.getModuleHandle().getMasterPages();
				// The background settings go on the style of the first master page only, centred,
				// fixed and not repeated.
				SharedStyleHandle sharedStyleHandle = slotHandle.get(0).getStyle();
				sharedStyleHandle.setBackgroundImage(path);
				sharedStyleHandle.setBackgroundAttachment("fixed");
				sharedStyleHandle.setBackgroundRepeat("no-repeat");
				sharedStyleHandle.setProperty("backgroundPositionX", "center");
				sharedStyleHandle.setProperty("backgroundPositionY", "center");
			}
		}
	}

	/**
	 * Creates the render options
	 */
	private IRenderOption createRenderOption() throws UnsupportedFormatException {
		String reportOutputLocation = (String) properties.getProperty("REPORT_OUTPUT_LOCATION");
		// A null or empty REPORT_OUTPUT_LOCATION falls back to the default output location.
		if ((reportOutputLocation == null) || reportOutputLocation.isEmpty()) {
			reportOutputLocation = DEFAULT_OUTPUT_LOCATION;
		}
		ReportType reportType = (ReportType) properties.getProperty("REPORT_TYPE");
		String outputFileName = (String) properties.getProperty("OUTPUT_FILE_NAME");
		String projectName = (String) properties.getProperty("PROJECT_NAME");

		// A blank name falls back to PROJECT_NAME. Any dot is rejected, so "final.v2" throws even
		// though it has no real extension.
		if ((outputFileName == null) || (outputFileName.trim().isEmpty())) {
			outputFileName = projectName;
		} else {
			if (outputFileName.indexOf('.') > -1) {
				throw new IllegalArgumentException(String.format("Please don't specify extension in output file name: %s", outputFileName));
			}
		}
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// Appends a 14-digit yyyyMMddHHmmss timestamp and the lower-case type name; "Summary"
		// becomes "Summary_<timestamp>.<type>".
		outputFileName = String.format("%s_%s.%s", outputFileName, dateFormat.format(new Date()), reportType.name().toLowerCase()) ;

		IReportRendererFactory reportRendererFactory = new ReportRendererFactory();
		// The factory picks the option class for the type, and the type name is then set as the
		// output format.
		IRenderOption option = reportRendererFactory.getReportRenderer(reportType);
		option.setOutputFormat(reportType.name());
		option.setOutputFileName(new File(reportOutputLocation, outputFileName).getAbsolutePath());
		option.setOutputStream(new ByteArrayOutputStream());
		// PRINT_REPORT is passed through to the renderer unchanged, including null.
		option.setOption("PRINT_REPORT", properties.getProperty("PRINT_REPORT"));

		return option;
	}

	/**
	 * Get all reports sorted from all sources
	 */
	@SuppressWarnings("unchecked")
	private List<URL> getAllReports() {

		// The provider list comes from the config, not from the extensions loaded at startup, and
		// it is sorted in place, so the caller's list is reordered.
		List<IReportProvider> reportProviders = (List<IReportProvider>) properties.getProperty("PROJECT_REPORT_PROVIDDERS");
		Collections.sort(reportProviders, new Comparator<IReportProvider>() {
			@Override
			public int compare(IReportProvider o1, IReportProvider o2) {
				// Subtracting ordinals is safe here because enum ordinals are small non-negative
				// ints; a lower ordinal sorts first.
				return o1.getReportOrderIdentifier().ordinal() - o2.getReportOrderIdentifier().ordinal();
			}
		});

		ArrayList<URL> reportURLs = new ArrayList<>();
		Object pasProject = properties.getProperty("pasProject");
		for (IReportProvider reportProvider : reportProviders) {
			// Each provider resolves its URL for the current project; null URLs are dropped, so
			// the result may be empty.
			URL url = reportProvider.getReportURL(pasProject);
			if (url != null) {
				reportURLs.add(url);
			}
		}
		return reportURLs;
	}

	@SuppressWarnings("restriction")
	private void addDataSourcesAndSets(ReportDesignHandle mainDesignHandle, ReportDesignHandle toolDesignHandle)
			throws Exception {

		// data sources
		@SuppressWarnings("rawtypes")
		List allDataSources = toolDesignHandle.getAllDataSources();
		for (Iterator<?> iterator = allDataSources.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof DataSourceHandle) {
				DataSourceHandle dataSourceHandle = (DataSourceHandle) object;
				// Copies the element and takes its handle through a fresh ReportDesign, which
				// detaches the copy from the tool design before it is added to the main slot.
				DesignElementHandle handle = dataSourceHandle.copy().getHandle(new ReportDesign(null));
				SlotHandle datasources = mainDesignHandle.getDataSources();
				datasources.add(handle);
			}
		}

		// data sets
		@SuppressWarnings("rawtypes")
		List allDataSets = toolDesignHandle.getAllDataSets();
		for (Iterator<?> iterator = allDataSets.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof DataSetHandle) {
				DataSetHandle dataSetHandle = (DataSetHandle) object;
				// Data sets are copied the same way as data sources.
				DesignElementHandle handle = dataSetHandle.copy().getHandle(new ReportDesign(null));
				SlotHandle datasets = mainDesignHandle.getDataSets();
				datasets.add(handle);
			}
		}
	}

	private void addCSSFiles(ReportDesignHandle mainDesignHandle, ReportDesignHandle toolDesignHandle) throws Exception {
		for (Iterator<?> iterator = toolDesignHandle.includeCssesIterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof IncludedCssStyleSheetHandle) {
				IncludedCssStyleSheetHandle handle = (IncludedCssStyleSheetHandle) object;
				CssStyleSheet cssStyleSheet = new CssStyleSheet();
				// Only the CSS file name is carried over; a new sheet referencing it is added to
				// the main design.
				cssStyleSheet.setFileName(handle.getFileName());
				mainDesignHandle.addCss(cssStyleSheet.handle(toolDesignHandle.getModule()));
			}
		}
	}

	private void addLibraries(ReportDesignHandle mainDesignHandle, ReportDesignHandle toolDesignHandle) throws Exception {
		@SuppressWarnings("rawtypes")
		List libraries = toolDesignHandle.getLibraries();
		for (Iterator<?> iterator = libraries.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof LibraryHandle) {
				LibraryHandle libraryHandle = (LibraryHandle) object;
				// Skipped when the namespace is already included, so a library shared by several
				// tool designs is included once. The path is built from the engine resource path
				// and the library file name.
				if (mainDesignHandle.getLibrary(libraryHandle.getNamespace()) == null) {
					mainDesignHandle.includeLibrary(
							reportEngine.getConfig().getResourcePath() + File.separator + libraryHandle.getFileName(),
							libraryHandle.getNamespace());
				}
			}
		}
	}

	private void addBodyContents(SlotHandle mainBody, ReportDesignHandle toolDesignHandle) throws Exception {
		SlotHandle slotHandle = toolDesignHandle.getBody();
		for (Iterator<?> elementsList = slotHandle.iterator(); elementsList.hasNext();) {
			Object object = elementsList.next();
			if (object instanceof DesignElementHandle) {
				DesignElementHandle designElementHandle = (DesignElementHandle) object;
				// Top-level body elements are appended in order after those from earlier designs,
				// so the sorted provider order sets the order of sections.
				mainBody.add(designElementHandle.copy().getHandle(new ReportDesign(null)));
			}
		}
	}

	/**
	 * Applies the content to the default library
	 */
	private void applyLibraryCustomization(ITemplate template, ITemplateReplacementExtn replacementExtn) throws Exception {

		// Uses its own design session, separate from the one in mergeDesignFiles.
		DesignConfig designConfig = new DesignConfig();
		DesignEngine designEngine = new DesignEngine(designConfig);
		SessionHandle session = designEngine.newSessionHandle(null);

		File libFolder = new File(DEFAULT_RESOURCE_LOCATION, "libraries");
		LibraryHandle openLibrary = session.openLibrary("default.rptlibrary",
				new FileInputStream(new File(libFolder, "default.rptlibrary")));
		SlotHandle masterPages = openLibrary.getMasterPages();

		for (int i = 0; i < masterPages.getCount(); i++) {
			// Every master page in the library is expected to be a simple master page.
			SimpleMasterPageHandle designElementHandle = (SimpleMasterPageHandle) masterPages.get(i);
			updateHeaderFooter(designElementHandle, template, replacementExtn);
		}

		// The result is saved as pas.rptlibrary, and default.rptlibrary is left unchanged.
		openLibrary.saveAs(new File(libFolder, "pas.rptlibrary").getAbsolutePath());
		openLibrary.close();
	}

	private void updateHeaderFooter(SimpleMasterPageHandle designElementHandle, ITemplate template, ITemplateReplacementExtn replacementExtn) throws Exception {

		SlotHandle pageHeader = designElementHandle.getPageHeader();
		SlotHandle pageFooter = designElementHandle.getPageFooter();

		// The header block goes to the page header slot, and the footer block to the footer slot.
		updateElementContent(pageHeader, template.getBlock(BlockType.HEADER), replacementExtn);
		updateElementContent(pageFooter, template.getBlock(BlockType.FOOTER), replacementExtn);
	}

	/**
	 * Update the html content of the element
	 */
	private void updateElementContent(SlotHandle slotHandle, Block htmlBlock, ITemplateReplacementExtn replacementExtn) throws Exception {

		// A missing slot or block leaves the element unchanged.
		if ((slotHandle == null) || (htmlBlock == null)) {
			return;
		}
		DesignElementHandle elementHandle = slotHandle.getElementHandle();
		// The slot's owning element receives the block's height before the content is replaced.
		updateElementDimension(elementHandle, htmlBlock);

		@SuppressWarnings("unchecked")
		List<DesignElementHandle> contents = slotHandle.getContents();
		for (Iterator<DesignElementHandle> iterator = contents.iterator(); iterator.hasNext();) {
			Object reportElement = iterator.next();
			// Only grid elements are updated, and the text must sit as the first content of the
			// first cell in the first row.
			if (reportElement instanceof GridHandle) {

				GridHandle gridHandle = (GridHandle) reportElement;
				RowHandle rowHandle = (RowHandle) gridHandle.getRows().get(0);
				CellHandle gridCell = (CellHandle) rowHandle.getCells().get(0);
				Object cellContent = gridCell.getContent().getContents().get(0);
				if (cellContent instanceof TextItemHandle) {
					TextItemHandle textHandle = (TextItemHandle) cellContent;
					// The content type is set to html so the block's markup is rendered rather
					// than shown as text.
					textHandle.setContentType("html");
					
					if (replacementExtn != null) {
						// Template placeholders are resolved through the extension when one is
						// given; otherwise the block content is used as is.
						textHandle.setContent(replacementExtn.replaceTemplate(htmlBlock.getContent()));
					}
					else {
						textHandle.setContent(htmlBlock.getContent());
					}
				}
			}
		}
	}

	/**
	 * Updates the size of the header and footer
	 */
	private void updateElementDimension(DesignElementHandle designElement, Block block) throws SemanticException {

		if ((designElement == null) || (block == null)) {
			return;
		}
		Size height = block.getHeight();
		if (height != null) {
			// Only HEADER and FOOTER blocks set a height; other types, such as CONTENT, leave the
			// element unchanged.
			switch (block.getBlockType()) {
			case HEADER:
				// The block's value and unit become a BIRT dimension on the master page's
				// headerHeight property.
				designElement.setProperty("headerHeight", new DimensionValue(height.getValue(), height.getScale().getUnit()));
				break;
			case FOOTER:
				designElement.setProperty("footerHeight", new DimensionValue(height.getValue(), height.getScale().getUnit()));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public int getFooterHeight() {
		// Reads the template from the config stored by the last createReportTask call, falling
		// back to the default template.
		ITemplate template = (ITemplate) properties.getProperty("PROJECT_REPORT_TEMPLATE");
		if(template == null) {
			template = TemplateUtil.getDefaultTemplate();
		}
		
		Size blockSize = template.getBlockSize(BlockType.FOOTER, SizeType.HEIGHT);
		// Converting the footer's height to pixels is left to TemplateUtil.
		return TemplateUtil.getHeightInPixels(blockSize);
	}

	@Override
	public int getHeaderHeight() {
		ITemplate template = (ITemplate) properties.getProperty("PROJECT_REPORT_TEMPLATE");
		if(template == null) {
			template = TemplateUtil.getDefaultTemplate();
		}
		
		// The same lookup as getFooterHeight, for the HEADER block.
		Size blockSize = template.getBlockSize(BlockType.HEADER, SizeType.HEIGHT);
		return TemplateUtil.getHeightInPixels(blockSize);
	}

}
