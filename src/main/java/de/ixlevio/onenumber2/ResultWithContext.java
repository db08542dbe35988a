package de.ixlevio.onenumber2;

import de.ixlevio.onenumber2.clients.UserData.Result;

/** Pairs a Result with the HTTP-Code of the response it came from,
 * without adding HTTP related stuff to the shared Result class.
 */
public class ResultWithContext
{
    /**
     * Null after the no-arg constructor. toReadableText needs it set first.
     */
    Result result;
    int httpcode;

    //=========================================================================================
    // Constructors
    //=========================================================================================
    public ResultWithContext() { }
    public ResultWithContext(Result result, int httpcode)
    {
        this.result=result;
        this.httpcode = httpcode;
    }


    //=========================================================================================
    // Getters and Setters
    //=========================================================================================
    public Result getResult() { return result; }
    /**
     * Setters return this so construction can be chained.
     */
    public ResultWithContext setResult(Result result) { this.result = result; return this; }
    public int getHttpcode() { return httpcode; }
    public ResultWithContext setHttpcode(int httpcode) { this.httpcode = httpcode; return this; }

    /** Returns a presentable String for this result when it comes to user facing output
     */
    public String toReadableText() { return result.toReadableText(httpcode); }

} // class ResultWithContext
