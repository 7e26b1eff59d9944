package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.SFCCodegenControllerA;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.GenerateSourceElementsVisitorSFC;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.swt.widgets.Display;

public class PowerflowVWInstanceSFC extends APowerflowVWInstance {

  /** Logger. */
  private static Logger _logger = null;

  /** The sfcPf diagram. */
  private SFCDiagram _sfcPfDiagram;

  private Map<String, Link> _fqvnLinkMap = null;
  private Map<Link, Step> _stepsXVarLinks = null;

  private List<ASourceElementSFC> _aSourceElements;

  private boolean _initialStepsXupdateNeeded = true;

  public PowerflowVWInstanceSFC(String toolHandle, Program pou, IPlatformInstanceTreeNode node) {
    super(toolHandle, pou, node);

    //Get sfc model copy for pf
    _sfcPfDiagram = SourceFileUtils.getSfcDiagramModelCopyForPf(pou);

    // This relies on getPou() already being set by the super constructor. It reads the code
    // section of the POU's syntax tree.
    initializeSourceElements();

    //get stepsXvarlinks map
    Map<String, String> stepNames =
        HalPouSourceUtils.getSfcStepJumpIdName(pou.getId(), pou.getProject());

    // This must run after the diagram copy is taken. The returned steps belong to _sfcPfDiagram,
    // so setActive marks the copy that the powerflow view shows, not the editor model.
    _stepsXVarLinks =
        SFCCodegenControllerA.getStepActiveVarLinks(getRoot().getLink(), _sfcPfDiagram, stepNames);

    //add to watchlist
    createWatchList(getToolHandle());
    // The watch list has to exist before the step variables can be inserted into it.
    setVariableWatch();
    createWatchValuesforActiveStep();

    //create map for cache
    _fqvnLinkMap = new HashMap<String, Link>();
  }

  /**
   * Creates the watch values for step vars.
   */
  private void createWatchValuesforActiveStep() {
    WatchList watchList = getWatchList();

    for (Link stepActiveVarlink : _stepsXVarLinks.keySet()) {

      WatchedVariable newVar = ModelFactoryImpl.init().createWatchedVariable();
      newVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
      newVar.setLink(stepActiveVarlink);

      // Step variables are added only while the list holds fewer than 499 entries. Variables
      // beyond that are left out without notice and their steps never change state. Index 0 puts
      // each new variable at the front of the list.
      if (watchList.getVariables().size() < 499) { // only while the watch list has fewer than 499 entries
        VariableWatchLogicControl.getInstance().addVariableToWatchListWithIndex(newVar, watchList, 0, true); // 0 = index of new node
      }
    }

  }


  public EditPartViewer getEditPartViewer() {
    SfcPowerFlowView sfcPowerFlowView = (SfcPowerFlowView) getView();
    return sfcPowerFlowView.getGraphicalViewer();
  }

  public static Logger getLogger() {
    if (_logger == null) {
      _logger = PlatformCorePlugin.getLogger(PowerflowVWInstanceSFC.class);
    }
    return _logger;
  }

  /**
   * Adds the default displayer. Specifies type of displayer according to used
   * sourceElements and variable types. Enables displayed format to be
   * formattable.
   * 
   * @param clear
   * whether the existing displayers are cleared first
   */
  @Override
  public void addDefaultDisplayers(boolean clear) {

    if (clear) {
      //delete old displayers
      clearDisplayers();
    }
    for (ASourceElementSFC element : _aSourceElements) {
      if (element instanceof ActiveSourceElementSFC) { //set conditions
        addNewDisplayer(null, /*sourceElement*/(ActiveSourceElementSFC) element, /*format*/null);
      }
    }
    getEditPartViewer().getContents().refresh();
  }


