/*
 * Wraps a driver's Blob so each call first checks that the wrapper is still open, then passes
 * straight through to the driver's object and returns its answer unchanged. The constructor
 * registers the wrapper with the thing it was opened under. free detaches the wrapper and runs the
 * shared clear, which calls closeRawResource to free the driver's Blob. After that, every other
 * method throws SQLException instead of reaching the driver.
 */
package net.zenretra.resource;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/** Wrapper implementation of {@link java.sql.Blob} for resource tracking. */
public class BlobComponent extends ResourceComponent implements Blob {

    // instance creation
    public BlobComponent(ResourceThing parent, Blob rawResourceComponent) {
        // The superclass constructor adds this wrapper to the parent's component list, so clearing
        // the parent later also frees this Blob.
        super(parent, rawResourceComponent);
    }

    // direct raw resource component access
    private Blob myRawResourceComponent() {
        // The cast holds because the constructor only accepts a Blob. After clear the field is
        // null, so every caller runs checkActive first.
        return (Blob)this.rawResourceComponent;
    }

    /**
     * Failures while freeing the driver's Blob are swallowed, as in ResultSetComponent. ThreadDeath
     * is the one Throwable let through.
     */
    @Override
    protected void closeRawResource() {
        try {
            this.myRawResourceComponent().free();
        }
        catch (Throwable ignored) {
            if (ignored instanceof ThreadDeath) {
                throw (ThreadDeath) ignored;
            }
        }
    }


    /**
     * free is the Blob's close: it detaches this wrapper and frees the driver's Blob once.
     */
    public void free() throws SQLException {
        // A second free finds the wrapper already closed and returns without error.
        if (!this.isClosed()) {
            this.checkActive();
            // Removal must come first: clear sets parent to null and leaves the parent's list
            // alone.
            this.parent.removeComponent(this);
            this.clear(true);
        }
    }


    public long length() throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().length();
        return answer;
    }


    /**
     * Positions are 1-based as in JDBC, so getBytes(1, (int) length()) reads the whole value.
     */
    public byte[] getBytes(long position, int length) throws SQLException {
        this.checkActive();
        byte[] answer = this.myRawResourceComponent().getBytes(position, length);
        return answer;
    }


    /**
     * The stream is the driver's own and is neither wrapped nor tracked, so clearing this wrapper
     * does not mark it closed.
     */
    public InputStream getBinaryStream() throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getBinaryStream();
        return answer;
    }


    public InputStream getBinaryStream(long position, long length) throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getBinaryStream(position, length);
        return answer;
    }


    public long position(byte[] pattern, long start) throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().position(pattern, start);
        return answer;
    }


    public long position(Blob pattern, long start) throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().position(pattern, start);
        return answer;
    }


    public int setBytes(long position, byte[] bytes) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().setBytes(position, bytes);
        return answer;
    }


    public int setBytes(long position, byte[] bytes, int offset, int length) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().setBytes(position, bytes, offset, length);
        return answer;
    }


    public OutputStream setBinaryStream(long position) throws SQLException {
        this.checkActive();
        OutputStream answer = this.myRawResourceComponent().setBinaryStream(position);
        return answer;
    }


    /**
     * Truncation acts on the driver's Blob directly; a later length() reports the new size.
     */
    public void truncate(long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().truncate(length);
    }
}
