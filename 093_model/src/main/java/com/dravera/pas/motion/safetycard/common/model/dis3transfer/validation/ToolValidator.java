/*
 * Declares a no-argument validate and typed field checks: EMF EList values for blocks and logical
 * connections, and plain ints for pages and columns.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.UIBlock;

import org.eclipse.emf.common.util.EList;

public interface ToolValidator
{
  boolean validate();

  boolean validateBlocks(EList<UIBlock> value);
  boolean validatePages(int value);
  boolean validateColumns(int value);
  boolean validateLogicalConnections(EList<String> value);
}
