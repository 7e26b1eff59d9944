/*
 * Turns nested instance templates into a flat list of IO descriptor elements. The begin/end hooks
 * arrive in nested pairs and push templates, structures and leaves onto templateStack, structInfos
 * and objectInfos, while offsetStack tracks how deep structures are nested. Each leaf, and each
 * pointer-like structure that is not entered, becomes a BackendInstanceObject in flatObjects;
 * buildInstancePath names it from the objectInfos stack, and addDescriptor sets its type and size.
 * When the outermost template ends and a structure was seen, that template's elements are replaced
 * by the flat list. Each end hook relies on its matching begin hook having pushed first.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Traversal algorithm for building IO descriptor data.
 * 
 * 
 */
public class FlattenIODataVisitorFE extends ALnsInstanceTemplateVisitor {
  /*
   * templates can occur in different forms at this point in time.
   * STRUCT
   * -&gt; Flatten this !
   * ENUM
   * -&gt; only the first element is handled, inner elements are not traversed
   * STRING/WSTRING
   * -&gt; descriptors are not implemented
   * BASE TYPES (INT/UINT/REAL/BOOL)
   * -&gt; descriptor elements
   */

  // template that is marked as production template when it is traversed
  IInstanceTemplate rootTemplate = null;

  /**
   * Pushed on entry to each traversed structure and popped again on its end; its size tells
   * the depth, where size 2 means the first structure below the root template.
   */
  private final LinkedList<Long> offsetStack = new LinkedList<>();
  /**
   * Copied from the structure entered at depth 2 (offsetStack size 2) and applied to every
   * descriptor below it; reset when that structure ends.
   */
  private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
  private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
  private boolean channelAOnly = false;

  /**
   * Passed as the offset argument for every descriptor; stays 0 unless setStartOffset is called
   * before the walk.
   */
  private long startOffset;

  /**
   * Without a root template, LOCAL objects at an input or output location are emitted as
   * EXTERNAL_PTR descriptors.
   */
  private boolean rootPresent = false;

  /**
   * The innermost entry is at the head (push/peek); while this stack is non-empty, addDescriptor
   * builds dotted names with buildInstancePath.
   */
  private final LinkedList<ComplexTypeInfo> structInfos = new LinkedList<>();
  /**
   * Path from the outermost object (last entry) to the current leaf (head), read by
   * buildInstancePath; array entries count their finished elements in currentIndex.
   */
  private final LinkedList<ComplexTypeInfo> objectInfos = new LinkedList<>();
  /**
   * One entry per open template; the head tells the structure hooks whether the current template
   * is the production template.
   */
  private final LinkedList<EnhancedTemplate> templateStack = new LinkedList<>();
  /**
   * Shared ARRAY-typed entry pushed on structInfos in place of a structure that follows an array,
   * so later checks still see an array on top.
   */
  private final BackendInstanceObject arrayPlaceholder = new BackendInstanceObject(new InstanceObject(""));
  /**
   * Set only while a REDEFINED template is current; cleared at every template begin and end.
   */
  private boolean inRedefined;
  /**
   * Set by any entered structure; it makes the end of the outermost template replace that
   * template's elements with flatObjects.
   */
  private boolean structureSeen = false;
  private final ArrayList<BackendInstanceObject> flatObjects = new ArrayList<>();
  /**
   * Used by buildInstancePath to resolve an array's reference name to the template holding its
   * dimension ranges; when null, no index is appended.
   */
  private IInstanceTemplateList<IInstanceTemplate> templateList = null;

  /**
   * Copied from the current template into each structure entry; implicit entries contribute no
   * name in buildInstancePath unless they are outermost.
   */
  private boolean implicitDeclared = false;

  public FlattenIODataVisitorFE(IInstanceTemplate rootTemplate_, IInstanceTemplateList<IInstanceTemplate> templateList_) {
    super();

    templateList = templateList_;
    this.rootTemplate = rootTemplate_;

    // Typing the placeholder as ARRAY lets the ARRAY checks on structInfos treat it like a real
    // array entry.
    arrayPlaceholder.setTypeEnum(ETypeData.ARRAY);

    // The base offset 0 is always pushed so that offsetStack.peek in actOnStructureObjectBegin
    // has an enclosing offset.
    this.offsetStack.push(Long.valueOf(0));
    if (rootTemplate != null) {
      this.rootPresent = true;
    }
  }

