/*
 * Mutable holder pairing a name, a file name and a listing string; the constructor sets all three,
 * and each one has a plain getter and setter.
 */
package com.dravera.ssp.compiler.backend.model.ccode;

/**
 * Struct holding a C-file listing
 */
public class CCodeListing {

  private String name;
  private String filename;
  private String listing;

  /**
   * Arguments are stored exactly as given, with no null or format checks.
   */
  public CCodeListing(String name, String filename, String listing) {

    this.name = name;
    this.filename = filename;
    this.listing = listing;
  }

  public String getName() {

    return name;
  }

  public String getFilename() {

    return filename;
  }

  public String getListing() {

    return listing;
  }

  public void setName(String name) {

    this.name = name;
  }

  public void setFilename(String filename) {

    this.filename = filename;
  }

  public void setListing(String listing) {

    this.listing = listing;
  }
}
