package classifier.features.numeric;

import classifier.distances.Distance;
import classifier.utilities.StemUtils;
import classifier.utilities.WiktionaryUtils;

import de.tudarmstadt.ukp.jwktl.api.IWikiString;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEntry;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mysql.utilities.MySQLConnection;

public class LeskSynonymDistance extends Feature {

	/**
	 * Computed distances are capped here, so the scaled values run from 1/6 to 1.
	 */
	public static final int MAX_DIST = 5;
	public static final String LOOKUP_TABLE = "wordnet_synonym_distance";
	public static final String LOOKUP_DB = "wiktionary_data_sets";
	
	public LeskSynonymDistance(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		StemUtils.cleanSentence(definition);
		
		Distance d = Distance.TYPES.get(LOOKUP_TABLE);
		
		MySQLConnection moby = MySQLConnection.getInstance("localhost", LOOKUP_DB, "root", "");
		
		/*
		 * The basic algorithm is that we get all of the definitions of the words in
		 * the title. Then we find the distances between each title word and the words
		 * of its definitions, and finally we average them.
		 */
		String[] titleWords = phrase.split(" ");
		
		Map<String, List<String>> titleGlosses = new HashMap<String, List<String>>();
		
		for(String tW:titleWords) {
			IWiktionaryPage page = WiktionaryUtils.getBasePageForWord(tW, wkt);
			// A word with no base page adds no pairs, so it does not pull the average down.
			if(page != null) {
				List<? extends IWiktionaryEntry> entries = page.getEntries();

				List<String> glosses = new ArrayList<String>();
			
				for(IWiktionaryEntry entry:entries) {
					List<IWikiString> eGlosses = entry.getGlosses();
					
					for(IWikiString eG:eGlosses) {
						String text = eG.getPlainText();
						
						glosses.add(StemUtils.cleanSentence(text));
					}
				}
				
				// A repeated title word overwrites its entry, so it is counted only once.
				titleGlosses.put(tW, glosses);
			}
		}
		
		double total = 0;
		
		int count=0;
		
		for(String tW:titleGlosses.keySet()) {
			List<String> defs = titleGlosses.get(tW);
			
			for(String def:defs) {
				// Gloss words are not filtered, so stop words and empty pieces are scored too.
				for(String gW:def.split(" ")) {
					/*
					 * Right here, try to look up the distance
					 * in the distance table. If it cannot be
					 * found, then the distance is calculated.
					 */
					Double result = moby.selectFromDistanceTable(LOOKUP_TABLE, tW,
							gW);
					
					double dist = MAX_DIST + 2;

					if (result != null) {
						/*
						 * If the value is not null, then we have the answer
						 */
						dist = result;
					} else {
						/*
						 * If we cannot retrieve a distance, we 
						 * calculate the distance (bounded by the max
						 * distance), add 1 to it and scale it by one
						 * more than the max distance.
						 */

						
						dist = d.getDistance(tW, gW,
								MAX_DIST);
						dist = dist + 1;
						// For example, a computed distance of 3 becomes (3+1)/6, about 0.667.
						dist = (1.0 * dist) / (MAX_DIST + 1);
					}
			
					total += dist;
					
					count++;
				}
			}
		}
		
		// Returns 0 when no title word had a page with glosses.
		if(count > 0) {
			return (total)/count;
		}
		
		return 0;
	}
}
