package mysql.updates;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import testsupport.TestData;

public class UpdateSenseDataFeaturesTest {

	@Test
	public void writesTheFeaturesOfTheSelectedRows() throws Exception {
		TestData.loadExampleWithStrings();
		TestData.sql("UPDATE sense_data SET title = 'KICK the Bucket' WHERE sense_key LIKE '1:%'");
		UpdateSenseDataFeatures.main(new String[] {"idioms", "sense_data", TestData.wiktionary().getPath(), "2,4", "WHERE sense_key LIKE '1:%'"});
		// Capitals per word: 5 / 3. Antonyms of the phrase and its words (pages found in lower
		// case): live, survive, start, adopt, bit, little, stemmed with kick and bucket, 8 stems; the
		// gloss "to strike a bucket with the foot" holds bucket, "to die" none
		assertEquals(Arrays.asList("0|1.6666666666666667", "0.125|1.6666666666666667", "", ""),
				TestData.column("SELECT CONCAT_WS('|', antonym_overlap, avg_capitals) FROM sense_data WHERE sense_key < '3' ORDER BY sense_key"));
	}
}