  public void addNewDisplayer(Class<ADisplayerSFC> displayerType,
      ActiveSourceElementSFC sourceElement, FormatTypes format) {
    ADisplayerSFC displayer = null;
    try {
      if (displayerType == null) {
        Class dispClass = PowerflowVWController.getInstance().getDisplayerClass(sourceElement);
        displayer = (ADisplayerSFC) dispClass.newInstance();
      }
      else {
        displayer = displayerType.newInstance();
      }
    }
    catch (InstantiationException e) {
      getLogger().error(e.toString());
    }
    catch (IllegalAccessException e) {
      getLogger().error(e.toString());
    }

    // The displayer is kept only if it supports the element's type. Otherwise it is disposed and
    // never added to the displayers or the watch list.
    if (displayer.isTypeSupported(/*type*/sourceElement.getType())) {

      displayer.setPowerflowInstance(this);

      // A format is applied only to formattable displayers. A null format keeps the displayer's
      // own default.
      if (displayer instanceof IFormattableDisplay && format != null) {
        ((IFormattableDisplay) displayer).setFormat(format);
      }

      displayer.create(/*SourceElement*/sourceElement);

      getDisplayers().add(displayer);

      // An empty displayer is registered but gets no watched variable; isDisplayerVisible reports
      // it as hidden.
      if (displayer instanceof EmptyDisplayerSFC) {
        return;
      }
      Link link = sourceElement.getLink(getRoot());
      WatchedVariable var =
          sourceElement.createWatchedVariables(link, getWatchedNodesMap(), getWatchList());

      if (var != null) {
        displayer.setWatchedVariable(var);

        // If the link is already watched, the last known value is shown at once instead of waiting
        // for the next update.
        if (getPowerflowManager().getMapVal().get(var.getLink()) != null) {// is in the list of the
          // watched values already
          AFormattableValue val = (AFormattableValue) getPowerflowManager().getMapVal().get(var.getLink());
          displayer.setValue(val.getValue());
        }
      }
    }
    else {
      displayer.dispose();
    }
  }

  @Override
  public void cleanupOnOpening() {
    super.cleanupOnOpening();
    _sfcPfDiagram = null;
    // Only the diagram is dropped here; the source elements and link maps stay in place.
    _initialStepsXupdateNeeded = true;

  }

  /**
   * Adds the default displayer. Specifies type of displayer according to used
   * sourceElements and variable types.
   */
  @Override
  public void addDefaultDisplayers() {
    addDefaultDisplayers(true);
  }

  @Override
  public void refreshView() {
    if (this.getView() != null) {
      this.getView().refresh();
    }
  }

  /**
   * Removes the displayer from all active source elements and from the list of
   * displayers, clears its watched variable and removes it from the view.
   * 
   * @param displayer
   * the displayer
   */
  @Override
  public void removeDisplayer(AADisplayer displayer) {

    for (ASourceElementSFC element : _aSourceElements) {
      if (element instanceof ActiveSourceElementSFC) {
        ((ActiveSourceElementSFC) element).getDisplayers().remove(displayer);
      }
    }

    getDisplayers().remove(displayer);

    // Passing null detaches the displayer from the watched-nodes result map, so it stops receiving
    // values.
    displayer.setWatchedVariable(/*var*/null);// remove from Watched nodes result map

    this.getView().removeDisplayerFromView(displayer);//removeDisplayerFromView

    getEditPartViewer().getContents().refresh();
  }

  @Override
  public void cleanup() {

    super.cleanup();

    for (ASourceElementSFC elem : _aSourceElements) {
      elem.setView(null);
    }

    _aSourceElements.clear();

    _sfcPfDiagram = null;
    _stepsXVarLinks = null;
    // The cache is emptied rather than set to null, while the step map is set to null. A runnable
    // still queued from updateValues would then fail on the null map.
    _fqvnLinkMap.clear();
  }

  /**
   * Returns the sfcPf diagram.
   * 
   * @return the sfcPf diagram
   */
  public SFCDiagram getSfcPfDiagram() {
    return _sfcPfDiagram;
  }

  @Override
  public void handleValuesReceived(WatchedValues values) {
    // The step state is changed on the SWT UI thread because the diagram model feeds the graphical
    // viewer. The runnable runs later, so the watch list may already be gone by then;
    // updateStepsActiveState checks for that first.
    Display.getDefault().asyncExec(() -> updateStepsActiveState(values));

  }

