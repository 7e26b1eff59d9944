/*
 * Builds and caches derived data type definitions (structs and arrays) for one project and turns
 * their sub-elements into child block interfaces or child domain objects. A definition is read
 * from the facade's transfer object; if there is none, or its only status is an unrecoverable
 * syntax error, the library AST is parsed instead. Definitions are cached per Link and rebuilt
 * when absent or flagged edited, and each rebuild also refreshes a parallel map of error codes.
 * setDDTEdited marks a cached definition stale, so the next lookup rebuilds it.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject.iec1131MultiErrorCode;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarDDTTransferObject;
import com.dravera.pas.iec1131.logic.logicaladdr.LibraryResolverAstCreator;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/**
 * Holds per-project cache state, so one instance should serve a single project.
 */
public class DDTFactory extends AbstractTypeFactory{

	
	/**
	 * Only the project name is used, to look up the matching IPasProject for the facade and for
	 * the AST fallback.
	 */
	private IProject _project;
	
	/**
	 * Cache of built definitions; null results are never stored, so a missing type is queried
	 * again on every lookup.
	 */
	private Map<Link, DDTDefinition> _ddtDefinitionMap;
	
	/**
	 * Filled only when the facade returns a transfer object, so types built from the AST fallback
	 * have no entry here.
	 */
	private Map<Link, Set<iec1131MultiErrorCode>> _ddtErrorMap;
	
	private IEC1131MultiFacade _iec1131Facade;
	
