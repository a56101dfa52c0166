/*
 * Command-line driver that runs a detector method under a named experiment over test examples
 * loaded from a database, then scores each run's output in five ways. main reads database and
 * table names from ./config/detectorconfig.xml, loads the test set once and repeats the experiment
 * the requested number of times. Each DetectorExperimentResult maps keys, matched against sense
 * keys, to example lists, plus an unclassified list. The two test methods group those examples by
 * a label from the matching sense, either its stored label or a perceptron's prediction, and print
 * precision, recall, F-measure and accuracy for idioms.
 */
package detector.experiments;

import classifier.classifiers.Classifier;
import classifier.classifiers.Perceptron;
import classifier.config.GeneralConfigs;
import classifier.model.ClassifierData;
import classifier.model.ClassifierModel;
import classifier.utilities.ClassifierDataUtils;

import detector.methods.DetectorMethod;
import detector.methods.ExtendedLesk;
import detector.utilities.ExampleUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RunDetectorExperiment 
{
	 public static void main (String args[])
	 {
		 if (args.length < 2)
		 {
			 System.err.println ("Usage: RunDetectorExperiment <detector_experiment> <detector_method> [<times>]");
			 System.exit (1);
		 }
		 
		 // Both lookups are printed before the null check, so an unknown name shows as null just
		 // before the error message and exit.
		 DetectorExperiment experiment = DetectorExperiment.EXPERIMENTS.get(args [0]);
		 System.out.println ("Using experiment: " + experiment);
		 DetectorMethod method = DetectorMethod.METHODS.get (args [1]);
		 System.out.println ("Using method: " + method);
		 if (experiment == null || method == null)
		 {
			 System.err.println ("Unknown detector experiment or method: " + args [0] + " " + args [1]);
			 System.exit (1);
		 }
		 // <times> is optional; run once when it is not given
		 int times = args.length > 2 ? Integer.parseInt (args [2]) : 1;
		 
		 String database = GeneralConfigs.getString ("./config/detectorconfig.xml", "default.database");
		 String table = GeneralConfigs.getString ("./config/detectorconfig.xml", "default.table");
		 String classifierTable = GeneralConfigs.getString ("./config/detectorconfig.xml", "default.classifierTable");
		 String column = GeneralConfigs.getString ("./config/detectorconfig.xml", "default.column");
		 String testData = GeneralConfigs.getString ("./config/detectorconfig.xml", "default.testData");
		 String labelKind = GeneralConfigs.getString ("./config/detectorconfig.xml", "default.label");
		 
		 List <ClassifierData> test = null;
		 
		 // With a data set name, only rows whose configured column equals it and whose
		 // corrected_label is non-negative are loaded; an empty name loads the whole table
		 // unfiltered.
		 if (testData.length () > 0)
			test = ExampleUtilities.getExamplesFromDb (database, table, " WHERE " + column + " = \"" + testData + "\" AND corrected_label >= 0 ", labelKind);
		 else
			 test = ExampleUtilities.getExamplesFromDb (database, table, "", labelKind);
		 
		 int ids = 0;
		 int lits = 0;
		 // Labels other than 0 and 1 are counted in neither total, so lits + ids can be less than
		 // test.size().
		 for (ClassifierData cd : test)
		 {
			 if (cd.getLabel () == 0)
				 lits ++;
			 if (cd.getLabel () == 1)
				 ids ++;
		 }
		 System.out.println ("Number of examples in test: " + test.size ());
		 System.out.println ("Number of literals in test: " + lits);
		 System.out.println ("Number of idioms in test: " + ids);
		 
		 // Every run gets the same test list; each run scores the stored default labels and then
		 // two model files, each without and with augmentation.
		 for (int i = 0; i < times; i ++)
		 {
			 DetectorExperimentResult result = experiment.runExperiment (method, test);
			 System.out.println ("# of sentences tested: " + test.size ());
			 System.out.println ("Results:");
			 System.out.println (result);
			 
			 if (method instanceof ExtendedLesk)
				 System.out.println ("Phrase Synset Counts: " + ExtendedLesk.phraseSynsetCount);
			 
			 System.out.println ("Test results for default labels classifier model: ");
			 testDefaultClassifierModel (database, classifierTable, testData, result);
			 
			 System.out.println ("Test results for corrected classifier model: ");
			 testClassifierModel (GeneralConfigs.getString ("./config/detectorconfig.xml", "default.classifierModelCorrected"), database, classifierTable, testData, result, false);
			 
			 System.out.println ("Test results for augmented corrected classifier model: ");
			 testClassifierModel (GeneralConfigs.getString ("./config/detectorconfig.xml", "default.classifierModelCorrected"), database, classifierTable, testData, result, true);
			 
			 System.out.println ("Test results for cleaned classifier model: ");
			 testClassifierModel (GeneralConfigs.getString ("./config/detectorconfig.xml", "default.classifierModelCleaned"), database, classifierTable, testData, result, false);
			 
			 System.out.println ("Test results for augmented cleaned classifier model: ");
			 testClassifierModel (GeneralConfigs.getString ("./config/detectorconfig.xml", "default.classifierModelCleaned"), database, classifierTable, testData, result, true);
		 }
	 }
	 
	 public static void testDefaultClassifierModel (String database, String classifierTable, String testData, DetectorExperimentResult result)
	 {
		 // Senses come from the classifier table, restricted to the test data_set when one is
		 // configured, with the "label" column as their label.
		 List <ClassifierData> senses = ClassifierDataUtils.getSensesFromDb (database, classifierTable, testData.length () > 0 ? " WHERE data_set = \"" + testData + "\" " : "", "label");
		 System.out.println (ClassifierDataUtils.getGeneralDataAnalysis (senses));
		 
		 System.out.println ("Gathered senses: " + senses.size ());
		 System.out.println ("Classifying...");
		 TreeMap <Integer, List <ClassifierData>> idiomaticity = new TreeMap <Integer, List <ClassifierData>> ();
		 // Each example under a result key is filed under the stored label of every sense with
		 // that key, found by a linear scan; a key matching no sense drops its examples from all
		 // counts, and duplicate senses file an example more than once.
		 for (String key : result.results.keySet ())
		 {
			 for (ClassifierData cd : result.results.get (key))
			 {
				 for (ClassifierData sense : senses)
				 {
					 if (sense.getKey ().equals (key))
					 {
						 int label = sense.getLabel ();
						 if (!idiomaticity.containsKey (label))
							 idiomaticity.put (label, new ArrayList <ClassifierData> ());
						 
						 idiomaticity.get (label).add (cd);
					 }
				 }
			 }
		 }
		 
		 System.out.println ("Classification results:");
		 int correctIds = 0;
		 int incorrectIds = 0;
		 int correctLits = 0;
		 int incorrectLits = 0;
		 for (int label : idiomaticity.keySet ())
		 {
			 for (ClassifierData cd : idiomaticity.get (label))
			 {
				 // Group 0 means predicted literal: a literal example is a correct literal, an
				 // idiom a missed idiom (incorrectIds). Group 1 means predicted idiom: an idiom is
				 // correct, a literal a false idiom (incorrectLits). Other group labels are not
				 // counted.
				 if (label == 0)
				 {
					 if (cd.getLabel () == 0)
					 {
						 correctLits ++;
					 }
					 else
						 incorrectIds ++;
				 }
				 else if (label == 1)
				 {
					 if (cd.getLabel () == 1)
						 correctIds ++;
					 else
						 incorrectLits ++;
				 }
			 }
		 }
		 
		 // Idioms are the positive class; unclassified examples count as missed idioms in recall
		 // and as errors in accuracy. E.g. correctIds 8, incorrectLits 2, incorrectIds 3,
		 // correctLits 6 and 1 unclassified give p 0.8, r 8/12 = 0.667, F 0.727, accuracy 14/20 =
		 // 0.7; a 0/0 division gives NaN rather than an exception.
		 double precision = correctIds * 1.0 / (correctIds + incorrectLits);
		 double recall = correctIds * 1.0 / (correctIds + incorrectIds + result.unclassified.size ());
		 double fMeasure = 2.0 * precision * recall / (precision + recall);
		 double accuracy = (correctIds + correctLits) * 1.0 / (correctIds + incorrectIds + correctLits + incorrectLits + result.unclassified.size ());
		 System.out.println ("[p, r]: " + precision + ", " + recall);
		 System.out.println ("F-measure: " + fMeasure);
		 System.out.println ("Accuracy: " + accuracy);
	 }
	 
	 public static void testClassifierModel (String modelPath, String database, String classifierTable, String testData, DetectorExperimentResult result, boolean augment)
	 {
		 // The perceptron is rebuilt from the model file on each call, so once per evaluation.
		 Classifier classy = new Perceptron (new ClassifierModel (new File (modelPath)));
		 List <ClassifierData> senses = ClassifierDataUtils.getSensesFromDb (database, classifierTable, testData.length () > 0 ? " WHERE data_set = \"" + testData + "\"" : "", "label");
		 
		 System.out.println ("Gathered senses: " + senses.size ());
		 System.out.println ("Classifying...");
		 TreeMap <Integer, List <ClassifierData>> idiomaticity = new TreeMap <Integer, List <ClassifierData>> ();
		 for (String key : result.results.keySet ())
		 {
			 for (ClassifierData cd : result.results.get (key))
			 {
				 for (ClassifierData sense : senses)
				 {
					 if (sense.getKey ().equals (key))
					 {
						 // The perceptron's prediction replaces the sense's stored label as the
						 // group; the stored label is read only for augmentation.
						 int label = classy.predict (sense);
						 int defLabel = sense.getLabel ();
						 
						 // augmented: a default idiom label overrides the prediction
						 if (augment)
						 {
							 if (defLabel == 1)
								 label = 1;
						 }
						 
						 if (!idiomaticity.containsKey (label))
							 idiomaticity.put (label, new ArrayList <ClassifierData> ());
						 
						 idiomaticity.get (label).add (cd);
					 }
				 }
			 }
		 }
		 
		 System.out.println ("Classification results:");
		 int correctIds = 0;
		 int incorrectIds = 0;
		 int correctLits = 0;
		 int incorrectLits = 0;
		 // Counting and metrics below match testDefaultClassifierModel; only the grouping label
		 // differs.
		 for (int label : idiomaticity.keySet ())
		 {
			 for (ClassifierData cd : idiomaticity.get (label))
			 {
				 if (label == 0)
				 {
					 if (cd.getLabel () == 0)
					 {
						 correctLits ++;
					 }
					 else
						 incorrectIds ++;
				 }
				 else if (label == 1)
				 {
					 if (cd.getLabel () == 1)
						 correctIds ++;
					 else
						 incorrectLits ++;
				 }
			 }
		 }
		 
		 double precision = correctIds * 1.0 / (correctIds + incorrectLits);
		 double recall = correctIds * 1.0 / (correctIds + incorrectIds + result.unclassified.size ());
		 double fMeasure = 2.0 * precision * recall / (precision + recall);
		 double accuracy = 1.0 * (correctIds + correctLits) / (correctIds + incorrectIds + correctLits + incorrectLits + result.unclassified.size ());
		 System.out.println ("[p, r]: " + precision + ", " + recall);
		 System.out.println ("F-measure: " + fMeasure);
		 System.out.println ("Accuracy: " + accuracy);
	 }
}
