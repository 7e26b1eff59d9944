/*
 * Searches the instance tree for the node whose link matches a target link, descending only into
 * subtrees whose links are a prefix of that target. The target is stored with bracketed type
 * prefixes stripped, or with its tail types removed when it has no type. Prefix and full
 * comparisons replace array indices with "-", so array nodes are handled separately, and their
 * index tokens are checked against the upper bounds of the array declaration. While descending,
 * _lastMatchedLink accumulates the concrete link matched so far and is passed to the next node's
 * getLinks. On a full match the matched link and found node are stored and the stop flag is set.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ITVisitorNodeFinderBasedOnLink extends ITVisitor {

  enum ArrayBoundsResult {
    FULL_MATCH,
    IN_PROGRESS_MATCH,
    NO_MATCH
  }

  enum VisitState {
    CONTINUE_SEARCH_DOWN,
    STOP_SEARCH_DOWN,
    STOP_SEARCH_ENTIRELY
  }

  private IITNode _foundNode = null;
  private Link _linkOfInterest = null;
  private Link _matchedLink;
  private PVariable _lastVariableOnPath;
  private Optional<Link> _lastMatchedLink = Optional.ofNullable(null);
  /**
   * Matches a slash followed by one or more comma separated digit groups, e.g. "/3" or "/1,2"; the
   * atomic group keeps the engine from backtracking into the repeated part.
   */
  private static final Pattern PATTERN_ARRAY_NOTATION_WITH_SUPPORT_MULTI_DIM = Pattern
      .compile("\\/(\\d+(?>,\\d+)*)");

  public ITVisitorNodeFinderBasedOnLink(Link linkOfinterest) {
    updateLinkOfInterest(linkOfinterest);
  }

  public ITVisitorNodeFinderBasedOnLink() {

  }

  public void updateLinkOfInterest(Link link) {
    if (link.hasType()) {
      LinkBuilder builder = new LinkBuilder();
      for (Link l : (List<Link>) (List) link.getElementsAsList()) {
        // Removes every bracketed prefix followed by a space, e.g. "[X] INT" becomes "INT"; the
        // lazy quantifier makes each bracket pair end at its own closing bracket.
        String b = l.getType().replaceAll("\\[.*?\\] ", "");
        builder.add(new Link(l.getInstance(), b));
      }
      _linkOfInterest = builder.toLink();
    } else {
      _linkOfInterest = link.removeTailTypes();
    }
  }

  public void reset(Link linkOfInterest) {
    super.reset();
    this._foundNode = null;
    this._stopVisiting = false;
    this.updateLinkOfInterest(linkOfInterest);
    _lastVariableOnPath = null;
    _matchedLink = null;
    _lastMatchedLink = Optional.ofNullable(null);
  }

  private VisitState processVisitState(IITNode n) {
    VisitState continueToNextState = VisitState.CONTINUE_SEARCH_DOWN;
    // A node's candidate links depend on the concrete link matched so far, so _lastMatchedLink
    // must be updated before children are visited.
    List<Link> nodeLinks = n.getLinks(_lastMatchedLink);
    if (nodeLinks != null) {
      int mismatchCount = 0;
      for (Link l : nodeLinks) {
        Link processedLink = l;
        if (!_linkOfInterest.hasType()) {
          processedLink = l.removeTailTypes();
        }
        if (startsWithCheckUseNormalisedArrayIndices(_linkOfInterest, processedLink)) {
          if (n.getASTNode() instanceof PVariable) {
            _lastVariableOnPath = (PVariable) n.getASTNode();
          }

          if (_lastMatchedLink.isPresent()) {
            // A new matching link extends the accumulated link by its own tail element rather than
            // replacing it; an identical link leaves it unchanged.
            if (_lastMatchedLink.get().equals(l) == false) {
              LinkBuilder builder = new LinkBuilder(_lastMatchedLink.get());
              builder.add(l.getTail().getInstance(), l.getType());
              _lastMatchedLink = Optional.of(builder.toLink());
            }
          } else {
            _lastMatchedLink = Optional.of(l);
          }

          // With indices normalised, "a/3" and "a/5" compare equal here, so exact index values are
          // only checked on array nodes.
          String filterStr = this.normaliseArrayIndices(_linkOfInterest.toString());
          String candidateFilterStr = this.normaliseArrayIndices(processedLink.toString());
          if (candidateFilterStr.equalsIgnoreCase(filterStr)) {
            _matchedLink = _lastMatchedLink.get();
            return VisitState.STOP_SEARCH_ENTIRELY;
          }
        } else {
          mismatchCount++;
        }
      }
      // The subtree is skipped only when every link fails the prefix test; a node that returns no
      // links keeps the search going down.
      if (mismatchCount == nodeLinks.size()) {
        continueToNextState = VisitState.STOP_SEARCH_DOWN;
      }
    }
    return continueToNextState;
  }

  private VisitState processArrayVisitState(IITNode n) {
    VisitState continueToNextState = VisitState.CONTINUE_SEARCH_DOWN;
    List<Link> nodeLinks = n.getLinks(_lastMatchedLink);
    if (nodeLinks != null) {
      int misMatchCount = 0;
      for (Link l : nodeLinks) {
        ArrayBoundsResult arrayBoundMatch = ArrayBoundsResult.NO_MATCH;
        Link compareLink = l;
        if (!_linkOfInterest.hasType()) {
          compareLink = l.removeTailTypes();
        }
        if (startsWithCheckUseNormalisedArrayIndices(_linkOfInterest, compareLink)) {
          // The link is complete when the candidate has as many elements as the target.
          // objectIndices is the target's instance at the candidate's depth, e.g. "1,2" for a
          // two-dimensional array element.
          boolean isLinkComplete = _linkOfInterest.getElementsAsList()
              .size() == compareLink.getElementsAsList().size();
          String objectIndices = _linkOfInterest.getElements()[compareLink.getElementsAsList()
              .size() - 1].getInstance();

          if (_linkOfInterest.hasType()) {
            // For a typed target, a type differing at this depth skips the link without counting a
            // mismatch, so a node whose links are all skipped this way is still descended into.
            if (_linkOfInterest.getElements()[compareLink.getElementsAsList().size()
                - 1].getType().equalsIgnoreCase(l.getType()) == false) {
              continue;
            }
          }
          arrayBoundMatch = checkIndexWithinExpectedBounds(n, l, isLinkComplete,
              objectIndices);
          switch (arrayBoundMatch) {
            // The first link giving a full or in-progress match decides the result; remaining
            // links are not examined.
            case FULL_MATCH:
              return VisitState.STOP_SEARCH_ENTIRELY;
            case IN_PROGRESS_MATCH:
              return VisitState.CONTINUE_SEARCH_DOWN;
            default:
              misMatchCount++;
              break;
          }
        } else {
          misMatchCount++;
        }
      }
      if (misMatchCount == nodeLinks.size()) {
        continueToNextState = VisitState.STOP_SEARCH_DOWN;
      }
    }
    return continueToNextState;
  }

  private boolean startsWithCheckUseNormalisedArrayIndices(final Link localLink,
      final Link compareLink) {
    String localStr = this.normaliseArrayIndices(_linkOfInterest.toString());
    String compareStr = this.normaliseArrayIndices(compareLink.toString());

    // The test is case-insensitive and must end on an element boundary: "a/b" is a prefix of
    // "a/b/c" and of "a/b", but not of "a/bc".
    if (localStr.regionMatches(true, 0, compareStr, 0, compareStr.length())) {
      String remain = localStr.substring(compareStr.length(), localStr.length());
      if (remain.isEmpty() || remain.charAt(0) == '/') {
        return true;
      }
    }
    return false;
  }

  private String normaliseArrayIndices(String link) {
    Matcher matchArrayNotation = PATTERN_ARRAY_NOTATION_WITH_SUPPORT_MULTI_DIM
        .matcher(link);
    if (matchArrayNotation.find()) {
      // Every index group is replaced, e.g. "x/1,2/y/3" becomes "x/-/y/-".
      return matchArrayNotation.replaceAll("\\/\\-");
    }
    return link;
  }

  private ArrayBoundsResult checkIndexWithinExpectedBounds(IITNode n,
      Link compareLink,
      boolean isLinkComplete,
      String objectIndices) {
    ArrayBoundsResult arrayMatch;
    // The array node's AST node is cast to IType, so array nodes must carry an IType.
    boolean isIndexWithinexpectedBound = this.withinBounds((IType) n.getASTNode(), objectIndices);
    if (isIndexWithinexpectedBound) {
      if (isLinkComplete) {
        arrayMatch = ArrayBoundsResult.FULL_MATCH;
        // The found link is the accumulated link plus the target's own tail instance with the
        // candidate's type, so it carries the requested indices.
        if (_lastMatchedLink.isPresent()) {
          LinkBuilder b = new LinkBuilder(_lastMatchedLink.get());
          b.add(_linkOfInterest.getTail().getInstance(), compareLink.getType());
          _matchedLink = b.toLink();
        } else {
          _matchedLink = compareLink;
        }
      } else {
        if (_lastMatchedLink.isPresent()) {
          LinkBuilder b = new LinkBuilder(_lastMatchedLink.get());
          // An unfinished match appends the target's indices at this depth, so the next level's
          // getLinks sees the concrete element.
          b.add(objectIndices, compareLink.getType());
          _lastMatchedLink = Optional.of(b.toLink());
        } else {
          _lastMatchedLink = Optional.of(compareLink);
        }
        arrayMatch = ArrayBoundsResult.IN_PROGRESS_MATCH;
      }
    } else {
      arrayMatch = ArrayBoundsResult.NO_MATCH;
    }
    return arrayMatch;
  }

  /**
   * Checks each comma separated index against the upper bound of the
   * corresponding array dimension.
   */
  private boolean withinBounds(IType iType, String curObjectToken) {

    IAstController astController = iType.getNode().getAstControllerFor();
    ArraySpecInitVisitor arraySpecVisitor = new ArraySpecInitVisitor(astController);
    iType.getNode().apply(arraySpecVisitor);
    ArrayList<SubRange> arrayDimensions = arraySpecVisitor.getSubRanges();

    // One token per dimension, e.g. "2,5" checks the first dimension against 2 and the second
    // against 5.
    String[] indexesOfObj = curObjectToken.split(",");

    try {
      for (int i = 0; i < arrayDimensions.size(); i++) {
        // compareTo returning -1 means the upper bound is below the index: with an upper bound of
        // 10, index 11 fails and 10 passes. Tokens beyond the number of dimensions are ignored.
        if (arrayDimensions.get(i).getUpper().compareTo(new BigInteger(indexesOfObj[i])) == -1) {
          return false;
        }
      }
    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
      return false;
    }

    return true;
  }

  @Override
  public void caseInstTreeNode(IITNode n) {
    VisitState continueToNextState = VisitState.CONTINUE_SEARCH_DOWN;
    if (n instanceof ITArrayNode) {
      continueToNextState = processArrayVisitState(n);
    } else {
      continueToNextState = processVisitState(n);
    }

    // CONTINUE visits the children; STOP_SEARCH_ENTIRELY records this node and sets the stop flag;
    // STOP_SEARCH_DOWN returns without visiting the children.
    switch (continueToNextState) {
      case CONTINUE_SEARCH_DOWN:
        super.caseInstTreeNode(n);
        break;
      case STOP_SEARCH_ENTIRELY:
        this._stopVisiting = true;
        this._foundNode = n;
        break;
      case STOP_SEARCH_DOWN:
        break;
    }
  }

  public IITNode getFoundNode() {
    return _foundNode;
  }

  /**
   * Unlike reset(Link), this keeps the target link and the accumulated _lastMatchedLink.
   */
  protected void resetFoundNode() {
    _matchedLink = null;
    _foundNode = null;
    _lastVariableOnPath = null;
    _stopVisiting = false;
  }

  public Link getMatchedLink() {
    return _matchedLink;
  }

  /**
   * Holds the last PVariable whose link passed the prefix test outside array handling; it is not
   * cleared when a branch is abandoned, so it may come from a branch that did not lead to the
   * match.
   */
  public PVariable geLastVarOnMatchedPath() {
    return _lastVariableOnPath;
  }

}
