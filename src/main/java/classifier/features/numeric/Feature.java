package classifier.features.numeric;

import classifier.model.ClassifierData;
import classifier.model.Sense;
import classifier.utilities.StopWords;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public abstract class Feature {
	/*
	 * This is a lookup for every feature
	 */
	public static final TreeMap<Integer, Feature> FEATURE_INDEXES = new TreeMap<Integer, Feature>(){
		private static final long serialVersionUID = 1L;

		{
			/*
			 * Classic Features
			 */
			put(1, new SynonymOverlap("./stopwords/full.txt", "synonym_overlap"));
			put(2, new AntonymOverlap("./stopwords/full.txt", "antonym_overlap"));
			put(3, new SimplifiedDefinitionOverlap("./stopwords/full.txt", "simple_definition_overlap"));
			
			/*
			 * General Features
			 */
			put(4, new AverageCapitals("./stopwords/full.txt", "avg_capitals"));
			
			/*
			 * Graph Distance Features
			 */
			put(5, new ClosestSynonymWiktionary("./stopwords/full.txt", "closest_synonym_phrase_definition_distance"));
			put(6, new ClosestSynonymWordNet("./stopwords/full.txt", "closest_synonym_phrase_definition_distance_wordnet"));
			
			put(7, new ClosestAntonymWiktionary("./stopwords/full.txt", "closest_antonym_phrase_definition_distance"));
			put(8, new ClosestAntonymWordNet("./stopwords/full.txt", "closest_antonym_phrase_definition_distance_wordnet"));
			
			put(9, new AverageSynonymWordNet("./stopwords/full.txt", "avg_synonym_distance_wordnet"));
			put(10, new DifferentSynsetsConnectedByAntonymyWordNet("./stopwords/full.txt", "syns_connected_ant"));
			
			put(11, new ClosestHypernymWordNet("./stopwords/full.txt", "closest_hypernym_wordnet"));
			put(12, new AverageHypernymWordNet("./stopwords/full.txt", "avg_hypernym_wordnet"));
			put(13, new ClosestHyponymWordNet("./stopwords/full.txt", "closest_hyponym_wordnet"));
			put(14, new AverageHyponymWordNet("./stopwords/full.txt", "avg_hyponym_wordnet"));
		}
	};
	
	/**
	 * Every id in these groups must be a key of FEATURE_INDEXES.
	 */
	public static final int[] LEXICAL = {1, 2, 4};
	public static final int[] GRAPH = {6, 8, 9, 10, 14};

	public static final int[][] GROUPS = {LEXICAL, GRAPH};
	
	/*
	 * This is the set of stop words that will be used
	 * to process the data. The kind is chosen by the child
	 * in the constructor
	 */
	protected StopWords stops;

	private String dbName;
	public Feature(String stopwordsKind, String databaseName) {
		stops = StopWords.getInstance(stopwordsKind);
		dbName = databaseName;
	}
	
	public String getDBName() {
		return dbName;
	}
	
	/*
	 * Returns a list of integers of all of the features
	 */
	public List<Integer> getClassificationFeatures() {
		List<Integer> feats = new ArrayList<Integer>();
		
		// This range must stay in step with the keys of FEATURE_INDEXES.
		for(int i=1;i<15;i++) {
			feats.add(i);
		}
		
		return feats;
	}
	
	/*
	 * Returns a list of features that are meant for
	 * detection
	 */
	public List<Integer> getDetectionFeatures() {
		List<Integer> feats = new ArrayList<Integer>();
		
		for(int i=15;i<15;i++) {
			feats.add(i);
		}
		
		return feats;
	}
	
	/*
	 * The calculate function is the function that will be used
	 * to create all of the features by simply giving the appropriate
	 * inputs to the calculation of the phrasal feature
	 */
	public abstract double calculate(String phrase, String definition, String parse, IWiktionaryEdition wkt);
	
	/**
	 * Returns -1 for any data that is not a Sense. A key missing from FEATURE_INDEXES fails when
	 * the feature is looked up.
	 */
	public static double calculate(ClassifierData cd, int key, IWiktionaryEdition wkt){
		String phrase = cd.getTitle();
		
		if(cd instanceof Sense) {
			String definition = ((Sense)cd).getGloss();
			return FEATURE_INDEXES.get(key).calculate(phrase, definition, cd.getParse(), wkt);
		}
		
		return -1;
	}
	
	/*
	 * Some of the features which examine example text must clean the text.
	 * 
	 * This removes the first occurrence of the phrase from the text.
	 */
	public static String cleanExampleText(String phrase,
			String text) {
		// Only the first occurrence is removed, and the surrounding spaces are kept. For example,
		// "kick" in "to kick off" gives "to  off". An empty phrase is found at index 0 and leaves
		// the text unchanged.
		int ind = text.indexOf(phrase);
		if(ind >= 0) {
			return text.substring(0, ind) + text.substring(ind+phrase.length());
		}
		
		return text;
	}
}
