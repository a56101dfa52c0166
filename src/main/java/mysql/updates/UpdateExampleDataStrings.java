/*
 * Recomputes chosen string features for rows of an example table and writes them back to the
 * matching columns. main takes the database, table, processed Wiktionary directory, a comma list
 * of feature indexes and a where clause, then opens the Wiktionary edition and a MySQL connection.
 * It reads rows in pages of STEP_SIZE. For each page and feature it calculates a string per row
 * from the sense key and text, and sends the values to updateCaseColumnString keyed on row id.
 * Paging stops once a page comes back shorter than STEP_SIZE.
 */
package mysql.updates;

import classifier.features.strings.StringFeature;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.JWKTL;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mysql.utilities.MySQLConnection;

public class UpdateExampleDataStrings {

    /**
     * Page size for the select; the last page is recognised by having fewer rows than this.
     */
    public static int STEP_SIZE = 100000;
  
  public static void main(String[] args) {
    if(args.length != 5) {
      throw new IllegalArgumentException("Usage: <data_database>  <data_table> " + 
          "<wiktionary_processed_dir> <featuresToUpdate(comma separated)> <where_clause>");
    }
    
    //Main tables
    String dataDatabase = args[0];
    String dataTable = args[1];
    File outputDirectory = new File(args[2]);
    String whereClause = args[4];
    List<Integer> featuresToUpdate = new ArrayList<Integer>();
    //Get individual features
    String[] nums = args[3].split(",");
    for(String num : nums) {
      featuresToUpdate.add(Integer.parseInt(num));
    }
    System.out.println("Database: " + dataDatabase);
    System.out.println("Data table: " + dataTable);
    System.out.println("Updating features: " + featuresToUpdate + ", corresponding to: "); 
    for(int feat : featuresToUpdate) {
      System.out.println(feat + ":" + StringFeature.FEATURE_INDEXES.get(feat));
    }
    
    IWiktionaryEdition wkt = JWKTL.openEdition(outputDirectory);
    MySQLConnection moby = MySQLConnection.getInstance("localhost", dataDatabase, "root", "");
    // Column order fixes the indexes read below: r[0] is id, r[1] sense key and r[4] text.
    List<String> select = new ArrayList<String>();
    select.add("id");
    select.add("sense_key");
    select.add("title");
    select.add("label");
    select.add("text");

    Map<String,String> values = new HashMap<String,String>();
    int current = 0;
    while(true) {
      System.out.println("Working from: " + current);
      // The offset and page size are appended to the where argument as a LIMIT clause.
      String limitClause = whereClause + " LIMIT " + current + ", " + STEP_SIZE;
      List<String[]> results = moby.selectQuery(select, dataTable, limitClause);
      System.out.println("I have " + results.size() + " results");

      System.out.println("Constructing senses...");
      // The counter i is shared by all features in the page and is not reset between them. Example
      // with 25 rows and two features: the first feature flushes at 10 and 20, then sends its last
      // 5 after the row loop. The second flushes at 30, 40 and 50, that is after its 5th, 15th and
      // 25th rows, and then sends an empty map.
      int i = 0;
      for(int key : featuresToUpdate) {
        for(String[] r : results) {
          String senseKey = r[1];
          values.put(r[0], StringFeature.FEATURE_INDEXES.get(key).calculate(senseKey, r[4], wkt));
          i++;
          if(i % 10 == 0) {
            System.out.println(i);
            System.out.print("Updating sense data for feature " + key +
            "...");
            moby.updateCaseColumnString(dataTable, StringFeature.FEATURE_INDEXES.get(key).getDBName(), 
                "id", values);
            System.out.println("done.");
            // A fresh map after each flush means every update carries only the values computed
            // since the previous one.
            values = new HashMap<String,String>();
          }

        }
        System.out.println("Updating sense data for feature " + key +
        "...");
        moby.updateCaseColumnString(dataTable,StringFeature.FEATURE_INDEXES.get(key).getDBName(), 
            "id", values);
        values = new HashMap<String,String>();
      }

      if(results.size() < STEP_SIZE) {
        System.out.println("Done with inserting: " + results.size() + " is less than " + STEP_SIZE);
        break;
      }
      else {
        // The offset advances by the number of rows just read, which on this branch is at least
        // STEP_SIZE.
        current += results.size();
      }
    }
  }
}
