package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings({ "unchecked", "rawtypes" })

public class Parser  {
	
	// Wraps a single identifier into an unqualified ANodeReference whose span is exactly that
	// identifier's span.
	ArrayList buildSimpleReference() {
		ArrayList list = new ArrayList();
		ArrayList nl = currentNodes();
		PNodeReference node = new ANodeReference((TTkIdentifier)nl.get(0), null, null);
		((ANodeReference)node).setPos(((TTkIdentifier)nl.get(0)).getPos());
		((ANodeReference)node).setLine(((TTkIdentifier)nl.get(0)).getLine());
		((ANodeReference)node).setPosEnd(((TTkIdentifier)nl.get(0)).getPosEnd());
		((ANodeReference)node).setLineEnd(((TTkIdentifier)nl.get(0)).getLineEnd());
		  if (!(nl.get(0) instanceof LinkedList)) 
			    {
		     node.setPos(((TextNode) nl.get(0)).getPos());
		        node.setLine(((TextNode)nl.get(0)).getLine());
			    }
		  if (!(nl.get(0) instanceof LinkedList))
		  {
			  node.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			    node.setLineEnd(((TextNode)nl.get(0)).getLineEnd());
		  }
		
		list.add(node);
		return list;
	}

	// Each currentNodes() call takes the next node list in reverse symbol order, so nl9 is the
	// last identifier and nl5 the first. All four calls must stay, including the unused one, or
	// every later list shifts by one.
	ArrayList buildQualifiedReference() {
		ArrayList list = new ArrayList();
		ArrayList nl9 = currentNodes();
		ArrayList nl8 = currentNodes();
		currentNodes();
		ArrayList nl5 = currentNodes();
		// The span runs from the start of the first identifier (nl5) to the end of the last one
		// (nl9).
		PNodeReference node = new ANodeReference((TTkIdentifier)nl5.get(0), (TTkIdentifier)nl8.get(0), (TTkIdentifier)nl9.get(0));
		((ANodeReference)node).setPos(((TTkIdentifier)nl5.get(0)).getPos());
		((ANodeReference)node).setLine(((TTkIdentifier)nl5.get(0)).getLine());
		((ANodeReference)node).setPosEnd(((TTkIdentifier)nl9.get(0)).getPosEnd());
		((ANodeReference)node).setLineEnd(((TTkIdentifier)nl9.get(0)).getLineEnd());
		    
		  if (!(nl5.get(0) instanceof LinkedList))
		  {
			  node.setPos(((TextNode) nl5.get(0)).getPos());
		        node.setLine(((TextNode)nl5.get(0)).getLine());
		  }
		  if (!(nl9.get(0) instanceof LinkedList))
		  {
			  node.setPosEnd(((TextNode) nl9.get(0)).getPosEnd());
			    node.setLineEnd(((TextNode)nl9.get(0)).getLineEnd());
		  }
		
		    list.add(node);    
		return list;
	}

	// Starts a reference list with one element. A null item yields a null list entry rather than
	// an empty list.
	ArrayList buildReferenceList() {
		ArrayList refList = new ArrayList();
		ArrayList nl4 = currentNodes();
		LinkedList list = null;
		PNodeReference item = (PNodeReference)nl4.get(0);
		  if (item != null) {
		    if (list == null) {
		      list = new LinkedList();
		    }
		    list.add(item);
		}
		  refList.add(list);
		return refList ;
	}

	// The existing list from nl1 is reused, not copied, and the new reference from nl3 is added at
	// its tail. Anything still holding nl1's list sees the change. nl2 is consumed only to keep
	// the following lists aligned.
	ArrayList prependReference() {
		ArrayList refList = new ArrayList();
		TextNode tn = null;
		ArrayList nl3 = currentNodes();
		ArrayList nl2 = currentNodes();
		ArrayList nl1 = currentNodes();
		LinkedList list = null;
		tn = null;
		// If al is null and item is non-null, a fresh list is created. If both are null, a null
		// entry is returned.
		LinkedList al = (LinkedList)nl1.get(0);
		  PNodeReference item = (PNodeReference)nl3.get(0);
		  if (al != null) {
		    if (list == null) {
		      list = al;
		    } else {
		      list.addAll(al);
		    }
		  }
		  if (item != null) {
		    if (list == null) {
		      list = new LinkedList();
		    }
		    list.add(item);
		}
		  refList.add(list);
		return refList;
	}

