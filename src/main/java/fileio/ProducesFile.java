/*
 * Maps index names to producers, each turning a ProduceFileSettings into one batch of
 * newline-terminated lines read from the database. The "senses" and "examples" producers page
 * through settings.table with LIMIT min, STEP_SIZE, so each later batch comes from raising
 * settings.min by STEP_SIZE. The "random" producer ignores min and samples sense keys instead. All
 * producers reach the database through db, and both example producers share the line formatting in
 * examples.
 */
package fileio;

import classifier.features.numeric.Feature;
import classifier.model.ClassifierData;
import classifier.model.Sense;
import detector.utilities.ExampleUtilities;
import mysql.utilities.MySQLConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Produces one batch of a file's lines from the database. An empty batch is "".
 */
public interface ProducesFile {

  public static final TreeMap<String, ProducesFile> INDEXES = new TreeMap<String, ProducesFile>() {
    private static final long serialVersionUID = 1L;

    {
      //Senses in Sense.getDataString() layout, with only the chosen features
      put("senses", settings -> {
        // Fixes one iteration order for the feature ids, because the same order decides both the
        // extra select columns and which id each r[i + 5] is stored under.
        List<Integer> ids = new ArrayList<Integer>(settings.features);
        // The first five columns feed the Sense constructor as r[0] to r[4], so feature columns
        // start at index 5.
        List<String> select = new ArrayList<String>(Arrays.asList("sense_key", "title", "gloss", "uncleaned_gloss", settings.labelType));
        for(int id : ids) {
          select.add(Feature.FEATURE_INDEXES.get(id).getDBName());
        }
        StringBuilder s = new StringBuilder();
        // The two ? marks of LIMIT take settings.min as offset and STEP_SIZE as row count; if
        // STEP_SIZE were 10, min 20 would read the 21st to 30th matching rows.
        for(String[] r : db(settings).selectQuery(select, settings.table, settings.whereClause + " LIMIT ?, ?", settings.min, ProduceFile.STEP_SIZE)) {
          // A NULL label column becomes -1, as in ExampleUtilities.getExamplesFromDb.
          Sense sense = new Sense(r[0], r[1], r[2], r[3], r[4] == null ? -1 : Integer.parseInt(r[4]));
          for(int i = 0; i < ids.size(); i++) {
            // A NULL feature column leaves that feature unset on the sense rather than setting it
            // to 0.
            if(r[i + 5] != null) {
              sense.setFeature(ids.get(i), Double.parseDouble(r[i + 5]));
            }
          }
          s.append(sense.getDataString()).append("\n");
        }
        return s.toString();
      });
      //Examples in Example.getDetectionString() layout
      put("examples", settings -> examples(settings, settings.whereClause + " LIMIT ?, ?", settings.min, ProduceFile.STEP_SIZE));
      //num random senses of glossTable, each with up to numExamples of its examples
      put("random", settings -> {
        StringBuilder s = new StringBuilder();
        // Samples num sense keys from glossTable in random order, so the batch differs between
        // calls. Each key then selects up to numExamples rows of settings.table, for at most num
        // times numExamples lines.
        for(String[] r : db(settings).selectQuery(Arrays.asList("sense_key"), settings.glossTable, settings.whereClause + " ORDER BY RAND() LIMIT ?", settings.num)) {
          s.append(examples(settings, " WHERE sense_key = ? LIMIT ?", r[0], settings.numExamples));
        }
        return s.toString();
      });
    }
  };

  public String produce(ProduceFileSettings settings);

  /**
   * Every producer goes through here, so all reads share the one connection MySQLConnection caches
   * for localhost and settings.database.
   */
  private static MySQLConnection db(ProduceFileSettings settings) {
    return MySQLConnection.getInstance("localhost", settings.database, "root", "");
  }

  //One line per row of settings.table matching where
  private static String examples(ProduceFileSettings settings, String where, Object... params) {
    StringBuilder s = new StringBuilder();
    // Reads rows through ExampleUtilities.getExamplesFromDb, with settings.labelType as the label
    // column, and writes each example in its detection layout.
    for(ClassifierData cd : ExampleUtilities.getExamplesFromDb(settings.database, settings.table, where, settings.labelType, params)) {
      s.append(cd.getDetectionString()).append("\n");
    }
    return s.toString();
  }
}
