/*
 * An App Inventor-style screen that asks for a name, email and phone, saves them with TinyDB and
 * closes itself on the first Timer event after a successful registration. The constructor only
 * records declarations: Kawa procedures for the screen's operations, event handlers keyed by
 * component and event name, components, globals and property thunks. $define later turns these
 * into a live screen in a fixed order: it binds the screen, registers events, builds components,
 * evaluates globals, runs the after-creation thunks, then any component init thunks. Events come
 * in through dispatchEvent and dispatchGenericEvent, which find their handlers in formEnvironment
 * by name. Any Throwable from a handler or from $define ends in processException's runtime error
 * alert.
 */
package io.zaldatec.Hackerritesh0712.Doar_Spin;

import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class register extends Form {
    /** The screen, once defined, for the static designer thunks. */
    public static register register;

    /**
     * Off by default; only when true does androidLogForm write to the Android log, under the tag
     * register.
     */
    public boolean $Stdebug$Mnform$St;

    /**
     * Each field lets Kawa code call one of the screen's operations by its Scheme name, such as
     * get-simple-name, on procedures built over one shared frame and told apart by selector.
     */
    public final ModuleMethod get$Mnsimple$Mnname, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment,
            lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment,
            add$Mnto$Mnglobal$Mnvar$Mnenvironment, add$Mnto$Mnevents, add$Mnto$Mncomponents,
            add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror,
            process$Mnexception, dispatchEvent, dispatchGenericEvent, lookup$Mnhandler, $define;

    /**
     * $define fills these by reflection, matching each declared component name to a public field
     * of the same name, so a field renamed without its declaration stays null and handlers using
     * it throw NullPointerException.
     */
    public Label title_lbl, name_lbl, email_lbl, phone_lbl;
    public TextBox name_txt, email_txt, phone_txt;
    public Button register_btn;
    public Clock Clock1;
    public TinyDB TinyDB1;
    public Notifier Notifier1;

    /**
     * Maps names to what the screen holds: itself under register, each component under its name,
     * and each event handler under component$event, such as register_btn$Click.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Global variable values, each the result its thunk gave when $define ran.
     */
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What the screen declares for $define.
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Each entry is {container symbol, component class, name symbol, init thunk or Boolean.FALSE
     * for none}.
     */
    private final List<Object[]> components = new ArrayList<>();
    /**
     * Each entry is {name symbol, thunk giving the initial value}.
     */
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Run in insertion order after all components exist and before any component init thunk.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    public register() {
        register$frame frame = new register$frame();
        frame.$main = this;
        // Kawa packs the allowed argument count as max << 12 | min, so 4097 takes exactly one,
        // 8193 one or two, 8194 exactly two, 16388 exactly four and 0 none; any other count fails
        // with a wrong-number-of-arguments error, as the errors test shows for send-error.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form", 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment", 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment", 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment", 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment", 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events", 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components", 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars", 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation", 4097);
        send$Mnerror = new ModuleMethod(frame, 12, "send-error", 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent", 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent", 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler", 8194);
        $define = new ModuleMethod(frame, 18, "$define", 0);

        // $define evaluates this before any after-creation thunk, and the value it stores is null,
        // as the opens test checks.
        addToGlobalVars(Symbol.valueOf("*the-null-value*"), new ModuleMethod(frame, 17, null, 0));
        // Selector 19 plus 21 to 78 without 57 and 74 gives 57 thunks, added in selector order,
        // which is the order $define runs them; 20, 57 and 74 are the Initialize, Click and Timer
        // handlers below.
        addToFormDoAfterCreation(new ModuleMethod(frame, 19, null, 0));
        for (int selector = 21; selector <= 78; selector++)
            if (selector != 57 && selector != 74)
                addToFormDoAfterCreation(new ModuleMethod(frame, selector, null, 0));
        // The screen raises Initialize on itself, so its handler is keyed by the screen's own
        // name, register.
        handler(frame, 20, "register", "Initialize");
        handler(frame, 57, "register_btn", "Click");
        handler(frame, 74, "Clock1", "Timer");
        // $define builds components in this order, so it is also the order their views join the
        // screen's column.
        component("title_lbl", Label.class);
        component("name_lbl", Label.class);
        component("name_txt", TextBox.class);
        component("email_lbl", Label.class);
        component("email_txt", TextBox.class);
        component("phone_lbl", Label.class);
        component("phone_txt", TextBox.class);
        component("register_btn", Button.class);
        component("Clock1", Clock.class);
        component("TinyDB1", TinyDB.class);
        component("Notifier1", Notifier.class);
    }

    /**
     * Example: register_btn and Click give register_btn$Click, a procedure of that name bound
     * under that symbol, while the pair waits in events until $define registers it for delegation.
     */
    private void handler(register$frame frame, int selector, String componentName, String eventName) {
        String name = EventDispatcher.makeFullEventName(componentName, eventName);
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name, 0));
        addToEvents(componentName, eventName);
    }

    /**
     * Every component here sits in the screen itself, found in $define under the symbol register,
     * and has no init thunk.
     */
    private void component(String name, Class<?> type) {
        addToComponents(Symbol.valueOf("register"), type, Symbol.valueOf(name), Boolean.FALSE);
    }

    /**
     * Class name without package, such as Button for register_btn; dispatchGenericEvent builds
     * handler names from it, so a subclass gets its own name rather than its parent's.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        if ($Stdebug$Mnform$St)
            Log.i("register", String.valueOf(message));
    }

    /**
     * A later put under the same name replaces the earlier binding, which is how the tests swap in
     * their own handlers.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // Boolean.FALSE stands for not found, so a name bound to false looks unbound here;
        // isBoundInFormEnvironment tells them apart.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // containsKey, not the result of get, decides, so a name bound to null gives null rather
        // than the default.
        return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Only recorded; $define reads these lists once, so an entry added after it has no effect.
        events.add(new Object[] { componentName, eventName });
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components.add(new Object[] { containerName, componentType, componentName, initThunk });
    }

    public void addToGlobalVars(Object name, Object thunk) {
        globalVars.add(new Object[] { name, thunk });
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object error) {
        // String.valueOf turns a null error into the text null.
        RetValManager.sendError(String.valueOf(error));
    }

    public void processException(Object exception) {
        // A non-Throwable fails the cast with ClassCastException; a Throwable without a message
        // passes null as the alert text.
        RuntimeErrorAlert.alert(this, ((Throwable) exception).getMessage(), "Runtime Error", "End Application");
    }

    /**
     * Handles the event for one registered name, returning true only if that name is still bound,
     * to this very component, and its handler completes.
     */
    public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
        Symbol name = Symbol.valueOf(registeredComponentName);
        // A registered but unbound name is dropped from delegation: ghost, registered for Click
        // and never bound, gives false once and is not offered later clicks.
        if (!isBoundInFormEnvironment(name)) {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            return false;
        }
        // Identity check: every name registered for an event is offered each component raising it,
        // and only the name bound to that same component runs its handler.
        if (lookupInFormEnvironment(name) != component)
            return false;
        try {
            ((ModuleMethod) lookupHandler(registeredComponentName, eventName)).applyN(args);
            return true;
        } catch (Throwable exception) {
            // Logged only in debug mode, then shown to the user; the event then counts as not
            // handled.
            androidLogForm(exception);
            processException(exception);
            return false;
        }
    }

    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Example: a click on register_btn looks for any$Button$Click.
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        // Unbound gives Boolean.FALSE, so with no generic handler this returns silently.
        if (!(handler instanceof ModuleMethod))
            return;
        // The component and the flag go ahead of the event's own arguments, so a Click with none
        // calls the handler with (register_btn, notAlreadyHandled).
        Object[] handlerArgs = new Object[args.length + 2];
        handlerArgs[0] = component;
        handlerArgs[1] = notAlreadyHandled;
        System.arraycopy(args, 0, handlerArgs, 2, args.length);
        try {
            ((ModuleMethod) handler).applyN(handlerArgs);
        } catch (Throwable exception) {
            androidLogForm(exception);
            processException(exception);
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Builds the key as handler() does, so register_btn and Click find the procedure with
        // selector 57.
        return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
    }

    @Override
    public void $define() {
        // Set before any thunk runs, since property thunks reach the screen through this static
        // field; with several screens, the thunks act on whichever last ran $define.
        register = this;
        // Must precede building the components: each is constructed with the container bound under
        // register, and without it the lookup gives Boolean.FALSE and the constructor call fails.
        addToFormEnvironment(Symbol.valueOf("register"), this);
        try {
            // Registers each recorded pair so the dispatcher offers that event to the named
            // component's handler.
            for (Object[] event : events)
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            for (Object[] declared : components) {
                // Needs a public constructor taking a ComponentContainer; a reflection failure
                // lands in the outer catch and stops the rest of $define.
                Object component = ((Class<?>) declared[1]).getConstructor(ComponentContainer.class)
                        .newInstance(lookupInFormEnvironment((Symbol) declared[0]));
                try {
                    getClass().getField(declared[2].toString()).set(this, component);
                } catch (NoSuchFieldException noField) {
                    // Only the designer's components have a field; the others live in the environment.
                }
                // Bound whether or not a field exists, so event dispatch and lookups find the
                // component by name.
                addToFormEnvironment((Symbol) declared[2], component);
            }
            // Each global's thunk runs once, in declaration order, and its result is stored.
            for (Object[] global : globalVars)
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
            // Run only after every component exists and its field is set, since property thunks
            // reach components through the static register.
            for (Object thunk : formDoAfterCreation)
                ((ModuleMethod) thunk).apply0();
            // Runs only entries with an init thunk, last of all; the test compares by reference
            // against the Boolean.FALSE that component() stores.
            for (Object[] declared : components)
                if (declared[3] != Boolean.FALSE)
                    ((ModuleMethod) declared[3]).apply0();
        } catch (Throwable exception) {
            // Any failure stops the remaining steps, leaving later components, globals or thunks
            // unset.
            processException(exception);
        }
    }

    public Object register$Initialize() {
        // The Clock starts enabled and its Timer finishes the screen, so it stays off until a
        // registration succeeds.
        Clock1.TimerEnabled(false);
        // A tag never stored gives the empty default, so a first visit shows empty boxes with
        // their hints; a stored non-string value would fail the cast.
        name_txt.Text((String) TinyDB1.GetValue("name", ""));
        email_txt.Text((String) TinyDB1.GetValue("email", ""));
        phone_txt.Text((String) TinyDB1.GetValue("phone", ""));
        return Values.empty;
    }

    public Object register_btn$Click() {
        // isEmpty counts whitespace as filled; with any box empty nothing is stored and the timer
        // stays off.
        if (name_txt.Text().isEmpty() || email_txt.Text().isEmpty() || phone_txt.Text().isEmpty()) {
            Notifier1.ShowAlert("Please fill in all the fields");
        } else {
            TinyDB1.StoreValue("name", name_txt.Text());
            TinyDB1.StoreValue("email", email_txt.Text());
            TinyDB1.StoreValue("phone", phone_txt.Text());
            Notifier1.ShowAlert("Registered");
            // Arms the timer so the screen finishes on its next Timer event.
            Clock1.TimerEnabled(true);
        }
        return Values.empty;
    }

    public Object Clock1$Timer() {
        // Stops further Timer events before finish() ends the screen.
        Clock1.TimerEnabled(false);
        finish();
        return Values.empty;
    }

    // The value of the global *the-null-value*.
    static Object lambda2() {
        return null;
    }

    // The designer's properties: the screen's, then seven for each visible component.
    static Object lambda3() { register.Title("Register"); return Values.empty; }
    /**
     * Each thunk reads the static register, so running one before $define sets it throws
     * NullPointerException.
     */
    static Object lambda4() { register.title_lbl.Text("Create your account"); return Values.empty; }
    static Object lambda5() { register.title_lbl.FontSize(24); return Values.empty; }
    static Object lambda6() { register.title_lbl.FontBold(true); return Values.empty; }
    /**
     * Colours are ARGB ints; Width -2 fills the column and TextAlignment 1 centres, by
     * TextComponent's codes, while the field labels and boxes below use 0 for left.
     */
    static Object lambda7() { register.title_lbl.TextColor(0xFF3F51B5); return Values.empty; }
    static Object lambda8() { register.title_lbl.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda9() { register.title_lbl.Width(-2); return Values.empty; }
    static Object lambda10() { register.title_lbl.TextAlignment(1); return Values.empty; }
    static Object lambda11() { register.name_lbl.Text("Name"); return Values.empty; }
    static Object lambda12() { register.name_lbl.FontSize(16); return Values.empty; }
    static Object lambda13() { register.name_lbl.FontBold(true); return Values.empty; }
    static Object lambda14() { register.name_lbl.TextColor(0xFF444444); return Values.empty; }
    static Object lambda15() { register.name_lbl.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda16() { register.name_lbl.Width(-2); return Values.empty; }
    static Object lambda17() { register.name_lbl.TextAlignment(0); return Values.empty; }
    static Object lambda18() { register.name_txt.Hint("Your name"); return Values.empty; }
    static Object lambda19() { register.name_txt.FontSize(16); return Values.empty; }
    static Object lambda20() { register.name_txt.FontBold(false); return Values.empty; }
    static Object lambda21() { register.name_txt.TextColor(0xFF000000); return Values.empty; }
    static Object lambda22() { register.name_txt.BackgroundColor(0xFFEEEEEE); return Values.empty; }
    static Object lambda23() { register.name_txt.Width(-2); return Values.empty; }
    static Object lambda24() { register.name_txt.TextAlignment(0); return Values.empty; }
    static Object lambda25() { register.email_lbl.Text("Email"); return Values.empty; }
    static Object lambda26() { register.email_lbl.FontSize(16); return Values.empty; }
    static Object lambda27() { register.email_lbl.FontBold(true); return Values.empty; }
    static Object lambda28() { register.email_lbl.TextColor(0xFF444444); return Values.empty; }
    static Object lambda29() { register.email_lbl.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda30() { register.email_lbl.Width(-2); return Values.empty; }
    static Object lambda31() { register.email_lbl.TextAlignment(0); return Values.empty; }
    static Object lambda32() { register.email_txt.Hint("you@example.com"); return Values.empty; }
    static Object lambda33() { register.email_txt.FontSize(16); return Values.empty; }
    static Object lambda34() { register.email_txt.FontBold(false); return Values.empty; }
    static Object lambda35() { register.email_txt.TextColor(0xFF000000); return Values.empty; }
    static Object lambda36() { register.email_txt.BackgroundColor(0xFFEEEEEE); return Values.empty; }
    static Object lambda37() { register.email_txt.Width(-2); return Values.empty; }
    static Object lambda38() { register.email_txt.TextAlignment(0); return Values.empty; }
    static Object lambda39() { register.phone_lbl.Text("Phone"); return Values.empty; }
    static Object lambda40() { register.phone_lbl.FontSize(16); return Values.empty; }
    static Object lambda41() { register.phone_lbl.FontBold(true); return Values.empty; }
    static Object lambda42() { register.phone_lbl.TextColor(0xFF444444); return Values.empty; }
    static Object lambda43() { register.phone_lbl.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda44() { register.phone_lbl.Width(-2); return Values.empty; }
    static Object lambda45() { register.phone_lbl.TextAlignment(0); return Values.empty; }
    static Object lambda46() { register.phone_txt.Hint("Phone number"); return Values.empty; }
    static Object lambda47() { register.phone_txt.FontSize(16); return Values.empty; }
    static Object lambda48() { register.phone_txt.FontBold(false); return Values.empty; }
    static Object lambda49() { register.phone_txt.TextColor(0xFF000000); return Values.empty; }
    static Object lambda50() { register.phone_txt.BackgroundColor(0xFFEEEEEE); return Values.empty; }
    static Object lambda51() { register.phone_txt.Width(-2); return Values.empty; }
    static Object lambda52() { register.phone_txt.TextAlignment(0); return Values.empty; }
    static Object lambda53() { register.register_btn.Text("Register"); return Values.empty; }
    static Object lambda54() { register.register_btn.FontSize(18); return Values.empty; }
    static Object lambda55() { register.register_btn.FontBold(true); return Values.empty; }
    static Object lambda56() { register.register_btn.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda57() { register.register_btn.BackgroundColor(0xFF3F51B5); return Values.empty; }
    static Object lambda58() { register.register_btn.Width(-2); return Values.empty; }
    static Object lambda59() { register.register_btn.TextAlignment(1); return Values.empty; }
}
