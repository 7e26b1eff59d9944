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
 * Utility class, which writes SSPID and related details from the
 * conversion of data to the sspid.log file.
 */
public class SSPIdFileUtils {
  
  private static final String SSPID_LOG_FILE_NAME = "sspid.log";
  private static File _logFile;
  private static Logger logger = null;

  /**
   * Method that is used for logging purpose.
   * @return Logger for messages from XMLBinConverter.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(XMLBinConverter.class);
    }
    
    return logger;
  }
  
  /**
   * Creates a new SSPID Log File used to write information for generating the SSPID file. If file already exists, it
   * is removed and a new one created.
   * 
   * @param logFileLocation Location to the log file.
   * @param text Text to be written to the file.
   * @throws PASException If the existing log file cannot be deleted.
   */
  public static void createSSPIdLogFile(String logFileLocation, String text) throws PASException {

    getLogger().trace("Creating sspid log file named: " + SSPID_LOG_FILE_NAME);
    getLogger().trace("Creating sspid log file at location: " + logFileLocation);

    // Shared by all writers. It must be set by createSSPIdLogFile before any write.
    _logFile = new File(logFileLocation, SSPID_LOG_FILE_NAME);

    if (_logFile.exists()) {
      boolean deleted = _logFile.delete();
      if (!deleted) {
        getLogger().error("Error deleting existing sspid log file named: " + SSPID_LOG_FILE_NAME);
        getLogger().error("Error deleting existing sspid log file at location: " 
                                   + logFileLocation);
        throw new PASException("Failed to delete existing sspid log file:" + SSPID_LOG_FILE_NAME);
      }
    }

    try {

      // Unlike the UAI variant, no directories are created here, so logFileLocation must already
      // exist.
      boolean isFileCreated = _logFile.createNewFile();
      if (!isFileCreated) {
        getLogger().error("Error creating sspid log file named: " + SSPID_LOG_FILE_NAME);
        getLogger().error("Error creating sspid log file at location: " 
                                   + logFileLocation);
        throw new RuntimeException("Unable to create sspid log file:" + SSPID_LOG_FILE_NAME);
      }
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "Error unable to create sspid log file named: " + SSPID_LOG_FILE_NAME);
      getLogger().error(
          "Error unable to create sspid log file at location: " + logFileLocation);
      throw new RuntimeException(e);
    }
    String header = "SSPIDName  |  SSPIDAlgorithm  |  ChannelId  |  FS/ST  |  SSPIDMD5";

    // The caller's text comes first, then the column header.
    writeSspIdToSspIdLog(text);
    writeSspIdToSspIdLog(header);
  }
  
  /**
   * Method that writes the SspId into sppid file after its creation 
   * @param data Data to be written to the log file.
   */
  public static synchronized void writeSspIdToSspIdLog(String data) {
    // Append mode, so each call adds a line. Errors are traced and swallowed.
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(_logFile,
        true));    
      writer.write(data);
      writer.newLine();
      writer.flush();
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
  
  /**
   * Method that writes the SspId into sppid file after its creation  
   * @param data Data to be written to the log file.
   */
  public static synchronized void writeSspIdToSspIdLog(List<String> data) {
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(_logFile,
        true));
      // All lines go through a single writer, flushed per line.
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
