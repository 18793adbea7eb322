/*
 * Routes calls on Kawa ModuleMethod objects, each identified by an integer selector, to the form
 * code in the register class. For an N-argument call, matchN runs first: it checks argument types,
 * stores the procedure and arguments in the CallContext and returns 0, or returns a negative code
 * when a check fails. The applyN method of the same arity then runs the procedure, casting each
 * argument again and raising WrongType, with a Scheme-style procedure name and the argument
 * position, when a cast fails. Zero-argument selectors mostly call static lambda methods of
 * register, while the other selectors call instance methods on the shared $main object. Any
 * selector that a switch does not list falls through to the ModuleBody implementation.
 */
package io.zaldatec.Hackerritesh0712.Doar_Spin;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame serves every selector below. A procedure needs a case in both the matchN and the
 * applyN of its arity, or one of the two steps falls through to ModuleBody.
 */
public class register$frame extends ModuleBody {
    /**
     * The form instance that receives every non-static call, such as $define, register$Initialize,
     * the event handlers and the environment helpers. It is not assigned in this class, so it must
     * be set before those selectors are applied, or they fail with NullPointerException; the
     * static lambda cases do not touch it.
     */
    register $main;

    @Override
    public int match0(ModuleMethod proc, CallContext ctx)
    {
        // Each listed selector takes no arguments, so accepting it only means recording the
        // procedure and a pc of 0, meaning no stored values, and returning 0. Every selector from
        // 17 to 78 has a matching case in apply0.
        switch (proc.selector)
        {
        case 17:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 18:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 19:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 20:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 21:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 22:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 23:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 24:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 25:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 26:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 27:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 28:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 29:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 30:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 31:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 32:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 33:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 34:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 35:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 36:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 37:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 38:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 39:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 40:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 41:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 42:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 43:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 44:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 45:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 46:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 47:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 48:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 49:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 50:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 51:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 52:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 53:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 54:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 55:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 56:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 57:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 58:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 59:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 60:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 61:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 62:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 63:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 64:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 65:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 66:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 67:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 68:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 69:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 70:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 71:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 72:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 73:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 74:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 75:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 76:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 77:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 78:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        default:
            // Selectors with one or more arguments, and any unknown selector, reach this branch
            // and are left to ModuleBody to reject or handle.
            return super.match0(proc, ctx);

        }
    }


    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
    {
        // The pc value records how many of ctx.value1 to value4 were filled, here one. Selector 4
        // also appears in match2, so the same procedure can be called with one or two arguments.
        switch (proc.selector)
        {
        case 1:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 2:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 4:
            // Selectors 4 and 6 look up names in the form environment, so only a Symbol is
            // accepted. On failure the negative result is returned before anything is written to
            // ctx, leaving its fields as they were.
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 6:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 11:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 12:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        case 13:
            // Selector 13 accepts only a register instance as its single argument; selectors 1, 2,
            // 11 and 12 accept any object.
            if (!(arg1 instanceof register))
                return -786431;
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        default:
            return super.match1(proc, arg1, ctx);

        }
    }


    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
    {
        switch (proc.selector)
        {
        // Selectors 3, 4 and 7 take a Symbol key first and an arbitrary value second, so only the
        // first argument is type-checked. Selectors 8, 10 and 16 accept any two objects.
        case 3:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 4:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 7:
            if (!(arg1 instanceof Symbol))
                return -786431;
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 8:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 10:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        case 16:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        default:
            return super.match2(proc, arg1, arg2, ctx);

        }
    }


    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
    {
        switch (proc.selector)
        {
        case 9:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.value3 = arg3;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        // Arguments are checked and stored in order. If the third check fails, value1 and value2
        // are already set but proc and pc are not. Each position returns its own negative code,
        // one higher than the code for the position before.
        case 14:
            if (!(arg1 instanceof register))
                return -786431;
            ctx.value1 = arg1;
            if (!(arg2 instanceof Component))
                return -786430;
            ctx.value2 = arg2;
            if (!(arg3 instanceof String))
                return -786429;
            ctx.value3 = arg3;
            if (!(arg4 instanceof String))
                return -786428;
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        case 15:
            if (!(arg1 instanceof register))
                return -786431;
            ctx.value1 = arg1;
            if (!(arg2 instanceof Component))
                return -786430;
            ctx.value2 = arg2;
            if (!(arg3 instanceof String))
                return -786429;
            ctx.value3 = arg3;
            // The fourth argument of selector 15 is stored without any type check.
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
        default:
            return super.match4(proc, arg1, arg2, arg3, arg4, ctx);

        }
    }


    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
      // Procedures that produce nothing, such as $define in case 18, return Values.empty, the Kawa
      // no-value result, so every case still yields an Object.
      switch (method.selector) {
        case 17: return register.lambda2();
        case 18: $main.$define(); return Values.empty;
        case 19: return register.lambda3();
        case 20: return $main.register$Initialize();
        case 21: return register.lambda4();
        case 22: return register.lambda5();
        case 23: return register.lambda6();
        case 24: return register.lambda7();
        case 25: return register.lambda8();
        case 26: return register.lambda9();
        case 27: return register.lambda10();
        case 28: return register.lambda11();
        case 29: return register.lambda12();
        case 30: return register.lambda13();
        case 31: return register.lambda14();
        case 32: return register.lambda15();
        case 33: return register.lambda16();
        case 34: return register.lambda17();
        case 35: return register.lambda18();
        case 36: return register.lambda19();
        case 37: return register.lambda20();
        case 38: return register.lambda21();
        case 39: return register.lambda22();
        case 40: return register.lambda23();
        case 41: return register.lambda24();
        case 42: return register.lambda25();
        case 43: return register.lambda26();
        case 44: return register.lambda27();
        case 45: return register.lambda28();
        case 46: return register.lambda29();
        case 47: return register.lambda30();
        case 48: return register.lambda31();
        case 49: return register.lambda32();
        case 50: return register.lambda33();
        case 51: return register.lambda34();
        case 52: return register.lambda35();
        case 53: return register.lambda36();
        case 54: return register.lambda37();
        case 55: return register.lambda38();
        case 56: return register.lambda39();
        // Selectors 57 and 74 reach the button click and timer handlers through $main, and
        // selector 20 runs register$Initialize the same way.
        case 57: return $main.register_btn$Click();
        case 58: return register.lambda40();
        case 59: return register.lambda41();
        case 60: return register.lambda42();
        case 61: return register.lambda43();
        case 62: return register.lambda44();
        case 63: return register.lambda45();
        case 64: return register.lambda46();
        case 65: return register.lambda47();
        case 66: return register.lambda48();
        case 67: return register.lambda49();
        case 68: return register.lambda50();
        case 69: return register.lambda51();
        case 70: return register.lambda52();
        case 71: return register.lambda53();
        case 72: return register.lambda54();
        case 73: return register.lambda55();
        case 74: return $main.Clock1$Timer();
        case 75: return register.lambda56();
        case 76: return register.lambda57();
        case 77: return register.lambda58();
        case 78: return register.lambda59();
        default: return super.apply0(method);
      }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) {
      // The outer catch hands every throwable, checked or unchecked, to rethrow, so this method
      // needs no throws clause. A WrongType raised by the inner casts passes through unchanged.
      try {
        switch (method.selector) {
        case 1: return $main.getSimpleName(arg1);
        case 2: $main.androidLogForm(arg1); return Values.empty;
        case 4: {
          Symbol symbol;
          try {
            // The Symbol check is repeated here as a cast. A non-Symbol raises WrongType naming
            // the Scheme procedure lookup-in-form-environment and argument 1, instead of surfacing
            // as a bare ClassCastException.
            symbol = (Symbol) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
          }
          return $main.lookupInFormEnvironment(symbol);
        }
        case 6: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "is-bound-in-form-environment", 1, arg1);
          }
          // The boolean is turned into the shared Boolean.TRUE or Boolean.FALSE object. Code that
          // tests for false by identity, as apply4 does with arg3, then sees the expected result.
          return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 11: $main.addToFormDoAfterCreation(arg1); return Values.empty;
        case 12: $main.sendError(arg1); return Values.empty;
        case 13: $main.processException(arg1); return Values.empty;
        default: return super.apply1(method, arg1);
        }
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      try {
        switch (method.selector) {
        case 3: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "add-to-form-environment", 1, arg1);
          }
          $main.addToFormEnvironment(symbol, arg2);
          return Values.empty;
        }
        case 4: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
          }
          // With a second argument, selector 4 calls the two-argument overload of
          // lookupInFormEnvironment and passes arg2 through untouched.
          return $main.lookupInFormEnvironment(symbol, arg2);
        }
        case 7: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "add-to-global-var-environment", 1, arg1);
          }
          $main.addToGlobalVarEnvironment(symbol, arg2);
          return Values.empty;
        }
        // Selectors 8, 10 and 16 forward both arguments uncast, so any type errors surface inside
        // the called method rather than as WrongType from here.
        case 8: $main.addToEvents(arg1, arg2); return Values.empty;
        case 10: $main.addToGlobalVars(arg1, arg2); return Values.empty;
        case 16: return $main.lookupHandler(arg1, arg2);
        default: return super.apply2(method, arg1, arg2);
        }
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
      try {
        switch (method.selector) {
        // Selector 9 passes all four arguments to addToComponents without casting any of them.
        case 9: $main.addToComponents(arg1, arg2, arg3, arg4); return Values.empty;
        case 14: {
          Component component;
          try {
            // Each argument is cast to the matching dispatchEvent parameter in order, and each
            // failure reports its own position. For example, a String array passes the Object[]
            // cast at position 4, while a List fails with WrongType at position 4 after the first
            // three casts have succeeded.
            component = (Component) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchEvent", 4, arg4);
          }
          // The boolean result of dispatchEvent is returned as one of the two shared Boolean
          // constants.
          return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 15: {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchGenericEvent", 1, arg1);
          }
          String eventName;
          try {
            eventName = (String) arg2;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchGenericEvent", 2, arg2);
          }
          // Only the Boolean.FALSE object counts as false here; any other value, including null or
          // a non-Boolean object, sets notAlreadyHandled to true. Boolean.valueOf(false) returns
          // that same object and so gives false.
          boolean notAlreadyHandled = arg3 != Boolean.FALSE;
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "dispatchGenericEvent", 4, arg4);
          }
          // The third argument is converted, not cast, so unlike the other three positions it can
          // never raise WrongType.
          $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          return Values.empty;
        }
        default: return super.apply4(method, arg1, arg2, arg3, arg4);
        }
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is erased at run time, so this cast performs no check, and the original throwable
        // leaves the method as it is, even when it is a checked exception. The RuntimeException
        // return type lets callers write throw rethrow(t), so the compiler treats that path as
        // ending and asks for no return after it.
        throw (T)t;
    }

}
