package com.dravera.pas.platform.migration.icmremoval.headless;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrator;
import com.dravera.pas.platform.passerver.pasapiserver.PASDynamicAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * This class controls headless ICM removal migration of a project.
 * This class is expected to be launched from an external process.
 */
public class Application implements IApplication 
{
	
  static private Logger  logger = null;
  static
  {
	  // The logger is assigned once in the static initialiser, so every instance and the inner
	  // classes share it.
	  logger = PlatformCorePlugin.getLogger(Application.class);
  }
  
  /** migrator usage - returned in the event of command line errors */
  private final static String USAGE = 
    "ICMMigration -inDir <dir> -outDir <dir> -portNr <port>";
  
  /** command line argument : input directory for project to be migrated */
  private final static String ARG_INDIR = "inDir";
  /** command line argument : output directory where migrated project will be copied */
  private final static String ARG_OUTDIR = "outDir";
  /** command line argument : socket port number used for status/progress messages */
  private final static String ARG_PORTNR = "portNr";
  /** command line argument : Force use of outDir even if it contains files */
  private final static String ARG_FORCE = "force";
  
  /** progress percentage - startup */
  private final static int PCT_STARTING = 0;
  /** progress percentage - migration in progress */
  private final static int PCT_MIGRATING = 10;
  /** progress percentage - migration/copy complete, but cleanup and socket close still to do */
  private final static int PCT_FINALISING = 80;
  /** progress percentage - all complete, cleaned up and socket closed */
  private final static int PCT_FINISHED = 100;

  /** listening socket used for status, progress messages etc */
  private Socket statusSocket = null;
  /** writer used to send messages to listening socket */
  private PrintWriter statusWriter = null;

  /** migration error status - null if none */
  private MigrationErrorStatus errorStatus = null;
  
  /** migration mode */
  private MigrationState migrationState = null;
  
  /** primary temp directory, temp copy of project will be put in subdir here for migration */
  private File tmpDirR10 = null;
  /** second temp directory, migrated project (memory mode) will be migrated to subdir here */
  private File tmpDirR11 = null;

  private PASDynamicAPIXMLRPCHandler dynApiHandler;

  /**
   * Called by the Eclipse framework when the migration is being run.
   */
  public Object start(IApplicationContext context) throws Exception 
  {
    try
    {
      logger.debug("Application.start");
      // The cast assumes the launcher supplies "application.args" as a String array; a missing
      // entry gives null, and parseArgs then fails on args.length.
      String[] rawArgs = (String[])context.getArguments().get("application.args");
      Map<String, String> args = parseArgs(rawArgs);
      
      // if we are passed a port number, connect via this for progress/status update
      if(args.containsKey(ARG_PORTNR))
      {
        // A non-numeric port throws NumberFormatException before the socket is opened, so no
        // status is ever written and cleanup runs with nothing to close.
        int port = Integer.parseInt(args.get(ARG_PORTNR));
        openSocket(port);
      }
        
      updateMigrationState(MigrationState.STARTING, PCT_STARTING);
      
      // perform the actual migration
      go(args);
      
      // if the command line parameters were invalid, display usage
      if(errorStatus == MigrationErrorStatus.INVALID_PARAMS)
      {
        showUsage();
      }
      
      // FINISHED is reported even after a failed migration; callers must read the STATUS line to
      // learn the outcome.
      updateMigrationState(MigrationState.FINISHED, PCT_FINISHED);
    }
    finally
    {
      // cleanup (eg close sockets)
      cleanup();
    }
    logger.debug("Application.start finished");
    // The exit code is EXIT_OK whatever the migration result, so success or failure is only
    // reported through the socket and stdout.
    return IApplication.EXIT_OK;
  }
  
  public void stop() 
  {
    // do nothing                
  }

  void showUsage()
  {
    System.out.println(USAGE);
  }
  
