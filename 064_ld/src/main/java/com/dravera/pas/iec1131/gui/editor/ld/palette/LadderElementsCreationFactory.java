/*
 * Builds the content of the ladder palette. It makes a fixed list of contact, coil, comparison,
 * jump and return entries, and a map from group display name to ladder blocks taken from the
 * project's libraries. getOrderedLibElements drives the second path: library elements are
 * filtered, sorted by name and wrapped as LadderBlock objects. Those without icons get one, and
 * addToGroup sends each into its group list; standard function names follow with their own
 * sorting. addGroupsToHashMap then registers the lists in a fixed display order. The group lists
 * and the map are instance fields shared by all these steps.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryAdapter;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.library.IconPair;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.gef.palette.PaletteEntry;

/**
 * a factory class , which fills the LD Palette drawer with LADDER related elements and groups them .
 */
public class LadderElementsCreationFactory {
    
  /**
   * A LinkedHashMap keeps insertion order, so the groups come out in the order addGroupsToHashMap
   * puts them, not in hash order; the values are the very list objects declared below.
   */
  private Map<String, List<LadderBlock>> _orderedByGroup = new LinkedHashMap<>();

  /**
   * Each group list keeps blocks in the order addToGroup appends them, which is why both loaders
   * sort their elements before adding.
   */
  private List<LadderBlock> _generalSTBlocks = new ArrayList<>();
  private List<LadderBlock> _generalFSBlocks = new ArrayList<>(); 
  private List<LadderBlock> _hardwareRelatedBlocks = new ArrayList<>(); 
  private List<LadderBlock> _pressBlocks = new ArrayList<>();
  private List<LadderBlock> _pss4000SystemBlocks = new ArrayList<>(); 
  private List<LadderBlock> _standard1131Blocks = new ArrayList<>();
  private List<LadderBlock> _burnerControlBlocks = new ArrayList<>(); 
  private List<LadderBlock> _roboticsControlBlocks = new ArrayList<>(); // it's unnecessary
  private List<LadderBlock> _userDefinedBlocks = new ArrayList<>();
  
