package com.dravera.ssp.compiler.backend.model.ccode;

import com.dravera.ssp.compiler.backend.model.ccode.informationExtractor.IInformationExtractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Parses and logs the output from the C compiler and linker toolchain
 */
public class COutputLogger {

  private static Logger logger=Logger.getLogger(COutputLogger.class);

  // file containing temporary toolchain output
  private File file;
  // flag for use as error or debug log
  private boolean error;
  // dynamic prefix for thread identification
  private String threadPrefix;
  // instance of interface to extract information from logging text
  private IInformationExtractor informationExtractor=null;

  /**
   * Each instance owns one temp file; its name prefix marks it as the error or the debug log, and
   * the thread id is kept as a prefix for every logged line.
   */
  public COutputLogger(boolean error, long threadId) throws IOException  {
    this.error = error;
    if (error) {
      file = File.createTempFile("error", "txt");
    } else {
      file = File.createTempFile("log", "txt");
    }
    threadPrefix = "(Thread " + threadId + ") ";

  }

  /**
   * Same as the two-argument constructor, but lines the extractor consumes can be held back from
   * the log.
   */
  public COutputLogger(boolean error, long threadId, IInformationExtractor informationExtractor) throws IOException  {
    this(error,threadId);
    this.informationExtractor=informationExtractor;
  }

  /**
   * Sets the interface used to extract any type of information from the logging text
   * @param informationExtractor to be set
   */
  public void setInformationExtractor(IInformationExtractor informationExtractor)  {
    this.informationExtractor=informationExtractor;
  }

  /**
   * Returns temporary log file
   * @return the temporary file the toolchain output is written to
   */
  public File getFile() {

    return file;
  }

  /**
   * Reads from the temporary logfile and redirects to the log4j logger set to debug/error depending on error flag.
   * Also deletes the logfile afterwards
   */
  public void logAndDestroy() throws IOException {

    // A second call does nothing, because the file reference is set to null after the first
    // deletion.
    if (file != null) {
      // The file is only read when something would use its lines; otherwise it is deleted unread,
      // so an extractor set later never sees that output.
      if (error || logger.isDebugEnabled() || informationExtractor!=null) {

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

          String line;

          while ((line = reader.readLine()) != null) {

            if (informationExtractor!=null) {

              // Lines the extractor claims are dropped unless it asks for them to be logged; lines
              // it does not claim are always logged.
              if (informationExtractor.parse(line)) {
                // interface indicates not to log this information
                if (!informationExtractor.logFinding()) continue;
              }
            }
            if (error) {
              logger.error(threadPrefix + line);
            } else {
              logger.debug(threadPrefix + line);
            }
          }
        }
      }

      // The delete result is ignored, so the file is dropped even if the read above threw, as long
      // as the exception came from outside the try body.
      file.delete();
      file = null;
    }
  }
}
