package Telvirel.jdbc.driver;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.SQLException;

/**
 * The mapping in the JavaTM programming language for a SQL BLOB value. The
 * interface provides methods for getting the length of an SQL BLOB, for
 * materializing a BLOB value, or for extracting a portion of a BLOB value as an
 * array of bytes.
 */

class Blob implements java.sql.Blob, LobUpdater, SQLStates {

    /**
     * Offset, limit and mark are 0-based byte offsets. mCapacity -1 means the length has not been
     * fetched yet, and open() loads it.
     */
    protected long mLocator;
    protected cmp mChn;
    protected long mCapacity;
    protected long mLimit;
    protected long mPosition;
    protected long mMark;
    /**
     * The stream or input source currently attached. The operations that call checkIsUse() test it
     * against null, and free() clears it.
     */
    protected Object mLink;
	
    /**
     * Reads the lob in 32688-byte chunks. The lob's mPosition moves a whole chunk at a time, so it
     * runs ahead of this stream by the bytes still unread in mByteBuffer.
     */
    static class InputStream extends java.io.InputStream {
        ByteBuffer	mByteBuffer;
        Blob		mLob;
		
		private final Blob mOwner;

        InputStream(Blob aOwner, Blob aBlob)
            throws SQLException {
			mOwner = aOwner;
	    ex.test( aBlob.locator() == 0, (short) 21 );
            mLob = aBlob;

            mByteBuffer = ByteBuffer.allocate(32688);
            // A zero limit makes the buffer start empty, so the first read calls remaining() and
            // fetches from the lob.
            mByteBuffer.limit(0);
        }

        public int available()
            throws IOException {
            // Counts both the unread lob bytes and the already-buffered bytes, capped at
            // Integer.MAX_VALUE.
            long	sRemain = mLob.remaining() + mByteBuffer.remaining();

            return ( sRemain < Integer.MAX_VALUE ) ? (int)sRemain : Integer.MAX_VALUE;
        }
	
        public void close()
            throws IOException {
            mLob.free(this);
            mLob = null;
            mByteBuffer = null;
        }
		
	public void freeLocator() throws IOException {
		try {
			mOwner.freeLob();
		} catch (SQLException e) {
			IOException ex = new IOException();
			ex.initCause(e);
			throw ex;
		} finally {
            		mLob.free(this);
            		mLob = null;
            		mByteBuffer = null;
		}
	}
		
        public synchronized void mark(int aReadlimit) {
            // Marks the lob offset of the next unread byte, which is the lob position minus the
            // bytes still unread in the buffer.
            mLob.mark(-mByteBuffer.remaining());
        }
	
        public int read()
            throws IOException {
            return remaining() > 0 ? (mByteBuffer.get() & 0xFF) : -1;
        }

        public int read(byte []aByte,int aOffset,int aLength)
            throws IOException {
            int sSum = 0;
            int sRemain = remaining();
            while ( aLength > 0 && sRemain > 0 ) {
                int	sLen = ( sRemain > aLength ) ? aLength : sRemain;
                mByteBuffer.get(aByte,aOffset,sLen);
                aOffset += sLen;
                aLength -= sLen;
                sSum    += sLen;
                sRemain = remaining();
            }

            return ( sSum > 0 ) ? sSum : -1;
        }

        /* Refills the buffer from the lob when it is empty. */
        private final int remaining()
            throws IOException {
            int sSize = mByteBuffer.remaining();
            if (sSize == 0) {
                try {
                    // Refills by reading up to the full buffer capacity from the lob's current
                    // offset. At the end of the lob, the lob's read returns -1, so this method
                    // returns -1 and the buffer stays empty.
                    sSize = mLob.read(mByteBuffer.array(),0,mByteBuffer.capacity());
                    if (sSize > 0) {
                        mByteBuffer.clear().limit(sSize);
                    }
                } catch (SQLException e) {
                    throw new IOException(e.getMessage());
                }
            }

            return sSize;
        }

        public synchronized void reset()
            throws IOException {
            mByteBuffer.limit(0);
            mLob.reset();
        }

