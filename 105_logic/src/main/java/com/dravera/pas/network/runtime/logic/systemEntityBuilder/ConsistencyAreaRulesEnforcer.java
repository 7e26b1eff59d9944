/*
 * Repartitions a consumption whose elements fail the size check against its Fsst into consumptions
 * that pass it, keeping elements of one consistency area together where possible.
 * enforceConsistencyAreaRules groups elements by the Production their mapped production element
 * belongs to. It places each group into the first accumulated consumption that still passes the
 * check, or into a new one. Groups that are too big are regrouped by containing complex type or
 * logical address, and any piece that still fails becomes an error marker and a RuntimeException.
 * Valid bits that end up in several consumptions are then cloned so each consumption owns its own
 * copy. validConsumptions, counter and _buildMessages persist across calls on one instance, while
 * vbMap and cloneToOriginalMap are rebuilt per call and released by tidyUp.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

public class ConsistencyAreaRulesEnforcer
{

  /**
   * Accumulates across calls and is returned as the same list object, so callers see consumptions
   * from earlier calls too; findConsThatCanAccomodate also searches them in insertion order.
   */
  private List<Consumption> validConsumptions = new ArrayList<Consumption>();
  /**
   * Keyed by the mapped link of a consumption element; the value's parent data flow node
   * identifies the Production, that is the consistency area, the element belongs to.
   */
  private Map<Link, Element> _productionLogicalAddressProductionElement;
  private PilzDevice _destinationDevice;
  private List<String> _buildMessages = new ArrayList<String>();
  /**
   * Suffix for generated consumption names, never reset, so names stay unique per instance:
   * "Cons_0", "Cons_1", and so on.
   */
  private int counter = 0;
  /**
   * Valid-bit element to the consumptions holding it, in insertion order; the first consumption
   * keeps the original and the others receive clones.
   */
  private Map<Element, List<Consumption>> vbMap;
  /**
   * Clone to the valid bit it was copied from, filled by reindexValidBits and exposed through
   * getCloneMap.
   */
  private Map<Element, Element> cloneToOriginalMap;
  /**
   * Translates an element's logical address into the link used as key both for production lookup
   * and for grouping by type.
   */
  private Map<Link, Link> _networkMappings;
  private Fsst fsst;
  private static Logger logger = null;

  /**
   * Lazily creates the logger on first use; the check is not synchronized.
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(ConsistencyAreaRulesEnforcer.class);
    }
    return logger;
  }

  /**
   * Returns validConsumptions. A consumption that already fits is added unchanged; otherwise it is
   * not added itself, and its elements are moved into new or existing consumptions and renamed.
   * Throws once all groups are processed if any piece could not be made to fit.
   */
  public List<Consumption> enforceConsistencyAreaRules(Consumption consumption, Map<Link, Element> logicalAddressProductionElement, PilzDevice destinationDevice,
    Map<Link, Link> networkMappings, IPasProject currentProject)
  {
    // Reset per call so step 2 only reindexes valid bits placed during this call.
    vbMap = new LinkedHashMap<Element, List<Consumption>>();

    _networkMappings = networkMappings;
    _productionLogicalAddressProductionElement = logicalAddressProductionElement;
    _destinationDevice = destinationDevice;

    // Kept in a field because every size check, including those inside findConsThatCanAccomodate,
    // uses the input consumption's Fsst.
    this.fsst = consumption.getFsst();
    // step 1
    if (!NetworkManagerSystemEntityUtils.checkElementsSize(consumption.getElements(), fsst, true))
    {
      List<List<Element>> networkConsumptions = new ArrayList<List<Element>>();
      // Elements whose production element's parent is not a Production are left out of every
      // group.
      networkConsumptions.addAll(sortByConsistencyArea(consumption));
      for (List<Element> elements : networkConsumptions)
      {

        // First fit: a whole consistency area goes into an existing consumption if the combined
        // list still passes, else into a new one.
        if (NetworkManagerSystemEntityUtils.checkElementsSize(elements, fsst, true))
        {
          Consumption cons = findConsThatCanAccomodate(elements);
          // handle case of found element
          if (cons != null)
          {
            // add to found element
            updateConsumptionDetails(cons, elements);
          }
          // create new consumption
          else
          {
            createConsumption(consumption, elements);
          }
        }
        // handle case of a consistency area too big for one consumption
        else
        {
          // Collected per oversized area so that the warning below depends only on whether this
          // area's pieces all fitted.
          List<String> buildFailureMessages = new ArrayList<String>();
          List<List<Element>> typeSortedLists = new ArrayList<List<Element>>();
          // Splits the area into one list per complex type or scalar address, each carrying its
          // valid bit when that bit lies in the same area.
          typeSortedLists.addAll(sortByType(elements, currentProject));
          for (List<Element> sortedElement : typeSortedLists)
          {
            if (NetworkManagerSystemEntityUtils.checkElementsSize(sortedElement, fsst, true))
            {
              Consumption cons = findConsThatCanAccomodate(sortedElement);
              // handle case of found element
              if (cons != null)
              {
                // add to found element
                updateConsumptionDetails(cons, sortedElement);
              }
              // create new consumption
              else
              {
                createConsumption(consumption, sortedElement);
              }
            }
            else
            {
              addBuildFailMessage(sortedElement, buildFailureMessages, currentProject);
            }
          }

          // display warning only when all elements fit after splitting
          // by data type
          if (buildFailureMessages.isEmpty() == true)
          {
            // All pieces were placed, so the area is only reported as split, not as a failure.
            displayWarning(elements);
          }
          else
          {
            // Deferred to the instance list so every failing area is reported before the exception
            // is thrown.
            _buildMessages.addAll(buildFailureMessages);
          }
        }
      }
      // Creates one error marker per message and throws if there are any, which skips step 2 and
      // the return.
      addBuildMessagesToBuildView();
    }
    else
    {
      // Nothing was registered in vbMap for this consumption, so step 2 leaves it untouched.
      addConsumption(consumption);
    }
    // step 2
    reindexValidBits(vbMap.keySet());

    return this.validConsumptions;
  }

  /**
   * For each valid bit held by more than one consumption, the first consumption keeps the original
   * and each later one gets an EcoreUtil copy at the same position. Example: V in A, B and C
   * leaves A with V, and B and C with their own clones, both mapped to V.
   */
  private void reindexValidBits(Set<Element> allValidBits)
  {
    // Rebuilt each call, so getCloneMap reflects only the latest enforcement.
    this.cloneToOriginalMap = new LinkedHashMap<Element, Element>();
    for (Element orginalValidBit : allValidBits)
    {
      List<Consumption> consumptionList = this.vbMap.get(orginalValidBit);

      // process all other consumptions
      if (consumptionList.size() > 1)
      {
        for (int i = 1; i < consumptionList.size(); i++)
        {
          EList<Element> currentConsumptionelements = consumptionList.get(i).getElements();
          // The original is present because every consumption recorded in vbMap also had the
          // element added to its list.
          int indexOf = currentConsumptionelements.indexOf(orginalValidBit);

          // clone
          Element clone = EcoreUtil.copy(currentConsumptionelements.get(indexOf));
          this.cloneToOriginalMap.put(clone, orginalValidBit);
          // Removing and re-adding at the same index keeps the positions of all other elements,
          // and therefore their indices, unchanged.
          currentConsumptionelements.remove(indexOf);
          currentConsumptionelements.add(indexOf, clone);

          // update the index
          clone.setIndex(indexOf);

          // iterate over all other elements sharing the same original
          // valid bit and assign the new clone
          reassignValidBitToElements(currentConsumptionelements, clone, orginalValidBit);
        }
      }

      // process the first occurence of the original valid bit
      EList<Element> currentConsumptionelements = consumptionList.get(0).getElements();
      // Reset because adding the shared bit to a later consumption overwrote its index with that
      // consumption's position.
      orginalValidBit.setIndex(currentConsumptionelements.indexOf(orginalValidBit));
    }
  }

  /**
   * Compares by identity, and points both the valid bit and the valid extension of matching data
   * elements at the clone.
   */
  private void reassignValidBitToElements(EList<Element> currentConElements, Element clone, Element original)
  {
    for (Element element : currentConElements)
    {
      if (element == clone)
      {
        continue;
      }
      Element validBit = element.getValidBit();
      if (validBit != null && validBit == original)
      {
        element.setValidBit(clone);
        element.setValidExtension(clone);
      }
    }
  }

  /**
   * Null before the first enforcement and after tidyUp.
   */
  public Map<Element, Element> getCloneMap()
  {
    return this.cloneToOriginalMap;
  }

  /**
   * Releases both maps; a later enforceConsistencyAreaRules call recreates them.
   */
  public void tidyUp()
  {
    this.vbMap.clear();
    this.vbMap = null;
    this.cloneToOriginalMap.clear();
    this.cloneToOriginalMap = null;
  }

  /**
   * Data elements are renamed and appended. A valid bit is recorded in vbMap and appended only if
   * the consumption does not already hold it, since several data elements may share it.
   */
  private void updateConsumptionDetails(Consumption existingConsumption, List<Element> sortedElements)
  {
    for (Element currentElement : sortedElements)
    {
      if (isValid(currentElement.getElementName()) == false)
      {
        String currentElementName = currentElement.getElementName();
        // Keeps the name from the ".prj::" marker onward and swaps the prefix, e.g.
        // "Cons.prj::a.b" moved into "Cons_1" becomes "Cons_1.prj::a.b"; a name without the marker
        // makes substring throw.
        String elementNameStrippedOfOriginalConsumptionPrefix =
          currentElementName.substring(currentElementName.indexOf(".prj::"), currentElementName.length());
        currentElement.setElementName(existingConsumption.getConsumptionName() + elementNameStrippedOfOriginalConsumptionPrefix);
        // The size before the add equals the new element's position, so index and list position
        // stay in step.
        currentElement.setIndex(existingConsumption.getElements().size());
        existingConsumption.getElements().add(currentElement);
        currentElement.setParentDataFlowNode(existingConsumption);
      }
      else
      {
        // a valid bit may be shared, add it only once per consumption
        addToVbMap(existingConsumption, currentElement);
        if (!existingConsumption.getElements().contains(currentElement))
        {
          currentElement.setIndex(existingConsumption.getElements().size());
          existingConsumption.getElements().add(currentElement);
          currentElement.setParentDataFlowNode(existingConsumption);
        }
      }
    }
  }

  /**
   * Lists each consumption at most once per valid bit; insertion order decides which consumption
   * keeps the original in reindexValidBits.
   */
  private void addToVbMap(Consumption existingConsumption, Element currentElement)
  {
    List<Consumption> list = this.vbMap.get(currentElement);
    if (list == null)
    {
      list = new ArrayList<Consumption>();
      this.vbMap.put(currentElement, list);
    }
    if (!list.contains(existingConsumption))
    {
      list.add(existingConsumption);
    }
  }

  /**
   * Names the failing piece by its first element: the containing complex type if the link belongs
   * to one, else the link itself. It prefers the PAS namespace and falls back to the link's
   * toString.
   */
  private void addBuildFailMessage(List<Element> complexTypeElements, List<String> buildFailureMessages, IPasProject currentProject)
  {
    Link connnectionLink = _networkMappings.get(SchedulingUtilities.getLogicalAddress(complexTypeElements.get(0)));
    Link containingLogicalAddress =
      LogicalAddressUtils.isPartOfComplexVariable(connnectionLink, currentProject) ? LogicalAddressUtils.getContainingComplexType(connnectionLink, currentProject)
        : connnectionLink;
    String buildFailMessage = Messages.NetworkBuildProvider_BuildFail_ConsistencyRangeCannotBeSplit;
    Object[] bindingsMessage = new Object[1];
    String pasNamespace = NamespaceRetrievalService.getPasNamespaceForLink(containingLogicalAddress, currentProject);
    if (pasNamespace != null)
    {
      bindingsMessage[0] = pasNamespace;
    }
    else
    {
      bindingsMessage[0] = containingLogicalAddress.toString();
    }
    buildFailMessage = NLS.bind(buildFailMessage, bindingsMessage);
    buildFailureMessages.add(buildFailMessage);
  }

  /**
   * Emits an error marker per accumulated message, then aborts with an exception if there were
   * any.
   */
  private void addBuildMessagesToBuildView()
  {
    // generate multiple markers
    for (String msg : this._buildMessages)
    {
      PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, msg, -1, BuildManager.isBuildRunning());
    }
    if (!_buildMessages.isEmpty())
    {
      throw new RuntimeException(ConsistencyAreaRulesEnforcer.class + "variable(s) exist that are too big to be transferred via safetynet");
    }
  }

  /**
   * Creates a consumption named after the input one plus "_" and the counter, with the same Fsst
   * and parent tasks, and moves the given elements into it. Registering it in validConsumptions
   * lets later groups be packed into it.
   */
  private void createConsumption(Consumption existingCons, List<Element> elements)
  {
    Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
    String qualifiedConsumptionName = existingCons.getConsumptionName() + "_" + counter;
    consumption.setConsumptionName(qualifiedConsumptionName);
    consumption.setFsst(existingCons.getFsst());
    consumption.getParentTasks().addAll(existingCons.getParentTasks());
    counter++;
    for (int elementCounter = 0; elementCounter < elements.size(); elementCounter++)
    {
      Element elementWithinConsumption = elements.get(elementCounter);

      // Valid bits keep their name and are recorded in vbMap; data elements get the new
      // consumption's prefix instead.
      if (isValid(elementWithinConsumption.getElementName()) == true)
      {
        elementWithinConsumption.setParentDataFlowNode(consumption);
        String productionOrConsumptionName = elementWithinConsumption.getElementName();
        elementWithinConsumption.setElementName(productionOrConsumptionName);
        elementWithinConsumption.setIndex(consumption.getElements().size());
        consumption.getElements().add(elementWithinConsumption);
        addToVbMap(consumption, elementWithinConsumption);
      }
      else
      {
        elementWithinConsumption.setParentDataFlowNode(consumption);
        String currentElementName = elementWithinConsumption.getElementName();
        String elementNameStrippedOfOriginalConsumptionPrefix =
          currentElementName.substring(currentElementName.indexOf(".prj::"), currentElementName.length());
        // Same prefix swap as in updateConsumptionDetails, using the freshly generated name.
        elementWithinConsumption.setElementName(qualifiedConsumptionName + elementNameStrippedOfOriginalConsumptionPrefix);
        elementWithinConsumption.setIndex(consumption.getElements().size());
        consumption.getElements().add(elementWithinConsumption);
      }

    }
    addConsumption(consumption);
  }

  /**
   * Tests the text after the last '.', e.g. "X.prj::s.__valid_a" gives "__valid_a", so true; a
   * name without '.' is tested whole.
   */
  private boolean isValid(String elementName)
  {
    String suffix = elementName.substring(elementName.lastIndexOf('.') + 1);
    if (suffix.startsWith("__valid"))
    {
      return true;
    }
    return false;
  }

  /**
   * Takes the consistency range name from the Production of the first element's production
   * element, or an empty string if its parent is not a Production. It binds that name with the
   * destination device name and creates a suppressible warning unless one with identical text
   * exists.
   */
  private void displayWarning(List<Element> elements)
  {
    Link foundLink = _networkMappings.get(SchedulingUtilities.getLogicalAddress(elements.get(0)));
    Element prodElem = _productionLogicalAddressProductionElement.get(foundLink);
    DataFlowNode parentDataFlowNode = prodElem.getParentDataFlowNode();
    String consistencyRangeName = "";
    if (parentDataFlowNode instanceof Production)
    {
      Production prod = (Production) parentDataFlowNode;
      consistencyRangeName = prod.getConsistencyRangeName();
    }

    String sourceDeviceName = _destinationDevice.getDeviceName();
    String buildFailMessage = Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit;
    Object[] bindingsMessage = new Object[2];
    bindingsMessage[0] = consistencyRangeName;
    bindingsMessage[1] = sourceDeviceName;
    buildFailMessage = NLS.bind(buildFailMessage, bindingsMessage);
    if (!isWarningAlreadyDisplayed(buildFailMessage))
    {
      PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, buildFailMessage, null,
        Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit_No_Parameters);
    }
  }


  /**
   * Inspects only problem markers placed directly on the project's pasproject.config file, without
   * subtypes. On CoreException it logs and returns false, so the warning is still created.
   */
  private boolean isWarningAlreadyDisplayed(String warningMessage)
  {
    boolean isMsgFound = false;
    try
    {
      IFile file =
        PlatformLogicPlugin.getProjectManager().getPasProject(_destinationDevice).getSrcFile("pasproject.config");
      IMarker[] markers = file.findMarkers("org.eclipse.core.resources.problemmarker", false, IResource.DEPTH_ZERO);
      for (int i = 0; i < markers.length; i++)
      {
        if (warningMessage.equals(markers[i].getAttribute(IMarker.MESSAGE)))
        {
          isMsgFound = true;
          break;
        }
      }
    }
    catch (CoreException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e.fillInStackTrace());
    }
    return isMsgFound;
  }

  /**
   * The LinkedHashMap keeps groups in the order their Production is first seen, and elements in
   * their original order within a group.
   */
  private Collection<List<Element>> sortByConsistencyArea(Consumption consumption)
  {
    Map<Production, List<Element>> productionsCreated = new LinkedHashMap<Production, List<Element>>();
    for (Element elem : consumption.getElements())
    {
      Link logicalAddress = _networkMappings.get(SchedulingUtilities.getLogicalAddress(elem));
      Element productionElement = _productionLogicalAddressProductionElement.get(logicalAddress);
      // Every element's mapped link must have a production element, else this dereference fails.
      if (productionElement.getParentDataFlowNode() instanceof Production)
      {
        Production production = (Production) productionElement.getParentDataFlowNode();
        if (productionsCreated.containsKey(production))
        {
          productionsCreated.get(production).add(elem);
        }
        else
        {
          List<Element> newList = new ArrayList<Element>();
          newList.add(elem);
          productionsCreated.put(production, newList);
        }
      }
    }
    return productionsCreated.values();
  }

  /**
   * Also used by the fitting path and by createConsumption, so all accepted consumptions end up in
   * the same list.
   */
  public void addConsumption(Consumption cons)
  {
    validConsumptions.add(cons);

  }

  /**
   * Elements of a complex variable are pooled under the containing type's link. Other data
   * elements each get a list keyed by their own link, which replaces any earlier list for that
   * link. Valid bits join only through a data element that references them.
   */
  private Collection<List<Element>> sortByType(List<Element> toBeSorted, IPasProject currentProject)
  {
    Map<Link, List<Element>> typesList = new LinkedHashMap<Link, List<Element>>();
    // Only valid bits present in this group may be attached, matched by name ignoring case, so
    // bits from other areas are not pulled in.
    ArrayList<String> validBits = getValidBits(toBeSorted);
    List<Element> singleType;
    for (Element conElem : toBeSorted)
    {

      Link connnectionLink = _networkMappings.get(SchedulingUtilities.getLogicalAddress(conElem));
      if (LogicalAddressUtils.isPartOfComplexVariable(connnectionLink, currentProject))
      {
        singleType = new ArrayList<Element>();
        Link containingLogicalAddress =
          LogicalAddressUtils.getContainingComplexType(connnectionLink, currentProject);
        if (typesList.containsKey(containingLogicalAddress))
        {
          singleType = typesList.get(containingLogicalAddress);
        }
        else
        {
          singleType = new ArrayList<Element>();
        }
        singleType.add(conElem);

        Element validExtension = conElem.getValidExtension();
        if (validExtension != null)
        {
          if (connectionHasValidBit(validBits, conElem.getValidBit()))
          {
            // Several members of one complex variable can share a valid bit; it is added to the
            // type list once.
            if (!singleType.contains(conElem.getValidBit()))
            {
              singleType.add(conElem.getValidBit());
            }
          }
        }
        typesList.put(containingLogicalAddress, singleType);
      }
      else
      {
        List<Element> newList = new ArrayList<Element>();
        if (isValid(conElem.getElementName()) == false)
        {
          newList.add(conElem);
          if ((conElem.getValidExtension() != null) && (connectionHasValidBit(validBits, conElem.getValidBit())))
          {
            newList.add(conElem.getValidBit());
          }
          typesList.put(connnectionLink, newList);
        }
      }
    }
    return typesList.values();
  }

  private ArrayList<String> getValidBits(List<Element> toBeSorted)
  {
    ArrayList<String> validBits = new ArrayList<String>();
    for (Element toCheck : toBeSorted)
    {
      if (isValid(toCheck.getElementName()) == true)
      {
        validBits.add(toCheck.getElementName());
      }
    }
    return validBits;
  }

  private boolean connectionHasValidBit(List<String> validBits, Element validBit)
  {
    for (String toCheck : validBits)
    {
      if (toCheck.equalsIgnoreCase(validBit.getElementName()))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks the union of an existing consumption's elements and the candidate list, in insertion
   * order, and returns the first that passes. An element in both lists is counted twice. Returns
   * null when there are no consumptions or none fits.
   */
  private Consumption findConsThatCanAccomodate(List<Element> list)
  {
    if (validConsumptions.size() > 0)
    {
      for (Consumption cons : validConsumptions)
      {
        List<Element> allElems = new ArrayList<Element>();
        allElems.addAll(cons.getElements());
        allElems.addAll(list);
        if (NetworkManagerSystemEntityUtils.checkElementsSize(allElems, fsst, true))
        {
          return cons;
        }
      }
    }
    return null;
  }
}