  /**
   * Update steps active state according to the received values
   * 
   * @param values
   */
  private void updateStepsActiveState(WatchedValues values) {

    if (getWatchList() == null) {
      return;
    }

    //values of step vars received -> update steps active state of the sfcPf diagram

    //iterate list of received values
    for (WatchedValue watchedValue : values.getValues()) {

      //get FQVN of the value
      String watchValueFQVN = watchedValue.getFullyQualifiedVariableName();

      //check if the FQVN is already cached, otherwise cache it and skip this value
      if (!_fqvnLinkMap.containsKey(watchValueFQVN)) {
        addToFQVNLinkCache(watchValueFQVN);
        // The first value of each name is only used to fill the cache and is not applied to a
        // step. The step picks up its state from the next value delivered for that name. A name
        // with no matching watched variable is never cached, so the watch list is searched again
        // each time it arrives.
        continue;
      }

      //find link of stepActive var
      Link stepXLink = _fqvnLinkMap.get(watchValueFQVN);

      //find step of sfcPf
      Step step = _stepsXVarLinks.get(stepXLink);

      // The value belongs to a watched variable that is not a step-active flag.
      if (step == null) {
        continue;
      }

      //update step activeState
      AValue aValue = watchedValue.getValue();
      setActiveStepValue(step, aValue);

    }

  }

  /**
   * Add the given watchedVariable FQVN to the fqvn link map
   * 
   * @param watchValueFQVN
   */
  private void addToFQVNLinkCache(String watchValueFQVN) {

    EList<WatchedVariable> watchedVariables = getWatchList().getVariables();

    // This is a linear search; only the first variable with an equal fully qualified name is
    // cached.
    for (WatchedVariable watchedVariable : watchedVariables) {

      if (watchedVariable.getFullyQualifiedName().equals(watchValueFQVN)) {
        _fqvnLinkMap.put(watchValueFQVN, watchedVariable.getLink());
        break;
      }
    }

  }

  /**
   * Update values.
   * 
   * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance#updateValues()
   */
  @Override
  public void updateValues() {

    super.updateValues();

    // The flag is cleared only once the runnable has run with values present. Until then, each
    // call queues another runnable that tries the same full pass over the received values.
    if (_initialStepsXupdateNeeded) { // first try -> update cache
      Display.getDefault().asyncExec(new Runnable() {

        @Override
        public void run() {
          if (getPowerflowManager() == null) {
            return;
          }
          Map<Link, AFormattableValue> vwValues =
              getPowerflowManager().getVWValues(getToolHandle());

          if (vwValues == null) {
            return; // no values received
          }

          Iterator<Entry<Link, AFormattableValue>> iterator = vwValues.entrySet().iterator();

          Entry<Link, AFormattableValue> entry;
          while (iterator.hasNext()) {

            entry = iterator.next();
            Link stepXLink = entry.getKey();

            //find step of sfcPf
            Step step = _stepsXVarLinks.get(stepXLink);

            // Values for variables that are not step-active flags are ignored.
            if (step == null) {
              continue;
            }

            //update steps active state
            AValue aValue = entry.getValue().getValue();
            setActiveStepValue(step, aValue);
          }

          //set property to false
          _initialStepsXupdateNeeded = false;
        }
      });

    }

  }

  @Override
  public void addDefaultDisplayer(AASourceElement element) {
    addNewDisplayer(null, (ActiveSourceElementSFC) element, null);
    getEditPartViewer().getContents().refresh();
  }

  @Override
  protected void initializeSourceElements() {
    GenerateSourceElementsVisitorSFC visitor;
    visitor = new GenerateSourceElementsVisitorSFC();

    TextNode pouNode =
        AccessHalUtility.getInstance().getCorrrectAstSection(getPou(),
            EditorSections.CODE_SECTION.name());
    pouNode.apply(visitor);
    _aSourceElements = visitor.getSourceElements();
  }

  /**
   * Checks if is displayer visible.
   * 
   * @param displayer
   * the displayer
   * @return the boolean
   */
  @Override
  public Boolean isDisplayerVisible(AADisplayer displayer) {
    if (displayer instanceof EmptyDisplayerSFC) {
      return false;
    }
    return true;
  }

  private void setActiveStepValue(Step step, AValue aValue) {
    // Every step-active variable is expected to deliver a BoolValue. The cast through Object
    // satisfies the compiler, but a value of any other type fails here with a ClassCastException.
    BoolValue boolValue = (BoolValue) (Object) aValue;
    boolean activeStep = boolValue.getValue();
    step.setActive(activeStep);
  }

  @Override
  public void refreshViewPort() {
  }

  public List<ASourceElementSFC> getSourceElements() {
    return _aSourceElements;
  }


}