        public long skip(long n)
            throws IOException {
            if ( n <= 0 ) return 0;
            
            n -= mByteBuffer.remaining();
            if ( n > 0 ) {
                // Drops the buffered bytes and skips the rest on the lob. The lob's skip throws
                // EOFException past its capacity.
                long sBuffered = mByteBuffer.remaining();
                mByteBuffer.limit(0);
                return sBuffered + mLob.skip(n);
            } else {
                n += mByteBuffer.remaining();
                mByteBuffer.position((int)(mByteBuffer.position()+n));
                return n;
            }
        }
    }

    static class OutputStream extends java.io.OutputStream {
        ByteBuffer mByteBuffer;
        Blob mLob;
		
	private final Blob mOwner;
	
        OutputStream(Blob aOwner, Blob aBlob) throws SQLException {

		mOwner = aOwner;
		ex.test( aBlob.locator() == 0, (short) 21 );
		mByteBuffer = ByteBuffer.allocate(1400);
		mLob = aBlob;
	}
	
        public void close()
            throws IOException {
            // Flushes before detaching, so buffered bytes reach the lob.
            flush();
            mLob.free(this);
            mLob = null;
            mByteBuffer = null;
        }

	public void freeLocator() throws IOException {
		
               	// Pending bytes have to be appended while the locator is still live, so the flush
               	// runs before freeLob.
               	flush();
		try {
			mOwner.freeLob();
		} catch (SQLException e) {
			IOException ex = new IOException();
			ex.initCause(e);
			throw ex;
		} finally {
            		mLob.free(this);
            		mLob = null;
            		mByteBuffer = null;
		}
	}
		
        public void flush()
            throws IOException {
            if ( mByteBuffer.position() > 0 ) {
                try {
                    mByteBuffer.flip();
                    mLob.append(mByteBuffer);
                    mByteBuffer.clear();
                } catch (SQLException se) {
                    throw new IOException(se.getMessage());
                }
            }
        }

        public void write(byte[] aByte,int aOffset,int aLength)
            throws IOException {
            // If the data exceeds the free space, the buffer is flushed first. If it still exceeds
            // the whole empty buffer, it is appended directly without copying. With 1000 bytes
            // buffered, a 600-byte write flushes and then buffers; a 2000-byte write flushes and
            // is appended as is.
            if ( aLength > mByteBuffer.remaining() ) {
                flush();
                if ( aLength > mByteBuffer.remaining() ) {
                    ByteBuffer  sByteBuffer = ByteBuffer.wrap(aByte,aOffset,aLength);
                    try {
                        mLob.append(sByteBuffer);
                    } catch (SQLException se) {
                        throw new IOException(se.getMessage());
                    }
                } else {
                    mByteBuffer.put(aByte,aOffset,aLength);
                }
            } else {
                mByteBuffer.put(aByte,aOffset,aLength);
            }
        }

        public void write(int aByte)
            throws IOException {
            if ( mByteBuffer.remaining() == 0 ) flush();
            mByteBuffer.put((byte)aByte);
        }
    }

    /**
     * Set once the locator of this Blob has been freed.
     */
	private volatile boolean isClosed = false;

    /**
     * Capacity -1 makes open() fetch the length from the server.
     */
    Blob() {
        mCapacity = -1;
        init(0,null);
    }

    public Blob(byte[] aByte)
        throws SQLException {
        this(aByte, 0, aByte.length);
    }

    /**
     * Always ends in ex.exception with code 30, so Blob(byte[]) does too.
     */
    public Blob(byte[] aByte,int aOffset,int aSize) 
        throws SQLException {
        ex.exception( (short) 30 );
    }
    
    Blob(java.io.InputStream aIstream) 
        throws SQLException {
	mLink = aIstream;
        // Long.MAX_VALUE stands for an unknown stream length, so doExecute reads until the stream
        // ends.
        mCapacity = Long.MAX_VALUE;
    }

    Blob(java.io.InputStream aIstream,long aLength) 
        throws SQLException {
	mLink = aIstream;
        // A non-positive length is stored as Long.MAX_VALUE, the unknown stream length.
        mCapacity = (aLength > 0) ? aLength : Long.MAX_VALUE;
    }

