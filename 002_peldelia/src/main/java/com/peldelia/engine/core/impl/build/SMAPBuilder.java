/*
 * Writes SMAP source-map text that maps numeric activity ids to lines of a generated Java file.
 * The constructor writes the header, the name, the subclass's default stratum and a file section
 * holding one file. Callers then open the line section and add mappings, either directly or by
 * scanning a generated file for lines ending in //marker//. Last, toString closes the text with
 * *E. All output builds up in the shared buffer sb, so sections appear in the order of the calls.
 */
package com.peldelia.engine.core.impl.build;

import com.peldelia.engine.core.impl.Const;
import com.peldelia.engine.core.impl.Unique;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class SMAPBuilder implements Const {

  /**
   * Holds the whole map; every method only appends to it.
   */
  protected StringBuilder sb = new StringBuilder();
  /**
   * Id written before each file entry; startFileSection resets it to 0, and no shown method
   * increases it.
   */
  protected int fileID = 0;

  /**
   * setDefaultStratum runs from this constructor before any subclass field initializers, so an
   * override cannot rely on subclass fields.
   */
  public SMAPBuilder(String javaFileName, String sourceFileName, String sourceFilePath) {

    sb.append("SMAP").append("\n");
    setName(javaFileName);
    setDefaultStratum();
    startFileSection();
    addFile(sourceFileName, sourceFilePath);

  }

  protected void setName(String name) {
    sb.append(name).append("\n");
  }

  protected abstract void setDefaultStratum();

  public void addStratum(String stratum) {
    sb.append("*S ").append(stratum).append("\n");
  }

  public void startFileSection() {
    sb.append("*F").append("\n");
    fileID = 0;
  }

  public void addFile(String name, String path) {
    // A non-empty path selects the two-line form "+ id name" then "path/name"; a null or empty
    // path writes only "id name".
    if (path != null && path.length() >= 1) {
      sb.append("+ ").append(fileID).append(" ").append(name).append("\n");
      sb.append(path + "/" + name).append("\n");
    } else {
      sb.append(fileID).append(" ").append(name).append("\n");
    }
  }

  public void startLineSection() {
    sb.append("*L").append("\n");
  }

  /**
   * The source number here is an activity number, not a real line: addLineInfo(12, 40) writes
   * "12:40".
   */
  public void addLineInfo(int sourceLine, int targetLine) {
    sb.append(sourceLine);
    sb.append(":");
    sb.append(targetLine);
    sb.append("\n");
  }

  /**
   * Repeat form, e.g. 12, 2, 40 gives "12,2:40".
   */
  public void addLineInfo(int sourceLine, int repeatCount, int targetLine) {
    sb.append(sourceLine);
    sb.append(",");
    sb.append(repeatCount);
    sb.append(":");
    sb.append(targetLine);
    sb.append("\n");
  }

  /**
   * Output-increment form, e.g. 12, 40, 3 gives "12:40,3"; parseLine uses this when a marker
   * carries a comma.
   */
  public void addLineInfo2(int sourceLine, int targetLine, int inc) {
    sb.append(sourceLine);
    sb.append(":");
    sb.append(targetLine);
    sb.append(",");
    sb.append(inc);
    sb.append("\n");
  }

  public void addLineInfo(int sourceLine, int repeatCount, int targetLine, int inc) {
    sb.append(sourceLine);
    sb.append(",");
    sb.append(repeatCount);
    sb.append(":");
    sb.append(targetLine);
    sb.append(",");
    sb.append(inc);
    sb.append("\n");
  }

  protected void endSection() {
    sb.append("*E").append("\n");
  }

  /**
   * Each call appends another *E line before returning, so calling it twice gives text with two
   * end markers.
   */
  @Override
  public String toString() {
    endSection();
    return sb.toString();
  }

  public void parseSourceFile(String filePath) throws IOException {
    // Reads the file as UTF-8 and closes the reader even when parsing throws.
    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
    try {
      parseSourceFile(reader);
    } finally {
      reader.close();
    }

  }

  protected void parseSourceFile(BufferedReader reader) throws IOException {
    // Counting starts at 1 and advances for every line read, marked or not, so numbers match the
    // generated file's lines.
    int lineNO = 1;
    String line = null;
    while ((line = reader.readLine()) != null) {
      if (line.endsWith("//")) {
        // The search for the opening "//" starts three characters before the end, so it cannot
        // match the closing pair. For "x(); //linkstart:A1,3//" the text between the pairs is
        // "linkstart:A1,3", which goes to parseLine as kind 1 with "A1,3".
        int index = line.lastIndexOf("//", line.length() - 3);
        if (index >= 0) {
          String str = line.substring(index + 2, line.length() - 2);
          // 特殊处理
          if (str.startsWith("linkstart:")) {
            parseLine(lineNO, str.substring("linkstart:".length()), 1);
          } else if (str.startsWith("linkend:")) {
            parseLine(lineNO, str.substring("linkend:".length()), 2);
          } else if (str.startsWith("groupentry:")) {
            parseLine(lineNO, str.substring("groupentry:".length()), 3);
          } else if (str.startsWith("pojo:")) {
            parseLine(lineNO, str.substring("pojo:".length()), 4);
          } else if (str.startsWith("viewsumit:")) {
            parseLine(lineNO, str.substring("viewsumit:".length()), 5);
          } else if (str.startsWith("subpfsubmit:")) {
            parseLine(lineNO, str.substring("subpfsubmit:".length()), 6);
          } else {
            // 解析注释中的信息，正常ActID
            parseLine(lineNO, str, 0);
          }
        }
      }
      lineNO++;
    }
  }

  /**
   * Every kind splits at the first comma: the id is the text before it, and the output line
   * increment is the text after it. Kinds 1 to 6 map the id through the matching Unique method. An
   * increment that is not a number throws NumberFormatException out of parseSourceFile.
   */
  private void parseLine(int lineNO, String line, int type) {
    String activityID = line;
    String inc = null;
    if (type == 0) {
      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }
      int UID;
      try {
        // 当ID可以转化成Integer，实际使用ID(单个PF流程组块等)
        UID = Integer.parseInt(activityID);

      } catch (NumberFormatException e) {
        // 当ID无法转换成Integer，activityID为节点ID
        UID = Unique.getUniqueInt(activityID);
      }

      if (inc != null) {
        addLineInfo2(UID, lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(UID, lineNO);
      }

    } else if (type == 1) {
      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }

      if (inc != null) {
        addLineInfo2(Unique.getUniqueIntforLinkStart(activityID), lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(Unique.getUniqueIntforLinkStart(activityID), lineNO);
      }

    } else if (type == 2) {

      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }

      if (inc != null) {
        addLineInfo2(Unique.getUniqueIntforLinkEnd(activityID), lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(Unique.getUniqueIntforLinkEnd(activityID), lineNO);
      }

    } else if (type == 3) {
      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }
      if (inc != null) {
        addLineInfo2(Unique.getUniqueIntforGroupEntry(activityID), lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(Unique.getUniqueIntforGroupEntry(activityID), lineNO);
      }

    } else if (type == 4) {
      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }

      if (inc != null) {
        addLineInfo2(Unique.getUniqueIntforInvokePojo(activityID), lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(Unique.getUniqueIntforInvokePojo(activityID), lineNO);
      }

    } else if (type == 5) {
      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }

      if (inc != null) {
        addLineInfo2(Unique.getUniqueIntforViewSubmit(activityID), lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(Unique.getUniqueIntforViewSubmit(activityID), lineNO);
      }

    } else if (type == 6) {

      int index = line.indexOf(",");
      if (index >= 0) {
        activityID = line.substring(0, index);
        inc = line.substring(index + 1);
      }

      if (inc != null) {
        addLineInfo2(Unique.getUniqueIntforSubPFSubmit(activityID), lineNO, Integer.valueOf(inc));
      } else {
        addLineInfo(Unique.getUniqueIntforSubPFSubmit(activityID), lineNO);
      }

    }
  }

}
