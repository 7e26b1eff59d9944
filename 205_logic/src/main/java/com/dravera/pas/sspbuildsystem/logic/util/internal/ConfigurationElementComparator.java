/*
 * Sorts configuration elements by the name of the contributor that supplied each one, with
 * case-sensitive String ordering.
 */
package com.dravera.pas.sspbuildsystem.logic.util.internal;

import java.util.Comparator;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Compares {@link IConfigurationElement} contributor names.
 */
public class ConfigurationElementComparator implements Comparator<IConfigurationElement>
{

  @Override
  public int compare(IConfigurationElement e1, IConfigurationElement e2)
  {
    // Names starting with an uppercase letter sort before lowercase ones, because String.compareTo
    // compares character values.
    return e1.getContributor().getName().compareTo(e2.getContributor().getName());
  }

}