    public void doExecute()
		throws SQLException {
		
		// An unknown length (negative capacity) reads 32000-byte chunks with no size bound. A
		// known length uses 32688-byte chunks and stops once sSize bytes have been counted.
		int	sBsize 	= ( mCapacity < 0 ) ? 32000 		: 32688;
		long	sSize 	= ( mCapacity < 0 ) ? Long.MAX_VALUE 	: mCapacity; 
		
		if ( mLocator != 0 ) {
			open();
			if ( mLink instanceof java.io.InputStream ) {
				java.io.InputStream	sIstream = (java.io.InputStream) mLink;
				ByteBuffer		sByteBuffer = ByteBuffer.allocate(sBsize);
				try {
					while ( sSize > 0 ) {
						int i = sIstream.read(sByteBuffer.array(), 0, (int) Math.min(sBsize, sSize));
						// The loop ends when the stream reports end of data or returns no bytes.
						if ( i <= 0 ) return;
						sSize -= i;
						// position(i) followed by flip leaves exactly the i bytes just read
						// between 0 and the limit.
						sByteBuffer.clear().position(i).flip();
						append(sByteBuffer);
					}
				} catch ( IOException ie ) {
					SQLException e = new SQLException(ie.getMessage());
					e.initCause(ie);
					throw e;
				}
			} else if ( mLink == null ) {
				// With no source attached, the locator is released instead.
				setNull();
			} else {
				ex.exception( (short) 103 );
			}
		}
	}
		
    protected int append(ByteBuffer aByteBuffer)
        throws SQLException {
	// The new capacity ends where the written data ends. lobPut gets the previous length in
	// mLimit. Position and limit then both move to the end, so the next append continues there.
	// For example, at position 100 with 50 bytes, capacity, position and limit all become 150.
	mCapacity = mPosition + aByteBuffer.remaining();
	mChn.lobPut(mLocator,mPosition,mLimit,aByteBuffer);
	mPosition = mCapacity;
	mLimit    = mCapacity;
	return aByteBuffer.position();
    }

    final long capacity() {
        return mCapacity;
    }

    protected final void checkIsUse()
		throws SQLException {
        ex.test( mLink != null, (short) 103, mFixmsg[31] );
    }
	
    final void clear() {
        mPosition = 0;
        mLimit    = mCapacity;
        mMark     = -1;
        mLink     = null;
    }
	
    protected void finalize()
        throws Throwable {
	// Releases the server locator if the Blob was never freed.
	freeLob();
        super.finalize();
    }
	
    protected void free(Object aObj) {
        // Detaches only when the caller is the current link, so closing a stale stream leaves a
        // newer one attached.
        if ( aObj == mLink ) {
            mLink = null;
        }
    }
	
    /**
     * Retrieves the BLOB designated by this Blob instance as a stream.
     *
     * @return a stream containing the BLOB data
     * @exception SQLException
     *                if there is an error accessing the BLOB
     */
    public synchronized java.io.InputStream getBinaryStream()
        throws SQLException {
	if ( mLocator != 0 ) {
	    checkIsUse();
	    // The stream always starts at offset 0. Without a locator, null is returned.
	    mPosition = 0;
	    mLink = new InputStream(this,this);
	    return (InputStream)mLink;
	}
	return null;
    }

    public java.io.InputStream getBinaryStream(long aBytePos, long aLength)
        throws SQLException {
	return new java.io.ByteArrayInputStream( getBytes( aBytePos, (int) aLength ) );
    }
	
    private static byte[] mZerob = new byte[0];

