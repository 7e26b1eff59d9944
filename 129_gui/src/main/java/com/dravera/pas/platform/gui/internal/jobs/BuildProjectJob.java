package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.ShowPasViewHandler;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;

import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * This job is called to run a build of the project. The entry point of the job
 * is the run method.
 */
public class BuildProjectJob
    implements IRunnableWithProgress, IBuildSystemCallback {
    private final IPasProject _pasProject;
    /**
     * Created lazily on first use by getLogger; this is not synchronized.
     */
    private static Logger logger = null;
    private IProgressMonitor _monitor;
    private boolean _cleanBuild = false;
    
    private FSChecksums fsProjectChecksums = null;
    private String oldFsProjectChecksum = null;
    
    /** An instance of the build results view. */
    private PlatformProblemView platformProblemView;


    /**
     * Constructor. This sets a number of class fields from the arguments.
     * 
     * @param pasProject This is the project that is to be built.
     * 
     * @param cleanBuild If true a clean build is done, otherwise only an
     *  update build.
     */
    public BuildProjectJob(final IPasProject pasProject,
            final boolean cleanBuild) {
        _pasProject = pasProject;
        _cleanBuild = cleanBuild;
        
        /*
          The old fs checksum is read before the build so that it can be
          compared with the new one afterwards. If they differ a warning
          marker is created in the problems view.
        */
        oldFsProjectChecksum = _pasProject.getFsProjectChecksum();
        
        //platformProblemView is used to display the build result markers
        platformProblemView = PlatformProblemView.getReferenceToProblemsView();
    }

    /**
     * Rather than create the logger when this class is constructed it is
     * instantiated as and when it is needed. This method creates a logger
     * object.
     * 
     * @return a logger object.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(BuildProjectJob.class);
        }
        return logger;
    }

    /**
     * The entry point for this job.
     */
    @Override
    public void run(final IProgressMonitor monitor) 
            throws RuntimeException {
        // Build time stamps and status are cleared first, so a build that returns early or fails
        // leaves none of the previous results in place.
        _pasProject.setProperty(Prop.LAST_BUILD_TIME, null);
        _pasProject.setProperty(Prop.
                LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, null);
        // Status codes set by this method: 0 not finished, 1 success, 2 failure, 3 cancelled.
        _pasProject.setLastBuildStatus(0);
        
        _monitor = monitor;

        MarkerManagerUtil.deleteAnyBuildGeneratedMarkers();
        platformProblemView.updateForContentsRefresh(new NullProgressMonitor());

        _monitor.beginTask(PASMessages.
                BuildProgressDialog_TITLE_TaskName, IProgressMonitor.UNKNOWN);

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // These early returns leave the monitor task begun and the status at 0, and they refresh
        // no view.
        if (registry == null) {
            return;
        }

        IExtensionPoint extensionPoint = registry
                .getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider");
        if (extensionPoint == null) {
            return;
        }

        BuildSystemProviderModel buildSysProvider =
                new BuildSystemProviderModel(extensionPoint
                    .getConfigurationElements()[0]);

        fsProjectChecksums = buildSysProvider.build(_pasProject, this, null, _cleanBuild);
        Date buildDate = new Date();
        String newCheckSumForCompare;
        boolean checksumsAreSame; 

        //If the build succeeded, store the checksums and build time stamps
        //in the project
        if (buildSysProvider.getBuildState() == 
                    IBuildSystemProvider.BuildState.Success) {
        	  // No checksums count as null; two nulls compare as equal, so no warning is created.
        	  newCheckSumForCompare = (fsProjectChecksums == null) ? null :
        				  FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksum());
          	//Compare the old and new values of the checksums.
              //If they are different display a build generated warning marker in the problems view
              //Only the fs checksum is compared.
              checksumsAreSame = (newCheckSumForCompare == null) ?
            		  (oldFsProjectChecksum == null):(newCheckSumForCompare.equals(oldFsProjectChecksum));
            		  
              if(checksumsAreSame == false) {
              		PlatformMarkerUtil.createAndReturnBuildResultsMarker(
            				 1, PASMessages.BuildResultsView_MESSAGE_FSCRCChanged, -1);	
              }
              
            _pasProject.setLastBuildStatus(1);
            // Checksums are stored only when present and not zeroed; otherwise the values from the
            // earlier build remain.
            if (fsProjectChecksums != null && !fsProjectChecksums.isZeroed()) {
            	//fs checksum (including parameter value information)
            	String fsChecksum =
            			FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksum());
            	//fs checksum (excluding parameter value information)
            	String fsChecksumExcludingParameterValues =
            			FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksumExcludingParameterValues());
            	//checksum of the parameter values information
            	String fsChecksumParametersOnly =
            			FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksumParametersOnly());
            	_pasProject.setFsProjectChecksum(fsChecksum);
            	_pasProject.setFsProjectChecksumExcludingParameterValues(fsChecksumExcludingParameterValues);            	
            	_pasProject.setFsProjectChecksumParametersOnly(fsChecksumParametersOnly);      
         }
            _pasProject.setProperty(Prop.LAST_BUILD_TIME, Long
                    .toString(Instant.now().toEpochMilli()));
            _pasProject.setProperty(Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP,
            		Long.toString(buildSysProvider.getBuildTime().getTime()));
            
            //This marks that there is no build required at the moment.
            //Basically it marks that the project is built.
            _pasProject.setProperty(Prop.BUILD_REQUIRED, "N");
            String lastLicensedDate = _pasProject.getProperty(Prop.PROJ_LICENSED_DATE);
	        if(lastLicensedDate!=null && !lastLicensedDate.isEmpty()) {
	        	PlatformMarkerUtil.createLicenceStatusMarker(_pasProject, 0,
	        			PASMessages.BuildResultsView_MESSAGE_Project_ReLicenced);
	        }
	        
	        else {
	            PlatformMarkerUtil.createLicenceStatusMarker(_pasProject, 0,
	          		    PASMessages.BuildResultsView_MESSAGE_Project_UnLicenced);
	        }

            String versionDownloadedFrom = 
                    _pasProject.getInternalProperty(
                            IPasProject.Prop.PAS_VERSION_BUILT_WITH);

            // The marker value is written only if none is set, so an existing value is never
            // overwritten.
            if (versionDownloadedFrom == null) {
                _pasProject.setInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH, 
                        "PasPcIncluded");
            }
            _pasProject.setInternalProperty(
               IPasProject.Prop.PROJECT_BUILT_WITH_PAS_VERSION,
                    BuildVersionUtil.getPASVersion());
        } else if (buildSysProvider.getBuildState() ==
                    IBuildSystemProvider.BuildState.Cancel) {
            PlatformMarkerUtil.createOverallBuildResultsMessage(0,
                    PASMessages.BuildResultsView_MESSAGE_BuildCancel 
                    + " " + Utils.formatDate(buildDate));
            
            _pasProject.setLastBuildStatus(3);
        } else {
            // Build failed ....
            PlatformMarkerUtil.createOverallBuildResultsMessage(
                    2,
                    PASMessages.BuildResultsView_MESSAGE_BuildFailed 
                        + " " + Utils.formatDate(buildDate));
            
            _pasProject.setLastBuildStatus(2);
            

            // A safety loop failure is reported to the user and
            // the application shuts down
            if (buildSysProvider.getBuildState() ==
                    IBuildSystemProvider.BuildState.SafetyFail) {
                // For a safety failure the results view is refreshed, then the user is told and
                // the application shuts down. The early return skips the property-change event and
                // the usual refresh below.
                Display.getDefault().syncExec(getRefreshGUIPostBuildResults());
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                    	AccessGUIThreadUtil.informUserOfErrorAndShutDown("Safety Loop Exception",
                    			"There was an error in the safety loop.\nPlease check the log for further details.");
                        System.err.println("Safety Failure!");
                    }
                });
                return;
            }
        }
       
        PasEvent propertyChangeEvent = 
                new PasEvent("com.dravera.pas.platform.logic.project.property_change", _pasProject);
        PasNotifier.getInstance().sendEvent(propertyChangeEvent);

        // syncExec blocks this job until the GUI thread has shown and expanded the results view.
        Display.getDefault().syncExec(getRefreshGUIPostBuildResults());

        System.gc();

    }

    private Runnable getRefreshGUIPostBuildResults() {

        final Runnable buildResultsRefreshRunnable = new Runnable() {
            @Override
            public void run() {

                ShowPasViewHandler showViewHandler = new ShowPasViewHandler();
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("com.dravera.pas.platform.show.view.menu.id.parameter", 
                        "org.eclipse.ui.views.ProblemView");

                ExecutionEvent showPasViewEvent =
                         new ExecutionEvent(null, parameters, null, null);

                try {
                    showViewHandler.execute(showPasViewEvent);
                } catch (ExecutionException e) {
                    ExceptionLogger.logException(e);
                }

                PlatformProblemView.getReferenceToProblemsView().
                                                     runForceBuildResultsExpandNode();
            }
        };

        return buildResultsRefreshRunnable;
    }

    // *****************************************************************************
    // FUNCTIONALITY FOR THE IBUILDSYSTEMCALLBACK INTERFACE BELOW HERE!
    // *****************************************************************************

    public boolean isBuildCancelled() {
        // Valid only while run is active, because the monitor is assigned in run.
        return _monitor.isCanceled();
    }

    public void setCurrentBuildTaskName(final String taskName) {
        _monitor.setTaskName(taskName);
    }

    public boolean isCleanBuild() {
        return _cleanBuild;
    }
}
