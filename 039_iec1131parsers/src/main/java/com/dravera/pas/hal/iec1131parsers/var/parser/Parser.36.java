package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each builder reads its right-hand side values through currentStack and returns a one-element
 * ArrayList holding the built node. That element may be null when a list is absent. Only index 0
 * of each list that is read is used.
 */
@SuppressWarnings("rawtypes")
public class Parser
{

    /**
     * Builds an ASafeBoolVariable whose reference part is the identifier read into rightActRef.
     * The six currentStack calls run in a fixed order, and the bare calls count too. Removing or
     * reordering any of them hands every later local a different entry and breaks the casts below.
     */
    ArrayList buildSafeBoolVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList rightList = null; ArrayList rightActRef = null; ArrayList rightOption = null;
        leftNode = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        rightActRef = (ArrayList) (this.currentStack());
        this.currentStack();
        rightList = (ArrayList) (this.currentStack());
        this.currentStack();
        rightOption = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node= null;
    LinkedList lId= null;
    LinkedList lExt= null;
    // lId and lExt hold at most one element each here. Each stays null, not empty, when its entry
    // is null.
    TTkIdentifier rId= (TTkIdentifier)rightOption.get(0);
    if(rId!=null) { if(lId==null) lId = new LinkedList(); lId.add(rId); }
    PExtension extension= (PExtension)rightList.get(0);
    if(extension!=null) {  if(lExt==null) lExt = new LinkedList(); lExt.add(extension); }
    TTkIdentifier refId= (TTkIdentifier)rightActRef.get(0);
    // The reference node spans exactly the referenced identifier token, so its start and end are
    // copied from refId.
    AVariableReference varRef= new AVariableReference(refId,null,null);
    varRef.setPos(refId.getPos());
    varRef.setLine(refId.getLine());
    varRef.setPosEnd(refId.getPosEnd());
    varRef.setLineEnd(refId.getLineEnd());
    node= new ASafeBoolVariable(lId,null,null,lExt,null,varRef);
    // The default span runs from the first name to the end of the reference. The two checks below
    // take precedence: they replace the start with rightOption's token and the end with leftNode's
    // token whenever those entries are not lists.
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    node.setPosEnd(varRef.getPosEnd());
    node.setLineEnd(varRef.getLineEnd());

