package classifier.experiments;

import classifier.model.ClassifierData;
import classifier.model.ClassifierEvaluationUtils;
import classifier.model.ClassifierModel;
import classifier.model.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class ExperimentResult implements Comparable<ExperimentResult>{

	public ClassifierModel model;
	/**
	 * Maps each label to the instances placed under it, with labels iterated in ascending order.
	 */
	public TreeMap<Integer, List<ClassifierData>> results = new TreeMap<Integer, List<ClassifierData>>();
	public List<Result> resultDeltas;
	public String generalInfo = "";
	public String graphInfo = "";
	public String classifierInfo = "";
	public double[] weights;
	public List<ClassifierData> unclassified = new ArrayList<ClassifierData>();
	
	/*
	 * Initializes a new classification result
	 */
	public ExperimentResult() {
		
	}
	
	/*
	 * Initializes a new classification result with the selected classifier
	 */
	public ExperimentResult(ClassifierModel clm) {
		this();
		model = clm;
	}

	/*
	 * Adds a result classification to the result set.
	 */
	public void addResult(int label, ClassifierData cd) {
		// A label's list is created on its first use, so callers never have to pre-register
		// labels.
		if(!results.containsKey(label)) {
			results.put(label, new ArrayList<ClassifierData>());
		}
		
		results.get(label).add(cd);
	}
	
	/**
	 * Replaces rather than merges: entries added earlier through addResult are dropped, and the
	 * caller's map and list are stored themselves.
	 */
	public void addResultSets(TreeMap<Integer, List<ClassifierData>> generalResults, List<Result> resultDeltas) {
		this.results = generalResults;
		this.resultDeltas = resultDeltas;
	}
	
	/*
	 * The various measures of scoring that they may be needed by callers
	 * For some of these, you can also pass in the raw results object
	 */
	public double getFScore() {
		// All scores here treat label 1 as the positive class.
		return ClassifierEvaluationUtils.getFMeasure(results, 1);
	}
	
	public double[] getPrecisionRecall() {
		return ClassifierEvaluationUtils.getPrecisionRecall(results, 1);
	}
	
	public double getPrecision() {
		return getPrecisionRecall()[0];
	}
	
	public double getRecall() {
		return getPrecisionRecall()[1];
	}
	
	public boolean isUnaryClassifier() {
		List<double[]> prList = new ArrayList<double[]>();
		prList.add(getPrecisionRecall());
		
		return ClassifierEvaluationUtils.getAllOneClassifier(prList);
		
	}
	
	/*
	 * Add a string to the results that describes the classifier
	 */
	public void setClassifierInfo(String info) {
		classifierInfo = info;
	}
	
	/*
	 * Adds to the info string that will be printed out for
	 * debugging and investigation info
	 */
	public void addPrintInfo(String info) {
		generalInfo += info;
	}
	
	/*
	 * Sets the info string that will be printed out such
	 * that optional graphs can be made of the data
	 */
	public void addGraphFormatInfo(String info) {
		graphInfo = info;
	}
	
	/*
	 * Returns the string of info formatted for graphs
	 */
	public String getGraphInfo() {
		return graphInfo;
	}
	
	/*
	 * The printing additional information about the classification task
	 */
	public String getPrintInfo() {
		return generalInfo;
	}

	/*
	 * This method can be used to calculate the golden standard scores for 
	 * the results.
	 * 
	 * These are only for the idiomatic class (label 1).
	 */
	public double getGoldenMeasures() {
		int tP = 0;
		int fP = 0;
		
		for(ClassifierData cd:results.getOrDefault(1, new ArrayList<ClassifierData>())) {
			if(cd.getLabel() == 1) {
				tP++;
			} else {
				fP++;
			}
		}
		
		for(ClassifierData cd:results.getOrDefault(0, new ArrayList<ClassifierData>())) {
			if(cd.getLabel() == 1) {
				tP++;
			} 
		}
		
		return 1.0*tP/(tP+fP);
	}
	
	/*
	 * The general print statement. This will display scoring stuff
	 */
	@Override
	public String toString() {
		// Requires model to be set. Unset weights print as "null".
		String s = "Features: " + model.features + "\n";
		
		s += "iterations: " + model.numIterations + "\n";
		s += "learning rate: " + model.learningRate +  "\n";
		s += "error bound: " + model.errorBound + "\n";
		s += "weights: " + Arrays.toString(weights) + "\n";
		
		double[] pr = getPrecisionRecall();
		s += "p: " + pr[0] + "; ";
		s += "r: " + pr[1] + "; ";
		s += "f: " + ClassifierEvaluationUtils.getFMeasure(pr) + "\n";
		// This second score comes from the results map rather than from pr.
		s += getFScore() + "\n";
		
		
		return s;
	}
	
	
	public String getConfidenceString() {
		String s = "";
		// Requires resultDeltas to have been set through addResultSets.
		for(Result r:resultDeltas) {
			s += r.getDifference() + " = " + r.getClassifierData().getConfidenceString(model.features) + "\n";
		}
		return s;
	}
	
	/**
	 * Lists items placed under label whose true label differs, in a fresh random order on each
	 * call. At most x are printed, but the header always shows x. A label with no entry in results
	 * fails here.
	 */
	public String getRandomErrorString(int x, int label) {
		List<ClassifierData> target = results.get(label);
		
		List<ClassifierData> errors = new ArrayList<ClassifierData>();
		
		for(ClassifierData s:target) { 
			if(s.getLabel() != label) {
				
				errors.add(s);
			}
		}
		
		Collections.shuffle(errors);

		String s = "Errors that were misclassified as: " + label + "\n";
		
		s += "This is a report of (" + x + "/" + errors.size() + ")";

		for(int i=0;i<x && i<errors.size();i++) {
			s += errors.get(i).getConfidenceString(model.features) + "\n";
		}
		
		
		return s;
	}
	
	public String getRandomErrorString(int x) {
		List<Result> errors = new ArrayList<Result>();
		
		int litErrors = 0;
		int idiomErrors = 0;
		
		// We'll need to pick out the clearly different instances
		for(Result r:resultDeltas) {
			// A negative difference on an item not labelled 0, or a positive one on an item not
			// labelled 1, counts as an error. A difference of exactly zero never does.
			if(r.getDifference() < 0 && r.getClassifierData().getLabel() != 0) {
				idiomErrors++;
				errors.add(r);
			}
			
			if(r.getDifference() > 0 && r.getClassifierData().getLabel() != 1) {
				litErrors++;
				errors.add(r);
			}
		}
		
		Collections.shuffle(errors);
		
		String s = "Errors that were misclassified \n";
		s += "This is a report of (" + x + "/" + errors.size() + ")\n";
		s += "There were " + idiomErrors + " miss-classified idioms and " + litErrors + " miss-classified literals \n";

		for(int i=0;i<x && i<errors.size();i++) {
			s += errors.get(i).getDifference() + " = " + errors.get(i).getClassifierData().getConfidenceString(model.features) + "\n";
		}
		
		
		return s;
	}
	
	/*
	 * Displays the precision and recall points when the results are cut off at each percentage step
	 */
	public String getTestCutoffsString(double granularity) {
		List<Double> percents = new ArrayList<Double>();
		List<Double> precisions = new ArrayList<Double>();
		List<Double> recalls = new ArrayList<Double>();
		List<Double> fscores = new ArrayList<Double>();
		List<Integer> nums = new ArrayList<Integer>();
		
		for(double i=granularity;i<1-1e-9;i=i+granularity) {
			TreeMap<Integer, List<ClassifierData>> total = produceClassificationsFromCutoff(resultDeltas, i);
			
			percents.add(i);
			// Key 1 always exists, because produceClassificationsFromCutoff creates both keys.
			nums.add(total.get(1).size());
			
			double[] pr = ClassifierEvaluationUtils.getPrecisionRecall(total, 1);
			precisions.add(pr[0]);
			recalls.add(pr[1]);
			fscores.add(ClassifierEvaluationUtils.getFMeasure(total, 1));
		}
		
		{
			TreeMap<Integer, List<ClassifierData>> total = produceClassificationsFromCutoff(resultDeltas, 1);
			percents.add(1.0);
			nums.add(total.get(1).size());
			
			double[] pr = ClassifierEvaluationUtils.getPrecisionRecall(total, 1);
			precisions.add(pr[0]);
			recalls.add(pr[1]);
			fscores.add(ClassifierEvaluationUtils.getFMeasure(total, 1));
		}
		
		String result = "";
		
		result += "percent\tnumber\trecall\tprecision\tfscore\n";
		
		for(int i=0;i<percents.size();i++) {
			result += percents.get(i) + "\t";
			result += nums.get(i) + "\t";
			result += recalls.get(i) + "\t";
			result += precisions.get(i) + "\t";
			result += fscores.get(i) + "\n";
		}
		
		return result;
	}
	
	public String getRecallPrecisionPoints(double granularity) { 
		List<Double> precisions = new ArrayList<Double>();
		List<Double> recalls = new ArrayList<Double>();
		
		for(double i=granularity;i<1-1e-9;i=i+granularity) {
			TreeMap<Integer, List<ClassifierData>> total = produceClassificationsFromCutoff(resultDeltas, i);
			
			
			double[] pr = ClassifierEvaluationUtils.getPrecisionRecall(total, 1);
			precisions.add(pr[0]);
			recalls.add(pr[1]);
		}
		
		{
			TreeMap<Integer, List<ClassifierData>> total = produceClassificationsFromCutoff(resultDeltas, 1);
			
			double[] pr = ClassifierEvaluationUtils.getPrecisionRecall(total, 1);
			precisions.add(pr[0]);
			recalls.add(pr[1]);
		}
		
		String result = "";
		
		result += "(recall, precision)\n";
		
		for(int i=0;i<precisions.size();i++) {
			result += "(" + recalls.get(i) + ", " + precisions.get(i) + ")\n";
		}
		
		return result;
	}
	
	/**
	 * The split depends only on position: the last floor(size*cutoff) entries go to label 1 and
	 * the rest to label 0. For example, 10 entries at cutoff 0.25 put indices 9 and 8 under 1 and
	 * 7 down to 0 under 0. A cutoff of 1 puts everything under 1.
	 */
	public static TreeMap<Integer, List<ClassifierData>> produceClassificationsFromCutoff(List<Result> l, double cutoff) {
		int num = (int) Math.floor(l.size() * cutoff);
		
		TreeMap<Integer, List<ClassifierData>> results = new TreeMap<Integer, List<ClassifierData>>();
		results.put(0,  new ArrayList<ClassifierData>());
		results.put(1,  new ArrayList<ClassifierData>());

		for(int i=l.size()-1;i>=l.size()-num;i--) {
			results.get(1).add(l.get(i).getClassifierData());
		}
		
		for(int i=l.size()-num-1;i>=0;i--) {
			results.get(0).add(l.get(i).getClassifierData());
		}
		
		return results;
	}
	
	@Override
	public int compareTo(ExperimentResult o) {
		return 0;
	}
}
