/*
 * Computes per-class precision, recall and F-measure from classifier output grouped by predicted
 * label: each TreeMap key is the label a classifier assigned, and its list holds the examples
 * given that label, whose getLabel() is the true label. Labels get matrix indexes in ascending key
 * order, and a confusion matrix is built from them. Per-class counts are read from that matrix's
 * diagonal, column and row.
 */
package classifier.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassifierEvaluationUtils 
{
	/**
	 * Harmonic mean of pr[0] (precision) and pr[1] (recall); e.g. 0.75 and 0.6 give 2*0.45/1.35 =
	 * 0.667. Returns 0.0 when both are zero instead of dividing by zero.
	 */
	public static double getFMeasure (double [] pr)
	{
		if (pr [0] + pr [1] == 0)
			return 0.0;
		return 2 * (pr [0] * pr [1] / (pr [0] + pr [1]));
	}
	
	/**
	 * Rebuilds the confusion matrix on every call; label must be one of the keys of data.
	 */
	public static double getFMeasure (TreeMap <Integer, List <ClassifierData>> data, int label)
	{
		double [] pr = getPrecisionRecall (data, label);
		return getFMeasure (pr);
	}
	
	public static double [] getPrecisionRecall (TreeMap <Integer, List <ClassifierData>> data, int label)
	{
		double [] pr = new double [2];
		// Same ascending-order index scheme that getConfusionMatrix expects, so labels {0, 1}
		// become rows and columns 0 and 1.
		Map <Integer, Integer> classIndexes = new HashMap <Integer, Integer> ();
		int index = 0;
		for (int classLabel : data.keySet ())
		{
			classIndexes.put (classLabel, index);
			index ++;
		}
		int [][] confMatrix = getConfusionMatrix (data, classIndexes);
		
		// True positives sit on the diagonal; false positives are the rest of this label's column
		// (other true classes predicted as label), false negatives the rest of its row.
		int truePositive = confMatrix [classIndexes.get (label)] [classIndexes.get (label)];
		int falsePositive = 0;
		for (int i = 0; i < confMatrix.length; i ++)
			if (i != classIndexes.get (label))
				falsePositive += confMatrix [i] [classIndexes.get (label)];
		
		int falseNegative = 0;
		for (int i = 0; i < confMatrix [classIndexes.get (label)].length; i ++)
			if (i != classIndexes.get (label))
				falseNegative += confMatrix [classIndexes.get (label)] [i];
		
		// With TP=3, FP=1, FN=2 this gives precision 0.75 and recall 0.6. A zero denominator
		// yields NaN here, which the two checks below replace with 0.0.
		pr [0] = 1.0 * truePositive / (truePositive + falsePositive);
		pr [1] = 1.0 * truePositive / (truePositive + falseNegative);
		if (truePositive + falsePositive == 0)
			pr [0] = 0.0;
		if (truePositive + falseNegative == 0)
			pr [1] = 0.0;
		
		return pr;
	}
	
	/**
	 * Returns true as soon as any recall in pr[1] is exactly 1.0 or 0.0; an empty list gives
	 * false.
	 */
	public static boolean getAllOneClassifier (List <double []> prs)
	{
		for (double [] pr : prs)
			if (pr [1] == 1.0 || pr [1] == 0.0)
				return true;
		
		return false;
	}
	
	public static int [][] getConfusionMatrix (TreeMap <Integer, List <ClassifierData>> data, Map <Integer, Integer> classIndexes)
	{
		int [][] confMatrix = new int [data.size ()] [data.size ()];
		
		for (int classLabel : data.keySet ())
		{
			List <ClassifierData> ps = data.get (classLabel);
			for (int i = 0; i < ps.size (); i ++)
			{
				int real = ps.get (i).getLabel ();
				// Rows are true labels and columns the predicted label (the map key). Each true
				// label must also be a key of data, otherwise classIndexes.get returns null and
				// unboxing it throws NullPointerException.
				confMatrix [classIndexes.get (real)] [classIndexes.get (classLabel)] ++;
			}
		}
		
		return confMatrix;
	}
	
	public static void printSummary (TreeMap <Integer, List <ClassifierData>> data)
	{
		// Built inline the same way as getConfusionMatrix.
		int [][] confMatrix = new int [data.size ()] [data.size ()];
		
		System.out.println ("++++++++++++++++++++++++++");
		System.out.println ("SUMMARY: \n");
		Map <Integer, Integer> classIndexes = new HashMap <Integer, Integer> ();
		int index = 0;
		for (int label : data.keySet ())
		{
			classIndexes.put (label, index);
			index ++;
		}
		
		for (int classLabel : data.keySet ())
		{
			List <ClassifierData> ps = data.get (classLabel);
			for (int i = 0; i < ps.size (); i ++)
			{
				int real = ps.get (i).getLabel ();
				confMatrix [classIndexes.get (real)] [classIndexes.get (classLabel)] ++;
			}
		}
		
		System.out.println ("Confusion matrix: ");
		for (int [] row : confMatrix)
			System.out.println (Arrays.toString (row));		
		
		// Classes are visited in the HashMap's key order, not the TreeMap's. The counts printed
		// come from this method's own matrix, while the ratios come from getPrecisionRecall, which
		// rebuilds the same matrix.
		for (int label : classIndexes.keySet ())
		{
			int truePositive = confMatrix [classIndexes.get (label)] [classIndexes.get (label)];
			int falsePositive = 0;
			for (int i = 0; i < confMatrix.length; i ++)
				if (i != classIndexes.get (label))
					falsePositive += confMatrix [i] [classIndexes.get (label)];
			
			int falseNegative = 0;
			for (int i = 0; i < confMatrix [classIndexes.get (label)].length; i ++)
				if (i != classIndexes.get (label))
					falseNegative += confMatrix [classIndexes.get (label)] [i];
			
			double [] pr = getPrecisionRecall (data, label);
			System.out.println ("\nFor class: " + label);
			System.out.println ("Precision: (" + truePositive + ") / (" + truePositive + " + " + falsePositive + ")");
			System.out.println ("\t: " + pr [0]);
			System.out.println ("Recall: (" + truePositive + ") / (" + truePositive + " + " + falseNegative + ")");
			System.out.println ("\t: " + pr [1]);
		}
		
	}


}
