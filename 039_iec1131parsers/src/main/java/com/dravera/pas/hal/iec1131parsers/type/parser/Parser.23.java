package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn parsed node groups into type and structure-element nodes.
// Each one pops its groups last-to-first; the first group popped supplies the
// end position and the last one the start position.
public class Parser
{
  /**
   * Pops four groups, last to first: the closing group, the subrange spec, one discarded group,
   * then the type name. Changing the pop count or order shifts every later group and breaks the
   * casts below.
   */
  ArrayList buildSubrangeTypeWithoutConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_subrange_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PSubrangeSpecInit subrangeSpec = (PSubrangeSpecInit) gsn_subrange_spec_init.get(0);
    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name.get(0);

    // Without a constant, the first span covers only the spec. It survives only where the name or
    // closing group holds a list instead of a TextNode.
    PSubrangeType mainNode = new ASubrangeType(subrangeSpec, typeName, null);
    ((ASubrangeType) mainNode).setPos(subrangeSpec.getPos());
    ((ASubrangeType) mainNode).setLine(subrangeSpec.getLine());
    ((ASubrangeType) mainNode).setPosEnd(subrangeSpec.getPosEnd());
    ((ASubrangeType) mainNode).setLineEnd(subrangeSpec.getLineEnd());
    // A group whose element is a LinkedList has no position, so it is skipped and the span set
    // just above is kept.
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    // Otherwise the closing group sets the end. For example, a name at pos 5 on line 2 and a
    // closing token ending at pos 40 on line 3 give a span from 5/2 to 40/3.
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops five groups. The constant sits between the closing group and the spec, and the discarded
   * group sits between the spec and the name.
   */
  ArrayList buildSubrangeTypeWithConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    ArrayList gsn_subrange_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PSubrangeSpecInit subrangeSpec = (PSubrangeSpecInit) gsn_subrange_spec_init.get(0);
    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    // Before the overrides below, the span runs from the spec start to the constant end. The
    // constant's end is read unconditionally, so this group must hold a non-null constant.
    PSubrangeType mainNode = new ASubrangeType(subrangeSpec, typeName, constant);
    ((ASubrangeType) mainNode).setPos(subrangeSpec.getPos());
    ((ASubrangeType) mainNode).setLine(subrangeSpec.getLine());
    ((ASubrangeType) mainNode).setPosEnd(constant.getPosEnd());
    ((ASubrangeType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, the value list, one discarded group, then the name. No
   * initial value is given, so the node gets null for it.
   */
  ArrayList buildEnumeratedTypeWithoutInitialValue()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_enumerated_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PEnumeratedValueRef initialValue = null;
    LinkedList enumValues = null;
    TTkIdentifier typeName = null;

    {
      // enumValues is null at this point, so it becomes the very list object held in the group
      // rather than a new list.
      LinkedList innerNode = (LinkedList) gsn_enumerated_spec_init.get(0);

      // A null list passes through as null, and the node is built with no values.
      if (innerNode != null)
      {
        if (enumValues == null)
        {
          enumValues = innerNode;
        }
        else
        {
          enumValues.addAll(innerNode);
        }
      }
    }

    typeName = (TTkIdentifier) gsn_simple_t_name.get(0);

    PEnumeratedType mainNode = new AEnumeratedType(enumValues, typeName, initialValue);
    // With a null or empty value list, neither start nor end is taken from the values. The name
    // and closing-group overrides below are then the only source of the span.
    if (enumValues != null && enumValues.size() > 0)
    {
      ((AEnumeratedType) mainNode).setPos(((TextNode) enumValues.get(0)).getPos());
      ((AEnumeratedType) mainNode).setLine(((TextNode) enumValues.get(0)).getLine());
    }

    if (enumValues != null && enumValues.size() > 0)
    {
      ((AEnumeratedType) mainNode).setPosEnd(((TextNode) enumValues.get(enumValues.size() - 1)).getPosEnd());
      ((AEnumeratedType) mainNode).setLineEnd(((TextNode) enumValues.get(enumValues.size() - 1)).getLineEnd());
    }

    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops five groups, with the initial value between the closing group and the value list.
   */
  ArrayList buildEnumeratedTypeWithInitialValue()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_enumerated_value = this.topNodes();
    ArrayList gsn_enumerated_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PEnumeratedValueRef initialValue = null;
    TTkIdentifier typeName = null;
    LinkedList enumValues = null;

    {
      LinkedList innerNode = (LinkedList) gsn_enumerated_spec_init.get(0);

      if (innerNode != null)
      {
        if (enumValues == null)
        {
          enumValues = innerNode;
        }
        else
        {
          enumValues.addAll(innerNode);
        }
      }
    }

    typeName = (TTkIdentifier) gsn_simple_t_name.get(0);
    // The initial value's end is read unconditionally below, so this group must hold a non-null
    // value.
    initialValue = (PEnumeratedValueRef) gsn_enumerated_value.get(0);

    PEnumeratedType mainNode = new AEnumeratedType(enumValues, typeName, initialValue);
    if (enumValues != null && enumValues.size() > 0)
    {
      ((AEnumeratedType) mainNode).setPos(((TextNode) enumValues.get(0)).getPos());
      ((AEnumeratedType) mainNode).setLine(((TextNode) enumValues.get(0)).getLine());
    }

    ((AEnumeratedType) mainNode).setPosEnd(initialValue.getPosEnd());
    ((AEnumeratedType) mainNode).setLineEnd(initialValue.getLineEnd());
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops seven groups: the closing group, one discarded, the length, three discarded, then the
   * name. The length is stored in the node but plays no part in the span.
   */
  ArrayList buildStringTypeWithLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);

    // The first span is the name alone. The closing group below normally stretches it to the end
    // of the declaration.
    PStringType mainNode = new AStringType(typeName, length, (PConstant) null);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops eight groups: the same layout as the plain length variant, with the constant popped right
   * after the closing group.
   */
  ArrayList buildStringTypeWithLengthAndConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    // The constant must be non-null, since its end is read for the first span.
    PStringType mainNode = new AStringType(typeName, length, constant);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, two discarded, then the name. Both length and constant
   * are null.
   */
  ArrayList buildStringTypeWithoutLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);