	/**
	 * Returns all or part of the <code>BLOB</code> value that this
	 * <code>Blob</code> object designates as an array of bytes.
	 * 
	 * @param aBytePos
	 *            the ordinal position of the first byte in the
	 *            <code>BLOB</code> value to be extracted; the first
	 *            byte is at position 1
	 * @param aLength
	 *            the number of consecutive bytes to be copied
	 * @return A byte array containing up to <code>length</code>
	 *         consecutive bytes from the <code>BLOB</code> value
	 *         designated by this <code>Blob</code> object, starting with
	 *         the byte at position <code>pos</code>.
	 * @exception SQLException
	 *                if there is an error accessing the <code>BLOB</code>
	 */
	public byte[] getBytes( long aBytePos, int aLength ) throws SQLException {
		byte[] sByte = mZerob;
    		
		ex.test( aBytePos <= 0, (short) 85 );

		// Converts the 1-based position to 0-based and clamps the length to the bytes before
		// mLimit. With mLimit 10, position 8 and length 5, the read starts at 7 and returns 3
		// bytes. At or past the end, an empty array is returned.
		mPosition = aBytePos - 1;
		long sRemain = mLimit - mPosition;
		aLength = sRemain > aLength ? aLength : (int) sRemain;
		if ( aLength > 0 ) {
			sByte = new byte[aLength];
			mChn.lobGet( mLocator, mPosition, sByte, 0, aLength );
		}
		return sByte;
	}

    public int hashCode() {
        return (int)mLocator;
    }
	
    final void init(long aLocatorId,cmp aChannel) {
        mChn = aChannel;
	// Rebinding to a different locator drops the cached length (-1) and the position.
	// Re-initialising with the same locator keeps both.
	if ( mLocator != 0 && mLocator != aLocatorId ) {
	    mCapacity = -1;
            clear();
        }
        mLocator  = aLocatorId;
	isClosed = false;
    }
	
    final boolean isNull() {
        // Null only when both values are 0. A capacity of -1 means unknown, not null.
        return mCapacity == 0 && mLimit == 0;
    }
	
    /**
     * Returns the number of bytes in the <code>BLOB</code> value designated
     * by this <code>Blob</code> object.
     *
     * @return length of the <code>BLOB</code> in bytes
     * @exception SQLException
     *                if there is an error accessing the length
     *                of the <code>BLOB</code>
     */
    public long length()
        throws SQLException {
        // mLimit is negative until open() or clear() has set it from a known capacity.
        ex.test( mLimit < 0 , (short) 47 );
	return mLimit;
    }
	
    final Object link() {
        return mLink;
    }
	
    final long locator() {
        return mLocator;
    }
	
    final long mark(int aV) {
        return mMark = mPosition + aV;
    }
	
    final long newsize() {
        return mCapacity - mPosition;
    }
	
    final long offset() {
        return mPosition;
    }
	
    final long oldsize() {
        return mLimit - mPosition;
    }

	/**
	 * lob length
	 * <p>
	 * The length is fetched from the server the first time.
	 * 
	 * @return lob byte length
	 * @exception SQLException
	 *                if there is no locator or the server request fails.
	 */
	final long open() throws SQLException {
		ex.test( mLocator == 0, (short) 32 );
		// The length is fetched once. clear() then sets the limit to it and resets the position
		// and mark.
		if ( mCapacity == -1 ) {
			mCapacity = mChn.lobSize( mLocator );
			clear();
		}
		return mCapacity;
	}

    protected final long position() {
        return mPosition;
    }
	
    /**
     * Not supported; always throws.
     *
     * @param pattern the byte array for which to search
     * @param start the position at which to begin searching; the first
     *              position is 1
     * @exception SQLException
     *                always, the search is not supported
     */
    public long position(byte []pattern,long start)
        throws SQLException {
        ex.exception( (short) 30 );
	return mPosition;
    }

    /**
     * Not supported; always throws.
     *
     * @param pattern the <code>Blob</code> object designating the BLOB
     *                value for which to search
     * @param start the position in the <code>BLOB</code> value
     *                 at which to begin searching; the first position is 1
     * @exception SQLException
     *                always, the search is not supported
     */
    public long position(java.sql.Blob pattern,long start)
        throws SQLException {
        ex.exception( (short) 30 );
	return mPosition;
    }

    synchronized void put( java.io.InputStream aInStream, int aOffset, int aLength )
        throws SQLException {
	checkIsUse();
	mLink = aInStream;
    }

    int read(byte[] aByte, int aOffset, int aLength) throws SQLException {
		int sSize = -1;
		long sRemain = remaining();

		if ( sRemain > 0 ) {
			// Clamps the request to the bytes left. Returns -1 at the end, otherwise advances by
			// the bytes fetched.
			aLength = (sRemain >= aLength ? aLength : (int)sRemain);
			sSize = mChn.lobGet(mLocator, mPosition, aByte, aOffset, aLength);
            		mPosition += sSize;
		}
		return sSize;
    	}