  private void go(Map<String, String> args) throws Exception
  {
    logger.debug("Application.go");
    // Both inDir and outDir are required; portNr and force are optional.
    if( !args.containsKey(ARG_INDIR) || !args.containsKey(ARG_OUTDIR) )
    {
      // missing input or output arg, so display command line usage
      setErrorStatus(MigrationErrorStatus.INVALID_PARAMS);      
      return;
    }
    
    // The force flag only needs to be present; its value is ignored.
    boolean debugAndForce = args.containsKey(ARG_FORCE);
    
    File inDir = new File(args.get(ARG_INDIR));
    if( !inDir.exists() || !inDir.isDirectory() )
    {
      // We are being asked to migrate a project that doesn't exist or isn't a directory
    	System.err.println("Input project directory \"" + inDir.getPath() + "\" does not exist " +
    			"or is not a project");
      setErrorStatus(MigrationErrorStatus.INVALID_PARAMS);      
      return;
    }
    String projectName = inDir.getName();
    
    File outDir = new File(args.get(ARG_OUTDIR));
    if( outDir.exists() )
    {
    	// only allow overwrite of a non empty directory if force was requested
      if(!debugAndForce && (outDir.listFiles().length > 0))
      {
        // We are being asked to overwrite an existing non empty directory
    	  System.err.println("Output project directory  \"" + outDir.getPath() + "\" contains files");
        setErrorStatus(MigrationErrorStatus.INVALID_PARAMS);      
        return;
      }
      
      // delete all existing files in output directory first.
      FileUtils.deleteDirectory(outDir);
    }

    // Everything from here on runs inside the catch, so only this part can produce
    // UNHANDLED_EXCEPTION; the earlier parameter checks return before it.
    try
    {

      // both temp dirs are removed in cleanup; the migrated project is copied to the outDir first.
      tmpDirR10 = createTmpDir();
      // Each call makes a distinct directory, so the pre- and post-migration copies of the project
      // never share a path.
      tmpDirR11 = createTmpDir();
      
      logger.debug("inDir = " + args.get(ARG_INDIR));
      logger.debug("outDir = " + args.get(ARG_OUTDIR));
      logger.debug("tmpDirR10 = " + tmpDirR10.getAbsolutePath());
      logger.debug("tmpDirR11 = " + tmpDirR11.getAbsolutePath());

      // The API handler must exist before doProjectMigrate, because migrationRunnable and the
      // finally block both call dynApiHandler.
      initPASAPI();
      
      File prjR10 = new File(tmpDirR10, projectName);
      File prjR11 = new File(tmpDirR11, projectName);
      doProjectMigrate(inDir, prjR10, prjR11, projectName);
    
      // COPY_FAILED only means the ICMMigration report was not found in the r10 copy; the project
      // copy itself throws on failure.
      if(!doCopyProject(prjR10, prjR11, outDir) )
      {
        setErrorStatus(MigrationErrorStatus.COPY_FAILED);      
      }
      // An error status set earlier, such as MIGRATION_FAILED from the runnable, is kept and not
      // overwritten with SUCCESS.
      if(errorStatus == null)
      {
        setErrorStatus(MigrationErrorStatus.SUCCESS);      
      }
    }
    catch(Exception e)
    {
      // If we threw an exception without actually setting an error status, then an 
      // unhandled exception has occurred.
      if(errorStatus == null)
      {
        // Only the first error status is kept, so a specific status set just before the throw is
        // not replaced by UNHANDLED_EXCEPTION.
        setErrorStatus(MigrationErrorStatus.UNHANDLED_EXCEPTION, e.getMessage());
      }
      System.out.println("Exception " + e.getMessage());
      e.printStackTrace();
      logger.error("Caught exception", e);
    }
  }
  
  private void initPASAPI()
  {
    // server is created, but never actually started - this just provides the top level
    // API interface through which API access against projects is provided
    IPASServer server = new PASServer( new PASServerConfiguration());
    PASAPIManager apiManager = new PASAPIManager(server);
    this.dynApiHandler = new PASDynamicAPIXMLRPCHandler(apiManager);    
  }
  
