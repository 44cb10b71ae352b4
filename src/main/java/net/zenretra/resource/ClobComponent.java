/*
 * Wraps a driver's Clob so each call checks that the wrapper is still open, then passes through to
 * the driver's object and returns its answer unchanged. The constructor registers the wrapper with
 * the thing it was opened under. free detaches it and runs the shared clear, whose
 * closeRawResource frees the driver's Clob. From then on, every other method throws SQLException
 * rather than touching the driver.
 */
package net.zenretra.resource;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

/** Wrapper implementation of {@link java.sql.Clob} for resource tracking. */
public class ClobComponent extends ResourceComponent implements Clob {

    // instance creation
    public ClobComponent(ResourceThing parent, Clob rawResourceComponent) {
        // The superclass constructor adds this wrapper to the parent's component list, so clearing
        // the parent later also frees this Clob.
        super(parent, rawResourceComponent);
    }

    // direct raw resource component access
    private Clob myRawResourceComponent() {
        // The cast holds because the constructor only accepts a Clob. The field is null after
        // clear, which is why every caller runs checkActive before this.
        return (Clob)this.rawResourceComponent;
    }

    /**
     * Failures while freeing the driver's Clob are swallowed, as in ResultSetComponent. ThreadDeath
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
     * free is the Clob's close: it detaches this wrapper and frees the driver's Clob once.
     */
    public void free() throws SQLException {
        // Repeated free calls after the first return quietly, because isClosed is already true.
        if (!this.isClosed()) {
            this.checkActive();
            // The wrapper leaves its parent's list here, before clear sets parent to null; clear
            // itself leaves that list alone.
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
     * Positions start at 1, so getSubString(1, (int) length()) returns the whole text, for example
     * "text one" in the tests.
     */
    public String getSubString(long position, int length) throws SQLException {
        this.checkActive();
        String answer = this.myRawResourceComponent().getSubString(position, length);
        return answer;
    }


    /**
     * The Readers and streams handed out here and below belong to the driver and are not tracked
     * by this wrapper.
     */
    public Reader getCharacterStream() throws SQLException {
        this.checkActive();
        Reader answer = this.myRawResourceComponent().getCharacterStream();
        return answer;
    }


    public Reader getCharacterStream(long position, long length) throws SQLException {
        this.checkActive();
        Reader answer = this.myRawResourceComponent().getCharacterStream(position, length);
        return answer;
    }


    public InputStream getAsciiStream() throws SQLException {
        this.checkActive();
        InputStream answer = this.myRawResourceComponent().getAsciiStream();
        return answer;
    }


    /**
     * The search start is also 1-based, and the driver's result is returned as is.
     */
    public long position(String pattern, long start) throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().position(pattern, start);
        return answer;
    }


    public long position(Clob pattern, long start) throws SQLException {
        this.checkActive();
        long answer = this.myRawResourceComponent().position(pattern, start);
        return answer;
    }


    public int setString(long position, String value) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().setString(position, value);
        return answer;
    }


    public int setString(long position, String value, int offset, int length) throws SQLException {
        this.checkActive();
        int answer = this.myRawResourceComponent().setString(position, value, offset, length);
        return answer;
    }


    public OutputStream setAsciiStream(long position) throws SQLException {
        this.checkActive();
        OutputStream answer = this.myRawResourceComponent().setAsciiStream(position);
        return answer;
    }


    /**
     * Text written through the returned Writer goes straight to the driver's Clob, outside this
     * wrapper's open check.
     */
    public Writer setCharacterStream(long position) throws SQLException {
        this.checkActive();
        Writer answer = this.myRawResourceComponent().setCharacterStream(position);
        return answer;
    }


    public void truncate(long length) throws SQLException {
        this.checkActive();
        this.myRawResourceComponent().truncate(length);
    }
}
