/*
 * Coordinates parsing, replacing tree elements, the proxy caches, decoration and the error checks
 * of one project's AST under a read/write lock. Every change follows the same sequence: save the
 * errors of the old elements, make proxies and decorations forget them, change the tree, refill
 * the caches, decorate, then check the changed elements plus those the decoration gathered. The
 * results go into two maps that callers read afterwards, so they reflect only the last operation.
 * Managers and proxies are created on first use. A controller given a proxy owner uses that
 * owner's proxies instead of its own.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.calltree.CallTreeProxy;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.internal.ErrorExtractor;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.hal.instancetree.degenerated.DegeneratedInstanceTreeProxy;
import com.dravera.pas.hal.internal.astupdate.AstUpdater;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.proxys.FuncCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.ILLabelCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.UserDefinedTypeCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.hal.pouusetree.POUUseTreeProxy;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;
import com.dravera.pas.platform.library.proxy.ILibElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;

/**
 * Keeps the AST of a project: one element per POU, data type list and global variable list, each
 * under the id of its source, and the library elements the project uses. An update parses the
 * texts it is given ({@link #update(Sources)}), puts the elements in place of the ones with the
 * same ids, decorates them (links references to declarations and types, see
 * {@link DecorationManager}) and sets the errors of the checks ({@link ErrorManager}). The errors
 * of the elements an update or delete touched are then at hand in {@link #getEffectedErrors()}.
 */
public class AstController implements IAstController {

	private static final Logger logger = Logger.getLogger(AstController.class);

	/**
	 * A POU's declarations and code may come as two texts whose ids carry these suffixes; both
	 * make one element under the id without the suffix.
	 */
	private static final String VAR_SECTION_SUFFIX = "_VAR_SECTION";
	/**
	 * For example the texts "Main_VAR_SECTION" and "Main_CODE_SECTION" both map to the element
	 * "Main".
	 */
	private static final String CODE_SECTION_SUFFIX = "_CODE_SECTION";

	/** The parse tree root holding the aspect; it knows this controller. */
	private final Start _start;

	/** The aspect: the elements and the library elements. */
	private final AAspect _root;

	private final AstUpdater _astUpdater;

	private final LibraryManager _libManager;

	/** Set by subclasses that check with their own kinds of errors or decorations. */
	protected ErrorManager _errorMgr;

	protected DecorationManager _decMgr;

	/** The controller whose proxies this one uses (see {@link #setProxies(AstController)}). */
	private AstController _proxyOwner;

	/**
	 * Each proxy is built on first use by its getter and stays null until then.
	 */
	private VariableDeclCollectorProxy _variableDeclCollectorProxy;
	private IOVariableDeclCollectorProxy _ioVariableDeclCollectorProxy;
	private UserDefinedTypeCollectorProxy _userDefinedTypeCollectorProxy;
	private FuncCollectorProxy _funcCollectorProxy;
	private ILLabelCollectorProxy _ilLabelCollectorProxy;
	private DegeneratedInstanceTreeProxy _degeneratedInstanceTreeProxy;
	private POUUseTreeProxy _useTreeProxy;
	private CallTreeProxy _callTreeProxy;

	/** The errors of the elements the last update or delete touched, by element id. */
	private HashMap<String, ArrayList<TextError>> _effectedErrors = new HashMap<String, ArrayList<TextError>>();

	/** The errors of the elements an update replaces or deletes, as they were before it. */
	private HashMap<String, ArrayList<TextError>> _errorsBeforeUpdate;

	/** Whether updates run the semantic checks; syntax errors are always set. */
	private boolean _semanticErrorSetting = true;

	/**
	 * Readers take the read lock through setReadLock, and changes take the write lock. A
	 * ReentrantReadWriteLock cannot turn a held read lock into a write lock, which is why
	 * lockForWrite skips locking for a reader.
	 */
	private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();

	/**
	 * A controller without a library of external blocks, for a project of its own.
	 */
	public AstController() {
		// The cast selects the three-argument constructor; with no library root, no external
		// library is added.
		this((String) null, null, null);
	}

	/**
	 * A controller that uses the given library manager, as the library manager does for decorating
	 * the library elements it loads.
	 */
	public AstController(LibraryManager libManager) {
		// Unlike the other constructors, this one leaves the root id unset and uses the library
		// manager it is given instead of creating one.
		_start = new Start();
		_root = new AAspect();
		_start.setPAspect(_root);
		_start.setEOF(new EOF());
		_start.setAstController(this);
		_astUpdater = new AstUpdater(this);
		_libManager = libManager;
	}

