package com.dravera.pas.platform.report.logic;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.birt.report.engine.api.EngineConfig;

/**
 * This interface should be used by the clients to configure and open a report design for generating a report with the given renderer.
 * To use PAS Report library, use the following steps:
 * <p>Step 1: Configure the report builder by calling the {@link IReportBuilder#configureReportEngine(ULocale)} with the desired locale
 * locale can be null<p>
 * <ul>
 * <li>pass a {@link File} to the {@link IReportBuilder#setResourcePath(File)} </li>
 * <li>pass a {@link IReportRendererFactory} to the {@link IReportBuilder#setRendereFactory(IReportRendererFactory)}</li>
 * <li>pass a {@link IWatermarkProvider} to the {@link IReportBuilder#applyWatermark(IWatermarkProvider)}</li>
 * <li>pass a {@link File} to the {@link IReportBuilder#setOutputFolderPath(File)}</li>
 * <li>pass a {@link ReportType} to the {@link IReportBuilder#setReportType(ReportType)}</li>
 * <li>pass list of {@link URL} to the {@link IReportBuilder#setReportProviderURL(List)}</li>
 *  <li>pass properties to the {@link IReportBuilder#setRenderOptions(Properties)}</li>
 *  </ul>
 * <p>Step 2: Create report task by calling the {@link #createReportTask(String)} with the report design file name. This design file name is the
 * name of the design file which is used in the extension plug-in for indicating the design file location. 
 * </p> 
 * <p>Step 3: Start the report generation by calling the task's {@link IReportTask#start()} method</p>
 * <p>
 * 	Note: It is advised to shut down
 *  the instance of the {@link IReportBuilder} after the completion of the job's report generation request by calling the {@link #shutdown()} method
 * </p>
 *  
 * @see IReportBuilder#configureReportEngine(ULocale)
 * @see IReportBuilder#setResourcePath(File)
 * @see IReportBuilder#setRendereFactory(IReportRendererFactory)
 * @see IReportBuilder#applyWatermark(IWatermarkProvider)
 * @see IReportBuilder#setOutputFolderPath(File)
 * @see IReportBuilder#setReportType(ReportType)
 * @see IReportBuilder#setReportProviderURL(List)
 * @see IReportBuilder#setRenderOptions(Properties)
 * @see #createReportTask(String)
 * @see IReportTask#start()
 * @see #shutdown()
 */
public interface IReportBuilder {

	/**
	 * Configure BIRT report engine to accept the user preferred language
	 * @param designLocale - the desired design locale
	 * @throws ResourceConfigException - if report resources are not found
	 */
	public void configureReportEngine(ULocale designLocale) throws ResourceConfigException;

	/**
	 * Builds a run-and-render task for the named design, resolved against the resource path unless
	 * the name begins with '/'. Requires configureReportEngine to have run first, because the
	 * engine and session are created there. IO failures propagate unchanged; any other failure is
	 * wrapped in ReportTaskException.
	 */
	public IReportTask createReportTask(String reportDesignPath) throws ReportTaskException, IOException;

	/**
	 * Optional hook. It lets a customizer replace the design file before it is opened; the
	 * builder's own implementation returns null.
	 */
	public File customizeDesignFile(File designConfig);
	
	/**
	 *  This is an optional implementation and is used when the renderers could not be used for report generation.
	 * @param factory - the IReportRendererFactory implementation 
	 */
	public void setRendereFactory(IReportRendererFactory factory);
	
	/**
	 * This is an optional implementation for applying the watermarks to the report generated. 
	 * @param watermarkProvider - implementation of the watermark provider
	 */
	public void applyWatermark(IWatermarkProvider watermarkProvider);
	
	/**
	 * Set the output folder path
	 * @param folderPath - the output path for the generated reports
	 */
	public void setOutputFolderPath(File folderPath);
	
	/**
	 * Set the {@link ReportType} to be generated
	 * @param reportType the report type
	 */
	public void setReportType(ReportType reportType);

	/**
	 * Set the list of URLs of the bundle extensions which provides the plug-in configuration for generating specific reports
	 * @param configs the list of URLs of the bundles
	 */
	public void setReportProviderURL(List<URL> configs);

	/**
	 * Set the options applied to the report renderer
	 * @param properties - the render options
	 */
	public void setRenderOptions(Properties properties);

	/**
	 * return the current BIRT report engine configuration
	 * @return current BIRT report engine configuration properties
	 */
	public EngineConfig getReportEngineConfig();

	/**
	 * Set the BIRT logging level for verbose output during report generation
	 * @param level - the logging level
	 */
	public void setLogLevel(Level level);
	
	/**
	 * Set the resource directory for accessing the compiled BIRT resource bundle files as well as the rptdesign file
	 * during report generation
	 * @param resourcePath - the report resource directory
	 * @throws ResourceConfigException - if the resource path is incorrect
	 */
	public void setResourcePath(File resourcePath) throws ResourceConfigException;
	
	/**
	 * Set the name of the report file
	 * @param reportName - the output report name
	 */
	public void setReportName(String reportName);

	/**
	 * Set the current project object
	 * @param project - the current project instance
	 */
	public void setProject(Object project);

	/**
	 * Sets page size, orientation and margins used for the master page and content height. A null
	 * argument keeps the current value, so either part can be changed alone.
	 */
	public void setPaperProperty(PrintConstants.PageProperty pageProperty, PrintConstants.PaperMargin paperMargin);

	/**
	 * Stops running report processes, destroys the engine and shuts down the BIRT platform. It
	 * does nothing if the engine was never configured.
	 */
	public void shutdown();

	
	
}
