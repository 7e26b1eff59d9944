package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;

/**
 * Get the root IT node for a named POU
 */
public class ITForNamedPOUGetter {
  private AstController _astCtlr = null;
  
  /**
   * Default constructor
   */
  public ITForNamedPOUGetter() {
  }
  
  /**
   * Constructor
   * @param astCtlr   -- AST Controller for the N pou is in
   */
  public ITForNamedPOUGetter( AstController astCtlr ) {
    _astCtlr = astCtlr;
  }

  /**
   * Method to get the IT root node for a named POU
   * @param name   -- the fqn of the POU
   * @return       -- the IT root node for the named pou
   */
  public IITNode getITForNamedPOU( String name ) {
    // This returns null for a null or empty name, or when the POU is not found locally or in the
    // core library.
    IITNode itNode = null;
    if ( name != null && name.length() > 0 ) {
      NamedPouGetter namedPousNameGetter = new NamedPouGetter(name);
      if ( _astCtlr != null ) {
        _astCtlr.getAstRoot().apply(namedPousNameGetter);
        if ( namedPousNameGetter.getNamedPouAsElem() != null ) {
          itNode = _astCtlr.getDegeneratedInstanceTreeProxy().getITFor(namedPousNameGetter.getNamedPouAsElem(), false);
        }
      }
      // We didn't find name in the local library nest....
      // Can we find it in the core?
      if ( itNode == null ) {
        // The fallback uses a controller on the core library root; _astCtlr stays the local one.
        LibElement ast = Library.getInstance().getRootElement();
        AstController coreCtlr = new AstController( ast );

        // In the library?
        IType typeFrom = coreCtlr.getLibManager().getTypeFromLibraryByName(name);
        if ( typeFrom != null ) {
          // The core AST is searched only to confirm the POU exists; the tree is built from the
          // library type's node.
          coreCtlr.getAstRoot().apply( namedPousNameGetter );
          if ( namedPousNameGetter.getNamedPouAsElem() != null) {
            itNode = coreCtlr.getDegeneratedInstanceTreeProxy().getITFor(typeFrom.getNode(), false);
          }
        }
      }
    }
    return itNode;
  }
}
