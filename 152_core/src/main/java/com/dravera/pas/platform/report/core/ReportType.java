package com.dravera.pas.platform.report.core;

/**
 * Supported Report types. Associated file extension should be added.
 */
public enum ReportType {
    /**
     * PDF type
     */
    PDF(".pdf"),
    /**
     * DOC type
     */
    DOC(".doc");

    /**
     * Includes the leading dot, so it is appended to a base name as is.
     */
    private String fileExtn;

    private ReportType(final String fileExtn) {
        this.fileExtn = fileExtn;
    }

    /**
     * Get file extension of the report type
     *
     * @return file extension
     */
    public String getFileExtn() {
        return this.fileExtn;
    }
}