    if (rightOption.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)rightOption.get(0)).getPos());node.setLine(((TextNode)rightOption.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Starts an extension list. A null extension yields a null list rather than an empty one, so
     * callers must test for null, not for size.
     */
    ArrayList buildExtensionList() { ArrayList nodeList = new ArrayList(); ArrayList lOpt = null;
        lOpt = (ArrayList) (this.currentStack());

    // Begin Production

    LinkedList node= null;
    PExtension extension= (PExtension)lOpt.get(0);
    if(extension!=null) {  if(node==null) node = new LinkedList(); node.add(extension); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Puts the extension from rightNode in front of the list from leftList. Example: extension C
     * with list [A, B] gives [C, A, B], and C alone gives [C]. With both null the result is null.
     */
    ArrayList mergeExtensions() { ArrayList nodeList = new ArrayList(); ArrayList leftList = null; ArrayList rightNode = null;
        leftList = (ArrayList) (this.currentStack());
        this.currentStack();
        rightNode = (ArrayList) (this.currentStack());

    // Begin Production

    LinkedList list= null;
    PExtension extension= (PExtension)rightNode.get(0);
    LinkedList lExt= (LinkedList)leftList.get(0);
    if(extension!=null) {  if(list==null) list = new LinkedList(); list.add(extension); }
    // When only the left list exists it is returned as is. The result is then the same list object
    // as leftList's entry, and later additions show up through both.
    if(lExt!=null) { if(list==null){list=lExt;} else {list.addAll(lExt);} }
    nodeList.add(list);
    return nodeList;
    }
    /**
     * Wraps one identifier in an AExtension whose span equals that token's span.
     */
    ArrayList buildExtension() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null;
        leftNode = (ArrayList) (this.currentStack());

    // Begin Production

    TTkIdentifier id= (TTkIdentifier)leftNode.get(0);
    PExtension node= new AExtension(id);
    node.setPos(id.getPos());
    node.setLine(id.getLine());
    node.setPosEnd(id.getPosEnd());
    node.setLineEnd(id.getLineEnd());

    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftNode.get(0)).getPos());node.setLine(((TextNode)leftNode.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Hands the variable node on as the same object, not a copy; the checks below set its position
     * from itself.
     */
    ArrayList wrapVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null;
        leftNode = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable varNode= (PVariable)leftNode.get(0);

    if (leftNode.get(0) instanceof LinkedList) { }
    else{varNode.setPos(((TextNode)leftNode.get(0)).getPos());varNode.setLine(((TextNode)leftNode.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{varNode.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());varNode.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(varNode);
    return nodeList;
    }
    /**
     * Same pass-through as wrapVariable.
     */
    ArrayList passVariable2() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null;
        leftNode = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable varNode= (PVariable)leftNode.get(0);
    if (leftNode.get(0) instanceof LinkedList) { }
    else{varNode.setPos(((TextNode)leftNode.get(0)).getPos());varNode.setLine(((TextNode)leftNode.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{varNode.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());varNode.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(varNode);
    return nodeList;
    }
    /**
     * Builds an ABoolVariable from a name list with no constant. The first read is the closing
     * entry, then two entries are skipped, then the name list is read. The skipped calls must stay
     * so that the later read lines up.
     */
    ArrayList buildBoolVariable4() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    // lExt is never assigned here, so the node is always built without extensions.
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    // lId is always null at this point, so it simply becomes lArr. The node therefore shares that
    // list object with the entry it came from.
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    node = new ABoolVariable(lId,null,null,lExt,null,null);
    // The span runs from the first to the last name. Example: names a, b, c give the start of a
    // and the end of c.
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    // Whenever leftExt holds a name list, the start stays at the first name. Only the end is
    // replaced, by leftNode's token, when that entry is not a list.
    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Like buildBoolVariable4, but the second read supplies a PConstant, which becomes the node's
     * second constructor argument. No entry is skipped between leftNode and leftConst, so the
     * constant must sit directly after the closing entry.
     */
    ArrayList buildConstBoolVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftConst = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        leftConst = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    PConstant constant= (PConstant)leftConst.get(0);
    // The constant goes in the second slot; the name list, span and extension rules are the same
    // as in buildBoolVariable4.
    node = new ABoolVariable(lId,constant,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildBoolVariable4, building an AByteVariable.
     */
    ArrayList buildByteVariable4() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    node = new AByteVariable(lId,null,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildConstBoolVariable, building an AByteVariable that carries
     * the constant.
     */
    ArrayList buildConstByteVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftConst = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        leftConst = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    PConstant constant= (PConstant)leftConst.get(0);
    node = new AByteVariable(lId,constant,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildBoolVariable4, building an AWordVariable.
     */
    ArrayList buildWordVariable4() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    node = new AWordVariable(lId,null,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildConstBoolVariable, building an AWordVariable that carries
     * the constant.
     */
    ArrayList buildConstWordVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftConst = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        leftConst = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    PConstant constant= (PConstant)leftConst.get(0);
    node = new AWordVariable(lId,constant,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildBoolVariable4, building an ADwordVariable.
     */
    ArrayList buildDwordVariable4() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    node = new ADwordVariable(lId,null,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildConstBoolVariable, building an ADwordVariable that carries
     * the constant.
     */
    ArrayList buildConstDwordVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftConst = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        leftConst = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    PConstant constant= (PConstant)leftConst.get(0);
    node = new ADwordVariable(lId,constant,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildBoolVariable4, building an ALwordVariable.
     */
    ArrayList buildLwordVariable3() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    node = new ALwordVariable(lId,null,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }
    /**
     * Same steps and read order as buildConstBoolVariable, building an ALwordVariable that carries
     * the constant.
     */
    ArrayList buildConstLwordVariable() { ArrayList nodeList = new ArrayList(); ArrayList leftNode = null; ArrayList leftConst = null; ArrayList leftExt = null;
        leftNode = (ArrayList) (this.currentStack());
        leftConst = (ArrayList) (this.currentStack());
        this.currentStack();
        this.currentStack();
        leftExt = (ArrayList) (this.currentStack());

    // Begin Production

    PVariable node=null;
    LinkedList lId= null;
    List lExt= null;
    LinkedList lArr= (LinkedList) leftExt.get(0);
    if(lArr!=null) { if(lId==null) { lId=lArr;}
                else { lId.addAll(lArr);}  }
    PConstant constant= (PConstant)leftConst.get(0);
    node = new ALwordVariable(lId,constant,null,lExt,null,null);
    if((lId!=null)&&(lId.size()>0)) {node.setPos(((TextNode)lId.get(0)).getPos());node.setLine(((TextNode)lId.get(0)).getLine());}
    if((lId!=null)&&(lId.size()>0)) {node.setPosEnd(((TextNode)lId.get(lId.size()-1)).getPosEnd());node.setLineEnd(((TextNode)lId.get(lId.size()-1)).getLineEnd());}

    if (leftExt.get(0) instanceof LinkedList) { }
    else{node.setPos(((TextNode)leftExt.get(0)).getPos());node.setLine(((TextNode)leftExt.get(0)).getLine()); }
    if (leftNode.get(0) instanceof LinkedList) { }
    else{node.setPosEnd(((TextNode)leftNode.get(0)).getPosEnd());node.setLineEnd(((TextNode)leftNode.get(0)).getLineEnd()); }
    nodeList.add(node);
    return nodeList;
    }

}
