/*
 * Feature stored under "sense_key" that returns the key it receives unchanged; the text and the
 * edition are not used.
 */
package classifier.features.strings;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

/**
 * Fetches the same key that's passed
 *
 */
public class SenseKey implements StringFeature{

    public static final String DB_NAME = "sense_key";

    @Override
    public String getDBName() {
	return DB_NAME;
    }

    @Override
    public String calculate(String senseKey, String text, IWiktionaryEdition wkt) {
	return senseKey;
    }
    
}
