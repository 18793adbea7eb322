// Stand-in for Kawa's CallContext: what a frame's match stores for the apply that follows it.
package gnu.mapping;

public class CallContext {
    public Object proc;
    /** How many of value1..value4 the match filled. */
    public int pc;
    public Object value1, value2, value3, value4;
}
