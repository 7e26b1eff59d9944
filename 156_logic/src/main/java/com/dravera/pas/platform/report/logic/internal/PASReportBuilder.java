/*
 * Builds BIRT run-and-render tasks from a report design. The setters store configuration, and
 * configureReportEngine turns the resource directory, log level and locale into a ReportEngine and
 * a design SessionHandle, which createReportTask then uses. A task is made in several steps:
 * resolve the design path, let the customizer replace the file, and merge data sources, data sets,
 * CSS, libraries and body elements from each report provider design into it. The merged design is
 * saved to a temp file and reopened with the engine. Calls must go setResourcePath, then
 * configureReportEngine, then createReportTask; shutdown tears down the engine and the BIRT
 * platform.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.ReportTaskException;
import com.dravera.pas.platform.report.logic.ResourceConfigException;
import com.dravera.pas.platform.report.templates.core.BlockType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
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
import org.eclipse.draw2d.geometry.Dimension;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Also implements IProperties, which supplies the RESOURCES_FOLDER_PATH constant used in the
 * resource error messages.
 */
public class PASReportBuilder implements IReportBuilder,IProperties{

	/**
	 * _reportEngine and _sessionHandle stay null until configureReportEngine runs;
	 * createReportTask, addLibraries and getReportEngineConfig depend on them.
	 */
	private ReportEngine  _reportEngine;
	private SessionHandle _sessionHandle;
	/**
	 * May be null; when set, it can swap the design file, and its header and footer heights shrink
	 * the content height.
	 */
	private IReportCustomizer _reportCustomizer;
	
	/**
	 * Render properties copied onto the render option; when these are null or empty, the paper
	 * options are skipped as well (see applyRenderOptions).
	 */
	private Properties 				_reportProps;
	private IReportRendererFactory 	_rendererFactory;
	private IWatermarkProvider  	_watermarkProvider;
	
	/**
	 * Output folder for the generated report and also the parent of the engine's logs folder.
	 */
	private File 	_reportOutputDir;
	private File    _resourceDir;
	
	private ReportType 	_reportType;
	/**
	 * Design files merged into each task; their bundles also feed the engine's class loader.
	 */
	private List<URL> _reportProviderURLs;
	private PrintConstants.PaperMargin _paperMargin;
	private PrintConstants.PageProperty _pageProperty;
	
	private Level _logLevel;
	/**
	 * Changed by mergeDesignFiles, which appends a millisecond suffix on every task.
	 */
	private String _reportName;
	private Object _project;

	private Logger _logger = Logger.getLogger(getClass().getName());
	
	
	/**
	 * Defaults are name blank, INFO logging, PDF, short margins, an A4P page, the default renderer
	 * factory and the user's home folder as output; the resource directory has no default, so
	 * setResourcePath must be called.
	 */
	public PASReportBuilder(IReportCustomizer reportCustomizer) {
		this._reportName = "blank";
		this._logLevel = Level.INFO;
		this._reportType = ReportType.PDF;
		this._paperMargin =  PrintConstants.PaperMargin.Short;
		this._pageProperty = PrintConstants.PageProperty.A4P;
		this._reportCustomizer = reportCustomizer;
		
		this._rendererFactory = new ReportRendererFactory();
		this._reportOutputDir = new File(System.getProperty("user.home"));
	}
	
	@Override
	public void configureReportEngine(ULocale locale) throws ResourceConfigException {

		EngineConfig  engineConfig = new EngineConfig();
		// Hands the engine a class loader that sees this bundle's classes and those of the bundles
		// whose designs are merged, so that their event handlers are found.
		engineConfig.getAppContext().put("PARENT_CLASSLOADER", new ClassLoader(this.getClass().getClassLoader()) {
			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				// ClassLoader calls findClass only after the parent loader fails. The bundle list
				// is rebuilt on each call, so URLs set after configuration still count, and the
				// first bundle that loads the class wins.
				for (Bundle bundle : getReportProviderBundles()) {
					try {
						return bundle.loadClass(name);
					} catch (ClassNotFoundException e) {
						// not in this bundle
					}
				}
				// Reached when no provider bundle has the class, including outside OSGi, where the
				// bundle list is empty.
				throw new ClassNotFoundException(name);
			}
		});
		
