/*
 * Prints a platform instance tree to standard output, one node per line, with three spaces per
 * depth level, and the node's link after its name when links are enabled. visit prints the node
 * and then raises the depth counter around the superclass visit, so nodes reached from there print
 * one level deeper.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.io.PrintStream;

/**
 * Print the trees out quickly and dirty
 * 
 */
public class PITPrintWalker extends PlatformInstanceTreeVisitor
{
  private int indent   = 0;
  PrintStream _out    = System.out;
  
  private boolean _withLinks = false;
  
  /**
   * Constructor-
   * 
   * @param b true if the links should be printed
   */
  public PITPrintWalker(boolean b)
  {
      super();
      _withLinks = b;
  }

  
    @Override
    public void visit(PlatformInstanceTreeNode node)
    {

      indent();
      if (_withLinks && node.getLink() != null)
        System.out.println(node.getName() + "     :      " + node.getLink());
        else
          System.out.println(node.getName());

      indent++;
      super.visit(node);

      // Lowered after the superclass visit returns, so the next sibling prints at this node's
      // depth.
      indent--;
  }

  void indent()
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < indent; i++ )
    {
      s.append("   ");
    }
    _out.print(s.toString());
  }
  
}
