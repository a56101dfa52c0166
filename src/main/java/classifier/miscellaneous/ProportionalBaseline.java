package classifier.miscellaneous;

import classifier.config.GeneralConfigs;
import classifier.model.ClassifierData;
import classifier.model.ClassifierEvaluationUtils;
import classifier.utilities.ClassifierDataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Baseline that labels test examples at random in proportion to the training classes, ignoring all
 * features.
 */
public class ProportionalBaseline {

	public static void main(String[] args) {
		
		System.out.print("Loading data...");
		List<ClassifierData> trainData = null;
		List<ClassifierData> testData = null;
		
		// Both switches are off: test rows keep the label column, and rows with a specific
		// definition stay in.
		boolean cleanTest = false;
		boolean testCorrectedLabel = false;

		String database = GeneralConfigs.getString("./config/classifierconfig.xml", "MySQL.classify.database");
		String table = GeneralConfigs.getString("./config/classifierconfig.xml", "MySQL.classify.table");
		String column = GeneralConfigs.getString("./config/classifierconfig.xml", "MySQL.classify.column");
		String testName = GeneralConfigs.getString("./config/classifierconfig.xml", "MySQL.classify.testData");

		String where = " WHERE " + column + " = \"train\" ";
		trainData = ClassifierDataUtils.getSensesFromDb(database, table, where, "label");

		String labelStr = "label";
		if (testCorrectedLabel) {
			labelStr = "corrected_label";
		}
		// Test rows with a null label or label -1 are excluded.
		System.out.println("Using test label column: " + labelStr);

		where = " WHERE " + column + " = \"" + testName + "\" AND "
				+ labelStr + " IS NOT NULL " + "AND " + labelStr
				+ " != -1 ";

		if (cleanTest) {
			System.out.println("Omitting specifics from test data");
			where += "AND specific_definition = \"\"";
		}

		testData = ClassifierDataUtils.getSensesFromDb(
				database, table, where, labelStr);
				
		TreeMap<Integer, List<ClassifierData>> results = classify(trainData, testData);
		System.out.println("[p, r]: " + Arrays.toString(ClassifierEvaluationUtils
				.getPrecisionRecall(results, 1)));

		System.out.println("f: "
				+ ClassifierEvaluationUtils.getFMeasure(results, 1));

	}

	/**
	 * Returns a map with the ClassifierData objects in test keyed by the
	 * classification they are assigned to.
	 * 
	 * @param train
	 * @param test
	 * @return map with a classification keyed to classifierdata objects
	 */
	public static TreeMap<Integer, List<ClassifierData>> classify(
			List<ClassifierData> train, List<ClassifierData> test) {
		
		//get the number of items per class.
		Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
		for (ClassifierData cd : train){
			if(!counts.containsKey(cd.getLabel())){
				counts.put(cd.getLabel(), 0);
			}
			counts.put(cd.getLabel(), counts.get(cd.getLabel()) + 1);
		}
		
		//calculate the proportions
		Map<Integer, Double> proportions = new HashMap<Integer, Double>();
		// Training data must contain both labels 0 and 1, or the missing count unboxes null and
		// throws; other labels are left out of the total.
		int total = counts.get(0) + counts.get(1); //assuming two classes, 0, 1
		// E.g. 30 zeros and 70 ones give proportions 0.3 and 0.7.
		proportions.put(0, (1.0 * counts.get(0)) / total);
		proportions.put(1, (1.0 * counts.get(1)) / total); 
		
		//start classifying
		TreeMap<Integer, List<ClassifierData>> results = new TreeMap<Integer, List<ClassifierData>>();
		// Both classes get a list, drawn or not, as the scoring needs every real label as a key
		results.put(0, new ArrayList<ClassifierData>());
		results.put(1, new ArrayList<ClassifierData>());
		// Unseeded, so each run can assign different classes.
		Random r = new Random();
		for(ClassifierData cd : test){
			
			//this is "proportionally random"
			double num = r.nextDouble();
			int classification = 1;
			// nextDouble lies in [0, 1), so class 0 is drawn with probability close to its
			// training share.
			if(num <= proportions.get(0)){
				classification = 0;
			}
			
			if(!results.containsKey(classification)){
				results.put(classification, new ArrayList<ClassifierData>());
			}
			results.get(classification).add(cd);
		}
		
		return results;
		
	}
	
}
