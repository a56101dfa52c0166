package classifier.features.numeric;

import classifier.utilities.StemUtils;
import classifier.utilities.WiktionaryUtils;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import java.util.HashSet;
import java.util.Set;

public class AntonymOverlap extends Feature {

	public AntonymOverlap(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	/*
	 * The calculation for the antonym overlap
	 * 
	 * We collect the content words in the definition and match them to a stemmed
	 * version of the antonym collection
	 */
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		
		/*
		 * Collecting the antonyms
		 */
		Set<String> titleAntonyms = getRelatedWords(phrase, wkt);
		
		
		/*
		 * We collect the content words in the definition
		 */
		String stemmedGloss = StemUtils.stemAndCleanSentence(definition, stops);
		
		Set<String> stemmedTitleAntonyms = new HashSet<String>();
		
		/*
		 * We are cleaning the quoted sentences and stemming the antonyms
		 */
		for(String word:titleAntonyms) {
			//We have to ignore the colons:
			if(word.contains(":")) {
				// Only the text after the first colon is kept.
				word = word.substring(word.indexOf(":") + 1);
			}
			
			if(!stops.isStopWord(word)) {
				stemmedTitleAntonyms.add(StemUtils.stemWord(word));
			}
		}
		
		// The title's own stemmed words join the set, so they are scored alongside the antonyms.
		String[] tWords = StemUtils.stemAndCleanSentence(phrase, stops).split(" ");
		for(String word:tWords) {
			stemmedTitleAntonyms.add(word);
		}


		/*
		 * We calculate the overlap
		 */
		double score = 0;
		for(String syn:stemmedTitleAntonyms) {
			// This is a substring test on the whole gloss, so a stem also matches inside longer
			// words.
			if(stemmedGloss.contains(syn)) {
				score++;
			}
		}
		// The split above always yields at least one element, so the divisor is at least 1.
		score = 1.0*score/stemmedTitleAntonyms.size();
		return score;
	}

	// The Wiktionary words whose overlap with the gloss is scored
	protected Set<String> getRelatedWords(String title, IWiktionaryEdition wkt) {
		return WiktionaryUtils.getAntonymsForWords(title, wkt, 1);
	}

}
