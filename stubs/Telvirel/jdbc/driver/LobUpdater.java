// Stand-in for a helper of the vendor JDBC driver: the real driver talks to a database server that
// cannot be had here. Only what Blob and Clob use.
package Telvirel.jdbc.driver;

import java.sql.SQLException;

/**
 * A LOB bound to a statement: once the statement has run, doExecute copies the attached source
 * into the server LOB.
 */
interface LobUpdater {
	void doExecute() throws SQLException;
}
