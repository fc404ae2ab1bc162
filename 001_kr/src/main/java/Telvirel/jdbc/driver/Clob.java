/*
 * Gives character access to a server-side CLOB that is held as a locator on a cmp channel,
 * converting chars to and from bytes with the channel's ABEncoder. ClobReader fetches bytes from a
 * byte offset with lobGet2 and decodes them. ClobWriter buffers chars, encodes them and sends them
 * with lobPut from a byte offset that lobBytePos gives. A Clob built from a Reader and a length
 * keeps that source until doExecute copies it into the locator through a writer that starts at
 * character 1. freeLob releases the locator, and finalize and the streams' free methods call it;
 * once isClosed is set, freeLob and setNull send no further lobFree.
 */
package Telvirel.jdbc.driver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.sql.SQLException;

/**
 * The mapping in the Java programming language for the SQL CLOB type. 
 * An SQL CLOB is a built-in type that stores a character large object 
 * as a column value in a row of a database table.
 */


class Clob implements java.sql.Clob, LobUpdater
{
    /**
     * Zero means no locator; setNull resets it to zero after freeing it.
     */
    private long mLobLocator = 0;
    private cmp mChannel;
    
    /**
     * Pending source and its char count for doExecute, set by the Reader constructor or
     * setCharacterStream(Reader,int); the no-argument constructor leaves the length at -1.
     */
    private Reader mInputSource;
    private int mInputLength;

    /**
     * Set once the locator of this Clob has been freed.
     */
	private volatile boolean isClosed = false;

    /**
     * Inner class for Clob.getCharacterStream()
     */
    static class ClobReader extends Reader {
    	
         
	private long mLocator;
	/**
	 * Byte offset into the lob, not a char index; each read advances it by the byte count the
	 * channel returns.
	 */
	private long mPosition;
	private cmp mChannel;
	private boolean mClosed;
	private ABEncoder mEncoder;
	private byte[] mByteArrForOneChar;
	private CharBuffer mCharBufForOneChar;
	    
	private final Clob mOwner;
	
	ClobReader(Clob aOwner, long aLobLocator, cmp aChannel) throws SQLException
	{
		mOwner = aOwner;
		mLocator = aLobLocator;
		mChannel = aChannel;
		mPosition = 0;
		mClosed = false;
		mEncoder = aChannel.getEncoder();
		// Sized for the widest encoding of a single char, so that read() can fetch exactly one
		// character into it.
		mByteArrForOneChar = new byte[mEncoder.maxBytesPerChar()];
		mCharBufForOneChar = CharBuffer.allocate(1);
	}
	    
	public void close() throws IOException
	{
		mClosed = true;
	}
	
	public void free() throws IOException
	{
		try {
			mOwner.freeLob();
		} catch (SQLException e) {
			IOException ex = new IOException();
			ex.initCause(e);
			throw ex;
		} finally {
			mClosed = true;
		}
	}

	public void mark(int aReadAheadLimit) throws IOException
	{
		throw new IOException("mark() not supported");
	}
	
	public boolean markSupported()
	{
		return false;
	}
	
	private int read(byte[] aByteArr, char[] aCharArr, int aOff, int aCharLen) throws IOException
	{
		int sReadBytes;
		// One-element array used as an out-parameter through which lobGet2 reports the char count.
		int[] sReadCharLength = new int[1];
		
		try {
			// The return value is used as a byte count and sReadCharLength[0] as a char count. A
			// server failure is raised as an IOException.
			sReadBytes = mChannel.lobGet2(mLocator, mPosition, aByteArr, 0, aCharLen, sReadCharLength);
		} catch (SQLException e) {
			IOException ex = new IOException();
			ex.initCause(e);
			throw ex;
		}		
        // The offset moves by the bytes actually returned, and only those bytes are decoded into
        // aCharArr starting at aOff.
        mPosition += sReadBytes;
        ByteBuffer sByteBuf = ByteBuffer.wrap(aByteArr, 0, sReadBytes);
        CharBuffer sCharBuf = CharBuffer.wrap(aCharArr, aOff, aCharLen);
        
        try {
			mEncoder.decode(sByteBuf, sCharBuf, true);
		} catch (SQLException e) {
			throw new IOException(e.getMessage());
		}
        
		// Returns the char count the server reported, not the number of chars the decoder
		// produced.
		return sReadCharLength[0];
	}
	
