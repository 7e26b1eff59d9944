/*
 * Turns a parsed declaration component into named instance templates for a POU, the global
 * variables, and the user-defined types they use. convert builds the top-level template and passes
 * each declared symbol to addSymbols. addSymbols registers array, struct and enum templates
 * through the add*Template methods, and addInitializerElements recurses for nested types. All
 * templates land in one name-keyed map, and symbols at input or output locations also go into
 * shared consumption and production templates. A depth stack is pushed around each template build
 * so that makeImplName always has a frame to count in.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend2.utils.TokenToEnumExtractor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ToDataTemplateConverter {
	/**
	 * One frame per template being built; makeImplName bumps the top frame's count for each
	 * implicit type name it generates. convert and each add*Template push a frame and pop it on
	 * exit, so the stack is never empty while makeImplName runs.
	 */
	Stack<Integer> depthStack = new Stack<Integer>();
    /**
     * Set at the start of each convert and read by addSymbols. When true, implicit type names are
     * scoped to "CFG_GLOB_Type", and I/O symbols stay out of the top-level template.
     */
    boolean global = false;
    
	// data templates
	private final HashMap<String, InstanceTemplate> templates = new HashMap<String, InstanceTemplate>();
	/**
	 * Holds the consumption template built during convert, keyed by the name of the template being
	 * converted; only the first put for a name is kept.
	 */
	private final HashMap<String, InstanceTemplate> consumptionTemplates = new HashMap<String, InstanceTemplate>();
	/**
	 * Holds the production template built during convert, keyed by template name; only the first
	 * entry for a name is kept.
	 */
	private final HashMap<String, InstanceTemplate> productionTemplates = new HashMap<String, InstanceTemplate>();;
	
	// protection state
    private final HashMap<String, EProtectionState> protectionStates;
	
	/**
	 * The protection-state map is kept by reference and looked up by the final template name in
	 * each convert call.
	 */
	public ToDataTemplateConverter(HashMap<String, EProtectionState> protectionStates) {
		this.protectionStates = protectionStates;
	}
	
	public void convert(DeclarationComponent dc) {
	    // The factory's templates are static and shared by every converter, so without this reset
	    // I/O symbols from an earlier convert would be added to the same consumption or production
	    // object again.
	    PIOTemplateFactory.reset(); // important to reset it
		// Base frame so that makeImplName, called from addSymbols, has a counter to pop and push.
		depthStack.push(0);
		if (dc != null) {
			String templatetypename = dc.getTemplateName();
			
			// in case of a software configuration
			global = false;
			// In a software configuration every template except the instance configuration is
			// renamed to the global-variables name, so they all register under the same key.
			if(dc.getTemplateType() == PouTypeEnum.SOFTWARE_CONFIGURATION){
				// anything other than the instance configuration holds the global variables
				if(!templatetypename.equals(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString())){
					global = true;
					templatetypename = PredefinedTemplateNames.GLOBAL_VARIABLES.toString();
				}
			} else global = false;
			
			InstanceTemplate template = new InstanceTemplate(templatetypename, ETypeData.POU);
			
			// Template names missing from the map default to UNPROTECTED.
			EProtectionState protectionState = protectionStates.get(templatetypename);
			if (protectionState == null) {
				protectionState = EProtectionState.UNPROTECTED;
			}
			template.setProtectionState(protectionState);
			template.setGlobal(global);
			template.setPouType(dc.templateType);
			addSymbols(template, dc.getAstSymbols());
			
			//Global updates
			if(global){
			    // Global symbols are merged into a STRUCT-typed global template, and that template
			    // replaces the POU template before registration.
			    GlobalInstanceTemplate globalDef = new GlobalInstanceTemplate(PredefinedTemplateNames.GLOBAL_VARIABLES.toString(), ETypeData.STRUCT);
			    globalDef.merge(template, 1);
				template = globalDef;
			}
			
			// Throws if the name is already registered, for example when convert runs twice for
			// the same POU or when two global declaration blocks are converted by one instance.
			registerTemplate(templatetypename, template);
		}
		depthStack.pop();
	}
	
	/**
	 * Returns the live map, so later conversions are visible to callers that keep the reference.
	 */
	public HashMap<String, InstanceTemplate> getTemplates() {
		return templates;
	}
	
	public HashMap<String, InstanceTemplate> getConsumptionTemplates() {
		return consumptionTemplates;
	}
	
	public HashMap<String, InstanceTemplate> getProductionTemplates() {
		return productionTemplates;
	}
	
	/**
	 * Builds one InstanceObject per declared symbol and adds it to the POU template, to the shared
	 * I/O template, or to both. It also registers any type template the symbol needs. A symbol
	 * with a null type throws.
	 */
	private void addSymbols(InstanceTemplate template, List<DeclarationComponent.InitializedSymbol> symbols) {
		
		for (DeclarationComponent.InitializedSymbol object : symbols) {
			// accumulators and symbols of class 1172 only register their array or struct templates
			if (object.getSymbol().getType().isAccu()
			        || object.getSymbol().getSymbolClass() == 1172) {
			    if (!(object.getSymbol().getType() instanceof ArrayType)
			            && !(object.getSymbol().getType() instanceof StructType)) {
			        continue;
			    }
				final String typeName;
				final boolean implicitlyDefined;
				// A named type keeps its own name; an anonymous one gets a scoped name such as
				// "__Main_impl_buf" for element buf in template Main.
				if(object.getSymbol().getType().getSymbol() != null && object.getSymbol().getType().getSymbol().getName() != null){
					typeName = object.getSymbol().getType().getSymbol().getName();
					implicitlyDefined = false;
				}else{
					typeName = makeImplName(template.getName(), object.getSymbol().getName());
					implicitlyDefined = true;
				}
				if (object.getSymbol().getType() instanceof ArrayType) {
					addArrayTemplate(typeName, object.getInitializerData(), implicitlyDefined, false);
				} else {
					addStructTemplate(typeName, object.getInitializerData(), false);
				}
				continue;
			}

			boolean isPIO = false;
			InstanceTemplate pioTemplate = null;
			
			final String templateName = template.getName();
			final String elementName = object.getSymbol().getName();
			
			final InstanceObject symbol = new InstanceObject();
			symbol.setElementName(elementName);
			final SymbolClassEnum symbolClassEnum = TokenToEnumExtractor.getSymbolClass(object.getSymbol(), template.getPouType());  //SYMBOLCLASS
			symbol.setSymbolClass(symbolClassEnum);
			final EdgeClassEnum edgeClass = TokenToEnumExtractor.getEdgeClass(object.getSymbol());  //EDGECLASS
			symbol.setEdgeClass(edgeClass);
		
			LocationTypeEnum symbolLocation;
			// External variables record an unspecified I/O class on the object, but their location
			// is still resolved so that an external input or output still reaches the consumption
			// or production template below.
			if(symbolClassEnum == SymbolClassEnum.EXTERNAL){   // in case of external variables
				//TODO: set IOLocationClass only for consumption and production templates!
				symbol.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
				symbolLocation = TokenToEnumExtractor.getSymbolLocation(object.getSymbol());
			}else{
				symbolLocation = TokenToEnumExtractor.getSymbolLocation(object.getSymbol());
				symbol.setIOLocationClass(symbolLocation);
			}

			
			//Create consumption and production templates and add it to the lists
			if(symbolLocation == LocationTypeEnum.INPUT_LOCATION ){
			    // create templates at first
				pioTemplate = PIOTemplateFactory.createConsumptionTemplate(templateName);
				if(!consumptionTemplates.containsKey(templateName)){
					consumptionTemplates.put(templateName, pioTemplate);
				}
				isPIO = true;
			}else if(symbolLocation == LocationTypeEnum.OUTPUT_LOCATION){
			    // create templates at first
			    pioTemplate = PIOTemplateFactory.createProductionTemplate(templateName);
				if(!productionTemplates.containsKey(templateName)){
					productionTemplates.put(templateName, pioTemplate);
				}
				isPIO = true;
			}
			
			symbol.setStorageClass(TokenToEnumExtractor.getStorageClass(object.getSymbol()));  //STORAGECLASS
			final boolean isFailsafe = object.getSymbol().getType().isFailsafe();
			symbol.setFailsafe(isFailsafe);
			if(object.getSymbol().getChannel() == Symbol.Channel.A){
			    symbol.setChannelAonly();
			}
			final Symbol extendedVar = object.getSymbol().getExtendedVariable();
			// Both extended and extending variables get the VALID extension parameter; the base
			// variable name is stored in lower case and only when it is known.
			if(object.getSymbol().getExtension() == Symbol.Extension.EXTENDED || object.getSymbol().getExtension() == Symbol.Extension.EXTENSION){  // when it is extended
				if(extendedVar != null){
					symbol.setExtensionOf(extendedVar.getName().toLowerCase());
				}
				symbol.setExtensionParameters(Arrays.asList(new ExtensionType[]{ExtensionType.VALID}));
			}
			
			boolean isLeaf = false;
			final Type type;

			final Type symbolType = object.getSymbol().getType();
			
			// in case of redefined type, use base type instead of redefined type itself
			if(symbolType.isRedefined()){
				final RedefinedType rt = (RedefinedType)symbolType;
				type = rt.getBaseType();
			}else{
				type = symbolType;
			}
			if (type != null) {
				
				if (type.isElementary()) {  // in case of Elementary
					isLeaf = true;
					// Elementary symbols take their data type from the initializer, not from the
					// declared type.
					ETypeData dataType = object.getInitializerData().getType();
					symbol.setReferenceName(dataType.getTypeName());
					symbol.setTypeEnum(dataType);
				} else if (type.getType() == 1005) {  // if is Enum
					isLeaf = false;
					symbol.setTypeEnum(ETypeData.ENUM);
					String typeName = null;
					if (type.getSymbol() != null) {
						typeName = type.getSymbol().getName();
					}
					boolean implicitlyDefined = false;
					if (typeName == null) {
					    String scopeName;
					    // Anonymous enum types in global scope are named after "CFG_GLOB_Type",
					    // for example "__CFG_GLOB_Type_impl_mode", instead of the global
					    // template's name.
					    if(global){
					    	scopeName = "CFG_GLOB_Type";
					    } else {
					    	scopeName = template.getName();
					    }
						typeName = makeImplName(scopeName, elementName);
						implicitlyDefined = true;
					}
					symbol.setReferenceName(typeName);
					// Does nothing if a template with this name already exists, so a shared named
					// enum is built only once.
					addEnumTemplate(typeName, type, implicitlyDefined);
				} else if (type.getType() == 1151) {  // if is UserDefined
					symbol.setTypeEnum(object.getInitializerData().getType());
					final String typeName = type.getSymbol().getName();
					symbol.setReferenceName(typeName);
					// Failsafe is cleared first and then set again only if the struct template is
					// failsafe. The template found by name may have been built earlier for another
					// symbol.
					symbol.setFailsafe(false);
					// The symbol's own failsafe flag is passed into the implicitlyDefinedElement
					// parameter.
					addStructTemplate(typeName, object.getInitializerData(), isFailsafe);
					if (templates.get(typeName).isFailsafe()) {
						symbol.setFailsafe(true);
					}
				} else if (type.getType() == 1101) {  // if is an Array
					boolean implicitlyDefined = false;
					symbol.setTypeEnum(ETypeData.ARRAY);
					String typeName = null;
					if (type.getSymbol() != null) {
						typeName = type.getSymbol().getName();
					}
					if (typeName == null) {
						String scopeName;
						if(global){
							scopeName = "CFG_GLOB_Type";
						} else {
							scopeName = template.getName();
						}
						typeName = makeImplName(scopeName, elementName);
						implicitlyDefined = true;
					}
					symbol.setReferenceName(typeName);
					symbol.setFailsafe(false);
					// Same scheme as the enum case: a named array reuses an existing template, and
					// an anonymous one gets a scoped implicit name.
					addArrayTemplate(typeName, object.getInitializerData(), implicitlyDefined, isFailsafe);
					// If the type symbol is not null but its name is, this lookup uses the
					// generated name, which addArrayTemplate has just registered unless the
					// initializer was null.
					if (templates.get(typeName).isFailsafe()) {
						symbol.setFailsafe(true);
					}
				} else if(type.getType() == 1127){  // function pointer
					symbol.setTypeEnum(ETypeData.FCT_PTR);
					symbol.setReferenceName(type.getSymbol().getName());
				} else if(type.getType() == 1140 || type.getType() == 1128) {  // function block pointer
					symbol.setTypeEnum(ETypeData.FB_PTR);
					symbol.setReferenceName(type.getSymbol().getName());
				}
				// For a type that matches none of the branches, the object is added with no type
				// enum or reference name set, and it is not a leaf.
				symbol.setLeaf(isLeaf);
				//Add current Symbol to template
				if(isPIO){
					pioTemplate.add(symbol, false);
					//add to current template
					if(!global){
						template.add(symbol, false);
					}	
				}else{
					template.add(symbol, false);
				}
				
			} else {
				throw new InternalCompilerException("Could not find symbol table.");
			}
		}// end for

	}
	
	/**
	 * Adds one element per initializer entry, keeping map order, and recurses into nested struct
	 * and array types. Dimensions are copied onto elements only when the target template is an
	 * array.
	 */
	private void addInitializerElements(InstanceTemplate template, LinkedHashMap<String, AInitializer> initializers,
			List<Range> dimensions, boolean implicitlyDefinedElement){
		for( Map.Entry<String, AInitializer> entry : initializers.entrySet()){
			final String key = entry.getKey();
			final String dataTypeName = entry.getValue().getName();
			final InstanceObject elem = new InstanceObject();
			elem.setElementName(key);
			final ETypeData type = entry.getValue().getType();
			elem.setTypeEnum(type);
			elem.setSymbolClass(SymbolClassEnum.UNDEFINED);  //SYMBOLCLASS
			elem.setEdgeClass(EdgeClassEnum.NONE);  //EDGECLASS
			elem.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			elem.setStorageClass(StorageClassEnum.UNDEFINED);  //STORAGECLASS
			elem.setFailsafe(entry.getValue().isFailsafe());

			boolean isLeaf = false;

            if (type == ETypeData.ENUM) {
                // The enum element takes its type's name as its element name when one is given;
                // otherwise it keeps the key.
                if (dataTypeName != null && !dataTypeName.isEmpty()) {
                    elem.setElementName(dataTypeName);
                }
                isLeaf = true;

            } else if (type == ETypeData.STRUCT) {
                elem.setReferenceName(dataTypeName);
                addStructTemplate(dataTypeName, entry.getValue(), implicitlyDefinedElement);
                elem.setFailsafe(templates.get(dataTypeName).isFailsafe());
            } else if (type == ETypeData.ARRAY) {
                boolean implDecl = false;
                String referenceName = dataTypeName;
                // An anonymous nested array is named after its enclosing template, for example
                // "__Arr_impl_INT" for key INT inside template Arr.
                if (referenceName == null) {
                    final String templateName = template.getName();
                    referenceName = makeImplName(templateName, key);
                    implDecl = true;
                }
                elem.setReferenceName(referenceName);
                addArrayTemplate(referenceName, entry.getValue(), implDecl, implicitlyDefinedElement);
                elem.setFailsafe(templates.get(referenceName).isFailsafe());
            } else if(type == ETypeData.REDEFINED){
                // Redefined and subrange element types cannot be converted and abort compilation.
                throw new InternalCompilerException("Redefined type not supported");
            } else if (type == ETypeData.SUBRANGE) {
                throw new InternalCompilerException("Subrange type not supported");
            } else if (type != ETypeData.POU) {
                elem.setReferenceName(type.getName());
                isLeaf = true;
            }

			if(template.getTypeEnum() == ETypeData.ARRAY){
			    for (Range r : dimensions) {
			        elem.addRangeElement(r);
			    }
			}
			elem.setLeaf(isLeaf);
			template.add(elem);
		}
	}
	
	/**
	 * Registers the array template before filling it. A nested reference to the same name then
	 * hits containsKey and stops, which prevents endless recursion. A null initializer skips the
	 * whole build without registering anything.
	 */
	private void addArrayTemplate(String name, AInitializer type, boolean implicitlyDefined, boolean implicitlyDefinedElement) {
		if (!templates.containsKey(name) && type != null) {
			depthStack.push(0);
			final InstanceTemplate dt = new InstanceTemplate(name, ETypeData.ARRAY);
			dt.imlicitlyDeclared(implicitlyDefined);
			registerTemplate(name, dt);
			ArrayInitializer ai = (ArrayInitializer) type;
			List<ArrayInitializer.InitContainer> eList = ai.getInitElements();
			final LinkedHashMap<String, AInitializer> assignedData = new LinkedHashMap<String, AInitializer>();
			// Only the element initializer for index 0 is used; it becomes the single element of
			// the array template.
			AInitializer initC = findInitializer(0, eList); // 0 Because we only put 1 init Element
			if (initC == null) throw new InternalCompilerException("Could not find init Data.");
			String key = initC.getName();
			// Without an initializer name, the key falls back to the data type's name, such as the
			// name of INT.
			if(key == null){
				key = initC.getType().getTypeName();
			}
			assignedData.put(key, initC);
			addInitializerElements(dt, assignedData, ai.getDimensions(), implicitlyDefinedElement);
			depthStack.pop();
		}
	}

	/**
	 * Walks the containers while summing their repeat counts and returns the first container whose
	 * running total passes the index. With repeats 3 and 2, index 4 gives totals 3 and 5, so the
	 * second container is chosen. It returns null when the index is at or beyond the total, and
	 * also for an empty list.
	 */
	private AInitializer findInitializer(int index, List<ArrayInitializer.InitContainer> eList){
		AInitializer dl = null;
		int substitutionStart = 0;
		// search right entry for index
		for (ArrayInitializer.InitContainer container : eList) {
			substitutionStart = (int) (substitutionStart + container.getRepeat());
			if (index < substitutionStart) {
				dl = container.getData();
				break;
			}
		}
		return dl;
	}
	
	/**
	 * The template type comes from the initializer. Like the array case, it is registered before
	 * its elements are added so that recursive references end early.
	 */
	private void addStructTemplate(String name, AInitializer type, boolean implicitlyDefinedElement) {
		if (!templates.containsKey(name) && type != null) {
			depthStack.push(0);
			final InstanceTemplate dt = new InstanceTemplate(name, type.getType());
			registerTemplate(name, dt);
			final StructInitializer ui = (StructInitializer) type;
			final LinkedHashMap<String, AInitializer> assignedData = ui.getInitElements();
			addInitializerElements(dt, assignedData, null, implicitlyDefinedElement);
			depthStack.pop();
		}
	}

	/**
	 * Each enumerator becomes a UDINT leaf element that inherits the enum type's failsafe flag.
	 */
	private void addEnumTemplate(String name, Type type, boolean implicitlyDefined) {
		if (!templates.containsKey(name) && type != null) {
			depthStack.push(0);
			final InstanceTemplate dt = new InstanceTemplate(name, ETypeData.ENUM);
			dt.imlicitlyDeclared(implicitlyDefined);
			registerTemplate(name, dt);
			EnumType ut = (EnumType) type;
			for (Symbol obj : ut.getNamespace().getSymbols()) {
				final InstanceObject e = new InstanceObject();
				e.setElementName(obj.getName());
				e.setFailsafe(type.isFailsafe());
				e.setSymbolClass(SymbolClassEnum.UNDEFINED);  //SYMBOLCLASS
				e.setStorageClass(StorageClassEnum.UNDEFINED);  //STORAGECLASS
				e.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
				e.setLeaf(true);
				e.setTypeEnum(ETypeData.UDINT);
				e.setEdgeClass(EdgeClassEnum.NONE);  //EDGECLASS
				dt.add(e);
			}
			depthStack.pop();
		}
	}

	/**
	 * Produces "__<enclosing>_impl_<element>" and increments the current frame's counter, which
	 * does not change the name itself.
	 */
	private String makeImplName(String enclosingTypeName, String elementName) {
		final int depth = depthStack.pop();
		final String result = String.format("__%s_impl_%s", enclosingTypeName, elementName);
		depthStack.push(depth+1);
		return result;
	}
	
	/**
	 * Duplicate names are a compiler error rather than an overwrite, so every build path checks
	 * containsKey before registering.
	 */
	private void registerTemplate(String name, InstanceTemplate dt) {
		if (templates.containsKey(name)) {
			throw new InternalCompilerException("The template \"" + name + "\" is already in the template list.");
		}
		templates.put(name, dt);
	}

	/**
	 * Factory for the shared consumption and production templates. They are created without any symbols
	 * and kept until the next reset.
	 */
	private static class PIOTemplateFactory{
	    /**
	     * Static, so these are shared by all converter instances until reset is called at the
	     * start of convert.
	     */
	    static InstanceTemplate consumptionTemplate = null;
	    static InstanceTemplate productionTemplate = null;
	    
	    /**
	     * The name passed in is used only on the first call after a reset; later calls return the
	     * existing object whatever name they pass.
	     */
	    public static InstanceTemplate createConsumptionTemplate(String name){
	        if(consumptionTemplate == null){
	            consumptionTemplate = new InstanceTemplate(name, ETypeData.UNDEFINED, EInstanceTemplateType.STANDARD_CONSUMPTION);
	        }
	        return consumptionTemplate;
	    }
	    
          public static InstanceTemplate createProductionTemplate(String name){
              if(productionTemplate == null){
                  productionTemplate = new InstanceTemplate(name, ETypeData.UNDEFINED, EInstanceTemplateType.STANDARD_PRODUCTION);
              }
              return productionTemplate;
	    }
          
          /**
           * Drops both shared templates so that the next create call builds new, empty ones.
           */
          public static void reset() {
            consumptionTemplate = null;
            productionTemplate = null;
        }
	}

}
