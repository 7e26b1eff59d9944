/*
 * Holds an inclusive range of versions whose upper bound may be left open. The constructor parses
 * both bound strings once and rejects a lower bound that compares above the upper one; contains
 * parses its argument each call and compares it against both bounds.
 */
package com.dravera.pas.pmulti.migration.util;

import com.dravera.pas.librarymanagement.StructuredVersion;

public class VersionRange
{
  private StructuredVersion versionFrom;
  
  /**
   * Null means the range has no upper limit.
   */
  private StructuredVersion versionTo;        
  
  public VersionRange(String from)
  {
    this(from, null);
  }
  
  public VersionRange(String from, String to)
  {
    this.versionFrom    = new StructuredVersion(from);

    if (to == null)
    {
      this.versionTo = null;
    }    
    else
    {
      this.versionTo = new StructuredVersion(to);
    }
            
    // The order check runs only when an upper bound exists, so an open range is never rejected.
    if ((this.versionTo != null) && (this.versionFrom.compareTo(this.versionTo) > 0)) 
    {
      throw new IllegalArgumentException("Version from is more recent than version to");
    }
  }
  
  /*
   *-----------------------------------
   * Methods
   *-----------------------------------
   */
  public boolean contains(String versionString)
  {                
    StructuredVersion version = new StructuredVersion(versionString);                  
    
    // Both bounds count as inside, so a version equal to versionFrom or versionTo returns true.
    if (version.compareTo(this.versionFrom) >= 0 && (this.versionTo == null || version.compareTo(this.versionTo) <= 0)) 
         {
      return true;
    }
    
    return false;
  }
}