	// Builds an input with no entries. Both lists start null, so no position is set on the AInput,
	// and the result is a new one-element list holding it.
	ArrayList buildEmptyInput() {
		ArrayList refList = new ArrayList();
		ArrayList nl28 = currentNodes();
		ArrayList nl27 = currentNodes();
		LinkedList liste = null;
		LinkedList tempList = null;
		AInput item = new AInput(liste);
		  if (((tempList != null) )
			      && (tempList.size() > 0))
			    {
			      item.setPos(((TextNode) tempList.get(0)).getPos());
			      item.setLine(((TextNode)tempList.get(0)).getLine());
			    }

			    if (((tempList != null) ) &&
			      (tempList.size() > 0))
			    {
			      item.setPosEnd(((TextNode) tempList.get(tempList.size() - 1)).getPosEnd());
			      item.setLineEnd(((TextNode)tempList.get(tempList.size() - 1)).getLineEnd());
			    }

			    if (item != null) {
			      if (tempList == null) {
			        tempList = new LinkedList();
			      }
			      tempList.add(item);
		  }
			    refList.add(tempList);
			   
		return refList;
	}

	// Only nl25 carries the input entries. nl26 and nl23 are consumed so the following lists stay
	// aligned.
	ArrayList buildInput() {
		ArrayList refList = new ArrayList();
		TextNode tn = null;
		ArrayList nl26 = currentNodes();
		ArrayList nl25 = currentNodes();
		ArrayList nl23 = currentNodes();
		LinkedList liste = null;
		LinkedList tempList = null;
		tn = null;
		LinkedList al1 = (LinkedList)nl25.get(0);
		  if (al1 != null) {
			    if (tempList == null)
			      tempList = al1;
			    else {
			      tempList.addAll(al1);
			    }
			  }

			  AInput item = new AInput(tempList);
			  // The span runs from the first entry's start to the last entry's end. With a null or
			  // empty list the AInput keeps its default positions.
			  if (((tempList != null) )
			      && (tempList.size() > 0))
			    {
			      item.setPos(((TextNode) tempList.get(0)).getPos());
			      item.setLine(((TextNode)tempList.get(0)).getLine());
			    }

			    if (((tempList != null) ) &&
			      (tempList.size() > 0))
			    {
			      item.setPosEnd(((TextNode) tempList.get(tempList.size() - 1)).getPosEnd());
			      item.setLineEnd(((TextNode)tempList.get(tempList.size() - 1)).getLineEnd());
			    }

			    if (item != null) {
			      if (liste == null) {
			        liste = new LinkedList();
			      }
			      liste.add(item);
			    }
			    refList.add(liste);
		return refList;
	}

	// Only the middle list (nl17) is passed through, unchanged and uncopied. If it is null, the
	// result holds a null entry.
	ArrayList mergeInputList() {
		ArrayList refList = new ArrayList();
		TextNode tn = null;
		ArrayList nl18 = currentNodes();
		ArrayList nl17 = currentNodes();
		ArrayList nl15 = currentNodes();
		LinkedList liste = null;
		tn = null;
		LinkedList al = (LinkedList)nl17.get(0);
		  if (al != null) {
		    if (liste == null) {
		      liste = al;
		    } else {
		      liste.addAll(al);
		    }
		  }
		  refList.add(liste);
		return refList;
	}

	// Builds a call input whose parameter assignment has no value list. Because l is always null
	// here, the assignment's end position is never set from a value and keeps its default.
	ArrayList buildCallInput() {
		ArrayList list = new ArrayList();
		ArrayList nl38 = currentNodes();
		ArrayList nl37 = currentNodes();
		ArrayList nl35 = currentNodes();   
		LinkedList liste = null;
		LinkedList l = null;
		AParamVariableReference apv = new AParamVariableReference((TTkIdentifier)nl35.get(0));
		((AParamVariableReference) apv).setPos(((TTkIdentifier) nl35.get(0)).getPos());
		((AParamVariableReference) apv).setLine(((TTkIdentifier) nl35.get(0)).getLine());
		((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl35.get(0)).getPosEnd());
		((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl35.get(0)).getLineEnd());
		// The identifiable reference spans from the parameter name (nl35) to the end of the second
		// identifier (nl37).
		AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl37.get(0));
		((AVarRefIdable) avi).setPos(apv.getPos());
		((AVarRefIdable) avi).setLine(apv.getLine());
		((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl37.get(0)).getPosEnd());
		((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl37.get(0)).getLineEnd());
		AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

