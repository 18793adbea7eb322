// Stand-in for Kawa's ModuleMethod: one procedure of a module, known by its selector in the
// module's frame.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    public final String name;

    /** numArgs, Kawa's min | max << 12, goes unused: the frame's matches check the count. */
    public ModuleMethod(ModuleBody module, int selector, String name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** A direct call: the body runs with no match. */
    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    public Object apply1(Object arg1) {
        return module.apply1(this, arg1);
    }

    public Object apply2(Object arg1, Object arg2) {
        return module.apply2(this, arg1, arg2);
    }

    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) {
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    /** The checked call: the module's match, then the body on what it stored. */
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        int code;
        // Three arguments, or more than four, count as wrong here, unlike Kawa, which takes any
        // count.
        switch (args.length) {
        case 0: code = module.match0(this, ctx); break;
        case 1: code = module.match1(this, args[0], ctx); break;
        case 2: code = module.match2(this, args[0], args[1], ctx); break;
        case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
        default: code = ModuleBody.NO_MATCH_WRONG_COUNT;
        }
        if ((code & 0xFFFF0000) == 0xFFF40000) {
            int k = code & 0xFFFF;
            throw new WrongType(new ClassCastException(), name, k, args[k - 1]);
        }
        if (code != 0)
            throw ModuleBody.wrongCount(this);
        switch (ctx.pc) {
        case 0: return module.apply0(this);
        case 1: return module.apply1(this, ctx.value1);
        case 2: return module.apply2(this, ctx.value1, ctx.value2);
        default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
