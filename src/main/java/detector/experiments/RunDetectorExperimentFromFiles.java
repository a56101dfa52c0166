/*
 * Runs a named detector experiment over labelled test examples and then scores it a second time
 * through a saved perceptron model. main reads the experiment and method names, a config path and
 * a model path from the arguments, and loads the test examples and two sense lists from paths in
 * the config. It hands the method every sense from the larger list, grouped by title. Each
 * requested run calls runExperiment, prints its result and passes that result to
 * testClassifierModel, which refiles each detected example under the model's prediction for its
 * matched sense and prints precision, recall, F-measure and accuracy.
 */
package detector.experiments;

import classifier.classifiers.Classifier;
import classifier.classifiers.Perceptron;
import classifier.config.ClassifierConfigs;
import classifier.model.ClassifierData;
import classifier.model.ClassifierModel;
import classifier.utilities.ClassifierDataUtils;

import detector.methods.DetectorMethod;
import detector.methods.ExtendedLesk;
import detector.utilities.ExampleUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RunDetectorExperimentFromFiles {


  public static void main(String[] args) {

    if(args.length < 4) {
      System.err.println("Usage: RunDetectorExperimentFromFiles <detector_experiment> <detector_method> <config_path> <classifier_model_path> [<times>]");
      System.exit(1);
    }

    // Either lookup returns null for an unknown name; both values are printed before the null
    // check, which then exits with status 1.
    DetectorExperiment experiment = DetectorExperiment.EXPERIMENTS.get(args[0]);
    System.out.println("Using experiment: " + experiment);
    DetectorMethod method = DetectorMethod.METHODS.get(args[1]);
    System.out.println("Using method: " + method);
    if(experiment == null || method == null) {
      System.err.println("Unknown detector experiment or method: " + args[0] + " " + args[1]);
      System.exit(1);
    }
    String configPath = args[2];
    System.out.println("Using config file: " + configPath);
    String modelPath = args[3];
    System.out.println("Using model: " + modelPath);
    // An optional fifth argument sets how many times the experiment is repeated; with four
    // arguments it runs once.
    int times = 1;
    if(args.length == 5) {
      times = Integer.parseInt(args[4]);
    }

    ClassifierConfigs configs = ClassifierConfigs.getInstance(configPath);
    String testPath = configs.getSString(ClassifierConfigs.TEST_PATH);
    String sensesPath = configs.getSString(ClassifierConfigs.SENSES_PATH);
    String allSensesPath = configs.getSString("allSensesPath");
    
    System.out.print("Loading test data from: " + testPath + " ...");
    List<ClassifierData> testData = ExampleUtilities.getExamplesFromFile(new File(testPath));
    System.out.println("(" + testData.size() + ") done.");
    
    System.out.print("Loading sense data from: " + sensesPath + " ...");
    List<ClassifierData> senses = ClassifierDataUtils.getSensesFromFile(new File(sensesPath));
    System.out.println("(" + senses.size() +") done.");
    
    System.out.print("Loading all sense data from: " + allSensesPath + " ...");
    List<ClassifierData> allSenses = ClassifierDataUtils.getSensesFromFile(new File(allSensesPath));
    System.out.println("(" + allSenses.size() +") done.");
    
    // Label 0 counts as literal and 1 as idiom; an example with any other label is in neither
    // count.
    int ids = 0;
    int lits = 0;
    for(ClassifierData cd : testData) {
      if(cd.getLabel() == 0)
        lits++;
      if(cd.getLabel() == 1)
        ids++;
    }
    System.out.println("Number of examples in test: " + testData.size());
    System.out.println("Number of literals in test: " + lits);
    System.out.println("Number of idioms in test: " + ids);
    
    
    
    //Split all senses up by title value
    System.out.print("Processing senses...");
    Map<String,List<ClassifierData>> titleSenseMap = new HashMap<String, List<ClassifierData>>();
    // The put runs only for a new title, while the add below runs for every sense, so each title
    // maps to all of its senses in input order.
    for(ClassifierData cd: allSenses) {
      String title = cd.getTitle();
      if(!titleSenseMap.containsKey(title))
        titleSenseMap.put(title, new ArrayList<ClassifierData>());
        titleSenseMap.get(title).add(cd);
    }
    System.out.println("done.");
    method.setSensesByTitleMap(titleSenseMap);
    
    for(int i = 0; i < times; i++) {
      DetectorExperimentResult result = experiment.runExperiment(method, testData);
      System.out.println("# of sentences tested: " + testData.size());
      System.out.println("Results:");
      System.out.println(result);
      // phraseSynsetCount is read through the class name, so it is a static value rather than a
      // field of this method instance.
      if(method instanceof ExtendedLesk) {
        System.out.println("Phrase Synset Counts: " + ExtendedLesk.phraseSynsetCount);
      }
      System.out.println("Test results for corrected classifier model: ");
      testClassifierModel(modelPath,senses,testData,result,false);
    }
  }

  /**
   * Takes each example the experiment placed under a key and finds every sense with that same key.
   * It then files the example under the model's predicted label for that sense. An example whose
   * key matches no sense is not counted, and one whose key matches two senses is counted twice.
   * With augment true, a sense whose own label is 1 is always filed as idiom.
   */
  public static void testClassifierModel(String modelPath, List<ClassifierData> senses, 
      List<ClassifierData> testData, DetectorExperimentResult result, boolean augment) {
    Classifier classy = new Perceptron(new ClassifierModel(new File(modelPath)));
    System.out.println("Gathered senses: " + senses.size());
    System.out.println("Classifying...");
    TreeMap<Integer,List<ClassifierData>> idiomaticity = new TreeMap<Integer, List<ClassifierData>>();
    for(String key: result.results.keySet()) {
      for(ClassifierData cd : result.results.get(key)) {
        for(ClassifierData sense: senses) {
          if(sense.getKey().equals(key)) {
            int label = classy.predict(sense);
            int defLabel = sense.getLabel();
            if(augment && defLabel == 1)
              label = 1;
            if(!idiomaticity.containsKey(label))
              idiomaticity.put(label, new ArrayList<ClassifierData>());
            idiomaticity.get(label).add(cd);
          }
        }
      }
    }
    System.out.println("Classification results:");
    int correctIds = 0;
    int incorrectIds = 0;
    int correctLits = 0;
    int incorrectLits = 0;
    for(int label : idiomaticity.keySet()) {
      for(ClassifierData cd: idiomaticity.get(label)) {
        // Under predicted literal, a gold idiom is a missed idiom (incorrectIds); under predicted
        // idiom, a gold literal is a wrong idiom (incorrectLits). Predicted labels other than 0
        // and 1 fall in neither branch.
        if (label == 0) {
          if(cd.getLabel() == 0)
            correctLits++;
          else 
            incorrectIds++;
        }
        else if (label == 1) {
          if(cd.getLabel() == 1)
            correctIds++;
            else
              incorrectLits++;
        }
      }
    }
    // Unclassified examples count against recall and accuracy but not against precision. Example:
    // 8 correct idioms, 2 wrong idioms, 1 missed idiom, 5 correct literals and 1 unclassified give
    // precision 8/10 = 0.8, recall 8/10 = 0.8, F-measure 0.8 and accuracy 13/17. A zero
    // denominator yields NaN rather than an exception, since these are double divisions.
    double precision = ((double)correctIds) / (correctIds + incorrectLits);
    double recall = ((double)correctIds/(correctIds + incorrectIds + result.unclassified.size()));
    double fMeasure = (2 * precision * recall) / (precision + recall);
    double accuracy = ((double)(correctIds + correctLits))/(correctIds + incorrectIds + correctLits
    + incorrectLits + result.unclassified.size());
    System.out.println("[p, r]: " + precision + ", " + recall);
    System.out.println("F-measure: " + fMeasure);
    System.out.println("Accuracy: " + accuracy);
  }

}
