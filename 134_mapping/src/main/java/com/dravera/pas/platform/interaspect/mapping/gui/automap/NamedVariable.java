package com.dravera.pas.platform.interaspect.mapping.gui.automap;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * A variable together with its name.
 */
public class NamedVariable implements Comparable<NamedVariable> {
  private final IMAbstractVariable variable;
  private final String name;

  /**
   * Create a named variable from a variable and a name.
   * 
   * @param variable
   *          The variable
   * @param name
   *          Its name
   */
  public NamedVariable(IMAbstractVariable variable, String name) {
    this.variable = variable;
    this.name = name;
  }

  /**
   * @return The variable
   */
  public IMAbstractVariable getVariable() {
    return variable;
  }

  /**
   * @return The name
   */
  public String getName() {
    return name;
  }

  /**
   * Hash and equality both ignore case so they agree with equals; "Var" and "var" count as the
   * same key in sets and maps.
   */
  @Override
  public int hashCode() {
    return name.toLowerCase().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof NamedVariable) {
      return name.equalsIgnoreCase(((NamedVariable) obj).name);
    }
    // Non-NamedVariable objects fall back to identity equality.
    return super.equals(obj);
  }

  @Override
  public int compareTo(NamedVariable o) {
    return name.compareToIgnoreCase(o.name);
  }
}