  private final int SOCKET_TIMEOUT = 10000;
  
  private void openSocket(int portNr)
  {
    logger.debug("Attempting to connect to port " + portNr);
    try
    {
      statusSocket = new Socket();
      // getByName(null) resolves to the loopback address, so only a listener on the same machine
      // can receive status; the connect fails after 10 s.
      statusSocket.connect(new InetSocketAddress(InetAddress.getByName(null), portNr), SOCKET_TIMEOUT);
      // Autoflush is on, and writeToServer also flushes explicitly, so each message is sent as
      // soon as it is written.
      statusWriter = new PrintWriter(statusSocket.getOutputStream(), true);
      logger.debug("Connected to socket");
    }
    catch(Exception e)
    {
      // A failed connection is not fatal; statusWriter stays null and messages then go only to the
      // log and stdout.
      System.out.println("Cannot connect to port " + portNr);
      logger.error("Cannot connect to port " + portNr);
      ExceptionLogger.logException(e);
    }
  }

  /**
   * Send message to listening socket, and display on stdout.  If socket does not exist
   * or is not open then messages will not be transmitted, but current status can still
   * be read back from stdout.
   * @param msg message to send
   */
  private void writeToServer(String msg)
  {
    if(statusWriter != null)
    {
      statusWriter.println(msg);
      statusWriter.flush();
    }
    logger.debug(msg);
    System.out.println(msg);
  }
  
  private void setErrorStatus(MigrationErrorStatus errorStatus)
  {
    setErrorStatus(errorStatus, null);
  }
  private void setErrorStatus(MigrationErrorStatus errorStatus, String errorMessage)
  {
    this.errorStatus = errorStatus;
    
    if(errorMessage != null)
    {
      // Messages take the form "STATUS: NAME" or "STATUS: NAME:message"; a listener splits on the
      // first colon after the prefix.
      writeToServer("STATUS: " + errorStatus.name() + ":" + errorMessage);
    }
    else
    {
      writeToServer("STATUS: " + errorStatus.name());
    }
  }

  /**
   * Log the current project migration state, and communicate this to the listening socket.
   * @param migrationState current migration state
   * @param pctProgress percentage complete (0-100), or -1 if not known
   */
  private void updateMigrationState(MigrationState migrationState, int pctProgress)
  {
    this.migrationState = migrationState;
    writeToServer("STATE: " + migrationState.name());
    // -1 skips the PROGRESS line, and only the STATE line is sent.
    if( pctProgress != -1)
    {
      writeToServer("PROGRESS: " + Integer.toString(pctProgress));
    }
  }
    
  private final ProjectMigrator.MigrationRunnable migrationRunnable =
    new ProjectMigrator.MigrationRunnable() 
    {
      public void performMigration(IProgressMonitor monitor, String sourceProjectPath, EObject tmpProject) throws Exception 
      {
        // Name of the project being migrated
        String prjName = (String)tmpProject.eGet(tmpProject.eClass().getEStructuralFeature("name"));

        // Link migrated project into workspace
        Map<String, Object> result = dynApiHandler.PAS_Dynamic_linkToProject(sourceProjectPath);
        // This is a reference comparison with Boolean.TRUE, so it only passes when the handler
        // puts that exact Boolean instance in the map.
        if (result.get("MethodResult") != Boolean.TRUE)
        {
        	setErrorStatus(MigrationErrorStatus.MIGRATION_FAILED);
        	throw new Exception("Migration failed " + result.get("MethodMessage"));
        }

        // Get linked project
        IProjectManager manager = PlatformLogicPlugin.getProjectManager();
        // The project is looked up by the name stored in the model, which must match the name the
        // link call registered, or project is null here.
        IPasProject project = manager.getProjectByName(prjName);

        // Perform ICM model prep on the migrated project.
        try
        {
	        ICMRemovalProjectMigrator.prepareForMigration(project.getModel(), tmpProject);
        }
        catch ( Exception e ) 
        {
          ExceptionLogger.logException(e);
          // Wrapping the exception keeps the stack trace, but the cause is logged twice, here and
          // again in go().
          throw new RuntimeException(e);
        }
      }
      
      public void openAndClose(IProgressMonitor monitor, String sourceProjectPath) throws Exception
      {
        // Open the project to trigger migration
        Map<String, Object> result = dynApiHandler.PAS_Dynamic_linkToProject(sourceProjectPath);
        if (result.get("MethodResult") != Boolean.TRUE)
        {
        	setErrorStatus(MigrationErrorStatus.MIGRATION_FAILED);
        	throw new Exception("Migration failed " + result.get("MethodMessage"));
        }

        // Close the project
        result = dynApiHandler.PAS_Dynamic_deleteActiveProject(false);
        if (result.get("MethodResult") != Boolean.TRUE)
        {
        	setErrorStatus(MigrationErrorStatus.MIGRATION_FAILED);
        	throw new Exception("Migration failed " + result.get("MethodMessage"));
        }
      }
    };
    
