package com.dravera.pas.iec1131.aparameters.control.fileimport;

/**
 * Defines a result of an application parameters import.
 */
public class APImportResult {

  /**
   * Both fields may be null. A result from the controller can have no id, and then the line is
   * null.
   */
  private final String _errorMessage;
  private final String _line;


  /**
   * Creates a new {@link APImportResult} with the given error message and line
   * number.
   *
   * @param errorMessage
   *          An error message stating why the import failed.
   * @param line
   *          The line number of the failed import.
   */
  public APImportResult(String errorMessage, String line) {
    // The line is kept as text so that non-numeric markers can be used, such as "-" for a failure
    // that concerns the whole file.
    _errorMessage= errorMessage;
    _line= line;
  }


  /**
   * Returns the error message.
   *
   * @return The error message.
   */
  public String getErrorMessage() {
    return _errorMessage;
  }


  /**
   * @return The line number of the failed import.
   */
  public String getLine() {
    return _line;
  }
}
