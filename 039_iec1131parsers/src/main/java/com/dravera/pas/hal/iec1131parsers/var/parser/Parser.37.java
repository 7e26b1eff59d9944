package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Reduction actions that turn entries from currentStack() into typed integer variable nodes. Each
 * action returns a one-element list holding the new node, with its start and end positions taken
 * from the tokens it consumed.
 */
public class Parser
{
    /**
     * Reduces four entries into an AIntVariable with no constant. The result is a list with
     * exactly one node.
     */
    ArrayList buildIntVariable3()
    {
        ArrayList nodeList = new ArrayList();
        // The order of these calls is the contract. The first result is used as the rightmost
        // entry (end positions) and the last as the leftmost (identifier and start positions).
        ArrayList endList  = currentStack();

        // These two entries are read only to step past them. Dropping a call would make startList
        // land on the wrong entry and break the LinkedList cast below.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // Entry 0 of the leftmost list must be a LinkedList of TextNode tokens, or the cast throws
        // ClassCastException. A null entry passes the cast and leaves the identifier null.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Argument order is identifier, constant, an unnamed slot, index list and two more unnamed
        // slots. This variant passes no constant and no index list.
        _var_ = new AIntVariable(_identifier_, null, null, _indexList_, null, null);



        // The start position comes from the first identifier token. The size check keeps get(0)
        // off an empty list; an empty or null identifier leaves the start unset here.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((AIntVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AIntVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        // The end position comes from the last token. For example, with three identifier tokens,
        // element 2 (size()-1) supplies posEnd and lineEnd.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((AIntVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AIntVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // This runs after the identifier-based end, so a TextNode in the rightmost entry overrides
        // the end taken from the identifier. A LinkedList there keeps the identifier's end.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an AIntVariable that carries a constant. It returns a one-element
     * list.
     */
    ArrayList buildIntVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // The constant sits second from the right. Swapping this call with endList would hand a
        // constant where a TextNode is read for the end position.
        ArrayList constantList  = currentStack();

        // Steps past two entries so that the fifth call reaches the identifier list.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Entry 0 must be a PConstant or the cast throws. A null here yields a variable with no
        // constant, like buildIntVariable3.
        PConstant _constant_ = (PConstant)constantList.get(0);

        // This is the same construction as buildIntVariable3, with the constant in the second
        // slot.
        _var_ = new AIntVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((AIntVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AIntVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AIntVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AIntVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // The rightmost TextNode's end wins over the identifier's end because it is applied last.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces four entries into an ASintVariable with no constant. Call order and position rules
     * match buildIntVariable3.
     */
    ArrayList buildSintVariable3()
    {
        ArrayList nodeList = new ArrayList();
        // First call gives the rightmost entry, the fourth call the identifier list. Reordering
        // these shifts every later read.
        ArrayList endList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // Must be a LinkedList of TextNode tokens (or null) for the cast and the position reads to
        // succeed.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        _var_ = new ASintVariable(_identifier_, null, null, _indexList_, null, null);



        // Start and end come from the first and last identifier tokens. The size checks guard
        // against an empty list.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((ASintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((ASintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((ASintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((ASintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Overrides the identifier's end when the rightmost entry is a single TextNode.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an ASintVariable carrying a constant. The constant is second from
     * the right.
     */
    ArrayList buildSintVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Read before the two skipped entries. Keeping this order puts the PConstant at
        // constantList.get(0).
        ArrayList constantList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Must be a PConstant, or null for no constant; any other type throws ClassCastException.
        PConstant _constant_ = (PConstant)constantList.get(0);

        _var_ = new ASintVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((ASintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((ASintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((ASintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((ASintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Applied last, so a TextNode here sets the final end position.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces four entries into an ADintVariable with no constant, following the same layout as
     * buildIntVariable3.
     */
    ArrayList buildDintVariable3()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Skipped entries. The count of calls fixes which entry becomes startList.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // The identifier list must be a LinkedList of TextNode tokens, or null.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        _var_ = new ADintVariable(_identifier_, null, null, _indexList_, null, null);



        // Positions from the first and last identifier tokens. Nothing is set here when the list
        // is null or empty.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((ADintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((ADintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((ADintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((ADintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Overrides the end position only when the rightmost entry is not a LinkedList.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an ADintVariable with a constant read from the second entry from
     * the right.
     */
    ArrayList buildDintVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Must stay between endList and the skipped entries so that the constant lands in this
        // list.
        ArrayList constantList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Must be a PConstant or null; other types throw ClassCastException.
        PConstant _constant_ = (PConstant)constantList.get(0);

        _var_ = new ADintVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((ADintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((ADintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((ADintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((ADintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Takes effect after the identifier-based end, so this value wins.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces four entries into an ALintVariable with no constant. Layout and position rules match
     * buildIntVariable3.
     */
    ArrayList buildLintVariable2()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Two entries skipped. Removing either call shifts startList onto a non-identifier entry.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // Cast requires a LinkedList (or null) at entry 0 of the leftmost list.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        _var_ = new ALintVariable(_identifier_, null, null, _indexList_, null, null);



        // First identifier token gives pos and line. The size check guards get(0) on an empty
        // list.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((ALintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((ALintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        // Last token gives the end. For example, a single-token identifier uses element 0 for both
        // start and end.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((ALintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((ALintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // A TextNode in the rightmost entry replaces the end just set.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an ALintVariable with a constant taken from the second entry from
     * the right.
     */
    ArrayList buildLintVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Reading order puts the constant here; it must come straight after endList.
        ArrayList constantList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Must be a PConstant or null for the cast to succeed.
        PConstant _constant_ = (PConstant)constantList.get(0);

        _var_ = new ALintVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((ALintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((ALintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((ALintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((ALintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Final end position; overrides the identifier's end when a TextNode is present.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces four entries into an AUsintVariable with no constant, using the same layout as
     * buildIntVariable3.
     */
    ArrayList buildUsintVariable2()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Skipped entries, kept so the fourth call reaches the identifier list.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // Must be a LinkedList of TextNode tokens, or null.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        _var_ = new AUsintVariable(_identifier_, null, null, _indexList_, null, null);



        // Start from the first identifier token, guarded against an empty list.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUsintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AUsintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUsintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AUsintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Rightmost TextNode overrides the identifier-based end.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an AUsintVariable with a constant from the second entry from the
     * right.
     */
    ArrayList buildUsintVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Must be read second; moving it past the skipped calls would pick up a different entry.
        ArrayList constantList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Cast requires a PConstant or null.
        PConstant _constant_ = (PConstant)constantList.get(0);

        _var_ = new AUsintVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUsintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AUsintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUsintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AUsintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Applied last, so this end position is kept.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces four entries into an AUintVariable with no constant, with the same layout as
     * buildIntVariable3.
     */
    ArrayList buildUintVariable2()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Skipped entries; the number of calls decides which entry becomes startList.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // Identifier entry must be a LinkedList (or null) for the cast.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        _var_ = new AUintVariable(_identifier_, null, null, _indexList_, null, null);



        // Positions from the first and last identifier tokens, only when the list is non-empty.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AUintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AUintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Overrides the end when the rightmost entry is a single TextNode.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an AUintVariable with a constant from the second entry from the
     * right.
     */
    ArrayList buildUintVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // The constant list is read right after endList so that it holds the PConstant.
        ArrayList constantList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Must be a PConstant or null; other types throw ClassCastException.
        PConstant _constant_ = (PConstant)constantList.get(0);

        _var_ = new AUintVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AUintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AUintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Final end position; wins over the identifier's last token.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces four entries into an AUdintVariable with no constant, with the same layout as
     * buildIntVariable3.
     */
    ArrayList buildUdintVariable2()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Skipped entries. Keeping exactly two makes the next call return the identifier list.
        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        // Must be a LinkedList of TextNode tokens, or null.
        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        _var_ = new AUdintVariable(_identifier_, null, null, _indexList_, null, null);



        // Start from the first identifier token; skipped for a null or empty list.
        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUdintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AUdintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUdintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AUdintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // A TextNode in the rightmost entry sets the end, replacing the identifier's end.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }

    /**
     * Reduces five entries into an AUdintVariable with a constant from the second entry from the
     * right.
     */
    ArrayList buildUdintVariableWithConstant()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList endList  = currentStack();

        // Read second so that its entry 0 is the PConstant.
        ArrayList constantList  = currentStack();

        currentStack();
        currentStack();
        ArrayList startList = currentStack();

        LinkedList _identifier_ = null;
        List _indexList_ = null;
        PVariable _var_ = null;

        LinkedList _identifierPart_ =(LinkedList)startList.get(0);
        if(_identifierPart_ != null)
        {
           if(_identifier_ == null) {
               _identifier_ = _identifierPart_;
           }else {
               _identifier_.addAll(_identifierPart_);
           }
        }

        // Cast requires a PConstant or null.
        PConstant _constant_ = (PConstant)constantList.get(0);

        _var_ = new AUdintVariable(_identifier_, _constant_, null, _indexList_, null, null);



        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUdintVariable)_var_).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getPos());
            ((AUdintVariable)_var_).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(0)).getLine());
        }

        if(_identifier_ != null&&_identifier_.size()>0){
            ((AUdintVariable)_var_).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getPosEnd());
            ((AUdintVariable)_var_).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)_identifier_.get(_identifier_.size()-1)).getLineEnd());
        }

        if(!(startList.get(0) instanceof LinkedList)){
            _var_.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getPos());
            _var_.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)startList.get(0)).getLine());
        }
        // Applied after the identifier-based end, so this value is the one kept.
        if(!(endList.get(0) instanceof LinkedList)){
            _var_.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getPosEnd());
            _var_.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)endList.get(0)).getLineEnd());
        }
        nodeList.add(_var_);

        return nodeList;
    }
}
