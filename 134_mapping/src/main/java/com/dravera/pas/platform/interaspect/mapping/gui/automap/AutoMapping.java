package com.dravera.pas.platform.interaspect.mapping.gui.automap;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;

/**
 * An auto mapping between a source and a target variable. The source variable
 * is a {@link NamedVariable} to avoid multiple calculations of the name during
 * sorting and filtering. The target variable is just a {@link String} that
 * either represents a name or a type (depending on what makes more sense for
 * the specific auto mapping).
 */
public class AutoMapping implements Comparable<AutoMapping> {
  private final NamedVariable source;
  private final String target;

  /**
   * Create an auto mapping with a source and a target.
   * 
   * @param source
   *          The source variable
   * @param target
   *          The target variable
   */
  public AutoMapping(IMAbstractVariable source, String target) {
    String name = MappingUtilities.getName(source);
    this.source = new NamedVariable(source, name);
    this.target = target;
  }

  /**
   * @return The source variable
   */
  public NamedVariable getSource() {
    return source;
  }

  /**
   * @return The target variable (only name or type)
   */
  public String getTarget() {
    return target;
  }

  @Override
  public int compareTo(AutoMapping o) {
    // Names are split on dots so each segment compares separately; numeric segments order by
    // value, e.g. "a.2" before "a.10", where plain text would put "a.10" first.
    String[] sourcesplit = source.getName().split("\\.");
    String[] osourcesplit = o.source.getName().split("\\.");
    // compare all parts of the source
    for (int i = 0; i < sourcesplit.length; i++) {
      // Segments beyond the other name's length are skipped; a prefix match falls through to the
      // whole-name comparison below.
      if (osourcesplit.length > i) {
        // Numeric parts are compared by their numeric value
        try {
          // Integer.valueOf throws for non-numeric or out-of-range segments; the catch then falls
          // back to the case-insensitive text comparison.
          int result = Integer.valueOf(sourcesplit[i]).compareTo(Integer.valueOf(osourcesplit[i]));
          if (result != 0) {
            return result;
          }
        } catch (Exception e) {
          // not numeric, compared as text below
        }
        int result = sourcesplit[i].compareToIgnoreCase(osourcesplit[i]);
        if (result != 0) {
          return result;
        }
      }
    }
    // compare source overall
    int result = source.getName().compareToIgnoreCase(o.source.getName());
    if (result == 0) {
      result = target.compareToIgnoreCase(o.target);
    }
    return result;
  }
}
