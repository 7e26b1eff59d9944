/*
 * Keeps a rolling history of per-build stage timings and turns it into Google Chart trend-graph
 * URLs and an HTML index page. persistBuildStatsToFile stamps a caller's stage-to-time map with a
 * build-info string and serializes it into a directory, deleting the oldest file first when that
 * directory holds exactly five. loadDataFiles deserializes every file in a per-project directory
 * under the user data directory back into maps. plotLineGraphForBuilds converts those stored
 * numbers to seconds, fills the shared static dataPointToBuildMap so addTextMarkersToPlot can
 * label each point with its build, and returns one chart URL per stage.
 * generateGraphMasterHTMLFile then writes a page linking those URLs and a pie-chart URL, so the
 * plotting step has to run first to supply the links.
 */
package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import com.googlecode.charts4j.AxisLabelsFactory;
import com.googlecode.charts4j.Color;
import com.googlecode.charts4j.DataUtil;
import com.googlecode.charts4j.GCharts;
import com.googlecode.charts4j.Plot;
import com.googlecode.charts4j.Plots;
import com.googlecode.charts4j.Shape;
import com.googlecode.charts4j.XYLineChart;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoDetails;
import com.dravera.pas.platform.logic.techinfoprovider.PASTechInfoFinder;

import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

/**
 * All members are static; the only mutable state is dataPointToBuildMap, which
 * plotLineGraphForBuilds fills and addTextMarkersToPlot reads.
 */
public class HistoricalBuildDataUtils {
	/**
	 * Exact file count at which removeOldestBuildStatFileIfRequired deletes one file; a directory
	 * holding more than five files is left untouched.
	 */
	private static final int MAX_NUM_OF_PREVIOUS_BUILDS = 5;

	private static final String DATA_FILE_SUFFIX = ".dat";

	private static final String HTML_FILE_SUFFIX = ".html";

	/**
	 * Used both as the ImageIO format name and as the extension of downloaded chart images.
	 */
	private static final String IMAGE_FILE_SUFFIX = "png";

	/**
	 * Joined with "_" and the current project name by loadDataFiles to form the per-project stats
	 * directory name.
	 */
	public static final String BUILD_STATS_DIR = "buildStats";

	public static final String HTML_DIR = "html";

	/**
	 * Key under which persistBuildStatsToFile stores the string from
	 * constructBuildInfoStringForGraph, and which plotLineGraphForBuilds reads back as the label
	 * for that file's points.
	 */
	public static final String BUILD_INFO_KEY = "buildInfo";

	/**
	 * Maps a time value in seconds to the build-info string of the file it came from. Keys are the
	 * Float values themselves, so two builds with an equal time for any stage share one key and
	 * the file read later wins; entries are never removed, so they carry over between calls.
	 */
	private static Map<Number, String> dataPointToBuildMap = new HashMap<Number, String>();