	/**
	 * A controller whose library manager knows the blocks of the given library.
	 */
	public AstController(ILibElement libraryRoot) {
		this(null, libraryRoot, null);
	}

	/**
	 * A controller for a project: the id of the project (its unique id, which the root node
	 * carries), the root of the library and the project, whose user library the library manager
	 * reads.
	 */
	public AstController(String id, ILibElement libraryRoot, IProject project) {
		_start = new Start();
		_root = new AAspect();
		_root.setId(id);
		_start.setPAspect(_root);
		_start.setEOF(new EOF());
		_start.setAstController(this);
		_astUpdater = new AstUpdater(this);
		_libManager = new LibraryManager(this, project);
		if (libraryRoot != null) {
			_libManager.addExternalLibs(libraryRoot);
		}
	}

	/**
	 * As {@link #AstController(String, ILibElement, IProject)}; with semanticErrorSetting false
	 * updates set the syntax errors only.
	 */
	public AstController(String id, ILibElement libraryRoot, IProject project, boolean semanticErrorSetting) {
		this(id, libraryRoot, project);
		_semanticErrorSetting = semanticErrorSetting;
	}

	// ------------------------------------------------------------------ the tree

	/**
	 * The root of the AST: the aspect holding the elements and the library elements.
	 */
	@Override
	public PAspect getAstRoot() {
		return _root;
	}

	/**
	 * The elements of the project's sources (no library elements), in the order added.
	 */
	public LinkedList<PElem> getElem() {
		// When the aspect has no list yet, a new empty one is returned so callers can iterate
		// without a null check. Adding to that list does not add to the tree.
		return _root.getElem() == null ? new LinkedList<PElem>() : _root.getElem();
	}

	/**
	 * The element of the given id, null if there is none.
	 */
	public PElem getElemById(String id) {
		if (id != null) {
			for (PElem elem : getElem()) {
				// Ids are compared case-sensitively here, and the first match wins.
				if (id.equals(elem.getId())) {
					return elem;
				}
			}
		}
		return null;
	}

	/**
	 * The elements of the given ids, in the order of the tree.
	 */
	public LinkedList<PElem> getElemById(Collection<String> ids) {
		LinkedList<PElem> result = new LinkedList<PElem>();
		for (PElem elem : getElem()) {
			// The loop walks the tree rather than the ids, so the result is in tree order and ids
			// without an element are skipped.
			if (ids.contains(elem.getId())) {
				result.add(elem);
			}
		}
		return result;
	}

	/**
	 * The library element of the given name (its id, or the name of the POU or data type it
	 * holds), null if none is loaded.
	 */
	public PElem getLibElemByName(String name) {
		if (name != null && _root.getLibelem() != null) {
			for (PElem elem : _root.getLibelem()) {
				// The cheap pass over ids, ignoring case, runs first. Only when no id matches are
				// the elements searched for a POU or type of that name.
				if (name.equalsIgnoreCase(elem.getId())) {
					return elem;
				}
			}
			// One getter is reused for every element, and the first element in which it finds the
			// name wins.
			NamedPouGetter getter = new NamedPouGetter(name);
			for (PElem elem : _root.getLibelem()) {
				elem.apply(getter);
				if (getter.getNamedPouAsElem() != null) {
					return getter.getNamedPouAsElem();
				}
			}
		}
		return null;
	}

	/**
	 * Walks the whole tree, elements and library elements, with the given visitor.
	 */
	public void apply(Switch sw) {
		_root.apply(sw);
	}

	/**
	 * Hands the root of the tree to the instance tree generator.
	 */
	public void getAspect(InstanceTreeGenerator generator) {
		generator.giveRootNode(_root);
	}

	// ------------------------------------------------------------------ managers and proxies

	public LibraryManager getLibManager() {
		return _libManager;
	}

	public AstUpdater getAstUpdater() {
		return _astUpdater;
	}

	public DecorationManager getDecorationManager() {
		// Created on first use unless a subclass has already set its own manager.
		if (_decMgr == null) {
			_decMgr = new DecorationManager(this);
		}
		return _decMgr;
	}

	public ErrorManager getErrorManager() {
		// Same rule as the decoration manager: created on first use unless a subclass has set one.
		if (_errorMgr == null) {
			_errorMgr = new ErrorManager(this);
		}
		return _errorMgr;
	}

