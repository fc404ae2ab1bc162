// Stand-in for a helper of the vendor JDBC driver: the real driver talks to a database server that
// cannot be had here. Only what Blob uses.
package Telvirel.jdbc.driver;

/**
 * Fixed message texts by number. Blob uses 31 to 33; the lower numbers are left empty.
 */
interface SQLStates {
	String[] mFixmsg = fixed(31,
			"LOB is already in use by a stream",
			"position is beyond the end of the LOB",
			"skip is beyond the end of the LOB");

	private static String[] fixed(int aFirst, String... aMsgs) {
		String[] sAll = new String[aFirst + aMsgs.length];
		System.arraycopy(aMsgs, 0, sAll, aFirst, aMsgs.length);
		return sAll;
	}
}
