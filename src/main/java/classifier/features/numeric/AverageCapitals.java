package classifier.features.numeric;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

public class AverageCapitals extends Feature {

	public AverageCapitals(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	/*
	 * This feature takes into account the ratio of capital letters as compared to the phrasal length of the title
	 */
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		int capitals = 0;
		int words = 0;
		// Empty pieces from repeated spaces are not counted as words. For example, "NASA rocket"
		// gives 4/2 = 2.0, so the value can exceed 1.
		for(String tWord:phrase.split(" ")) {
			for(int j=0;j<tWord.length();j++) {
				if(Character.isUpperCase(tWord.charAt(j))) {
					capitals++;
				}
			}
			
			if(tWord.length() > 0) {
				words++;
			}
		}
		
		// An empty or all-space title returns 0.
		if(words > 0) {
			return 1.0*capitals/words;
		}
		
		return 0.0;
	}

}