	public int read() throws IOException
	{
		if (mClosed) throw new IOException("Stream closed");
		
		mCharBufForOneChar.clear();
		int rc = read(mByteArrForOneChar, mCharBufForOneChar.array(), 0, 1);
		// A reported char count of zero or less is treated as end of data.
		if (rc <= 0) return -1;
		
		return (int) mCharBufForOneChar.array()[0];
	}

	public int read(char[] aCbuf) throws IOException
	{
		if (mClosed) throw new IOException("Stream closed");
		
		return read(aCbuf, 0, aCbuf.length);
	}
	
	public int read(char[] aCbuf, int aOff, int aLen) throws IOException
	{
		if (mClosed) throw new IOException("Stream closed");
		
		// Worst-case byte space for aLen chars; for example, 100 chars at up to 3 bytes each need
		// 300 bytes.
		byte[] sByteArr = new byte[aLen * mEncoder.maxBytesPerChar()];
		
		return read(sByteArr, aCbuf, aOff, aLen);
	}
	
	public boolean ready() throws IOException
	{
		// Reports true whenever the reader is open, without checking for data.
		if (mClosed) return false;
		return true;
	}
	
	public void reset() throws IOException
	{
		throw new IOException("reset() not supported");
	}
	
	public long skip(long aN) throws IOException
	{
		throw new IOException("skip() not supported");
	}
		
    }
    
    /**
     * Inner class for Clob.setCharacterStream()
     */
    static class ClobWriter extends Writer {
    	
	private long mLocator;
	private cmp mChannel;
	private long mPosition;
	private boolean mClosed;
	private ABEncoder mEncoder;
	private CharBuffer mCharBuf;
	private ByteBuffer mByteBuf;
	
	private final Clob mOwner;
	
	ClobWriter(Clob aOwner, long aLobLocator, long aPosition, cmp aChannel) throws SQLException
	{
		mOwner = aOwner;
		mLocator = aLobLocator;
		mChannel = aChannel;
		mPosition = aPosition;
		mClosed = false;
		mEncoder = aChannel.getEncoder();
		mByteBuf = ByteBuffer.allocate(32000);
		// Holds as many chars as fit in the 32000-byte buffer at the widest encoding, so one flush
		// never overflows mByteBuf; at 4 bytes per char that is 8000 chars.
		mCharBuf = CharBuffer.allocate(32000 / mEncoder.maxBytesPerChar());
	}
	    
	/**
	 * Flushes any buffered chars before closing.
	 */
	public void close() throws IOException
	{
		// A second close does nothing, and mClosed is set even if the final flush throws.
		if (!mClosed) {
			try {
				flush();
			} finally {
				mClosed = true;
			}
		}
	}
	
	public void freeLocator() throws IOException
	{
		try {
			mOwner.freeLob();
		} catch (SQLException e) {
			IOException ex = new IOException();
			ex.initCause(e);
			throw ex;
		} finally {
			mClosed = true;
		}
	}

	public void flush() throws IOException
	{
		// flush refuses to run after close, which is why close flushes before it sets mClosed.
		if (mClosed == true) throw new IOException("Stream closed");
		if (mCharBuf.position() > 0) {
			mCharBuf.flip();

			mByteBuf.clear();
			try {
				mEncoder.encode(mCharBuf,mByteBuf);
				mByteBuf.flip();
				// The current lob size is looked up on every flush and passed to lobPut, and the
				// offset then moves on by lobPut's return value, so consecutive flushes land one
				// after another.
				long sLobSize = mChannel.lobSize(mLocator);
				mPosition += mChannel.lobPut( mLocator, mPosition, sLobSize, mByteBuf );
			} catch (SQLException e) {
				throw new IOException(e.getMessage());
			}
			mCharBuf.clear();
		}
	}
	
	public void write(char[] aCbuf) throws IOException
	{
		if (mClosed == true) throw new IOException("Stream closed");
		write(aCbuf, 0, aCbuf.length);
	}
	
	public void write(char[] aCbuf, int aOff, int aLen) throws IOException
	{
		if (mClosed == true) throw new IOException("Stream closed");

		// Fills the buffer and flushes whenever it is full. For example, with 10 chars free and
		// aLen 25, the loop puts 10 chars and flushes, then puts the other 15 and stops. Chars
		// that fit without filling the buffer stay buffered until flush or close.
		while (aLen > 0) {
			int sRemaining = mCharBuf.remaining();
			if (sRemaining >= aLen) {
				mCharBuf.put(aCbuf, aOff, aLen);
				break;
			}

			mCharBuf.put(aCbuf, aOff, sRemaining);
			aOff += sRemaining;
			aLen -= sRemaining;

			flush();
		}
	}
	
