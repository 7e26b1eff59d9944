/*
 * Contract giving a watermark file path for an object and page.
 */
package com.dravera.pas.platform.report.core.extension;

public interface IWatermarkProvider {
    String getWatermarkFilePath(Object eObject, PrintConstants.PageProperty currentPageProperty);
}
