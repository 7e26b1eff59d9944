package com.dravera.ssp.compiler.backend.model.ccode.informationExtractor;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Information extractor collecting estimated stack memory consumption from compiler warnings
 */
public class StackframeCollector implements IInformationExtractor{

  /**
   * Both patterns run against the lower-cased line, so the named groups hold lower-case names; the
   * unescaped dot before "c" matches any character.
   */
  private static final Pattern functionPattern = Pattern.compile( "(?<cfilename>[A-Za-z0-9_]+).c:\\d+:\\d+: warning: stack frame size (?:of |\\()(?<stacksize>\\d+)(?: bytes|\\) exceeds limit \\(\\d+\\)) in (?:function )?'(?<pouName>[A-Za-z0-9_]+)'");
  private static final Pattern filePattern = Pattern.compile( "(?<cfilename>[A-Za-z0-9_]+).c:\\d+:\\d+: warning: stack frame size (?:of |\\()(?<stacksize>\\d+)[ )].*");

  /**
   * Later warnings for the same name overwrite earlier ones, so each name keeps only its last
   * reported size.
   */
  private HashMap<String, Long> stackFrames=new HashMap<>();
  private int remainingLines=0;
  private final boolean functionsOnly;

  /**
   * Constructor configuring the set of collected findings
   * @param functionsOnly set to false to also collect C file global stack frames
   */
  public StackframeCollector(boolean functionsOnly) {
    this.functionsOnly = functionsOnly;
  }



  @Override
  public boolean parse(String line) {

    // Null and empty lines skip matching but still use up the continuation count below.
    if (line!=null && line.length()>0) {

      Matcher m = functionPattern.matcher(line.toLowerCase());

      if (m.find()) {
        long stackSize = Long.parseLong(m.group("stacksize"));
        // remove __impl__ from function names
        String pouName= m.group("pouName").replaceAll("__impl__","");
        // The two lines after a matched warning are also claimed, so they are left out of the log
        // along with it.
        remainingLines=2;
        stackFrames.put(pouName,align(stackSize));
        return true;
      }
      else if (!functionsOnly){

        m=filePattern.matcher(line.toLowerCase());

        if (m.find()){
          long stackSize=Long.parseLong(m.group("stacksize"));
          // Every "c_" in the file name is removed, not only a leading one.
          String fileName= m.group("cfilename").replaceAll("c_","");
          remainingLines=2;
          stackFrames.put(fileName,align(stackSize));
          return true;
        }
      }
    }

    // Runs only when this line did not match a warning, counting down the lines claimed by the
    // last match.
    if (remainingLines>0){
      remainingLines--;
      return true;
    }
    return false;
  }

  /**
   * Aligns stack size to a multiple of four
   * @param stackSize size to be aligned
   * @return the size of the next multiple of 4 (or the input if it is already a multiple of four)
   */
  private static long align(long stackSize){

    // Rounds up to a multiple of 4, for example 13 becomes 16 and 12 stays 12.
    long remainder=stackSize%4;

    if (remainder!=0){
      stackSize+=(4-remainder);
    }
    return stackSize;
  }

  /**
   * Returns set of collected stack frames, mapping the name of the relevant object (function/file) to its consumed stack space
   * @return mapping to be received
   */
  public Map<String,Long> getStackFrames(){
    // This returns the live map, so later parsing changes what callers already hold.
    return stackFrames;
  }

  @Override
  public boolean logFinding() {
    // Claimed lines are never logged.
    return false;
  }
}
