/*
 * Checks DBAccess against a live database. The test creates a small word table, queries it and
 * expects each column back as an array in the query's row order, then removes the table.
 * Connection settings come from environment variables, with local defaults.
 */
package de.galridor.wortschatz.tools.listdif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** DBAccess against a real MySQL/MariaDB server (set up by .ci/run, see the README). */
class DBAccessTest {

	private static String setting(String name, String otherwise) {
		String value = System.getenv(name);
		return value != null ? value : otherwise;
	}

	@Test
	void readsTheColumnsOfAQueryInItsOrder() {
		DBAccess db = new DBAccess();
		db.init(setting("LISTDIF_DB_USER", "listdif"), setting("LISTDIF_DB_PASSWORD", "listdif"),
				setting("LISTDIF_DB_URL", "jdbc:mysql://localhost:3306/listdif"));
		// Dropping first means a table left behind by an aborted run cannot break the CREATE.
		db.executeStatement("DROP TABLE IF EXISTS dbaccess_test");
		db.executeStatement("CREATE TABLE dbaccess_test (word VARCHAR(20), freq INT)");
		db.executeStatement("INSERT INTO dbaccess_test VALUES ('die', 80), ('der', 100), ('und', 60)");
		// ORDER BY freq DESC fixes the row order as der (100), die (80), und (60).
		db.executeQuery("SELECT word, freq FROM dbaccess_test ORDER BY freq DESC");
		assertEquals(3, db.getLength());
		assertArrayEquals(new String[] { "der", "die", "und" }, db.getString("word"));
		assertArrayEquals(new int[] { 100, 80, 60 }, db.getInt("freq"));
		db.closeRs();
		db.executeStatement("DROP TABLE dbaccess_test");
		db.closeCon();
	}
}