    PStringType mainNode = new AStringType(typeName, (TTkInteger) null,
                                           (PConstant) null);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops five groups: the closing group, the constant, two discarded, then the name.
   */
  ArrayList buildStringTypeWithConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    PStringType mainNode = new AStringType(typeName, (TTkInteger) null, constant);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same seven-group layout as buildStringTypeWithLength, but builds an AWideStringType.
   */
  ArrayList buildWideStringTypeWithLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);

    PStringType mainNode = new AWideStringType(typeName, length, (PConstant) null);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same eight-group layout as buildStringTypeWithLengthAndConstant, for an AWideStringType.
   */
  ArrayList buildWideStringTypeWithLengthAndConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    PStringType mainNode = new AWideStringType(typeName, length, constant);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same four-group layout as buildStringTypeWithoutLength, for an AWideStringType.
   */
  ArrayList buildWideStringTypeWithoutLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);

    PStringType mainNode = new AWideStringType(typeName, (TTkInteger) null,
                                               (PConstant) null);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same five-group layout as buildStringTypeWithConstant, for an AWideStringType. The constant
   * must be non-null.
   */
  ArrayList buildWideStringTypeWithConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    PStringType mainNode = new AWideStringType(typeName, (TTkInteger) null, constant);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, the array spec, one discarded group, then the name. The
   * first span runs from the name to the end of the spec.
   */
  ArrayList buildArrayType()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_array_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name.get(0);
    PArraySpecInit arraySpec = (PArraySpecInit) gsn_array_spec_init.get(0);

    PArrayType mainNode = new AArrayType(typeName, arraySpec);
    ((AArrayType) mainNode).setPos(typeName.getPos());
    ((AArrayType) mainNode).setLine(typeName.getLine());
    ((AArrayType) mainNode).setPosEnd(arraySpec.getPosEnd());
    ((AArrayType) mainNode).setLineEnd(arraySpec.getLineEnd());
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, the element list, one discarded group, then the name. The
   * start comes from the name and the end from the last element.
   */
  ArrayList buildStructureType()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_struct_elem_list = this.topNodes();
    this.topNodes();
    ArrayList gsn_structure_t_name = this.topNodes();

    LinkedList elements = null;
    TTkIdentifier typeName = null;

    {
      LinkedList innerNode;
      innerNode = (LinkedList) gsn_struct_elem_list.get(0);
      // The element list is the LinkedList placed in its group by buildStructElementList. It may
      // be null, and it is used as is, not copied.
      if (innerNode != null)
      {
        if (elements == null)
        {
          elements = innerNode;
        }
        else
        {
          elements.addAll(innerNode);
        }
      }
    }
    typeName = (TTkIdentifier) gsn_structure_t_name.get(0);

    PStructureType mainNode = new AStructureType(typeName, elements);
    ((AStructureType) mainNode).setPos(typeName.getPos());
    ((AStructureType) mainNode).setLine(typeName.getLine());
    // With no elements, this step leaves the end as the constructor set it. Only the closing group
    // below can then give an end.
    if (elements != null && elements.size() > 0)
    {
      ((AStructureType) mainNode).setPosEnd(((TextNode) elements.get(elements.size() - 1)).
                                            getPosEnd());
      ((AStructureType) mainNode).setLineEnd(((TextNode) elements.get(elements.size() - 1)).
                                             getLineEnd());
    }

    if ( !(gsn_structure_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_structure_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_structure_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops three groups and keeps only the middle one. The outer two are discarded.
   */
  ArrayList buildStructElementList()
  {
    ArrayList res = new ArrayList();
    this.topNodes();
    ArrayList gsn_struct_elem_decl_list = this.topNodes();
    this.topNodes();

    LinkedList elements = null;

    {
      LinkedList innerNode;
      innerNode = (LinkedList) gsn_struct_elem_decl_list.get(0);
      if (innerNode != null)
      {
        if (elements == null)
        {
          elements = innerNode;
        }
        else
        {
          elements.addAll(innerNode);
        }
      }
    }

    // The single result is a LinkedList, or null, rather than a TextNode. Builders taking
    // positions from a group skip such a list through their instanceof LinkedList checks.
    res.add(elements);

    return res;
  }

  /**
   * Pops one group. The declaration takes exactly the span of its simple type, so both checks
   * below set the same values already written above.
   */
  ArrayList buildSimpleStructElementDeclaration()
  {
    ArrayList res = new ArrayList();
    ArrayList gsn_simple_type = this.topNodes();

    PSimpleType simpleType = (PSimpleType) gsn_simple_type.get(0);

    PStructElementDeclaration mainNode = new ASimpleStructElementDeclaration(simpleType);
    ((ASimpleStructElementDeclaration) mainNode).setPos(simpleType.getPos());
    ((ASimpleStructElementDeclaration) mainNode).setLine(simpleType.getLine());
    ((ASimpleStructElementDeclaration) mainNode).setPosEnd(simpleType.getPosEnd());
    ((ASimpleStructElementDeclaration) mainNode).setLineEnd(simpleType.getLineEnd());
    if ( !(gsn_simple_type.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_type.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_type.get(0)).getLine());
    }
    if ( !(gsn_simple_type.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) gsn_simple_type.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) gsn_simple_type.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops one group. The declaration takes exactly the span of its user type, and the two checks
   * below repeat the values set above.
   */
  ArrayList buildUserTypeStructElementDeclaration()
  {
    ArrayList res = new ArrayList();
    ArrayList gsn_user_type = this.topNodes();

    PUserType userType = (PUserType) gsn_user_type.get(0);

    PStructElementDeclaration mainNode = new AUserTypeStructElementDeclaration(userType);
    ((AUserTypeStructElementDeclaration) mainNode).setPos(userType.getPos());
    ((AUserTypeStructElementDeclaration) mainNode).setLine(userType.getLine());
    ((AUserTypeStructElementDeclaration) mainNode).setPosEnd(userType.getPosEnd());
    ((AUserTypeStructElementDeclaration) mainNode).setLineEnd(userType.getLineEnd());
    if ( !(gsn_user_type.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_user_type.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_user_type.get(0)).getLine());
    }
    if ( !(gsn_user_type.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) gsn_user_type.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) gsn_user_type.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

}
