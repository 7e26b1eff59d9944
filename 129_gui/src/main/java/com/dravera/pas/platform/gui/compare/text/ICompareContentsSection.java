package com.dravera.pas.platform.gui.compare.text;

/**
 * Sections can be used to divide text lines into logical different sections.
 */
public interface ICompareContentsSection
{

    /**
     * Shown as the label of the section node on both sides of the diff.
     */
    String getName();

}
