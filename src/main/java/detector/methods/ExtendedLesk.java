package detector.methods;

import classifier.features.numeric.Feature;
import classifier.model.ClassifierData;
import classifier.model.Sense;
import classifier.utilities.StemUtils;
import classifier.utilities.StopWords;
import classifier.utilities.WordNetUtils;

import detector.model.Example;

import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.WordNetDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extended Lesk: the chosen sense is the one whose signature, its gloss extended by the WordNet
 * definitions of the gloss's content words, shares most stems with the example's context.
 */
public class ExtendedLesk extends DetectorMethod {

	/**
	 * For each phrase met, how many WordNet synset definitions were added to its senses' signatures.
	 */
	public static Map<String, Integer> phraseSynsetCount = new TreeMap<String, Integer>();

	private StopWords stops = StopWords.getInstance("./stopwords/full.txt");

	// Signatures by sense key, built once
	private Map<String, Set<String>> signatures = new HashMap<String, Set<String>>();

	// The first sense with the most shared stems wins; no shared stem leaves the example unclassified
	@Override
	public String detect(Example example) {
		Set<String> context = getStems(Feature.cleanExampleText(example.getTitle().toLowerCase(), example.getText().toLowerCase()));
		String chosen = null;
		int mostShared = 0;
		for (ClassifierData cd : getSenses(example.getTitle())) {
			Set<String> shared = new HashSet<String>(getSignature((Sense) cd));
			shared.retainAll(context);
			if (shared.size() > mostShared) {
				mostShared = shared.size();
				chosen = cd.getKey();
			}
		}
		return chosen;
	}

	private Set<String> getSignature(Sense sense) {
		if (!signatures.containsKey(sense.getKey())) {
			WordNetUtils.setDatabaseDirectory();
			WordNetDatabase db = WordNetDatabase.getFileInstance();
			Set<String> signature = getStems(sense.getGloss());
			int synsets = 0;
			for (String word : StemUtils.cleanSentence(sense.getGloss()).split(" ")) {
				if (word.length() == 0 || stops.isStopWord(word)) {
					continue;
				}
				for (Synset synset : db.getSynsets(word)) {
					signature.addAll(getStems(synset.getDefinition()));
					synsets++;
				}
			}
			phraseSynsetCount.put(sense.getTitle(), phraseSynsetCount.getOrDefault(sense.getTitle(), 0) + synsets);
			signatures.put(sense.getKey(), signature);
		}
		return signatures.get(sense.getKey());
	}

	// The distinct stems of the text's content words
	private Set<String> getStems(String text) {
		Set<String> stems = new HashSet<String>(Arrays.asList(StemUtils.stemAndCleanSentence(text, stops).split(" ")));
		stems.remove("");
		return stems;
	}
}
