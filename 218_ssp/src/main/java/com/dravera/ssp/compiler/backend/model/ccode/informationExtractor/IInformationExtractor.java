package com.dravera.ssp.compiler.backend.model.ccode.informationExtractor;

/**
 * Interface for extracting information from build toolchain logging output
 */
public interface IInformationExtractor {
  /**
   * Parses (and stores) relevant information from a logging line
   * @param line to parse
   * @return true, if line was processed and can be omitted from the logging
   */
  boolean parse(String line);

  /**
   * Determines, if the currently processed line should also be logged
   * @return true, if line should also be logged, false to omit it
   */
  boolean logFinding();
}