		// Check for the report resource path
		if(this._resourceDir == null) {
			// Checked before the engine is built, so setResourcePath has to succeed before this
			// call.
			throw new ResourceConfigException(new StringBuilder().append("Report resources not found.").append("Copy resources in ")
					.append(String.format("%s and restart application", RESOURCES_FOLDER_PATH)).toString());
		}
		
		//Set the resource path
		engineConfig.setResourcePath(this._resourceDir.getAbsolutePath());
		
		//Set the log config to the subcomponent under the output folder
		File reportLogs = new File(this._reportOutputDir, "logs");
		// Logs go to <output>/logs, so the output folder set before this call decides where engine
		// logs go; a later setOutputFolderPath does not move them.
		engineConfig.setLogConfig(reportLogs.getAbsolutePath() , _logLevel);		
		
		this._reportEngine = new ReportEngine(engineConfig);
		this._reportEngine.changeLogLevel(this._logLevel);
		
		DesignConfig dc = new DesignConfig( );
		DesignEngine designEngine = new DesignEngine( dc );
		
		// A null locale falls back to ULocale.ENGLISH.
		if(locale != null) {
			this._sessionHandle = designEngine.newSessionHandle(locale);
		}
		else {
			this._sessionHandle = designEngine.newSessionHandle(ULocale.ENGLISH);
		}
		
