package com.dravera.pas.platform.gui.compare.internal.project;

import org.eclipse.compare.CompareConfiguration;

/**
 * An object that can hold a reference to the current {@link CompareConfiguration}.
 *
 */
public interface CompareConfigurationAware
{
    /**
     * @param config
     *      the current {@link CompareConfiguration}
     */
    public void setCompareConfiguration(CompareConfiguration config);
}
