/*
 * Builds the SQL text for a store of message records on a database that has SYSCAT catalog views,
 * and creates any missing tables, indexes and sequences at start-up. prepare runs the creation
 * steps in a fixed order: the transmit table, the monthly SMS log, the MMS content table, the
 * sequences and then the spam table. Each step first queries the catalog through tableExistsQuery
 * or sequenceExistsQuery and issues CREATE only when no row comes back. The query builders read
 * table names, status codes, limits and flags from the static AppConfig settings on every call, so
 * the sub-id, bar and extra-column flags must have the same values when a table is created and
 * when it is queried. Many returned statements leave ? placeholders for the caller to bind, while
 * others write status codes straight into the text.
 */
package kr.co.belsano.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

/**
 * The logger is the only field, and every other setting is read from AppConfig when a method runs,
 * so a configuration change affects the next string built.
 */
public class TranTableManager2 implements SqlProvider {
	/**
	 * Taken once per instance from the AppConfig singleton; every [MAKE TABLE] and [MAKE INDEX]
	 * line and the MMS error lines are written here.
	 */
	Logger logger = AppConfig.getInstance().getLogger();

	/**
	 * Touches the database only when isAutoCreate() is true; otherwise it returns after computing
	 * the names. flag gates only the monthly SMS log table, and when it is false a missing log
	 * table stays missing while the other steps still run. Every step reuses the same pstmt and rs
	 * variables, and the finally block closes whatever the last step left open. An SQLException in
	 * any step skips the remaining steps and propagates to the caller.
	 */
	@Override
	public void prepare( Connection conn, boolean flag ) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
			// The format yields six digits, four for the year and two for the month, and
			// substring(0, 6) keeps all six. The value is used only for the SMS log table name in
			// the branch that is not ONE.
			String yyyymm = sdf.format( new Date( ) ).substring( 0, 6 );
			String[] tableNames = new String[4];

			// getLogTableMode() must not be null here. Only a type other than "ONE" gives the SMS table
			// the month suffix, as in <sms>_ followed by six digits.
			if( AppConfig.getLogTableMode().equals( "ONE" ) ) {
				tableNames[0] = AppConfig.getTranTable();	// tran table name
				tableNames[1] = AppConfig.getSmsTable();	// sms table name
				tableNames[2] = AppConfig.getMmsTable();	// mms table name
				tableNames[3] = AppConfig.getSpamTable();   // spam table
			} else {
				tableNames[0] = AppConfig.getTranTable();	// tran table name
				tableNames[1] = AppConfig.getSmsTable() + "_" + yyyymm;	// sms table name
				tableNames[2] = AppConfig.getMmsTable();	// mms table name
				tableNames[3] = AppConfig.getSpamTable();   // spam table
			}