	public void write(int aC) throws IOException
	{
		if (mClosed == true) throw new IOException("Stream closed");
		
		// A single char goes through the array write so it shares the same buffering.
		char[] sOneChar = new char[1];
		sOneChar[0] = (char) aC;
		write(sOneChar, 0, 1);
	}
	
	public void write(String aStr) throws IOException
	{
                if (mClosed == true) throw new IOException("Stream closed");
	 	if (aStr==null) throw new IOException("String is null");
		write(aStr, 0, aStr.length());
	}

	public void write(String aStr, int aOff, int aLen) throws IOException
	{
                if (mClosed == true) throw new IOException("Stream closed");
	 	if (aStr==null) throw new IOException("String is null");
		// The whole string is copied first, and aOff and aLen are then applied to that array.
		char[] sCharArr = aStr.toCharArray();
		write(sCharArr, aOff, aLen);
	}
	
    }
    
    
    Clob(long aLobLocator, cmp aChannel)
    {
    	setLocator(aLobLocator, aChannel);
    }
    
    Clob(Reader aIn, int aLen)
    {
    	mInputSource = aIn;
    	mInputLength = aLen;
    }
    
    Clob()
    {
    	setLocator(0, null);
    	mInputSource = null;
    	mInputLength = -1;
    }

    public void doExecute() throws SQLException {
        // Copies only when there is both a source and a locator; otherwise nothing happens.
        if (mInputSource != null && mLobLocator != 0) {
            Writer sWriter = setCharacterStream(1);
            char [] sBuf = new char[16000];
            int sRemainLen = mInputLength;
            
            try {
                while (true) {
                    // Reads at most 16000 chars per pass. For example, a length of 40000 reads
                    // 16000, 16000 and 8000; the next request is for 0 chars, so read returns 0
                    // and the loop ends.
                    int sLenToRead = Math.min(sRemainLen, 16000);
                    int sReadLen = mInputSource.read(sBuf, 0, sLenToRead);
                    if (sReadLen <= 0) break;

                    sWriter.write(sBuf, 0, sReadLen);
                    sRemainLen -= sReadLen;
                }
                // Sends the buffered chars, as the writer is not closed here.
                sWriter.flush();
            } catch (IOException e) {
                throw new SQLException(e.getMessage());
            }
        }
    }
    
    void setLocator(long aLobLocator, cmp aChannel)
    {
    	mLobLocator = aLobLocator;
    	mChannel = aChannel;
	isClosed = false;
    }
    
    void setAsciiStream(InputStream aIn, int aLen)
    {
        return;
    }
    
    void setCharacterStream(Reader aReader, int aLen)
    {
    	mInputSource = aReader;
    	mInputLength = aLen;
    }

    /**
     * Not supported; returns null.
     */
    public InputStream getAsciiStream() throws SQLException
    {
    	return null;
    }
    
    /**
     * Creates an CharacterStream from a CLOB.
     */
    public Reader getCharacterStream() throws SQLException
    {
		return new ClobReader(this, mLobLocator, mChannel);
    }

    public Reader getCharacterStream(long aPos, long aLength) throws SQLException
    {
    	return new java.io.StringReader(getSubString(aPos, (int) aLength));
    }

    /**
     * Copies a part of a Clob.
     */
    public String getSubString(long aPos, int aLength) throws SQLException
    {
    	// Positions are 1-based; only zero is rejected here.
    	if(aPos == 0) throw new SQLException("invalid position");
    		
    	ABEncoder sEncoder = mChannel.getEncoder();
    	// The byte array is sized for the widest encoding; the char array gets twice the requested
    	// length.
    	byte[] sByteArr = new byte[aLength * sEncoder.maxBytesPerChar()];
    	char[] sCharArr = new char[aLength * 2];
    	int sReadBytes;
    	int[] sReadCharLength = new int[1];
        
	    sReadBytes = mChannel.lobGet3(mLobLocator, aPos - 1, sByteArr, 0, aLength, sReadCharLength);
        // The reported char count is doubled, so the CharBuffer limit can reach the doubled array
        // size.
        sReadCharLength[0] *= 2;
        
        ByteBuffer sByteBuf = ByteBuffer.wrap(sByteArr, 0, sReadBytes);
        CharBuffer sCharBuf = CharBuffer.wrap(sCharArr, 0, sReadCharLength[0]);
        sEncoder.decode(sByteBuf, sCharBuf, true);

    	// The string length comes from the chars actually decoded, that is the CharBuffer
    	// position.
    	return new String(sCharArr, 0, sCharBuf.position());
    }

