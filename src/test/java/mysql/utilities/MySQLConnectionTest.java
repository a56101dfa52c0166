/*
 * Exercises MySQLConnection against a local MariaDB database. getInstance returns the same object
 * for the same arguments and a different one for another database. selectFromDistanceTable reads
 * the distance of an ordered word pair, and the two case-column updates change rows by key and
 * print nothing to System.err for empty maps. Rows with a zqm prefix are inserted and then deleted
 * in finally.
 */
package mysql.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MySQLConnectionTest {

	private static final String DB = "wiktionary_data_sets", T = "wordnet_synonym_distance";

	private static void sql(String s) throws Exception {
		// A plain JDBC connection, separate from the class under test, is used for setup and
		// cleanup.
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost/" + DB, "root", ""); Statement st = c.createStatement()) {
			st.execute(s);
		}
	}

	private static String row(MySQLConnection m, String word1) {
		// This returns a row as "word2 distance", for example "zqmb 2" after the update below.
		return m.selectQuerySingle("CONCAT(word2, ' ', distance)", T, "WHERE word1 = '" + word1 + "'");
	}

	@Test
	public void readsAndUpdatesRowsOfItsDatabase() throws Exception {
		MySQLConnection m = MySQLConnection.getInstance("localhost", DB, "root", "");
		assertSame(m, MySQLConnection.getInstance("localhost", DB, "root", ""));
		assertNotSame(m, MySQLConnection.getInstance("localhost", "mysql", "root", ""));
		sql("INSERT INTO " + T + " VALUES ('zqma', 'zqmb', 0.5), ('zqmc', 'zqmd', 0.75), ('zqme', 'zqmf', 1)");
		try {
			assertEquals(0.5, m.selectFromDistanceTable(T, "zqma", "zqmb"), 0);
			// The pair is ordered: with the two words swapped no row matches, and the result is
			// null.
			assertNull(m.selectFromDistanceTable(T, "zqmb", "zqma"));
			PrintStream err = System.err;
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			// System.err is captured only around the empty-map calls and restored in finally, so
			// any message they print shows up in b.
			System.setErr(new PrintStream(b));
			try {
				m.updateCaseColumn(T, "distance", "word1", new HashMap<String, Double>());
				m.updateCaseColumnString(T, "word2", "word1", new HashMap<String, String>());
			} finally {
				System.setErr(err);
			}
			assertEquals("", b.toString());
			Map<String, Double> values = new HashMap<String, Double>();
			values.put("zqma", 2.0);
			values.put("zqmc", 3.0);
			m.updateCaseColumn(T, "distance", "word1", values);
			m.updateCaseColumnString(T, "word2", "word1", Collections.singletonMap("zqmc", "zqmx"));
			// zqme is missing from both maps, so it keeps its word2 and its distance of 1.
			assertEquals("zqmb 2|zqmx 3|zqmf 1", row(m, "zqma") + "|" + row(m, "zqmc") + "|" + row(m, "zqme"));
		} finally {
			sql("DELETE FROM " + T + " WHERE word1 LIKE 'zqm%'");
		}
	}
}
