/*
 * Builds an instance table and a POU instance name table from a configuration instance tree and a
 * list of user instance templates. generate stores its inputs in fields and clears the error list,
 * then builds the instance table and derives the name table from it. Callers read the results and
 * the collected problems through the getters afterwards. The instance table is built in three
 * stages: a fresh type table is filled from the user templates, references inside that table are
 * resolved, and the configuration tree is walked with an instance table builder. Problems from
 * every stage go into one list, so later stages still run after earlier ones report errors.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveReferencesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.InstanceTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.PouInstanceNameTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.templates.TypeTableGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class InstanceTableGenerator {
	
	/**
	 * Inputs captured by generate and read later by buildInstanceTable; they keep the values of
	 * the latest call.
	 */
	private ConfigurationNode  configTree;
	private IInstanceTemplateList<IInstanceTemplate> instanceTemplates;
	private TreeMap<String, String> accessIdsIn;
	private TreeMap<String, String> accessIdsOut;

	/**
	 * Results of the latest generate call; both are null until generate has run.
	 */
	private IInstanceTable instanceTable;
	private IPouInstanceNameTable pouInstanceNameTable;
	/**
	 * Problems from all stages of the latest generate call; the list is cleared at the start of
	 * each run so it reports only that run.
	 */
	private final List<IProblem> errors = new ArrayList<>();
	
	/**
	 * Generates the<br/>
	 *
	 * {@link InstanceTable}<br/>
	 * {@link IPouInstanceNameTable}<br/>
	 * 
	 * @param instanceTree
	 *        Physical {@link IInstanceTree} configuration
	 * @param instanceTemplates
	 *        template list with symbolic definition of all underlying the user typedefs
	 * @return true if no errors occurred
	 */
	public boolean generate(IInstanceTree instanceTree, IInstanceTemplateList<IInstanceTemplate> instanceTemplates, TreeMap<String, String> accessIdsIn, TreeMap<String, String> accessIdsOut) {
		// The tree is cast to ConfigurationNode, so any other IInstanceTree implementation fails
		// here with a ClassCastException.
		this.instanceTemplates = instanceTemplates;
		this.configTree = (ConfigurationNode) instanceTree;
		this.accessIdsIn = accessIdsIn;
		this.accessIdsOut = accessIdsOut;
		
		// Reset error list
		errors.clear();
		
		// The name table is derived from the finished instance table, so the instance table has to
		// be built first.
		instanceTable = buildInstanceTable();
		pouInstanceNameTable = buildPouInstanceNameTable(instanceTable);
		
		// True only if none of the type table filling, reference resolution or instance building
		// stages recorded a problem; the name table builder adds nothing to the list.
		return !hasErrors();
	}
	
	public IInstanceTable getInstanceTabel() {
		return instanceTable;
	}
	
	public IPouInstanceNameTable getPouInstanceNameTable() {
		return pouInstanceNameTable;
	}
	
	public boolean hasErrors() {
		return !errors.isEmpty();
	}
	
	public List<IProblem> getErrors() {
		// A read-only view of the live list, so it also shows the problems of any later generate
		// call.
		return Collections.unmodifiableList(errors);
	}
	
	private void addErrors(List<IProblem> problems) {
		errors.addAll(problems);
	}
	
	private InstanceTable buildInstanceTable() {
		// A new type table per build; when there are no templates it stays as constructed and the
		// tree walk still runs against it.
		TypeTable typeTable = new TypeTable();

		//add user types
		if (instanceTemplates != null)
		{
			TypeTableGenerator addTypesToTypeTableVisitor = new TypeTableGenerator();
			addTypesToTypeTableVisitor.setTypeTable(typeTable);
			instanceTemplates.acceptWalker(addTypesToTypeTableVisitor);
			// Type errors are recorded but do not stop the build; reference resolution still runs
			// over whatever types were added.
			if (addTypesToTypeTableVisitor.hasError()) {
				addErrors(addTypesToTypeTableVisitor.getErrors());
			}
	
			// Resolution runs only after every user template has been added to the table.
			ResolveReferencesVisitor resolveReferences = new ResolveReferencesVisitor(typeTable);
			typeTable.acceptWalker(resolveReferences);
			if (resolveReferences.hasError()) {
				addErrors(resolveReferences.getErrors());
			}
		}

		// The access id maps are passed exactly as generate received them, including null.
		InstanceTableBuilder instanceTableBuilder = new InstanceTableBuilder(typeTable, accessIdsIn, accessIdsOut);
		InstanceTreeStandardVisitor walker = new InstanceTreeStandardVisitor();
		walker.setVisitor(instanceTableBuilder);
		configTree.acceptWalker(walker);
		if (instanceTableBuilder.hasErrors()) {
			addErrors(instanceTableBuilder.getErrors());
		}
		
		// The table is returned even when errors were recorded, so callers have to check
		// hasErrors.
		return instanceTableBuilder.getInstanceTable();
	}
	
	private IPouInstanceNameTable buildPouInstanceNameTable(IInstanceTable instanceTable) {
		PouInstanceNameTableBuilder builder = new PouInstanceNameTableBuilder();
		
		return builder.generate(instanceTable);
	}
}
