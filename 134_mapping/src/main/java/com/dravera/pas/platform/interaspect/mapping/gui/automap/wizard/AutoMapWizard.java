/*
 * Drives the two-step auto map flow. The constructor collects and sorts every provider's auto
 * mappings up front and hands them to the first page. When the dialog switches to the second page,
 * the mappings checked on page one are matched and passed to page two. On finish, each mapping
 * selected on page two becomes a mapping object, and all of them are created in the project in one
 * call. The wizard must be registered as a page-changed listener on its dialog, or page two never
 * receives matches.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingObject;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard to create all mappings of selected type.
 */
public class AutoMapWizard extends Wizard implements IPageChangedListener {
  private IPasProject pasProject;
  private AutoMappingListWizardPage pageOne;
  private MatchedAutoMappingListWizardPage pageTwo;
  /**
   * Created once and reused each time page two is entered, so matching reruns whenever the user
   * goes back, changes the checks and advances again.
   */
  private AutoMappingMatcher matcher;

  /**
   * Standard constructor
   * 
   * @param pasProject
   *          The selected PAS project.
   * @param context
   *          The context containing the selected values.
   */
  public AutoMapWizard(IPasProject pasProject, Map<String, Object> context) {
    this.pasProject = pasProject;
    AutoMappingCollector collector = new AutoMappingCollector(pasProject);
    List<AutoMapping> autoMappings = collector.collectAutoMappings(context);
    pageOne = new AutoMappingListWizardPage(autoMappings);
    pageTwo = new MatchedAutoMappingListWizardPage();
    matcher = new AutoMappingMatcher(pasProject);
    setWindowTitle(PluginTexts.AutoMapWizard_WindowTitle);
  }

  @Override
  public void addPages() {
    addPage(pageOne);
    addPage(pageTwo);
  }

  @Override
  public boolean performFinish() {
    List<MatchedAutoMapping> selected = pageTwo.getSelectedMatchedAutoMappings();
    List<MappingObject> mappingObjects = new LinkedList<>();
    for (MatchedAutoMapping matchedAutoMapping : selected) {
      mappingObjects.add(toMappingObject(matchedAutoMapping));
    }
    MappingUtilities.createMappings(pasProject, mappingObjects, true);
    return true;
  }

  @Override
  public void pageChanged(PageChangedEvent event) {
    // An identity comparison is enough because this is the page instance added in addPages; moving
    // back to page one leaves page two's matches untouched.
    if (event.getSelectedPage() == pageTwo) {
      List<AutoMapping> selected = pageOne.getSelectedAutoMappings();
      List<MatchedAutoMapping> matches = matcher.matchAutoMappings(selected);
      pageTwo.setMatchedAutoMappings(matches);
    }
  }

  /**
   * Transform the matched auto mapping into a mapping object.
   * 
   * @param matchedAutoMapping
   *          The matched auto mapping
   * @return The mapping object
   */
  private MappingObject toMappingObject(MatchedAutoMapping matchedAutoMapping) {
    AutoMapping autoMapping = matchedAutoMapping.getAutoMapping();
    String target = autoMapping.getTarget();
    NamedVariable leftNamedVariable = matchedAutoMapping.getMatch();
    NamedVariable rightNamedVariable = autoMapping.getSource();
    // The match becomes the left side. When no match was found, the target name or type string
    // stands in for the left name and the left variable stays null.
    String leftName = (leftNamedVariable == null) ? target : leftNamedVariable.getName();
    String rightName = (rightNamedVariable == null) ? null : rightNamedVariable.getName();
    IMAbstractVariable leftVariable = (leftNamedVariable == null) ? null : leftNamedVariable.getVariable();
    IMAbstractVariable rightVariable = rightNamedVariable.getVariable();
    // A mapping type is derived from the two variables' aspect IDs only when both exist; otherwise
    // the typed mapping carries a null type.
    CompleteMappingEditorConstants.MappingType type;
    if ((leftVariable != null) && (rightVariable != null)) {
      type = CompleteMappingEditorConstants.MappingType.getByAspectIDs(leftVariable.getAspectID(), rightVariable.getAspectID());
    } else {
      type = null;
    }
    TypedMapping mapping = new TypedMapping(type, leftName, rightName);
    return new MappingObject(mapping, leftVariable, rightVariable);
  }
}
