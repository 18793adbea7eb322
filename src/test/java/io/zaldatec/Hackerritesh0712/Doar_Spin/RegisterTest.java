/*
 * Robolectric tests that open the register screen and check it end to end: designer properties and
 * the timer off on opening, the empty-field check and saving, the Kawa procedures with their
 * argument checks, declarations added before setup, event delegation and the runtime error alert.
 * Probe plays the part of Kawa code, recording each thunk call and each two-argument call. TinyDB
 * values persist across screens opened within one test, which registers relies on.
 */
package io.zaldatec.Hackerritesh0712.Doar_Spin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import gnu.expr.*;
import gnu.mapping.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /** The test's own thunk and two-argument procedure, which record their calls. */
    static class Probe extends ModuleBody {
        final List<Object> calls = new ArrayList<>();

        public Object apply0(ModuleMethod proc) {
            calls.add("thunk");
            // This return becomes the global's value that declarationsTakeEffectOnOpening checks.
            return "value";
        }

        /**
         * Lets the any$Button$Click handler take its two arguments, the component and the flag,
         * with no check on their types.
         */
        public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.pc = 2;
            return 0;
        }

        public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
            // Records the pair; the Boolean that add returns is the handler's result.
            return calls.add(Arrays.asList(arg1, arg2));
        }
    }

    static register open() {
        // setup creates the activity, so $define and Initialize have run before the test sees it.
        return Robolectric.buildActivity(register.class).setup().get();
    }

    static void idle() {
        // One second is the Clock's interval, so an enabled timer fires once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opens() {
        register screen = open();
        assertEquals("Register", screen.getTitle());
        // Robolectric's default density is 1, so FontSize 24 in sp is 24 pixels.
        assertEquals(24f, screen.title_lbl.view.getTextSize(), 0.01);
        assertEquals("you@example.com", screen.email_txt.view.getHint().toString());
        assertFalse(screen.Clock1.TimerEnabled());
        assertNull(screen.globalVarEnvironment.get(Symbol.valueOf("*the-null-value*")));
    }

    @Test
    public void registers() {
        register screen = open();
        screen.name_txt.Text("Ann");
        screen.register_btn.view.performClick();
        // Only the name is filled, so validation shows the alert and stores nothing.
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.Clock1.TimerEnabled());
        // A fresh screen reloads from TinyDB, and its empty name proves the failed click saved
        // nothing.
        assertEquals("", open().name_txt.Text());

        screen.email_txt.Text("ann@example.com");
        screen.phone_txt.Text("555");
        screen.register_btn.view.performClick();
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        // Lets the armed Timer fire, which finishes the screen.
        idle();
        assertTrue(screen.isFinishing());
        register again = open();
        assertEquals("555", again.phone_txt.Text());
    }

    @Test
    public void procedures() throws Throwable {
        register screen = open();
        Symbol answer = Symbol.valueOf("answer"), missing = Symbol.valueOf("missing");
        screen.add$Mnto$Mnform$Mnenvironment.apply2(answer, 42);
        assertEquals(42, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(answer));
        // One argument means the default false for an unbound name.
        assertEquals(false, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(missing));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(missing, "none"));
        assertEquals(true, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(answer));
        assertEquals(57, ((ModuleMethod) screen.lookup$Mnhandler.apply2("register_btn", "Click")).selector);
        assertEquals("Button", screen.get$Mnsimple$Mnname.apply1(screen.register_btn));
        try {
            // answer is a String, not a Symbol, so the type check fails on argument 1.
            screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(new Object[] { "answer", 1 });
            fail();
        } catch (WrongType wrongType) {
            assertEquals(1, wrongType.number);
        }
    }

    @Test
    public void declarationsTakeEffectOnOpening() {
        // Built but not yet created, so declarations added now are read by $define during setup.
        ActivityController<register> controller = Robolectric.buildActivity(register.class);
        register screen = controller.get();
        Probe probe = new Probe();
        ModuleMethod thunk = new ModuleMethod(probe, 1, "thunk", 0);
        Symbol extra = Symbol.valueOf("extra_lbl"), global = Symbol.valueOf("global");
        screen.add$Mnto$Mncomponents.apply4(Symbol.valueOf("register"), Label.class, extra, thunk);
        screen.add$Mnto$Mnglobal$Mnvars.apply2(global, thunk);
        screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1(thunk);
        controller.setup();
        assertTrue(screen.lookupInFormEnvironment(extra) instanceof Label);
        assertEquals("value", screen.globalVarEnvironment.get(global));
        // Once each: the component's init thunk, the global's thunk and the after-creation thunk.
        assertEquals(3, probe.calls.size());
    }

    @Test
    public void events() {
        register screen = open();
        Probe probe = new Probe();
        screen.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("any$Button$Click"), new ModuleMethod(probe, 1, "any", 8194));
        screen.register_btn.view.performClick();
        // register_btn$Click handled the click, so the flag arrives as false.
        assertEquals(Arrays.asList(Arrays.asList(screen.register_btn, false)), probe.calls);
        EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
        // ghost is registered but unbound, so this returns false and unregisters it.
        assertEquals(false, screen.dispatchEvent.apply4(screen.register_btn, "ghost", "Click", new Object[0]));
        screen.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("ghost"), screen.register_btn);
        // ghost was unregistered, so it is not offered the click; otherwise its missing
        // ghost$Click handler would fail the cast and raise an alert.
        screen.register_btn.view.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void errors() {
        register screen = open();
        // send-error takes exactly one argument and a click passes none, so the call fails and the
        // alert shows.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("register_btn$Click"), screen.send$Mnerror);
        screen.register_btn.view.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle());
        assertEquals("wrong number of arguments to send-error", shadowOf(alert).getMessage());
        // The End Application button finishes the screen.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(screen.isFinishing());

        screen.send$Mnerror.apply1("oops");
        assertEquals("oops", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
        // Debug is off, so this is not logged and loud is the first entry.
        screen.android$Mnlog$Mnform.apply1("quiet");
        screen.$Stdebug$Mnform$St = true;
        screen.android$Mnlog$Mnform.apply1("loud");
        assertEquals("loud", ShadowLog.getLogsForTag("register").get(0).msg);
    }
}
