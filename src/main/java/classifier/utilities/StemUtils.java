package classifier.utilities;

import opennlp.tools.stemmer.PorterStemmer;

/**
 * Cleaning and Porter stemming of words and sentences.
 */
public class StemUtils {

	// Lower case, letters, digits and single spaces only: "To [[die]]." gives "to die"
	public static String cleanSentence(String sentence) {
		return sentence.toLowerCase().replaceAll("[^\\p{L}\\p{Nd}\\s]", " ").replaceAll("\\s+", " ").trim();
	}

	public static String stemWord(String word) {
		return new PorterStemmer().stem(word);
	}

	// The cleaned sentence without stop words, each word stemmed, joined by single spaces
	public static String stemAndCleanSentence(String sentence, StopWords stops) {
		StringBuilder result = new StringBuilder();
		for (String word : cleanSentence(sentence).split(" ")) {
			if (word.length() == 0 || stops.isStopWord(word)) {
				continue;
			}
			if (result.length() > 0) {
				result.append(" ");
			}
			result.append(stemWord(word));
		}
		return result.toString();
	}
}