    public final long remaining() {
        return mLimit - mPosition;
    }
	
    final long reset() {
        mPosition = mMark;
        return mPosition;
    }

    public synchronized java.io.OutputStream setBinaryStream( long aPosition )
			throws SQLException {
		checkIsUse();
		ex.test( (aPosition -= 1) > mCapacity, (short) 32,
				mFixmsg[32] );
		mPosition = aPosition;
		mLink = new OutputStream(this, this);
		return (OutputStream) mLink;
	}

    public int setBytes(long aPosition,byte[] aBytes)
        throws SQLException {
        return setBytes(aPosition,aBytes,0,aBytes.length);
    }
	
    /**
     * Writes the given array of bytes to the <code>BLOB</code> value that
     * this <code>Blob</code> object represents, starting at position
     * <code>pos</code>, and returns the number of bytes written.
     *
     * @param pos the position in the <code>BLOB</code> object at which
     *     to start writing
     * @param bytes the array of bytes to be written to the BLOB
     *        value that this <code>Blob</code> object represents
     * @param offset the offset into the array <code>bytes</code> at which
     *               to start reading the bytes to be set
     * @param len the number of bytes to be written to the
     *            <code>BLOB</code> value from the array of bytes
     *            <code>bytes</code>
     * @return the number of bytes written
     * @exception SQLException
     *                if there is an error accessing the
     *                <code>BLOB</code>
     */
    public synchronized int setBytes( long aPosition, byte[] aBytes, int aOffset, int aLen )
		throws SQLException {
		ByteBuffer sByteBuffer = ByteBuffer.wrap(aBytes, aOffset, aLen);
	
		// Converts the 1-based position to 0-based in place. Capacity becomes the end of the
		// written range, for example setBytes(1, 10 bytes) gives 10. clear() then sets the limit
		// to it and the position back to 0.
		ex.test( (aPosition -= 1) < 0, (short) 85 );
		mCapacity = aPosition + aLen;
		mPosition = aPosition;
		mChn.lobPut( mLocator, mPosition, mLimit, sByteBuffer );
		clear();
		return sByteBuffer.position();
    }

	void setNull() throws SQLException {
		// Zeroing the locator makes doExecute and getBinaryStream skip this Blob afterwards.
		// isClosed stops a second lobFree.
		if ( mLocator != 0 && !isClosed ) {
        		mChn.lobFree( mLocator );
        		mLocator = 0;
        		mCapacity = -1;
        		clear();
			isClosed = true;
        	}
	}
    	
	protected long skip(long n) throws IOException {
        	// aN is relative to the current position. Going past capacity throws and leaves the
        	// position unchanged.
        	long sPos = n + mPosition;
        	if( sPos > mCapacity) {
            		throw new EOFException( mFixmsg[33] );
        	}
        	mPosition = sPos;
        	return n;
    	}
    	
	public String toString() {
        	return new StringBuffer().append(mLocator).append(":[").append(mPosition).append("/").append(mLimit).append("/").append(mCapacity).append("]").toString();
    	}
    	
	/**
	 * Cuts the Blob to the given length.
	 * 
	 * @param aLen
	 *            Length of the Blob which should be left. 
	 * @throws SQLException
	 *             if there is an error while truncating the BLOB.
	 */
	public synchronized void truncate(long aLen) throws SQLException {
    	
		checkIsUse();
		// Passes the old length (mLimit) with the new one. clear() then resets the position to 0
		// and the limit to aLen.
		mCapacity = aLen;
        	mChn.lobTruncate(mLocator, mLimit, aLen);
		clear();
	}
	
	/**
	 * Frees the locator on the server, if there is a channel to do it.
	 */
	public void freeLob() throws SQLException {
		
		// The locator is freed at most once. Without a channel, the Blob is only marked closed.
		// init() clears the flag when a locator is rebound.
		if ( mLocator != 0 && !isClosed ) {
			if (mChn != null)
			{
				mChn.lobFree(mLocator);
			}
	}
		isClosed = true;
	}

	public void free() throws SQLException {
		freeLob();
	}
}
