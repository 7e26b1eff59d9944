package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.function.BiFunction;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;

/**
 * Default supplier for paste destination paths.
 */
public class DefaultDestinationPathSupplier implements BiFunction<PBaseObject, IPath, IPath> {
  
  /**
   * Supply a paste destination path for the given node.
   * 
   * @param node the node to paste
   * @param parentPath the parent to paste into
   * @return the destination path
   */
  @Override
  public IPath apply(final PBaseObject node, final IPath parentPath) {
    IFolder childFolder = node.getFolder();
    // The last segment is the name of the node's folder, so the destination keeps the source
    // folder name; a node whose getFolder() returns null fails here.
    return parentPath.append(childFolder.getName());
  }
}