    class MigrationProgressMonitor implements IProgressMonitor 
    {
      /** The percentage the progress starts at */
      private final int startPct = 10;
      /** The percentage the progress ends at */
      private final int endPct = 80;
      /** Total calculated work to be performed */
      private int totalWork = 1;
      /** Remaining work to be performed.  The lower the value, the higher the pct complete */
      private int remainingWork = 0;
      
      public void beginTask(String name, int totalWork) 
      {
        logger.debug("Migration task starting - " + name);
        this.totalWork = totalWork;
        this.remainingWork = totalWork;
      }
      public void done()
      {
        logger.debug("Migration task completed");
      }
      public void internalWorked(double work)
      {
      }
      public boolean isCanceled()
      {
        return false;
      }
      public void setCanceled(boolean value)
      {
      }
      public void setTaskName(String name)
      {
      }
      public void subTask(String name)
      {
      }
      public void worked(int work)
      {
        // Guards against dividing by zero when beginTask reported no work, for example totalWork
        // 0.
        if(totalWork <= 0)
        {
          return;
        }
        remainingWork -= work;
        if(remainingWork < 0)
        {
          // Clamping keeps progress at or below 100% of the range even if the work reported is
          // more than the total.
          remainingWork = 0;
        }
        double progress = (double)(totalWork - remainingWork) / (double)totalWork;
        // Example: totalWork 200 with 50 done gives progress 0.25, and 10 + (int)(70 * 0.25) = 27.
        int pctProgress = startPct + (int)((endPct - startPct) * progress);
        writeToServer("PROGRESS: " + Integer.toString(pctProgress));
      }
    };
      
    /**
     * Method that kicks off the actual migration of the project.
     */
    void doProjectMigrate(File sourceProject, File tmpDirR10, File tmpDirR11, String projectName) throws Exception 
    {
      logger.debug("Application.doProjectMigrate");
      updateMigrationState(MigrationState.MIGRATING, PCT_MIGRATING);

      // Delete the linked project if it already exists in the workspace
      IProjectManager manager = PlatformLogicPlugin.getProjectManager();
      IPasProject project = manager.getProjectByName(projectName);
      // A stale project of the same name in the workspace would clash with the one linked during
      // migration, so it is removed first.
      if (project != null)
      {
        manager.deleteProject(project, false);
      }

      try
      {
        ProjectMigrator.migrateProject(sourceProject.getPath(), tmpDirR10.getPath(), tmpDirR11.getPath(), ProjectMigrator.ModelVersion.getLatestVersion(),
                                       migrationRunnable, new MigrationProgressMonitor());
      }
      finally 
      {
        // close the migrated project
        dynApiHandler.PAS_Dynamic_closeProject(projectName);
      }
    }

