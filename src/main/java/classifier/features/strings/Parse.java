/*
 * Feature stored under "parse": it ignores the sense key and edition and returns the dependency
 * parse of the given text from the shared DependencyParser.
 */
package classifier.features.strings;

import classifier.features.dependency.DependencyParser;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

/**
 * Parses the text.
 *
 */
public class Parse implements StringFeature{

    public static final String DB_NAME = "parse";

    @Override
    public String getDBName() {
	return DB_NAME;
    }

    @Override
    public String calculate(String senseKey, String text, IWiktionaryEdition wkt) {
	DependencyParser dp = DependencyParser.getInstance();
	return dp.getParse(text);
    }
    
}