  @Override
  public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate it_) {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;

    EnhancedTemplate newTemplate = new EnhancedTemplate(it_);
    // Reference comparison: only the exact root object is marked as production, which lets its
    // structures at input/output locations be flattened.
    if (this.rootTemplate == it_) {
      newTemplate.setProductionTemplate(true);
    }

    this.templateStack.push(newTemplate);

    this.inRedefined = false;
    this.implicitDeclared = false;

    // For an enum, only the first element (the base type) gets a descriptor, through direct calls
    // of the base hooks, and NO_TRAVERSAL is returned for the rest. An empty enum also returns
    // NO_TRAVERSAL. A COMPLETE from the begin hook is returned unchanged, and the end hook is then
    // not called.
    if (it_.getTypeEnum() == ETypeData.ENUM) {
      List<IInstanceObject> elementObjects = it_.getInstanceObjects();
      if (elementObjects.size() > 0) {
        // do not traverse into enumeration inner elements
        // first call is for the base type which is modeled as first element
        vse = actOnBaseObjectBegin(elementObjects.get(0));
        if (vse == VisitorStateEnum.WORKING) {
          vse = actOnBaseObjectEnd(elementObjects.get(0));
        }
      }

      if (vse == VisitorStateEnum.WORKING) {
        vse = VisitorStateEnum.NO_TRAVERSAL;
      }

    } else if (it_.getTypeEnum() == ETypeData.REDEFINED) {
      this.inRedefined = true;
    }

    if (it_.isImplcitDeclared() == true) {
      this.implicitDeclared = true;
    }

    return vse;
  }

  @Override
  public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate it_) {
    VisitorStateEnum result = VisitorStateEnum.WORKING;

    this.inRedefined = false;
    this.implicitDeclared = false;

    if (it_ == null) { // de-reference code may have rejected our alternative type
      result = VisitorStateEnum.COMPLETE;
    }

    // The pop happens before the flatten check, so size 0 afterwards means the outermost template
    // has just ended.
    this.templateStack.pop();

    // The elements are swapped for the collected descriptors only when a structure was entered;
    // otherwise flatObjects is left as it is.
    if (this.templateStack.size() == 0 && this.structureSeen == true) {
      it_.clearElements();
      ((InstanceTemplate) it_).addAll(this.flatObjects, false);
      this.flatObjects.clear();
      this.structureSeen = false;
    }

    return result;
  }

  @Override
  public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject io_) {
    VisitorStateEnum result = VisitorStateEnum.WORKING;

    if (io_ == null) { // de-reference code may have rejected our alternative type
      result = VisitorStateEnum.COMPLETE;
    } else {

      // Pushed before addDescriptor, so that buildInstancePath sees the leaf itself at index 0 of
      // the stack.
      this.objectInfos.push(new ComplexTypeInfo(io_, this.inRedefined));

      IInstanceObject us = io_;

      // Accumulators get no descriptor, but they are still pushed so that the pop in
      // actOnBaseObjectEnd stays balanced.
      if (io_.getTypeEnum() != ETypeData.ACCUMULATOR) {
        addDescriptor(us, this.startOffset);
      }
    }
    return result;
  }

  @Override
  public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject io_) {
    VisitorStateEnum result = VisitorStateEnum.WORKING;

    // A finished leaf inside an array advances that array's index. structInfos and objectInfos
    // hold separate entries, each with its own counter, and buildInstancePath reads only the
    // objectInfos counter.
    if (this.structInfos.size() > 0) {
      if (this.structInfos.peek().getInstanceObject() != null) {
        if (this.structInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
          this.structInfos.peek().incrementCurrentIndex();
        }
      }
    }

    // Removes this leaf's entry, so the head is its container again.
    this.objectInfos.pop();

    if (this.objectInfos.size() > 0) {
      if (this.objectInfos.peek().getInstanceObject() != null) {
        if (this.objectInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
          this.objectInfos.peek().incrementCurrentIndex();
        }
      }
    }

    return result;
  }

  @Override
  public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject io_) {
    VisitorStateEnum result = VisitorStateEnum.WORKING;

    if (io_ == null) { // de-reference code may have rejected our alternative type
      result = VisitorStateEnum.COMPLETE;
    } else {

      this.structureSeen = true;

      // inside a redefined template only the first array is kept
      if (this.objectInfos.size() > 0) {
        // Once the stack is non-empty, only the arrays of a redefined template are skipped;
        // actOnStructureObjectEnd pops objectInfos only when its head is this object, which
        // matches this conditional push.
        if (io_.getTypeEnum() != ETypeData.ARRAY || this.inRedefined == false) {
          this.objectInfos.push(new ComplexTypeInfo(io_, this.inRedefined, this.implicitDeclared));
        }
      } else {
        this.objectInfos.push(new ComplexTypeInfo(io_, this.inRedefined, this.implicitDeclared));
      }

      // The entry pushed here is only inspected for its type later: null inside a redefined
      // template, the placeholder below an array, and the object itself otherwise. A top-level
      // structure, with structInfos empty, always pushes itself.
      if (io_.getTypeEnum() == ETypeData.STRUCT && this.structInfos.isEmpty() == false) {
        // structure must not be inserted after a redefined template
        if (this.inRedefined == true) {
          this.structInfos.push(new ComplexTypeInfo(null, this.inRedefined, this.implicitDeclared));
          // structure must also not be inserted after an array as then elementName would be with array access
        } else if (this.structInfos.peek().getInstanceObject() != null
            && this.structInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
          this.structInfos.push(new ComplexTypeInfo(this.arrayPlaceholder, this.inRedefined, this.implicitDeclared));
        } else { // a structure is ok
          this.structInfos.push(new ComplexTypeInfo(io_, this.inRedefined, this.implicitDeclared));
        }
        // inside an array with a non empty element name a placeholder is stored
      } else if (this.structInfos.size() > 0 && this.structInfos.peek().getInstanceObject() != null
          && this.structInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY
          && this.structInfos.peek().getInstanceObject().getElementName().isEmpty() == false) {
        this.structInfos.push(new ComplexTypeInfo(this.arrayPlaceholder, this.inRedefined, this.implicitDeclared));
      } else {
        this.structInfos.push(new ComplexTypeInfo(io_, this.inRedefined, this.implicitDeclared));
      }

      IInstanceObject us = io_;

      EnhancedTemplate thisTemplate = this.templateStack.peek();
      if (thisTemplate == null)
        return VisitorStateEnum.COMPLETE;

      // Pointers, IN_OUT objects and objects at input/output locations outside the production
      // template are not entered. Because consumptionTemplate is always false, only the production
      // template lets input/output structures through.
      if (io_.getTypeEnum() != ETypeData.FB_PTR &&
          io_.getTypeEnum() != ETypeData.FCT_PTR &&
          io_.getSymbolClass() != SymbolClassEnum.IN_OUT &&
          ((io_.getIOLocationClass() != LocationTypeEnum.INPUT_LOCATION && io_.getIOLocationClass() != LocationTypeEnum.OUTPUT_LOCATION) ||
              (thisTemplate.isProductionTemplate() == true || thisTemplate.isConsumptionTemplate() == true))) {

        // The added value is 0, so each level repeats the enclosing offset and the stack in effect
        // counts nesting depth; a structure directly under the base entry makes its size 2.
        Long l = Long.valueOf(0);
        Long current = l + this.offsetStack.peek();
        this.offsetStack.push(current);

        result = VisitorStateEnum.WORKING;

        // Size 2 marks the outermost entered structure; every descriptor inside it inherits its
        // storage class, symbol class and channel-A flag.
        if (this.offsetStack.size() == 2) {
          this.storageClass = io_.getStorageClass();
          this.symbolClass = io_.getSymbolClass();
          this.channelAOnly = (io_.isChannelAonly()); //We also get the ChannelAonly information
        }

      } else {
        // A structure that is not entered is emitted as one descriptor; addDescriptor then turns
        // EXTERNAL or IN_OUT objects into pointer types.
        result = VisitorStateEnum.NO_TRAVERSAL;

        // indicate as a pointer descriptor
        addDescriptor(us, this.startOffset);
      }
    }

    return result;
  }

  @Override
  public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject io_) {
    VisitorStateEnum result = VisitorStateEnum.WORKING;

    IInstanceObject us = io_;

    EnhancedTemplate thisTemplate = this.templateStack.peek();
    if (thisTemplate == null)
      return VisitorStateEnum.COMPLETE;

    // This test is the negation of the one in actOnStructureObjectBegin, so offsetStack is popped
    // only for non-null structures whose begin pushed it.
    if (us == null) { // de-reference code may have rejected our alternative type
      result = VisitorStateEnum.COMPLETE;
    } else if (us.getTypeEnum() == ETypeData.FB_PTR ||
        us.getTypeEnum() == ETypeData.FCT_PTR ||
        us.getSymbolClass() == SymbolClassEnum.IN_OUT ||
        ((io_.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || io_.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) &&
            (thisTemplate.isProductionTemplate() == false && thisTemplate.isConsumptionTemplate() == false))) {
      result = VisitorStateEnum.WORKING;
    } else {
      this.offsetStack.pop();
      // Back at the base entry, the inherited classes are cleared so that later top-level
      // descriptors use their own.
      if (this.offsetStack.size() == 1) {
        this.storageClass = StorageClassEnum.UNDEFINED;
        this.symbolClass = SymbolClassEnum.UNDEFINED;
        this.channelAOnly = false;
      }
    }

    // Popped without a check because actOnStructureObjectBegin pushes a structInfos entry for
    // every non-null structure.
    this.structInfos.pop();

    // Like a finished leaf, a finished structure inside an array advances the array's element
    // index.
    if (this.structInfos.size() > 0) {
      if (this.structInfos.peek().getInstanceObject() != null) {
        if (this.structInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
          this.structInfos.peek().incrementCurrentIndex();
        }
      }
    }

    // Skipped arrays of a redefined template were never pushed, so the pop happens only when the
    // head is this object.
    if (this.objectInfos.peek().getInstanceObject() == io_) {
      this.objectInfos.pop();
    }

    if (this.objectInfos.size() > 0) {
      if (this.objectInfos.peek().getInstanceObject() != null) {
        if (this.objectInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
          this.objectInfos.peek().incrementCurrentIndex();
        }
      }
    }

    return result;
  }

  /**
   * Add a descriptor element to list
   * 
   * @param us_ The instance object to be added
   * @param offset offset for the descriptor element
   */
  private long addDescriptor(IInstanceObject us_, long offset) {
    long result = 0;

    if (us_ != null) {

      BackendInstanceObject element = new BackendInstanceObject(us_);
      String newElementName;
      String newElementShortName;

      // In the nested case the element name is the dotted path from buildInstancePath, and the
      // instance path belongs to the outermost object on objectInfos (its last entry).
      if (this.structInfos.size() > 0) {
        String instancePath = this.objectInfos.getLast().getInstanceObject().getInstancePath();
        element.setInstancePath(instancePath);
        newElementName = buildInstancePath();
        // The short name drops the instance path up to its first dot: instance path "main.fb" with
        // element name "s.x" gives "fb.s.x", while a path without a dot leaves just the element
        // name.
        int index = instancePath.indexOf(".");
        if (index != -1) {
          instancePath = instancePath.substring(index + 1);
          newElementShortName = instancePath + "." + newElementName;
        } else {
          newElementShortName = newElementName;
        }
      } else {
        // At top level, the object's own pure element name is used.
        newElementName = us_.getPureElementName();
        String instancePath = us_.getInstancePath();
        int index = instancePath.indexOf(".");
        if (index != -1) {
          instancePath = instancePath.substring(index + 1);
          newElementShortName = instancePath + "." + newElementName;
        } else {
          newElementShortName = newElementName;
        }
      }

      // Ranges are cleared; for array members, buildInstancePath has put the index into the
      // element name.
      element.clearRanges();

      element.setElementName(newElementName);
      element.setShortElementName(newElementShortName);

      element.setIOLocationClass(us_.getIOLocationClass());
      element.setSymbolClass(us_.getSymbolClass());
      // Channel A is set if either the object or the enclosing depth-2 structure is flagged.
      if ((us_.isChannelAonly()) || (this.channelAOnly)) {
        element.setChannelAonly();
      }

      // Strings have no descriptor support here and throw InternalCompilerException.
      if ((us_.getTypeEnum() == ETypeData.STRING) || (us_.getTypeEnum() == ETypeData.WSTRING)) {
        throw new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented");
      } else {
        element.setSize(us_.getTypeEnum().getSize());
      }

      // Inside a structure, storage class and symbol class come from the outermost entered
      // structure and override the symbol class set above.
      if (this.offsetStack.size() > 1) {
        element.setStorageClass(this.storageClass);
        element.setSymbolClass(this.symbolClass);
      } else {
        element.setStorageClass(us_.getStorageClass());
        element.setSymbolClass(us_.getSymbolClass());
      }

      // Types are chosen in this order: EXTERNAL becomes EXTERNAL_PTR, IN_OUT becomes
      // VAR_IN_OUT_PTR, a LOCAL object at an input/output location without a root template becomes
      // EXTERNAL_PTR, and anything else keeps its type and the size set above. These tests read
      // the object's own symbol class, not the inherited one.
      if (us_.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
        element.setTypeEnum(ETypeData.EXTERNAL_PTR);
        element.setSize(ETypeData.EXTERNAL_PTR.getSize());
      } else if (us_.getSymbolClass() == SymbolClassEnum.IN_OUT) {
        element.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
        element.setSize(ETypeData.VAR_IN_OUT_PTR.getSize());
      } else if ((this.rootPresent == false) && 
          (us_.getSymbolClass() == SymbolClassEnum.LOCAL) && (((us_.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || us_.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)))) {
        element.setTypeEnum(ETypeData.EXTERNAL_PTR);
        element.setSize(ETypeData.EXTERNAL_PTR.getSize());
      } else {
        element.setTypeEnum(us_.getTypeEnum());
      }

      this.flatObjects.add(element);
    }
    return result;
  }

  /**
   * Builds the dotted element name from objectInfos, from the outermost entry down to the leaf.
   * For example, a non-leaf structure s holding leaf x yields "s." then "x.", and dropping the
   * trailing dot gives "s.x". An array arr of leaves inside s yields "s.arr." plus the dimension
   * string for the array's current index; the leaf adds nothing.
   */
  private String buildInstancePath() {
    // set after an array so that a following array only appends its index
    boolean addOpen = false;
    StringBuilder result = new StringBuilder();
    boolean addDot = false;

    int max = this.objectInfos.size() - 1;
    // LinkedList.toArray lists the head first, so index 0 is the leaf, index max is the outermost
    // object, and index + 1 is the enclosing entry.
    ComplexTypeInfo[] flatStack = this.objectInfos.toArray(new ComplexTypeInfo[max + 1]);

    for (int index = max; index >= 0; --index) {

      ComplexTypeInfo element = flatStack[index];
      IInstanceObject rds = element.getInstanceObject();

      if (rds != null) {

        if (rds.getTypeEnum() == ETypeData.ARRAY) {

          if (element.isRedefined() == false) {

            // Directly after another array, the pure name is not repeated; the trailing dot is
            // removed and only this array's index is appended.
            if (addOpen == false) {
              result.append(rds.getPureElementName());
            } else {
              // remove "."
              result.deleteCharAt(result.length() - 1);
            }

            String name = rds.getReferenceName();

            IInstanceTemplate template = null;
            IInstanceObject myspan = null;

            // Follows reference names through REDEFINED templates until reaching a template of
            // another type; the first instance object of that template carries the dimension
            // ranges.
            do {
              if (this.templateList != null) {
                template = this.templateList.getInstanceTemplateByName(name);
                myspan = template.getInstanceObjects().get(0);
                name = myspan.getReferenceName();
              }
            } while (template != null && template.getTypeEnum() == ETypeData.REDEFINED);

            if (myspan != null) {
              IRange[] counts = myspan.getCount();
              if (counts.length > 0) {
                // The array's currentIndex, the count of its finished elements, is turned into a
                // dimension string from these ranges.
                String sub = ArrayIndexHandler.getDimStringFromIndex(counts, (int) element.getCurrentIndex(), false);
                result.append("." + sub);
              }
            }

            addDot = true;
          }
          // Set even for redefined arrays, which append nothing.
          addOpen = true;

        } else {
          // Structures, and enums that are outermost or directly inside a STRUCT, add their pure
          // name when outermost; otherwise they add it only when they are not right after an
          // array, not implicit, and not a redefined structure.
          if ((rds.isLeaf() == false && rds.getTypeEnum() != ETypeData.ENUM) || (rds.getTypeEnum() == ETypeData.ENUM && (index == max || flatStack[index + 1]
              .getInstanceObject().getTypeEnum() == ETypeData.STRUCT))) {

            // only store names for intermediate elements (last is trailing in array name) if any are there
            if (index == max || (addOpen == false && element.isImplicit() == false
                && (element.isRedefined() == false || element.getInstanceObject().getTypeEnum() != ETypeData.STRUCT))) {
              result.append(rds.getPureElementName());
              addDot = true;
            }
          } else {

            // A leaf other than the outermost entry adds its element name unless its container is
            // an array or an enum.
            if (element.getInstanceObject().isLeaf() == true && element.isRedefined() == false) {
              // the last element is not handled here
              if (index < max) {
                ETypeData nextTypeData = flatStack[index + 1].getInstanceObject().getTypeEnum();

                if (nextTypeData != ETypeData.ARRAY && nextTypeData != ETypeData.ENUM) {
                  result.append(element.getInstanceObject().getElementName());
                  addDot = true;
                }
              }
            }
          }
          addOpen = false;
        }

        if (addDot == true) {
          result.append(".");
        }
        addDot = false;
      }
    }

    // Each name or index appended above is followed by a dot, so the character removed here is
    // that trailing dot.
    int position = result.length();
    if (position > 0) {
      result.deleteCharAt(position - 1);
    }

    return result.toString();
  }

  /**
   * Set start offset for the descriptor elements
   * 
   * @param offset offset
   */
  public void setStartOffset(long offset) {

    this.startOffset = offset;
  }

  /*
   * * Complex data types are stored on a stack while traversing nested templates to be able
   * to "find out" the current element when for example arrays were flattened.
   * This helper class contains the necessary template data.
   */
  static class ComplexTypeInfo {
    private IInstanceObject instanceObject = null;
    /**
     * Number of finished elements when this entry is an array; buildInstancePath turns it into the
     * dimension string.
     */
    private long currentIndex = 0;
    private boolean redefined = false;
    private boolean implicit = false;

    /**
     * The two-argument form leaves implicit false; leaves are pushed with it.
     */
    public ComplexTypeInfo(IInstanceObject us_, boolean redefined_) {
      this.instanceObject = us_;
      this.redefined = redefined_;
    }

    public ComplexTypeInfo(IInstanceObject us_, boolean redefined_, boolean implicit_) {
      this.instanceObject = us_;
      this.redefined = redefined_;
      this.implicit = implicit_;
    }

    public IInstanceObject getInstanceObject() {
      return this.instanceObject;
    }

    public void incrementCurrentIndex() {
      this.currentIndex++;
    }

    public long getCurrentIndex() {
      return this.currentIndex;
    }

    public boolean isRedefined() {
      return this.redefined;
    }

    public boolean isImplicit() {
      return this.implicit;
    }
  }

  /**
   * Enhanced template class to cover the traversal requirements related with the production/consumption jobs
   */
  private static class EnhancedTemplate extends InstanceTemplate {

    private static final long serialVersionUID = -8043143110298634099L;
    private boolean productionTemplate = false;
    /**
     * Never set, so the consumption checks in the structure hooks are always false.
     */
    private final boolean consumptionTemplate = false;

    public EnhancedTemplate(IInstanceTemplate template_) {
      super(template_);
    }

    public boolean isProductionTemplate() {
      return this.productionTemplate;
    }

    public boolean isConsumptionTemplate() {
      return this.consumptionTemplate;
    }

    public void setProductionTemplate(boolean productionTemplate_) {
      this.productionTemplate = productionTemplate_;
    }
  }
}