	/**
	 * Returns a map from stage name to chart URL, or an empty map when fewer than two data maps
	 * are loaded. A stage can get an entry only if at least one file holds a value of one second
	 * or more for it; its points follow the order in which the files were listed.
	 */
	public static HashMap<String, String> plotLineGraphForBuilds() {
		ArrayList<HashMap<String, String>> dataFileList = loadDataFiles();
		// One build gives no trend, so at least two maps are needed; maps from files that failed
		// to deserialize are empty but still count toward this size.
		if(dataFileList.size() <= 1) {
			return new HashMap<String, String>();
		}
		// One list per stage collects the points to plot, while the Float variables below hold the
		// value just parsed so it can be registered against the build timestamp.
		ArrayList<Number> schedulingAlgorithmTimes = new ArrayList<Number>();
		ArrayList<Number> chnlBCompilerTimes = new ArrayList<Number>();
		ArrayList<Number> multiCodGenTimes = new ArrayList<Number>();
		ArrayList<Number> diagBuildXmlModelTimes = new ArrayList<Number>();
		ArrayList<Number> chnlACompilerTimes = new ArrayList<Number>();
		ArrayList<Number> diagCodGenTimes = new ArrayList<Number>();
		ArrayList<Number> backEndCompilerTimes = new ArrayList<Number>();
		ArrayList<Number> safetyLoopTimes = new ArrayList<Number>();
		ArrayList<Number> buildRtModelTimes = new ArrayList<Number>();
		ArrayList<Number> halPostBuildTimes = new ArrayList<Number>();
		ArrayList<Number> licensePostBuildTimes = new ArrayList<Number>();
		ArrayList<Number> xmlToBinTimes = new ArrayList<Number>();
		
		
		Float schedulingAlgorithmTime = 0.0f;
		Float chnlBCompilerTime = 0.0f;
		Float multiCodGenTime = 0.0f;
		Float diagBuildXmlModelTime = 0.0f;
		Float chnlACompilerTime = 0.0f;
		Float diagCodGenTime = 0.0f;
		Float backEndCompilerTime = 0.0f;
		Float safetyLoopTime = 0.0f;
		Float buildRtModelTime = 0.0f;
		Float halPostBuildTime = 0.0f;
		Float licensePostBuildTime = 0.0f;
		Float xmlToBinTime = 0.0f;

		// Each stored value is parsed as a long and divided by 1000f, so "2500" becomes 2.5 and is
		// plotted, while "800" becomes 0.8 and is kept out of the list by the >= 1 test. A
		// non-numeric value throws NumberFormatException out of this method, since the loop has no
		// try.
		for (HashMap<String, String> dataFile : dataFileList) {
			if (dataFile.containsKey("Scheduling Algorithm")) {
				schedulingAlgorithmTime = Long.parseLong(
						dataFile.get("Scheduling Algorithm")) / 1000f;
				if(schedulingAlgorithmTime >= 1)
				schedulingAlgorithmTimes.add(schedulingAlgorithmTime);
			}
			if (dataFile.containsKey("Chnl B Compiler")) {
				chnlBCompilerTime = Long.parseLong(
						dataFile.get("Chnl B Compiler")) / 1000f;
				if(chnlBCompilerTime >= 1)
				chnlBCompilerTimes.add(chnlBCompilerTime);
			}
			if (dataFile.containsKey("Multi CodeGen")) {
				multiCodGenTime = Long.parseLong(
						dataFile.get("Multi CodeGen")) / 1000f;
				if(multiCodGenTime >= 1)
				multiCodGenTimes.add(multiCodGenTime);
			}
			if (dataFile.containsKey("Diag: buildXmlModel()")) {
				diagBuildXmlModelTime = Long.parseLong(
						dataFile.get("Diag: buildXmlModel()")) / 1000f;
				if(diagBuildXmlModelTime >= 1)
				diagBuildXmlModelTimes.add(diagBuildXmlModelTime);
			}
			if (dataFile.containsKey("Chnl A Compiler")) {
				chnlACompilerTime = Long.parseLong(
						dataFile.get("Chnl A Compiler")) / 1000f;
				if(chnlACompilerTime >= 1)
				chnlACompilerTimes.add(chnlACompilerTime);
			}
			if (dataFile.containsKey("Diag CodeGen")) {
				diagCodGenTime = Long.parseLong(
						dataFile.get("Diag CodeGen")) / 1000f;
				if(diagCodGenTime >= 1)
				diagCodGenTimes.add(diagCodGenTime);
			}
			if (dataFile.containsKey("Backend Compiler")) {
				backEndCompilerTime = Long.parseLong(
						dataFile.get("Backend Compiler")) / 1000f;
				if(backEndCompilerTime >= 1)
				backEndCompilerTimes.add(backEndCompilerTime);
			}
			if (dataFile.containsKey("Safety Loop")) {
				safetyLoopTime = Long.parseLong(dataFile.get("Safety Loop")) / 1000f;
				if(safetyLoopTime >= 1)
				safetyLoopTimes.add(safetyLoopTime);
			}
			if (dataFile.containsKey("Build RT model")) {
				buildRtModelTime = Long.parseLong(
						dataFile.get("Build RT model")) / 1000f;
				if(buildRtModelTime >= 1)
				buildRtModelTimes.add(buildRtModelTime);
			}
			if (dataFile.containsKey("HAL postBuild()")) {
				halPostBuildTime = Long.parseLong(
						dataFile.get("HAL postBuild()")) / 1000f;
				if(halPostBuildTime >= 1)
				halPostBuildTimes.add(halPostBuildTime);
			}
			if (dataFile.containsKey("License postBuild")) {
				licensePostBuildTime = Long.parseLong(dataFile.get("License postBuild")) / 1000f;
				if(licensePostBuildTime >= 1)
				licensePostBuildTimes.add(licensePostBuildTime);
			}
			if (dataFile.containsKey("XML to Bin")) {
				xmlToBinTime = Long.parseLong(dataFile.get("XML to Bin")) / 1000f;
				if(xmlToBinTime >= 1)
				xmlToBinTimes.add(xmlToBinTime);
			}
			
			// Registers every stage variable against this file's build-info string, including
			// values below one second that were not added to any list.
			String buildTimeStamp = dataFile
					.get(BUILD_INFO_KEY);
			dataPointToBuildMap.put(schedulingAlgorithmTime, buildTimeStamp);
			dataPointToBuildMap.put(chnlBCompilerTime, buildTimeStamp);
			dataPointToBuildMap.put(multiCodGenTime, buildTimeStamp);
			dataPointToBuildMap.put(diagBuildXmlModelTime, buildTimeStamp);
			dataPointToBuildMap.put(chnlACompilerTime, buildTimeStamp);
			dataPointToBuildMap.put(diagCodGenTime, buildTimeStamp);
			dataPointToBuildMap.put(backEndCompilerTime, buildTimeStamp);
			dataPointToBuildMap.put(safetyLoopTime, buildTimeStamp);
			dataPointToBuildMap.put(buildRtModelTime, buildTimeStamp);
			dataPointToBuildMap.put(halPostBuildTime, buildTimeStamp);
			dataPointToBuildMap.put(licensePostBuildTime, buildTimeStamp);
			dataPointToBuildMap.put(xmlToBinTime, buildTimeStamp);
		}
		
		HashMap<String, String> graphUrls = new HashMap<String, String>();
		
		// Colors are looked up by the same stage names that key graphUrls; a name missing from the
		// color map yields null, which is passed on to setColor as is.
		Map<String, Color> graphColorList = BuildPerformanceMonitor.getInstance().getColorMap();
		
		// Each stage has its own try block, so an IllegalArgumentException or other failure while
		// building one chart loses only that chart and the later stages are still attempted.
		try {
			if(schedulingAlgorithmTimes.size() > 0) {
				Plot schedulingAlgorithmPlot = Plots
						.newPlot(DataUtil.scale(schedulingAlgorithmTimes));
				schedulingAlgorithmPlot.addShapeMarkers(Shape.CIRCLE,
						Color.BLUE, 6);
				addTextMarkersToPlot(schedulingAlgorithmPlot,
						schedulingAlgorithmTimes);
				schedulingAlgorithmPlot.setColor(graphColorList.get("Scheduling Algorithm"));
	
				XYLineChart schedulingAlgorithmChart = GCharts
						.newXYLineChart(schedulingAlgorithmPlot);
				// Every stage chart uses the same 1000 by 300 pixel size and the same two axis
				// labels.
				schedulingAlgorithmChart.setSize(1000, 300);
				schedulingAlgorithmChart.setTitle("Scheduling Algorithm");
	
				schedulingAlgorithmChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				schedulingAlgorithmChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				// toURLString only builds the chart URL string from the plot settings; no request
				// is made at this point.
				graphUrls.put("Scheduling Algorithm",
						schedulingAlgorithmChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			// Only logged at info level; the stage is then simply absent from the returned map.
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			// Same steps as the Scheduling Algorithm chart, with the "Chnl B Compiler" list,
			// color, title and key.
			if(chnlBCompilerTimes.size() > 0) {
				Plot chnlBCompilerPlot = Plots.newPlot(DataUtil
						.scale(chnlBCompilerTimes));
				chnlBCompilerPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(chnlBCompilerPlot, chnlBCompilerTimes);
				chnlBCompilerPlot.setColor(graphColorList.get("Chnl B Compiler"));
	
				XYLineChart chnlBCompilerChart = GCharts
						.newXYLineChart(chnlBCompilerPlot);
				chnlBCompilerChart.setSize(1000, 300);
				chnlBCompilerChart.setTitle("Chnl B Compiler");
	
				chnlBCompilerChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				chnlBCompilerChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Chnl B Compiler", chnlBCompilerChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(multiCodGenTimes.size() > 0) {
				Plot multiCodGenPlot = Plots.newPlot(DataUtil
						.scale(multiCodGenTimes));
				multiCodGenPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(multiCodGenPlot, multiCodGenTimes);
				multiCodGenPlot.setColor(graphColorList.get("Multi CodeGen"));
	
				XYLineChart multiCodeGenChart = GCharts
						.newXYLineChart(multiCodGenPlot);
				multiCodeGenChart.setSize(1000, 300);
				multiCodeGenChart.setTitle("Multi CodeGen");
	
				multiCodeGenChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				multiCodeGenChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Multi CodeGen", multiCodeGenChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(diagBuildXmlModelTimes.size() > 0) {
				Plot diagBuildXmlModelPlot = Plots.newPlot(DataUtil
						.scale(diagBuildXmlModelTimes));
				diagBuildXmlModelPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(diagBuildXmlModelPlot, diagBuildXmlModelTimes);
				diagBuildXmlModelPlot.setColor(graphColorList.get("Diag: buildXmlModel()"));
	
				XYLineChart diagBuildXmlModelChart = GCharts
						.newXYLineChart(diagBuildXmlModelPlot);
				diagBuildXmlModelChart.setSize(1000, 300);
				diagBuildXmlModelChart.setTitle("Diag: buildXmlModel()");
	
				diagBuildXmlModelChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				diagBuildXmlModelChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Diag: buildXmlModel()",
						diagBuildXmlModelChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(chnlACompilerTimes.size() > 0) {
				Plot chnlACompilerPlot = Plots.newPlot(DataUtil
						.scale(chnlACompilerTimes));
				chnlACompilerPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(chnlACompilerPlot, chnlACompilerTimes);
				chnlACompilerPlot.setColor(graphColorList.get("Chnl A Compiler"));
	
				XYLineChart chnlACompilerChart = GCharts
						.newXYLineChart(chnlACompilerPlot);
				chnlACompilerChart.setSize(1000, 300);
				chnlACompilerChart.setTitle("Chnl A Compiler");
	
				chnlACompilerChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				chnlACompilerChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Chnl A Compiler", chnlACompilerChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(diagCodGenTimes.size() > 0) {
				Plot diagCodGenPlot = Plots
						.newPlot(DataUtil.scale(diagCodGenTimes));
				diagCodGenPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(diagCodGenPlot, diagCodGenTimes);
				diagCodGenPlot.setColor(graphColorList.get("Diag CodeGen"));
	
				XYLineChart diagCodeGenChart = GCharts
						.newXYLineChart(diagCodGenPlot);
				diagCodeGenChart.setSize(1000, 300);
				diagCodeGenChart.setTitle("Diag CodeGen");
	
				diagCodeGenChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				diagCodeGenChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Diag CodeGen", diagCodeGenChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(backEndCompilerTimes.size() > 0) {
				Plot backEndCompilerPlot = Plots.newPlot(DataUtil
						.scale(backEndCompilerTimes));
				backEndCompilerPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(backEndCompilerPlot, backEndCompilerTimes);
				backEndCompilerPlot.setColor(graphColorList.get("Backend Compiler"));
				XYLineChart backEndCompilerChart = GCharts
						.newXYLineChart(backEndCompilerPlot);
				backEndCompilerChart.setSize(1000, 300);
				backEndCompilerChart.setTitle("Backend Compiler");
	
				backEndCompilerChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				backEndCompilerChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Backend Compiler",
						backEndCompilerChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(safetyLoopTimes.size() > 0) {
				Plot safetyLoopPlot = Plots.newPlot(DataUtil
						.scale(safetyLoopTimes));
				safetyLoopPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(safetyLoopPlot, safetyLoopTimes);
				safetyLoopPlot.setColor(graphColorList.get("Safety Loop"));
	
				XYLineChart safetyLoopChart = GCharts
						.newXYLineChart(safetyLoopPlot);
				safetyLoopChart.setSize(1000, 300);
				safetyLoopChart.setTitle("Safety Loop");
	
				safetyLoopChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				safetyLoopChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Safety Loop", safetyLoopChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(buildRtModelTimes.size() > 0) {
				Plot buildRtModelPlot = Plots.newPlot(DataUtil
						.scale(buildRtModelTimes));
				buildRtModelPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(buildRtModelPlot, buildRtModelTimes);
				buildRtModelPlot.setColor(graphColorList.get("Build RT model"));
	
				XYLineChart buildRtModelChart = GCharts
						.newXYLineChart(buildRtModelPlot);
				buildRtModelChart.setSize(1000, 300);
				buildRtModelChart.setTitle("Build RT model");
	
				buildRtModelChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				buildRtModelChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("Build RT model", buildRtModelChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(halPostBuildTimes.size() > 0) {
				Plot halPostBuildPlot = Plots.newPlot(DataUtil
						.scale(halPostBuildTimes));
				halPostBuildPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(halPostBuildPlot, halPostBuildTimes);
				halPostBuildPlot.setColor(graphColorList.get("HAL postBuild()"));
	
				XYLineChart halPostBuildChart = GCharts
						.newXYLineChart(halPostBuildPlot);
				halPostBuildChart.setSize(1000, 300);
				halPostBuildChart.setTitle("HAL postBuild()");
	
				halPostBuildChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				halPostBuildChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("HAL postBuild()",
						halPostBuildChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		try {
			if(xmlToBinTimes.size() > 0) {
				Plot xmlToBinPlot = Plots
						.newPlot(DataUtil.scale(xmlToBinTimes));
				xmlToBinPlot.addShapeMarkers(Shape.CIRCLE, Color.BLUE, 6);
				addTextMarkersToPlot(xmlToBinPlot, xmlToBinTimes);
				xmlToBinPlot.setColor(graphColorList.get("XML to Bin"));
	
				XYLineChart xmlToBinChart = GCharts
						.newXYLineChart(xmlToBinPlot);
				xmlToBinChart.setSize(1000, 300);
				xmlToBinChart.setTitle("XML to Bin");
	
				xmlToBinChart.addXAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "          Builds" }));
				xmlToBinChart.addYAxisLabels(AxisLabelsFactory
						.newAxisLabels(new String[] { "Time/secs" }));
	
				graphUrls.put("XML to Bin", xmlToBinChart.toURLString());
			}
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(BuildPerformanceMonitor.class).info(
					"Data is not plottable for line graphs");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		return graphUrls;
	}

	/**
	 * Writes the index page for projectName into the html folder under the user data directory and
	 * returns that folder path plus projectName, without the .html extension that generateHTMLFile
	 * adds to the file it writes.
	 */
	public static String generateGraphMasterHTMLFile(
			HashMap<String, String> graphUrls, String pieChartUrl, String projectName) {
		String dir = FileDirectoryManager.getUserDataDirectory()
				+ "\\PASBuildPerformanceAnalysis\\";
		// File.mkdir creates only the last directory level, so the PASBuildPerformanceAnalysis
		// folder has to exist already for the html folder to be created.
		File directory = new File(dir + HTML_DIR + "\\");
		if (!directory.exists()) {
			directory.mkdir();
		}
		generateHTMLFile(directory, graphUrls, pieChartUrl, projectName);

		return dir + HTML_DIR + "\\" + projectName;
	}

	/**
	 * Writes an HTML 4.01 page on a single line: a heading with the current project's name, a link
	 * to pieChartUrl, then one link per graphUrls entry labelled "<stage> Trend Graph". fileName
	 * only names the file; the heading takes the project name from the project manager.
	 */
	private static void generateHTMLFile(File directory,
			HashMap<String, String> graphUrls, String pieChartUrl, String fileName) {
		try {
			// An existing file with this name is overwritten, since FileWriter is opened without
			// append.
			File file = new File(directory.getAbsolutePath() + "\\" + fileName + ".html");
			BufferedWriter br = new BufferedWriter(new FileWriter(file));

			br.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\"\"http://www.w3.org/TR/html4/strict.dtd\">");
			br.append("<HTML>");
			br.append("<HEAD>");
			br.append("</HEAD>");
			br.append("<BODY>");
			br.append("<CENTER>");
			br.append("<H2>");
			br.append("Build Analysis for : " + PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName());
			br.append("</H2>");
			br.append("<CENTER>");
			br.append("<BR>");
			br.append("<CENTER>");
			br.append("<H3>");
			br.append("Pie Chart - Percentage Breakdown of Build");
			br.append("</H3>");
			br.append("<CENTER>");
			br.append("<A HREF =\"" + pieChartUrl
					+ "\">Click here to see pie chart.</A>");
			br.append("<BR>");
			br.append("<BR>");
			br.append("<CENTER>");
			br.append("<H3>");
			br.append("Trend Graphs for Build Constituents");
			br.append("</H3>");
			br.append("<CENTER>");

			// HashMap key order is unspecified, so the order of the trend links on the page can
			// differ between runs.
			for (String key : graphUrls.keySet()) {
				br.append("<A HREF =\"" + graphUrls.get(key) + "\">" + key
						+ " Trend Graph</A>");
				br.append("<BR>");
				br.append("<BR>");
				br.append("<BR>");
			}

			br.append("</BODY>");
			br.append("</HTML>");
			br.close();
		} catch (IOException e) {
			// Failure is only logged; generateGraphMasterHTMLFile still returns its path to the
			// caller.
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Fetches each chart URL as an image and writes it as PNG to
	 * <dir><projectName>_images\<projectName>_img_<i>.png. Null entries are skipped but still use
	 * up an index, so with URLs {a, null, b} the files are _img_0 and _img_2. The directory is
	 * returned whether or not the downloads succeed.
	 */
	private static File downloadGraphImages(String[] graphUrls, String projectName,
			String dir) {
		String imageDir = dir + projectName + "_images\\";
		File directory = new File(imageDir);
		try {
			if (!directory.exists()) {
				directory.mkdir();
			}

			for (int i = 0; i < graphUrls.length; i++) {
				URL graphUrl = graphUrls[i] != null ? new URL(graphUrls[i])
						: null;
				if (graphUrl != null) {
					BufferedImage image = ImageIO.read(graphUrl);
					ImageIO.write(image, IMAGE_FILE_SUFFIX, new File(imageDir
							+ "\\" + projectName + "_img_" + i + "."
							+ IMAGE_FILE_SUFFIX));
				}
			}

			return directory;
		} catch (Exception e) {
			// Any failure stops the remaining downloads, and images already written stay on disk.
			ExceptionLogger.logException(e);
			Logger.getLogger(HistoricalBuildDataUtils.class).info(
					"No internet connection - Graph URLs written to log file");
		}
		return directory;
	}

	/**
	 * Adds one black size-10 text marker per point at list index i, reading "<value>s
	 * <build-info>", for example "2.5s " followed by the stamp. The build info is found in
	 * dataPointToBuildMap by value equality, so when two builds share the value 2.5 both points
	 * show the stamp of the build registered last.
	 */
	private static void addTextMarkersToPlot(Plot plot, List<Number> buildPerformanceData) {
		String timeStamp = null;
		for (int i = 0; i < buildPerformanceData.size(); i++) {
			Number dataPoint = buildPerformanceData.get(i);
			String buildStamp = dataPointToBuildMap.get(dataPoint);
			plot.addTextMarker(dataPoint.toString() + "s " + buildStamp, Color.BLACK, 10, i);
		}
	}

	/**
	 * Deletes the least recently modified file, but only when the directory holds exactly
	 * MAX_NUM_OF_PREVIOUS_BUILDS files. With lastModified values 30, 10, 20, 10, 40 in listing
	 * order, the first file stamped 10 is deleted, since only a strictly smaller time replaces the
	 * current candidate.
	 */
	private static void removeOldestBuildStatFileIfRequired(File directory) throws Exception {
		if (directory.listFiles().length == MAX_NUM_OF_PREVIOUS_BUILDS) {
			File oldestBuildStatsFile = directory.listFiles()[0];
			for (File buildStatsFile : directory.listFiles()) {
				if (buildStatsFile.lastModified() < oldestBuildStatsFile
						.lastModified()) {
					oldestBuildStatsFile = buildStatsFile;
				}
			}
			oldestBuildStatsFile.delete();
		}
	}

	/**
	 * Persists hashMap of build stats to a file.
	 * 
	 * @param buildTimeSummaryHashMap
	 * @param dirLocation
	 * @param projectName
	 */
	public static void persistBuildStatsToFile(
			Map<String, String> buildTimeSummaryHashMap, String dirLocation,
			String projectName) {
		try {
			// Adds BUILD_INFO_KEY to the caller's own map before writing, so the caller sees that
			// entry afterwards and any earlier value under that key is replaced.
			buildTimeSummaryHashMap.put(BUILD_INFO_KEY, HistoricalBuildDataUtils
					.constructBuildInfoStringForGraph(PASTechInfoFinder
							.getSoleInstance().getTechInfoForPAS(),
							Calendar.getInstance().getTime()));
			// mkdir creates only the final directory level. dirLocation is concatenated directly
			// with projectName below, so it needs a trailing separator for the file to land inside
			// this directory.
			File directory = new File(dirLocation);
			if (!directory.exists()) {
				directory.mkdir();
			}

			// Cleanup runs before the new file is created, so a directory already holding five
			// files drops its oldest one first.
			HistoricalBuildDataUtils.removeOldestBuildStatFileIfRequired(directory);
			// The file name depends only on projectName, so a later call with the same name
			// replaces this file rather than adding another.
			File buildStatsFile = new File(dirLocation + projectName + DATA_FILE_SUFFIX);

			FileOutputStream fos = new FileOutputStream(buildStatsFile);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			// writeObject needs the map's runtime class and its contents to be Serializable;
			// otherwise the exception is caught and logged below.
			oos.writeObject(buildTimeSummaryHashMap);
			oos.flush();
			oos.close();
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Loads build data from files.
	 * 
	 * @return list of build stats maps, one per data file
	 */
	public static ArrayList<HashMap<String, String>> loadDataFiles() {
		ArrayList<HashMap<String, String>> buildStatsList = new ArrayList<HashMap<String, String>>();

		// The path is <user data>\PASBuildPerformanceAnalysis\buildStats_<current project name>\,
		// taken from the project manager's current project rather than from a parameter.
		String dir = FileDirectoryManager.getUserDataDirectory()
				+ "\\PASBuildPerformanceAnalysis\\"
				+ HistoricalBuildDataUtils.BUILD_STATS_DIR + "_"
				+ PlatformLogicPlugin.getProjectManager().getCurrentPasProject()
				.getName() + "\\";
		File directory = new File(dir);

		// A missing or empty directory gives an empty list, which plotLineGraphForBuilds turns
		// into an empty URL map.
		if (!directory.exists() || directory.listFiles().length == 0) {
			return buildStatsList;
		} else {
			// Every entry is read regardless of its extension, in the order File.listFiles
			// returns, which is not guaranteed; that order becomes the left-to-right order of the
			// trend points.
			for (File statsFile : directory.listFiles()) {
				buildStatsList.add(deserializeBuildStatsFileToMap(statsFile));
			}
		}

		return buildStatsList;
	}

	/**
	 * Deserializes the build data stored in files into Map objects.
	 * 
	 * @param file
	 * @return the deserialized map, or an empty map on failure
	 */
	public static HashMap<String, String> deserializeBuildStatsFileToMap(File file) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			ObjectInputStream objectInputStream = new ObjectInputStream(
					fileInputStream);
			// The cast is unchecked, so a non-String value inside the stored map would only fail
			// later, when a caller uses it as a String.
			@SuppressWarnings("unchecked")
			Map<String, String> buildStatsMap = (Map<String, String>) objectInputStream
			.readObject();
			objectInputStream.close();
			// Copying into a new HashMap gives callers the concrete HashMap type whatever map
			// class was serialized.
			return new HashMap<String, String>(buildStatsMap);
		} catch (Exception ex) {
			// On any failure the error is logged and an empty map is returned, which still takes a
			// slot in the list built by loadDataFiles.
			ExceptionLogger.logException(ex);
		}

		return new HashMap<String, String>();
	}

	/**
	 * Formats currentTime with the pattern "dd-MMM HH:mm:ss" in the default locale and appends "
	 * [<version>]" from the first tech-info entry whose software name is exactly "Build Number";
	 * later matching entries are never read, and the result becomes the label of each of that
	 * build's plot points.
	 */
	public static String constructBuildInfoStringForGraph(
			List<ITechInfoDetails> techInfoDetails, Date currentTime) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM HH:mm:ss");
		StringBuilder buildInfo = new StringBuilder(dateFormat.format(currentTime));
		for (ITechInfoDetails infoDetails : techInfoDetails) {
			if (infoDetails.getSoftwareName().equals("Build Number")) {
				buildInfo.append(" [" + infoDetails.getVersionInfo() + "]");
				return buildInfo.toString();
			}
		}
		// No build number available: no info string at all
		return "";
	}

}
