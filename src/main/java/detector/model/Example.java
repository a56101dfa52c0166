/*
 * Holds one labelled sentence example: a ClassifierData with the sentence text and an optional
 * publication date, plus the string forms written for confidence and detection output.
 */
package detector.model;

import classifier.model.ClassifierData;

import java.sql.Date;
import java.util.List;
import java.util.TreeMap;

public class Example extends ClassifierData{


  /**
   * Separator placed between the fields of both output strings built below.
   */
  public final static String DELIM = "||||";

  private String text;
  private TreeMap<Integer,Double> features;
  private Date publication;

  public String key;

  public Example(int label, String title, String text, String key) {
    super(key, title, label);
    this.text = text;
  }

  public void setNyTimesInfo(Date d) {
    publication = d;
  }

  public Date getNyTimesDate() {
    return publication;
  }

  public String getText() {
    return text;
  }

  /**
   * Two examples are equal when label and title match; the public key field is compared only when
   * both sides have it set, so a null key matches any key. hashCode uses title alone, which equal
   * examples always share.
   */
  @Override
  public boolean equals(Object o) {
    if(o instanceof Example) {
      Example other = (Example)o;
      if(this.label == other.label
          && this.title.equals(other.title)) {
        if(other.key != null && this.key != null) 
          return other.key.equals(this.key);
        return true;
      }
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    return title.hashCode();
  }


  @Override
  public void printPrettyString(List<Integer> featuresToUse) {
    System.out.println("UNIMPLEMENTED");
  }

  @Override
  public String getConfidenceString(List<Integer> featuresToUse) {
    // Example with label 1, sense key k, title t, text x and features [2]: "1--k |||| t |||| x
    // 2:<value> ", with each feature followed by a space.
    String s = "";
    s += label + "--" + senseKey + " " + DELIM + " " + title + " " + DELIM + " " + text + " ";
    for(Integer i: featuresToUse) {
      s+= i + ":" +  getFeature(i);
      s += " ";
    }
    return s;
  }

  
  @Override
  public String getDetectionString() {
    String s = "";
    s+= senseKey + " " + DELIM + " " + title + " " + DELIM + " " + text + " " + DELIM + " " + label;
    return s;
  }

}
