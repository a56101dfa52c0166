package fileio;

import java.util.Set;

/**
 * What ProduceFile passes to a producer: where to read, how much, and which label and features.
 */
public class ProduceFileSettings {

  public String whereClause = "";
  public String database;
  public String table;
  public String glossTable = "sense_data";
  public int num = 10;
  public int numExamples = 5;
  public String labelType = "label";
  public Set<Integer> features;
  //Offset of the batch to produce
  public int min;
}
