package classifier.utilities;

import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.WordSense;

import java.util.HashSet;
import java.util.Set;

public class WordNetUtils {

	public static final String DATABASE_DIR = "/usr/share/wordnet";

	// Points the WordNet API at the WordNet files, unless -Dwordnet.database.dir already did
	public static void setDatabaseDirectory() {
		if (System.getProperty("wordnet.database.dir") == null) {
			System.setProperty("wordnet.database.dir", DATABASE_DIR);
		}
	}

	// The word forms of the antonyms of every word form of every synset
	public static Set<String> getAllAntonyms(Synset[] synsets) {
		Set<String> antonyms = new HashSet<String>();
		for (Synset synset : synsets) {
			for (String word : synset.getWordForms()) {
				for (WordSense ws : synset.getAntonyms(word)) {
					antonyms.add(ws.getWordForm());
				}
			}
		}
		return antonyms;
	}
}
