/*
 * Holds the six values of one report content proposal, all fixed by the constructor and returned
 * unchanged by the getters, with nothing computed or checked, so null arguments come back as null.
 */
package com.dravera.pas.platform.report.content.proposals;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import org.eclipse.swt.graphics.Image;

public class ReportContentProposal implements IReportContentProposal {
  private final String label;
  private final String content;
  private final String description;
  /**
   * Only the reference to the SWT Image is kept, and this class never disposes it.
   */
  private final Image image;
  private final int curosrPosition;
  private final String value;

  public ReportContentProposal(final String label,
                               final String content,
                               final String description,
                               final Image image,
                               final int curosrPosition,
                               final String value) {
    this.label = label;
    this.content = content;
    this.description = description;
    this.image = image;
    this.curosrPosition = curosrPosition;
    this.value = value;
  }

  public Image getImage() {
    return image;
  }

  public String getLabel() {
    return label;
  }

  public String getContent() {
    return content;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Returns curosrPosition as given, with no check against the length of content.
   */
  public int getCursorPosition() {
    return curosrPosition;
  }

  public String getValue() {
    return value;
  }

}
