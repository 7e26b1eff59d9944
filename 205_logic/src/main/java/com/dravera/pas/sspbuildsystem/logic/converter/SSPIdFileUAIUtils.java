package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Utility class, which writes SSPID and related details to the uaisspid.log file.
 */
public class SSPIdFileUAIUtils {
	
  private static final String SSPID_LOG_FILE_NAME = "uaisspid.log";
  /**
   * Shared by all writers. It must be set by createSSPIdUAILogFile before any write, or writes
   * fail and are only traced.
   */
  private static File _logFile;
  private static Logger logger = null;
  
  /**
   * Method that is used for logging purpose on UAI.
   * @return Logger for messages from XMLBinConverter.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(XMLBinConverter.class);
    }
    
    return logger;
  }
  
  /**
   * Creates a new SSPID Log File used to write information for generating the SSPID file on UAI. If file already exists, it
   * is removed and a new one created.
   * 
   * @param logFileLocation Location to the log file.
   * @throws PASException If the existing log file cannot be deleted.
   */
  public static void createSSPIdUAILogFile(String logFileLocation) throws PASException {

    getLogger().trace("Creating uaisspid log file named: " + SSPID_LOG_FILE_NAME);
    getLogger().trace("Creating uaisspid log file at location: " + logFileLocation);

    // Any existing file is deleted first so each run starts with an empty log.
    _logFile = new File(logFileLocation, SSPID_LOG_FILE_NAME);

    if (_logFile.exists()) {
      boolean deleted = _logFile.delete();
      if (!deleted) {
        getLogger().error("Error deleting existing uaisspid log file named: " + SSPID_LOG_FILE_NAME);
        getLogger().error("Error deleting existing uaisspid log file at location: " 
                                   + logFileLocation);
        throw new PASException("Failed to delete existing uaisspid log file:" + SSPID_LOG_FILE_NAME);
      }
    }

    try {
    	File createDir = new File(logFileLocation);
    	// Missing parent directories are created here before the file itself.
    	if(!createDir.exists()){
    		createDir.mkdirs();
    	}
      boolean isFileCreated = _logFile.createNewFile();
      if (!isFileCreated) {
        getLogger().error("Error creating uaisspid log file named: " + SSPID_LOG_FILE_NAME);
        getLogger().error("Error creating uaisspid log file at location: " 
                                   + logFileLocation);
        throw new RuntimeException("Unable to create uaisspid log file:" + SSPID_LOG_FILE_NAME);
      }
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "Error unable to create uaisspid log file named: " + SSPID_LOG_FILE_NAME);
      getLogger().error(
          "Error unable to create uaisspid log file at location: " + logFileLocation);
      throw new RuntimeException(e);
    }
    // The header is always the first line of a freshly created log.
    String header = "SSPIDName  |  SSPIDAlgorithm  |  ChannelId  |  FS/ST  |  SSPIDMD5";

    writeSspIdToUAISspIdLog(header);
  }
  
  /**
   * Method that writes the SspId into UAI sppid file after its creation 
   * @param data Data to be written to the log file
   */
  public static synchronized void writeSspIdToUAISspIdLog(String data) {
    // Each call opens the file in append mode and closes it again, so lines from successive calls
    // accumulate. Synchronization keeps lines from concurrent callers from interleaving.
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(_logFile,
        true));    
      writer.write(data);
      writer.newLine();
      writer.flush();
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      // Write failures are logged at trace level only and never reach the caller.
      getLogger().trace(e.getLocalizedMessage(), e);
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException e) {
          ExceptionLogger.logException(e);
          getLogger().error(null, e);
        }
      }
    }
  }
  
  /**
   * Method that writes the SspId into UAI sppid file after its creation 
   * @param data Data to be written to the log file
   */
  public static synchronized void writeSspIdToUAISspIdLog(List<String> data) {
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(_logFile,
        true));
      // The whole list goes through one open writer, and each line is flushed as it is written.
      for (String eachLine : data) {
        writer.write(eachLine);
        writer.newLine();
        writer.flush();
      }
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().trace(e.getLocalizedMessage(), e);
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException e) {
          ExceptionLogger.logException(e);
          getLogger().error(null, e);
        }
      }
    }
  }
}
