/*
 * Builds an output file of examples from a database table, using a producer chosen by the -kind
 * argument. main copies the command-line options into a ProduceFileSettings object and picks the
 * feature set. It then asks the producer for text in batches, raising settings.min by STEP_SIZE
 * after each batch and appending every batch to the output file. Writing stops at the first empty
 * batch, or after the first batch when the kind is random.
 */
package fileio;

import classifier.features.numeric.Feature;
import classifier.utilities.CommandLineUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;

public class ProduceFile {

  public static final String OUTFILE = "-outfile";
  public static final String KIND = "-kind"; //See ProducesFile.INDEXES
  public static final String WHERE = "-where";
  public static final String DB = "-db";
  public static final String TABLE = "-table";
  public static final String NUM = "-num";
  public static final String NUM_EXAMPLES="-numexamples";
  public static final String GLOSS_TABLE = "-glosstable";
  public static final String LABEL_TYPE = "-labeltype";
  public static final String FEATURES = "-features";

  /**
   * Amount added to settings.min between produce calls.
   */
  public static final int STEP_SIZE = 1000;



  public static void main(String[] args) {
    //arg parsing
    Map<String,String> argMap = CommandLineUtils.simpleCommandLineParser(args);
    String outfile = argMap.get(OUTFILE);

    ProduceFileSettings settings = new ProduceFileSettings();
    if(argMap.containsKey(WHERE)) {
      settings.whereClause = argMap.get(WHERE);
    }
    settings.database = argMap.get(DB);
    settings.table = argMap.get(TABLE);
    if(argMap.containsKey(GLOSS_TABLE)) {
      settings.glossTable = argMap.get(GLOSS_TABLE);
    }
    if(argMap.containsKey(NUM)) {
      settings.num = Integer.parseInt(argMap.get(NUM));
    }
    if(argMap.containsKey(NUM_EXAMPLES)) {
      settings.numExamples = Integer.parseInt(argMap.get(NUM_EXAMPLES));
    }
    if(argMap.containsKey(LABEL_TYPE)) {
      settings.labelType = argMap.get(LABEL_TYPE);
    }
    // The set is always created, so features is never null. -features takes a comma list such as
    // "1, 4", which becomes {1, 4} after trimming; a repeated index is kept once.
    settings.features = new HashSet<Integer>();
    if(argMap.containsKey(FEATURES)) {
      String list = argMap.get(FEATURES);
      //Get individual features
      String[] nums = list.split(",");
      for(String num : nums) {
        settings.features.add(Integer.parseInt(num.trim()));
      }
    }
    else {
      //default: use all features
      for(int i: Feature.FEATURE_INDEXES.keySet()) {
        settings.features.add(i);
      }
    }
    System.out.println("The produced file will have the following features: " + settings.features);

    System.out.print("Writing to file...");
    try (BufferedWriter bw = new BufferedWriter (new FileWriter(outfile))) {
      String toWrite;
      // Batching starts from offset 0. The loop needs a non-empty first batch, so an empty first
      // result writes nothing and leaves an empty output file.
      settings.min = 0;
      toWrite = ProducesFile.INDEXES.get(argMap.get(KIND)).produce(settings);
      while(toWrite.length() != 0) {
        bw.write(toWrite);
        if(argMap.get(KIND).equals("random")) {
          //There is no distinction between one step and multiple steps in this setup. So break.
          break;
        }
        // Example: batches are requested at min 0, 1000, 2000 and so on until produce returns an
        // empty string.
        settings.min += STEP_SIZE;
        toWrite = ProducesFile.INDEXES.get(argMap.get(KIND)).produce(settings);
        System.out.println("Fetched next batch: " + settings.min);
        System.out.println("Current string was: " + toWrite.length());
      }
    } catch (IOException e) {
      // On an IOException the file name is printed and the run fails.
      System.out.println("Error with file: " + outfile);
      System.exit(1);
    }
    System.out.println("done");
  }
}
