/*
 * Counts errors and warnings for one marker id. Severity is ERROR once any error is counted and
 * WARNING otherwise, even when both counts are zero.
 */
package com.dravera.pas.platform.gui.overviewruler;

public class MarkerWrapper
{
    public enum Severity { ERROR, WARNING }
    
    public int numErrors = 0;
    public int numWarnings = 0;
    public String id;
    
    public MarkerWrapper(String id)
    {
        this.id = id;
    }
    
    public void incrementErrorNumber()
    {
        this.numErrors++;
    }
    
    public void incrementWarningNumber()
    {
        this.numWarnings++;
    }
    
    public Severity getSeverity()
    {
        return (numErrors > 0) ? Severity.ERROR : Severity.WARNING;
    }
}
