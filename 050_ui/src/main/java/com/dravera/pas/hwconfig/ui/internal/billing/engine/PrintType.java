package com.dravera.pas.hwconfig.ui.internal.billing.engine;

/**
 * File types
 *
 *
 */
public enum PrintType {

  
  /**
   * The extension includes the leading dot; file name building appends it directly.
   */
  CSV(".csv");
  
  private final String _extension;
    
  PrintType(String extension) {
	  _extension = extension;
  }
  
  public String getExtension() {
      return _extension; 
  }
  
  /**
   * @param code - tries to convert the command line parameter onto the enum..
   * @return - the matching type; any code other than "csv" (case-insensitive)
   *                throws an IllegalStateException.
   */
  public static PrintType getType(String code) {
      // Matching ignores case, so "CSV" and "csv" both map to CSV; a null code throws
      // NullPointerException.
      if (code.equalsIgnoreCase("csv")) {
          return CSV;
      }
      
      // Every other code is rejected with IllegalStateException, not IllegalArgumentException.
      throw new IllegalStateException("We should only support csv for now...");
  }
}
