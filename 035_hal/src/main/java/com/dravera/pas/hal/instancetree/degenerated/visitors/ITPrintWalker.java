/*
 * Prints each instance-tree node on its own line, indented three spaces per depth level, as its
 * name and data type. Array nodes also show their index positions, and external variables get a
 * prefix. The depth rises in caseInstTreeNode before the children are visited and falls in
 * outInstTreeNode. With position printing on, a node's source position is printed after its
 * children.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;

import java.io.PrintStream;

/**
 * Prints instance tree using visitor pattern.
 *
 */


public class ITPrintWalker extends ITVisitor 
{
    private int indent = 0;
    private boolean _printPosInfo = false;
 /**
  * Every constructor keeps only the setting it receives. The boolean constructor prints to
  * System.out, and the stream constructor leaves position printing off.
  */
 PrintStream _out = System.out;
 
    public ITPrintWalker(boolean printPos) {
      this._printPosInfo = printPos;
    }
    
    public ITPrintWalker(){
      
    }
    
    public ITPrintWalker(PrintStream out){
      this._out = out;
    }

    void indent()
    {
      final StringBuffer sb = new StringBuffer();
      for (int i = 0; i < indent; i++)
      {
        sb.append("   ");
      }
      _out.print(sb.toString());
    }


    
    @Override
    public void caseInstTreeNode(IITNode n){
      indent();
      if ( n instanceof ITArrayNode ) {
      // The index positions are printed in their string form with all spaces removed.
      _out.println(n.getNodeName() + ":" + ((ITArrayNode)n).getArrayIndexPosition().toString().replace(" ","") + ":" + n.getDataType());
      } else if ( n instanceof ITExternVarNode) {
        _out.println("External Var ==> "+n.getNodeName() + ":" + n.getDataType());
      } else {
        _out.println(n.getNodeName() + ":" + n.getDataType());
      }
      indent++;
       super.caseInstTreeNode(n);
       // The cast assumes the AST node is a TextNode; an empty position string prints nothing.
       if ( _printPosInfo && ((TextNode)n.getASTNode()).getPosAsString().length() > 0 ) {
         indent();
         this._out.println("POSITION: " + ((TextNode)n.getASTNode()).getPosAsString());
       }
    }

    @Override
    public void outInstTreeNode(IITNode n)
    {
      indent--;
    }
}
