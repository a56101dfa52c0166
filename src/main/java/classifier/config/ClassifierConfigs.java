package classifier.config;

import classifier.classifiers.Classifier;
import classifier.classifiers.Perceptron;
import classifier.classifiers.TrustingPerceptron;
import classifier.model.ClassifierModel;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;

/**
 * Singleton that reads settings from one XML file; each value is looked up under the current
 * section first, then under the default section.
 */
public class ClassifierConfigs {
	public static final String DEFAULT = "default";
	public static final String EQUAL_DIST = "equalDist";
	public static final String PERCENTS = "percents";
	public static final String FOLDS = "folds";
	public static final String LEARNING_RATE = "learningRate";
	public static final String ITERATIONS = "iterations";
	public static final String VERBOSE = "verbose";
	public static final String FEATURES = "features";
	public static final String ERROR_BOUND = "errorBound";
	public static final String STRATIFIED = "stratified";
	public static final String SENSES_PATH = "sensesPath";
	public static final String TRAIN_PATH = "trainPath";
	public static final String TEST_PATH = "testPath";
	public static final String CLASSIFIER_TYPE = "classifierType";
	public static final String OUTFILE = "output.file";
	public static final String GROUP = "group";
	
	private static ClassifierConfigs instance;
	
	private XMLConfiguration xmlInst;
	
	private String section;
	
	// Create default ClassifierConfigs
	private ClassifierConfigs() {
		try {
			// The path is relative to the working directory. A load failure is thrown, so no
			// instance is left without settings.
			xmlInst = new XMLConfiguration("./config/classifierconfig.xml");
			section = DEFAULT;
		} catch (ConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
	
	// Creates ClassifierConfigs from file at filePath
	private ClassifierConfigs(String filePath) {
		try {
			xmlInst = new XMLConfiguration(filePath);
			section = DEFAULT;
		} catch (ConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
	
	// Gets the ClassifierConfigs singleton
	public static ClassifierConfigs getInstance() {
		// The first call creates the instance; later calls return that same instance.
		if (instance == null){
			instance = new ClassifierConfigs();
		}
		return instance;
	}
	
	// Gets the ClassifierConfigs singleton
	public static ClassifierConfigs getInstance(String filePath) {
		// If an instance already exists, filePath is ignored, so whichever getInstance call runs
		// first decides the file.
		if (instance == null){
			instance = new ClassifierConfigs(filePath);
		}
		return instance;
	}
	
	// Get a configuration as a String (from current section or default if it doesn't exist)
	public String getSString(String name){
		// Keys are the section and the name joined by a dot, e.g. section "default" and name
		// "iterations" give "default.iterations". An empty value counts as missing.
		String result = xmlInst.getString(section + "." + name);
		if (result == null || result.length() == 0){
			result = xmlInst.getString(DEFAULT + "." + name);
		}
		return result;
	}
	
	// Gets a configuration as an array of Strings (from current section or default if it doesn't exist)
	public String[] getSStringArray(String name){
		String[] result = xmlInst.getStringArray(section + "." + name);
		if (result == null || result.length == 0){
			result = xmlInst.getStringArray(DEFAULT + "." + name);
		}
		return result;
	}
	
	// Get a configuration as an Integer (from current section or default if it doesn't exist)
	public Integer getSInt(String name){
		int result;
		try {
			// Any failure here, whether a missing key or a non-integer value, falls back to the
			// default section. If that also fails, null is returned.
			result = xmlInst.getInt(section + "." + name);
		} catch (Exception e){
			try {
				result = xmlInst.getInt(DEFAULT + "." + name);
			} catch (Exception f){
				return null;
			}			
		}
		return result;
	}
	
	// Get a configuration as a boolean (from current section or default if it doesn't exist)
	public boolean getSBool(String name){
		boolean result;
		try {
			// Only a missing key falls back; a value that cannot be converted still throws. A key
			// missing from both sections gives false.
			result = xmlInst.getBoolean(section + "." + name);
		} catch (NoSuchElementException e){
			result = xmlInst.getBoolean(DEFAULT + "." + name, false);
		}
		return result;
	}

	// Get a configuration as a Double (from current section or default if it doesn't exist)
	public double getSDouble(String name){
		double result;
		try {
			// Only a missing key falls back. If the default section also lacks the key, the
			// exception propagates.
			result = xmlInst.getDouble(section + "." + name);
		} catch (NoSuchElementException e){
			result = xmlInst.getDouble(DEFAULT + "." + name);
		}
		return result;
	}
	
	// Sets the section to get the config from
	public void setSection(String name){
		// This affects every later lookup on the shared instance.
		section = name;
	}
	
	// Gets the configured feature indices
	public List<Integer> getSFeatures(String name){
		// List values are split by the configuration's list delimiter, e.g. "1,3,5" gives [1, 3,
		// 5]. A non-numeric entry throws NumberFormatException.
		String[] feats = getSStringArray(name);
		List<Integer> featuresToUse = new ArrayList<Integer>();
		for (String num : feats){
			featuresToUse.add(Integer.parseInt(num));
		}
		return featuresToUse;
	}
	
	// Get a classifier with all configurations from the current section (or default
	// if the current section doesn't exist
	public Classifier getSClassifier(){
		int iters = getSInt(ITERATIONS);
		double errorBound = getSDouble(ERROR_BOUND);
		double learningRate = getSDouble(LEARNING_RATE);
		List<Integer> feats = getSFeatures(FEATURES);
		return getClassifier(iters, errorBound, learningRate, feats);
	}
	
	// Gets a classifier described by the current section (or default if current does
	// not exist)
	public Classifier getClassifier(int iters, double errorBound, double learningRate, List<Integer> feats){		
		String type = getSString(CLASSIFIER_TYPE);
		// Only "trusting" and "perceptron" are recognised; any other type gives null.
		if (type.equals("trusting")) {
			return new TrustingPerceptron(iters, errorBound, learningRate, feats);
		} else if (type.equals("perceptron")){
			return new Perceptron(iters, errorBound, learningRate, feats);
		}
		return null;
	}
	
	// Gets a classifier associated with the given classifier model
	public Classifier getClassifier(ClassifierModel clm){		
		String type = getSString(CLASSIFIER_TYPE);
		// The recognised types are the same as in the other getClassifier; anything else gives
		// null.
		if (type.equals("trusting")) {
			return new TrustingPerceptron(clm);
		} else if (type.equals("perceptron")){
			return new Perceptron(clm);
		}
		return null;
	}
}
