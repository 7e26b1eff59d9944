package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Reversed depth-first visitors for the variable declaration node types, which walk each
// variable's children in reverse order.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once set to true, every case method below stops descending into further children. The flag
     * is tested only between children, so a child already being visited runs to its end. Nothing
     * in this class sets the flag back to false, so the caller must clear it before reusing the
     * adapter.
     */
    protected boolean _stopVisiting = false;

    /**
     * Walks the children in a fixed order: extensionOf, extensible, the extension list from last
     * to first, locationPrefix, initialValue, then the variable names from last to first. A null
     * single child is skipped, and an empty list visits nothing. Every other variable case keeps
     * this same order, so subclasses can rely on it across node types.
     */
    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        // The in hook always runs, even when _stopVisiting is already true on entry, so subclasses
        // see the node itself before any stop takes effect.
        inADateAndTimeVariable(node);
        // The flag is checked again before each child because the previous child's visit may have
        // set it.
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            // With extensions e1, e2, e3 the visit order is e3, e2, e1. Because the loop runs over
            // the copy, a visitor that adds or removes extensions on this node during the walk
            // does not upset the iteration, and those changes are not picked up in this pass.
            Collections.reverse(copy);
            for (PExtension e : copy) {
                // Tested before each element, so when element k sets the flag, element k+1 and all
                // later ones are skipped.
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        // Stop checks skip the remaining children only. The out hook at the end of the method
        // still runs.
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            // With names a, b, c the visit order is c, b, a. The names are the last children
            // visited, so they come after every type and value child of the declaration.
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        // The out hook runs even after a stop, so in and out calls stay paired for every node that
        // was entered.
        outADateAndTimeVariable(node);
    }

    /**
     * Default hooks pass the node on to defaultIn and defaultOut. A subclass overrides the typed
     * hook to act on one node type, or the default hook to act on all of them.
     */
    public void inATimeVariable(ATimeVariable node)
    {
        defaultIn(node);
    }

    public void outATimeVariable(ATimeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same order and stop rules as the date-and-time case. A time variable has no type-specific
     * child.
     */
    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        inATimeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outATimeVariable(node);
    }

    public void inAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultOut(node);
    }

    /**
     * A user-defined variable adds its userType child. It is visited after initialValue and before
     * the names.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        inAUserDefinedVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // Keeping userType here means a visitor sees the type reference only after it has seen the
        // initial value.
        if (node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAUserDefinedVariable(node);
    }

    public void inAEnumVariable(AEnumVariable node)
    {
        defaultIn(node);
    }

    public void outAEnumVariable(AEnumVariable node)
    {
        defaultOut(node);
    }

    /**
     * An enum variable visits its anonymous type after initialValue and before the names, in the
     * same slot that userType takes for user-defined variables.
     */
    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        inAEnumVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if (node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAEnumVariable(node);
    }

    public void inASubrangeVariable(ASubrangeVariable node)
    {
        defaultIn(node);
    }

    public void outASubrangeVariable(ASubrangeVariable node)
    {
        defaultOut(node);
    }

    /**
     * A subrange variable visits its children in the same order as an enum variable, with anonType
     * as the last single child.
     */
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        inASubrangeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if (node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASubrangeVariable(node);
    }

    public void inAArrayVariable(AArrayVariable node)
    {
        defaultIn(node);
    }

    public void outAArrayVariable(AArrayVariable node)
    {
        defaultOut(node);
    }

    /**
     * An array variable has no initialValue step. After locationPrefix it goes straight to
     * anonType, then to the names.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        inAArrayVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAArrayVariable(node);
    }

    public void inAStringVariable(AStringVariable node)
    {
        defaultIn(node);
    }

    public void outAStringVariable(AStringVariable node)
    {
        defaultOut(node);
    }

    /**
     * A string variable visits its length child after initialValue and before the names.
     */
    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        inAStringVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // The length is visited after the initial value, so a visitor cannot use this walk to
        // learn the length before it sees the initial value.
        if (node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAStringVariable(node);
    }

    public void inAWideStringVariable(AWideStringVariable node)
    {
        defaultIn(node);
    }

    public void outAWideStringVariable(AWideStringVariable node)
    {
        defaultOut(node);
    }

    /**
     * A wide string variable visits its children in the same order as a string variable, including
     * length as the last single child.
     */
    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        inAWideStringVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if (node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAWideStringVariable(node);
    }

    public void inAREdgeVariable(AREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outAREdgeVariable(AREdgeVariable node)
    {
        defaultOut(node);
    }

    /**
     * A rising-edge variable visits neither an initial value nor a type. After locationPrefix only
     * the names remain.
     */
    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        inAREdgeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAREdgeVariable(node);
    }

    public void inAFEdgeVariable(AFEdgeVariable node)
    {
        defaultIn(node);
    }

    public void outAFEdgeVariable(AFEdgeVariable node)
    {
        defaultOut(node);
    }

    /**
     * A falling-edge variable visits its children in the same order as the rising-edge case.
     */
    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        inAFEdgeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAFEdgeVariable(node);
    }

    public void inASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultOut(node);
    }

    /**
     * The safe bool, byte, word, dword and lword cases all share one order with no type-specific
     * child: extensionOf, extensible, the extensions reversed, locationPrefix, initialValue, then
     * the names reversed.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        inASafeBoolVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeBoolVariable(node);
    }

    public void inASafeByteVariable(ASafeByteVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteVariable(ASafeByteVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        inASafeByteVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeByteVariable(node);
    }

    public void inASafeWordVariable(ASafeWordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordVariable(ASafeWordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        inASafeWordVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeWordVariable(node);
    }

    public void inASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        inASafeDwordVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeDwordVariable(node);
    }

    public void inASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        inASafeLwordVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeLwordVariable(node);
    }

    /**
     * These hooks follow the same default pattern, but this class adds no traversal for
     * ASafeIntVariable, so its children are walked however the base adapter handles that node
     * type.
     */
    public void inASafeIntVariable(ASafeIntVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntVariable(ASafeIntVariable node)
    {
        defaultOut(node);
    }

}
