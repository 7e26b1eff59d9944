package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ArrayInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerObjectFactory;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayDimensions;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * The Class ToInitTemplateConverter converts declaration components into
 * initializer templates (nested structures and arrays get templates of their own).
 */
public class ToInitTemplateConverter {

	/**
	 * Set by convert for each software configuration component and read by addSymbols; it stays
	 * set until a component of another type is converted.
	 */
	boolean configurationMode = false;

	HashMap<String, IInitializerTemplate> templates = new HashMap<String, IInitializerTemplate>();

	/**
	 * Names of the templates being filled, innermost on top; qualifyName prefixes child template
	 * names with the top entry, so every push is matched by a pop.
	 */
	Stack<String> templateNameStack = new Stack<String>();

	/**
	 * Converts a declaration component into an initializer template.
	 *
	 * @param component the component
	 */
	public void convert(DeclarationComponent component) {

		if (component != null) {

			// True for the INSTANCE_CONFIGURATION component, whose children are then named without
			// any prefix.
			boolean doNotPushPousName = false;		
			String templateName = component.getTemplateName();

			if (component.getTemplateType() == PouTypeEnum.SOFTWARE_CONFIGURATION) {
				// A software configuration that is not INSTANCE_CONFIGURATION is stored under
				// GLOBAL_VARIABLES, and its children are prefixed with CONFIGURATION_VARIABLES.
				if (!templateName.equals(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString())) {
					// no configuration name then use the "virtual" configuration name
					templateName = PredefinedTemplateNames.GLOBAL_VARIABLES.toString();
					configurationMode = true;
				} else {
					doNotPushPousName = true;
				}
			} else {
				configurationMode = false;
			}

			// create new template
			InitializerTemplate template = new InitializerTemplate(templateName, ETypeData.POU);
			// A later component with the same template name replaces the earlier template in the
			// map.
			templates.put(templateName, template);

			if (doNotPushPousName) {
				// An empty prefix makes qualifyName return the bare name, e.g. "a" rather than
				// ".a".
				templateNameStack.push("");
			} else if (configurationMode) {
				templateNameStack.push(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
			} else {
				templateNameStack.push(templateName);
			}

			// fill POU template
			addSymbols(template, component.getAstSymbols());

			templateNameStack.pop();
		}
	}

	/**
	 * Gets the templates.
	 *
	 * @return Returns the templates.
	 */
	public HashMap<String, IInitializerTemplate> getTemplates() {
		return templates;
	}

	/**
	 * Adds the symbols.
	 *
	 * @param template the template
	 * @param list the list
	 */
	private void addSymbols(InitializerTemplate template, List<DeclarationComponent.InitializedSymbol> list) {
		// loop through all symbols
		for (DeclarationComponent.InitializedSymbol symbol : list) {
			if (!symbol.getSymbol().getType().isAccu() && symbol.getSymbol().getSymbolClass() != 1172) {
				if (configurationMode) {
					Symbol.Location location = symbol.getLocation();
					// In configuration mode, symbols located at INPUT or OUTPUT get no entry at
					// all.
					if (location == Symbol.Location.INPUT || location == Symbol.Location.OUTPUT) {
						continue;
					}
				}

				String name = symbol.getSymbol().getName();

				boolean isLeaf = false;
				IInitializerObjectIntern element = null;
				// different treatment of I/O located symbols and some symbol classes:
				// these are initialized as null pointer
				if (symbol.getSymbol().getSymbolClass() == 1167
						|| symbol.getSymbol().getLocation() == Symbol.Location.INPUT
						|| symbol.getSymbol().getLocation() == Symbol.Location.OUTPUT
						|| symbol.getSymbol().getSymbolClass() == 1170) {
					// These symbols are stored as a pointer leaf with the value 0 instead of being
					// built from their type.
					element = InitializerObjectFactory.generateInitializer(name, ETypeData.PTR);
					element.setValue(Integer.valueOf(0));
					isLeaf = true;
				} else {

					Type type = symbol.getSymbol().getType();
					if (type.isRedefined()) {
						// Only one level of redefinition is stripped, so the checks below see the
						// base type.
						type = ((RedefinedType) type).getBaseType();
					}

					if (type == null) {
						throw new InternalCompilerException("Could not find symbol table.");
					}

					if (type.isElementary() || type.isAccu()) {
						isLeaf = true;
						element = InitializerObjectFactory.generateInitializer(name,
								symbol.getInitializerData().type);
						if (element == null) {
							throw new InternalCompilerException("Could not find element initializer.");
						}
						element.setValue(symbol.getInitializerData().getValue());
					} else if (type.getType() == 1005) {
						// enum type
						isLeaf = true;
						element = InitializerObjectFactory.generateInitializer(name, ETypeData.ENUM);
						if (element == null) {
							throw new InternalCompilerException("Could not find element initializer.");
						}
						element.setValue(symbol.getInitializerData().getValue());
					} else if (type.getType() == 1151) {
						// struct type

						element = InitializerObjectFactory.generateInitializer(name,
								symbol.getInitializerData().type);

						// Must be built before recursing, while this template's name is still on
						// top of the stack.
						String childName = qualifyName(name);

						if (element == null) {
							throw new InternalCompilerException("Could not find element initializer.");
						}

						element.setReferenceName(childName);

						// The struct gets a template of its own; the element only refers to it by
						// childName and is not a leaf.
						addStructTemplate(childName, symbol.getInitializerData());
					} else if (type.getType() == 1101) {
						// array type

						element = InitializerObjectFactory.generateInitializer(name, ETypeData.ARRAY);
						String childName = qualifyName(name);
						if (element == null) {
							throw new InternalCompilerException("Could not find element initializer.");
						}
						element.setReferenceName(childName);

						addArrayTemplate(childName, (ArrayInitializer) symbol.getInitializerData());
					} else if (type.getType() == 1127) {
						// function pointer type
						element = InitializerObjectFactory.generateInitializer(name, ETypeData.FCT_PTR);

						if (element == null) {
							throw new InternalCompilerException("Could not find element initializer.");
						}
						element.setValue(symbol.getInitializerData().getValue());
					} else if (type.getType() == 1140 || type.getType() == 1128) {
						// function block pointer type
						element = InitializerObjectFactory.generateInitializer(name, ETypeData.FB_PTR);

						if (element == null) {
							throw new InternalCompilerException("Could not find element initializer.");
						}
						element.setValue(symbol.getInitializerData().getValue());
					} else {
						throw new InternalCompilerException("unkown symbol type");
					}
				}

				// Every branch above either sets element or throws, so element is not null here.
				element.setLeaf(isLeaf);
				template.add(element);
			}	
		}
	}

	/**
	 * Adds the struct elements.
	 *
	 * @param parent the parent
	 * @param elements the elements
	 */
	private void addStructElements(InitializerTemplate parent, LinkedHashMap<String, AInitializer> elements) {
		for (Map.Entry<String, AInitializer> elementEntry : elements.entrySet()) {
			IInitializerObjectIntern element = createInitializer(elementEntry.getKey(), elementEntry.getValue());
			parent.add(element);
		}
	}

	/**
	 * Creates the initializer.
	 *
	 * @param name the name
	 * @param initializer the initializer
	 * @return the i initializer object intern
	 */
	private IInitializerObjectIntern createInitializer(String name, AInitializer initializer) {
		ETypeData type = initializer.type;
		IInitializerObjectIntern element = InitializerObjectFactory.generateInitializer(name, type);
		boolean isLeaf = false;
		if (type == ETypeData.STRUCT) {
			String childName = qualifyName(name);
			element.setReferenceName(childName);
			// Struct and array elements carry the value 0 and point to their child template
			// through the reference name.
			element.setValue(Integer.valueOf(0));
			addStructTemplate(childName, initializer);
		} else if (type == ETypeData.ARRAY) {
			String childName = qualifyName(name);
			element.setReferenceName(childName);
			element.setValue(Integer.valueOf(0));
			addArrayTemplate(childName, (ArrayInitializer) initializer);
		} else if (type == ETypeData.REDEFINED) {
			throw new InternalCompilerException("Redefined type not supported");
		} else if (type == ETypeData.SUBRANGE) {
			throw new InternalCompilerException("Subrange type not supported");
		} else if (type == ETypeData.POU) {
			// POU elements keep their value but are not marked as leaves.
			element.setValue(initializer.getValue());
		} else {
			isLeaf = true;
			element.setValue(initializer.getValue());
		}
		element.setLeaf(isLeaf);
		return element;
	}

	/**
	 * Adds the array element.
	 *
	 * @param template the template
	 * @param name the name
	 * @param initializer the initializer
	 * @param range the range
	 */
	private void addArrayElement(ArrayInitializerTemplate template, String name, AInitializer initializer,
			IRange range) {
		IInitializerObjectIntern element = createInitializer(name, initializer);
		element.setRange(range);
		template.add(element);
	}

	/**
	 * Adds the array element at.
	 *
	 * @param template the template
	 * @param initializer the initializer
	 * @param dims the dims
	 * @param range the range
	 */
	private void addArrayElementAt(ArrayInitializerTemplate template, AInitializer initializer, ArrayDimensions dims,
			IRange range) {
		// The element is named after the first index of its range; for a range starting at 0, that
		// is the element descriptor for index 0.
		String elementName = ArrayIndexHandler.elementDescriptorFromIndex(dims, (int)range.lower());
		addArrayElement(template, elementName, initializer, range);
	}

	/**
	 * Adds the array template.
	 *
	 * @param name the name
	 * @param arrayInitializer the array initializer
	 */
	private void addArrayTemplate(String name, ArrayInitializer arrayInitializer) {

		// A template that already exists under this name is reused, so nothing is added to it
		// twice.
		if ((arrayInitializer != null) && !templates.containsKey(name)) {

			ArrayDimensions dimensions = new ArrayDimensions(arrayInitializer.dimensions);

			ArrayInitializerTemplate template = new ArrayInitializerTemplate(name, dimensions);
			templates.put(name, template);

			templateNameStack.push(name);

			IRange range;
			// Each container covers repeat consecutive slots: with repeats 10, 2 and 5 the ranges
			// are 0..9, 10..11 and 12..16.
			long prevLower = 0;
			for (ArrayInitializer.InitContainer container : arrayInitializer.getInitElements()) {
				range = new Range(prevLower, prevLower + container.getRepeat() - 1L);
				addArrayElementAt(template, container.getData(), dimensions, range);
				prevLower += container.getRepeat();
			}
			templateNameStack.pop();
		}
	}

	/**
	 * Adds the struct template.
	 *
	 * @param name the name
	 * @param initializer the initializer
	 */
	private void addStructTemplate(String name, AInitializer initializer) {
		// add template if not already generated and if we have some struct
		// initializer
		if (!templates.containsKey(name) && (initializer != null)) {
			InitializerTemplate template = new InitializerTemplate(name, ETypeData.STRUCT);
			templates.put(name, template);

			templateNameStack.push(name);
			addStructElements(template, ((StructInitializer) initializer).elements);
			templateNameStack.pop();
		}
	}

	/**
	 * qualify a name relative to parent (delimiter is ".").
	 *
	 * @param name
	 *            the name
	 * @return the string
	 */
	private String qualifyName(String name) {
		StringBuilder result = new StringBuilder();
		// Throws EmptyStackException if no template is being filled, so this may only be called
		// between a push and its pop.
		result.append(templateNameStack.peek());
		if (result.length() > 0) {
			result.append(".");
		}

		if ((name != null) && (name.length() > 0)) {
			result.append(name);
		}

		return result.toString();
	}
}
