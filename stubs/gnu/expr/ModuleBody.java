// Stand-in for Kawa's ModuleBody, which no registry serves with this API: the table of a module's
// procedures. A frame overrides the matches and applies of its selectors; the rest land here.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public static final int NO_MATCH_WRONG_COUNT = -1;

    static RuntimeException wrongCount(ModuleMethod proc) {
        return new IllegalArgumentException("wrong number of arguments to " + proc.name);
    }

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH_WRONG_COUNT;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH_WRONG_COUNT;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH_WRONG_COUNT;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH_WRONG_COUNT;
    }

    /**
     * Kawa's default applies fall back to applyN; here any selector the frame lacks throws.
     */
    public Object apply0(ModuleMethod proc) throws Throwable {
        throw wrongCount(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) {
        throw wrongCount(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        throw wrongCount(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        throw wrongCount(proc);
    }
}