	/**
	 * Makes this controller use the proxies (the caches of declarations, types and functions) of
	 * the given one, so that the elements decorated here resolve against that controller's AST.
	 */
	public void setProxies(AstController owner) {
		// Null makes this controller use its own proxies again. Every getter checks the owner on
		// each call, so proxies already built here go unused while an owner is set.
		_proxyOwner = owner;
	}

	public VariableDeclCollectorProxy getVariableDeclCollectorProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getVariableDeclCollectorProxy();
		}
		if (_variableDeclCollectorProxy == null) {
			// Proxies that need decoration get this controller's decoration manager, created on
			// demand.
			_variableDeclCollectorProxy = new VariableDeclCollectorProxy(this, getDecorationManager());
		}
		return _variableDeclCollectorProxy;
	}

	public IOVariableDeclCollectorProxy getIOVariableDeclCollectorProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getIOVariableDeclCollectorProxy();
		}
		if (_ioVariableDeclCollectorProxy == null) {
			_ioVariableDeclCollectorProxy = new IOVariableDeclCollectorProxy();
		}
		return _ioVariableDeclCollectorProxy;
	}

	public UserDefinedTypeCollectorProxy getUserDefinedTypeCollectorProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getUserDefinedTypeCollectorProxy();
		}
		if (_userDefinedTypeCollectorProxy == null) {
			_userDefinedTypeCollectorProxy = new UserDefinedTypeCollectorProxy(this, getDecorationManager());
		}
		return _userDefinedTypeCollectorProxy;
	}

	public FuncCollectorProxy getFuncCollectorProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getFuncCollectorProxy();
		}
		if (_funcCollectorProxy == null) {
			_funcCollectorProxy = new FuncCollectorProxy(this, getDecorationManager());
		}
		return _funcCollectorProxy;
	}

	public ILLabelCollectorProxy getILLabelCollectorProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getILLabelCollectorProxy();
		}
		if (_ilLabelCollectorProxy == null) {
			_ilLabelCollectorProxy = new ILLabelCollectorProxy();
		}
		return _ilLabelCollectorProxy;
	}

	public DegeneratedInstanceTreeProxy getDegeneratedInstanceTreeProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getDegeneratedInstanceTreeProxy();
		}
		if (_degeneratedInstanceTreeProxy == null) {
			_degeneratedInstanceTreeProxy = new DegeneratedInstanceTreeProxy(this);
		}
		return _degeneratedInstanceTreeProxy;
	}

	public POUUseTreeProxy getUseTreeProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getUseTreeProxy();
		}
		if (_useTreeProxy == null) {
			_useTreeProxy = new POUUseTreeProxy(this);
		}
		return _useTreeProxy;
	}

	public CallTreeProxy getCallTreeProxy() {
		if (_proxyOwner != null) {
			return _proxyOwner.getCallTreeProxy();
		}
		if (_callTreeProxy == null) {
			_callTreeProxy = new CallTreeProxy(this);
		}
		return _callTreeProxy;
	}

	// ------------------------------------------------------------------ updates

	/**
	 * Parses the given texts and puts their elements in place of the elements with the same ids
	 * (or adds them), then decorates them and sets their errors. A POU's declarations and code are
	 * joined into one element; when only one of them comes, the other is taken over from the
	 * element in the tree.
	 *
	 * @throws ParserCannotReduceException when a text nests too deeply to be parsed
	 */
	public void update(Sources sources) {
		updateSources(sources);
	}

	/**
	 * As {@link #update(Sources)}, with the texts given per language: ST and IL code, VAR
	 * declarations and TYPE declarations, each by element id (any map may be null).
	 */
	public void update(Map<String, String> stSources, Map<String, String> ilSources, Map<String, String> varSources,
			Map<String, String> typeSources) {
		Sources sources = new Sources();
		// The order of these calls fixes the order of ids in updateSources: ids that come with VAR
		// or TYPE texts come before ids that have only ST or IL code.
		addAll(sources, varSources, ParserType.VAR);
		addAll(sources, typeSources, ParserType.TYPE);
		addAll(sources, stSources, ParserType.ST);
		addAll(sources, ilSources, ParserType.IL);
		updateSources(sources);
	}

	private static void addAll(Sources sources, Map<String, String> texts, ParserType type) {
		if (texts != null) {
			for (Map.Entry<String, String> text : texts.entrySet()) {
				sources.addSource(text.getKey(), type, text.getValue());
			}
		}
	}

	private void updateSources(Sources sources) {
		boolean locked = lockForWrite();
		try {
			// Linked maps keep ids in the order they were first seen. A second text for the same
			// section of one id replaces the first parse.
			LinkedHashMap<String, Start> varParts = new LinkedHashMap<String, Start>();
			LinkedHashMap<String, Start> codeParts = new LinkedHashMap<String, Start>();
			for (SourceContainer source : sources.getAllSources()) {
				String id = elementId(source.getId());
				// Every text is parsed before the tree is touched, so a
				// ParserCannotReduceException leaves the tree and both error maps as they were.
				Start parsed = parse(source);
				// ST, IL, LD and SFC texts fill the code section. Every other parser type, such as
				// VAR or TYPE, fills the declaration section.
				if (isCodeParser(source)) {
					codeParts.put(id, parsed);
				} else {
					varParts.put(id, parsed);
				}
			}
			LinkedHashSet<String> ids = new LinkedHashSet<String>();
			ids.addAll(varParts.keySet());
			ids.addAll(codeParts.keySet());
			// With no texts, the previous effected and before-update errors are kept.
			if (ids.isEmpty()) {
				return;
			}

			LinkedHashMap<String, PElem> newElems = new LinkedHashMap<String, PElem>();
			for (String id : ids) {
				// The current element is passed so joinSections can take the missing section from
				// it. For example, with only Main_CODE_SECTION given, varParts.get("Main") is null
				// and the declarations come from the element Main. A null result leaves that id
				// out.
				PElem elem = _astUpdater.joinSections(id, varParts.get(id), codeParts.get(id), getElemById(id));
				if (elem != null) {
					newElems.put(id, elem);
				}
			}

			// Only ids that produced a new element are looked up, and their errors are saved
			// before forget removes their decorations.
			LinkedList<PElem> oldElems = getElemById(newElems.keySet());
			_errorsBeforeUpdate = collectTextErrors(oldElems);
			// Runs while the old elements are still in the tree, before putElem puts the new ones
			// in their place.
			forget(oldElems);
			for (Map.Entry<String, PElem> entry : newElems.entrySet()) {
				_astUpdater.putElem(entry.getKey(), entry.getValue());
			}
			afterChange(newElems.keySet(), new ArrayList<PElem>(newElems.values()), ErrorOpType.ADD_MODIFY_OP);
		} finally {
			unlockForWrite(locked);
		}
	}

	/**
	 * Decorates the whole tree anew and sets all errors again.
	 */
	@Override
	public void update() {
		boolean locked = lockForWrite();
		try {
			LinkedList<PElem> elems = getElem();
			_errorsBeforeUpdate = collectTextErrors(elems);
			// Forgetting every element and then passing all ids to afterChange rebuilds the proxy
			// maps and decorations from scratch.
			forget(elems);
			Set<String> ids = new HashSet<String>();
			for (PElem elem : elems) {
				ids.add(elem.getId());
			}
			afterChange(ids, elems, ErrorOpType.ADD_MODIFY_OP);
		} finally {
			unlockForWrite(locked);
		}
	}

	/**
	 * Removes the element of the given id and sets the errors of the others again.
	 */
	public void delete(String id) {
		delete(Collections.singletonList(id), true);
	}

	/**
	 * Removes the elements of the given ids. With updateErrors the errors of the remaining
	 * elements are set again (references into the removed elements become unresolved).
	 */
	public void delete(Collection<String> ids, boolean updateErrors) {
		boolean locked = lockForWrite();
		try {
			LinkedList<PElem> oldElems = getElemById(ids);
			// For ids with no element, the effected errors are reset to empty instead of keeping
			// the last call's result, and the before-update errors keep their old value.
			if (oldElems.isEmpty()) {
				_effectedErrors = new HashMap<String, ArrayList<TextError>>();
				return;
			}
			_errorsBeforeUpdate = collectTextErrors(oldElems);
			forget(oldElems);
			for (PElem elem : oldElems) {
				_astUpdater.removeElem(elem);
			}
			// Whole-tree caches may still hold entries of the removed elements.
			clearProxyCaches();
			LinkedList<PElem> remaining = getElem();
			// The remaining elements are checked with DELETE_OP so that references into the
			// removed ones are reported. An empty tree is not checked.
			if (updateErrors && _semanticErrorSetting && !remaining.isEmpty()) {
				getErrorManager().setErrors(remaining, ErrorOpType.DELETE_OP);
			}
			// Without updateErrors the map is empty, so callers see no element as touched.
			_effectedErrors = collectTextErrors(updateErrors ? remaining : Collections.<PElem>emptyList());
		} finally {
			unlockForWrite(locked);
		}
	}

	/**
	 * Removes the library element of the given id (or name), so that it is loaded anew from the
	 * library when next used.
	 */
	public void resetLibraryElemInAst(String id) {
		// Matches an id ignoring case, or a POU or type name inside a library element.
		PElem elem = getLibElemByName(id);
		if (elem != null) {
			LinkedList<PElem> elems = new LinkedList<PElem>(Collections.singletonList(elem));
			// The proxies drop the element's library entries before it leaves the tree.
			getUserDefinedTypeCollectorProxy().removeLibraryTypeFromMap(elems);
			getVariableDeclCollectorProxy().removeLibraryElemFromMap(elems);
			getFuncCollectorProxy().removeFunctions(elems);
			_astUpdater.removeElem(elem);
			clearProxyCaches();
		}
	}

	/**
	 * Switches the semantic checks of updates off, or on again.
	 */
	public void toggleSemanticErrorSetting() {
		// Only later updates are affected; errors already set stay on the tree.
		_semanticErrorSetting = !_semanticErrorSetting;
	}

	/**
	 * Takes (true) or gives back (false) the right to read the tree: while a reader holds it, no
	 * other thread updates the tree. The same thread may update while it reads.
	 */
	public void setReadLock(boolean lock) {
		if (lock) {
			_lock.readLock().lock();
		} else if (_lock.getReadHoldCount() > 0) {
			_lock.readLock().unlock();
		}
	}

	// ------------------------------------------------------------------ errors

	/**
	 * The errors of the elements the last update or delete touched, by element id; an element
	 * without errors has an empty list.
	 */
	public HashMap<String, ArrayList<TextError>> getEffectedErrors() {
		// Each operation replaces this map instead of clearing it, so a map a caller already holds
		// keeps showing the earlier result.
		return _effectedErrors;
	}

	/**
	 * The errors of the elements the last update replaced or deleted, as they were before it.
	 */
	public HashMap<String, ArrayList<TextError>> getErrorsBeforeUpdate() {
		// Null until an operation first sets it. An update with no texts and a delete of unknown
		// ids leave it unchanged.
		return _errorsBeforeUpdate;
	}

	/**
	 * The errors and warnings in the given part of the tree.
	 */
	public HalErrorListGUI collectErrors(Node node) {
		return new ErrorExtractor(node).getErrors();
	}

	/**
	 * The errors and warnings in the given part of the tree; with visitCodeSection false those in
	 * code sections are left out.
	 */
	public HalErrorListGUI collectErrors(Node node, boolean visitCodeSection) {
		return new ErrorExtractor(node, visitCodeSection).getErrors();
	}

	/**
	 * The errors (no warnings) in the given part of the tree.
	 */
	public HalErrorListGUI collectErrorsOnly(Node node) {
		return new ErrorExtractor(node).getErrorsOnlyNoWarnings();
	}

	/**
	 * Called when a compliance rule changed: sets the errors of the rule's checks again and
	 * returns the ids of the elements whose errors may have changed.
	 */
	public Set<String> reconcileComplianceRule(final ComplianceRuleChangeEvent complianceRuleChangeEvent) {
		Set<String> ids = new HashSet<String>();
		LinkedList<PElem> elems = getElem();
		// With semantic checks off or an empty tree, an empty set is returned and the effected
		// errors keep their last value.
		if (_semanticErrorSetting && !elems.isEmpty()) {
			getErrorManager().setErrors(elems, ErrorOpType.ADD_MODIFY_OP);
			for (PElem elem : elems) {
				ids.add(elem.getId());
			}
			_effectedErrors = collectTextErrors(elems);
		}
		return ids;
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The id of the element a text belongs to: the id without the suffix of its section.
	 */
	private static String elementId(String sourceId) {
		// The VAR suffix is tried first; an id with neither suffix is the element id as it stands.
		if (sourceId.endsWith(VAR_SECTION_SUFFIX)) {
			return sourceId.substring(0, sourceId.length() - VAR_SECTION_SUFFIX.length());
		}
		if (sourceId.endsWith(CODE_SECTION_SUFFIX)) {
			return sourceId.substring(0, sourceId.length() - CODE_SECTION_SUFFIX.length());
		}
		return sourceId;
	}

	private static boolean isCodeParser(SourceContainer source) {
		switch (source.getParserType()) {
		case ST:
		case IL:
		case LD:
		case SFC:
			return true;
		default:
			return false;
		}
	}

	private Start parse(SourceContainer source) {
		try {
			return _astUpdater.parse(source.getParserType(), source.getSource());
		} catch (StackOverflowError e) {
			throw new ParserCannotReduceException(source.getId(), e);
		}
	}

	/**
	 * Drops what the proxies and the decorations know of elements about to leave the tree.
	 */
	private void forget(LinkedList<PElem> oldElems) {
		// Change tracking is reset even when nothing is removed, so the ids afterChange reads from
		// getAccumUpdateIdSet come only from this operation.
		getDecorationManager().clearChanges();
		if (oldElems.isEmpty()) {
			return;
		}
		getUserDefinedTypeCollectorProxy().clearMaps(oldElems);
		getVariableDeclCollectorProxy().clearMaps(oldElems);
		getFuncCollectorProxy().clearMaps(oldElems);
		getDecorationManager().removeDecorations(oldElems);
	}

	/**
	 * These caches are emptied entirely, unlike the per-element maps that forget clears.
	 */
	private void clearProxyCaches() {
		getIOVariableDeclCollectorProxy().clearMaps();
		getILLabelCollectorProxy().clearMaps();
		getDegeneratedInstanceTreeProxy().clearMaps();
		getUseTreeProxy().clearMaps();
		getCallTreeProxy().clearMaps();
	}

	/**
	 * Brings the proxies up to date with the changed elements, decorates them and sets the
	 * errors of the elements they and their declarations touch.
	 */
	private void afterChange(Collection<String> ids, List<PElem> changed, ErrorOpType opType) {
		// The caches are cleared first so nothing computed below reads a stale entry. The
		// per-element maps are then refilled for the changed ids, and only after that is the tree
		// decorated.
		clearProxyCaches();
		getUserDefinedTypeCollectorProxy().updateMaps(ids);
		getVariableDeclCollectorProxy().updateMaps(ids);
		getFuncCollectorProxy().updateMaps(ids);
		getDecorationManager().decorateTreeByElement(changed);

		LinkedHashSet<String> toCheck = new LinkedHashSet<String>();
		toCheck.addAll(ids);
		// The changed ids come first, then the ids the decoration manager gathered since forget
		// cleared its changes. Ids without an element are dropped by getElemById.
		toCheck.addAll(getDecorationManager().getAccumUpdateIdSet());
		LinkedList<PElem> elems = getElemById(toCheck);
		if (_semanticErrorSetting && !elems.isEmpty()) {
			getErrorManager().setErrors(elems, opType);
		}
		// Collected even with semantic checks off, so syntax errors from parsing are still
		// reported.
		_effectedErrors = collectTextErrors(elems);
		logger.debug("updated " + ids + ", checked " + toCheck);
	}

	/**
	 * The errors in each of the given elements, by element id.
	 */
	private static HashMap<String, ArrayList<TextError>> collectTextErrors(Collection<PElem> elems) {
		HashMap<String, ArrayList<TextError>> result = new HashMap<String, ArrayList<TextError>>();
		for (PElem elem : elems) {
			// A new collector per element keeps each element's errors apart. Its per-key lists are
			// merged into one list, which is empty when the element has no errors.
			ErrorCollector collector = new ErrorCollector();
			elem.apply(collector);
			ArrayList<TextError> errors = new ArrayList<TextError>();
			if (collector.getTextErrors() != null) {
				for (ArrayList<TextError> list : collector.getTextErrors().values()) {
					errors.addAll(list);
				}
			}
			result.put(elem.getId(), errors);
		}
		return result;
	}

	private boolean lockForWrite() {
		// A thread holding the read lock would wait forever for the write lock, so it goes ahead
		// without it. Returning false tells unlockForWrite there is nothing to release.
		if (_lock.getReadHoldCount() > 0) {
			return false;
		}
		_lock.writeLock().lock();
		return true;
	}

	private void unlockForWrite(boolean locked) {
		if (locked) {
			_lock.writeLock().unlock();
		}
	}
}