			// AUTO CREATE IS ON ?
			if ( AppConfig.isAutoCreate() ) {
				// =====================================================
				// 1. FETCH TABLE
				// =====================================================
				pstmt = conn.prepareStatement( tableExistsQuery( tableNames[0] ) );
				// The lookup matches only a catalog table with exactly this name.
				rs = pstmt.executeQuery();
			
				// FETCH TABLE IS NOT EXISTS
				if ( !rs.next() ) {
					// close the lookup statement before it is replaced
					if ( pstmt  != null ) {
						pstmt.close();
					}
					
					// The CREATE text takes its name from AppConfig.getTranTable() itself rather
					// than from tableNames[0]; the two hold the same value here.
					String sql = createMessageTableSql();
					
					// The text is logged before it runs, so a CREATE that fails still leaves its
					// SQL in the log.
					logger.info( "[MAKE TABLE ] " );
					logger.info( "[MAKE TABLE ] " + tableNames[0] + " 테이블 생성" );
					logger.info( "[MAKE TABLE ] " + sql.trim() );
							
					pstmt = conn.prepareStatement( sql );
					// No index is created for this table; its only key is the PRIMARY KEY
					// constraint inside the CREATE text.
					pstmt.executeUpdate();
				}
	
				// Under JDBC, closing a statement also closes its result set, and closing an
				// object that is already closed has no effect, so these calls change nothing after
				// the branch above has closed pstmt.
				if ( rs != null ) {
					rs.close();
				}
				
				if ( pstmt  != null ) {
					pstmt.close();
				}
				
				// =====================================================
				// 2. SMS TABLE
				// =====================================================
				if ( AppConfig.isMonthlyEnabled() ) {
					// CHECK TABLE IS EXISTS
					if ( AppConfig.isMonthlyPartitioned() ) {
						// Reached only when both monthly settings are on; with either one off,
						// this step never creates the SMS log table, and createLogTable can still
						// create a log table by name.
						pstmt = conn.prepareStatement( tableExistsQuery( tableNames[1] ) );
						rs = pstmt.executeQuery();
						
						// TABLE IS NOT EXISTS AND FORCE CREATE
						if ( !rs.next() && true == flag ) {
							// Reached only when the catalog returned no row and the caller passed
							// flag as true.
							pstmt.close();
							// createTableSql uses its argument as the table name, so in ONE mode
							// this creates the plain SMS table name, and in any other mode it
							// creates the name with the month suffix.
							String sql = createTableSql( tableNames[1] );
							
							logger.info( "[MAKE TABLE ] " );
							logger.info( "[MAKE TABLE ] " + tableNames[1] + " 테이블 생성" );
							logger.info( "[MAKE TABLE ] " + sql.trim() );
							
							pstmt = conn.prepareStatement( sql );
							pstmt.executeUpdate();
							
							// The indexes follow the configured index column list; createIndexes
							// shows how they are named.
							createIndexes( conn, tableNames[1] );
						}
						
						if ( rs != null ) {
							rs.close();
						}
						
						if ( pstmt  != null ) {
							pstmt.close();
						}
					}
				}
				
				// =====================================================
				// 3. MMS TABLE
				// =====================================================
				pstmt = conn.prepareStatement( tableExistsQuery( tableNames[2] ) );
				// The MMS content table is checked on every call, with no monthly or flag
				// condition.
				rs = pstmt.executeQuery();
				
				if ( !rs.next() ) {
					pstmt.close();
					String sql = createContentTableSql();
					
					logger.info( "[MAKE TABLE ] " );
					logger.info( "[MAKE TABLE ] " + tableNames[2] + " 테이블 생성" );
					logger.info( "[MAKE TABLE ] " + sql.trim() );
					
					pstmt = conn.prepareStatement( sql );
					pstmt.executeUpdate();
				}
				
				if ( rs != null ) {
					rs.close();
				}
				
				if ( pstmt  != null ) {
					pstmt.close();
				}

				// When isSequenceEnabled() is false, neither the tran sequence nor the mms
				// sequence is checked or created.
				if ( AppConfig.isSequenceEnabled() ) {
					// =====================================================
					// 5. SEQUENCE TABLE - TRAN
					// =====================================================
					pstmt = conn.prepareStatement( sequenceExistsQuery( AppConfig.getTranSequence() ) );
					rs = pstmt.executeQuery();

					if ( !rs.next() ) {
						pstmt.close();
						String sql = createSequenceSql();

						logger.info( "[MAKE TABLE ] " );
						logger.info( "[MAKE TABLE ] " + tableNames[0] + " " + AppConfig.getTranSequence() + " 시퀀스 생성" );
						logger.info( "[MAKE TABLE ] " + sql.trim() );

						pstmt = conn.prepareStatement( sql );
						pstmt.executeUpdate();
					}

					if ( rs != null ) {
						rs.close();
					}

					if ( pstmt  != null ) {
						pstmt.close();
					}

					// =====================================================
					// 6. SEQUENCE TABLE - MMS
					// =====================================================
					pstmt = conn.prepareStatement( sequenceExistsQuery( AppConfig.getMmsSequence() ) );
					// The result set from this lookup also stays open until the finally block.
					rs = pstmt.executeQuery();

					if ( !rs.next() ) {
						pstmt.close();
						// The CREATE statement for this step stays open until the finally
						// block below closes it.
						String sql = createMmsSequenceSql();

						logger.info( "[MAKE TABLE ] " );
						logger.info( "[MAKE TABLE ] " + tableNames[2] + " " + AppConfig.getMmsSequence() + " 시퀀스 생성" );
						logger.info( "[MAKE TABLE ] " + sql.trim() );

						pstmt = conn.prepareStatement( sql );
						pstmt.executeUpdate();
					}

				}

				// =====================================================
				// 7. SPAM TABLE
				// =====================================================
				createSpamTable( conn, tableNames[3] );
	
			}
		} finally {
			// rs and pstmt may refer to objects that a step above has already closed; JDBC defines
			// close on a closed ResultSet or Statement to have no effect.
			if ( rs != null ) {
				rs.close();
			}
			
			if ( pstmt != null ) {
				pstmt.close();
			}
		}
	}

	/**
	 * Does nothing unless isSpamEnabled() is true. The lookup, the log lines and the index use
	 * tableName, but createSpamTableSql names the table from AppConfig.getSpamTable(); prepare
	 * passes that same value, so the two agree on that path. The spam sequence is checked after
	 * the table step, and only when isSequenceEnabled() is true.
	 */
	@Override
	public void createSpamTable(Connection conn, String tableName) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// =====================================================
			// 4. SPAM TABLE
			// =====================================================
			if ( AppConfig.isSpamEnabled() ) {
				pstmt = conn.prepareStatement( tableExistsQuery( tableName ) );
				rs = pstmt.executeQuery();

				if ( !rs.next() ) {
					if ( pstmt  != null ) {
						pstmt.close();
					}

					String sql = createSpamTableSql();

					logger.info( "[MAKE TABLE ] " );
					logger.info( "[MAKE TABLE ] " + tableName + " 테이블 생성" );
					logger.info( "[MAKE TABLE ] " + sql.trim() );

					pstmt = conn.prepareStatement( sql );
					pstmt.executeUpdate();

					// If the table name normalizes to T, the index is named idx_T_01 and covers
					// spam_id, spam_call_to and spam_call_from in that order.
					String indexName = "idx_" + TableNameUtil.normalize( tableName ) + "_01";
					String indexSql = createIndexSql( tableName, indexName, "spam_id, spam_call_to, spam_call_from" );

					logger.info( "[MAKE INDEX ] " );
					logger.info( "[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성" );
					logger.info( "[MAKE INDEX ] " + indexSql.trim() );

					// The CREATE TABLE statement is closed before the index statement takes over
					// the variable.
					pstmt.close();
					pstmt = conn.prepareStatement( indexSql );
					pstmt.executeUpdate();
				}

				if ( rs != null ) {
					rs.close();
				}

				if ( pstmt  != null ) {
					pstmt.close();
				}

				if ( AppConfig.isSequenceEnabled() ) {
					pstmt = conn.prepareStatement( sequenceExistsQuery( AppConfig.getSpamSequence() ) );
					rs = pstmt.executeQuery();

					if ( !rs.next() ) {
						pstmt.close();
						String sql = createSpamSequenceSql();

						logger.info( "[MAKE TABLE ] " );
						logger.info( "[MAKE TABLE ] " + tableName + " " + AppConfig.getSpamSequence() + " 시퀀스 생성" );
						logger.info( "[MAKE TABLE ] " + sql.trim() );

						pstmt = conn.prepareStatement( sql );
						pstmt.executeUpdate();
					}
				}
			}
		} finally {
			if ( rs != null ) {
				rs.close();
			}

			if ( pstmt != null ) {
				pstmt.close();
			}
		}
	}

	/**
	 * Creates a table with the createTableSql layout and its configured indexes when the name is
	 * missing from the catalog, and does nothing when isAutoCreate() is false. Unlike the SMS step
	 * in prepare, it has no monthly or flag check. The lookup statement is closed before CREATE is
	 * prepared, while rs stays open until the finally block.
	 */
	@Override
	public void createLogTable( Connection conn, String tableName ) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean exists = false;
		
		try {
			if ( AppConfig.isAutoCreate() ) {
				pstmt = conn.prepareStatement( tableExistsQuery( tableName ) );
				rs = pstmt.executeQuery();
				
				// Any catalog row counts as an existing table; the row content is not read.
				if ( rs.next() ) {
					exists = true;
				}
				
				if ( pstmt != null ) {
					pstmt.close();
				}
				
				if ( exists == false ) {
					String sql = createTableSql( tableName );
					
					logger.info( "[MAKE TABLE ] " );
					logger.info( "[MAKE TABLE ] " + tableName + " 테이블 생성" );
					logger.info( "[MAKE TABLE ] " + sql.trim() );

					pstmt = conn.prepareStatement( sql );
					pstmt.executeUpdate();
					
					// Indexes are added only for a table created in this call, so an existing
					// table that lacks them is left as it is.
					createIndexes( conn, tableName);
				}
			}
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			
			if ( pstmt != null ) {
				pstmt.close();
			}
		}
	}
	
	@Override
	public void createAltLogTable(Connection conn, String tableName) {
		
	}
	
    /**
     * Issues one CREATE INDEX per entry of AppConfig.getIndexColumns(), in list order, and closes
     * each statement right after it runs. Every entry is cast to String[] and only element 1 is
     * used, as the column list text, so each entry needs at least two elements. An empty list
     * creates nothing, and a failing CREATE ends the loop before any later index is attempted.
     */
    public void  createIndexes( Connection conn, String tableName ) throws SQLException {
		PreparedStatement indexPstmt = null;
		ResultSet rs = null;

		try {
			String[] columNames = null;
			String indexName = null;
			
			for ( int i = 0; i < AppConfig.getIndexColumns().size(); i++ ) {
				columNames = ( String[] )AppConfig.getIndexColumns().get( i );
	
				// Pads the one-based position to two digits: i = 0 gives _01 and i = 8 gives _09,
				// while from i = 9 on the number is written as it is, giving _10, _11 and so on.
				if ( i < 9 ) {
					indexName = "idx_" + TableNameUtil.normalize( tableName ) + "_" + "0" + ( i + 1 );
				} else {
					indexName = "idx_" + TableNameUtil.normalize( tableName ) + "_" + ( i + 1 );
				}
	
				String indexSql = createIndexSql( tableName, indexName, columNames[1].toString() );
				
				logger.info( "[MAKE INDEX ] " );
				logger.info( "[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성" );
				logger.info( "[MAKE INDEX ] " + indexSql.trim() );
				
				indexPstmt = conn.prepareStatement( indexSql );
				indexPstmt.executeUpdate();
				// Because each statement is closed inside the loop, the finally block closes the
				// last one a second time, which has no effect.
				indexPstmt.close();
			}
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			
			if ( indexPstmt != null ) {
				indexPstmt.close();
			}
		}
    }

	/**
	 * Returns tran rows whose status equals the single ? parameter, each joined to its MMS content
	 * row. Only rows with a positive tran_pr and a tran_date inside the expiry window are
	 * returned, at most getFetchRows() of them.
	 */
	@Override
	public String selectPendingQuery() {
		StringBuffer sql = new StringBuffer( );

		sql.append( "SELECT " );
		sql.append( " tran_pr," );
		sql.append( " tran_refkey," );
		sql.append( " tran_id," );
		
		// tran_subid and the bar columns appear only when their flags are on, so the number and
		// positions of the selected columns change with configuration.
		if ( AppConfig.isSubIdEnabled() ) {
			sql.append( " tran_subid," );
		}
		
		sql.append( " tran_phone," );
		sql.append( " tran_callback," );
		sql.append( " tran_status," );
		sql.append( " tran_date," );
		sql.append( " tran_rsltdate," );
		sql.append( " tran_reportdate," );
		sql.append( " tran_rslt," );
		sql.append( " tran_net," );
		sql.append( " tran_msg," );
		sql.append( " tran_etc1," );
		sql.append( " tran_etc2," );
		sql.append( " tran_etc3," );
		sql.append( " tran_etc4," );
		sql.append( " tran_type," );
		sql.append( " mms_seq," );
		sql.append( " file_cnt," );
		sql.append( " build_yn," );
		sql.append( " mms_body," );
		sql.append( " mms_subject," );
		sql.append( " file_type1," );
		sql.append( " file_type2," );
		sql.append( " file_type3," );
		sql.append( " file_type4," );
		sql.append( " file_type5," );
		sql.append( " file_name1," );
		sql.append( " file_name2," );
		sql.append( " file_name3," );
		sql.append( " file_name4," );
		sql.append( " file_name5," );
		sql.append( " service_dep1," );
		sql.append( " service_dep2," );
		sql.append( " service_dep3," );
		sql.append( " service_dep4," );
		sql.append( " service_dep5," );
		
		if ( AppConfig.isBarEnabled() ) {
			sql.append( " bar_type," );
			sql.append( " bar_merge_file," );
			sql.append( " bar_value," );
			sql.append( " bar_value_view_yn," );
			sql.append( " bar_size_width," );
			sql.append( " bar_size_height," );
			sql.append( " bar_position_x," );
			sql.append( " bar_position_y," );
			sql.append( " bar_file_name," );
		}
		
		sql.append( " skn_file_date," );
		sql.append( " skn_file_name" );
		// The LEFT OUTER JOIN on tran_etc4 = mms_seq keeps tran rows that have no matching content
		// row, and for those rows the MMS columns come back null.
		sql.append( " FROM " + AppConfig.getTranTable() + " LEFT OUTER JOIN " + AppConfig.getMmsTable() + " ON " + AppConfig.getTranTable() + ".tran_etc4 = " + AppConfig.getMmsTable() + ".mms_seq" );
		sql.append( " WHERE " + AppConfig.getTranTable() + ".tran_pr > 0 AND " + AppConfig.getTranTable() + ".tran_status = ?" );
		sql.append( " AND " + AppConfig.getTranTable() + ".tran_date <= current timestamp " );
		// Keeps rows dated from expireHours before now up to now; with expireHours set to 24, a
		// row dated 25 hours ago or a row dated in the future is skipped.
		sql.append( " AND " + AppConfig.getTranTable() + ".tran_date >= current timestamp - " ).append( AppConfig.getExpireHours() ).append( " HOURS " );

		// Without this ORDER BY, the database decides which rows FETCH FIRST returns.
		if ( AppConfig.isOrderByPr() ) {
			sql.append( " ORDER BY " + AppConfig.getTranTable() + ".tran_pr" );	
		}

		// Caps the batch, so a setting of 100 returns at most 100 rows per call.
		sql.append( " FETCH FIRST " ).append( AppConfig.getFetchRows() ).append( " ROWS ONLY" );

		return sql.toString();
    }
	
	@Override
	public String selectMmsSendList() {
	    StringBuffer sql = new StringBuffer( );

		return sql.toString();
    }
	
	@Override
	public String selectMmsAttachFiles(String pr) {
	    StringBuffer sql = new StringBuffer( );

		return sql.toString();
    }

	/**
	 * Parameters in order: the new tran_status, then tran_pr.
	 */
	@Override
    public String updateStateQuery() {
    	StringBuffer sql = new StringBuffer( );
    	
    	sql.append( "UPDATE " + AppConfig.getTranTable() + " SET  tran_status = ? WHERE tran_pr = ?" );

		return sql.toString();	
    }

	/**
	 * Parameters in order: tran_status, tran_rslt, tran_pr. Both date columns take the database's
	 * current timestamp instead of a bound value.
	 */
	@Override
    public String updateResultQuery() {
    	StringBuffer sql = new StringBuffer( );	
    	
    	sql.append( "UPDATE " + AppConfig.getTranTable() + " SET tran_status = ?, tran_rslt = ?, tran_reportdate = current timestamp, tran_rsltdate = current timestamp" );	
    	sql.append( " WHERE tran_pr = ?" );

		return sql.toString();
    }

	@Override
    public String updateSmsSent(String smsBodyTable, String mmsSubjectTable, String mmsBodyTable, String mmsFileTable) {
    	StringBuffer sql = new StringBuffer( );

		return sql.toString();
    }
	
	@Override
	public String updateReport(String pr) {
	    StringBuffer sql = new StringBuffer( );

		return sql.toString();
    }
	
	/**
	 * Parameters in order: tran_status, tran_rsltdate as text in YYYY-MM-DD HH24:MI:SS form,
	 * tran_rslt, tran_net, tran_pr. tran_reportdate is set to the database time of the update.
	 */
	@Override
    public String updateReportQuery() {
		StringBuffer sql = new StringBuffer( );
		
		sql.append( "UPDATE " + AppConfig.getTranTable() + " SET " );
		sql.append( " tran_status = ?" );
		sql.append( ", tran_rsltdate = TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
		sql.append( ", tran_reportdate = current timestamp, tran_rslt = ?" );
		sql.append( ", tran_net = ?" );
		sql.append( " WHERE tran_pr = ? " );
		
		return sql.toString();
    }

	@Override
	public String updateMmsSent() {
	    StringBuffer sql = new StringBuffer( );

		return sql.toString();
    }  
    
	/**
	 * Copies done rows from the tran table into the SMS log table, whose name is the SMS table
	 * name followed by the literal text _yyyymm; this method puts no month value into that name.
	 * The only parameter is a lower date bound in YYYY-MM-DD HH24:MI:SS form, and rows with a null
	 * tran_date are copied as well.
	 */
	@Override
    public String getEndedMoveQuery() {
    	StringBuffer sql = new StringBuffer( );
    	
		// The same extra-column text follows tran_type in both the insert list and the select
		// list, which keeps the two lists aligned column for column; tran_subid is added to both
		// lists under the same flag for the same reason.
		String extraCols = SqlUtil.getExtraColumns();

		sql.append( "INSERT INTO " + AppConfig.getSmsTable() + "_yyyymm " );
    	sql.append( " ( " );
		sql.append( " tran_pr, " );
    	sql.append( " tran_refkey,\t" );
    	sql.append( " tran_id," );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( " tran_phone," );
    	sql.append( " tran_callback," );
    	sql.append( " tran_status," );
    	sql.append( " tran_date," );
    	sql.append( " tran_rsltdate," );
    	sql.append( " tran_reportdate, " );
    	sql.append( " tran_rslt," );
    	sql.append( " tran_net," );
    	sql.append( " tran_msg," );
		sql.append( " tran_etc1," );
		sql.append( " tran_etc2," );
		sql.append( " tran_etc3," );
		sql.append( " tran_etc4," );
		sql.append( " tran_type " );
		sql.append( extraCols );
		sql.append( " ) " );
    	sql.append( "\tSELECT " );
		sql.append( "\t\ttran_pr, " );
    	sql.append( "\t\ttran_refkey, " );
    	sql.append( "\t\ttran_id, " );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( "\t\ttran_phone, " );
    	sql.append( "\t\ttran_callback, " );
		sql.append( "\t\ttran_status, " );
		sql.append( "\t\ttran_date, " );
	    sql.append( "\t\ttran_rsltdate, " );
	    sql.append( "\t\ttran_reportdate, " );
	    sql.append( "\t\ttran_rslt, " );
	    sql.append( "\t\ttran_net, " );
	    sql.append( "\t\ttran_msg, " );
	    sql.append( "\t\ttran_etc1, " );
	    sql.append( "\t\ttran_etc2, " );
	    sql.append( "\t\ttran_etc3, " );
	    sql.append( "\t\ttran_etc4, " );
	    sql.append( "\t\ttran_type " );
		sql.append( extraCols );
		sql.append( " FROM " + AppConfig.getTranTable());
		// The done status is written into the SQL as a quoted literal rather than bound.
		sql.append( " WHERE tran_status = '" ).append(  AppConfig.getStatusDone() ).append( "' " );
		sql.append( " AND ( tran_date >= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' ) OR tran_date IS NULL )" );
    
		return sql.toString();
    }
 
	/**
	 * Lists the key and date of up to getFetchRows() done rows in ascending tran_pr order and
	 * takes no parameters. getRealtimeMoveQuery and getRealtimeDeleteQuery each take a single
	 * tran_pr of the kind this query returns.
	 */
	@Override
    public String getRealtimeSelectQuery() {
    	StringBuffer sql = new StringBuffer( );
    
    	sql.append( "SELECT " );
    	sql.append( " tran_pr, " );
    	sql.append( " tran_date " );
    	sql.append( " FROM " + AppConfig.getTranTable() );
    	sql.append( " WHERE " + AppConfig.getTranTable() + ".tran_status = '" ).append( AppConfig.getStatusDone() ).append( "' " );
		sql.append( " ORDER BY " + AppConfig.getTranTable() + ".tran_pr" );
		sql.append( " FETCH FIRST " ).append( AppConfig.getFetchRows() ).append( " ROWS ONLY" );
    		
		return sql.toString();
    }
    
	/**
	 * Copies one row, chosen by the single tran_pr parameter, into the SMS log table named with
	 * the literal _yyyymm suffix; the row's status is not checked.
	 */
	@Override
    public String getRealtimeMoveQuery() {
    	StringBuffer sql = new StringBuffer( );
    	    	
		String extraCols = SqlUtil.getExtraColumns();
    	
		sql.append( "INSERT INTO " + AppConfig.getSmsTable() + "_yyyymm " );
    	sql.append( " ( " );
		sql.append( " tran_pr, " );
    	sql.append( " tran_refkey,\t" );
    	sql.append( " tran_id," );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( " tran_phone," );
    	sql.append( " tran_callback," );
    	sql.append( " tran_status," );
    	sql.append( " tran_date," );
    	sql.append( " tran_rsltdate," );
    	sql.append( " tran_reportdate, " );
    	sql.append( " tran_rslt," );
    	sql.append( " tran_net," );
    	sql.append( " tran_msg," );
		sql.append( " tran_etc1," );
		sql.append( " tran_etc2," );
		sql.append( " tran_etc3," );
		sql.append( " tran_etc4," );
		sql.append( " tran_type " );
		sql.append( extraCols );
		sql.append( " ) " );
    	sql.append( "SELECT " );

	    sql.append( " tran_pr, " );
    	sql.append( " tran_refkey,\t" );
    	sql.append( " tran_id," );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( " tran_phone," );
    	sql.append( " tran_callback," );
    	sql.append( " tran_status," );
    	sql.append( " tran_date," );
    	sql.append( " tran_rsltdate," );
    	sql.append( " tran_reportdate, " );
    	sql.append( " tran_rslt," );
    	sql.append( " tran_net," );
    	sql.append( " tran_msg," );
		sql.append( " tran_etc1," );
		sql.append( " tran_etc2," );
		sql.append( " tran_etc3," );
		sql.append( " tran_etc4," );
		sql.append( " tran_type " );
		sql.append( extraCols );
		sql.append( " FROM " + AppConfig.getTranTable() );
		sql.append( " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?" );
    	
    	return sql.toString();
    }
    
	/**
	 * Makes the same copy as getEndedMoveQuery, but only for done rows dated strictly before the
	 * bound, and rows with a null date are excluded. For one bound value the two queries select
	 * separate sets of rows: a row dated exactly at the bound goes only to getEndedMoveQuery.
	 */
	@Override
    public String getEndedMoveMonthQuery() {
    	StringBuffer sql = new StringBuffer( );
   	
		String extraCols = SqlUtil.getExtraColumns();

		sql.append( "INSERT INTO " + AppConfig.getSmsTable() + "_yyyymm " );
    	sql.append( " ( " );
		sql.append( " tran_pr, " );
    	sql.append( " tran_refkey,\t" );
    	sql.append( " tran_id," );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( " tran_phone," );
    	sql.append( " tran_callback," );
    	sql.append( " tran_status," );
    	sql.append( " tran_date," );
    	sql.append( " tran_rsltdate," );
    	sql.append( " tran_reportdate, " );
    	sql.append( " tran_rslt," );
    	sql.append( " tran_net," );
    	sql.append( " tran_msg," );
		sql.append( " tran_etc1," );
		sql.append( " tran_etc2," );
		sql.append( " tran_etc3," );
		sql.append( " tran_etc4," );
		sql.append( " tran_type " );
		sql.append( extraCols );
		sql.append( " ) " );
    	sql.append( "\tSELECT " );
		sql.append( "\t\ttran_pr, " );
    	sql.append( "\t\ttran_refkey, " );
    	sql.append( "\t\ttran_id, " );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( "\t\ttran_phone, " );
    	sql.append( "\t\ttran_callback, " );
		sql.append( "\t\ttran_status, " );
		sql.append( "\t\ttran_date, " );
	    sql.append( "\t\ttran_rsltdate, " );
	    sql.append( "\t\ttran_reportdate, " );
	    sql.append( "\t\ttran_rslt, " );
	    sql.append( "\t\ttran_net, " );
	    sql.append( "\t\ttran_msg, " );
	    sql.append( "\t\ttran_etc1, " );
	    sql.append( "\t\ttran_etc2, " );
	    sql.append( "\t\ttran_etc3, " );
	    sql.append( "\t\ttran_etc4, " );
	    sql.append( "\t\ttran_type " );
		sql.append( extraCols );
		sql.append( " FROM " + AppConfig.getTranTable() );
		sql.append( " WHERE tran_status = '" ).append( AppConfig.getStatusDone() ).append( "' " );
		sql.append( " AND tran_date < TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );

		return sql.toString();
    }
    
	/**
	 * Copies rows in either the done or the error status that are dated at or before the single
	 * bound, plus rows with no date. The parentheses around the two status tests keep the OR apart
	 * from the date condition.
	 */
	@Override
    public String insertStatusRangeQuery() {
    	StringBuffer sql = new StringBuffer( );
   	   	
		String extraCols = SqlUtil.getExtraColumns();

		sql.append( "INSERT INTO " + AppConfig.getSmsTable() + "_yyyymm " );
    	sql.append( " ( " );
		sql.append( " tran_pr, " );
    	sql.append( " tran_refkey,\t" );
    	sql.append( " tran_id," );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( " tran_phone," );
    	sql.append( " tran_callback," );
    	sql.append( " tran_status," );
    	sql.append( " tran_date," );
    	sql.append( " tran_rsltdate," );
    	sql.append( " tran_reportdate, " );
    	sql.append( " tran_rslt," );
    	sql.append( " tran_net," );
    	sql.append( " tran_msg," );
		sql.append( " tran_etc1," );
		sql.append( " tran_etc2," );
		sql.append( " tran_etc3," );
		sql.append( " tran_etc4," );
		sql.append( " tran_type " );
		sql.append( extraCols );
		sql.append( " ) " );
    	sql.append( "\tSELECT " );
		sql.append( "\t\ttran_pr, " );
    	sql.append( "\t\ttran_refkey, " );
    	sql.append( "\t\ttran_id, " );
    	
    	if ( AppConfig.isSubIdEnabled() ) {
    		sql.append( " tran_subid," );
    	}
    	
    	sql.append( "\t\ttran_phone, " );
    	sql.append( "\t\ttran_callback, " );
		sql.append( "\t\ttran_status, " );
		sql.append( "\t\ttran_date, " );
	    sql.append( "\t\ttran_rsltdate, " );
	    sql.append( "\t\ttran_reportdate, " );
	    sql.append( "\t\ttran_rslt, " );
	    sql.append( "\t\ttran_net, " );
	    sql.append( "\t\ttran_msg, " );
	    sql.append( "\t\ttran_etc1, " );
	    sql.append( "\t\ttran_etc2, " );
	    sql.append( "\t\ttran_etc3, " );
	    sql.append( "\t\ttran_etc4, " );
	    sql.append( "\t\ttran_type " );
		sql.append( extraCols );
		sql.append( " FROM " + AppConfig.getTranTable() );
		sql.append( " WHERE ( tran_status = '" ).append( AppConfig.getStatusDone() ).append( "' " );
		sql.append( " OR tran_status = '" ).append( AppConfig.getStatusError() ).append( "') " );
		sql.append( " AND ( tran_date <= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' ) OR tran_date IS NULL )" );

		return sql.toString();
    }
    
	/**
	 * Deletes every done row, whatever its date, and takes no parameters.
	 */
	@Override
    public String getEndedDeleteQuery() {
    	StringBuffer sql = new StringBuffer( );

    	sql.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_status = '" ).append( AppConfig.getStatusDone() ).append( "' " );

		return sql.toString();
    }
    
	/**
	 * Removes one row by tran_pr, the same key that getRealtimeMoveQuery copies by.
	 */
	@Override
    public String getRealtimeDeleteQuery() {
    	StringBuffer sql = new StringBuffer( );
  
    	sql.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?" );

		return sql.toString();
    }
    
	/**
	 * Its WHERE clause is the same as the one in insertStatusRangeQuery, so with the same bound it
	 * removes the rows that query copies, as long as no row changes between the two calls.
	 */
	@Override
    public String deleteBeforeDateQuery() {
    	StringBuffer sql = new StringBuffer( );
    	
    	sql.append( "DELETE FROM " + AppConfig.getTranTable() + "");
    	sql.append( " WHERE ( tran_status = '" ).append( AppConfig.getStatusDone() ).append( "' " );
    	sql.append( " OR tran_status = '" ).append( AppConfig.getStatusError() ).append( "') " );
    	sql.append( " AND ( tran_date <= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' ) OR tran_date IS NULL )" );
    	
		return sql.toString();
    }    
    
	/**
	 * Builds the CREATE TABLE text for the tran table with tran_pr as its primary key. The tabs
	 * and newlines count only as whitespace to the database, and prepare logs the text trimmed.
	 */
	@Override
    public String createMessageTableSql() {
    	StringBuffer sql = new StringBuffer( );

		sql.append( "\tCREATE TABLE " + AppConfig.getTranTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_pr\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		if ( AppConfig.isSubIdEnabled() ) {
			sql.append( "\t\ttran_subid\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		}
		
		sql.append( "\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_rsltdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_reportdate\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc4\t\t\t\tBIGINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_type\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		// Every fixed column line here already ends in a comma, so any extra column definitions go
		// after tran_type and are followed by ", " to separate them from the constraint; both the
		// length test and the appended text use the "" argument.
		if ( SqlUtil.getExtraColumnDefs("").length() > 0 ) {
			sql.append( "\t" + SqlUtil.getExtraColumnDefs("") + ", " );
		}
		
		// The constraint name is pk_ plus the configured table name as it stands, not the
		// normalized form used by the catalog lookups.
		sql.append( "\t\tCONSTRAINT pk_" + AppConfig.getTranTable() + " PRIMARY KEY( tran_pr )\t\t\t\t\n" );
		sql.append( "\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return sql.toString();
    }
    
    /**
     * Joins the parts without quoting, so table T, index name idx_T_01 and columns a, b give
     * CREATE INDEX idx_T_01 ON T ( a, b ).
     */
    public String createIndexSql( String tableName, String indexName, String columns ) {
    	StringBuffer sql = new StringBuffer( );
    	
    	sql.append( "CREATE INDEX " + indexName + " ON " + tableName + " ( " + columns + " )" );
    	
		return sql.toString();
    }

	/**
	 * Defines the tran sequence as a 27-digit whole number that starts at 1, rises by 1 and has no
	 * upper limit. ORDER makes values come out in request order, and CACHE 20 lets the database
	 * hand out values from blocks of 20 held in memory.
	 */
	@Override
    public String createSequenceSql() {
		StringBuffer sql = new StringBuffer( );

		sql.append( "CREATE SEQUENCE " + AppConfig.getTranSequence() + " AS DECIMAL( 27, 0 )" );
		sql.append( " INCREMENT BY 1" );
		sql.append( " START WITH 1" );
		sql.append( " NO MAXVALUE" );
		sql.append( " CACHE 20" );
		sql.append( " ORDER" );

		return sql.toString();
	}

	/**
	 * Same definition as createSequenceSql, but named by getMmsSequence().
	 */
	public String createMmsSequenceSql() {
		StringBuffer sql = new StringBuffer( );

		sql.append( "CREATE SEQUENCE " + AppConfig.getMmsSequence() + " AS DECIMAL( 27, 0 )" );
		sql.append( " INCREMENT BY 1" );
		sql.append( " START WITH 1" );
		sql.append( " NO MAXVALUE" );
		sql.append( " CACHE 20" );
		sql.append( " ORDER" );

		return sql.toString();
	}

	/**
	 * Same definition as createSequenceSql, but named by getSpamSequence().
	 */
	public String createSpamSequenceSql() {
		StringBuffer sql = new StringBuffer( );

		sql.append( "CREATE SEQUENCE " + AppConfig.getSpamSequence() + " AS DECIMAL( 27, 0 )" );
		sql.append( " INCREMENT BY 1" );
		sql.append( " START WITH 1" );
		sql.append( " NO MAXVALUE" );
		sql.append( " CACHE 20" );
		sql.append( " ORDER" );

		return sql.toString();
	}

	/**
	 * Log table layout with the same columns as createMessageTableSql but no primary key
	 * constraint, so any indexes come from createIndexes. tran_type is the last fixed column and
	 * carries no trailing comma.
	 */
	@Override
	public String createTableSql( String tableName ) {
    	StringBuffer sql = new StringBuffer( );
    	
		sql.append( "\tCREATE TABLE " + tableName + "\t\t\t\t\t\t\n" );
		sql.append( "\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_pr\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\n" );
		sql.append( "\t\ttran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n" );
		
		if ( AppConfig.isSubIdEnabled() ) {
			sql.append( "\t\ttran_subid\t\t\t\t\tVARCHAR(20),\t\t\t\t\n" );
		}
		
		sql.append( "\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t\n" );
		sql.append( "\t\ttran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\n" );
		sql.append( "\t\ttran_rsltdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_reportdate\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t   \t\t\t\n" );
		sql.append( "\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_etc4\t\t\t\tBIGINT,\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\ttran_type\t\t\t\tINTEGER\t\t\t\tNOT NULL\t\t\n" );

		// Because tran_type has no trailing comma here, any extra definitions depend on the text
		// returned for the "," argument to separate them from it, while the length test uses the
		// "" form.
		if ( SqlUtil.getExtraColumnDefs("").length() > 0) {
			sql.append( "\t" + SqlUtil.getExtraColumnDefs(",") );
		}

		sql.append( "\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		return sql.toString();
    }
	
	/**
	 * Builds the MMS content table, keyed by mms_seq, which is the value tran rows point to
	 * through tran_etc4 in selectPendingQuery.
	 */
	@Override
	public String createContentTableSql() {
    	StringBuffer sql = new StringBuffer( );
 
    	sql.append( "\tCREATE TABLE " + AppConfig.getMmsTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tmms_seq\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_cnt\t\t\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tbuild_yn\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tmms_body\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tmms_subject\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_type1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_type2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_type3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_type4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_type5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_name1\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_name2\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_name3\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_name4\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tfile_name5\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tservice_dep1\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tservice_dep2\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tservice_dep3\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tservice_dep4\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tservice_dep5\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		// The bar columns exist only if isBarEnabled() is true when the table is created.
		// selectPendingQuery and updateMmsFileQuery add the same columns under the same flag, so
		// the flag must keep its value once the table exists.
		if ( AppConfig.isBarEnabled() ) {
			sql.append( "\t\tbar_type\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_merge_file\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_value\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_value_view_yn\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_size_width\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_size_height\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_position_x\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_position_y\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sql.append( "\t\tbar_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		}

		sql.append( "\t\tskn_file_date\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tskn_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tCONSTRAINT pk_" + AppConfig.getMmsTable() + " PRIMARY KEY( mms_seq )\t\n" );
		sql.append( "\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return sql.toString();
    }
	
	@Override
    public String createMmsLogTableSql(String tableName) {
    	StringBuffer sql = new StringBuffer( );

		return sql.toString();
    }
    
	/**
	 * Builds the spam table, keyed by spam_seq, with spam_flag and spam_date required. Its name
	 * always comes from getSpamTable(), whatever name createSpamTable was given.
	 */
	@Override
	public String createSpamTableSql() {
    	StringBuffer sql = new StringBuffer( );

		sql.append( "\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_seq\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_flag\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_call_to\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_call_from\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tspam_sms_txt\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sql.append( "\t\tCONSTRAINT pk_" + AppConfig.getSpamTable() + " PRIMARY KEY( spam_seq )\t\t\n" );
		sql.append( "\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return sql.toString();
    }
	
	/**
	 * Reads the whole spam table in spam_seq order, with no filter and no row limit.
	 */
	@Override
	public String selectSpamQuery() {
		StringBuffer sql = new StringBuffer( );
		
		sql.append( "SELECT " );
		sql.append( " spam_seq," );
		sql.append( " spam_flag," );
		sql.append( " spam_id," );
		sql.append( " spam_date," );
		sql.append( " spam_call_to," );
		sql.append( " spam_call_from," );
		sql.append( " spam_sms_txt " );
		sql.append( " FROM " + AppConfig.getSpamTable() );
		sql.append( " ORDER BY spam_seq" );
		
		return sql.toString();
    }
	
	/**
	 * The normalized name replaces the compareTableName token inside the quotes, so the name is
	 * written into the SQL rather than bound. Only TABNAME is compared, so a table with that name
	 * in any schema counts as existing.
	 */
	@Override
    public String tableExistsQuery(String tableName) {
    	StringBuffer sql = new StringBuffer( );

		sql.append( "SELECT * FROM SYSCAT.TABLES WHERE TABNAME = 'compareTableName'" );

		return SqlUtil.replace(sql.toString(), "compareTableName", TableNameUtil.normalize( tableName ));
    }
    
    /**
     * Uses the same exact-name match as tableExistsQuery, applied to sequence names.
     */
    public String sequenceExistsQuery( String sequenceName ) {
    	StringBuffer sql = new StringBuffer( );

		// As with tables, only the name column is tested and the normalized name is written into
		// the text, so a sequence with that name in any schema counts as existing.
		sql.append( "SELECT SEQNAME FROM SYSCAT.SEQUENCES WHERE SEQNAME = 'compareSequenceName'" );

		return SqlUtil.replace(sql.toString(), "compareSequenceName", TableNameUtil.normalize( sequenceName ));
	}

	/**
	 * Parameters in order: build_yn, then bar_file_name only when isBarEnabled() is true, then
	 * skn_file_name, then mms_seq, so three or four values must be bound depending on the flag.
	 * skn_file_date takes the database time.
	 */
	@Override
	public String updateMmsFileQuery() {
		StringBuffer sql = new StringBuffer( );
		
		sql.append( "UPDATE " + AppConfig.getMmsTable() );

		sql.append( " SET build_yn = ?" );
		
		if ( AppConfig.isBarEnabled() ) {
			sql.append( ", bar_file_name = ?" );
		}
		
		sql.append( ", skn_file_date = current timestamp" );
		sql.append( ", skn_file_name = ?" );
		sql.append( " WHERE mms_seq = ?" );
		
		return sql.toString();
	}

	@Override
	public void markMmsError(Connection conn, MessageRecord record) {
	}

	/**
	 * Marks a failed MMS build with two statements: the tran row keyed by item.getTranPr() gets
	 * the done status with result x, then the content row keyed by item.getMmsSeq() gets the build
	 * error flag and the current time. Keys and values are written into the SQL text rather than
	 * bound. Nothing is committed or rolled back here, so whether the first update stays when the
	 * second fails depends on the connection's commit mode.
	 */
	@Override
	public void markMmsFileError( Connection conn, MmsFailure item ) throws SQLException {
		PreparedStatement tranPstmt = null;
		PreparedStatement mmsPstmt = null;
		
		String status = AppConfig.getStatusDone();
		String result = "x";
		String marker = String.valueOf( item.getTranPr() );
		String mmsMarker  = String.valueOf( item.getMmsSeq() );
		
		StringBuffer tranSql = new StringBuffer();
		StringBuffer mmsSql = new StringBuffer();
		
		tranSql.append( "UPDATE " + AppConfig.getTranTable() );
		tranSql.append( " SET tran_status = '" ).append( status ).append( "'" );
		tranSql.append( " , tran_rslt = '" ).append( result ).append( "'" );
		tranSql.append( " WHERE tran_pr = " ).append( marker );

		mmsSql.append( "UPDATE " + AppConfig.getMmsTable() );
		mmsSql.append( " SET build_yn = '" ).append( AppConfig.getBuildErrorFlag() ).append( "'" );
		mmsSql.append( ", skn_file_date = current timestamp " );
		mmsSql.append( " WHERE mms_seq = " ).append( mmsMarker );
		
		try {
			tranPstmt = conn.prepareStatement( tranSql.toString() );
			
			// Logged before the update runs, so the SQL text is recorded even when executeUpdate
			// throws.
			logger.info( "[TRAN_RSLT = '" + result + "'] " + "MMS File Error PR[" + item.getTranPr() + "] TABLE[" + tranSql.toString() + "]" );
			tranPstmt.executeUpdate();
			
			// tranPstmt is closed here and again in the finally block, where the second close has
			// no effect.
			if ( tranPstmt != null ) {
				tranPstmt.close();
			}
			
			mmsPstmt = conn.prepareStatement( mmsSql.toString() );
			
			logger.info( "[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] " + "MMS File Error PR[" + item.getMmsSeq() + "] TABLE[" + mmsSql.toString() + "]" );
			mmsPstmt.executeUpdate();	
		} finally {
			if ( tranPstmt != null ) {
				tranPstmt.close();
			}
			
			if ( mmsPstmt != null ) {
				mmsPstmt.close();
			}
		}
	}
	
	@Override
	public void updateMmsFileError( Connection conn, ResultItem item ) {
	}

	/**
	 * Parameters in order: the new status, the current status, then the from bound if fromDate is
	 * non-empty, then the to bound if toDate is non-empty. The two strings decide only which
	 * clauses appear, and their values must still be bound. Both must be non-null, because
	 * length() is called on each.
	 */
	@Override
	public String buildUpdateStateRangeQuery(String fromDate, String toDate) {
    	StringBuffer sql = new StringBuffer( );
    	
    	sql.append( "UPDATE " + AppConfig.getTranTable() + " SET tran_status = ? WHERE tran_status = ?" );
    	
    	// With fromDate empty and toDate set, the query has three parameters and the third is the
    	// to bound; with both empty, it updates every row that has the current status.
    	if ( fromDate.length() > 0 ) {
    		sql.append( " AND tran_date >= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
    	}
    	
    	if ( toDate.length() > 0 ) {
    		sql.append( " AND tran_date <= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );	
    	}
    	
    	return sql.toString();
    }

}
