/*
 * Records wall-clock timings of named build tasks in a per-build log file and, when the build
 * ends, turns them into percentage shares, a pie chart URL, persisted history and HTML output.
 * getInstance creates one shared instance from the current project name and a timestamp. Every
 * recording method does nothing unless the analyzer was switched on when that instance was built.
 * Callers are expected to call start, then pairs of logNewTaskStartingMessage and
 * logEndOfCurrentTask with optional logMessageForCurrentTask calls between them, then stop. stop
 * closes the writer and clears the shared instance so that the next build gets a new file.
 */
package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import com.googlecode.charts4j.Color;
import com.googlecode.charts4j.GCharts;
import com.googlecode.charts4j.LegendPosition;
import com.googlecode.charts4j.PieChart;
import com.googlecode.charts4j.Slice;
import com.dravera.pas.platform.core.utils.CPUTimer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.techinfoprovider.PASTechInfoFinder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class BuildPerformanceMonitor{
	
	private static BuildPerformanceMonitor _instance;
	
	/**
	 * logEndOfCurrentTask flags a single task run as a possible bottleneck only when it is
	 * strictly longer than this, so a run of exactly 500 ms is not flagged.
	 */
	private static final int BOTTLENECK_TIME_LIMIT = 500; //in ms
	
	/**
	 * Holds the project name plus timestamp that names the log file; OpenLogFileListener reads it
	 * directly to rebuild the log path, and it stays null when the analyzer is off.
	 */
	String _fileName ;
	
	public String getFilename() {
		return _fileName;
	}

	/**
	 * Returns the live map rather than a copy, and it is null when the analyzer is off because
	 * initColorMap runs only in that branch of the constructor.
	 */
	public HashMap<String, Color> getColorMap () {
		return _sliceNameToColorMap;
	}
	private boolean _buildPerformanceAnalyzerOn = false;
	
	/**
	 * The constructor assigns this static field, so it holds the folder of the most recently
	 * created instance.
	 */
	private static String LOG_FILE_LOCATION = "";
	
	/**
	 * Points at the analysis folder, not at a log file; log and stats paths are formed by
	 * appending names to it as strings.
	 */
	File _buildStatsFile;
	
	private BufferedWriter _fileWriter;
	
	private SimpleDateFormat _dateFormatter;
	
	private String _currentTaskName;
	
	/**
	 * Holds accumulated milliseconds per task name as decimal strings; the TreeMap keeps tasks in
	 * alphabetical order for the log and the persisted stats.
	 */
	private Map<String,String> _taskTimings;

	/**
	 * stop fills this with each task's share of total build time in percent, and createPieChart
	 * reads it afterwards.
	 */
	private Map<String,Float> _finalPercentageResults;
	
	private long _buildStartTime;
	
	private long _currentTaskStartTime;
	
	/**
	 * Starts at 0, so the first gap logged by logMessageForCurrentTask equals the current epoch
	 * time in milliseconds.
	 */
	private long _timeOfLastLogMessage;
	
	private String _lastLoggingMessage;
	
	/**
	 * Tasks logged under these names get a colored slice from _sliceNameToColorMap; any other task
	 * name has no entry in that map.
	 */
	public static final String DIAG_BUILD_RUNTIME_MODEL      = "Diag: buildRuntimeModel()";
	public static final String DIAG_BUILD_XML_MODEL          = "Diag: buildXmlModel()";
	public static final String DIAG_CODE_GEN                 = "Diag CodeGen";
	public static final String BACKEND_COMPILER              = "Backend Compiler";
	public static final String CHANNEL_A_COMPILER            = "Chnl A Compiler";
	public static final String CHANNEL_B_COMPILER            = "Chnl B Compiler";
	public static final String HAL_POST_BUILD                = "HAL postBuild()";
	public static final String MULTI_CODE_GEN                = "Multi CodeGen";
	public static final String LICENSE_POST_BUILD            = "License postBuild";
	public static final String CREATE_RUNTIME_MODEL          = "createRuntimeModel()";
	public static final String SAFETY_LOOP                   = "Safety Loop";
	public static final String XML_TO_BIN                    = "XML to Bin";
	public static final String BUILD_RUNTIME_MODEL           = "Build RT model";
	public static final String SCHEDULING_ALGORITHM          = "Scheduling Algorithm";
	public static final String NETWORK_BUILD_VALIDATION      = "Network Build Validation";
	public static final String VISU_BUILD_XML_MODEL          = "VISU: buildXmlModel()";
	//Default
	public static final String MISC                          = "Misc";
	
	private HashMap<String, Color> _sliceNameToColorMap;
	
	private CPUTimer _cpuTimer = null;
	
	/**
	 * When true, the analyzer is on regardless of runconfig.ini, and createHtml and savePieUrl
	 * write their extra test output.
	 */
	public  static boolean enabledForTest = false;
	
	private static final int  GRAPH_WIDTH      = 650;
	
	private static final int  GRAPH_HEIGHT     = 450;
	
	/**
	 * The on/off flag is read only once; when it is off, every other field keeps its default,
	 * which is why each public method checks the flag before touching them. Failure to open the
	 * writer is logged rather than thrown.
	 */
	private BuildPerformanceMonitor(String filename)
	{  
		 _buildPerformanceAnalyzerOn = isBuildPerformanceAnalzerOn();
		 
		 try {
			if (_buildPerformanceAnalyzerOn) {
				_fileName = filename;
				// The path is joined with backslashes and ends in one, so later paths are built by
				// plain string concatenation on this folder.
				LOG_FILE_LOCATION = FileDirectoryManager.getUserDataDirectory()  +  "\\PASBuildPerformanceAnalysis\\";
				_buildStatsFile = new File(LOG_FILE_LOCATION);
				
				// mkdir creates only the last folder level when it is missing.
				if (!_buildStatsFile.exists()) {
					_buildStatsFile.mkdir();
				} 
				// A FileWriter built this way overwrites any existing file of the same name, so
				// each instance starts its own log named filename plus ".log".
				_fileWriter = new BufferedWriter(new FileWriter(_buildStatsFile + "\\" + filename + ".log"));
				_currentTaskName = "";
				_taskTimings    = new TreeMap<String,String>();
				_timeOfLastLogMessage = 0;
				_lastLoggingMessage = "";
				initColorMap();
				_cpuTimer = new CPUTimer();
				System.out.println();
			}
		} catch (IOException e) {
				ExceptionLogger.logException(e);
		}
	}
	
	private void initColorMap () {
		_sliceNameToColorMap = new HashMap<String,Color>();
		_sliceNameToColorMap.put(MULTI_CODE_GEN,               Color.GREEN);
		_sliceNameToColorMap.put(DIAG_BUILD_RUNTIME_MODEL,     Color.MAGENTA);
		_sliceNameToColorMap.put(DIAG_CODE_GEN,                Color.ROSYBROWN);
		_sliceNameToColorMap.put(SAFETY_LOOP,                  Color.ROYALBLUE);
		_sliceNameToColorMap.put(CHANNEL_A_COMPILER,           Color.DARKKHAKI);
		_sliceNameToColorMap.put(CHANNEL_B_COMPILER,           Color.ORANGE);
		_sliceNameToColorMap.put(BACKEND_COMPILER,             Color.LIGHTBLUE);
		_sliceNameToColorMap.put(XML_TO_BIN,                   Color.YELLOWGREEN);
		_sliceNameToColorMap.put(HAL_POST_BUILD,               Color.DARKGREEN);
		_sliceNameToColorMap.put(LICENSE_POST_BUILD,           Color.SKYBLUE);
		_sliceNameToColorMap.put(MISC,                         Color.RED);
		_sliceNameToColorMap.put(DIAG_BUILD_XML_MODEL,         Color.DARKSALMON);
		_sliceNameToColorMap.put(SCHEDULING_ALGORITHM,         Color.LIMEGREEN);
		_sliceNameToColorMap.put(BUILD_RUNTIME_MODEL,          Color.INDIGO);
		_sliceNameToColorMap.put(NETWORK_BUILD_VALIDATION,     Color.DARKRED);
		_sliceNameToColorMap.put(VISU_BUILD_XML_MODEL,         Color.VIOLET);
	}	
	
	/**
	 * The name combines the current project name with day, month abbreviation, hour, minute and
	 * second, so a current project must exist. stop sets _instance back to null after a finished
	 * build, so the next call creates a fresh monitor and log file.
	 */
	public static BuildPerformanceMonitor getInstance(){
		if ( _instance == null) {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
			Format formatter = new SimpleDateFormat("dd_MMM_HH_mm_ss");
			_instance = new BuildPerformanceMonitor(project.getName() + "_" +formatter.format(Calendar.getInstance().getTime()));
		} 
		return _instance;
	}
 	
 	/*
 	 * The Task name and the corresponding timeTaken is written to this file.
 	 */
    public BufferedWriter getFileWriter() {
		return _fileWriter;
	}
 
	/**
	 * Sets the build start time, which also serves as the task start time until a task is opened,
	 * and starts the CPU timer that stop reports.
	 */
	public void start()
	{	
		if (!_buildPerformanceAnalyzerOn) {
			return;
		}
		try {
			_buildStartTime = Calendar.getInstance().getTimeInMillis();
			_currentTaskStartTime = _buildStartTime;
			_cpuTimer.start();
			_fileWriter.append("Build Started at : " + new Date(_buildStartTime).toString() + "\n" + "\n");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}
	
    /**
     * Each task's share is its accumulated time divided by the whole build time. "buildInfo"
     * entries are skipped, and shares of 0 are left out of the results. The method returns a copy
     * of the results; if any step throws, the failure is logged at info level and the copy holds
     * whatever was computed up to that point.
     */
    public HashMap<String, Float> stop()
    {	
    	if (!_buildPerformanceAnalyzerOn) {
			//do nothing. Reset flags if required. 
			return new HashMap<String,Float>();
		}
    	_finalPercentageResults = new TreeMap<String,Float>();
    	try {
    		// The end time is taken after this one-second pause, so the pause counts toward the
    		// measured build time.
    		Thread.sleep(1000);
    		Thread.yield();
    		
    		long buildEndTime = Calendar.getInstance().getTimeInMillis();
    		_fileWriter.append("Build Finished at : " + new Date(buildEndTime).toString() + "\n" + "\n");    		
    		long totalBuildRunTime = buildEndTime - _buildStartTime;
    		Long buildTime = new Long(totalBuildRunTime);
    		float floatbuildTime = buildTime.floatValue();
    	
    		long buildInfoTime = 0;
    		float totalPercentage = 0;
    		float percentageBreakdown = 0;
    		for(String taskName: _taskTimings.keySet()){    	
    			if (taskName.equals("buildInfo")) {
    				continue;
    			}
    			long taskTime = Long.parseLong(_taskTimings.get(taskName));
    			float taskTimeFloat = new Long(taskTime).floatValue();
    			// For example, a 10,000 ms build in which "Backend Compiler" accumulated 2,500 ms
    			// gives (2500/10000)*100 = 25.0.
    			float percentageTimeTaken = (taskTimeFloat/floatbuildTime)*100;
    			
    			if (percentageTimeTaken > 0.0) {
    				_finalPercentageResults.put(taskName, percentageTimeTaken); 
    			}  			
    			
    			totalPercentage += percentageTimeTaken;    			
    		}
    		
    		// For example, tasks totalling 85% leave 15, which for a 10,000 ms build stores 1500
    		// under "Misc" on the next line.
    		percentageBreakdown = Float.valueOf(100 - totalPercentage);
    		// Stored under "Misc" for persistence; this value is the remaining build time in ms.
    		_taskTimings.put("Misc", Integer.toString((int)(floatbuildTime * percentageBreakdown / 100)));
    		
    		// Splits milliseconds into whole minutes and leftover seconds; for example, 125,000 ms
    		// becomes "2 min, 5 sec".
    		String buildDurationStr = String.format("%d min, %d sec", 
					  TimeUnit.MILLISECONDS.toMinutes(totalBuildRunTime),
					  TimeUnit.MILLISECONDS.toSeconds(totalBuildRunTime) - 
					  TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalBuildRunTime))
					);
    		_cpuTimer.stop();
    		// The CPU time is formatted the same way as the wall-clock duration above.
    		int totalCPUTime = _cpuTimer.getTime();
    		String cpuTime = String.format("%d min, %d sec", 
					  TimeUnit.MILLISECONDS.toMinutes(totalCPUTime),
					  TimeUnit.MILLISECONDS.toSeconds(totalCPUTime) - 
					  TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalCPUTime))
					);
		
    		_fileWriter.append("BUILD DURATION : " + buildDurationStr);
    		_fileWriter.append("\nPERCENTAGE BUILD BREAKDOWN\n");

    		for (String taskName : _finalPercentageResults.keySet()) {
    			_fileWriter.append("--------------------------\n");
    			_fileWriter.append(taskName + " " + _finalPercentageResults.get(taskName) + "%\n");
    		} 	
    		
			// The chart is built from _finalPercentageResults, which was filled before "Misc" was
			// added to _taskTimings. "TOTAL" is added only around the persist call and then
			// removed, so only the persisted stats carry it.
			String pieChartUrl = createPieChart(buildDurationStr,cpuTime);
			_taskTimings.put("TOTAL", buildTime.toString());
			// Stats go to a "buildStats_" folder named after the project inside the analysis
			// folder, with this build's file name.
			HistoricalBuildDataUtils.persistBuildStatsToFile(_taskTimings,_buildStatsFile + "\\" + "buildStats" + "_" + PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName() + "\\", _fileName);
			_taskTimings.remove("TOTAL");
			// Every value in the returned map is a line chart URL, and the loop below writes each
			// one to the log.
			HashMap<String,String> urlMapping = HistoricalBuildDataUtils.plotLineGraphForBuilds();
			
			_fileWriter.append("PIE CHART\n");
			_fileWriter.append(pieChartUrl);
			_fileWriter.append("\n\nLINE CHARTS\n");
			for(String url : urlMapping.values()){
				_fileWriter.append(url + "\n");
			}
			
			// The log is closed before the HTML steps run. If any earlier step throws, the reset
			// of _instance at the end is skipped and the same monitor stays in place.
			_fileWriter.close();
			HistoricalBuildDataUtils.generateGraphMasterHTMLFile(urlMapping,pieChartUrl,_fileName);
			savePieUrl(pieChartUrl,_fileName);
			createHtml(pieChartUrl);
			_instance = null;
			
		} catch(Exception e) {
			Logger.getLogger(BuildPerformanceMonitor.class).info("BuildPerformanceMonitor.stop() - Cannot complete build stats. Build has most likely failed.");
		}
    	 
    	return new HashMap<String,Float>(_finalPercentageResults);
    }
    
    /**
     * Appends an img tag for the pie chart to piecharts.html, creating the file when it is
     * missing. The averages heading is written only for a new file in test mode. In test mode the
     * build number is the entry count of the html folder, or 1 when that folder is absent; three
     * entries, for example, give "Build 3 of 5".
     */
    private void createHtml(String pieChartUrl) throws IOException{
    	 File htmlFile = new File(FileDirectoryManager.getUserDataDirectory() + "\\PASBuildPerformanceAnalysis\\piecharts.html");
    	 

         StringBuilder newContent = new StringBuilder(8080);
		 if (!htmlFile.exists()) {
			 htmlFile.createNewFile();
			 if (enabledForTest) {
				 newContent.append("<H2>Averages are calculated based on the last four builds</H2>\r\n");
			 }
		 }
		 if (enabledForTest) {
			 int index = 1;
			 File folder = new File(FileDirectoryManager.getUserDataDirectory() + "\\PASBuildPerformanceAnalysis\\html");
			 if (folder.exists() && folder.isDirectory()) {
				 index = folder.listFiles().length;
			 }
			 newContent.append("\r\n<H3>Build " + index + " of 5</H3>\r\n" );
		 }
		 newContent.append( "\r\n<img src=\"" + pieChartUrl + "\">\r\n");
		 
		 FileWriter fw = new FileWriter(htmlFile, true);
		 fw.append(newContent.toString());
		 fw.flush();
		 fw.close();
	     
    }
    
    /**
     * Only in test mode, appends two lines to piechartUrls.txt: first the build file name, then
     * its pie chart URL.
     */
    private void savePieUrl(String pieChartUrl, String filename) throws Exception{
    	 if (enabledForTest) {
	    	 File pieUrls = new File(FileDirectoryManager.getUserDataDirectory() + "\\PASBuildPerformanceAnalysis\\piechartUrls.txt");
	    	 if ( !pieUrls.exists()) {
	    		 pieUrls.createNewFile();
	    	 }
	    	 FileWriter fw = new FileWriter(pieUrls, true);
	    	 fw.append(filename + "\r\n");
	    	 fw.append(pieChartUrl + "\r\n");
	    	 fw.flush();
	    	 fw.close();
	     }
    }
      
    /**
     * Writes the milliseconds since the previous message and labels the message as a sub-task of
     * the open task; the task name is empty when no task is open.
     */
    public void logMessageForCurrentTask(String message)
    {
    	if (!_buildPerformanceAnalyzerOn) {
			//do nothing. Reset flags if required. 
			return;
		}
    	try {
    		long lastTime = _timeOfLastLogMessage;
    		_timeOfLastLogMessage = Calendar.getInstance().getTimeInMillis();
    		_fileWriter.append("\n\t Time between last logged message " + _lastLoggingMessage + " and " + message +" is : " + (_timeOfLastLogMessage - lastTime) + " ms");
    		_fileWriter.append("\n\t---->Sub task of : " + _currentTaskName + " " + message + " at : " + new Date(_timeOfLastLogMessage).toString() + "\n");
    		_lastLoggingMessage = message;
    	} catch (Exception e) {
    		ExceptionLogger.logException(e);
    	}    	
    }
    
    /**
     * Only one task can be open at a time. A start request while another task is open writes a
     * warning and is otherwise ignored, so that time counts toward the outer task.
     */
    public void logNewTaskStartingMessage(String taskName)
    {
    	if (!_buildPerformanceAnalyzerOn) {
			//do nothing. Reset flags if required. 
			return;
		}
    	try {	
	    	if (_currentTaskName.length() > 0) {
	    		_fileWriter.append("WARNING :: Trying to LOG " + taskName + " inside " + _currentTaskName );
	    	    return;
	    	}
	    	_currentTaskName = taskName;
	    	_currentTaskStartTime = Calendar.getInstance().getTimeInMillis();
	    	_fileWriter.append("\n\n--------------- START OF TASK " + _currentTaskName +" --------------\n");
	    	_fileWriter.append(_currentTaskName + " started at : " +new Date(_currentTaskStartTime).toString() + "\n\n");
    	} catch (Exception e) {
    		ExceptionLogger.logException(e);
    	}
    }
    
    /**
     * Adds this run's time to the task's total; for example, two "Safety Loop" runs of 300 ms and
     * 400 ms store 700. The bottleneck check looks only at this run, so neither run is flagged.
     * Clearing the name lets the next task start, and the method does nothing when no task is
     * open.
     */
    public void logEndOfCurrentTask()
    {
    	if (!_buildPerformanceAnalyzerOn) {
			//do nothing. Reset flags if required. 
			return;
		}
    	try {
    		long currentTaskEndTime = Calendar.getInstance().getTimeInMillis();
    		if (_currentTaskName.length() > 0) {
    			long totalTimeForCurrentTask = currentTaskEndTime - _currentTaskStartTime;
    			String taskKey = _currentTaskName;
    			String currentTaskNameValue = _taskTimings.get(taskKey);
    			if ( currentTaskNameValue != null) {
    				long prevStoredTimeValue = Long.parseLong(currentTaskNameValue) + totalTimeForCurrentTask;
    				_taskTimings.put(taskKey, Long.toString(prevStoredTimeValue));
    			} else {
    				_taskTimings.put(taskKey, Long.toString(totalTimeForCurrentTask));
    			}
    			
    			if ((totalTimeForCurrentTask) > BOTTLENECK_TIME_LIMIT) {
    				_fileWriter.append("***************************************\n");
    				_fileWriter.append( _currentTaskName + " [**POSSIBLE PERFORMANCE BOTTLENECK**]" + " DURATION WAS : " + String.format("%.3f", (float)totalTimeForCurrentTask/1000) + " secs\n");
    				_fileWriter.append("***************************************\n");
    			} else {
    				_fileWriter.append( _currentTaskName + " took : " +  String.format("%.3f", (float)totalTimeForCurrentTask/1000) + " secs\n" );
    			}
    			_fileWriter.append("--------------------END OF TASK " +_currentTaskName + "--------------------\n\n\n");
    			 _currentTaskName ="";
			}   		
    	}catch (Exception e) {
    		ExceptionLogger.logException(e);
    	}
    }
    
    private void displayGraph(String graphTitle){
    	if(PlatformUI.isWorkbenchRunning()){
	        Display.getDefault().asyncExec(new Runnable() {
	            public void run() {
	            	
	            	addButtonForLaunchingBuildTimeHistoryGraph(null);
	            }
			});
    	}
    }
	    
	final void addButtonForLaunchingBuildTimeHistoryGraph(Composite parent) {
		
		Button showDetails = new Button(parent, SWT.PUSH);
		showDetails.setText("Show Build Time History");
		

	}
	
	
    
	/**
	 * Slices use rounded percentages, and shares that round below 1 are dropped. The Misc slice
	 * takes 100 minus the sum of the kept slices: for example, 24.6 rounds to 25 and 0.4 rounds to
	 * 0 and is dropped, leaving Misc at 75. An empty string is returned when the analyzer is off
	 * or the chart cannot be built.
	 */
	private String createPieChart(String durationstr, String cpuTime) {
		String pieChartUrl = "";
		try{
			if (_buildPerformanceAnalyzerOn)
		    {
		        ArrayList<Slice> vSlices = new ArrayList<Slice>();
		        int cumulativePercentage = 0;
		        int cumulativeSum = 0;
		        for (String taskName : _finalPercentageResults.keySet()) {
		        	// Despite its name, this variable holds only the current task's rounded share;
		        	// the running total is kept in cumulativePercentage.
		        	cumulativeSum = Math.round(_finalPercentageResults.get(taskName));
		        	if (cumulativeSum >= 1) {
		        		vSlices.add(Slice.newSlice(cumulativeSum, _sliceNameToColorMap.get(taskName) ,taskName + "-" + Integer.toString(cumulativeSum) + "%", taskName));
		        		cumulativePercentage += cumulativeSum;
		        	}
		        	
		        }
	        	vSlices.add(Slice.newSlice(100-cumulativePercentage,_sliceNameToColorMap.get(MISC) ,MISC + "-" + Integer.toString(100-cumulativePercentage) + "%", MISC));
		        PieChart p = GCharts.newPieChart(vSlices);
	    	    p.setLegendPosition(LegendPosition.BOTTOM);
    	        String techInfoAndBuildTime = HistoricalBuildDataUtils.constructBuildInfoStringForGraph(PASTechInfoFinder.getSoleInstance().getTechInfoForPAS(), Calendar.getInstance().getTime());
    	        // The title joins the project name, wall-clock duration, CPU time, and the tech
    	        // info with build time, drawn in black at size 12.
    	        p.setTitle( PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName() + " - " +  durationstr + "(CPU Time:" + cpuTime + ") - " + techInfoAndBuildTime, Color.BLACK, 12);
    	        p.setSize(GRAPH_WIDTH,GRAPH_HEIGHT);
    	        pieChartUrl = p.toURLString();	    	    
		        return pieChartUrl;
		    }
		} catch (Exception e){
			Logger.getLogger(BuildPerformanceMonitor.class).info("Could not generate pie chart - " + "Build may have failed");
		} catch (Throwable e) {
			// ignored
		}
     	return pieChartUrl;
	}
	
	/**
	 * Reads runconfig.ini from the installation folder. The analyzer is on only when the key
	 * buildPerformanceAnalyzer equals "on", ignoring case. A missing key, any other value or an
	 * unreadable file all mean off.
	 */
	private boolean isBuildPerformanceAnalzerOn()
	{	
		try {
			if (enabledForTest) {
				return true;
			}
			Properties properties = new Properties();
			String runConfigLocation = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() + File.separator + "runconfig.ini";
			
			FileInputStream fis;
			fis = new FileInputStream(runConfigLocation);
			properties.load(fis);
			boolean isAnalyzerOn =  properties.getProperty("buildPerformanceAnalyzer") != null ? (properties.getProperty("buildPerformanceAnalyzer").equalsIgnoreCase("on") ?  true : false) : false;

			if (isAnalyzerOn) {
				fis.close();
				return true;
			} else {
				fis.close();
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}
	
}