		// setBirtResourcePath is static, so it sets the resource path for every BIRT session in
		// the process.
		SessionHandle.setBirtResourcePath(this._resourceDir.getAbsolutePath());
	}

	@Override
	public IReportTask createReportTask(String reportDesignPath) throws IOException, ReportTaskException {
		
		this.printReportConfig();
		
		File designFile = null;
		IRunAndRenderTask task = null;
		
		// isRelativePath is true only for a path beginning with '/', which is resolved under the
		// resource folder: /reports/a.rptdesign becomes <resourceDir>/reports/a.rptdesign. Any
		// other path is used as given; a null path reaches new File(null) and throws
		// NullPointerException before the try.
		if(isRelativePath(reportDesignPath)) {
			designFile = new File(this._resourceDir, reportDesignPath);
		}
		else {
			designFile = new File(reportDesignPath);
		}
		
		try {
			
			if(this._reportCustomizer != null) {
				// The customizer's file replaces the resolved one and is the file actually opened.
				designFile = this._reportCustomizer.customizeDesignFile(designFile);
			}
			
			InputStream inputStream = new FileInputStream(designFile);
			// This first handle is only used for merging; the engine opens the merged copy further
			// on.
			ReportDesignHandle designHandle = this._sessionHandle.openDesign(designFile.getName(),  inputStream);
			inputStream.close();
			
			// Merge the existing design file with the extensions if any
			File resultFile = mergeDesignFiles(designHandle);
			
			// The engine runs the merged temp file, not the original design.
			inputStream = new FileInputStream(resultFile);
			
			//Open the report design file
			IReportRunnable reportDesign = this._reportEngine.openReportDesign(resultFile.getName(), inputStream);
			inputStream.close();
			
			
			// get(0) takes the first master page, so the design needs at least one; paper type and
			// orientation are written lowercase, e.g. Landscape becomes landscape.
			DesignElementHandle designElementHandle = reportDesign.getDesignHandle().getModuleHandle().getMasterPages().get(0);
			designElementHandle.setProperty("type", this._pageProperty.getPaperType().toLowerCase());
			designElementHandle.setProperty("orientation", this._pageProperty.getOrientation().name().toLowerCase());
			
			// The watermark goes onto the same first master page's style, after the page settings.
			this.applyWatermark(reportDesign);
			task = this._reportEngine.createRunAndRenderTask(reportDesign);
			
			IRenderOption renderOption = createRenderOption();
			task.setRenderOption(renderOption);
			
		}
		catch(IOException ioe) {
			// IOExceptions pass through unchanged; any other failure, including BIRT exceptions
			// from merging, is wrapped in ReportTaskException.
			throw ioe;
		}
		catch (Exception e) {
			throw new ReportTaskException(e);
		}
		
		return new ReportTask(task);
	}

	private void printReportConfig() {
		
		this._logger.log(this._logLevel, "###############################################################");
		this._logger.log(this._logLevel, new StringBuilder().append("Report Name : ").append(this._reportName).toString());
		this._logger.log(this._logLevel, new StringBuilder().append("Report Type : ").append(this._reportType.name()).toString());
		this._logger.log(this._logLevel, new StringBuilder().append("Resource Path : ").append(this._resourceDir).toString());
		this._logger.log(this._logLevel, new StringBuilder().append("Output Direcorty : ").append(this._reportOutputDir).toString());
		this._logger.log(this._logLevel, "###############################################################");
	}

	@Override
	public File customizeDesignFile(File designConfig) {
		return null;
	}
	
	/**
	 * Returns false for null or blank input and for any path not starting with '/'.
	 */
	private boolean isRelativePath(String resource) {

		boolean relative = false;
		
		if(resource != null && resource.trim().length() > 0) {
			if(resource.indexOf('/') == 0) {
				return true;
			}
			return false;
		}
		return relative;
	}	
	
	private IRenderOption createRenderOption() throws Exception {
				
		// Runs after mergeDesignFiles has appended _<millis>, so the extension check and the
		// stripping apply to that suffixed name, and a stripped name is stored back in
		// _reportName.
		String outputFileName = this._reportName;
		String reportFext = this._reportType.getFileExtn();
		int reportFextLen = reportFext.length();
		
		if(outputFileName == null) {
			outputFileName = "";
		}
		else if(outputFileName.substring(outputFileName.length() - reportFextLen).equals(reportFext)){
			outputFileName = outputFileName.substring(0, outputFileName.length() - reportFextLen);
			this._reportName = outputFileName;
		}
		
		// The output path is <outputDir>/<name>_<yyyyMMddHHmmss><extension>, e.g. name
		// sales_<millis> gives <outputDir>/sales_<millis>_<timestamp><extension>; a null output
		// folder makes getAbsolutePath throw.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		
		//Prepare output file name
		outputFileName =  String.format("%s%s_%s%s", this._reportOutputDir.getAbsolutePath() + File.separator, outputFileName, 
				dateFormat.format(new Date()), this._reportType.getFileExtn());
		
		//Initialize the renderer
		IRenderOption option = null;
		// The factory supplies the render option object that matches the report type.
		if(this._rendererFactory != null) {
			option = this._rendererFactory.getReportRenderer(this._reportType);
		}
		else {
			option = new ReportRendererFactory().getReportRenderer(this._reportType);
		}
		
		// The output format is the enum constant's name, e.g. PDF.
		option.setOutputFormat(this._reportType.name());
		option.setOutputFileName(outputFileName);
		option.setOutputStream(new ByteArrayOutputStream());
	
		//Apply the render options
		this.applyRenderOptions(option);
		
		return option;
		
	}
	
	private void applyRenderOptions(IRenderOption renderOption) {
		
		// This early exit also skips the paper calculation, so PAPER_MARGIN, PAPER_TYPE and
		// CONTENT_HEIGHT are set only when at least one render property exists.
		if(renderOption == null || this._reportProps == null || this._reportProps.isEmpty()) {
			return;
		}
		
		Set<Map.Entry<Object, Object>> entrySet = this._reportProps.entrySet();
		
		//Iterate and apply the properties to the given IRenderOption
		for(Iterator<Map.Entry<Object, Object>> entryIt = entrySet.iterator() ; entryIt.hasNext();) {
			Map.Entry<Object, Object> entry = entryIt.next();
			// Keys are cast to String, so a non-String key put into the Properties throws
			// ClassCastException.
			renderOption.setOption((String)	entry.getKey(), entry.getValue());
		}
		
		PrintConstants.Orientation orientation = this._pageProperty.getOrientation();
		PrintConstants.PaperSize paperSize = this._pageProperty.getPaperSize();
		
		float width = paperSize.getWidth();
		float height = paperSize.getHeight();
		
		// Swap width and height in case of landscape mode
		if(orientation == PrintConstants.Orientation.Landscape) {
			width = paperSize.getHeight();
			height = paperSize.getWidth();	
		}
		
		//Scale width and height in the given paper type
		float paperTypePF = paperSize.getScale().getPixels();
		width = width*paperTypePF;
		height = height*paperTypePF;
		
		//Reduce width and height for paper margins
		float paperMarginPF = this._paperMargin.getScale().getPixels();
		// Worked example with sample values: a 210 x 297 size at scale 3 gives 630 x 891, and
		// landscape swaps it to 891 x 630. Margins summing 2 each way at scale 10 leave 871 x 610.
		width = width - ( (this._paperMargin.getLeft() + this._paperMargin.getRight() ) * paperMarginPF);
		height = height - ( (this._paperMargin.getTop() + this._paperMargin.getBottom() ) * paperMarginPF);

		//Margin corrections
		if(this._reportCustomizer != null) {
			// Height also loses both block heights and a fixed 75, while width gets no such
			// correction: a header of 50 and a footer of 40 take 610 down to 445. The Dimension
			// stored as CONTENT_HEIGHT carries both width and height, truncated to int.
			height = height -  (this._reportCustomizer.getBlockHeight(BlockType.HEADER) + this._reportCustomizer.getBlockHeight(BlockType.FOOTER) + 75) ; 
		}
	
		//Apply the paper margin property
		renderOption.setOption("PAPER_MARGIN", this._paperMargin);
		
		//Apply the paper type from the paper properties
		renderOption.setOption("PAPER_TYPE", this._pageProperty.getPaperType());
		
		// Apply the Content Height
		renderOption.setOption("CONTENT_HEIGHT", new Dimension((int)width, (int)height));
		
	}

	/**
	 * Unlike the public applyWatermark, which only stores the provider, this method puts the image
	 * into the design.
	 */
	private void applyWatermark(IReportRunnable reportRunnable) throws Exception {
		if(this._watermarkProvider != null) {
			// The provider picks the image from the project and page property; a null path means
			// no watermark.
			String imagePath = this._watermarkProvider.getWatermarkFilePath(this._project, this._pageProperty);
			if(imagePath != null) {
				
				DesignElementHandle designElementHandle = reportRunnable.getDesignHandle();
				
				SlotHandle slotHandle = designElementHandle.getModuleHandle().getMasterPages();
				// The image is set on the first master page's style, fixed and not repeated.
				SharedStyleHandle sharedStyleHandle = slotHandle.get(0).getStyle();
				sharedStyleHandle.setBackgroundImage(imagePath);
				sharedStyleHandle.setBackgroundAttachment("fixed");
				sharedStyleHandle.setBackgroundRepeat("no-repeat");
				
			}
		}
	}
	
	/** The bundles of the report provider URLs (bundleresource://ID.fwk.../path). */
	private List<Bundle> getReportProviderBundles() {
		// Returns an empty list outside an OSGi framework or when no URLs are set.
		List<Bundle> bundles = new ArrayList<Bundle>();
		Bundle own = FrameworkUtil.getBundle(getClass());
		if (own != null && _reportProviderURLs != null) {
			for (URL url : _reportProviderURLs) {
				// Only protocols starting with bundle are used. The bundle id is the host up to
				// its first dot, e.g. host 42.fwk123 gives bundle 42; a host with no dot or a
				// non-numeric prefix throws.
				if (url != null && url.getProtocol().startsWith("bundle")) {
					Bundle bundle = own.getBundleContext().getBundle(Long.parseLong(url.getHost().substring(0, url.getHost().indexOf('.'))));
					// Several URLs from one bundle add that bundle only once.
					if (bundle != null && !bundles.contains(bundle)) {
						bundles.add(bundle);
					}
				}
			}
		}
		return bundles;
	}

	private File mergeDesignFiles(ReportDesignHandle designHandle) throws Exception {
		
		long currTime = System.currentTimeMillis();
		
		//Set the report name
		if(this._reportName != null && !this._reportName.isEmpty()) {
			// Each call appends _<millis> to the stored name, so repeated tasks on one builder
			// pile up suffixes: blank becomes blank_<t1>, then blank_<t1>_<t2>.
			this._reportName += "_" + currTime;
		}
		else {
			this._reportName = "_" + currTime;
		}
		
		// The title is the suffixed name; the author comes from the user.name system property.
		designHandle.setProperty("title", _reportName);
		designHandle.setAuthor(System.getProperty("user.name"));
		
		SlotHandle mainBody = designHandle.getBody();
		
		if(this._reportProviderURLs != null && this._reportProviderURLs.size() > 0) {
			
			for(Iterator<URL> reportProviderURLsIt = this._reportProviderURLs.iterator(); reportProviderURLsIt.hasNext();) {
				
				URL reportProviderURL = reportProviderURLsIt.next();
				if(reportProviderURL != null) {
					
					// FileLocator.toFileURL makes bundle content available as a local file, so the
					// session can open it by path.
					File reportFile = new File(FileLocator.toFileURL(reportProviderURL).getPath());

					ReportDesignHandle toolDesignHandle = this._sessionHandle.openDesign(reportFile.getAbsolutePath());
					
					// Each provider design adds its data sources and sets, CSS, libraries and body
					// elements in URL order, after the base design's own body.
					this.addDataSourcesAndSets(designHandle, toolDesignHandle);
					this.addCSSFiles(designHandle, toolDesignHandle);
					this.addLibraries(designHandle, toolDesignHandle);
					this.addBodyContents(mainBody, toolDesignHandle);

					// Closed once copied; the copies now belong to the main design.
					toolDesignHandle.close();
				}
			}
		}

		File tempFile = new File(System.getProperty("java.io.tmpdir"));
		if (!tempFile.exists()) {
			if (!tempFile.mkdirs()) {
				throw new RuntimeException(String.format("Unable to create output directory: %s", tempFile.getAbsolutePath()));
			}
		}
		
		// Each report gets its own file name in the temp folder, so parallel builders keep
		// separate merged designs.
		String designFileName = File.createTempFile("PASReport", ".rptdesign", tempFile).getAbsolutePath();
		
		// createTempFile gives each merge a unique name but also creates an empty file, so the
		// exists check below is true and the file is deleted before saveAs writes it. deleteOnExit
		// removes the file when the JVM exits normally.
		File tempDesignFile = new File(designFileName);
		tempDesignFile.deleteOnExit();
		
		if(tempDesignFile.exists()){
			if(tempDesignFile.delete() == false){
				throw new RuntimeException(String.format("%s already exists, unable to delete", designFileName));
			}
		}
		
		// Because the design is saved and then closed here, the handle passed in can't be used
		// after this method.
		designHandle.saveAs(designFileName);
		designHandle.close();
		
		return tempDesignFile;
		
	}

	private void addDataSourcesAndSets(ReportDesignHandle designHandle, ReportDesignHandle toolDesignHandle) throws Exception {
				
		//Add data sources and data sets
		List<?> allDataSources = toolDesignHandle.getAllDataSources();
		
		for(Iterator<?> allDataSourcesIt = allDataSources.iterator(); allDataSourcesIt.hasNext();) {

			Object object = allDataSourcesIt.next();
			if(object instanceof DataSourceHandle) {
				// Each element is copied and given a handle in a fresh ReportDesign before being
				// added. An exception from add ends the merge and reaches the caller as
				// ReportTaskException.
				DesignElementHandle dataSourceHandle = 
						((DataSourceHandle)object).copy().getHandle(new ReportDesign(null));
				designHandle.getDataSources().add(dataSourceHandle);
			}
		}
		List<?> allDataSets = toolDesignHandle.getAllDataSets();
		for(Iterator<?> allDataSetsIt = allDataSets.iterator(); allDataSetsIt.hasNext();) {
			Object object = allDataSetsIt.next();
			if(object instanceof DataSetHandle) {
				DesignElementHandle dataSetHandle = 
						((DataSetHandle)object).copy().getHandle(new ReportDesign(null));
				designHandle.getDataSets().add(dataSetHandle);
			}
		}		
	}

	private void addCSSFiles(ReportDesignHandle designHandle, ReportDesignHandle toolDesignHandle) throws Exception {
		
		// Add the external CSS files
		for(Iterator<?> cssIt = toolDesignHandle.includeCssesIterator(); cssIt.hasNext();) {
			
			Object object = cssIt.next();
			
			if(object instanceof IncludedCssStyleSheetHandle) {
				IncludedCssStyleSheetHandle icsh =  (IncludedCssStyleSheetHandle) object;
				// Only each included style sheet's file name is carried over, as a new
				// CssStyleSheet handled against the provider's module.
				CssStyleSheet navCssStyleSheet = new CssStyleSheet();
				navCssStyleSheet.setFileName(icsh.getFileName());
				designHandle.addCss(navCssStyleSheet.handle(toolDesignHandle.getModule()));
			}
		}

	}

	private void addLibraries(ReportDesignHandle designHandle, ReportDesignHandle toolDesignHandle) throws Exception {
		
		//Add the included libraries if any
		List<?> libraries = toolDesignHandle.getLibraries();
		
		for(Iterator<?> libIt = libraries.iterator(); libIt.hasNext();) {
			Object object = libIt.next();
			if(object instanceof LibraryHandle) {
				LibraryHandle libraryHandle = (LibraryHandle)object;
				// A library is skipped when the main design already has one with that namespace.
				// The path is the engine's resource path plus the library file name, e.g. /res and
				// common.rptlibrary give /res/common.rptlibrary.
				if(designHandle.getLibrary(libraryHandle.getNamespace()) == null) {
					designHandle.includeLibrary(this._reportEngine.getConfig().getResourcePath() + File.separator + libraryHandle.getFileName(), libraryHandle.getNamespace());
				}
			}
		}
		
	}

	private void addBodyContents(SlotHandle  mainBody, ReportDesignHandle toolDesignHandle) throws Exception {
		
		SlotHandle slotHandle = toolDesignHandle.getBody();
		
		for(Iterator<?>elementsList = slotHandle.iterator(); elementsList.hasNext();) {
			Object object = elementsList.next();
			if(object instanceof DesignElementHandle) {
				DesignElementHandle designElementHandle =  (DesignElementHandle) object;
				// Copies are appended, in order, to the end of the main body.
				mainBody.add(designElementHandle.copy().getHandle(new ReportDesign(null)));
			}
		}
	}

	@Override
	public void setRendereFactory(IReportRendererFactory factory) {
		// Null is ignored, so the constructor's default factory remains.
		if(factory != null) {
			this._rendererFactory = factory;
		}
	}

	@Override
	public void applyWatermark(IWatermarkProvider waterMaterProvider) {
		this._watermarkProvider = waterMaterProvider;
	}

	@Override
	public void setOutputFolderPath(File folderPath) {
		// Unlike several other setters, this one stores null too.
		this._reportOutputDir = folderPath;
	}

	@Override
	public void setReportType(ReportType reportType) {
		if(reportType != null) {
			this._reportType = reportType;
		}
	}

	@Override
	public void setReportProviderURL(List<URL> configs) {
		// Stored as given; the list is read again on each merge and each class lookup.
		this._reportProviderURLs = configs;
	}

	@Override
	public void setRenderOptions(Properties properties) {
		this._reportProps = properties;
	}

	@Override
	public void setLogLevel(Level level) {
		if(level != null) {
			this._logLevel = level;
		}
	}

	@Override
	public void setResourcePath(File resourcePath) throws ResourceConfigException {
		// The path must be an existing directory. Otherwise the earlier value stays, the message
		// is logged and ResourceConfigException is thrown.
		if(resourcePath  != null && resourcePath.exists() && resourcePath.isDirectory()) {
			this._resourceDir  = resourcePath;
		}
		else {
			this._logger.log(this._logLevel, new StringBuilder().append("Report Resources not found.").append(String.format("Copy resources in %s and restart application", 
					RESOURCES_FOLDER_PATH)).toString());
			throw new ResourceConfigException(new StringBuilder().append("Report resources not found.").append(String.format("Copy resources in %s and restart application", 
					RESOURCES_FOLDER_PATH)).toString() );
		}
	}

	@Override
	public void setReportName(String reportName) {
		this._reportName = reportName;	
	}
	
	@Override
	public void setProject(Object project) {
		this._project = project;
	}

	@Override
	public void setPaperProperty(PrintConstants.PageProperty pageProperty, PrintConstants.PaperMargin paperMargin) {
		// Each argument is applied only if non-null, so either one can be changed alone.
		if(pageProperty != null) {
			this._pageProperty = pageProperty;
		}
		if(paperMargin != null) {
			this._paperMargin = paperMargin;
		}
	}

	@Override
	public EngineConfig getReportEngineConfig() {
		// Throws until configureReportEngine has run.
		if(this._reportEngine == null) {
			throw new RuntimeException("Report Engine has not been initialized. Please configure report engine first.");
		}
		return this._reportEngine.getConfig();
	}
	

	@Override
	public void shutdown() {
		// Does nothing if the engine was never configured.
		if(this._reportEngine  == null) {
			return;
		}
		ReportTask.destroyAllProcesses();
		// Destroy the report engine and shut down the platform
		this._reportEngine.destroy();
		// Platform.shutdown is static and stops the BIRT platform for the whole process, not only
		// for this builder.
		Platform.shutdown();
	}
	
}
