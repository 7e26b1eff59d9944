package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds array-specification nodes from values taken through topNodes(). Every method here follows
 * the same fixed sequence and returns a one-element list holding the new node.
 */
public class Parser {


    /**
     * Builds an AUsertypeArraySpecification from six topNodes() results. The first holds the type
     * reference, the fourth the subscript list, and the sixth an optional start node. p1, p4 and
     * p6 must each have at least one element, or get(0) throws IndexOutOfBoundsException.
     */
    ArrayList parseUsertypeArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        // Only the call order decides which results become p1, p4 and p6. The second, third and
        // fifth results are discarded, so removing or moving any of these calls shifts the others.
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // p4result is always null at this point, so a non-null list is taken by reference, not
        // copied, and later changes to it show up in the node. A null first entry leaves p4result
        // null, and every subscript-based position below is skipped.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        // The first entry of p1 must be a PTypeReference, or this cast throws ClassCastException.
        PTypeReference a_typeref = (PTypeReference) p1.get(0);
        PArraySpecification a_usertype_array_specification =
                new AUsertypeArraySpecification(p4result, a_typeref);

        // The start comes from the first subscript node; a null or empty list leaves it unset. The
        // end that follows is always taken from a_typeref, so here the subscripts never supply it.
        if (p4result != null && p4result.size() > 0) {
            ((AUsertypeArraySpecification) a_usertype_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((AUsertypeArraySpecification) a_usertype_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        ((AUsertypeArraySpecification) a_usertype_array_specification)
                .setPosEnd(a_typeref.getPosEnd());
        ((AUsertypeArraySpecification) a_usertype_array_specification)
                .setLineEnd(a_typeref.getLineEnd());

        // This runs after the subscript-based start, so a non-LinkedList first entry of p6
        // replaces that start. instanceof is false for null, so a null entry reaches the TextNode
        // cast, and getPos() throws NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_usertype_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_usertype_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // This uses the same element as a_typeref, so it sets the end from the same node again.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_usertype_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_usertype_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_usertype_array_specification);
        return result;
    }

    /**
     * Builds an ASafeBoolArraySpecification from the same six topNodes() results as
     * parseUsertypeArraySpecification. Here p1 is used only for the end position, and the
     * subscripts can supply both start and end.
     */
    ArrayList parseSafeBoolArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        // The second, third and fifth results are discarded, but their calls keep p4 and p6 at the
        // fourth and sixth positions.
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // A non-null list is shared with the node, not copied. A null first entry of p4 leaves
        // p4result null, so no position is set from subscripts.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_bool_array_specification =
                new ASafeBoolArraySpecification(p4result);

        // Example: with subscripts [a, b, c], the start comes from a and the end from c (index
        // size - 1 = 2). With an empty list, neither is set here.
        if (p4result != null && p4result.size() > 0) {
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // These two checks run last and overwrite the subscript span: p6 wins for the start, and
        // p1 wins for the end. The subscripts keep a bound only when the matching first entry is a
        // LinkedList. A null first entry throws NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_bool_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_bool_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // A first entry of p1 that is not a LinkedList must be a TextNode, or this cast throws
        // ClassCastException.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_bool_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_bool_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_bool_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeByteArraySpecification. p6
     * still overrides the start, and p1 still overrides the end.
     */
    ArrayList parseSafeByteArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // A null first entry of p4 leaves p4result null and passes null to the constructor.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_byte_array_specification =
                new ASafeByteArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeByteArraySpecification) a_safe_byte_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeByteArraySpecification) a_safe_byte_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeByteArraySpecification) a_safe_byte_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeByteArraySpecification) a_safe_byte_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // The override order matters: moving this above the subscript span would let the
        // subscripts win.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_byte_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_byte_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_byte_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_byte_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_byte_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeIntArraySpecification. p1,
     * p4 and p6 must each be non-empty.
     */
    ArrayList parseSafeIntArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // A non-null list is shared with the node, not copied.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_int_array_specification =
                new ASafeIntArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeIntArraySpecification) a_safe_int_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeIntArraySpecification) a_safe_int_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeIntArraySpecification) a_safe_int_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeIntArraySpecification) a_safe_int_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // A null first entry of p6 is not a LinkedList, so it reaches getPos() and throws
        // NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_int_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_int_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_int_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_int_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_int_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeSintArraySpecification.
     */
    ArrayList parseSafeSintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_sint_array_specification =
                new ASafeSintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeSintArraySpecification) a_safe_sint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeSintArraySpecification) a_safe_sint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        // The end comes from the last subscript, for example index 1 for two subscripts. p1 may
        // replace it below.
        if (p4result != null && p4result.size() > 0) {
            ((ASafeSintArraySpecification) a_safe_sint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeSintArraySpecification) a_safe_sint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_sint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_sint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_sint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_sint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_sint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeLintArraySpecification.
     */
    ArrayList parseSafeLintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_lint_array_specification =
                new ASafeLintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeLintArraySpecification) a_safe_lint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeLintArraySpecification) a_safe_lint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        // An empty subscript list skips both span blocks, so only the p6 and p1 checks can set
        // positions.
        if (p4result != null && p4result.size() > 0) {
            ((ASafeLintArraySpecification) a_safe_lint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeLintArraySpecification) a_safe_lint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_lint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_lint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_lint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_lint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_lint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUsintArraySpecification.
     */
    ArrayList parseSafeUsintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_usint_array_specification =
                new ASafeUsintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // This runs after the subscript span, so p6 wins for the start whenever its first entry is
        // not a LinkedList.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_usint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_usint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_usint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_usint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_usint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUlintArraySpecification.
     */
    ArrayList parseSafeUlintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_ulint_array_specification =
                new ASafeUlintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_ulint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_ulint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // This runs last, so p1 wins for the end whenever its first entry is not a LinkedList.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_ulint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_ulint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_ulint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeDintArraySpecification.
     */
    ArrayList parseSafeDintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // The list is shared with the node, not copied. A null first entry skips all subscript
        // positions.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_dint_array_specification =
                new ASafeDintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeDintArraySpecification) a_safe_dint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeDintArraySpecification) a_safe_dint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeDintArraySpecification) a_safe_dint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeDintArraySpecification) a_safe_dint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_dint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_dint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_dint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_dint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_dint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUdintArraySpecification.
     */
    ArrayList parseSafeUdintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_udint_array_specification =
                new ASafeUdintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // Overrides the subscript start. A null first entry here throws NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_udint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_udint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_udint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_udint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_udint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUintArraySpecification.
     */
    ArrayList parseSafeUintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_uint_array_specification =
                new ASafeUintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUintArraySpecification) a_safe_uint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUintArraySpecification) a_safe_uint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUintArraySpecification) a_safe_uint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUintArraySpecification) a_safe_uint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_uint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_uint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // Overrides the end taken from the last subscript.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_uint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_uint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_uint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeTimeArraySpecification.
     */
    ArrayList parseSafeTimeArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_time_array_specification =
                new ASafeTimeArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeArraySpecification) a_safe_time_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeTimeArraySpecification) a_safe_time_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeArraySpecification) a_safe_time_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeTimeArraySpecification) a_safe_time_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // p6 overrides the subscript start and p1 the subscript end, in that order.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_time_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_time_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_time_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeTimeOfDayArraySpecification
     * held in a_safe_time_array_specification.
     */
    ArrayList parseSafeTimeOfDayArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        // The casts below must name ASafeTimeOfDayArraySpecification to match this constructor, or
        // they throw ClassCastException.
        PArraySpecification a_safe_time_array_specification =
                new ASafeTimeOfDayArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // p6 overrides the subscript start and p1 the subscript end. Null first entries throw
        // NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_time_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_time_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_time_array_specification);
        return result;
    }


}