  /**
   * Copy final migrated project to output directory.
   * @return true if copy succeeded, false otherwise.
   * @throws IOException 
   */
  boolean doCopyProject(File r10Dir, File r11Dir, File outDir) throws IOException
  {
    logger.debug("Application.doCopyProject");
    updateMigrationState(MigrationState.FINALISING, PCT_FINALISING);
    
    // Copy the migrated project contents to the output directory
    FileUtils.copyDirectory(r11Dir, outDir);
    
    // Copy the ICM migration report
    File icmDir = new File(r10Dir, "ICMMigration");
    if (icmDir.exists())
    {
	    File outDirIcmMig = new File(outDir, "ICMMigration");
	    FileUtils.copyDirectory(icmDir, outDirIcmMig);
	    if (!outDirIcmMig.exists())
	    {
	      logger.error(outDirIcmMig + " Does not exist. Copy Failed");
	    }
	    else
	    {
	      logger.debug(outDirIcmMig + " Exists. Copy Succeeded");
	    }
	    // Returns true whenever the report source exists, even when the check above logs that the
	    // copy is missing.
	    return true;
    }
    else
    {
    	logger.error(icmDir.getAbsolutePath() + " does not exist");
    	String msg = r10Dir.getAbsolutePath();
    	msg += r10Dir.exists() ? " exists." : " does not exist";
    	logger.error(msg);
    	return false;
    }
  }
  
  /**
   * Cleanup.  Makes sure tmpDirs are removed even if migration has failed, and also ensures
   * socket is closed
   * @throws IOException 
   */
  private void cleanup() throws IOException 
  {
    logger.debug("Application.cleanup");
    if(statusWriter != null)
    {
      statusWriter.close();
    }
    if(statusSocket != null)
    {
      statusSocket.close();
    }

    // r10 temp dir always deleted here
    if( tmpDirR10 != null)
      FileUtils.deleteDirectory(tmpDirR10);
    
    // r11 migrated project copied to outdir elsewhere, so always removed here
    if( tmpDirR11 != null)
      FileUtils.deleteDirectory(tmpDirR11);
  }
  
  /**
   * Convert array of strings on the form '-debug -inDir foo -outDir bar' into a map
   * where a value is returned for all parameters that begin with '-'.  If a value
   * follows directly the parameter, then this returned as the value for this parameter
   * otherwise this parameter has an empty value.  For repeated parameters the last
   * instance is returned
   * @param args command line arguments
   * @return map of parameter names to values
   */
  Map<String, String> parseArgs(String[] args) 
  {
    logger.debug("App args:");
    HashMap<String, String> argMap = new HashMap<String, String>();
    for (int i = 0; i < args.length; i++) 
    {
      String arg = args[i];
      logger.debug("arg: " + arg);

      if (arg.startsWith("-")) 
      {
        // its a parameter, not a value
        String key = arg.substring(1);
        String value = "";
        // A trailing "-x" gets an empty value, as does a flag followed by another flag; a token
        // without "-" that doesn't follow a flag is ignored.
        if (i == args.length - 1) 
        {            
            // its the last parameter with no possible associated value
              value = "";
        } 
        else 
        {
          // The else branch guarantees i < args.length - 1, so the "" fallback is never taken.
          String arg2 = (i < args.length - 1) ? args[i + 1] : "";
          // the next item is a value
          if (!arg2.startsWith("-")) 
          {
            value = arg2;
            // Skips the consumed value so it is not read again as a standalone token.
            i++;
          }

          logger.debug("value: " + value);
        }
        argMap.put(key, value);
      }
    }
    return argMap;    
  }
  
  /**
   * Creates a temporary directory in the system default temporary directory.
   * @return the temporary directory.
   * @throws IOException File exception
   */
  private File createTmpDir() throws IOException 
  {
      // The name only reserves a unique path; the file is swapped for a directory below, and
      // another process could take the name in between.
      File temp = File.createTempFile("temp", Long.toString(System.nanoTime()));

      if (!(temp.delete()))                
      {
          throw new IOException("Could not delete temp file: " + temp.getAbsolutePath());
      }
      if (!(temp.mkdir()))
      {
          throw new IOException("Could not create temp directory: " + temp.getAbsolutePath());
      }
      return (temp);
  }
}