	/**
	 * Separator used to build dotted interface names such as "Motor.Speed".
	 */
	private final String DOT = ".";
	
	
	/**
	 * The facade is resolved once, here, from the platform project that has the same name.
	 */
	public DDTFactory(IProject project){
		_project = project;
		_ddtDefinitionMap = new HashMap<Link, DDTDefinition>();
		_ddtErrorMap = new HashMap<Link, Set<iec1131MultiErrorCode>>();
		_iec1131Facade = IEC1131MultiFacade.getInstance(
				PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()));
	}
	
	Collection<Link> getAllDDTsDefinedInProject(){
		return _iec1131Facade.getAllDDTs();
	}
	
	/**
	 * Converts the plain type name into the Link key used by the cache.
	 */
	DDTDefinition getDDTDefinition(String ddtName){
		return getDDTDefinition(IEC1131MultiFacade.create1131DDTLinkFromDDTName(ddtName));
	}
	
	/**
	 * Returns the cached definition unless it is missing or flagged edited; in that case the stale
	 * definition and its error codes are dropped first, so the rebuild can store fresh ones.
	 */
	private DDTDefinition getDDTDefinition(Link ddtLink){
		DDTDefinition result = null;
		if(_ddtDefinitionMap.containsKey(ddtLink)){
			result = _ddtDefinitionMap.get(ddtLink);
		}
		if(result == null || result.isEdited()){
			_ddtDefinitionMap.remove(ddtLink);
			_ddtErrorMap.remove(ddtLink);
			result = createDDTDefinition(ddtLink);
			if(result != null){
				_ddtDefinitionMap.put(ddtLink, result);
			}
		}
		return result;
	}
	
	/**
	 * The definition lookup must run before the error read, because a rebuild is what fills the
	 * error map. A type with no error entry, as after the AST fallback, counts as OK.
	 */
	MultiDDTState getDDTState(String ddtName){
		DDTDefinition ddt = getDDTDefinition(ddtName);
		if(ddt == null)
			return MultiDDTState.MISSING;
		Set<iec1131MultiErrorCode> errors = getDDTErrorCodes(ddtName);
		if(errors == null || errors.isEmpty()){
			return MultiDDTState.OK;
		}else{
			return MultiDDTState.HAS_ERRORS;
		}
	}
	
	/**
	 * Reads only what the last rebuild stored and never triggers a rebuild itself; returns null if
	 * no transfer object was ever recorded for this name.
	 */
	public Set<iec1131MultiErrorCode> getDDTErrorCodes(String ddtName){
		return _ddtErrorMap.get(IEC1131MultiFacade.create1131DDTLinkFromDDTName(ddtName));
	}
	
	/**
	 * Tries the facade's transfer object first and uses the library AST as a fallback.
	 */
	private DDTDefinition createDDTDefinition(Link ddtLink){
		DDTDefinition ddtDefinition = null;
		MultiVarDDTTransferObject transferObject = _iec1131Facade.getDDT(ddtLink, false);
		String ddtName = ddtLink.getType();
		if(Objects.nonNull(transferObject)){
			if(isTransferObjectParsable(transferObject)){
				ddtDefinition = createDDTDefinition(ddtName, 
					getDDTType(transferObject.getType()),
					transferObject.getDDTContents());
			}
			
			// Status codes are recorded even when the transfer object was judged unparsable, so
			// callers still see the syntax error.
			_ddtErrorMap.put(ddtLink, 
				new HashSet<iec1131MultiErrorCode>(transferObject.getStatus()));
		}
	
		// Reached when the facade has no transfer object or it could not be parsed; the instance
		// part of the link names the library element to resolve.
		if(Objects.isNull(ddtDefinition)){
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getProjectByName(_project.getName());
			AstController tempAstCntrl = new LibraryResolverAstCreator(pasProject, ddtLink.getInstance()).getAstController();
			PElem elem = tempAstCntrl.getLibElemByName(ddtLink.getInstance());
			if(Objects.nonNull(elem)){
				NamedPouGetter npg = new NamedPouGetter(ddtLink.getInstance());
				elem.apply(npg);
				TextNode textNode = npg.getNamedDDT();
				// Without a named type node in the element, nothing is built and null is returned.
				if(textNode != null){
					Map<String, IITNode> contents = Utilities.getStructElemContents(tempAstCntrl, ddtLink.getInstance(), false);
					ddtDefinition = createDDTDefinition(ddtName,
						getDDTType(textNode),
						contents);
				}
			}
		}
		
		return ddtDefinition;
	}
	
	/**
	 * Each sub-element takes its name from the node itself, not from the map key, and is added in
	 * the map's iteration order.
	 */
	private DDTDefinition createDDTDefinition(String ddtName,
			DDTType ddtType,
			Map<String, IITNode> contents){
		DDTDefinition ddtDefinition = PmultiFactory.eINSTANCE.createDDTDefinition();
		ddtDefinition.setEdited(false);
		ddtDefinition.setName(ddtName);
		ddtDefinition.setDdtType(ddtType);
		for(String subElement : contents.keySet()){
			IITNode subElementNode = contents.get(subElement);
			DDTSubElement ddtSubElement = PmultiFactory.eINSTANCE.createDDTSubElement();
			ddtSubElement.setName(subElementNode.getNodeName());
			ddtSubElement.setDataType(subElementNode.getDataType());
			// An AST error on one member only flags that member; the definition is still built.
			if(IEC1131ServicesUtilities.hasErrors(subElementNode.getASTNode())){
				ddtSubElement.setInError(true);
			}
			ddtDefinition.getSubElements().add(ddtSubElement);
		}
		
		return ddtDefinition;
	}
	
	/**
	 * Any transfer type other than ARRAY, including values added later, maps to STRUCT.
	 */
	private DDTType getDDTType(MultiVarDDTTransferObject.DDTType type){
		switch(type){
			case ARRAY:
				return DDTType.ARRAY;
			case STRUCT:
			default:
				return DDTType.STRUCT;
		}
	}
	
	/**
	 * Only an AArrayType node counts as an array; every other node kind is treated as a struct.
	 */
	private DDTType getDDTType(TextNode node){
		DDTType type = null;
		
		if(node instanceof AArrayType ){
			type = DDTType.ARRAY;
		}else{
			type = DDTType.STRUCT;
		}
		
		return type;
	}
	
	/**
	 * Unparsable only when the sole status is UNRECOVERABLE_SYNTAX_ERROR; for example
	 * {UNRECOVERABLE_SYNTAX_ERROR, another code} or an empty status set is still parsed.
	 */
	private boolean isTransferObjectParsable(MultiVarDDTTransferObject transferObject){
		if (transferObject.getStatus().size() == 1
				&& transferObject.getStatus().contains(
						iec1131MultiErrorCode.UNRECOVERABLE_SYNTAX_ERROR)){
			return false;
		}
		return true;

	}
	
	/**
	 * Rebuilds the parent's children from scratch. Clearing runs before the definition lookup, so
	 * calling again does not duplicate children, and a missing type leaves the parent empty. The
	 * parent's datatype is cast to IfaceDataTypeUserDefined without a check.
	 */
	public void addSubElements(BlockInterface parentInterface, String type){
		if (parentInterface == null || type == null)
			return;
		parentInterface.getSubVariables().clear();
		parentInterface.getSubInterfaces().clear();

		IfaceDataTypeUserDefined parentType = (IfaceDataTypeUserDefined)parentInterface.getDatatype();
		parentType.getContainedTypes().clear();
				
		DDTDefinition definition = getDDTDefinition(type);
		if(definition == null)
			return;
		
		// A struct gets one child interface per member, and each child copies its aspect, category
		// and block from the parent.
		if(definition.getDdtType() != DDTType.ARRAY){
			for(DDTSubElement subElement : definition.getSubElements()){
				String subElementName = subElement.getName();
				String dataType = subElement.getDataType();
				
				BlockInterface subInterface = null;
				// A child keeps the parent's direction: an input parent yields input children, and
				// any other parent yields output children.
				if (parentInterface instanceof InputInterface) {
					subInterface = PmultiFactory.eINSTANCE.createInputInterface();
				} else {
					subInterface = PmultiFactory.eINSTANCE.createOutputInterface();
				}
				
				subInterface.setAspectID(parentInterface.getAspectID());
				subInterface.setCategory(parentInterface.getCategory());
				
				AIfaceDataType aIfaceDataType = StructUtils.getDatatypeForString(parentInterface, dataType);
				String typeValue = StructUtils.getTypeString(aIfaceDataType);
				
				subInterface.setType(typeValue);
				subInterface.setDatatype(aIfaceDataType);
				subInterface.setName(subElementName);
				// Each member's safety type is judged from its own data type in the parent's
				// context, not inherited from the parent.
				if (StructUtils.isDataTypeSafe(parentInterface, dataType)) {
					subInterface.setSafetytype(Safetytype.SAFE);
				} else {
					subInterface.setSafetytype(Safetytype.STANDARD);
				}
				subInterface.setInterfaceName(subElementName);
				subInterface.setDisplayName(subElementName);
				subInterface.setLinkAddress(subElementName);
				subInterface.setBlock(parentInterface.getBlock());
				// The same child object goes into both the sub-variable and sub-interface lists.
				parentInterface.getSubVariables().add(subInterface);
				parentInterface.getSubInterfaces().add(subInterface);
			}
		}else{
			// arrays only record the element type of their first sub element
			AIfaceDataType datatype = StructUtils.getDatatypeForString(parentInterface, 
				definition.getSubElements().get(0).getDataType());
			parentType.getContainedTypes().add(datatype);
		}
	}
	

	/**
	 * Case-insensitive linear scan over every type in the project, for example "motor_t" matches
	 * "MOTOR_T". No definition is built or cached.
	 */
	public boolean isDDT(String typeName){
		Collection<Link> ddtLinks = getAllDDTsDefinedInProject();
		for(Link ddtLink : ddtLinks){
			if(ddtLink.getType().equalsIgnoreCase(typeName)){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Looking the definition up first may rebuild it; the flag then makes the following lookup
	 * rebuild it again.
	 */
	void setDDTEdited(String ddtName){
		DDTDefinition definition = getDDTDefinition(ddtName);
		if(definition != null){
			definition.setEdited(true);
		}
	}
	
	/**
	 * The DDT name comes from the parent link's type. Arrays and missing types give null, and so
	 * does a member name that the definition's getSubElement does not resolve.
	 */
	public MultiDomainObject getSubVar(MultiDomainObject parentMdo, String name){
		DDTDefinition ddtDefinition = getDDTDefinition(parentMdo.getLink().getType());
		if(ddtDefinition != null && ddtDefinition.getDdtType() == DDTType.STRUCT){
			DDTSubElement ddtSubElement = ddtDefinition.getSubElement(name);
			return createDDTSubVariable(parentMdo, ddtSubElement);
		}else{
			return null;
		}
	}
	
	/**
	 * Builds two links: a design link whose last segment carries the member's type string, and a
	 * runtime link whose last segment has no type. The interface name is the parent's name, a dot
	 * and the member, so "Motor" plus "Speed" gives "Motor.Speed".
	 */
	private MultiDomainObject createDDTSubVariable(MultiDomainObject parentMdo, DDTSubElement ddtSubElement){
		MultiDomainObject subElement = null;
		if(ddtSubElement != null){
			String ddtElementName = ddtSubElement.getName();
			// array sub elements need a dedicated type string for the link
			AIfaceDataType aDataType = StructUtils.getDatatypeForString(parentMdo, ddtSubElement.getDataType());
			String stringForDatatypeLink = "";
			// For an array member the link uses the type string from DatatypeUtilities; any other
			// member uses its raw data type string.
			if(aDataType instanceof IfaceDataTypeArray){
				stringForDatatypeLink = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray)aDataType);
			}else{
				stringForDatatypeLink = ddtSubElement.getDataType();
			}
			Link ddtSubLink = new LinkBuilder()
					.add(parentMdo.getLink())
					.add(new Link(ddtElementName, stringForDatatypeLink))
					.toLink();
			
			Link ddtElementRuntimeLink = new LinkBuilder()
					.add(parentMdo.getRuntimeLink())
					.add(new Link(ddtElementName, null))
					.toLink();
		
			subElement = new MultiDomainObject(
					ddtSubLink,
					parentMdo.getPasProject(),
					parentMdo.getContainingPage(),
					parentMdo.getBlock());
			subElement.setDisplayName(ddtElementName);
			subElement.setVariableParent(parentMdo);
			subElement.setRuntimeLink(ddtElementRuntimeLink);
			subElement.setDatatype(StructUtils.getDatatypeForString(parentMdo, ddtSubElement.getDataType()));
			if(StructUtils.isDataTypeSafe(parentMdo, ddtSubElement.getDataType())){
				subElement.setSafetytype(Safetytype.SAFE);
			}else{
				subElement.setSafetytype(Safetytype.STANDARD);
			}
			subElement.setInput(parentMdo.isInput());
			subElement.setOutput(parentMdo.isOutput());
			// String.valueOf turns a null parent name into the text "null" rather than throwing.
			subElement.setInterfaceName(new StringBuilder(String.valueOf(parentMdo.getInterfaceName()))
					.append(DOT)
					.append(ddtElementName).toString());
		}
		
		return subElement;
	}
	
	/**
	 * The DDT name is taken from a user-defined datatype; any other datatype leaves the default
	 * name in place. The result is an empty list unless the lookup yields a struct definition.
	 */
	public List<IMAbstractVariable> getSubVars(MultiDomainObject parentMdo){
		List<IMAbstractVariable> subElements = new ArrayList<IMAbstractVariable>();
		String stringDataType = "";
		AIfaceDataType dataType = parentMdo.getDatatype();
		if(dataType instanceof IfaceDataTypeUserDefined){
			IfaceDataTypeUserDefined userDataType = (IfaceDataTypeUserDefined)dataType;
			stringDataType = userDataType.getName();
		}
		DDTDefinition ddtDefinition = getDDTDefinition(stringDataType);
		if(ddtDefinition != null && ddtDefinition.getDdtType() == DDTType.STRUCT){
			for(DDTSubElement ddtSubElement : ddtDefinition.getSubElements()){
				subElements.add(createDDTSubVariable(parentMdo, ddtSubElement));
			}
			return subElements;
		}else{
			return subElements;
		}
	}
	
}
