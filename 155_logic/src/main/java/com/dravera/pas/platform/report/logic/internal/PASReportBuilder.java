/*
 * Builds BIRT run-and-render tasks from a report design plus the designs contributed by project
 * report providers. configureReportEngine must run first, because it creates the engine and the
 * design session that every later step uses. createReportTask merges the contributed designs into
 * the main one, saves the result to a temporary file and opens it in the engine. It then places a
 * watermark on the first master page and attaches render options built from the report
 * configuration. Output location, type, file name, title, project and providers are all read from
 * the shared ReportConfig by key.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportConfig;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.ReportConfigurationException;
import com.dravera.pas.platform.report.logic.ReportTaskException;
import com.dravera.pas.platform.report.utils.ExtensionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.ReportEngine;
import org.eclipse.birt.report.model.api.DataSetHandle;
import org.eclipse.birt.report.model.api.DataSourceHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.IncludedCssStyleSheetHandle;
import org.eclipse.birt.report.model.api.LibraryHandle;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.SharedStyleHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.css.CssStyleSheet;
import org.eclipse.birt.report.model.elements.ReportDesign;
import org.eclipse.core.runtime.FileLocator;

public class PASReportBuilder implements IReportBuilder, IProperties {

	/**
	 * Both this field and sessionHandle are set only by configureReportEngine; until then they are
	 * null, so createReportTask fails with a ReportTaskException.
	 */
	private ReportEngine reportEngine;
	private SessionHandle sessionHandle;
	private final ReportConfig reportConfig;
	private IReportRendererFactory rendererFactory;
	private final IWatermarkProvider watermarkProvider;

	/**
	 * The watermark provider is looked up once from the extension point. It may be absent, which
	 * applyWatermark checks before using it.
	 */
	private PASReportBuilder(ReportConfig reportConfig) {
		this.reportConfig = reportConfig;
		watermarkProvider = (IWatermarkProvider) new ExtensionHelper("com.dravera.pas.platform.report.core.watermarkprovider")
				.getSingle();
	}

	@Override
	public void configureReportEngine(ULocale locale) throws ReportConfigurationException {
		EngineConfig engineConfig = new EngineConfig();
		// Gives the engine this class's loader under PARENT_CLASSLOADER, so the engine resolves
		// classes through that loader.
		engineConfig.getAppContext().put("PARENT_CLASSLOADER", PASReportBuilder.class.getClassLoader());
		// Fails early when the resource folder is missing, because the engine, the design session
		// and the library include paths all point at it.
		if (!new File(DEFAULT_RESOURCE_LOCATION).exists())
			throw new ReportConfigurationException(new StringBuilder("Report resources not found.")
					.append(String.format("Copy resources in %s and restart application", DEFAULT_RESOURCE_LOCATION))
					.toString());
		// If present, BIRT_LOG_LEVEL must hold a java.util.logging.Level, since any other type
		// fails the cast; when it is absent, INFO is used.
		Level logLevel = (Level) reportConfig.getProperty("BIRT_LOG_LEVEL");
		if (logLevel == null)
			logLevel = Level.INFO;
		engineConfig.setResourcePath(DEFAULT_RESOURCE_LOCATION);
		engineConfig.setLogConfig(null, logLevel);
		reportEngine = new ReportEngine(engineConfig);
		reportEngine.changeLogLevel(logLevel);
		DesignConfig designConfig = new DesignConfig();
		DesignEngine designEngine = new DesignEngine(designConfig);
		// A null locale falls back to English for the design session that opens and merges
		// designs.
		if (locale != null)
			sessionHandle = designEngine.newSessionHandle(locale);
		else
			sessionHandle = designEngine.newSessionHandle(ULocale.ENGLISH);
		// This is a static setter, so the resource path is set on SessionHandle as a whole, not
		// just on the handle created above.
		SessionHandle.setBirtResourcePath(DEFAULT_RESOURCE_LOCATION);
	}

	@Override
	public IReportTask createReportTask(File reportDesign) throws ReportTaskException {
		IRunAndRenderTask runAndRenderTask = null;
		try {
			// The order matters: the merged design must be saved to disk before the engine can
			// open it, and the watermark is applied to the opened runnable before the task is
			// created from it.
			File tempRptDesignFile = mergeDesignFiles(reportDesign);
			FileInputStream fileInputStream = new FileInputStream(tempRptDesignFile);
			IReportRunnable report = reportEngine.openReportDesign(tempRptDesignFile.getName(), fileInputStream);
			fileInputStream.close();
			applyWatermark(report);
			runAndRenderTask = reportEngine.createRunAndRenderTask(report);
			IRenderOption renderOption = createRenderOption();
			runAndRenderTask.setRenderOption(renderOption);
		} catch (Exception e) {
			// Every failure surfaces here as a ReportTaskException, including a null engine when
			// configureReportEngine was skipped and a rejected output file name.
			throw new ReportTaskException(e);
		}
		return new ReportTask(runAndRenderTask);
	}

	/**
	 * The output name is OUTPUT_FILE_NAME if it is non-blank, otherwise PROJECT_NAME.
	 * REPORT_OUTPUT_LOCATION is prefixed as it stands, and a timestamp plus the lower-cased type
	 * name are appended. For example, location "out/", name "summary" and a type named PDF give
	 * out/summary_<yyyyMMddHHmmss>.pdf.
	 */
	private IRenderOption createRenderOption() throws Exception {
		String outputLocation = (String) reportConfig.getProperty("REPORT_OUTPUT_LOCATION");
		ReportType reportType = (ReportType) reportConfig.getProperty("REPORT_TYPE");
		String outputFileName = (String) reportConfig.getProperty("OUTPUT_FILE_NAME");
		// Any dot counts as an extension, so "summary.v2" is rejected with
		// IllegalArgumentException, because the extension is always added from the report type.
		if (outputFileName != null && !outputFileName.trim().isEmpty()) {
			int extension = outputFileName.indexOf('.');
			if (extension > -1)
				throw new IllegalArgumentException(
						String.format("Please don't specify extension in output file name: %s", outputFileName));
		} else {
			// Extract file name from project
			String projectName = (String) reportConfig.getProperty("PROJECT_NAME");
			outputFileName = projectName;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// The location is concatenated directly with no separator, so it must end with one to act
		// as a folder.
		outputFileName = String.format("%s%s_%s.%s", outputLocation, outputFileName, dateFormat.format(new Date()),
				reportType.name().toLowerCase());
		IRenderOption renderOptions = null;
		if (rendererFactory != null) {
			renderOptions = rendererFactory.getReportRenderer(reportType);
		} else {
			// Without a renderer factory, fall back to HTML rendering
			renderOptions = new HTMLRenderOption();
		}
		// The output format uses the enum name as it is, while the file extension above uses its
		// lower-case form.
		renderOptions.setOutputFormat(reportType.name());
		renderOptions.setOutputFileName(outputFileName);
		renderOptions.setOutputStream(new ByteArrayOutputStream());
		// PRINT_REPORT is passed through unchanged, possibly as null, as a render option.
		renderOptions.setOption("PRINT_REPORT", reportConfig.getProperty("PRINT_REPORT"));
		return renderOptions;
	}

	@Override
	public void generateReport() {
	}

	@Override
	public boolean reportGenerated() {
		return false;
	}

	@Override
	public void setRendereFactory(IReportRendererFactory rendererFactory) {
		this.rendererFactory = rendererFactory;
	}
	
	/**
	 * Acts only when a provider exists, returns a path for the pasProject value, and the first
	 * master page has a style. The image is then set on that style as a fixed, non-repeating
	 * background.
	 */
	private void applyWatermark(IReportRunnable report) throws Exception {
		if(watermarkProvider != null) {
			Object pasProject = reportConfig.getProperty("pasProject");
			String imagePath = watermarkProvider.getWatermarkFilePath(pasProject);
			if (imagePath != null) {
				DesignElementHandle designElementHandle = report.getDesignHandle();
				SlotHandle slotHandle = designElementHandle.getModuleHandle().getMasterPages();
				SharedStyleHandle sharedStyleHandle = slotHandle.get(0).getStyle();
				if (sharedStyleHandle != null) {
					sharedStyleHandle.setBackgroundImage(imagePath);
					sharedStyleHandle.setBackgroundAttachment("fixed");
					sharedStyleHandle.setBackgroundRepeat("no-repeat");
				}
			}
		}
	}
	
	/**
	 * Opens the main design in the session and sets its title and author. It then folds each
	 * provider's design into it in list order: data sources and sets, then CSS, then libraries,
	 * then body elements appended after the main body's own. The result is written to a new
	 * temporary .rptdesign file, which is returned for the engine to open.
	 */
	private File mergeDesignFiles(File reportDesign) throws Exception {
		FileInputStream fileInputStream = new FileInputStream(reportDesign);
		ReportDesignHandle designHandle = sessionHandle.openDesign(reportDesign.getName(), fileInputStream);
		fileInputStream.close();		
		String reportTitle = (String) reportConfig.getProperty("REPORT_NAME");
		// The title is replaced only when REPORT_NAME is non-empty; otherwise the design keeps its
		// own title.
		if (reportTitle != null && !reportTitle.isEmpty()) {
			designHandle.setProperty("title", reportTitle);
		}		
		// The author is the operating system user running the JVM.
		designHandle.setAuthor(System.getProperty("user.name"));
		SlotHandle mainBody = designHandle.getBody();
		List<IReportProvider> reportProviders = (List<IReportProvider>) reportConfig
				.getProperty("PROJECT_REPORT_PROVIDDERS");
		if (reportProviders != null && reportProviders.size() > 0) {
			Object project = reportConfig.getProperty("REPORT_PROJECT");
			for (IReportProvider reportProvider : reportProviders) {
				// Null providers, and providers that return no URL for this project, are skipped
				// without error.
				if (reportProvider != null) {
					URL url = reportProvider.getReportURL(project);
					if (url == null)
						continue;
					// FileLocator.toFileURL resolves a plug-in URL to a local file URL, so the
					// design can be opened by an absolute path.
					File reportFile = new File(FileLocator.toFileURL(url).getPath());
					ReportDesignHandle openDesign = sessionHandle.openDesign(reportFile.getAbsolutePath());
					addDataSourcesAndSets(designHandle, openDesign);
					addCSSFiles(designHandle, openDesign);
					addLibraries(designHandle, openDesign);
					addBodyContents(mainBody, openDesign);
					// Each contributed design is closed once its content has been copied into the
					// main design.
					openDesign.close();
				}
			}
		}
		File tempFolder = new File(System.getProperty("java.io.tmpdir"));
		if (!tempFolder.exists() && !tempFolder.mkdirs())
			throw new RuntimeException(String.format("Unable to create output directory: %s", tempFolder.getAbsolutePath()));
		// Each build gets its own file name in the temp directory, so concurrent builds keep
		// separate merged designs.
		String designPath = File.createTempFile("PASReport", ".rptdesign", tempFolder).getAbsolutePath();
		File tempDesignFile = new File(designPath);
		// The temporary file is removed only when the JVM exits, not after the task runs.
		tempDesignFile.deleteOnExit();
		// createTempFile has already created an empty file, so this branch runs and removes it
		// before saveAs writes the merged design at that path.
		if (tempDesignFile.exists()) {
			if (!tempDesignFile.delete())
				throw new RuntimeException(String.format("%s already exists, unable to delete", designPath));
		}
		designHandle.saveAs(designPath);
		// From here on, only the saved file on disk is used; the in-memory main design is closed.
		designHandle.close();
		return tempDesignFile;
	}

	/**
	 * Each data source and data set is copied, and the copy gets a handle in a fresh, empty
	 * ReportDesign so it can be added to the main design's slots; the plug-in design is left
	 * unchanged.
	 */
	private void addDataSourcesAndSets(ReportDesignHandle mainDesign, ReportDesignHandle pluginDesign) throws Exception {
		List<?> dataSources = pluginDesign.getAllDataSources();
		for (Object object : dataSources) {
			if (object instanceof DataSourceHandle) {
				DataSourceHandle dataSource = (DataSourceHandle) object;
				DesignElementHandle copy = dataSource.copy().getHandle(new ReportDesign(null));
				mainDesign.getDataSources().add(copy);
			}
		}
		List<?> dataSets = pluginDesign.getAllDataSets();
		for (Object object : dataSets) {
			if (object instanceof DataSetHandle) {
				DataSetHandle dataSet = (DataSetHandle) object;
				DesignElementHandle copy = dataSet.copy().getHandle(new ReportDesign(null));
				mainDesign.getDataSets().add(copy);
			}
		}
	}

	/**
	 * Only the file name of each included stylesheet is carried over, as a new CssStyleSheet whose
	 * handle belongs to the add-on design's module.
	 */
	private void addCSSFiles(ReportDesignHandle mainHandle, ReportDesignHandle addOnHandle) throws Exception {
		Iterator<?> cssFiles = addOnHandle.includeCssesIterator();
		while (cssFiles.hasNext()) {
			Object object = cssFiles.next();
			if (object instanceof IncludedCssStyleSheetHandle) {
				IncludedCssStyleSheetHandle cssSheetHandle = (IncludedCssStyleSheetHandle) object;
				CssStyleSheet style = new CssStyleSheet();
				style.setFileName(cssSheetHandle.getFileName());
				mainHandle.addCss(style.handle(addOnHandle.getModule()));
			}
		}
	}

	/**
	 * Libraries already included under the same namespace are skipped, so two providers that share
	 * a library include it only once. New libraries are resolved against the engine's resource
	 * path; for example, resource path R and file lib.rptlibrary give R + File.separator +
	 * lib.rptlibrary, so the file must live in that folder.
	 */
	private void addLibraries(ReportDesignHandle mainHandle, ReportDesignHandle addOnHandle) throws Exception {
		List<?> libraries = addOnHandle.getLibraries();
		Iterator<?> iterator = libraries.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof LibraryHandle) {
				LibraryHandle library = (LibraryHandle) object;
				if (mainHandle.getLibrary(library.getNamespace()) != null)
					continue;
				mainHandle.includeLibrary(
						reportEngine.getConfig().getResourcePath() + File.separator + library.getFileName(),
						library.getNamespace());
			}
		}
	}

	/**
	 * Top-level body elements are copied in order and appended to the end of the main body, after
	 * anything already in it.
	 */
	private void addBodyContents(SlotHandle mainBody, ReportDesignHandle addOnDesign) throws Exception {
		SlotHandle slotHandle = addOnDesign.getBody();
		Iterator<?> iterator = slotHandle.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof DesignElementHandle) {
				DesignElementHandle elementHandle = (DesignElementHandle) object;
				mainBody.add(elementHandle.copy().getHandle(new ReportDesign(null)));
			}
		}
	}
}
