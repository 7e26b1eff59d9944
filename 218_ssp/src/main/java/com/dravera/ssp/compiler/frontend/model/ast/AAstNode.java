/*
 * Common base of AST nodes, storing a source location, a lazily created problem list and the
 * parse-error, implicit and channel-A-only flags. The location accessors delegate to the stored
 * SourceLocation. When no location is set, they record an INTERNAL_ERROR problem on the node and
 * return -1 or an empty file name instead of throwing. Every problem built by the add helpers
 * passes through addError, which links it back to this node, and subclasses implement acceptWalker
 * for IAstWalker traversal.
 */
package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IWalkable;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Base class of all concrete AST-Nodes
 * 
 */
public abstract class AAstNode implements IAstNode, IWalkable, Serializable {

	private static final long serialVersionUID = 7801922673147690478L;
	private static final Logger logger = Logger.getLogger(AAstNode.class);

	/**
	 * Null until setLocation or one of the setTextCoordinates methods runs; until then the
	 * location getters and setters record problems.
	 */
	private SourceLocation location = null;
	private LinkedList<IAstProblem> problems;

	// set once a parse error has been reported for this node
	private boolean parseError = false;
	private boolean implicit = false; // an implicit node is not explicitly defined in original source code
	private boolean channelAOnly = false;

	/**
	 * The base version only logs a warning and leaves the children unchanged; subclasses that
	 * support replacement override it.
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNodes) {
		logger.warn("replaceChildNode(IAstNode, IAstNode) - "
				+ String.format("WARNING: Method replaceChildNode not implemented for: %s\n", this.getClass().getName()),
				null);
	}

	/**
	 * Koordinaten des Textes, der diesem Knoten zugrundeliegt, als rw-Property
	 */
	public void setTextCoordinates(CToken token) {
		location = token.getSourceLocation();
	}

	/**
	 * A null end token passes a null end location to composeCoordinates; the start token is
	 * dereferenced, so it must not be null.
	 */
	public void setTextCoordinates(CToken start, CToken end) {
		location = SourceLocation.composeCoordinates(start.getSourceLocation(), end == null ? null : end.getSourceLocation());
	}

	public void setTextCoordinates(SourceLocation beginPos, SourceLocation endPos) {
		location = SourceLocation.composeCoordinates(beginPos, endPos);
	}

	public void setTextCoordinates(String filename, int beginColumn, int beginLine, int endColumn, int endLine) {
		location = new SourceLocation(filename);
		location.setStartLine(beginLine);
		location.setEndLine(endLine);
		location.setStartColumn(beginColumn);
		location.setEndColumn(endColumn);
	}

	@Override
	public void setLocation(SourceLocation L) {
		location = L;
	}

	@Override
	public SourceLocation getLocation() {
		return location;
	}

	@Override
	public void setStartLine(int n) {
		// A missing location does not throw here: a problem is added instead, so even a plain read
		// through the getters below makes hasError true.
		if (location != null) {
			location.setStartLine(n);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	@Override
	public int getStartLine() {
		if (location != null) {
			return location.getStartLine();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
			// Returns -1 after recording the problem, so a caller that ignores hasError still gets
			// a number back.
			return -1;
		}
	}

	@Override
	public void setStartColumn(int n) {
		if (location != null) {
			location.setStartColumn(n);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	@Override
	public int getStartColumn() {
		if (location != null) {
			return location.getStartColumn();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
			return -1;
		}
	}

	public String getFileName() {
		if (location != null) {
			return location.getFileName();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
			return "";
		}
	}

	@Override
	public void setEndLine(int n) {
		if (location != null) {
			location.setEndLine(n);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	@Override
	public int getEndLine() {
		if (location != null) {
			return location.getEndLine();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
			return -1;
		}
	}

	@Override
	public void setEndColumn(int n) {
		if (location != null) {
			location.setEndColumn(n);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	@Override
	public int getEndColumn() {
		if (location != null) {
			return location.getEndColumn();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
			return -1;
		}
	}

	@Override
	public List<IAstProblem> getErrors() {
		if (problems == null) {
			// A fresh empty list is returned without being stored, so changes made to it are lost.
			return new LinkedList<IAstProblem>();
		} else {
			return problems;
		}
	}

	/**
	 * The problem gets this node's current location, which may be null, plus a trace log entry;
	 * addProblemAt differs only in taking an explicit location.
	 */
	protected void addProblem(EProblemType type, String infoText) {
		Problem p = new Problem();
		p.setLocation(this.getLocation());
		p.setProblemType(type);
		p.setErrorText(infoText);
		p.addTraceLog();
		addError(p);
	}

	protected void addProblemAt(SourceLocation location, EProblemType type, String infoText) {
		Problem p = new Problem();
		p.setLocation(location);
		p.setProblemType(type);
		p.setErrorText(infoText);
		p.addTraceLog();
		addError(p);
	}

	/**
	 * Unlike addProblem, no trace log is added; the problem type comes from an
	 * InternalCompilerException, and any other exception is reported as INTERNAL_ERROR.
	 */
	protected void addException(Exception e) {
		Problem p = new Problem();
		p.setLocation(this.getLocation());
		p.setErrorText(e.getMessage());
		if (e instanceof InternalCompilerException) {
			p.setProblemType(((InternalCompilerException) e).getProblemType());
		} else {
			p.setProblemType(EProblemType.INTERNAL_ERROR);
		}
		addError(p);
	}

	@Override
	public void addError(IAstProblem problem) {
		if (problems == null) {
			problems = new LinkedList<IAstProblem>();
		}
		// Every added problem is re-parented to this node, even one that was created for another
		// node.
		problem.setParentNode(this);
		problems.add(problem);	}

	@Override
	public boolean hasError() {
		// False when no problem was ever added, since only addError creates the list.
		return problems == null ? false : !problems.isEmpty();
	}

	public boolean hasParseError() {
		return parseError;
	}

	public void setParseError() {
		parseError = true;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		text.append("No toString() method specified - using AAstNode.toString(). \n").append(this.getClass().toString()).append("\n");
		text.append(describeLocation());
		return text.toString();
	}

	@Override
	abstract public void acceptWalker(IAstWalker walker);

	protected String describeLocation() {
		SourceLocation loc = getLocation();
		if (loc != null) {
			return loc.toString();
		}
		return "[No source location available]";
	}

	@Override
	public boolean isImplicit() {
		return implicit;
	}

	@Override
	public void setImplicit(boolean implicit) {
		this.implicit = implicit;
	}

	@Override
	public void setChannelAonly() {
		channelAOnly = true;
	}

	@Override
	public boolean isChannelAonly() {
		return channelAOnly;
	}
}