		    if (avi != null)
		    {
		      item.setPos(avi.getPos());
		      item.setLine(avi.getLine());
		    }

		    if (((l != null)) && (l.size() > 0))
		    {
		      item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
		      item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
		    }

		    // The call input copies its whole span from the assignment, so any gap in the
		    // assignment's end position carries over.
		    ACallInput callinput = new ACallInput(item);
		    if (item != null)
		    {
		      callinput.setPos(item.getPos());
		      callinput.setLine(item.getLine());
		    }
		    if (item != null)
		    {
		      callinput.setPosEnd(item.getPosEnd());
		      callinput.setLineEnd(item.getLineEnd());
		    }

		    // callinput is freshly constructed, so this branch always runs and returns a
		    // one-element list.
		    if (callinput != null) {
		      if (liste == null) {
		        liste = new LinkedList();
		      }
		      liste.add(callinput);
		    }

		list.add(liste);
		return list;
	}

	// Like buildCallInput, but nl33 supplies the value list. The end of the assignment comes from
	// that list's last element, as long as the list is non-empty.
	ArrayList buildCallInputWithParams() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		
		ArrayList nl33 = currentNodes();
		ArrayList nl32 = currentNodes();
		ArrayList nl31 = currentNodes();
		ArrayList nl30 = currentNodes();
		
		
		LinkedList liste = null;
		LinkedList l = null;
		AParamVariableReference apv = new AParamVariableReference((TTkIdentifier)nl30.get(0));
		((AParamVariableReference) apv).setPos(((TTkIdentifier) nl30.get(0)).getPos());
		((AParamVariableReference) apv).setLine(((TTkIdentifier) nl30.get(0)).getLine());
		((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl30.get(0)).getPosEnd());
		((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl30.get(0)).getLineEnd());
		AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl31.get(0));
		((AVarRefIdable) avi).setPos(apv.getPos());
		((AVarRefIdable) avi).setLine(apv.getLine());
		((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl31.get(0)).getPosEnd());
		((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl31.get(0)).getLineEnd());
		
		LinkedList l1 = null;
		// The list is taken as is. Later additions to l would also change the list held in nl33.
		l1 = (LinkedList)nl33.get(0);
		
		  if (l1 != null) {
			    if (l == null)
			      l = l1;
			    else {
			      l.addAll(l1);
			    }
			  }
		
		AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

		    if (avi != null)
		    {
		      item.setPos(avi.getPos());
		      item.setLine(avi.getLine());
		    }

		    if (((l != null)) && (l.size() > 0))
		    {
		      item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
		      item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
		    }

		    ACallInput callinput = new ACallInput(item);
		    if (item != null)
		    {
		      callinput.setPos(item.getPos());
		      callinput.setLine(item.getLine());
		    }
		    if (item != null)
		    {
		      callinput.setPosEnd(item.getPosEnd());
		      callinput.setLineEnd(item.getLineEnd());
		    }

		    if (callinput != null) {
		      if (liste == null) {
		        liste = new LinkedList();
		      }
		      liste.add(callinput);
		    }

		list.add(liste);
		return list;
	}

	// Builds the new call input first and then appends the remaining inputs from nl45 after it, so
	// the new one always comes first. nl44, nl42 and nl41 are consumed only for alignment.
	ArrayList buildCallInputsWithList() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl45 = currentNodes();
		ArrayList nl44 = currentNodes();
		ArrayList nl42 = currentNodes();
		ArrayList nl41 = currentNodes();
		ArrayList nl40 = currentNodes();
		ArrayList nl39 = currentNodes();
		LinkedList al = null;
		LinkedList l = null;
		AParamVariableReference apv = new AParamVariableReference((TTkIdentifier)nl39.get(0));
		((AParamVariableReference) apv).setPos(((TTkIdentifier) nl39.get(0)).getPos());
		((AParamVariableReference) apv).setLine(((TTkIdentifier) nl39.get(0)).getLine());
		((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl39.get(0)).getPosEnd());
		((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl39.get(0)).getLineEnd());
		AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl40.get(0));
		((AVarRefIdable) avi).setPos(apv.getPos());
		((AVarRefIdable) avi).setLine(apv.getLine());
		((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl40.get(0)).getPosEnd());
		((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl40.get(0)).getLineEnd());
		// l is still null at this point, so the assignment carries no value list and no end
		// position from values.
		AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

		    if (avi != null)
		    {
		      item.setPos(avi.getPos());
		      item.setLine(avi.getLine());
		    }

		    if (((l != null)) && (l.size() > 0))
		    {
		      item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
		      item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
		    }

		    ACallInput callinput = new ACallInput(item);
		    if (item != null)
		    {
		      callinput.setPos(item.getPos());
		      callinput.setLine(item.getLine());
		    }
		    if (item != null)
		    {
		      callinput.setPosEnd(item.getPosEnd());
		      callinput.setLineEnd(item.getLineEnd());
		    }

		    if (callinput != null) {
		      if (al == null) {
		        al = new LinkedList();
		      }
		      al.add(callinput);
		    }
		    // l is reused here for the trailing inputs. It is not the assignment's value list,
		    // which was fixed above.
		    l = (LinkedList)nl45.get(0);

				    // the remaining inputs follow the new one
				    if (l != null) {
				      if (al == null)
				        al = l;
				      else {
				        // al is the fresh list holding the new call input, so addAll copies the
				        // trailing elements into it rather than changing nl45's list.
				        al.addAll(l);
				      }
				    }

				    list.add(al);
		return list;
	}

	// Combines a parameter with a value list (nl46) and the remaining inputs (nl50). The new call
	// input comes first, then the rest.
	ArrayList buildMergedCallInputs() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl50 = currentNodes();
		ArrayList nl49 = currentNodes();
		ArrayList nl48 = currentNodes();
		ArrayList nl46 = currentNodes();
		ArrayList nl45 = currentNodes();
		ArrayList nl44 = currentNodes();
		ArrayList nl42 = currentNodes();
		LinkedList al = null;
		LinkedList l = null;
		 AParamVariableReference apv = new AParamVariableReference(
				    (TTkIdentifier)nl42.get(0));
				  ((AParamVariableReference) apv).setPos(((TTkIdentifier) nl42.get(0)).getPos());
				  ((AParamVariableReference) apv).setLine(((TTkIdentifier) nl42.get(0)).getLine());
				  ((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl42.get(0)).getPosEnd());
				  ((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl42.get(0)).getLineEnd());
				  AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl44.get(0));
				  ((AVarRefIdable) avi).setPos(apv.getPos());
				  ((AVarRefIdable) avi).setLine(apv.getLine());
				  ((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl44.get(0)).getPosEnd());
				  ((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl44.get(0)).getLineEnd());
				  tn = null;
				  // The value list is used uncopied as the assignment's children.
				  LinkedList l1 = (LinkedList)nl46.get(0);
				  if (l1 != null) {
				    if (l == null)
				      l = l1;
				    else {
				      l.addAll(l1);
				    }
				  }
				  
				  AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

				      if (avi != null)
				      {
				        item.setPos(avi.getPos());
				        item.setLine(avi.getLine());
				      }

				      if (((l != null)) && (l.size() > 0))
				      {
				        item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
				        item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
				      }

				      ACallInput callinput = new ACallInput(item);
				      if (item != null)
				      {
				        callinput.setPos(item.getPos());
				        callinput.setLine(item.getLine());
				      }
				      if (item != null)
				      {
				        callinput.setPosEnd(item.getPosEnd());
				        callinput.setLineEnd(item.getLineEnd());
				      }

				      if (callinput != null) {
				        if (al == null) {
				          al = new LinkedList();
				        }
				        al.add(callinput);
				      }

				      // From here on, l names the trailing input list. The assignment above keeps
				      // its reference to the value list.
				      l = (LinkedList)nl50.get(0);
				 
				      // the remaining inputs follow the new one
				      if (l != null) {
				        if (al == null)
				          al = l;
				        else {
				          al.addAll(l);
				        }
				      }

				      list.add(al);
				return list;
	}

	// Builds an output with no entries. l1 is always null, so no positions are set on the AOutput.
	ArrayList buildEmptyOutput() {
		ArrayList list = new ArrayList();
		ArrayList nl52 = currentNodes();
		ArrayList nl51 = currentNodes();
		LinkedList l = null;
		LinkedList l1 = null;

		AOutput item = new AOutput(l1);

		if (((l1 != null) ) && (l1.size() > 0)) 
		{
			item.setPos(((TextNode) l1.get(0)).getPos());
	        item.setLine(((TextNode) l1.get(0)).getLine());
			}
		if (((l1 != null) ) && (l1.size() > 0))
		{
			  item.setPosEnd(((TextNode)l1.get(l1.size() - 1)).getPosEnd());
			  item.setLineEnd(((TextNode)l1.get(l1.size() - 1)).getLineEnd());
		}

			if (item != null) {
				if (l == null) {
					l = new LinkedList();
				}
				l.add(item);
			}
		 list.add(l);
		return list;
	}

	// Only nl55 carries the output entries. The span runs from its first element to its last, or
	// stays at the default when the list is null or empty.
	ArrayList buildOutput()  {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl56 = currentNodes();
		ArrayList nl55 = currentNodes();
		ArrayList nl53 = currentNodes();
		LinkedList l = null;
		LinkedList l1 = null;
		tn = null;
		LinkedList al = (LinkedList)nl55.get(0);
		if (al != null) {
			if (l1 == null)
				l1 = al;
			else {
				l1.addAll(al);
			}
		}

		AOutput item = new AOutput(l1);

		if (((l1 != null) ) && (l1.size() > 0)) 
		{
			item.setPos(((TextNode) l1.get(0)).getPos());
	        item.setLine(((TextNode) l1.get(0)).getLine());
			}
		if (((l1 != null) ) && (l1.size() > 0))
		{
			  item.setPosEnd(((TextNode)l1.get(l1.size() - 1)).getPosEnd());
			  item.setLineEnd(((TextNode)l1.get(l1.size() - 1)).getLineEnd());
		}

			if (item != null) {
				if (l == null) {
					l = new LinkedList();
				}
				l.add(item);
			}
		 list.add(l);
		return list;
	}

	// Passes the middle list (nl60) through unchanged. A null list yields a null entry.
	ArrayList mergeOutputList() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl61 = currentNodes();
		ArrayList nl60 = currentNodes();
		ArrayList nl58 = currentNodes();
		LinkedList al = null;
		tn = null;
		LinkedList al1 = (LinkedList)nl60.get(0);
		if (al1 != null) {
			if (al == null)
				al = al1;
			else {
				al.addAll(al1);
			}
		}
		list.add(al);
		return list;
	}

	// Builds a call output whose assignment has no value list, because l is always null. Its end
	// position is therefore never set from values, and the ACallOutput copies whatever the
	// assignment holds.
	ArrayList buildCallOutput() {
		ArrayList list = new ArrayList();
		ArrayList nl63 = currentNodes();
		ArrayList nl62 = currentNodes();
		ArrayList nl60 = currentNodes();
		LinkedList al = null;
	LinkedList l = null;
		 AParamVariableReference apv = new AParamVariableReference(
				    (TTkIdentifier)nl60.get(0));
				
		 ((AParamVariableReference) apv).setPos(((TTkIdentifier) nl60.get(0)).getPos());
			  ((AParamVariableReference) apv).setLine(((TTkIdentifier) nl60.get(0)).getLine());
			  ((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl60.get(0)).getPosEnd());
			  ((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl60.get(0)).getLineEnd());  
				  // The span runs from the parameter name (nl60) to the end of the second
				  // identifier (nl62). nl63 is consumed only to keep the lists aligned.
				  AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl62.get(0));
				  ((AVarRefIdable) avi).setPos(apv.getPos());
				  ((AVarRefIdable) avi).setLine(apv.getLine());
				  ((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl62.get(0)).getPosEnd());
				  ((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl62.get(0)).getLineEnd());
				  AOutLDParamAssignment assign = new AOutLDParamAssignment(avi, l);

				      if (avi != null)
				      {
				        assign.setPos(avi.getPos());
				        assign.setLine(avi.getLine());
				      }

				      if (((l != null)) && (l.size() > 0))
				      {
				        ((AOutLDParamAssignment) assign).setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
				        ((AOutLDParamAssignment) assign).setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
				      }

				      ACallOutput callout = new ACallOutput(assign);
				      if (assign != null)
				      {
				        callout.setPos(assign.getPos());
				        callout.setLine(assign.getLine());
				      }
				      if (assign != null)
				      {
				        callout.setPosEnd(assign.getPosEnd());
				        callout.setLineEnd(assign.getLineEnd());
				      }

				      if (callout != null) {
				        if (al == null) {
				          al = new LinkedList();
				        }
				        al.add(callout);
				      }

				      list.add(al);
		return list;
	}


	
}