  /**
   * Orders library elements by name with String.compareTo, which is case-sensitive: "Zeta" sorts
   * before "alpha" because uppercase letters come first.
   */
  private static final Comparator<LibraryElement> LIB_ELEM_COMPARATOR = new LibraryElementComparator();
  private static final Comparator<String> STANDARD_FUNC_COMPARATOR = new StandardFuncComparator();
  /**
   * Matched with equals against the element id, so only an exact, case-sensitive "PID" id is
   * excluded.
   */
  private static final String PID_BLOCK_ID = "PID";
      
  
  /**
   * @param pasProject 
   * @return a list of all LADDER related elements
   */
  public ArrayList<PaletteEntry> getAllLadderRelatedElements(IPasProject pasProject) {
    // Entries are added in a fixed order, and the caller receives them in that order.
    ArrayList<PaletteEntry> entries = new ArrayList<PaletteEntry>();
    // Each entry pairs a localized label and description, the model class from LldPackage it
    // creates, and small and large icons fetched by a system icon key; the key is looked up once
    // per icon size.
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_OpenContact, 
        ResourceMessages.LadderPalette_OpenContactDesc, 
        LldPackage.eINSTANCE.getNormalContact(), 
        LibraryElementIconUtils.getSystemIcon("NORMAL_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("NORMAL_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_ClosedContact,
        ResourceMessages.LadderPalette_ClosedContactDesc,
        LldPackage.eINSTANCE.getNegatedContact(), 
        LibraryElementIconUtils.getSystemIcon("NEGATED_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("NEGATED_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_OpenCoil,
        ResourceMessages.LadderPalette_OpenCoilDesc,
        LldPackage.eINSTANCE.getNormalCoil(), 
        LibraryElementIconUtils.getSystemIcon("NORMAL_COIL").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("NORMAL_COIL").getLargeIcon()));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_ClosedCoil,
        ResourceMessages.LadderPalette_ClosedCoilDesc,
        LldPackage.eINSTANCE.getNegatedCoil(), 
        LibraryElementIconUtils.getSystemIcon("NEGATED_COIL").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("NEGATED_COIL").getLargeIcon()));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_LatchCoil,
        ResourceMessages.LadderPalette_LatchCoilDesc,
        LldPackage.eINSTANCE.getSetCoil(),
        LibraryElementIconUtils.getSystemIcon("SET_COIL").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("SET_COIL").getLargeIcon()));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette__UnLatchCoil,
        ResourceMessages.LadderPalette_UnLatchCoilDesc,
        LldPackage.eINSTANCE.getResetCoil(), 
        LibraryElementIconUtils.getSystemIcon("RESET_COIL").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("RESET_COIL").getLargeIcon()));
      
    // The six comparison contacts follow the plain contacts and coils: equal, not equal, greater,
    // less, greater-or-equal, less-or-equal.
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_EQContact,
        ResourceMessages.LadderPalette_EQContactDesc,
        LldPackage.eINSTANCE.getEQContact(), 
        LibraryElementIconUtils.getSystemIcon("EQ_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("EQ_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_NEContact,
        ResourceMessages.LadderPalette_NEContactDesc,
        LldPackage.eINSTANCE.getNEContact(), 
        LibraryElementIconUtils.getSystemIcon("NE_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("NE_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_GTContact,
        ResourceMessages.LadderPalette_GTContactDesc,
        LldPackage.eINSTANCE.getGTContact(), 
        LibraryElementIconUtils.getSystemIcon("GT_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("GT_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_LTContact,
        ResourceMessages.LadderPalette_LTContactDesc,
        LldPackage.eINSTANCE.getLTContact(), 
        LibraryElementIconUtils.getSystemIcon("LT_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("LT_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_GEContact,
        ResourceMessages.LadderPalette_GEContactDesc,
        LldPackage.eINSTANCE.getGEContact(), 
        LibraryElementIconUtils.getSystemIcon("GE_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("GE_CONTACT").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_LEContact,
        ResourceMessages.LadderPalette_LEContactDesc,
        LldPackage.eINSTANCE.getLEContact(), 
        LibraryElementIconUtils.getSystemIcon("LE_CONTACT").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("LE_CONTACT").getLargeIcon() ));
    // Jump and return close the list.
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_JMP,
        ResourceMessages.LadderPalette_JMPDesc,
        LldPackage.eINSTANCE.getJmp(), 
        LibraryElementIconUtils.getSystemIcon("JMP").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("JMP").getLargeIcon() ));
    entries.add(new PaletteObject(ResourceMessages.LadderPalette_RET,
        ResourceMessages.LadderPalette_RETDesc,
        LldPackage.eINSTANCE.getReturn(), 
        LibraryElementIconUtils.getSystemIcon("RET").getSmallIcon(), 
        LibraryElementIconUtils.getSystemIcon("RET").getLargeIcon() ));
    
    return entries;
  }

  /**
   * fill all lists with blocks and then sort thoes list depend on group
   * 
   * this mehtod set lib elements from both library managements ( R1, R2)
   * and from standard LD functions
   * 
   * @param pasProject
   */
  private void getAllLadderLibraryElements(final IPasProject pasProject) {
    // With no project nothing is loaded and addGroupsToHashMap is skipped, so the first call of
    // getOrderedLibElements then returns an empty map.
    if (Objects.isNull(pasProject)) {
      return;
    }
    LibraryAdapter libraryAccess = new LibraryAdapter();

    // fiil our lists from all librarys
    List<LibraryElement> r2LibraryElements = libraryAccess
      .getAllLibraryElementsFromR2(pasProject);

    // Filters, drops the excluded id, sorts by name and collects before the forEach, so each group
    // list receives its R2 elements in name order.
    r2LibraryElements
      .stream()
      .filter(e -> {
        // The location string decides the group; a group of derived data types is filtered out
        // here along with every element of ElementType.TYPE.
        String libElementLocation = getLibElementLocation(e);
        LadderBlock.LibElemGroup libElemGroup = LadderBlock.LibElemGroup
          .getLibElemGroup(libElementLocation);
        return !e.getElementType().equals(ElementType.TYPE)
          && libElemGroup != LadderBlock.LibElemGroup.PILZ_DERIVED_DATA_TYPES;
      })
      // PID block should not be displayed
      .filter(e -> !e.getId().equals(PID_BLOCK_ID))
      .sorted(LIB_ELEM_COMPARATOR)
      .collect(Collectors.toList())
      .forEach(e -> {
        // The location is computed again because the filter step kept only the element, not the
        // group it found.
        String libElementLocation = getLibElementLocation(e);
        String elementName = e.getElementName();
        LadderBlock ladderLibElem = new LadderBlock(
          pasProject,
          elementName,
          LadderBlock.LibElemGroup.getLibElemGroup(libElementLocation));
        // Icons are looked up by element name for the given project; the result may be null and is
        // checked in handleUserDefinedLibBlocks.
        IconPair iconPair = LibraryElementIconUtils.get(pasProject, elementName);
        // Must come before addToGroup so the block is complete when it reaches its list.
        handleUserDefinedLibBlocks(iconPair, ladderLibElem);
        addToGroup(ladderLibElem);
      });

    // standard 1131 functions together with the R1 function blocks merged into the R2 ones
    List<String> std1131Blocks = libraryAccess.getAllStandard1131Funcs(pasProject);
    // addAll appends the R1 block names to the list returned for the standard functions, so both
    // sets are sorted together by STANDARD_FUNC_COMPARATOR below.
    std1131Blocks.addAll(libraryAccess.mergeR1FBsToR2FBs(pasProject));
    std1131Blocks
      .stream()
      .sorted(STANDARD_FUNC_COMPARATOR)
      .forEach(e -> {
        // Names only ever go to the system-function group or the standard 1131 group here, never
        // to user-defined.
        LadderBlock.LibElemGroup elemGroup = libraryAccess.isPilzSystemFunction(e, pasProject) ?
          LadderBlock.LibElemGroup.PSS4000_SYSTEM_BLOCKS :
          LadderBlock.LibElemGroup.STANDARD_1131_BLOCKS;
        LadderBlock ladderLibElem = new LadderBlock(pasProject, e, elemGroup);
        addToGroup(ladderLibElem);
      });

    // Runs after both loaders so the map points at filled lists; putting an existing key again
    // only replaces the value with the same list.
    addGroupsToHashMap();
  }

  /**
   * @param libElement
   * @return return element's location based on their type. 
   */
  static String getLibElementLocation(LibraryElement libElement) {
    String strElementLocation = null;
    ElementLocationType elementLocationType = libElement.getElementLocationType();
    // A defined location type wins, and its literal becomes the location; only for UNDEFINED does
    // the free-text location of the element apply.
    if (elementLocationType != ElementLocationType.UNDEFINED) {
      strElementLocation = libElement.getElementLocationType().getLiteral();
    } else {
      strElementLocation = libElement.getElementlocation();
    }
    return strElementLocation;
  }

  /**
   * puts the group lists into the ordered map, keyed by their display names.
   */
  private void addGroupsToHashMap() {
    // The order of these puts is the order of the groups in the returned map: standard 1131 first,
    // user-defined last.
    _orderedByGroup.put(ResourceMessages.Standard_1131_Blocks, _standard1131Blocks); 
    _orderedByGroup.put(ResourceMessages.PSS4000_System_Blocks, _pss4000SystemBlocks);
    _orderedByGroup.put(ResourceMessages.Hardware_Related_Blocks, _hardwareRelatedBlocks); 
    _orderedByGroup.put(ResourceMessages.General_FS_Blocks, _generalFSBlocks); 
    _orderedByGroup.put(ResourceMessages.General_ST_Blocks, _generalSTBlocks);
    _orderedByGroup.put(ResourceMessages.Press_Blocks, _pressBlocks);
    _orderedByGroup.put(ResourceMessages.BurnerControl_Blocks, _burnerControlBlocks);

    _orderedByGroup.put(ResourceMessages.UserDefined_Blocks, _userDefinedBlocks);
  }

  /**
   * add the libelemt into relevant group, which is recognised by their Location. 
   * if the libelemt has no known group, then it is considered as an User Defined block. 
   * @param ladderLibElem
   */
  private void addToGroup(LadderBlock ladderLibElem) {
    LadderBlock.LibElemGroup group = ladderLibElem.getGroup();
    // A block with a null group is dropped and appears in no list.
    if (group != null) {
      switch (group) {
      case GENERAL_ST_BLOCKS:
        _generalSTBlocks.add(ladderLibElem);
        break;
      case GENERAL_FS_BLOCKS:
        _generalFSBlocks.add(ladderLibElem);
        break;
      case STANDARD_1131_BLOCKS:
        _standard1131Blocks.add(ladderLibElem);
        break;
      case HARDWARE_RELATED_BLOCKS:
        _hardwareRelatedBlocks.add(ladderLibElem);
        break;
      case PRESS_BLOCKS:
        _pressBlocks.add(ladderLibElem);
        break;
      case PSS4000_SYSTEM_BLOCKS:
        _pss4000SystemBlocks.add(ladderLibElem);
        break;
      case BURNER_CONTROL_BLOCKS:
        _burnerControlBlocks.add(ladderLibElem);
        break;
      // Any group value without its own case lands in the user-defined list.
      default:
        _userDefinedBlocks.add(ladderLibElem);
      }
    }
  }

  /**
   * @param pasProject
   * @return a map , which has the keys by group and sorted values of the associated groups. 
   *        e.g: GeneralFSBlocks (key) -> [ADD, CON, DIV] (value) 
   */
  public Map<String, List<LadderBlock>> getOrderedLibElements(IPasProject pasProject) {
    // Fills the lists first, then returns the field map itself, so a caller changing it changes
    // the factory's state.
    getAllLadderLibraryElements(pasProject);
    return _orderedByGroup;
  }

  /**
   * update users custom lib elements(FBs,FCs) with their relevant icon.
   * @param iconPair
   * @param ladderLibElem
   */
  private void handleUserDefinedLibBlocks(IconPair iconPair, LadderBlock ladderLibElem) {
    // Icons are set only when the block has neither icon and a pair was found; a block with just
    // one icon keeps it unchanged.
    if (ladderLibElem.getSmallIcon() == null && ladderLibElem.getLargeIcon() == null
      && iconPair != null) {
      ladderLibElem.setSmallIcon(iconPair.getSmallIcon());
      ladderLibElem.setLargeIcon(iconPair.getLargeIcon());
    }
  }
  
  /**
   * Compare LibraryElement objects by name.
   *
   */
  private static class LibraryElementComparator implements Comparator<LibraryElement> {
    @Override public int compare(LibraryElement o1, LibraryElement o2) {
      return o1.getElementName().compareTo(o2.getElementName());
    }
  }
  
  

}