    public long position(java.sql.Clob aSearchstr, long aStart) throws SQLException
    {
    	throw new SQLException("position() not supported");
    }

    public long position(String aSearchstr, long aStart) throws SQLException
    {
    	throw new SQLException("position() not supported");
    }

    public OutputStream setAsciiStream(long aPos) throws SQLException
    {
    	return null;
    }

    public Writer setCharacterStream(long aPos) throws SQLException
    {
    	// Converts the 1-based char position to a 0-based byte offset, which is what the writer
    	// writes from.
    	long sBytePos = mChannel.lobBytePos(mLobLocator, aPos - 1);
    	return new ClobWriter(this, mLobLocator, sBytePos, mChannel);
    }

    public int setString(long aPos, String aStr) throws SQLException
    {
	    if(aStr==null) throw new SQLException("String is null");
	    return setString(aPos, aStr, 0, aStr.length());
    }

    public int setString(long aPos, String aStr, int aOffset, int aLen) throws SQLException
    {
	    if(aStr==null) throw new SQLException("String is null");
	    // The char position becomes a byte offset, and the current size is passed along with it to
	    // lobPut.
	    long sBytePos = mChannel.lobBytePos(mLobLocator, aPos - 1);
	    long sLobSize = mChannel.lobSize(mLobLocator);
	
    	    ABEncoder sEncoder = mChannel.getEncoder();
    	    // The slice aOffset..aOffset+aLen is encoded into a worst-case buffer and flipped, so
    	    // only the encoded bytes are sent.
    	    ByteBuffer sByteBuf = ByteBuffer.allocate(aLen * sEncoder.maxBytesPerChar());
    	    char[] sCharArr = aStr.toCharArray();
    	    CharBuffer sCharBuf = CharBuffer.wrap(sCharArr, aOffset, aLen);
	    sEncoder.encode(sCharBuf, sByteBuf);
	    sByteBuf.flip();

    	    mChannel.lobPut( mLobLocator, sBytePos, sLobSize, sByteBuf);
    	    // Returns the requested char count, whatever number of bytes lobPut reports.
    	    return aLen;
    }

    /**
     * Truncates a lob to a specified size
     * @param aLen the length to truncate to
     */
    public void truncate(long aLen) throws SQLException
    {

    	long sLobSize = mChannel.lobSize(mLobLocator);
    	// The char length is converted to a byte position before truncating, because the channel
    	// truncates by bytes.
    	mChannel.lobTruncate( mLobLocator, sLobSize, mChannel.lobBytePos(mLobLocator, aLen));
    }
        
    /**
     * Returns whether this Clob is empty; a failed size lookup counts as empty.
     */
    final boolean isNull()
    {
	    long sLobSize = 0;
	    // A failed size lookup is swallowed and leaves the size at 0, so the Clob counts as null.
	    try   {sLobSize = mChannel.lobSize( mLobLocator );}
	    catch (SQLException e) {}
	    return (sLobSize == 0);
    }
    
    void setNull() throws SQLException
    {
	    if ( mLobLocator != 0 && !isClosed ) {
		    mChannel.lobFree(mLobLocator);
		    mLobLocator = 0;
		    isClosed = true;
	    }
    }
    
    long locator()
    {
    	return mLobLocator;
    }

	/**
	 * Returns the number of characters in the CLOB value designated by this
	 * Clob object.
	 * 
	 * @exception SQLException
	 * 	if there is an error accessing the length of the CLOB
	 */
	public long length() throws SQLException {
	  return mChannel.lobCharLength( mLobLocator );
	}
	
	public String toString() {
		// Reads the whole content as a string, falling back to Object.toString if the length or
		// read fails.
		try { return getSubString( 1, (int)length() ); }
		catch( SQLException e ) { return super.toString(); }
	}
	
	protected void finalize()
        throws Throwable {
		freeLob();
        	super.finalize();
    	}
	
	/**
	 * Frees the locator on the server, if there is a channel to do it.
	 */
	public void freeLob() throws SQLException {
		
		if ( mLobLocator != 0 && !isClosed ) {
			if (mChannel != null)
			{
				mChannel.lobFree(mLobLocator);
			}
    	}
    	    	
    	// Set even when there is no locator or channel, so any later freeLob or setNull does
    	// nothing until setLocator clears the flag.
    	isClosed = true;
	}

	public void free() throws SQLException {
		freeLob();
	}
}
