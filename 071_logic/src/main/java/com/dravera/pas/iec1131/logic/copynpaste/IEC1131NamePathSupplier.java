package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * Upon clipboard paste, this class keeps track of new names for previously copy-pasted objects where the paste
 * operation requires a rename. This is needed because the destination path for any copied objects might
 * be affected by this factor, given that we propagate the copy down through the tree.<br>
<br>
 * This helps accomplishing a pasting of a tree path like this:<br>
<ul>
<li>POU/ProgramToPaste1
<li>POU/ProgramToPaste2
<li>POU/ProgramsFolder/Pou3
</ul>
<br>
 * when the ProgramsFolder has clashes with a preexisting object, then it must be pasted as a merge
 * and given a new name.
 */
public class IEC1131NamePathSupplier extends DefaultDestinationPathSupplier {
  
  private Map<PBaseObject, String> _nodeToNewNameMap = new HashMap<>();
  
  /**
   * Overridden function of BiFunction. If the node has had a new-name set with setNodeNewName(), then return
   * this name instead of the name of the folder into which the node has been initially copied, and which will
   * be used by default.
   * 
   * @param node the node to paste
   * @param parentPath the parent node to paste into.
   * @return the paste destination path.
   */
  @Override
  public IPath apply(final PBaseObject node, final IPath parentPath) {
    // A key is found only if it is the same node object passed to setNodeNewName, or one equal to
    // it; any other node falls back to its own folder name.
    if(_nodeToNewNameMap.containsKey(node)){
      // map must be consulted.
      String newName = _nodeToNewNameMap.get(node);
      // The chosen name is turned into a folder name before it is appended, so the path follows
      // the same folder naming as other POUs.
      newName = POUController.buildFolderName(node, newName);
      return parentPath.append(newName);
    }
    return super.apply(node, parentPath);
  }

  /**
   * Associate a new name for a node which has already been copied into the clipboard manager, but which requires a rename due to
   * a name clash with a pre-existing object in the destination scope.
   * 
   * @param node the node affected.
   * @param newName the new name to use.
   */
  public void setNodeNewName(final PBaseObject node, final String newName) {
    // A later call for the same node replaces the earlier name.
    _nodeToNewNameMap.put(node, newName);
  }
}
